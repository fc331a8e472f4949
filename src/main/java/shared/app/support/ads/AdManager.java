package shared.app.support.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdManager {

    /**
     * Asks the screen's banner for an ad.
     */
    public void loadAd(Activity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
