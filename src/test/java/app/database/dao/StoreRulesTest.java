/*
 * Robolectric tests that saving again under an existing key replaces the row. This covers schools
 * keyed by SchoolKey, students keyed by ID, and ParentInfo, which ends with a single row. The rows
 * helper turns any query into pipe-joined strings so whole tables compare as lists.
 */
package app.database.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.StudentInfo;

import java.util.ArrayList;
import java.util.List;

import app.database.BaseDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Joins columns with "|" and no leading separator. For example, GRN4821, Greenfield Public
     * School, Riverton becomes "GRN4821|Greenfield Public School|Riverton". A null column appends
     * the text "null".
     */
    List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        // Closes the cursor when the loop ends or throws.
        try (Cursor c = new BaseDatabaseHelper(context).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    StudentInfo[] students(String json) {
        return new Gson().fromJson(json, StudentInfo[].class);
    }

    @Test
    public void savingTwiceReplacesTheRowOfTheSameKey() {
        SchoolDatabase schools = new SchoolDatabase(context);
        schools.saveSchool("Old Name", "Old City", "GRN4821");
        schools.saveSchool("Other", "Elsewhere", "ZET1");
        // This save reuses GRN4821, so Old Name is replaced while ZET1 stays untouched.
        schools.saveSchool("Greenfield Public School", "Riverton", "GRN4821");
        assertEquals(List.of("GRN4821|Greenfield Public School|Riverton", "ZET1|Other|Elsewhere"),
                rows("select SchoolKey, SchoolName, SchoolAddress from SchoolRegistrationDetails order by SchoolKey"));

        ParentInfoTable parents = new ParentInfoTable(context);
        parents.saveParentInfo("1", "9876500001", "", "old@example.com", "GRN4821");
        // A new ID under the same school still leaves one parent row, holding only the latest
        // values.
        parents.saveParentInfo("2", "9876500002", "9876500009", "new@example.com", "GRN4821");
        assertEquals(List.of("2|9876500002|9876500009|new@example.com|GRN4821"),
                rows("select ID, PhoneNumber, SecondaryNumber, EmailID, SchoolKey from ParentInfo"));

        AppDatabaseHelper helper = new AppDatabaseHelper(context);
        helper.saveStudents(students("[{\"ID\":101,\"StudentName\":\"Asha\",\"CurrentClassID\":1},"
                + "{\"ID\":102,\"StudentName\":\"Kabir\",\"CurrentClassID\":3}]"), "GRN4821");
        // This save lists only 101, yet 102 survives, so a save replaces matching IDs without
        // clearing the others.
        helper.saveStudents(students("[{\"ID\":101,\"StudentName\":\"Asha Verma\",\"CurrentClassID\":2}]"), "GRN4821");
        assertEquals(List.of("101|Asha Verma|2|GRN4821", "102|Kabir|3|GRN4821"),
                rows("select ID, StudentName, CurrentClassID, SchoolKey from StudentInfo order by ID"));
        assertEquals("2", helper.getCurrentClassId("101"));
        // An unknown student yields the string "-1", not null.
        assertEquals("-1", helper.getCurrentClassId("999"));
    }
}
