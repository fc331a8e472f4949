package app.sync;

import android.widget.Toast;

import app.database.dao.HolidayWeeklyOffDao;
import app.network.tasks.SoapRequestTask;

import com.google.gson.Gson;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.WeeklyOffInfo;

public class WeeklyOffCallback implements SoapRequestTask.ResultListener {

    public final SyncManager sync;
    public final HolidayWeeklyOffDao dao;

    public WeeklyOffCallback(SyncManager syncManager, HolidayWeeklyOffDao dao) {
        this.sync = syncManager;
        this.dao = dao;
    }

    @Override
    public void onResult(String result) {
        // parse the result and save it to the database
        Gson theJsonMapper = new Gson();
        // If fromJson or saveWeeklyOffs throws, the error ends as a toast ending in " : Weekly Off" and
        // is not rethrown, so the request's caller never sees it.
        try {
            WeeklyOffInfo[] theWeekleyOffInfo = theJsonMapper.fromJson(result, WeeklyOffInfo[].class);
            dao.saveWeeklyOffs(theWeekleyOffInfo);
            Toast.makeText(sync.context, "Processed : Weekly Off", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(sync.context, ex.getMessage() + " : Weekly Off", Toast.LENGTH_SHORT).show();
        }
    }
}
