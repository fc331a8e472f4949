/*
 * Runs a transport absence form with a start and an end date field. onCreate sets up the toolbar
 * with an Up button, requests a banner ad, fills both fields with today's date and makes the
 * activity the click listener of the two date buttons. onClick then opens a themed
 * DatePickerDialog on today and gives the matching from-date or to-date listener this activity.
 * Because of that order, dateField and dateToField are assigned in onCreate before any button can
 * be clicked.
 */
package org.valdafen.parentapp.Transportation;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.transport.listeners.TransportPostWardAbsenceFromDateListener;
import app.transport.listeners.TransportPostWardAbsenceToDateListener;
import shared.app.support.ads.AdManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.valdafen.parentapp.R;

/**
 * Transport absence form: the days the ward is absent. The two buttons pick the from and to
 * dates.
 */
public class TransportPostWardAbsence extends AppCompatActivity implements View.OnClickListener {
    /**
     * Start-date field; it is public and stays null until onCreate assigns it.
     */
    public EditText dateField;
    public EditText dateToField;

    @Override
    public void onClick (View view){
        // Both pickers open on today.
        final Calendar c = Calendar.getInstance();
        if (view.getId() == R.id.buttonDate) {
            // Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so it is
            // passed unchanged.
            DatePickerDialog pickerDialog = new DatePickerDialog(this,R.style.DialogTheme, new TransportPostWardAbsenceFromDateListener(this),c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
            pickerDialog.show();
        }
        // This is a separate if rather than an else. The two ids differ, so at most one dialog
        // opens, and any other view opens none.
        if (view.getId() == R.id.buttonDateTo) {
            DatePickerDialog pickerDialog = new DatePickerDialog(this,R.style.DialogTheme, new TransportPostWardAbsenceToDateListener(this),c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
            pickerDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstancestate)
    {
        super.onCreate(savedInstancestate);
        setContentView(R.layout.activity_transport_post_ward_absence);

        Toolbar oToolbar = findViewById(R.id.toolbar);
        // This must run before getSupportActionBar below, which then returns this toolbar's bar.
        setSupportActionBar(oToolbar);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //*** AD SECTION ***
        AdManager adManager = new AdManager();
        adManager.loadAd(this, (AdView) findViewById(R.id.adView));
        //*** END AD SECTION ***

        // Both date fields start as today, in the listeners' day/month/year form.
        String strDate = new SimpleDateFormat("d/M/yyyy").format(new Date());
        dateField = findViewById(R.id.editTextDate);
        dateToField = findViewById(R.id.editTextDateTo);
        dateField.setText(strDate);
        dateToField.setText(strDate);

        findViewById(R.id.buttonDate).setOnClickListener(this);
        findViewById(R.id.buttonDateTo).setOnClickListener(this);
    }
}
