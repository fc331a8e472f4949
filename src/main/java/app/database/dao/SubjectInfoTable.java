/*
 * Writes subject records received as SubjectInfo objects into the SubjectInfo table, one row per
 * subject ID.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.SubjectInfo;

public class SubjectInfoTable extends BaseDatabaseHelper {

    public SubjectInfoTable(Context context) {
        super(context);
    }

    /**
     * Each subject replaces any stored row with the same ID by a delete followed by an insert.
     * There is no transaction, so an exception, which is rethrown unchanged, stops the loop with
     * the earlier subjects already written. An empty array writes nothing.
     */
    public void saveSubjects(SubjectInfo[] pSubjectInfo) {

        SQLiteDatabase db;
        db = this.getWritableDatabase();

        for (int i = 0; i < pSubjectInfo.length; i++) {

            SubjectInfo theInfo = pSubjectInfo[i];

            ContentValues values = new ContentValues();
            values.put("ID", theInfo.getID());
            values.put("SubjectName", theInfo.getSubjectName());
            values.put("UpdateNumber", theInfo.getUpdateNumber());
            values.put("IsSubject", theInfo.getIsSubject());
            values.put("IsDisabled", theInfo.getisDisabled());

            try {
                String strDeleteSql = "ID=?";
                db.delete("SubjectInfo", strDeleteSql, new String[]{String.valueOf(theInfo.getID())});
                db.insert("SubjectInfo", null, values);

            } catch (Exception ex) {
                throw ex;
            }
        }
    }
}
