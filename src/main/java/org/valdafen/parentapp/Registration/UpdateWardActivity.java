package org.valdafen.parentapp.Registration;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

/**
 * Ward update screen. It only sets up the toolbar, the Up button and the ad banner.
 */
public class UpdateWardActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstancestate)
    {
        super.onCreate(savedInstancestate);
        setContentView(R.layout.activity_update_ward);

        Toolbar oToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(oToolbar);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //*** AD SECTION ***
        AdManager adManager = new AdManager();
        adManager.loadAd(this, (AdView) findViewById(R.id.adView));
        //*** END AD SECTION ***
    }
}
