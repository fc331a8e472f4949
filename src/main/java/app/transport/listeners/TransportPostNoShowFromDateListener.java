/*
 * Writes the date chosen in a picker into the no-show screen's start date field as day/month/year
 * text.
 */
package app.transport.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.valdafen.parentapp.Transportation.TransportPostNoShow;

public class TransportPostNoShowFromDateListener implements DatePickerDialog.OnDateSetListener {

    public final TransportPostNoShow activity;

    public TransportPostNoShowFromDateListener(TransportPostNoShow activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months start at 0, so month + 1 is shown. No zero padding is added: day 5
        // with month index 2 becomes "5/3/" followed by the year.
        this.activity.dateField.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + year);
    }
}
