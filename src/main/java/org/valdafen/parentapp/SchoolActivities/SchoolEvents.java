/*
 * Reads the Holidays table once in onCreate and turns each row into a title/date pair. The pairs
 * are bound to a reused two-text row layout, and taps go to SchoolEventItemClickListener, which is
 * given this activity.
 */
package org.valdafen.parentapp.SchoolActivities;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.database.BaseDatabaseHelper;
import app.school.listeners.SchoolEventItemClickListener;
import shared.app.support.ads.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valdafen.parentapp.R;

/**
 * Lists the stored holidays, each with its date. Tapping one opens SchoolEventsAlbum.
 */
public class SchoolEvents extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_events);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner
        new AdManager().loadAd(this, (AdView) findViewById(R.id.adView));

        List<Map<String, String>> events = new ArrayList<Map<String, String>>();
        // The query has no ORDER BY, so rows appear in whatever order SQLite returns them. An
        // empty table just gives an empty list.
        Cursor cursor = new BaseDatabaseHelper(this).getReadableDatabase().rawQuery("select Description, DateOfHoliday from Holidays", null);
        while (cursor.moveToNext()) {
            Map<String, String> event = new HashMap<String, String>();
            // Column 0 is Description and column 1 is DateOfHoliday, matching the select list.
            event.put("title", cursor.getString(0));
            event.put("date", cursor.getString(1));
            events.add(event);
        }
        cursor.close();

        // Bind these To XML
        String[] from = {"title", "date"};
        // The route-stop row layout is reused: by matching positions in from and to, the
        // description fills its stop-name view and the date fills its status view.
        int[] to = {R.id.listview_route_stop_name, R.id.listview_route_stop_status};
        SimpleAdapter adapter = new SimpleAdapter(this, events, R.layout.listview_route_stop, from, to);

        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SchoolEventItemClickListener(this));
    }
}
