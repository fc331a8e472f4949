/*
 * Menu screen with three buttons, each opening one ward screen: update opens UpdateWardActivity,
 * remove opens WardRemove, and register new opens RegisterParent. It also loads a banner ad.
 */
package org.valdafen.parentapp.Registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The activity itself handles all three buttons, and onClick tells them apart by view id.
        this.findViewById(R.id.btn_RegisterNewWard).setOnClickListener(this);
        this.findViewById(R.id.btn_UpdateWard).setOnClickListener(this);
        this.findViewById(R.id.btn_RemoveWard).setOnClickListener(this);

        // Banner
        new AdManager().loadAd(this, (AdView)findViewById(R.id.adView));
    }

    @Override
    public void onClick(View view) {
        // Each button is checked on its own. A view has one id, so a click starts at most one
        // activity.
        if (view.getId() == R.id.btn_UpdateWard) {
            startActivity(new Intent(this, UpdateWardActivity.class));
        }
        if (view.getId() == R.id.btn_RemoveWard) {
            startActivity(new Intent(this, WardRemove.class));
        }
        if (view.getId() == R.id.btn_RegisterNewWard) {
            startActivity(new Intent(this, RegisterParent.class));
        }
    }
}
