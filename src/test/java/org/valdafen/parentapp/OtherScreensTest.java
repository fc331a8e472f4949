/*
 * Robolectric tests that build several secondary screens (notice board, class menu and leave form,
 * time table, transport forms and routes, school events, student notices) and check what they show
 * and which screen a tap opens. Screens that list notices get two rows written through NoticeDao
 * from a JSON literal before they are built, and the notice board test also runs the SchoolService
 * from TestSupport, stopped in a finally block. Small helpers build row views from a ListView
 * adapter, click rows, read TextViews, report the class of the next started activity and drive a
 * DatePickerDialog, so the tests can compare date fields after a pick.
 */
package org.valdafen.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.tempuri.SchoolService;
import org.valdafen.parentapp.ClassActivities.ClassActivity;
import org.valdafen.parentapp.ClassActivities.ClassLeave;
import org.valdafen.parentapp.ClassActivities.ClassLeaveStatus;
import org.valdafen.parentapp.ClassActivities.ClassTimeTable;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.HolidayInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.NoticeInfo;
import org.valdafen.parentapp.HomeActivities.HomeNoticeBoard;
import org.valdafen.parentapp.SchoolActivities.SchoolEvents;
import org.valdafen.parentapp.SchoolActivities.SchoolEventsAlbum;
import org.valdafen.parentapp.StudentProgress.StudentNotices;
import org.valdafen.parentapp.Transportation.TransportPostNoShow;
import org.valdafen.parentapp.Transportation.TransportPostWardAbsence;
import org.valdafen.parentapp.Transportation.TransportRoutes;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.database.dao.HolidayWeeklyOffDao;
import app.database.dao.NoticeDao;
import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Two notices as JSON for storeNotices; the tests expect the second entry (ID 8) at position 0
     * and the first (ID 7) at position 1.
     */
    private static final String NOTICES = "[{\"ID\":7,\"NoticeHeader\":\"Fees\",\"Notice\":\"Fees are due on 10 July.\"},"
            + "{\"ID\":8,\"NoticeHeader\":\"Picnic\",\"Notice\":\"The picnic is on 3 August.\"}]";

    /**
     * Writes both notices through the Robolectric application's database; each test that lists
     * notices calls it before building its screen.
     */
    private static void storeNotices() {
        new NoticeDao(RuntimeEnvironment.getApplication()).saveNotices(new Gson().fromJson(NOTICES, NoticeInfo[].class));
    }

    /**
     * Builds a fresh row view from the adapter with no convertView instead of reading on-screen
     * children, so it works whether or not the ListView has laid out its rows; the id picks the
     * TextView inside that row.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        // Passes the position as the row id too, so a click listener that reads the id gets the
        // position; the view is freshly built from the adapter, so it has the row layout the
        // listener expects.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String opened(Activity activity) {
        // Takes the next queued started intent from the shadow, so each call returns a different
        // one; it throws NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // Clicks the picker button, sets the date in the dialog it shows and presses OK.
    private static void pick(Activity activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        // The latest dialog is the one the click just showed, so an earlier pick's dialog is not
        // reused.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // The month is zero-based as in Calendar: 5 is June and 11 is December.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the date listener has filled the field before the caller
        // reads it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noticeBoardPostsToTheServiceAndListsTheStoredNotices() throws Exception {
        // Started before anything else and stopped in finally, so a failing assertion does not
        // leave it running.
        SchoolService service = TestSupport.startService();
        try {
            storeNotices();
            HomeNoticeBoard board = Robolectric.buildActivity(HomeNoticeBoard.class).setup().get();
            // setup returns before the service reply arrives, so the test waits for the first
            // toast before checking its text.
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("Successfully Fetched Notices", ShadowToast.getTextOfLatestToast());
            // the service's reply to the post; the list shows the stored notices, newest first
            assertTrue(board.serverResponse, board.serverResponse.contains("Sports Day"));
            ListView list = board.findViewById(R.id.list_view);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Picnic", row(list, 0, R.id.listview_item_title));
            // Tapping the second row shows the body of the notice with ID 7 as a toast, not its
            // header.
            tap(list, 1);
            assertEquals("Fees are due on 10 July.", ShadowToast.getTextOfLatestToast());
        } finally {
            service.stop();
        }
    }

    @Test
    public void classMenuOpensItsScreens() {
        ClassActivity menu = Robolectric.buildActivity(ClassActivity.class).setup().get();
        // Each click is checked before the next one, because opened consumes one started intent
        // per call.
        menu.findViewById(R.id.btn_classLeave).performClick();
        assertEquals(ClassLeave.class.getName(), opened(menu));
        menu.findViewById(R.id.btn_ClassTimeTable).performClick();
        assertEquals(ClassTimeTable.class.getName(), opened(menu));
        menu.findViewById(R.id.btn_classLeaveStatus).performClick();
        assertEquals(ClassLeaveStatus.class.getName(), opened(menu));
    }

    @Test
    public void classLeavePickersFillTheAbsenceDates() {
        ClassLeave leave = Robolectric.buildActivity(ClassLeave.class).setup().get();
        // Both fields start at today in the padded dd/MMM/yyyy form; a pick of month 5, day 5 then
        // reads 05/Jun followed by the year.
        String today = new SimpleDateFormat("dd/MMM/yyyy").format(new Date());
        assertEquals(today, text(leave, R.id.editTextAbsenceDateTo));
        pick(leave, R.id.buttonWardAbsentDate, 2025, 5, 5);
        assertEquals("05/Jun/2025", text(leave, R.id.editTextAbsenceDate));
        // Picking the from-date must leave the to-date at today, and the second pick must leave
        // the first one as set.
        assertEquals(today, text(leave, R.id.editTextAbsenceDateTo));
        pick(leave, R.id.buttonWardAbsentDateTo, 2025, 11, 24);
        assertEquals("24/Dec/2025", text(leave, R.id.editTextAbsenceDateTo));
        assertEquals("05/Jun/2025", text(leave, R.id.editTextAbsenceDate));
    }

    @Test
    public void classTimeTableFillsItsGrid() {
        ClassTimeTable table = Robolectric.buildActivity(ClassTimeTable.class).setup().get();
        assertEquals("Mathematics", text(table, R.id.textView2b));
        assertEquals("Economics", text(table, R.id.textView2i));
        // A slot with no subject is expected as empty text, not as a hidden view.
        assertEquals("", text(table, R.id.textView3b));
        assertEquals(View.INVISIBLE, table.findViewById(R.id.textView7j).getVisibility());
        assertEquals(View.VISIBLE, table.findViewById(R.id.textView7i).getVisibility());
    }

    @Test
    public void transportPickersFillTheirDateFields() {
        // The transport forms use the unpadded d/M/yyyy form, so month index 5, day 5 reads 5/6
        // plus the year, unlike the padded class leave form.
        String today = new SimpleDateFormat("d/M/yyyy").format(new Date());
        // Both screens use the same field and button ids, so one loop runs the same steps on each.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(TransportPostNoShow.class, TransportPostWardAbsence.class)) {
            Activity form = Robolectric.buildActivity(screen).setup().get();
            assertEquals(today, text(form, R.id.editTextDate));
            pick(form, R.id.buttonDate, 2025, 5, 5);
            assertEquals("5/6/2025", text(form, R.id.editTextDate));
            assertEquals(today, text(form, R.id.editTextDateTo));
            pick(form, R.id.buttonDateTo, 2025, 11, 24);
            assertEquals("24/12/2025", text(form, R.id.editTextDateTo));
            assertEquals("5/6/2025", text(form, R.id.editTextDate));
        }
    }

    @Test
    public void transportRoutesListsTheRoutesAndShowsTheTappedOne() {
        TransportRoutes routes = Robolectric.buildActivity(TransportRoutes.class).setup().get();
        ListView list = routes.findViewById(R.id.list_view);
        // Nothing is stored first, yet four routes are expected.
        assertEquals(4, list.getAdapter().getCount());
        tap(list, 1);
        // Position 1 is the second route; the tap shows its full text as a toast.
        assertEquals("Route 2 - Station Square to Lake View", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolEventsListsTheHolidaysAndOpensTheTappedOneInTheAlbum() {
        // Two holidays stored before the screen is built; the tap at position 1 is expected to
        // pick the second entry.
        new HolidayWeeklyOffDao(RuntimeEnvironment.getApplication()).saveHolidays(new Gson().fromJson(
                "[{\"ID\":1,\"Description\":\"Summer break\",\"DateOfHoliday\":\"2025-05-20\"},"
                        + "{\"ID\":2,\"Description\":\"Founders Day\",\"DateOfHoliday\":\"2025-08-15\"}]", HolidayInfo[].class));
        SchoolEvents events = Robolectric.buildActivity(SchoolEvents.class).setup().get();
        ListView list = events.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        tap(list, 1);
        Intent intent = shadowOf(events).getNextStartedActivity();
        assertEquals(SchoolEventsAlbum.class.getName(), intent.getComponent().getClassName());

        // The intent captured from the tap is used to build the album, so its extras decide the
        // title and the date shown.
        SchoolEventsAlbum album = Robolectric.buildActivity(SchoolEventsAlbum.class, intent).setup().get();
        assertEquals("Founders Day", text(album, R.id.textViewEventTitle));
        // The date field shows the stored DateOfHoliday text unchanged.
        assertEquals("2025-08-15", text(album, R.id.textViewEventDesc));
    }

    @Test
    public void studentNoticesListsTheStoredNoticesAndShowsTheTappedOne() {
        // The same stored notices and the same expected order as on the notice board, but with no
        // service running.
        storeNotices();
        StudentNotices notices = Robolectric.buildActivity(StudentNotices.class).setup().get();
        ListView list = notices.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Picnic", row(list, 0, R.id.listview_item_title));
        tap(list, 1);
        assertEquals("Fees are due on 10 July.", ShadowToast.getTextOfLatestToast());
    }
}
