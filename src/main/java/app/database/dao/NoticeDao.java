/*
 * Moves notices between NoticeInfo records and the NoticeBoard table. saveNotices maps each record
 * onto NoticeBoard columns and appends it, and getNotices reads every row back into
 * NoticeBoardInfo objects, most recently inserted first. The two sides use different names for the
 * same data: NoticeHeader is read into NoticeTitle, and Standard carries the class id. The server
 * id is stored in ServerID, while NoticeID is the local key.
 */
package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.NoticeBoardInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.NoticeInfo;

public class NoticeDao extends BaseDatabaseHelper {

	public NoticeDao(Context context) {
		super(context);
	}
	
	public List<NoticeBoardInfo> getNotices(){
		try{
			List<NoticeBoardInfo> noticeBoardList = new ArrayList<NoticeBoardInfo>();
			
			SQLiteDatabase db= getReadableDatabase();
			// No filter is applied, so expired notices are returned too; NoticeExpiresOn is only
			// copied out for the caller to check.
			Cursor cursor=	db.rawQuery("select * from NoticeBoard  order by NoticeID desc;", null);
				        		
	    	if(cursor.getCount()==0){
	    		cursor.close();
	    		return noticeBoardList;
	    	}
	    	
	    	cursor.moveToFirst();
			while(cursor.isAfterLast()== false){
				NoticeBoardInfo info = new NoticeBoardInfo();
				// NoticeID is the local autoincrement key, not the server id. Standard is an
				// INTEGER column read back as text, so 7 becomes "7".
				info.id = cursor.getString(cursor.getColumnIndex("NoticeID"));
				info.NoticeTitle = cursor.getString(cursor.getColumnIndex("NoticeHeader"));
				info.NoticeSubTitle = cursor.getString(cursor.getColumnIndex("NoticeSubTitle"));
				info.NoticeDescription = cursor.getString(cursor.getColumnIndex("NoticeDescription"));
				info.ForAll = cursor.getString(cursor.getColumnIndex("ForAll"));
				info.Standard = cursor.getString(cursor.getColumnIndex("Standard"));
				info.Section = cursor.getString(cursor.getColumnIndex("Section"));
				info.NoticeExpiresOn = cursor.getString(cursor.getColumnIndex("NoticeExpiresOn"));
				info.RollNumbers = cursor.getString(cursor.getColumnIndex("RollNumbers"));
				
				noticeBoardList.add(info);
				cursor.moveToNext();
			}
			cursor.close();

			return noticeBoardList;
		}
		catch(Exception ex){
			throw ex;
		}
	}
	
	/**
	 * ForAll and RollNumbers both receive getStudentRolls. Section is never written, so rows saved
	 * here come back from getNotices with a NULL Section. ImageName, UpdateNumber and ServerID are
	 * stored but not read by getNotices.
	 */
	public void saveNotices(NoticeInfo[] noticeInfo){
		SQLiteDatabase db = getWritableDatabase();
		
		for(int i=0; i< noticeInfo.length; i++){
			ContentValues initialValues = new ContentValues();
			
			NoticeInfo notice = noticeInfo[i];
			
			initialValues.put("NoticeDescription", notice.getNotice());
			initialValues.put("ForAll", notice.getStudentRolls());
			initialValues.put("Standard", notice.getClassid());
			initialValues.put("NoticeExpiresOn", notice.getShowUpTo());
			initialValues.put("NoticeHeader", notice.getNoticeHeader());
			initialValues.put("RollNumbers", notice.getStudentRolls());
			initialValues.put("NoticeSubTitle", notice.getNoticeSubTitle());
			initialValues.put("ImageName", notice.getThumbNailImage());
			initialValues.put("UpdateNumber", notice.getUpdateNumber());
			initialValues.put("ServerID", notice.getID());
			
			try{
				db.insert("NoticeBoard", null, initialValues);
			}
			catch(Exception e){
				throw e;
			}finally{
				
			}
		}
	}

}
