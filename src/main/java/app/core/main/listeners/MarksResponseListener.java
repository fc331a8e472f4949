/*
 * Turns the marks reply of a service call into MarksInfo rows and stores them, then tells the
 * progress-report screen how it went with a short toast.
 */
package app.core.main.listeners;

import android.widget.Toast;

import app.database.dao.MarksDao;
import app.network.tasks.SoapRequestTask;

import com.google.gson.Gson;

import org.valdafen.parentapp.ClassActivities.ViewProgressReport;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksInfo;

public class MarksResponseListener implements SoapRequestTask.ResultListener {

    public final ViewProgressReport report;

    public MarksResponseListener(ViewProgressReport report) {
        this.report = report;
    }

    @Override
    public void onResult(String result) {
        // parse the result and save it to the database
        Gson theJsonMapper = new Gson();
        try {
            MarksInfo[] theMarksInfo = theJsonMapper.fromJson(result, MarksInfo[].class);
            // A fresh MarksDao is opened on the screen's context for each reply. Any parse or save
            // exception skips the success toast and goes to the catch.
            new MarksDao(report).saveMarks(theMarksInfo);
            Toast.makeText(report, "Processed : Marks", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(report, ex.getMessage() + " : Marks", Toast.LENGTH_SHORT).show();
        }
    }
}
