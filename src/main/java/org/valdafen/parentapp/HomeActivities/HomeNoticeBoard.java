/*
 * Shows a list of notices. onCreate shows a progress dialog that cannot be cancelled, then starts
 * NoticeFetchTask, which posts a request to the configured server URL on a background thread. The
 * task stores the reply in the shared serverResponse field, and onPostExecute reads that field
 * back on the main thread. onPostExecute then rebuilds the list through populateNotices and
 * dismisses the dialog. populateNotices is static and takes the activity as an argument, so the
 * inner task can call it for the enclosing instance.
 */
package org.valdafen.parentapp.HomeActivities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.ads.AdManager;
import app.parent.core.base.AppConfig;
import app.database.dao.NoticeDao;
import app.sync.NoticeItemClickListener;
import app.shared.core.network.ServerRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.NoticeBoardInfo;
import org.valdafen.parentapp.R;

public class HomeNoticeBoard extends AppCompatActivity implements View.OnClickListener {
    public Context appContext;
    public ProgressDialog progressDialog;
    /**
     * Starts as "0", but onCreate sets it to the empty string before the task runs, so the request
     * always sends an empty body.
     */
    public String requestData = "0";
    public String serverResponse;

    /**
     * Only index 0 is read, so every notice row gets the same drawable.
     */
    public int[] thumbnails = {R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo,
            R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_notice_board);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appContext = this.getApplicationContext();

        // Banner
        new AdManager().loadAd(this, (AdView) findViewById(R.id.adView));

        // The dialog cannot be cancelled. It blocks the screen until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait... Fetching Notices.");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // 1. Update from server
        new NoticeDao(this);
        NoticeFetchTask noticeFetchTask = new NoticeFetchTask();
        // The body is copied into the task's own field, because doInBackground reads the task's
        // requestData and not the activity's.
        this.requestData = "";
        noticeFetchTask.requestData = this.requestData;
        noticeFetchTask.execute();
    }

    /**
     * Builds one map per notice returned by NoticeDao, using the keys listed in from, then binds
     * them to the list. If one notice throws, a toast is shown and the loop stops, and the rows
     * built so far are still bound. If getNotices throws, the list is bound empty. Each call
     * installs a new adapter and click listener.
     */
    public static void populateNotices(final HomeNoticeBoard activity) {
        // Fill the Simple List
        List<Map<String, String>> fetchedNotices = new ArrayList<Map<String, String>>();
        Map<String, String> singleNotice;
        NoticeBoardInfo noticeTemp;
        NoticeDao noticeDB = new NoticeDao(activity);
        try {
            List<NoticeBoardInfo> notices = noticeDB.getNotices();
            for (int i = 0; i < notices.size(); i++) {
                try {
                    noticeTemp = notices.get(i);
                    // Create HashMap for Single single
                    singleNotice = new HashMap<String, String>();
                    singleNotice.put("listview_title", noticeTemp.NoticeTitle);
                    singleNotice.put("listview_discription", noticeTemp.NoticeDescription);
                    // The drawable id is stored as a string. SimpleAdapter parses a numeric string
                    // for an ImageView as an image resource id.
                    singleNotice.put("listview_image", Integer.toString(activity.thumbnails[0]));
                    fetchedNotices.add(singleNotice);
                } catch (Exception ex) {
                    Toast.makeText(activity, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        } catch (Exception ex) {
            Toast.makeText(activity, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
        // Bind these To XML
        String[] from = {"listview_image", "listview_title", "listview_discription"};
        int[] to = {R.id.listview_image, R.id.listview_item_title, R.id.listview_item_short_description};

        SimpleAdapter adapter = new SimpleAdapter(activity.getBaseContext(), fetchedNotices, R.layout.listview_activity, from, to);

        // Getting a reference to the notice list view
        ListView listView = (ListView) activity.findViewById(R.id.list_view);

        listView.setAdapter(adapter);
        // Notice click listener
        listView.setOnItemClickListener(new NoticeItemClickListener(activity));
    }

    @Override
    public void onClick(View v) {

    }

    public class NoticeFetchTask extends AsyncTask<String, Void, Void> {

        public String requestData = "";

        @Override
        public Void doInBackground(String... args) {


            // Runs off the main thread. The reply goes into the outer serverResponse field, which
            // onPostExecute reads.
            serverResponse = ServerRequest.post(AppConfig.serverUrl, requestData, "", "");

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            NoticeDao noticeDB = new NoticeDao(appContext);

            // A two-character reply only repopulates once. Any other reply is split on "}", and
            // each piece causes one database open/close and one repopulate. For example, "a}b}"
            // splits into 2 pieces, because trailing empty strings are dropped, so it gives two
            // passes.
            if (serverResponse.length() == 2) {
                populateNotices(HomeNoticeBoard.this);
            } else {
                String[] pieces = serverResponse.split("\\}");
                try {
                    int i = 0;
                    for (i = 0; i < pieces.length; i++) {
                        openOrCreateDatabase("ParentApp.db", Context.MODE_PRIVATE, null).close();
                        populateNotices(HomeNoticeBoard.this);
                    }
                } catch (Exception ex) {
                    Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // Both the dismiss and the success toast run on every path, including after a caught
            // exception.
            progressDialog.dismiss();
            Toast.makeText(appContext, "Successfully Fetched Notices", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }
}
