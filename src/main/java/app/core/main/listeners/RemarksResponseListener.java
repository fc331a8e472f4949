package app.core.main.listeners;

import android.widget.Toast;

import app.database.dao.MarksRemarksDao;
import app.network.tasks.SoapRequestTask;

import c.b.c.j;

import org.valdafen.parentapp.ClassActivities.ViewProgressReport;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksRemarksInfo;

public class RemarksResponseListener implements SoapRequestTask.ResultListener {

    public final ViewProgressReport report;
    public final MarksRemarksDao db;

    public RemarksResponseListener(ViewProgressReport report, MarksRemarksDao db) {
        this.report = report;
        this.db = db;
    }

    @Override
    public void onResult(String result) {
        // parse the result and save it to the database
        j theJsonMapper = new j();
        try {
            MarksRemarksInfo[] theMarksRemarksInfo = theJsonMapper.b(result, MarksRemarksInfo[].class);
            db.saveMarksRemarks(theMarksRemarksInfo);
            Toast.makeText(report, "Processed : Remarks", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(report, ex.getMessage() + " : Remarks", Toast.LENGTH_SHORT).show();
        }
    }
}
