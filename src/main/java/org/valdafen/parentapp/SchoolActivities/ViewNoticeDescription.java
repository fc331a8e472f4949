/*
 * Shows a notice's description text under a toolbar, with a banner ad. On first creation the text
 * comes from the "Description" intent extra; after recreation it comes from the saved state.
 * onSaveInstanceState stores whatever the TextView shows under that same key.
 */
package org.valdafen.parentapp.SchoolActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

public class ViewNoticeDescription extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_notice_description);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AdManager adManager = new AdManager() ;
        AdView mAdView = findViewById(R.id.adView);
        adManager.loadAd(this,mAdView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FloatingActionButton fab = findViewById(R.id.fab);
        // The button only shows a short snackbar; its action has no handler.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
        });
        String mStrText;
        TextView txtView = findViewById(R.id.textViewNoticeDescriptionFull);
        // A null savedInstanceState means a fresh start, so the intent is read; otherwise the
        // saved value is used.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                mStrText= null;
            } else {
                mStrText= extras.getString("Description");
            }
        } else {
            mStrText= (String) savedInstanceState.getSerializable("Description");
        }
        txtView.setText(mStrText);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TextView txtView = findViewById(R.id.textViewNoticeDescriptionFull);
        // Saves the displayed text, so a missing extra comes back as an empty string rather than
        // null.
        outState.putSerializable("Description", txtView.getText().toString());
    }

}
