/*
 * Receives the reply to the request sent by SyncManager.login and shows a short toast on the
 * manager's context, without using the reply's content.
 */
package app.sync;

import android.widget.Toast;

import app.network.tasks.SoapRequestTask;

public class LoginCallback implements SoapRequestTask.ResultListener {

    public final SyncManager sync;
    public LoginCallback(SyncManager syncManager) {
        this.sync = syncManager;
    }

    @Override
    public void onResult(String result) {
        Toast.makeText(sync.context, "Processed : Login", Toast.LENGTH_SHORT).show();
    }
}
