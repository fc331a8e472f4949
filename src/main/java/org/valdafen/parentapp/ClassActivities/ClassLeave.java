/*
 * Presents a leave form whose from-date and to-date fields both start at today's date. Tapping
 * either calendar button reads the current date into the picker fields and opens a
 * DatePickerDialog seeded with it. The chosen date is handed to AbsenceDateListener or
 * AbsenceDateToListener, each built with this activity. onCreate binds the EditText fields before
 * any click can open a picker.
 */
package org.valdafen.parentapp.ClassActivities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.dates.AbsenceDateListener;
import shared.app.support.dates.AbsenceDateToListener;
import shared.app.support.ads.AdManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.valdafen.parentapp.R;

/**************************************************

 * Class Name     : - ClassLeave
 * What it Does   : - Leave request form, lets the user pick the absence dates
 * Service called : - None


 **************************************************/

public class ClassLeave extends AppCompatActivity implements View.OnClickListener {
    /**
     * Year, zero-based month and day most recently used to seed a picker. They are refreshed from
     * the clock on each tap, not from the text already in the fields.
     */
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    /**
     * From-date, to-date and remarks inputs, looked up once in onCreate and public on the
     * activity.
     */
    public EditText  absenceDate;
    public EditText  absenceDateTo;
    public EditText  absenceRemarks;

    @Override
    public void onClick (View view){
        if (view.getId() == R.id.buttonWardAbsentDate) {

            // Process to get Current Date
            final Calendar c = Calendar.getInstance();
            pickerYear = c.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so March is stored as 2. DatePickerDialog expects
            // its initial month in that same form.
            pickerMonth = c.get(Calendar.MONTH);
            pickerDay = c.get(Calendar.DAY_OF_MONTH);

            // A new listener is created for every dialog and given this activity.
            // R.style.DialogTheme styles the picker.
            DatePickerDialog pickerDialog = new DatePickerDialog(this,R.style.DialogTheme, new AbsenceDateListener(this),pickerYear,pickerMonth,pickerDay);
            pickerDialog.show();
        }
        if (view.getId() == R.id.buttonWardAbsentDateTo) {
            final Calendar c = Calendar.getInstance();
            pickerYear = c.get(Calendar.YEAR);
            pickerMonth = c.get(Calendar.MONTH);
            pickerDay = c.get(Calendar.DAY_OF_MONTH);
            // Seeded exactly like the from-date picker, but the selection goes to
            // AbsenceDateToListener.
            DatePickerDialog pickerDialog = new DatePickerDialog(this,R.style.DialogTheme, new AbsenceDateToListener(this),pickerYear,pickerMonth,pickerDay);
            pickerDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstancestate)
    {
        super.onCreate(savedInstancestate);
        setContentView(R.layout.activity_class_leave);

        Toolbar oToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(oToolbar);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //*** AD SECTION ***
        AdManager adManager = new AdManager();
        adManager.loadAd(this, (AdView) findViewById(R.id.adView));
        //*** END AD SECTION ***

        //****Datepicker code Starts*****
        final DateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
        // A new Date holds the current moment, so both fields show the day the screen was opened.
        Date date = new Date();
        absenceDate = findViewById(R.id.editTextAbsenceDate);
        absenceDateTo = findViewById(R.id.editTextAbsenceDateTo);
        absenceRemarks = findViewById(R.id.editTextAbsenceRemarks);
        // The pattern dd/MMM/yyyy pads the day to two digits and writes the month as its short
        // name in the default locale. The fifth of a month shows as 05 followed by that name.
        String strDate = dateFormat.format(date);
        // Both fields get the same text, so the form starts as a one-day range.
        absenceDate.setText(strDate);
        absenceDateTo.setText(strDate);
        //****Datepicker code Ends*****

        findViewById(R.id.buttonWardAbsentDate).setOnClickListener(this);
        findViewById(R.id.buttonWardAbsentDateTo).setOnClickListener(this);
        findViewById(R.id.btn_ClassPostLeave).setOnClickListener(this);


    }
}
