/*
 * Writes the date chosen in a picker into the no-show screen's end date field as day/month/year
 * text.
 */
package app.transport.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.valdafen.parentapp.Transportation.TransportPostNoShow;

public class TransportPostNoShowToDateListener implements DatePickerDialog.OnDateSetListener {

    public final TransportPostNoShow activity;

    public TransportPostNoShowToDateListener(TransportPostNoShow activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month index is zero-based, so 1 is added. Day 9 with month index 10 gives "9/11/"
        // plus the year, without padding.
        this.activity.dateToField.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + year);
    }
}
