/*
 * Receives the raw notices reply from a SoapRequestTask, shows it as a toast, processes it into
 * the ViewNotices activity and then refills its list.
 */
package app.school.listeners;

import android.content.Context;
import android.widget.Toast;

import app.network.tasks.SoapRequestTask;

import org.valdafen.parentapp.SchoolActivities.ViewNotices;

public class NoticeResultListener
implements SoapRequestTask.ResultListener {

    public final ViewNotices notices;
    public NoticeResultListener(ViewNotices notices) {
        this.notices = notices;
    }

    @Override
    public void onResult(String result) {
        Context context  = notices.getBaseContext();
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
        // Processing runs before the list is repopulated, both on the UI thread where the reply is
        // delivered.
        ViewNotices.processNotices(notices, result);
        notices.populateNotices();
    }
}
