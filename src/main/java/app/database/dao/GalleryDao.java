/*
 * Reads and appends entries in the Gallery table. saveGalleryItem inserts one item without
 * touching existing rows. getGalleryItems returns the title and image name of every row not titled
 * Time-Table, highest ServerID first.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.GalleryInfo;

public class GalleryDao extends BaseDatabaseHelper {

	public GalleryDao(Context context) {
		super(context);
	}
	
	public List<GalleryInfo> getGalleryItems(){
		try{
		
			List<GalleryInfo> imageNames= new ArrayList<GalleryInfo>();
			// Rows whose GalleryTitle is NULL are excluded as well, because != against NULL is
			// never true in SQL. "serverid" matches the ServerID column, since SQLite ignores case
			// in names.
			Cursor cursor=	getReadableDatabase().rawQuery("select GalleryTitle,ImageName from Gallery where GalleryTitle != 'Time-Table' order by serverid desc;", null);
				        		
	    	if(cursor.getCount()==0){
	    		cursor.close();
	    		return imageNames; 
	    	}
	    	
	    	cursor.moveToFirst();
			while(cursor.isAfterLast()== false){
				GalleryInfo galleryInfo = new GalleryInfo();
				galleryInfo.setGalleryTitle(cursor.getString(cursor.getColumnIndex("GalleryTitle")));
				galleryInfo.setImageName(cursor.getString(cursor.getColumnIndex("ImageName")));
				imageNames.add(galleryInfo);
				cursor.moveToNext();
			}
			
			
			cursor.close();
			return imageNames;
		}
		catch(Exception ex){
			throw ex;
		}
	}
	
	
	/**
	 * GalleryID is left out so that SQLite assigns it, and saving the same item twice stores two
	 * rows. Returns true whenever no exception escapes; the row id that insert returns is not
	 * examined.
	 */
	public boolean saveGalleryItem(GalleryInfo galleryInfo ){
	    try {
	    SQLiteDatabase db= getWritableDatabase();
	            ContentValues initialValues = new ContentValues();
	            
	            initialValues.put("GalleryExpiresOn", galleryInfo.getGalleryExpiresOn());
	            initialValues.put("GalleryTitle", galleryInfo.getGalleryTitle());
	            initialValues.put("UpdateNumber", galleryInfo.getUpdateNumber());
	            initialValues.put("ServerID", galleryInfo.getServerID());
	            initialValues.put("ImageName", galleryInfo.getImageName());
	            initialValues.put("ClassID", galleryInfo.getClassID());
	            
	            db.insert("Gallery", null, initialValues);
	    } catch (Exception e) {
	            throw e;
	    }
	    return true;
	}


}
