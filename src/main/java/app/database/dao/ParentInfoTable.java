/*
 * Stores and reads the parent contact row kept per school key in the ParentInfo table.
 * saveParentInfo replaces every row carrying the given school key with one new row. getParentInfo
 * reads the row for a school key back into a ParentInfo object. Database errors in either method
 * are rethrown unchanged.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ParentInfo;

public class ParentInfoTable extends BaseDatabaseHelper {

    public ParentInfoTable(Context context) {
        super(context);
    }

    /**
     * Returns a ParentInfo filled from the rows that match strSchoolKey; with no match it returns
     * the freshly constructed ParentInfo with its fields untouched. If several rows match, each
     * one overwrites the fields, so the last row the cursor yields wins.
     */
    public ParentInfo getParentInfo(String strSchoolKey) {

        ParentInfo theInfo = new ParentInfo();
        Cursor theCursor;

        try {
            String sqlStatement = "select * from ParentInfo where SchoolKey=?";
            SQLiteDatabase db = this.getReadableDatabase();
            theCursor = db.rawQuery(sqlStatement, new String[]{String.valueOf(strSchoolKey)});

            if (theCursor.getCount() == 0) {
                theCursor.close();
                return theInfo;
            }
            theCursor.moveToFirst();
            while (!theCursor.isAfterLast()) {
                theInfo.emailid = theCursor.getString(theCursor.getColumnIndex("EmailID"));
                theInfo.mobileno = theCursor.getString(theCursor.getColumnIndex("PhoneNumber"));
                theInfo.secondno = theCursor.getString(theCursor.getColumnIndex("SecondaryNumber"));
                theInfo.id = theCursor.getString(theCursor.getColumnIndex("ID"));
                theCursor.moveToNext();
            }
            theCursor.close();
        } catch (Exception ex) {
            throw ex;
        }
        return theInfo;
    }


    /**
     * UpdateNumber is always written as "0" here. Deleting by SchoolKey before the insert leaves
     * exactly one row for that key when both steps succeed; for example, saving twice for key "K1"
     * keeps only the second set of numbers.
     */
    public void saveParentInfo(String strID, String strPhoneNumber, String strSecondaryNumber, String strEmailID, String SchoolKey) {

        SQLiteDatabase db;
        ContentValues values = new ContentValues();

        values.put("ID", strID);
        values.put("PhoneNumber", strPhoneNumber);
        values.put("SecondaryNumber", strSecondaryNumber);
        values.put("EmailID", strEmailID);
        values.put("UpdateNumber", "0");
        values.put("SchoolKey", SchoolKey);

        try {
            String strDeleteSql = "SchoolKey=?";
            db = this.getReadableDatabase();
            db.delete("ParentInfo", strDeleteSql, new String[]{String.valueOf(SchoolKey)});
            db = this.getReadableDatabase();
            db.insert("ParentInfo", null, values);
        } catch (Exception ex) {
            throw ex;
        }
    }
}
