/*
 * Fills two text views from the extras of the intent that opened the screen. Nothing is read from
 * the database.
 */
package org.valdafen.parentapp.SchoolActivities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

/**
 * Shows one event, passed in the "title" and "desc" (its date) extras.
 */
public class SchoolEventsAlbum extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_events_album);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar has just been
        // given the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner
        new AdManager().loadAd(this, (AdView) findViewById(R.id.adView));

        TextView titleView = findViewById(R.id.textViewEventTitle);
        TextView descView = findViewById(R.id.textViewEventDesc);
        // A missing extra gives null, which setText shows as empty text.
        titleView.setText(getIntent().getStringExtra("title"));
        descView.setText(getIntent().getStringExtra("desc"));
    }
}
