package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view: an empty container, so it takes no room while no ad
 * is loaded; no ad is fetched.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // the point where a banner would be requested from the ad service
    public void loadAd(AdRequest request) {
    }
}
