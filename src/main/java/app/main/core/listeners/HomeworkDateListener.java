/*
 * Writes the date chosen in a picker dialog into the homework screen's date field as text.
 */
package app.main.core.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.valdafen.parentapp.ClassActivities.ViewHomework;
import org.valdafen.parentapp.R;

public class HomeworkDateListener implements DatePickerDialog.OnDateSetListener {

    public final ViewHomework activity;

    public HomeworkDateListener(ViewHomework activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The field's own pattern and locale, e.g. 05/Jun/2024; the new text starts a sync
        // through the field's watcher.
        Calendar c = Calendar.getInstance();
        // DatePicker months count from 0, as Calendar's do, so month is passed through unchanged.
        // Only the date part of c reaches the format.
        c.set(year, month, day);
        EditText dateField = this.activity.findViewById(R.id.editTextHomeWork);
        // Locale.ENGLISH keeps MMM at Jan to Dec on any device, the same abbreviations that
        // convertMonth maps to numbers.
        dateField.setText(new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(c.getTime()));
    }
}
