/*
 * Writes the date chosen in a picker into the ward absence screen's end date field as
 * day/month/year text.
 */
package app.transport.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.valdafen.parentapp.Transportation.TransportPostWardAbsence;

public class TransportPostWardAbsenceToDateListener implements DatePickerDialog.OnDateSetListener {

    public final TransportPostWardAbsence activity;

    public TransportPostWardAbsenceToDateListener(TransportPostWardAbsence activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month is shifted from zero-based to one-based. Day 30 with month index 5 yields
        // "30/6/" plus the year, with no padding.
        this.activity.dateToField.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + year);

    }
}
