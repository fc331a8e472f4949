/*
 * Reads and writes the StudentInfo table through the database that BaseDatabaseHelper opens.
 * getCurrentClassId looks up one student's class by ID. getStudentsForSchool lists one school's
 * students sorted by name. saveStudents writes a batch of StudentInfo records and stamps every row
 * with the school key it is given. The class has no fields of its own and fetches a database
 * handle on each call, so no state is kept between calls.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.BaseDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.StudentInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.StudentsInfoForList;

/**
 * Handles the StudentInfo table.
 */
public class AppDatabaseHelper extends BaseDatabaseHelper {

    public AppDatabaseHelper(Context context) {
        super(context);
    }

    /**
     * Returns the CurrentClassID of the row whose id matches, or "-1" when no row matches or when
     * anything in the lookup throws, including opening the database; for example, an unknown id
     * "42" gives "-1". A matching row whose class is NULL gives null, not "-1".
     */
    public String getCurrentClassId(String strStudentId) {
        Cursor cur;

        try {
            String sqlStatement = "select CurrentClassID from StudentInfo where id = ? ";
            SQLiteDatabase db = this.getReadableDatabase();
            cur = db.rawQuery(sqlStatement, new String[]{String.valueOf(strStudentId)});
            try {
                if (cur.getCount() == 0)
                    return "-1";
                cur.moveToFirst();
                return cur.getString(0);
            } finally {
                // Closing in finally releases the cursor on both return paths above.
                cur.close();
            }
        } catch (Exception ex) {
            return "-1";
        }
    }

    /**
     * Builds one StudentsInfoForList per row whose SchoolKey equals pSchoolKey, in StudentName
     * order, and returns an empty list when none match. Exceptions from the query or the reads are
     * rethrown unchanged.
     */
    public List<StudentsInfoForList> getStudentsForSchool(String pSchoolKey) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<StudentsInfoForList> students = new ArrayList<StudentsInfoForList>();
        try {
            Cursor cursor = db.rawQuery("select ID,StudentName,StudentRollNumber,SchoolKey" +
                    " from StudentInfo where SchoolKey = ?" + " order by StudentName;", new String[]{String.valueOf(pSchoolKey)});

            if (cursor.getCount() == 0) {
                cursor.close();
                return students;
            }

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // The constructor takes name, roll number, ID and school key in that order, which
                // is not the column order of the select above.
                StudentsInfoForList student = new StudentsInfoForList(cursor.getString(cursor.getColumnIndex("StudentName"))
                        , cursor.getString(cursor.getColumnIndex("StudentRollNumber"))
                        , cursor.getString(cursor.getColumnIndex("ID")),
                        cursor.getString(cursor.getColumnIndex("SchoolKey")));

                students.add(student);

                cursor.moveToNext();
            }
            cursor.close();
            return students;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Saves all the given students to the database. For every student the row with the same ID is deleted and a new one inserted.
     */
    public void saveStudents(StudentInfo[] pStudentsInfoArray, String pSchoolKey) {

        // Rows are written one at a time without a transaction, so an exception partway through
        // leaves the earlier students saved and the rest not written.
        SQLiteDatabase db = this.getWritableDatabase();

        for (int i = 0; i < pStudentsInfoArray.length; i++) {

            ContentValues values = new ContentValues();
            StudentInfo theInfo = pStudentsInfoArray[i];
            values.put("ID", theInfo.getID());
            values.put("StudentName", theInfo.getStudentName());
            values.put("StudentRollNumber", theInfo.getStudentRollNumber());
            values.put("GuardianName", theInfo.getGuardianName());
            values.put("CurrentClassID", theInfo.getCurrentClassID());
            values.put("DateOfCreation", theInfo.getDateOfCreation());
            values.put("UpdateNumber", theInfo.getUpdateNumber());
            values.put("PhoneNumber", theInfo.getMobileNumber());
            values.put("EMailID", theInfo.getEmailID());
            // The key comes from the parameter, not from the StudentInfo, so every row of the
            // batch is stored under pSchoolKey.
            values.put("SchoolKey", pSchoolKey);
            try {
                String strDeleteSql = "id = ?";
                // The delete followed by the insert works as a replace keyed on id alone, so a row
                // with the same id stored under another school key is removed as well.
                db.delete("StudentInfo", strDeleteSql, new String[]{String.valueOf(theInfo.getID())});
                db.insert("StudentInfo", null, values);
            } catch (Exception ex) {
                throw ex;
            }

        }
    }
}
