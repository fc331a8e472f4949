package app.transport.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import c.b.b.a.d.d.p;

import org.valdafen.parentapp.Transportation.TransportPostWardAbsence;

public class TransportPostWardAbsenceToDateListener implements DatePickerDialog.OnDateSetListener {

    public final TransportPostWardAbsence activity;

    public TransportPostWardAbsenceToDateListener(TransportPostWardAbsence activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Fills the end date; month + 1 turns the zero-based month into a calendar month, so June
        // 5 is written as 5/6.
        this.activity.dateToField.setText(p.a(day) + "/" + p.b(month + 1) + "/" + year);

    }
}
