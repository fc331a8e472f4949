/*
 * Keeps exam remarks per student in MarksStudentRemarks. saveMarksRemarks appends one row per
 * record, and getMarksRemarks returns the Remarks text of every row for one student and exam
 * description, in no defined order.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksRemarksInfo;

public class MarksRemarksDao extends BaseDatabaseHelper {

	public MarksRemarksDao(Context context) {
		super(context);
	}
	
	
	public List<MarksRemarksInfo> getMarksRemarks(String studentId,String examDescription) {
		SQLiteDatabase db = getReadableDatabase();

		String query = "select " + " Remarks from MarksStudentRemarks where " +
		" StudentID= ?  and ExamDescription=?";

		List<MarksRemarksInfo> marks = new ArrayList<MarksRemarksInfo>();

		// StudentID has INTEGER affinity, so the bound text id is compared as a number. A null
		// argument becomes the text "null".
		Cursor cursor = db.rawQuery(query, new String[] {
				String.valueOf(studentId), String.valueOf(examDescription) });
		// On an empty result, moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			MarksRemarksInfo info = new MarksRemarksInfo();
			info.setRemarks(cursor.getString(0));
			marks.add(info);
			cursor.moveToNext();
		}
		cursor.close();

		return marks;
	}

	public void saveMarksRemarks(MarksRemarksInfo[] marksRemarksInfo) {

		SQLiteDatabase db = getWritableDatabase();

		for (int i = 0; i < marksRemarksInfo.length; i++) {
			ContentValues initialValues = new ContentValues();

			MarksRemarksInfo marks = marksRemarksInfo[i];

			initialValues.put("Remarks", marks.getRemarks());
			initialValues.put("StudentID", marks.getStudentID());
			initialValues.put("ExamDate", marks.getExamDate());
			initialValues.put("UserID", marks.getUserID());
			initialValues.put("ExamID", marks.getExamID());
			initialValues.put("ExamDescription", marks.getExamDescription());
			initialValues.put("ID", marks.getID());
			initialValues.put("UpdateNumber", marks.getUpdateNumber());

			try {
				// No row is deleted by ID first, so saving a record again adds a duplicate remark
				// that the lookup will also return.
				db.insert("MarksStudentRemarks", null, initialValues);
			} catch (Exception e) {
				throw e;
			}
		}
	}
}
