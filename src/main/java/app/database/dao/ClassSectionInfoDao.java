/*
 * Writes class and section records into ClassSectionInfo, replacing any row with the same ID, so
 * each ID ends up with one local row.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ClassesAndSectionsInfo;

public class ClassSectionInfoDao extends BaseDatabaseHelper {

	public ClassSectionInfoDao(Context context) {
		super(context);
	}

	/**
	 * Both overrides are empty, so this helper creates and upgrades no tables itself;
	 * ClassSectionInfo must already exist.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}
	
	public void saveClassSections(ClassesAndSectionsInfo[] classSections){
		
		for(int i=0; i< classSections.length; i++){
			ContentValues initialValues = new ContentValues();
			
			ClassesAndSectionsInfo classSection = classSections[i];
			
				initialValues.put("ID", classSection.getID());
				initialValues.put("ClassName", classSection.getClassName());
				initialValues.put("SectionName", classSection.getSectionName());
				initialValues.put("UpdateNumber", classSection.getUpdateNumber());
				initialValues.put("IsDisabled", classSection.getIsDisabled());
			
			try{
				// SQLite ignores case in column names, so "id" matches ID. Deleting before
				// inserting means a repeated ID later in the array replaces the earlier one. Each
				// row is written separately, with no transaction around the loop.
				getWritableDatabase().delete("ClassSectionInfo", " id = "+ classSection.getID(), null);
				getWritableDatabase().insert("ClassSectionInfo", null, initialValues);
			}
			catch(Exception e){
				throw e;
			}
		}
	}
	
	
}
