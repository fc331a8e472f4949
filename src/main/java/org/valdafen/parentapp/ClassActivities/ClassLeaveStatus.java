/*
 * Shows the leave status screen. It sets the layout, adds a toolbar with an Up button and loads an
 * ad into the layout's AdView, and does nothing else.
 */
package org.valdafen.parentapp.ClassActivities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

public class ClassLeaveStatus extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstancestate)
    {
        super.onCreate(savedInstancestate);
        // Must run before the toolbar and ad lookups, which search this layout.
        setContentView(R.layout.activity_class_leave_status);

        Toolbar oToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(oToolbar);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //*** AD SECTION ***
        AdManager adManager = new AdManager();
        // The cast fails with ClassCastException if the adView id here is not an AdView.
        adManager.loadAd(this, (AdView) findViewById(R.id.adView));
        //*** END AD SECTION ***
    }
}
