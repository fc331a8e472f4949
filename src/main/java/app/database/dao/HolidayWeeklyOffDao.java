/*
 * Saves holiday and weekly-off data in two different ways: holidays are replaced one ID at a time,
 * while each weekly-off call replaces the table's contents.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.HolidayInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.WeeklyOffInfo;

public class HolidayWeeklyOffDao extends BaseDatabaseHelper {

	public HolidayWeeklyOffDao(Context context) {
		super(context);
	
	}
	
	public void saveHolidays(HolidayInfo[] holidayInfo){

		for(int i=0; i< holidayInfo.length; i++){
			ContentValues initialValues = new ContentValues();
			
			HolidayInfo holiday = holidayInfo[i];
			
				initialValues.put("ID", holiday.getID());
				initialValues.put("Description", holiday.getDescription());
				// UpdateNumber comes from getUpdatid. AllClasses, UserID and ClassIds are not set
				// and stay NULL.
				initialValues.put("UpdateNumber", holiday.getUpdatid());
				initialValues.put("DateOfHoliday", holiday.getDateOfHoliday());
			
			try{
				getWritableDatabase().delete("Holidays", "id="+ holiday.getID(), null);
				getWritableDatabase().insert("Holidays", null, initialValues);
			}
			catch(Exception e){
				throw e;
			}
		}
	}
	
	public void saveWeeklyOffs(WeeklyOffInfo[] weeklyOffInfo){
		
		SQLiteDatabase db = getWritableDatabase();
		// id>-1 matches every row with a non-negative ID, so an empty array clears those rows and
		// inserts nothing. A row whose ID is NULL or negative survives the delete.
		db.delete("WeeklyOff", "id>-1", null);
		for(int i=0; i< weeklyOffInfo.length; i++){
			ContentValues initialValues = new ContentValues();
			
			WeeklyOffInfo weeklyOff = weeklyOffInfo[i];
			
				initialValues.put("ID", weeklyOff.getID());
				initialValues.put("Description", weeklyOff.getDescription());
				initialValues.put("UpdateNumber", weeklyOff.getUpdatid());
				initialValues.put("DayOfHoliday", weeklyOff.getDayOfHoliday());
			
			try{
				db.insert("WeeklyOff", null, initialValues);
			}
			catch(Exception e){
				throw e;
			}finally{
				
			}
		}
	}

}
