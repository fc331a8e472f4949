/*
 * Stores exam records in ExamInfo, one row per ID. For each record, in array order, it deletes the
 * row with that record's ID and then inserts the record.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ExamInfo;

public class ExamInfoDao extends BaseDatabaseHelper{
	public ExamInfoDao(Context context) {
		super(context);
	}
	
	public void saveExams(ExamInfo[] examInfo){

		for(int i=0; i< examInfo.length; i++){
			ContentValues initialValues = new ContentValues();
			
			ExamInfo exam = examInfo[i];
			
				initialValues.put("ID", exam.getID());
				initialValues.put("ExamDescription", exam.getExamDescription());
				initialValues.put("UpdateNumber", exam.getUpdateNumber());
				initialValues.put("AllClasses", exam.getAllClasses());
				initialValues.put("StartDate", exam.getStartDate());
				initialValues.put("EndDate", exam.getEndDate());
				initialValues.put("UserID", exam.getUserID());
				initialValues.put("ClassId", exam.getClassID());
				initialValues.put("IsDisabled", exam.getIsDisabled());
			
			try{
				// A later exam with the same ID replaces an earlier one, and an empty array writes
				// nothing. Each delete and insert is its own statement, so records written before
				// a failure stay written.
				getWritableDatabase().delete("ExamInfo", "id="+ exam.getID(), null);
				getWritableDatabase().insert("ExamInfo", null, initialValues);
			}
			catch(Exception e){
				throw e;
			}
		}
	}
}
