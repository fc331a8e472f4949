package org.valdafen.parentapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.valdafen.parentapp.CommonActivity.SelectSchool;
import org.valdafen.parentapp.Transportation.TransportRoutes;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsTheSyncsAndOpensEachScreenFromItsButton() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 6);
        // the login sync's reply is the last to arrive; the hidden addresses leave the others failing
        assertEquals("Processed : Login", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.buttonGallary).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectSchool.class.getName(), intent.getComponent().getClassName());
        assertEquals("Gallary", intent.getStringExtra("Intent"));

        home.findViewById(R.id.buttonTransportRoutes).performClick();
        assertEquals(TransportRoutes.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
