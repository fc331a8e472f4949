/*
 * Shows one stored image in a zoomable TouchImageView with its title beneath it, and loads a
 * banner ad through AdManager. The path and title come from the intent extras "filepath" and
 * "title". Without extras only the ad is set up.
 */
package org.valdafen.parentapp.SchoolActivities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.ortiz.touchview.TouchImageView;

import shared.app.support.ads.AdManager;

import org.valdafen.parentapp.R;

public class ViewImage extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        AdView mAdView = findViewById(R.id.adView);
        AdManager adManager = new AdManager();
        adManager.loadAd(this,mAdView);

        String filePath;
        String title;
        Bundle bundle = getIntent().getExtras();
        if(bundle == null) {
            return;
        }
        filePath = bundle.getString("filepath");
        title = bundle.getString("title");
        TouchImageView img = findViewById(R.id.imgFull);
        TextView txtView = findViewById(R.id.textViewNoticeDescriptionFull);
        txtView.setText(title);
        // decodeFile returns null for a missing or unreadable path, and the view is then left
        // empty.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        img.setImageBitmap(bitmap);
    }
}
