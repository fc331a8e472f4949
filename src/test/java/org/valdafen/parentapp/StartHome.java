package org.valdafen.parentapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.tempuri.SchoolService;

/**
 * The app's start (README): the service stand-in on AppConfig.serverUrl's port, then the launcher
 * under Robolectric; prints what the screen shows once the syncs are done. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

    @Test
    public void start() throws Exception {
        SchoolService service = SchoolService.start(8085);
        try {
            Home home = Robolectric.buildActivity(Home.class).setup().get();
            // the six syncs each end in a toast
            for (int i = 0; i < 200 && ShadowToast.shownToastCount() < 6; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("== " + home.getTitle());
            print(home.getWindow().getDecorView());
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        } finally {
            service.stop();
        }
    }

    static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
