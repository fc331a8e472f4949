package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompatActivity, over the platform Activity.
 */
public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null, unlike AppCompat, which returns null when the activity has no action bar.
        return new ActionBar(getActionBar());
    }
}
