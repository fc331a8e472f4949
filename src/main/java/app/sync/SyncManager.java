/*
 * Pulls changes from a remote SOAP service into the local database, one table at a time. Each sync
 * call builds the service address from AppStrings and loads AppConfig.schoolKey if it is still
 * empty. It then reads the highest ID and UpdateNumber stored locally and sends them as "id" and
 * "updateId" through a SoapRequestTask. A listener parses the reply with Gson into an array of
 * records, stores it through a DAO and shows a toast naming the table. The shared context field
 * opens the DAOs and shows the toasts, also for HolidayCallback, WeeklyOffCallback and
 * LoginCallback.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.parent.core.base.AppConfig;
import app.database.dao.ClassSectionInfoDao;
import app.database.dao.ExamInfoDao;
import app.database.dao.HolidayWeeklyOffDao;
import app.database.dao.ParentInfoDao;
import app.database.dao.ParentInfoTable;
import app.database.dao.SubjectInfoTable;
import common.support.base.helpers.AppHelpers;
import app.network.tasks.SoapRequestTask;
import data.strings.store.AppStrings;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ClassesAndSectionsInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ExamInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ParentInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.SubjectInfo;

/**
 * Gets the data from the server and saves it to the local database.
 */
public class SyncManager {

    /**
     * The callback classes read this through their sync field to show toasts, so it has to stay
     * valid for as long as a request may still reply.
     */
    public Context context;

    /**
     * Only the context is kept, so each sync call can be made on a fresh instance.
     */
    public SyncManager(Context context) {
        this.context = context;
    }


    /**
     * syncs the exam info updates or inserts the records fetched from the server.
     *
     */
    public void syncExams() {
        try {
            // Declared final so that the anonymous listener below can still use it after this
            // method has returned.
            final ExamInfoDao examInfoDao = new ExamInfoDao(context);

            // only some of the strings are used by this request
            AppStrings.get(0);
            String urlStart = AppStrings.get(1);
            String urlEnd = AppStrings.get(2);
            AppStrings.get(3);
            AppStrings.get(4);
            String urlMiddle = AppStrings.get(5);
            AppStrings.get(6);
            AppStrings.get(7);
            AppStrings.get(8);
            AppStrings.get(9);
            AppStrings.get(10);
            AppStrings.get(11);
            AppStrings.get(12);
            AppStrings.get(13);
            AppStrings.get(14);
            AppStrings.get(15);
            AppStrings.get(16);
            AppStrings.get(17);
            String methodName = AppStrings.get(18);
            AppStrings.get(19);
            AppStrings.get(20);
            AppStrings.get(21);
            AppStrings.get(22);
            AppStrings.get(23);
            AppStrings.get(24);
            AppStrings.get(25);
            AppStrings.get(26);
            AppStrings.get(27);
            AppStrings.get(28);
            AppStrings.get(29);
            AppStrings.get(30);
            AppStrings.get(31);
            AppStrings.get(32);
            AppStrings.get(33);
            AppStrings.get(34);
            AppStrings.get(35);
            AppStrings.get(36);
            AppStrings.get(37);
            AppStrings.get(38);
            AppStrings.get(39);
            AppStrings.get(40);
            AppStrings.get(41);
            AppStrings.get(42);
            AppStrings.get(43);
            AppStrings.get(44);
            AppStrings.get(45);
            AppStrings.get(46);
            AppStrings.get(47);
            AppStrings.get(48);
            AppStrings.get(49);
            AppStrings.get(50);
            AppStrings.get(51);
            // The service URL is pieces 1, 5 and 2 joined in that order; only the method name
            // differs per request: 18 for exams, 12 for classes, 13 for subjects, 14 for holidays,
            // 15 for weekly offs, 16 for login.
            String strServiceUrl = urlStart + urlMiddle + urlEnd;

            // Loads AppConfig.schoolKey from the stored parent data when it is still empty.
            if (AppConfig.schoolKey.length() == 0)
                new ParentInfoDao(context).loadSchoolKey();

            // Holds name and value pairs as ServiceParameters; the names "id" and "updateId" are
            // the same in every table sync.
            final ArrayList<ServiceParameters> list = new ArrayList<>();

            String id = "";
            {
                // Max over the whole table always returns exactly one row, so moveToFirst lands on
                // it even when ExamInfo is empty; getString then gives null.
                SQLiteDatabase db = examInfoDao.getReadableDatabase();
                Cursor cur = db.rawQuery("select Max(ID)  from ExamInfo ", null);
                cur.moveToFirst();
                id = cur.getString(0);
                cur.close();
            }
            list.add(new ServiceParameters("id", id));

            String updateId = "";
            {
                SQLiteDatabase db = examInfoDao.getReadableDatabase();
                Cursor cur = db.rawQuery("select Max(UpdateNumber)  from ExamInfo ", null);
                cur.moveToFirst();
                updateId = cur.getString(0);
                // Only this method turns a missing maximum into "0": with no exams stored,
                // updateId goes out as "0" while id keeps the null from the query.
                if (updateId == null) updateId = "0";
                cur.close();
            }
            list.add(new ServiceParameters("updateId", updateId));

            SoapRequestTask task = new SoapRequestTask(context, list, strServiceUrl, methodName);
            task.execute("");
            task.listener = new SoapRequestTask.ResultListener() {
                public void onResult(String result) {
                    // parse the result and save it to the database
                    Gson theJsonMapper = new Gson();
                    try {
                        // If fromJson or saveExams throws, nothing is stored, a toast ending in " :
                        // Exams" is shown and the error is not rethrown.
                        ExamInfo[] theExamInfo = theJsonMapper.fromJson(result, ExamInfo[].class);
                        // Stores the records through the examInfoDao captured from the enclosing
                        // method.
                        examInfoDao.saveExams(theExamInfo);
                        // Shown only after saveExams returns, so it confirms that the records were
                        // written.
                        Toast.makeText(context, "Processed : Exams", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(context, ex.getMessage() + " : Exams", Toast.LENGTH_SHORT).show();
                    }
                }
            };
        } catch (Exception ex) {
            // Catches failures while the request is being prepared, such as a database error in
            // the Max queries. Exceptions inside the listener are caught by the listener's own try
            // instead.
            AppHelpers.showError(ex, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * syncs the classes info updates or inserts the records fetched from the server.
     *
     */
    public void syncClasses() {
        try {
            // Used only for the two Max queries; the listener stores the records through a new
            // ClassSectionInfoDao of its own.
            final ClassSectionInfoDao dao = new ClassSectionInfoDao(context);

            // only some of the strings are used by this request
            AppStrings.get(0);
            String urlStart = AppStrings.get(1);
            String urlEnd = AppStrings.get(2);
            AppStrings.get(3);
            AppStrings.get(4);
            String urlMiddle = AppStrings.get(5);
            AppStrings.get(6);
            AppStrings.get(7);
            AppStrings.get(8);
            AppStrings.get(9);
            AppStrings.get(10);
            AppStrings.get(11);
            String methodName = AppStrings.get(12);
            AppStrings.get(13);
            AppStrings.get(14);
            AppStrings.get(15);
            AppStrings.get(16);
            AppStrings.get(17);
            AppStrings.get(18);
            AppStrings.get(19);
            AppStrings.get(20);
            AppStrings.get(21);
            AppStrings.get(22);
            AppStrings.get(23);
            AppStrings.get(24);
            AppStrings.get(25);
            AppStrings.get(26);
            AppStrings.get(27);
            AppStrings.get(28);
            AppStrings.get(29);
            AppStrings.get(30);
            AppStrings.get(31);
            AppStrings.get(32);
            AppStrings.get(33);
            AppStrings.get(34);
            AppStrings.get(35);
            AppStrings.get(36);
            AppStrings.get(37);
            AppStrings.get(38);
            AppStrings.get(39);
            AppStrings.get(40);
            AppStrings.get(41);
            AppStrings.get(42);
            AppStrings.get(43);
            AppStrings.get(44);
            AppStrings.get(45);
            AppStrings.get(46);
            AppStrings.get(47);
            AppStrings.get(48);
            AppStrings.get(49);
            AppStrings.get(50);
            AppStrings.get(51);
            // Built from the same three pieces as in the other sync methods, so changing one piece
            // changes every request.
            String strServiceUrl = urlStart + urlMiddle + urlEnd;

            if (AppConfig.schoolKey.length() == 0)
                new ParentInfoDao(context).loadSchoolKey();

            final ArrayList<ServiceParameters> list = new ArrayList<>();

            String id = "";
            {
                SQLiteDatabase db = dao.getReadableDatabase();
                Cursor cur = db.rawQuery("select Max(ID)  from ClassSectionInfo ", null);
                cur.moveToFirst();
                // On an empty ClassSectionInfo table, both id and updateId come back null from the
                // single Max row. Unlike in syncExams, updateId is not replaced by "0".
                id = cur.getString(0);
                cur.close();
            }
            list.add(new ServiceParameters("id", id));

            String updateId = "";
            {
                SQLiteDatabase db = dao.getReadableDatabase();
                Cursor cur = db.rawQuery("select Max(UpdateNumber)  from ClassSectionInfo ", null);
                cur.moveToFirst();
                updateId = cur.getString(0);
                cur.close();
            }
            list.add(new ServiceParameters("updateId", updateId));

            SoapRequestTask task = new SoapRequestTask(context, list, strServiceUrl, methodName);
            task.execute("Capital");
            task.listener = new SoapRequestTask.ResultListener() {
                public void onResult(String result) {
                    // parse the result and save it to the database
                    Gson theJsonMapper = new Gson();
                    try {
                        // The reply must be a JSON array of ClassesAndSectionsInfo objects. Any
                        // parse or save error becomes a toast ending in " : Classes" and goes no
                        // further.
                        ClassesAndSectionsInfo[] theClassesAndSectionsInfo = theJsonMapper.fromJson(result, ClassesAndSectionsInfo[].class);
                        new ClassSectionInfoDao(context).saveClassSections(theClassesAndSectionsInfo);
                        Toast.makeText(context, "Processed : Classes", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(context, ex.getMessage() + " : Classes", Toast.LENGTH_SHORT).show();
                    }
                }
            };
        } catch (Exception ex) {
            // As in syncExams, only errors raised before the request is started reach this point.
            AppHelpers.showError(ex, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * syncs the subject info updates or inserts the records fetched from the server.
     *
     */
    public void syncSubjects() {
        try {
            // Used for the Max queries only; the listener writes through a fresh SubjectInfoTable,
            // whose saveSubjects replaces rows by ID.
            final SubjectInfoTable dao = new SubjectInfoTable(context);

            // only some of the strings are used by this request
            AppStrings.get(0);
            String urlStart = AppStrings.get(1);
            String urlEnd = AppStrings.get(2);
            AppStrings.get(3);
            AppStrings.get(4);
            String urlMiddle = AppStrings.get(5);
            AppStrings.get(6);
            AppStrings.get(7);
            AppStrings.get(8);
            AppStrings.get(9);
            AppStrings.get(10);
            AppStrings.get(11);
            AppStrings.get(12);
            String methodName = AppStrings.get(13);
            AppStrings.get(14);
            AppStrings.get(15);
            AppStrings.get(16);
            AppStrings.get(17);
            AppStrings.get(18);
            AppStrings.get(19);
            AppStrings.get(20);
            AppStrings.get(21);
            AppStrings.get(22);
            AppStrings.get(23);
            AppStrings.get(24);
            AppStrings.get(25);
            AppStrings.get(26);
            AppStrings.get(27);
            AppStrings.get(28);
            AppStrings.get(29);
            AppStrings.get(30);
            AppStrings.get(31);
            AppStrings.get(32);
            AppStrings.get(33);
            AppStrings.get(34);
            AppStrings.get(35);
            AppStrings.get(36);
            AppStrings.get(37);
            AppStrings.get(38);
            AppStrings.get(39);
            AppStrings.get(40);
            AppStrings.get(41);
            AppStrings.get(42);
            AppStrings.get(43);
            AppStrings.get(44);
            AppStrings.get(45);
            AppStrings.get(46);
            AppStrings.get(47);
            AppStrings.get(48);
            AppStrings.get(49);
            AppStrings.get(50);
            AppStrings.get(51);
            String strServiceUrl = urlStart + urlMiddle + urlEnd;

            if (AppConfig.schoolKey.length() == 0)
                new ParentInfoDao(context).loadSchoolKey();

            final ArrayList<ServiceParameters> list = new ArrayList<>();

            String id = "";
            {
                SQLiteDatabase db = dao.getReadableDatabase();
                Cursor cur = db.rawQuery("select Max(ID)  from SubjectInfo ", null);
                cur.moveToFirst();
                id = cur.getString(0);
                cur.close();
            }
            list.add(new ServiceParameters("id", id));

            String updateId = "";
            {
                SQLiteDatabase db = dao.getReadableDatabase();
                // updateId stays null when the table is empty, as in syncClasses.
                Cursor cur = db.rawQuery("select Max(UpdateNumber)  from SubjectInfo ", null);
                cur.moveToFirst();
                updateId = cur.getString(0);
                cur.close();
            }
            list.add(new ServiceParameters("updateId", updateId));

            SoapRequestTask task = new SoapRequestTask(context, list, strServiceUrl, methodName);
            task.execute("Capital");
            task.listener = new SoapRequestTask.ResultListener() {
                public void onResult(String result) {
                    // parse the result and save it to the database
                    Gson theJsonMapper = new Gson();
                    try {
                        // If the reply parses to null, saveSubjects throws when it reads the
                        // array's length. That exception lands in the catch below, which shows a
                        // toast ending in " : Subject".
                        SubjectInfo[] theSubjectInfo = theJsonMapper.fromJson(result, SubjectInfo[].class);
                        new SubjectInfoTable(context).saveSubjects(theSubjectInfo);
                        Toast.makeText(context, "Processed : Subject", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(context, ex.getMessage() + " : Subject", Toast.LENGTH_SHORT).show();
                    }
                }
            };
        } catch (Exception ex) {
            AppHelpers.showError(ex, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * syncs the holidays, updates or inserts the records fetched from the server.
     *
     */
    public void syncHolidays() {
        // Holidays and weekly offs share one DAO type and differ only in table name, method name
        // and callback.
        HolidayWeeklyOffDao dao = new HolidayWeeklyOffDao(context);
        // The method name is AppStrings.get(14); the callback keeps the DAO so it can store the
        // parsed HolidayInfo array.
        syncTable(dao, "Holidays", AppStrings.get(14), new HolidayCallback(this, dao));
    }

    /**
     * syncs the weekly offs; the fetched set replaces the stored one.
     *
     */
    public void syncWeeklyOffs() {
        HolidayWeeklyOffDao dao = new HolidayWeeklyOffDao(context);
        // Uses the table WeeklyOff and the method AppStrings.get(15); WeeklyOffCallback stores the
        // parsed WeeklyOffInfo array through saveWeeklyOffs.
        syncTable(dao, "WeeklyOff", AppStrings.get(15), new WeeklyOffCallback(this, dao));
    }

    /**
     * Sends the table's highest ID and UpdateNumber as "id" and "updateId", like the syncs above,
     * and hands the reply to listener.
     */
    public void syncTable(HolidayWeeklyOffDao dao, String table, String methodName, SoapRequestTask.ResultListener listener) {
        try {
            // Uses the same URL pieces as the other sync methods, joined in the same order.
            String strServiceUrl = AppStrings.get(1) + AppStrings.get(5) + AppStrings.get(2);

            if (AppConfig.schoolKey.length() == 0)
                new ParentInfoDao(context).loadSchoolKey();

            ArrayList<ServiceParameters> list = new ArrayList<>();
            SQLiteDatabase db = dao.getReadableDatabase();
            // One query reads both maxima. The table name is concatenated into the SQL, so callers
            // pass fixed table names such as "Holidays" or "WeeklyOff".
            Cursor cur = db.rawQuery("select Max(ID), Max(UpdateNumber)  from " + table, null);
            cur.moveToFirst();
            // Neither value gets a default, so on an empty table both parameters carry null.
            list.add(new ServiceParameters("id", cur.getString(0)));
            list.add(new ServiceParameters("updateId", cur.getString(1)));
            cur.close();

            SoapRequestTask task = new SoapRequestTask(context, list, strServiceUrl, methodName);
            // The listener is attached before execute is called, so it is already in place when
            // the request starts.
            task.listener = listener;
            task.execute("Capital");
        } catch (Exception ex) {
            // Only failures up to the start of the task are reported here; errors while handling
            // the reply stay inside the callback.
            AppHelpers.showError(ex, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * reports the stored parent's login to the server, sending its mobile number.
     *
     */
    public void login() {
        try {
            String strServiceUrl = AppStrings.get(1) + AppStrings.get(5) + AppStrings.get(2);
            String methodName = AppStrings.get(16);

            if (AppConfig.schoolKey.length() == 0)
                new ParentInfoDao(context).loadSchoolKey();

            // getParentInfo needs the school key loaded just above. If no ParentInfo row has that
            // key, it returns a fresh ParentInfo, and the mobile number sent is whatever that
            // object holds by default.
            ParentInfo parentInfo = new ParentInfoTable(context).getParentInfo(AppConfig.schoolKey);

            ArrayList<ServiceParameters> list = new ArrayList<>();
            // The mobile number is the only parameter; unlike the table syncs, this request sends
            // no id or updateId.
            list.add(new ServiceParameters("mobileNo", parentInfo.mobileno));

            SoapRequestTask task = new SoapRequestTask(context, list, strServiceUrl, methodName);
            // LoginCallback only shows a toast, so nothing from the reply is stored.
            task.listener = new LoginCallback(this);
            task.execute("Capital");
        } catch (Exception ex) {
            // Errors such as a failed parent lookup, which getParentInfo rethrows, end here as an
            // error message.
            AppHelpers.showError(ex, context, Toast.LENGTH_SHORT);
        }
    }

}
