/*
 * Writes the date chosen in a picker into the ward absence screen's start date field as
 * day/month/year text.
 */
package app.transport.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.valdafen.parentapp.Transportation.TransportPostWardAbsence;

public class TransportPostWardAbsenceFromDateListener implements DatePickerDialog.OnDateSetListener {

    public final TransportPostWardAbsence activity;

    public TransportPostWardAbsenceFromDateListener(TransportPostWardAbsence activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Adds 1 because picker months count from 0. For example, day 1 with month index 0 is
        // written as "1/1/" followed by the year.
        this.activity.dateField.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + year);

    }
}
