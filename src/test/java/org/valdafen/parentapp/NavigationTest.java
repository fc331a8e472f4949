/*
 * Robolectric test that every navigation graph listed in GRAPHS starts on its First fragment, and
 * that button_first and button_second move to its Second fragment and back. Each graph's R.xml id
 * is found by reflection. A NavHostFragment for that graph replaces the content of one plain
 * Activity, and the shown fragment is identified by its class name.
 */
package org.valdafen.parentapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    // graph suffix, package of its First/Second fragments
    private static final String[][] GRAPHS = {
            {"", "Registration"}, {"2", "Registration"}, {"3", "Registration"},
            {"6", "ClassActivities"}, {"7", "ClassActivities"}, {"8", "ClassActivities"},
            {"9", "ClassActivities"}, {"10", "ClassActivities"}, {"17", "ClassActivities"},
            {"11", "CommonActivity"}, {"12", "CommonActivity"}, {"13", "CommonActivity"},
            {"14", "CommonActivity"}};

    @Test
    public void eachGraphShowsItsFirstFragmentAndItsButtonsGoBackAndForth() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String[] graph : GRAPHS) {
            String prefix = "org.valdafen.parentapp." + graph[1] + ".";
            // For example, {"6", "ClassActivities"} reads R.xml.nav_graph6 and expects
            // First6Fragment and Second6Fragment in that package. A missing field throws and fails
            // the test.
            int graphId = R.xml.class.getField("nav_graph" + graph[0]).getInt(null);
            NavHostFragment host = NavHostFragment.create(graphId);
            activity.getFragmentManager().beginTransaction().replace(android.R.id.content, host).commit();
            // commit is asynchronous; idling the main looper applies it before the fragment is
            // read.
            ShadowLooper.idleMainLooper();
            FragmentManager shown = host.getChildFragmentManager();

            assertEquals(prefix + "First" + graph[0] + "Fragment", current(shown));
            activity.findViewById(R.id.button_first).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(prefix + "Second" + graph[0] + "Fragment", current(shown));
            activity.findViewById(R.id.button_second).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(prefix + "First" + graph[0] + "Fragment", current(shown));
        }
    }

    private static String current(FragmentManager manager) {
        Fragment fragment = manager.findFragmentById(android.R.id.content);
        // Returns null when no fragment is there, so a failed assert shows null instead of
        // throwing.
        return fragment == null ? null : fragment.getClass().getName();
    }
}
