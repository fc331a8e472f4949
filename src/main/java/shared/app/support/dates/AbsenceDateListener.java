/*
 * Writes the date chosen in a DatePickerDialog into the absenceDate field of the ClassLeave screen
 * given to the constructor, formatted as dd/MMM/yyyy.
 */
package shared.app.support.dates;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.valdafen.parentapp.ClassActivities.ClassLeave;

public class AbsenceDateListener implements DatePickerDialog.OnDateSetListener {

    public final ClassLeave activity;

    public AbsenceDateListener(ClassLeave activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Written in the pattern and default locale ClassLeave gives the field at start.
        Calendar c = Calendar.getInstance();
        // set changes only the year, month and day; the pattern drops the time of day the Calendar
        // keeps.
        c.set(year, month, day);
        this.activity.absenceDate.setText(new SimpleDateFormat("dd/MMM/yyyy").format(c.getTime()));
    }
}
