package app.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import common.support.base.helpers.AppHelpers;
import app.database.BaseDatabaseHelper;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.HomeWorkInfo;

public class HomeWorkDao extends BaseDatabaseHelper {

	public HomeWorkDao(Context context) {
		super(context);
	}

	/**
	 * Expects date as day/month/year and rewrites it to match the stored text exactly. For
	 * "05/03/2024" the query value is "2024-", then convertMonth("03"), then "-05T00:00:00", all
	 * uppercased. Input without three parts falls back to the raw value. A null date throws from
	 * that fallback. className and sectionName are matched against the ClassName and SectionName text.
	 */
	public List<HomeWorkInfo> getHomeWork(String className, String date,
			String sectionName) {
		SQLiteDatabase db = getReadableDatabase();

		String query = "select " + " SubjectName,"
				+ " HomeWorkDescription from HomeWorkInfo where "
				+ "HomeWorkDate = ?  and ClassName=? and SectionName=?";

		// Convert the day/month/year input; fall back to the raw value
		String dateStr = "";
		AppHelpers appHelpers = new AppHelpers();
		try {
			String[] dateSplit = date.split("/");
			dateStr = dateSplit[2] + "-"
					+ appHelpers.convertMonth(dateSplit[1]) + "-"
					+ dateSplit[0];
			dateStr = dateStr.toUpperCase();
		} catch (Exception e) {
			dateStr = date.toUpperCase();
		}

		List<HomeWorkInfo> homeWorks = new ArrayList<HomeWorkInfo>();

		Cursor cursor = db.rawQuery(query, new String[] {
				dateStr + "T00:00:00", String.valueOf(className),
				String.valueOf(sectionName) });
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			HomeWorkInfo info = new HomeWorkInfo();
			info.setSubjectName(cursor.getString(0));
			info.setHomeWorkDescription(cursor.getString(1));
			homeWorks.add(info);
			cursor.moveToNext();
		}
		cursor.close();

		return homeWorks;
	}

	/**
	 * Always appends. Saving the same homework again adds a second row rather than replacing it.
	 */
	public void saveHomeWork(HomeWorkInfo[] homeWorkInfo) {

		SQLiteDatabase db = getWritableDatabase();

		for (int i = 0; i < homeWorkInfo.length; i++) {
			ContentValues initialValues = new ContentValues();

			HomeWorkInfo homeWork = homeWorkInfo[i];

			initialValues.put("HomeWorkDate", homeWork.getHomeWorkDate());
			initialValues.put("ClassName", homeWork.getClassName());
			initialValues.put("SectionName", homeWork.getSectionName());
			initialValues.put("HomeWorkDescription",
					homeWork.getHomeWorkDescription());
			initialValues.put("SubjectName", homeWork.getSubjectName());
			initialValues.put("ID", homeWork.getID());
			initialValues.put("UpdateNumber", homeWork.getUpdateNumber());

			try {
				db.insert("HomeWorkInfo", null, initialValues);
			} catch (Exception e) {
				throw e;
			}
		}
	}
}
