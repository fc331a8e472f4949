package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompatActivity (named b.b.k.j in the app's build), over the platform Activity.
 */
public class j extends Activity {

    // setSupportActionBar
    public void v(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // getSupportActionBar
    public a r() {
        return new a(getActionBar());
    }

    public a getSupportActionBar() {
        return r();
    }
}
