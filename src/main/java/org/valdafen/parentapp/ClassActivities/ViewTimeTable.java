/*
 * Looks up the student's current class in the local database and then requests that class's
 * time-table from a SOAP service. The student id comes from the launching intent or from saved
 * state, and the class id falls back to "-1" when the lookup fails. The request carries the school
 * key, a fixed user id, the class id and the highest ServerID and UpdateNumber already stored for
 * 'Time-Table' gallery rows of that class, so only newer entries need to be sent back. The task
 * runs asynchronously with a ServiceCallback that is given the GalleryDao, and the status text
 * shows either the waiting message or an exception message. SaveBitmapTask writes a bitmap to a
 * file off the main thread and then shows the image at imagePath.
 */
package org.valdafen.parentapp.ClassActivities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.ortiz.touchview.TouchImageView;

import app.database.dao.AppDatabaseHelper;
import app.database.dao.GalleryDao;
import app.database.dao.ParentInfoDao;

import app.callbacks.ServiceCallback;
import app.parent.core.base.AppBaseActivity;
import app.parent.core.base.AppConfig;

import data.strings.store.AppStrings;

import app.network.tasks.SoapRequestTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.valdafen.parentapp.R;

public class ViewTimeTable extends AppBaseActivity {
    /**
     * Zoomable view that SaveBitmapTask.onPostExecute fills with the bitmap decoded from
     * imagePath.
     */
    public TouchImageView timeTableImage;
    /**
     * Path that onPostExecute decodes into timeTableImage.
     */
    public String imagePath;
    public TextView statusView;
    /**
     * Comes from the "StudentId" extra or from saved state, and is null when the activity is
     * started without extras. It is the only value written in onSaveInstanceState.
     */
    public String studentId;
    /**
     * Holds "-1" whenever the StudentInfo lookup fails or its CurrentClassID column is NULL. It is
     * sent as the Classid parameter and filters both Gallery queries.
     */
    public String classId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_time_table);
        super.onCreate(savedInstanceState);
        // On a first launch the ids come from the intent extras; after recreation they come from
        // the bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                studentId= null;
            } else {
                String SchoolKey = extras.getString("SchoolKey");
                studentId = extras.getString("StudentId");
            }
        } else {
            String schoolKey = (String) savedInstanceState.getSerializable("SchoolKey");
            studentId = (String) savedInstanceState.getSerializable("StudentId");
        }

        AppDatabaseHelper appDatabaseHelper=new AppDatabaseHelper(this);
        SQLiteDatabase dbR = null;
        Cursor cursorTables = null;

        try
        {
            dbR = appDatabaseHelper.getReadableDatabase();
            String Query = "select CurrentClassID  from StudentInfo where ID = ?   ;";
            // String.valueOf turns a null studentId into the text "null", so no row matches and
            // the catch below sets classId to "-1".
            cursorTables = dbR.rawQuery(Query, new String[]{String.valueOf(studentId)});
            // When no row matches, moveToFirst returns false and the next getString throws, which
            // the catch turns into "-1".
            cursorTables.moveToFirst();
            classId=cursorTables.getString(cursorTables.getColumnIndex("CurrentClassID"));
            cursorTables.close();
            // A matching row whose CurrentClassID is NULL also ends up as "-1".
            if(classId==null)
                classId="-1";
        }
        catch (Exception ee)
        {
            // Any failure in the lookup leaves classId at "-1" and closes the cursor if it was
            // opened.
            classId="-1";
            if (cursorTables != null)
                cursorTables.close();
        }

        statusView =findViewById(R.id.textViewStatus);
        // This text stays visible until an exception message or a save error replaces it.
        statusView.setText("Please wait.... Downloading Time-Table");
        timeTableImage=findViewById(R.id.imageViewUpload);
        try {
            AppStrings.getString(0);
            // Indexes 1, 7 and 2 are joined in that order into the request address, and index 51
            // becomes the request action. The results of the other lookups are not stored.
            String addressPrefix = AppStrings.getString(1);
            String addressSuffix = AppStrings.getString(2);
            AppStrings.getString(3);
            AppStrings.getString(4);
            AppStrings.getString(5);
            AppStrings.getString(6);
            String addressMiddle = AppStrings.getString(7);
            AppStrings.getString(8);
            AppStrings.getString(9);
            AppStrings.getString(10);
            AppStrings.getString(11);
            AppStrings.getString(12);
            AppStrings.getString(13);
            AppStrings.getString(14);
            AppStrings.getString(15);
            AppStrings.getString(16);
            AppStrings.getString(17);
            AppStrings.getString(18);
            AppStrings.getString(19);
            AppStrings.getString(20);
            AppStrings.getString(21);
            AppStrings.getString(22);
            AppStrings.getString(23);
            AppStrings.getString(24);
            AppStrings.getString(25);
            AppStrings.getString(26);
            AppStrings.getString(27);
            AppStrings.getString(28);
            AppStrings.getString(29);
            AppStrings.getString(30);
            AppStrings.getString(31);
            AppStrings.getString(32);
            AppStrings.getString(33);
            AppStrings.getString(34);
            AppStrings.getString(35);
            AppStrings.getString(36);
            AppStrings.getString(37);
            AppStrings.getString(38);
            AppStrings.getString(39);
            AppStrings.getString(40);
            AppStrings.getString(41);
            AppStrings.getString(42);
            AppStrings.getString(43);
            AppStrings.getString(44);
            AppStrings.getString(45);
            AppStrings.getString(46);
            AppStrings.getString(47);
            AppStrings.getString(48);
            AppStrings.getString(49);
            AppStrings.getString(50);
            String requestAction = AppStrings.getString(51);

            // The school key is sent as the first request parameter, so it is loaded from the parent
            // info when still empty.
            if(AppConfig.schoolKey.length()==0)
            {
                ParentInfoDao daoObject=new ParentInfoDao(this);
                daoObject.loadSchoolKey();
            }

            // The GalleryDao supplies the readable database for both Max queries below and is then
            // handed to the ServiceCallback.
            GalleryDao daoObject=new GalleryDao(this);
            if(AppConfig.schoolKey.length()==0)
            {
                ParentInfoDao parentInfoDao=new ParentInfoDao(this);
                parentInfoDao.loadSchoolKey();
            }
            // Parameters are added in this order: schoolID, userid, Classid, lastID, lastUpdateID.
            ArrayList<org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters> PropertyList =new ArrayList<org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters>();

            PropertyList.add(new org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters("schoolID", AppConfig.schoolKey));
            PropertyList.add(new org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters("userid", "0"));
            PropertyList.add(new org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters("Classid", classId));

            // Max over no matching rows still returns one row whose value is NULL. getString then
            // gives null and lastID becomes "-1", which tells the service that no time-table has
            // been stored yet.
            String lastID = "-1";
            SQLiteDatabase dbR1 = null;
            Cursor cursor = null;
            try
            {
                dbR1 = daoObject.getReadableDatabase();
                // classId is joined into the SQL text. With the "-1" fallback, this matches only
                // rows stored with ClassID -1.
                String Query = "select Max(ServerID)  from Gallery where GalleryTitle='Time-Table' and ClassID=" + this.classId;
                cursor = dbR1.rawQuery(Query, null);
                cursor.moveToFirst();
                lastID = cursor.getString(0);
                if (lastID == null)
                    lastID = "-1";
                cursor.close();
            }
            catch (Exception e)
            {
                // The rethrown error reaches the outer catch, which shows its message and never
                // sends the request.
                throw e;
            }

            PropertyList.add(new org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters("lastID", lastID));

            // Same Max lookup as lastID, but over UpdateNumber. For example, stored rows with
            // UpdateNumber 3 and 5 give "5", and no rows give "-1".
            String lastUpdateID = "-1";
            dbR1 = null;
            cursor = null;
            try
            {
                dbR1 = daoObject.getReadableDatabase();
                String Query = "select Max(UpdateNumber)  from Gallery where GalleryTitle='Time-Table' and ClassID=" + this.classId;
                cursor = dbR1.rawQuery(Query, null);
                cursor.moveToFirst();
                lastUpdateID = cursor.getString(0);
                if (lastUpdateID == null) {
                    lastUpdateID = "-1";
                }
                cursor.close();
            } catch (Exception e) {
                throw e;
            }
            PropertyList.add(new org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters("lastUpdateID", lastUpdateID));


            // The address is built as prefix, then middle, then suffix, which is not the order in
            // which the parts were read.
            String requestAddress = addressPrefix + addressMiddle + addressSuffix;
            SoapRequestTask soapRequestTask = new SoapRequestTask(this, PropertyList, requestAddress, requestAction);

            ServiceCallback listener = new ServiceCallback(this, daoObject);
            // The listener is assigned before execute, so it is already in place when the task
            // reports back.
            soapRequestTask.listener = listener;
            soapRequestTask.execute("Fully");

        }catch (Exception ex)
        {
            // Any error while building the request, including a rethrown query error, replaces the
            // waiting text with the exception message.
            statusView.setText(ex.getMessage());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only studentId is saved, and onCreate reads it back into studentId when the activity is
        // recreated.
        outState.putSerializable("StudentId", studentId);
    }
    /**
     * Compresses a bitmap to JPEG in the background and writes it to a file. It returns null on
     * success or the exception message on failure, and then, on the main thread, loads imagePath
     * into timeTableImage.
     */
    public class SaveBitmapTask extends AsyncTask<Void,Void,String> {

        public Bitmap bitmap;
        public File file;
        public SaveBitmapTask(Bitmap bitmap, Context context, File file) {
            this.bitmap = bitmap;
            this.file = file;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                // The whole JPEG at quality 100 is buffered in memory before writing. A bitmap
                // that did not decode is null here, and throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                // A failure is returned as its message, so onPostExecute still runs and shows it.
                // decodeFile returns null for a missing or unreadable file, and the view is then
                // set to null.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(bytes.toByteArray());
                    fos.flush();
                }

            } catch (Exception e) {
                return e.getMessage();
            }
            // A null result means the write succeeded, so onPostExecute leaves the status text as
            // it is.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            timeTableImage.setImageBitmap(bmp);
            // Only a failure message replaces the status text; the image view is updated in both
            // cases.
            if (s != null)
                statusView.setText(s);
        }
    }


  }
