/*
 * Stores and queries student marks in MarksStudent. saveMarks appends each record as a new row.
 * getMarks returns the rows for one student, class and exam, and the IsSubject flag both selects
 * the rows and decides which column fills each result.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksInfo;

public class MarksDao extends BaseDatabaseHelper
{
	public MarksDao(Context context)
	{
		super(context);
	}
	
	/**
	 * examDescription is compared with the ExamDescription column, not ExamID. isSubject is concatenated as
	 * an integer, so it must match the stored 1 or 0. An empty list is returned when nothing
	 * matches.
	 */
	public List<MarksInfo> getMarks(String studentId, String classId,
			String examDescription, int isSubject)
	{
		List<MarksInfo> marks = new ArrayList<MarksInfo>();
		SQLiteDatabase db = getReadableDatabase();
		try
		{
			// String.valueOf turns a null argument into the text "null" rather than a null bind
			// value. ClassID and StudentID have INTEGER affinity, so a bound "12" is compared as
			// the number 12.
			Cursor cursor = db
					.rawQuery("select ExamSubject,Marks, MarksDescription  from MarksStudent where ClassID = ?"
							+ " and StudentID=?"
							+ " and ExamDescription = ?"
							+ " and IsSubject = "
							+ isSubject, new String[] { String.valueOf(classId),
							String.valueOf(studentId), String.valueOf(examDescription) });
			if(cursor.getCount()==0)
			{
				cursor.close();
				return marks;
			}

			cursor.moveToFirst();
			while (cursor.isAfterLast() == false)
			{

				// With isSubject 1, each result holds ExamSubject and the Marks value as text, for
				// example "Maths" and "78". Any other value builds the result from ExamSubject and
				// MarksDescription and passes isSubject along, for example "Conduct", "Good" and
				// 0.
				if(isSubject == 1)
				{
					MarksInfo info = new MarksInfo(cursor.getString(cursor
							.getColumnIndex("ExamSubject")), cursor.getString(cursor
							.getColumnIndex("Marks")));
					marks.add(info);
				}
				else
				{
					MarksInfo info = new MarksInfo(cursor.getString(cursor
							.getColumnIndex("ExamSubject")), cursor.getString(cursor
							.getColumnIndex("MarksDescription")), isSubject);

					marks.add(info);
				}

				cursor.moveToNext();
			}
			cursor.close();

			return marks;
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}
	
	public void saveMarks(MarksInfo[] marksInfo)
	{

		// Nothing removes an earlier row with the same ID, so saving a record twice makes getMarks
		// return it twice.
		SQLiteDatabase db = getWritableDatabase();

		for (int i = 0; i < marksInfo.length; i++)
		{
			ContentValues initialValues = new ContentValues();

			MarksInfo marks = marksInfo[i];

			initialValues.put("MarksDescription", marks.getMarksDescription());
			initialValues.put("StudentID", marks.getStudentID());
			initialValues.put("ExamSubject", marks.getExamSubject());
			initialValues.put("Marks", marks.getMarks());
			initialValues.put("ExamDate", marks.getExamDate());
			initialValues.put("IsSubject", marks.getIsSubject());
			initialValues.put("ClassID", marks.getClassID());
			initialValues.put("IsPresent", marks.getIsPresent());
			initialValues.put("UserID", marks.getUserID());
			initialValues.put("ExamID", marks.getExamID());
			initialValues.put("ExamDescription", marks.getExamDescription());
			initialValues.put("ID", marks.getID());
			initialValues.put("UpdateNumber", marks.getUpdateNumber());

			try {
				db.insert("MarksStudent", null, initialValues);
			} catch (Exception e) {
				throw e;
			}
		}
	}

}
