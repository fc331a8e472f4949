/*
 * Loads all notices from NoticeDao once in onCreate and copies each one's title and description
 * into a map. The maps are bound to the list row layout, and taps are handled by
 * StudentNoticeItemClickListener.
 */
package org.valdafen.parentapp.StudentProgress;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.database.dao.NoticeDao;
import app.student.listeners.StudentNoticeItemClickListener;
import shared.app.support.ads.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.NoticeBoardInfo;
import org.valdafen.parentapp.R;

/**
 * Lists the stored notices, title and description. Tapping one shows its description.
 */
public class StudentNotices extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_notices);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner
        new AdManager().loadAd(this, (AdView) findViewById(R.id.adView));

        List<Map<String, String>> fetchedNotices = new ArrayList<Map<String, String>>();
        // The list is read only once, so notices saved while the screen is open show up only after
        // it is recreated.
        List<NoticeBoardInfo> notices = new NoticeDao(this).getNotices();
        for (int i = 0; i < notices.size(); i++) {
            Map<String, String> singleNotice = new HashMap<String, String>();
            // The map keys serve only to link from to to, so they must match the strings in from
            // exactly, spelling included.
            singleNotice.put("listview_title", notices.get(i).NoticeTitle);
            singleNotice.put("listview_discription", notices.get(i).NoticeDescription);
            fetchedNotices.add(singleNotice);
        }

        // Bind these To XML
        String[] from = {"listview_title", "listview_discription"};
        // Positions pair up: the title goes to the item title view and the description to the
        // short-description view.
        int[] to = {R.id.listview_item_title, R.id.listview_item_short_description};
        SimpleAdapter adapter = new SimpleAdapter(this, fetchedNotices, R.layout.listview_activity, from, to);

        // list_view, like the toolbar and the ad view, must be in activity_student_notices, or
        // findViewById returns null.
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StudentNoticeItemClickListener(this));
    }
}
