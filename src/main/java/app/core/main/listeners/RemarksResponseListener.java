/*
 * Parses the remarks reply of a service call into MarksRemarksInfo rows, saves them through the
 * DAO the caller supplied, and reports the outcome to the progress-report screen by toast.
 */
package app.core.main.listeners;

import android.widget.Toast;

import app.database.dao.MarksRemarksDao;
import app.network.tasks.SoapRequestTask;

import com.google.gson.Gson;

import org.valdafen.parentapp.ClassActivities.ViewProgressReport;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksRemarksInfo;

public class RemarksResponseListener implements SoapRequestTask.ResultListener {

    public final ViewProgressReport report;
    public final MarksRemarksDao dao;

    public RemarksResponseListener(ViewProgressReport report, MarksRemarksDao dao) {
        this.report = report;
        this.dao = dao;
    }

    @Override
    public void onResult(String result) {
        // parse the result and save it to the database
        Gson theJsonMapper = new Gson();
        try {
            MarksRemarksInfo[] theMarksRemarksInfo = theJsonMapper.fromJson(result, MarksRemarksInfo[].class);
            // Unlike the marks listener, this reuses the injected DAO. An exception from parsing
            // or saving skips the success toast.
            dao.saveMarksRemarks(theMarksRemarksInfo);
            Toast.makeText(report, "Processed : Remarks", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            // The " : Remarks" tag tells this failure apart from the marks one, since both toasts
            // appear on the same screen.
            Toast.makeText(report, ex.getMessage() + " : Remarks", Toast.LENGTH_SHORT).show();
        }
    }
}
