/*
 * Keeps the local list of schools in the SchoolRegistrationDetails table, each school identified
 * by its SchoolKey. saveSchool writes one school as a replace by key. getSchools reads every
 * stored school back as SchoolInfo objects sorted by name. Exceptions in either method are
 * rethrown unchanged to the caller.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.BaseDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.SchoolInfo;

/**
 * Handles all the operations related to schools.
 */
public class SchoolDatabase extends BaseDatabaseHelper {

    public SchoolDatabase(Context context) {
        super(context);
    }

    /**
     * Retrieves all the schools, ordered by name.
     */
    public List<SchoolInfo> getSchools() {
        // This list is returned as it is, empty, when the table has no rows.
        List<SchoolInfo> theSchoolRegister = new ArrayList<SchoolInfo>();
        Cursor theCursor;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String sqlStatement = "select * from SchoolRegistrationDetails order by SchoolName ";
            theCursor = db.rawQuery(sqlStatement, null);
            if (theCursor.getCount() == 0) {
                theCursor.close();
                return theSchoolRegister;
            }

            // Only address, name and key are copied into each SchoolInfo; any other columns
            // returned by select * are ignored.
            theCursor.moveToFirst();
            while (!theCursor.isAfterLast()) {
                SchoolInfo theInfo = new SchoolInfo();
                theInfo.schoolAddress = theCursor.getString(theCursor.getColumnIndex("SchoolAddress"));
                theInfo.schoolName = theCursor.getString(theCursor.getColumnIndex("SchoolName"));
                theInfo.schoolKey = theCursor.getString(theCursor.getColumnIndex("SchoolKey"));
                theSchoolRegister.add(theInfo);
                theCursor.moveToNext();
            }
            theCursor.close();
        } catch (Exception ex) {
            throw ex;
        }
        return theSchoolRegister;
    }


    /**
     * Insert the given school into the database, replacing any row with the same key.
     */
    public void saveSchool(String schoolName, String schoolAddress, String schoolKey) {
        SQLiteDatabase db;

        ContentValues values = new ContentValues();

        values.put("SchoolName", schoolName);
        values.put("SchoolAddress", schoolAddress);
        values.put("SchoolKey", schoolKey);

        try {
            // Deleting the rows with this SchoolKey before the insert keeps one row per key; for
            // example, saving key "K1" twice leaves a single row holding the second name and
            // address.
            String strDeleteSql = "SchoolKey=?";
            db = this.getReadableDatabase();
            db.delete("SchoolRegistrationDetails", strDeleteSql, new String[]{String.valueOf(schoolKey)});
            db = this.getReadableDatabase();
            db.insert("SchoolRegistrationDetails", null, values);
        } catch (Exception ex) {
            throw ex;
        }
    }
}
