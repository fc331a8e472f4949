/*
 * Robolectric test of the Home screen. Building the screen starts the startup syncs, whose replies
 * arrive as toasts; the test waits for at least six and expects the login sync's reply last. It
 * then clicks each button in a table of button id, expected activity class and expected "Intent"
 * extra, and reads the started intent from the shadow activity.
 */
package org.valdafen.parentapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.valdafen.parentapp.ClassActivities.ClassActivity;
import org.valdafen.parentapp.CommonActivity.SelectClass;
import org.valdafen.parentapp.CommonActivity.SelectSchool;
import org.valdafen.parentapp.HomeActivities.HomeNoticeBoard;
import org.valdafen.parentapp.Registration.RegisterActivity;
import org.valdafen.parentapp.SchoolActivities.SchoolEvents;
import org.valdafen.parentapp.StudentProgress.StudentNotices;
import org.valdafen.parentapp.Transportation.TransportPostNoShow;
import org.valdafen.parentapp.Transportation.TransportPostWardAbsence;
import org.valdafen.parentapp.Transportation.TransportRoutes;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsTheSyncsAndOpensEachScreenFromItsButton() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // waitFor polls because the replies come in after setup returns.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 6);
        // the login sync's reply is the last to arrive; the hidden addresses leave the others failing
        assertEquals("Processed : Login", ShadowToast.getTextOfLatestToast());

        // button, screen it opens, SelectSchool's "Intent" extra
        Object[][] buttons = {
                {R.id.buttonNotice, SelectSchool.class, "Notice"},
                {R.id.buttonGallary, SelectSchool.class, "Gallary"},
                {R.id.buttonTimeTable, SelectSchool.class, "TimeTable"},
                {R.id.buttonReportCard, SelectSchool.class, "ReportCard"},
                {R.id.buttonAttendance, SelectSchool.class, "Attendance"},
                {R.id.buttonHomeWork, SelectSchool.class, "HomeWork"},
                {R.id.buttonNoticeBoard, HomeNoticeBoard.class, null},
                {R.id.buttonClass, ClassActivity.class, null},
                {R.id.buttonSelectClass, SelectClass.class, null},
                {R.id.buttonWards, RegisterActivity.class, null},
                {R.id.buttonTransportRoutes, TransportRoutes.class, null},
                {R.id.buttonTransportNoShow, TransportPostNoShow.class, null},
                {R.id.buttonTransportWardAbsence, TransportPostWardAbsence.class, null},
                {R.id.buttonSchoolEvents, SchoolEvents.class, null},
                {R.id.buttonStudentNotices, StudentNotices.class, null}};
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent rather than an earlier one.
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Compares by class name, since the intent names its target component.
            assertEquals(((Class<?>) button[1]).getName(), intent.getComponent().getClassName());
            // Each SelectSchool button passes its own value; for example, buttonGallary passes
            // "Gallary". The other screens expect null, which getStringExtra returns when the
            // extra is absent.
            assertEquals(button[2], intent.getStringExtra("Intent"));
        }
    }
}
