/*
 * Robolectric tests of the holiday and weekly-off sync callbacks and of five SyncManager sync
 * calls. A callback takes the raw reply text in onResult, stores parsed rows through the shared
 * HolidayWeeklyOffDao and reports with a toast ending in " : " and its name, with "Processed" on
 * success. Holidays are merged by ID, while a weekly-off reply replaces the whole stored set. A
 * reply that is not JSON is reported and stores nothing.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.valdafen.parentapp.TestSupport;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.HolidayWeeklyOffDao;
import app.parent.core.base.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SyncCallbacksTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SyncManager sync = new SyncManager(context);
    private final HolidayWeeklyOffDao dao = new HolidayWeeklyOffDao(context);

    /**
     * Returns one "ID Description" string per row, ordered by ID. The table name is spliced into
     * the SQL, and only fixed table names are passed.
     */
    private List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = dao.getReadableDatabase().rawQuery("select ID, Description from " + table + " order by ID", null);
        while (cursor.moveToNext()) rows.add(cursor.getInt(0) + " " + cursor.getString(1));
        cursor.close();
        return rows;
    }

    @Test
    public void holidayRepliesLandInHolidaysReplacingEachById() {
        HolidayCallback callback = new HolidayCallback(sync, dao);
        callback.onResult("[{\"ID\":1,\"Description\":\"Summer break\",\"DateOfHoliday\":\"2025-05-20\",\"Updatid\":1},"
                + "{\"ID\":2,\"Description\":\"Founders Day\",\"DateOfHoliday\":\"2025-08-15\",\"Updatid\":2}]");
        assertEquals("Processed : Holidays", ShadowToast.getTextOfLatestToast());
        // ID 2 arrives again and replaces its row, while ID 1, absent from this reply, is kept.
        callback.onResult("[{\"ID\":2,\"Description\":\"Founders Day (moved)\",\"DateOfHoliday\":\"2025-08-16\",\"Updatid\":3}]");
        assertEquals(List.of("1 Summer break", "2 Founders Day (moved)"), rows("Holidays"));

        // a failure text instead of JSON: reported, nothing stored
        callback.onResult("Check that you have an active Internet connection on your device. null");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" : Holidays"));
        assertEquals(2, rows("Holidays").size());
    }

    @Test
    public void weeklyOffRepliesReplaceTheStoredSet() {
        WeeklyOffCallback callback = new WeeklyOffCallback(sync, dao);
        callback.onResult("[{\"ID\":1,\"Description\":\"Saturday\",\"DayOfHoliday\":\"Saturday\"},"
                + "{\"ID\":2,\"Description\":\"Sunday\",\"DayOfHoliday\":\"Sunday\"}]");
        assertEquals("Processed : Weekly Off", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1 Saturday", "2 Sunday"), rows("WeeklyOff"));
        // A reply holding only ID 3 drops rows 1 and 2.
        callback.onResult("[{\"ID\":3,\"Description\":\"Sunday only\",\"DayOfHoliday\":\"Sunday\"}]");
        assertEquals(List.of("3 Sunday only"), rows("WeeklyOff"));
    }

    @Test
    public void syncsWithTheHiddenAddressReportTheFailure() throws Exception {
        // schoolKey is static and shared by all tests, so it is set here before the syncs run.
        AppConfig.schoolKey = "";
        Runnable[] syncs = {sync::syncExams, sync::syncClasses, sync::syncSubjects, sync::syncHolidays, sync::syncWeeklyOffs};
        String[] reports = {" : Exams", " : Classes", " : Subject", " : Holidays", " : Weekly Off"};
        for (int i = 0; i < syncs.length; i++) {
            // Each sync adds one toast, so after sync i the count should be i + 1. waitFor polls
            // because the reply arrives later, and the equality check shows that no sync toasted
            // twice.
            int shown = i + 1;
            syncs[i].run();
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() >= shown);
            assertEquals(shown, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(reports[i]));
        }
        // Neither the holiday sync nor the weekly-off sync stored a row.
        assertEquals(0, rows("Holidays").size() + rows("WeeklyOff").size());
    }
}
