/*
 * Shows the class menu screen with a toolbar, an ad banner and three buttons. onCreate registers
 * this activity as the click listener for every button. onClick compares the tapped view's id with
 * each button id and starts the matching screen for a leave request, the timetable or leave
 * status.
 */
package org.valdafen.parentapp.ClassActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

/**************************************************

 * Class Name     : - ClassActivity
 * What it Does   : - Class Menu and Func , Launches different Activities associated with Class
 * Service called : - None


 **************************************************/

public class ClassActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Each button id is checked in its own if. Because the ids differ, one tap starts at most one
     * Intent.
     */
    @Override
    public void onClick (View view){
        if (view.getId() == R.id.btn_classLeave) {
            startActivity(new Intent(this, ClassLeave.class));
        }
        if (view.getId() == R.id.btn_ClassTimeTable) {
            startActivity(new Intent(this, ClassTimeTable.class));
        }
        if (view.getId() == R.id.btn_classLeaveStatus) {
            startActivity(new Intent(this, ClassLeaveStatus.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstancestate)
    {
        super.onCreate(savedInstancestate);
        // The layout must be set before any findViewById call, because those lookups search this
        // content view and would return null before it.
        setContentView(R.layout.activity_class);

        Toolbar oToolbar = findViewById(R.id.toolbar);
        // getSupportActionBar below returns this toolbar's bar only after this call, so the
        // Up-button line depends on this order.
        setSupportActionBar(oToolbar);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //*** AD SECTION ***
        AdManager adManager = new AdManager();
        // The cast expects the adView id in this layout to be an AdView. Any other view type there
        // throws ClassCastException.
        adManager.loadAd(this, (AdView) findViewById(R.id.adView));
        //*** END AD SECTION ***

        findViewById(R.id.btn_classLeave).setOnClickListener(this);
        // All three buttons share the single onClick above, which tells them apart by view id.
        findViewById(R.id.btn_ClassTimeTable).setOnClickListener(this);
        findViewById(R.id.btn_classLeaveStatus).setOnClickListener(this);
    }
}
