/*
 * Subclasses BaseDatabaseHelper with only a constructor, adding no queries.
 */
package app.database.dao;

import android.content.Context;

import app.database.BaseDatabaseHelper;

public class ExamTable extends BaseDatabaseHelper {

    public ExamTable(Context context) {
        super(context);

    }

}
