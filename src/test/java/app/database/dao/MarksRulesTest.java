/*
 * Robolectric tests of marks and subject storage. The first test saves rows parsed with Gson
 * through MarksDao. It checks that getMarks filters by student, class and exam, returning subject
 * rows for type 1 and conduct rows for type 0. The second test saves one subject through
 * SubjectInfoTable and reads the SubjectInfo table directly to check how IsSubject is stored.
 */
package app.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.SubjectInfo;

import java.util.List;

import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
public class MarksRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typeOneGivesTheSubjectMarksAndTypeZeroTheConductOfThatStudentClassAndExam() {
        MarksDao dao = new MarksDao(context);
        // one subject and one conduct row of student 101, class 1, Term 1; then another class, student, exam
        dao.saveMarks(new Gson().fromJson("[" + String.join(",", row(101, 1, "Term 1", true, "Maths", "\"Marks\":88"),
                row(101, 1, "Term 1", false, "Discipline", "\"MarksDescription\":\"Good\""),
                row(101, 2, "Term 1", true, "Art", "\"Marks\":70"),
                row(102, 1, "Term 1", true, "Music", "\"Marks\":60"),
                row(101, 1, "Term 2", false, "Sports", "\"MarksDescription\":\"Fair\"")) + "]", MarksInfo[].class));

        // Of the five rows, only Maths matches: Art is class 2, Music is student 102, Discipline
        // is conduct and Sports is Term 2.
        List<MarksInfo> subjects = dao.getMarks("101", "1", "Term 1", 1);
        assertEquals(1, subjects.size());
        assertEquals("Maths", subjects.get(0).getExamSubject());
        assertEquals(Integer.valueOf(88), subjects.get(0).getMarks());

        List<MarksInfo> conduct = dao.getMarks("101", "1", "Term 1", 0);
        assertEquals(1, conduct.size());
        assertEquals("Discipline", conduct.get(0).getExamSubject());
        assertEquals("Good", conduct.get(0).getMarksDescription());
        // The conduct row had no Marks key, so its mark is null, not 0.
        assertNull(conduct.get(0).getMarks());
    }

    @Test
    public void aFreshDatabaseKeepsTheIsSubjectOfASavedSubject() {
        new SubjectInfoTable(context).saveSubjects(new Gson().fromJson(
                "[{\"ID\":3,\"SubjectName\":\"Maths\",\"IsSubject\":true,\"IsDisabled\":false}]", SubjectInfo[].class));
        // A raw query lets the check see the stored column, where a true IsSubject is kept as
        // integer 1.
        Cursor row = new AppDatabaseHelper(context).getReadableDatabase().rawQuery("select IsSubject from SubjectInfo where ID = 3", null);
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(0));
    }

    /**
     * Builds one JSON object. marks is spliced in as is, so it must be a whole "key":value pair;
     * for example, "\"Marks\":88" ends the object with "Marks":88.
     */
    private static String row(int student, int classId, String exam, boolean isSubject, String subject, String marks) {
        return "{\"StudentID\":" + student + ",\"ClassID\":" + classId + ",\"ExamDescription\":\"" + exam
                + "\",\"IsSubject\":" + isSubject + ",\"ExamSubject\":\"" + subject + "\"," + marks + "}";
    }
}
