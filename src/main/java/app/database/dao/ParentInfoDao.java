/*
 * Loads the school key from the ParentInfo table into the static AppConfig.schoolKey field.
 */
package app.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.parent.core.base.AppConfig;
import app.database.BaseDatabaseHelper;

public class ParentInfoDao extends BaseDatabaseHelper {

	public ParentInfoDao(Context context) {
		super(context);
	}

	  public void loadSchoolKey()
	  {
	    String result = "";
		  SQLiteDatabase db = getReadableDatabase();

	    try
	    {
	      Cursor cs = db.rawQuery("select SchoolKey " +
	      		"   from ParentInfo ;", null);
	      
	      // Only the first row is read, and without ORDER BY which row that is, is not fixed. On
	      // an empty table getString throws, the finally closes the cursor, and the catch leaves
	      // schoolKey unchanged. A NULL key is stored as "".
	      cs.moveToFirst();
	      
	      try {
	        result =    cs.getString(cs.getColumnIndex("SchoolKey"));
	      } finally {
	        cs.close();
	      }
	      
	      if(result == null)
	    	  AppConfig.schoolKey = "";
	      else
	      {
	    	  AppConfig.schoolKey = result ;
	      }
	    } catch (Exception ex) {
	     
	    }

	  } 
}
