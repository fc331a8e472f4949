/*
 * Robolectric tests of the attendance, report card, time-table and homework screens. Before each
 * test, an executor override records every SoapRequestTask in requests and runs it only when
 * sendRequests is set; other AsyncTasks run as usual. Tests then pass a reply to
 * request.listener.onResult, so the screen's own reply handling runs on the test thread.
 * requests.get(n) counts tasks from the start of the test, so each index depends on how many
 * requests earlier screens in that test started.
 */
package org.valdafen.parentapp.ClassActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ExamInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.StudentInfo;
import org.valdafen.parentapp.R;
import org.valdafen.parentapp.TestSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.database.dao.AppDatabaseHelper;
import app.database.dao.ExamInfoDao;
import app.network.tasks.SoapRequestTask;
import app.parent.core.base.AppConfig;
import com.google.gson.Gson;

/**
 * Attendance, report card and time-table. Their requests' addresses come from the hidden AppStrings,
 * so no service answers them: the tests note each request as it starts and hand its own listener
 * the reply the school's service would send.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassScreensTest {

    /**
     * Holds tasks in start order. JUnit builds a new test instance per test, so the list starts
     * empty each time.
     */
    private final List<SoapRequestTask> requests = new ArrayList<>();
    /**
     * Stays false unless a test sets it. Recorded tasks are then never run, so no real reply can
     * race the replies the test hands in.
     */
    private boolean sendRequests;

    @Before
    public void noteRequests() {
        // schoolKey is static and shared, so each test starts from the same key.
        AppConfig.schoolKey = "GRN4821";
        // the executor receives the task's FutureTask, whose outer instance is the task
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            // Reads the field holding the runnable's outer instance. Anything other than a
            // SoapRequestTask falls through and is executed.
            Object task = ReflectionHelpers.getField(r, "this$0");
            if (task instanceof SoapRequestTask) {
                requests.add((SoapRequestTask) task);
                // Returning drops the runnable, so the task's background work never starts.
                if (!sendRequests) return;
            }
            AsyncTask.SERIAL_EXECUTOR.execute(r);
        });
    }

    @Test
    public void attendanceShowsTheMonthlyRowsOfTheReply() {
        Locale before = Locale.getDefault();
        // The screen opens under a French default locale so the date sent below must not follow
        // it. finally restores the locale even if setup fails.
        Locale.setDefault(Locale.FRENCH);
        ViewAttendance screen;
        try {
            screen = Robolectric.buildActivity(ViewAttendance.class, student()).setup().get();
        } finally {
            Locale.setDefault(before);
        }
        screen.findViewById(R.id.buttonView).performClick();
        // The View click starts the screen's first request.
        SoapRequestTask request = requests.get(0);
        // The first parameter is the student from the intent's StudentId extra.
        assertEquals("studentid=101", request.parameters.get(0).paraName + "=" + request.parameters.get(0).paraValue);
        // the unpicked dates are sent in the pickers' English form on any device
        assertEquals(new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(new Date()), request.parameters.get(1).paraValue);

        request.listener.onResult("[{\"dateofattendance\":\"2025-06\",\"presenta\":20,\"absenta\":2,\"classid\":1},"
                + "{\"dateofattendance\":\"2025-07\",\"presenta\":18,\"absenta\":4,\"classid\":1}]");
        // Each reply row yields month, present, absent and an empty visible text. Two rows
        // therefore give eight strings, in the order texts walks the views.
        assertEquals(List.of("2025-06", "20", "2", "", "2025-07", "18", "4", ""), texts(screen.findViewById(R.id.recyclerAttendance)));
    }

    @Test
    public void reportCardSavesTheRepliesAndShowsThePickedExam() {
        storeStudent101();
        new ExamInfoDao(RuntimeEnvironment.getApplication()).saveExams(new Gson().fromJson("[{\"ID\":1,\"ExamDescription\":\"Term 1\","
                + "\"IsDisabled\":false},{\"ID\":2,\"ExamDescription\":\"Old test\",\"IsDisabled\":true}]", ExamInfo[].class));
        ViewProgressReport screen = Robolectric.buildActivity(ViewProgressReport.class, student()).setup().get();
        // Two entries, with Term 1 at position 1, which the later selection picks.
        assertEquals(2, screen.examSpinner.getCount());
        assertEquals("Term 1", screen.examSpinner.getItemAtPosition(1));

        // Both requests start when the screen opens, before an exam is picked. Index 0 is answered
        // as marks and index 1 as remarks, as their toasts show.
        requests.get(0).listener.onResult("[{\"ID\":1,\"StudentID\":101,\"ClassID\":1,\"ExamDescription\":\"Term 1\","
                + "\"IsSubject\":true,\"ExamSubject\":\"Maths\",\"Marks\":88},{\"ID\":2,\"StudentID\":101,\"ClassID\":1,"
                + "\"ExamDescription\":\"Term 1\",\"IsSubject\":false,\"ExamSubject\":\"Discipline\",\"MarksDescription\":\"Good\"}]");
        assertEquals("Processed : Marks", ShadowToast.getTextOfLatestToast());
        requests.get(1).listener.onResult("[{\"ID\":1,\"StudentID\":101,\"ExamDescription\":\"Term 1\",\"Remarks\":\"Works hard\"}]");
        assertEquals("Processed : Remarks", ShadowToast.getTextOfLatestToast());

        screen.examSpinner.setSelection(1);
        // The selection callback is posted to the main looper; idling runs it so the lists fill.
        ShadowLooper.idleMainLooper();
        // Subject rows show subject and mark, conduct rows show subject and description, and the
        // remarks list shows the remark of the picked exam.
        assertEquals(List.of("Maths", "88"), texts(screen.subjectRecycler));
        assertEquals(List.of("Discipline", "Good"), texts(screen.conductRecycler));
        assertEquals(List.of("Works hard"), texts(screen.remarksRecycler));
    }

    @Test
    public void timeTableSavesTheReplyAndShowsItsImageThenTheStoredOne() throws Exception {
        storeStudent101();
        ViewTimeTable screen = Robolectric.buildActivity(ViewTimeTable.class, student()).setup().get();
        requests.get(0).listener.onResult("[]");
        // An empty reply, with nothing stored, shows this status.
        assertEquals("No Time-Table Found.", screen.statusView.getText().toString());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Builds a real 2x2 PNG, encoded as Base64 with NO_WRAP so the JSON string holds no line
        // breaks.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        requests.get(0).listener.onResult("[{\"ServerID\":7,\"ClassID\":1,\"GalleryTitle\":\"Time-Table\",\"ImageName\":\"tt7\","
                + "\"ImageData\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}]");
        assertEquals("Time-Table Downloaded.", screen.statusView.getText().toString());
        // The image is set later than the status text, so the test polls for it.
        TestSupport.waitFor(() -> screen.timeTableImage.getDrawable() != null);
        // The image is written to external storage under MySchool/Parent/TimeTable, named from
        // ImageName plus ".png".
        assertTrue(new File(Environment.getExternalStorageDirectory(), "MySchool/Parent/TimeTable/tt7.png").length() > 0);
        assertEquals(2, ((BitmapDrawable) screen.timeTableImage.getDrawable()).getBitmap().getWidth());
        // The reply's row is also saved in Gallery with its ClassID.
        Cursor row = new AppDatabaseHelper(screen).getReadableDatabase().rawQuery("select ClassID from Gallery where ServerID = 7", null);
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(0));

        // opened again, nothing new: the class's stored time-table
        ViewTimeTable again = Robolectric.buildActivity(ViewTimeTable.class, student()).setup().get();
        // The second screen's request is index 1. With an empty reply, the screen loads the stored
        // image.
        requests.get(1).listener.onResult("[]");
        assertEquals("Time-Table Loaded.", again.statusView.getText().toString());
        assertEquals(2, ((BitmapDrawable) again.timeTableImage.getDrawable()).getBitmap().getWidth());

        // an image that does not decode is reported in place of the success text, and none shows
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        requests.get(1).listener.onResult("[{\"ServerID\":8,\"ClassID\":1,\"GalleryTitle\":\"Time-Table\",\"ImageName\":\"tt8\","
                + "\"ImageData\":\"" + Base64.encodeToString("not an image".getBytes(), Base64.NO_WRAP) + "\"}]");
        // Polls until the status moves off the earlier success text; the exact failure text is not
        // checked.
        TestSupport.waitFor(() -> !again.statusView.getText().toString().equals("Time-Table Downloaded."));
        assertNotEquals("Time-Table Downloaded.", again.statusView.getText().toString());
        // The view keeps a BitmapDrawable, but it holds no bitmap.
        assertNull(((BitmapDrawable) again.timeTableImage.getDrawable()).getBitmap());
    }

    @Test
    public void reportCardWithoutAStudentShowsNoDataInsteadOfFailing() {
        new ExamInfoDao(RuntimeEnvironment.getApplication()).saveExams(new Gson().fromJson("[{\"ID\":1,\"ExamDescription\":\"Term 1\","
                + "\"IsDisabled\":false}]", ExamInfo[].class));
        // There is no StudentId extra. Picking an exam must toast "No Data Returned" and leave the
        // remarks list empty, without throwing.
        ViewProgressReport screen = Robolectric.buildActivity(ViewProgressReport.class,
                new Intent().putExtra("Class", "V").putExtra("Section", "A")).setup().get();
        screen.examSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("No Data Returned", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.remarksRecycler.getChildCount());
    }

    @Test
    public void eachScreenKeepsItsStudentWhenRecreated() {
        storeStudent101();
        // recreate destroys and rebuilds the activity, so the request made after it shows that the
        // student survived.
        ActivityController<ViewAttendance> attendance = Robolectric.buildActivity(ViewAttendance.class, student()).setup().recreate();
        attendance.get().findViewById(R.id.buttonView).performClick();
        assertEquals("101", lastRequest().parameters.get(0).paraValue);

        Robolectric.buildActivity(ViewProgressReport.class, student()).setup().recreate();
        // The report card sends studentID as its third parameter.
        assertEquals("studentID=101", lastRequest().parameters.get(2).paraName + "=" + lastRequest().parameters.get(2).paraValue);

        Robolectric.buildActivity(ViewTimeTable.class, student()).setup().recreate();
        // The time-table sends class id 1, stored for student 101 by storeStudent101.
        assertEquals("Classid=1", lastRequest().parameters.get(2).paraName + "=" + lastRequest().parameters.get(2).paraValue);

        ActivityController<ViewHomework> homework = Robolectric.buildActivity(ViewHomework.class, student()).setup().recreate();
        homework.get().findViewById(R.id.buttonViewHomeWork).performClick();
        // Homework sends class 1 as its first parameter.
        assertEquals("classid=1", lastRequest().parameters.get(0).paraName + "=" + lastRequest().parameters.get(0).paraValue);
    }

    @Test
    public void eachScreenStillOpensAndReportsWhenItsRequestGoesUnanswered() throws Exception {
        // Tasks now really run. With no service reachable, each one ends with a failure text as
        // its result.
        sendRequests = true;
        ViewAttendance attendance = Robolectric.buildActivity(ViewAttendance.class, student()).setup().get();
        attendance.findViewById(R.id.buttonView).performClick();
        // Waits for the background run. The toast then carries Gson's error for a reply that is
        // not a JSON array.
        TestSupport.waitFor(() -> requests.get(0).getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Expected BEGIN_ARRAY"));
        assertEquals(0, ((ViewGroup) attendance.findViewById(R.id.recyclerAttendance)).getChildCount());

        ViewProgressReport report = Robolectric.buildActivity(ViewProgressReport.class, student()).setup().get();
        // Opening the report card starts requests 1 and 2. The serial executor runs them in order,
        // so once 2, the remarks request, is finished, 1 is done too.
        TestSupport.waitFor(() -> requests.get(2).getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" : Remarks"));
        assertEquals(5, ShadowToast.shownToastCount()); // with each screen's "V A"

        ViewTimeTable timeTable = Robolectric.buildActivity(ViewTimeTable.class, student()).setup().get();
        TestSupport.waitFor(() -> requests.get(3).getStatus() == AsyncTask.Status.FINISHED);
        // The time-table reports the failure in its status view.
        assertTrue(timeTable.statusView.getText().toString().contains("Expected BEGIN_ARRAY"));

        for (SoapRequestTask request : requests) {
            // Every recorded task ended with the connection failure text.
            assertTrue(request.result.startsWith("Check that you have an active Internet connection"));
        }
        for (Activity screen : new Activity[]{attendance, report, timeTable}) {
            // No screen closed itself on the failure.
            assertFalse(screen.isFinishing());
        }
    }

    private SoapRequestTask lastRequest() {
        // Returns the most recent request, since each recreated screen's check needs the one it
        // started last.
        return requests.get(requests.size() - 1);
    }

    private static Intent student() {
        // Provides the StudentId, Class and Section extras the screens read.
        return new Intent().putExtra("StudentId", "101").putExtra("Class", "V").putExtra("Section", "A");
    }

    private static void storeStudent101() {
        // Stores student 101 in class 1 of school GRN4821 for screens that look up the class.
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).saveStudents(new Gson().fromJson(
                "[{\"ID\":101,\"StudentName\":\"Asha\",\"CurrentClassID\":1}]", StudentInfo[].class), "GRN4821");
    }

    private static List<String> texts(View view) {
        // Collects visible TextViews depth-first. Only the TextView's own visibility is checked,
        // so text inside a hidden group still counts.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
