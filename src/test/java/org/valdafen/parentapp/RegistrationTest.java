/*
 * Robolectric tests of parent registration and of the school and student pickers. Registration
 * verifies a school key against the SchoolService from TestSupport, then saves a parent row and a
 * school row and passes the parent id, phone numbers and key to FetchWards, which saves the
 * parent's students and continues to Home. SelectSchool and SelectStudent list stored rows and
 * send a tapped row to the screen chosen by the "Intent" extra; this is checked for each value,
 * after recreate and with the extra missing. Helpers run any SQL through BaseDatabaseHelper, fill
 * and read text fields, and read one TextView from each list row. The service field is stopped
 * after each test that set it.
 */
package org.valdafen.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.tempuri.SchoolService;
import org.valdafen.parentapp.ClassActivities.ViewAttendance;
import org.valdafen.parentapp.ClassActivities.ViewHomework;
import org.valdafen.parentapp.ClassActivities.ViewProgressReport;
import org.valdafen.parentapp.ClassActivities.ViewTimeTable;
import org.valdafen.parentapp.CommonActivity.SelectSchool;
import org.valdafen.parentapp.CommonActivity.SelectStudent;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.StudentInfo;
import org.valdafen.parentapp.Registration.FetchWards;
import org.valdafen.parentapp.Registration.RegisterActivity;
import org.valdafen.parentapp.Registration.RegisterParent;
import org.valdafen.parentapp.Registration.UpdateWardActivity;
import org.valdafen.parentapp.Registration.WardRemove;
import org.valdafen.parentapp.SchoolActivities.ViewGallary;
import org.valdafen.parentapp.SchoolActivities.ViewNotices;

import java.util.ArrayList;
import java.util.List;

import app.database.BaseDatabaseHelper;
import app.database.dao.AppDatabaseHelper;
import app.database.dao.SchoolDatabase;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * The school key the service accepts; it reappears in the saved rows and the intent extras.
     */
    static final String KEY = "GRN4821";
    /**
     * Set only by tests that need the service; stopService skips it while it is null.
     */
    SchoolService service;

    @After
    public void stopService() {
        if (service != null) service.stop();
    }

    /**
     * Joins each row's columns with "|" and no trailing separator, so columns 1, a and b give
     * "1|a|b"; a NULL column comes back from getString as null and is appended as "null".
     * try-with-resources closes the cursor.
     */
    static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = new BaseDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The text views of the list's rows (the stand-in RecyclerView holds one row layout per item). */
    static List<String> listed(Activity activity, int list, int field) {
        List<String> texts = new ArrayList<>();
        ViewGroup recycler = activity.findViewById(list);
        // Each child of the list is a row container whose first child holds the wanted field; a
        // row without that field makes findViewById return null and the cast call throw.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) recycler.getChildAt(i);
            texts.add(((TextView) row.getChildAt(0).findViewById(field)).getText().toString());
        }
        return texts;
    }

    static View firstRow(Activity activity, int list) {
        // The inner view of the first row, which the tests click to pick the first listed item.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(list)).getChildAt(0)).getChildAt(0);
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so tests can assert that a refused action opens
        // no screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void registerVerifiesTheKeyThenSavesParentAndSchoolAndOpensFetchWards() throws Exception {
        service = TestSupport.startService();
        RegisterParent screen = Robolectric.buildActivity(RegisterParent.class).setup().get();

        // Submitting before any verification is refused, with the same text as a toast and on the
        // status line.
        screen.findViewById(R.id.buttonRegisterUserToSubmit).performClick();
        assertEquals("Kindly verify School Key First.", ShadowToast.getTextOfLatestToast());
        assertEquals("Kindly verify School Key First.", text(screen, R.id.textViewStatus));

        type(screen, R.id.editTextSchoolKey, KEY);
        screen.findViewById(R.id.buttonVerify).performClick();
        // The name field reads Loading... until the verify reply arrives.
        TestSupport.waitFor(() -> !text(screen, R.id.textViewSchoolName).equals("Loading..."));
        assertEquals("School: Greenfield Public School, Riverton", text(screen, R.id.textViewSchoolName));
        // A verified key locks its field, and the next test waits on that lock as the sign that
        // verification finished.
        assertFalse(screen.findViewById(R.id.editTextSchoolKey).isEnabled());

        type(screen, R.id.editTextMobileNumber, "9876500001");
        type(screen, R.id.editTextSecondaryNumber, "9876500009");
        type(screen, R.id.editTextEmail, "ravi.verma@example.com");
        screen.findViewById(R.id.buttonRegisterUserToSubmit).performClick();
        TestSupport.waitFor(() -> !text(screen, R.id.textViewStatus).equals("Loading..."));
        assertEquals("Registered Successfully", text(screen, R.id.textViewStatus));

        // One parent row with ID 1; the same id is passed on below as the ParentID extra, as the
        // string "1".
        assertEquals(List.of("1|9876500001|9876500009|ravi.verma@example.com|GRN4821"),
                rows("select ID, PhoneNumber, SecondaryNumber, EmailID, SchoolKey from ParentInfo"));
        // the school is saved under the text after the shown "School:" label
        assertEquals(List.of(" Greenfield Public School, Riverton| Greenfield Public School, Riverton|GRN4821"),
                rows("select SchoolName, SchoolAddress, SchoolKey from SchoolRegistrationDetails"));

        Intent intent = shadowOf(screen).getNextStartedActivity();
        // FetchWards receives the parent id, both numbers and the key as string extras.
        assertEquals(FetchWards.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("ParentID"));
        assertEquals("9876500001", intent.getStringExtra("MobileNo"));
        assertEquals("9876500009", intent.getStringExtra("SecondaryNo"));
        assertEquals(KEY, intent.getStringExtra("SchoolKey"));
    }

    @Test
    public void registerRefusesUnverifiedKeysAndShowsErrorReplies() throws Exception {
        service = TestSupport.startService();
        RegisterParent screen = Robolectric.buildActivity(RegisterParent.class).setup().get();

        // the failure text of an unreachable service verifies nothing
        screen.onResponse("Check that you have an active Internet connection on your device. x",
                "GetSchoolNameAndCityBySchoolKeyWebService");
        // The key field stays enabled, so that failure text was not taken as a school name.
        assertTrue(screen.findViewById(R.id.editTextSchoolKey).isEnabled());

        type(screen, R.id.editTextSchoolKey, "NOPE1");
        screen.findViewById(R.id.buttonVerify).performClick();
        TestSupport.waitFor(() -> !text(screen, R.id.textViewSchoolName).equals("Loading..."));
        // An unknown key shows the service's message after the School: label but leaves the key
        // editable, so submitting is still refused.
        assertEquals("School: No School Found for this School Key", text(screen, R.id.textViewSchoolName));
        assertTrue(screen.findViewById(R.id.editTextSchoolKey).isEnabled());
        screen.findViewById(R.id.buttonRegisterUserToSubmit).performClick();
        assertEquals("Kindly verify School Key First.", text(screen, R.id.textViewStatus));

        // verified, but the service refuses an empty mobile number: the reply shows, nothing opens
        type(screen, R.id.editTextSchoolKey, KEY);
        screen.findViewById(R.id.buttonVerify).performClick();
        // Here the key field turning disabled shows that the verify reply arrived.
        TestSupport.waitFor(() -> !screen.findViewById(R.id.editTextSchoolKey).isEnabled());
        screen.findViewById(R.id.buttonRegisterUserToSubmit).performClick();
        TestSupport.waitFor(() -> !text(screen, R.id.textViewStatus).equals("Loading..."));
        // The mobile field is never filled in this test, so the reply is the service's refusal.
        assertEquals("Mobile Number is required", text(screen, R.id.textViewStatus));
        assertNull(started(screen));
        // Empty list: the refusal writes no parent row.
        assertEquals(List.of(), rows("select ID from ParentInfo"));

        // a refusal that names the word but carries no parent id is shown as it is
        screen.onResponse("This Mobile Number is already Registered", "RegisterParentWebService");
        assertEquals("This Mobile Number is already Registered", text(screen, R.id.textViewStatus));
        assertNull(started(screen));
    }

    @Test
    public void fetchWardsListsAndSavesTheParentsStudentsThenContinuesHome() throws Exception {
        service = TestSupport.startService();
        // Extras in the form RegisterParent sends them, here with an empty secondary number.
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), FetchWards.class)
                .putExtra("ParentID", "1").putExtra("MobileNo", "9876500001")
                .putExtra("SecondaryNo", "").putExtra("SchoolKey", KEY);
        FetchWards screen = Robolectric.buildActivity(FetchWards.class, extras).setup().get();
        // Waits for rows, since the students arrive only after setup returns.
        TestSupport.waitFor(() -> ((ViewGroup) screen.findViewById(R.id.recyclerWards)).getChildCount() > 0);

        assertEquals(List.of("Asha Verma", "Kabir Verma"), listed(screen, R.id.recyclerWards, R.id.tv_subject_name));
        // The number after # matches the two students listed.
        assertEquals("The following students are added. Click 'Continue' to Proceed. #2", text(screen, R.id.textViewStatus));
        // Each student is saved with the key from the extras; ordering by ID keeps the comparison
        // stable.
        assertEquals(List.of("101|Asha Verma|1|GRN4821", "102|Kabir Verma|3|GRN4821"),
                rows("select ID, StudentName, CurrentClassID, SchoolKey from StudentInfo order by ID"));

        screen.findViewById(R.id.buttoncontinue).performClick();
        // Continue goes straight to Home.
        assertEquals(Home.class.getName(), started(screen));

        // recreated, e.g. on rotation, it asks again for the same parent's students
        FetchWards again = Robolectric.buildActivity(FetchWards.class, extras).setup().recreate().get();
        TestSupport.waitFor(() -> ((ViewGroup) again.findViewById(R.id.recyclerWards)).getChildCount() > 0);
        assertEquals(List.of("Asha Verma", "Kabir Verma"), listed(again, R.id.recyclerWards, R.id.tv_subject_name));
    }

    @Test
    public void wardMenuOpensItsThreeScreens() {
        RegisterActivity menu = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each click is checked before the next one, since started consumes one intent per call.
        menu.findViewById(R.id.btn_RegisterNewWard).performClick();
        assertEquals(RegisterParent.class.getName(), started(menu));
        menu.findViewById(R.id.btn_UpdateWard).performClick();
        assertEquals(UpdateWardActivity.class.getName(), started(menu));
        menu.findViewById(R.id.btn_RemoveWard).performClick();
        assertEquals(WardRemove.class.getName(), started(menu));
    }

    @Test
    public void selectSchoolListsStoredSchoolsAndOpensTheSectionItsIntentPicks() {
        // The two schools are stored with the name sorting later first, yet the list is expected
        // sorted by name, so the first row is the school stored under KEY.
        SchoolDatabase schools = new SchoolDatabase(RuntimeEnvironment.getApplication());
        schools.saveSchool("Zeta School", "Hilltown", "ZET1");
        schools.saveSchool("Greenfield Public School", "Riverton", KEY);
        // Notice and Gallary open their section screens directly; the other four values go through
        // SelectStudent first.
        String[][] cases = {{"Notice", ViewNotices.class.getName()}, {"Gallary", ViewGallary.class.getName()},
                {"TimeTable", SelectStudent.class.getName()}, {"ReportCard", SelectStudent.class.getName()},
                {"Attendance", SelectStudent.class.getName()}, {"HomeWork", SelectStudent.class.getName()}};
        for (String[] c : cases) {
            Intent launch = new Intent(RuntimeEnvironment.getApplication(), SelectSchool.class).putExtra("Intent", c[0]);
            SelectSchool screen = Robolectric.buildActivity(SelectSchool.class, launch).setup().get();
            assertEquals(List.of("Greenfield Public School", "Zeta School"), listed(screen, R.id.recyclerSchools, R.id.tv_subject_name));
            firstRow(screen, R.id.recyclerSchools).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // The case name is the assertion message, so a failure shows which Intent value broke.
            assertEquals(c[0], c[1], intent.getComponent().getClassName());
            assertEquals(KEY, intent.getStringExtra("SchoolKey"));
            // The Intent extra is passed on so SelectStudent can choose the final screen.
            assertEquals(c[0], intent.getStringExtra("Intent"));
        }

        // recreated, e.g. on rotation, a tap still opens the section its Intent picked
        SelectSchool recreated = Robolectric.buildActivity(SelectSchool.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectSchool.class).putExtra("Intent", "Notice")).setup().recreate().get();
        firstRow(recreated, R.id.recyclerSchools).performClick();
        assertEquals(ViewNotices.class.getName(), started(recreated));

        // no Intent extra: the tap shows the row, then the error as a toast, and opens nothing
        SelectSchool screen = Robolectric.buildActivity(SelectSchool.class).setup().get();
        // Count taken just before the tap; two toasts are expected after it, the row and then the
        // error.
        int toasts = ShadowToast.shownToastCount();
        firstRow(screen, R.id.recyclerSchools).performClick();
        assertNull(started(screen));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // The latest toast must be the error, not the row text made of the key and the school
        // name.
        assertNotEquals(KEY + "-Greenfield Public School", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectStudentListsTheSchoolsStudentsAndOpensTheScreenItsIntentPicks() {
        // Stored with ID 102 first, yet the list is expected to start with ID 101, the row with
        // roll number 1.
        StudentInfo[] students = new Gson().fromJson("[{\"ID\":102,\"StudentName\":\"Kabir Verma\",\"StudentRollNumber\":7,\"CurrentClassID\":3},"
                + "{\"ID\":101,\"StudentName\":\"Asha Verma\",\"StudentRollNumber\":1,\"CurrentClassID\":1}]", StudentInfo[].class);
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).saveStudents(students, KEY);
        // A student under another key, which must not appear in the list for KEY.
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).saveStudents(
                new Gson().fromJson("[{\"ID\":103,\"StudentName\":\"Other School\",\"StudentRollNumber\":2}]", StudentInfo[].class), "ZET1");
        String[][] cases = {{"TimeTable", ViewTimeTable.class.getName()}, {"ReportCard", ViewProgressReport.class.getName()},
                {"Attendance", ViewAttendance.class.getName()}, {"HomeWork", ViewHomework.class.getName()}};
        for (String[] c : cases) {
            Intent launch = new Intent(RuntimeEnvironment.getApplication(), SelectStudent.class)
                    .putExtra("SchoolKey", KEY).putExtra("Intent", c[0]);
            SelectStudent screen = Robolectric.buildActivity(SelectStudent.class, launch).setup().get();
            assertEquals(List.of("Asha Verma", "Kabir Verma"), listed(screen, R.id.recyclerStudent, R.id.tv_subject_name));
            // Roll numbers are shown with a "Roll #" prefix.
            assertEquals(List.of("Roll #1", "Roll #7"), listed(screen, R.id.recyclerStudent, R.id.tv_subject_abbr));
            firstRow(screen, R.id.recyclerStudent).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(c[0], c[1], intent.getComponent().getClassName());
            // The first row's student id is passed as the string "101", along with the key.
            assertEquals("101", intent.getStringExtra("StudentId"));
            assertEquals(KEY, intent.getStringExtra("SchoolKey"));
        }

        // recreated, e.g. on rotation, it lists the same school's students and opens the same screen
        SelectStudent recreated = Robolectric.buildActivity(SelectStudent.class, new Intent(RuntimeEnvironment.getApplication(),
                SelectStudent.class).putExtra("SchoolKey", KEY).putExtra("Intent", "HomeWork")).setup().recreate().get();
        assertEquals(List.of("Asha Verma", "Kabir Verma"), listed(recreated, R.id.recyclerStudent, R.id.tv_subject_name));
        firstRow(recreated, R.id.recyclerStudent).performClick();
        assertEquals(ViewHomework.class.getName(), started(recreated));

        // no Intent extra: the error shows as a toast and nothing opens
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SelectStudent.class).putExtra("SchoolKey", KEY);
        SelectStudent screen = Robolectric.buildActivity(SelectStudent.class, launch).setup().get();
        int toasts = ShadowToast.shownToastCount();
        firstRow(screen, R.id.recyclerStudent).performClick();
        assertNull(started(screen));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }
}
