package app.sync;

import android.widget.Toast;

import app.database.dao.HolidayWeeklyOffDao;
import app.network.tasks.SoapRequestTask;

import com.google.gson.Gson;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.HolidayInfo;

public class HolidayCallback implements SoapRequestTask.ResultListener {

    public final SyncManager sync;
    public final HolidayWeeklyOffDao dao;

    public HolidayCallback(SyncManager syncManager, HolidayWeeklyOffDao dao) {
        this.sync = syncManager;
        this.dao = dao;
    }

    @Override
    public void onResult(String result) {
        // parse the result and save it to the database
        Gson theJsonMapper = new Gson();
        // If fromJson or saveHolidays throws, the error ends as a toast ending in " : Holidays" and is
        // not rethrown, so the request's caller never sees it.
        try {
            HolidayInfo[] theHolidayInfo = theJsonMapper.fromJson(result, HolidayInfo[].class);
            dao.saveHolidays(theHolidayInfo);
            Toast.makeText(sync.context, "Processed : Holidays", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(sync.context, ex.getMessage() + " : Holidays", Toast.LENGTH_SHORT).show();
        }
    }
}
