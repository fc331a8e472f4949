package b.b.k;

import android.app.ActionBar;

/**
 * Stand-in for the support ActionBar (named b.b.k.a in the app's build), over the platform one.
 */
public class a {

    public final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    // setDisplayHomeAsUpEnabled
    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        m(showHomeAsUp);
    }
}
