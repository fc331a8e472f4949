/*
 * Works like the start-date listener but for the end date: the picked date goes into the
 * absenceDateTo field of the given ClassLeave screen.
 */
package shared.app.support.dates;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.valdafen.parentapp.ClassActivities.ClassLeave;

public class AbsenceDateToListener implements DatePickerDialog.OnDateSetListener {

    public final ClassLeave activity;

    public AbsenceDateToListener(ClassLeave activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Fills the end date in the same pattern as the start date.
        Calendar c = Calendar.getInstance();
        // The picker's month is zero-based, the same base Calendar.set takes, so no adjustment is
        // needed.
        c.set(year, month, day);
        this.activity.absenceDateTo.setText(new SimpleDateFormat("dd/MMM/yyyy").format(c.getTime()));
    }
}
