package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's one database, ParentApp.db. A new database gets every table of
 * SchoolDatabaseCreator.
 */
public class BaseDatabaseHelper extends SQLiteOpenHelper {

    public Context context;

    public BaseDatabaseHelper(Context context) {
        super(context, "ParentApp.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new SchoolDatabaseCreator(context).createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
