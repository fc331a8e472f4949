package app.callbacks;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import app.database.dao.GalleryDao;
import app.network.tasks.SoapRequestTask;

import com.google.gson.Gson;

import java.io.File;

import org.valdafen.parentapp.ClassActivities.ViewTimeTable;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.GalleryInfo;

/**
 * Takes the time-table reply of ViewTimeTable: stores each row and writes its image into the
 * time-table folder. An empty reply shows the newest stored time-table of the class.
 */
public class ServiceCallback implements SoapRequestTask.ResultListener {

    public final ViewTimeTable timeTable;
    public final GalleryDao dao;

    public ServiceCallback(ViewTimeTable timeTable, GalleryDao dao) {
        this.timeTable = timeTable;
        this.dao = dao;
    }

    @Override
    public void onResult(String result) {
        // parse the result and save it to the database
        Gson theJsonMapper = new Gson();
        try {
            GalleryInfo[] theGalleryInfo = theJsonMapper.fromJson(result, GalleryInfo[].class);
            File folder = new File(Environment.getExternalStorageDirectory(), "/MySchool/Parent/TimeTable");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // A null parse result is handled like an empty array, as ViewGallary does.
            if (theGalleryInfo == null || theGalleryInfo.length == 0) {
                // Nothing new: show the stored time-table of the class with the highest ServerID.
                Cursor cursor = dao.getReadableDatabase().rawQuery(
                        "select ImageName from Gallery where GalleryTitle=? and ClassID=? order by ServerID desc",
                        new String[]{"Time-Table", timeTable.classId});
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    timeTable.statusView.setText("No Time-Table Found.");
                    return;
                }
                timeTable.imagePath = new File(folder, cursor.getString(0) + ".png").getPath();
                cursor.close();
                timeTable.timeTableImage.setImageBitmap(BitmapFactory.decodeFile(timeTable.imagePath));
                timeTable.statusView.setText("Time-Table Loaded.");
                return;
            }
            for (int i = 0; i < theGalleryInfo.length; i++) {
                dao.saveGalleryItem(theGalleryInfo[i]);
                byte[] imageBytes = Base64.decode(theGalleryInfo[i].getImageData(), Base64.DEFAULT);
                Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                File file = new File(folder, theGalleryInfo[i].getImageName() + ".png");
                // The task shows imagePath once written, so it is set before the task starts.
                timeTable.imagePath = file.getPath();
                timeTable.new SaveBitmapTask(decodedImage, timeTable, file).execute();
            }
            timeTable.statusView.setText("Time-Table Downloaded.");
        } catch (Exception ex) {
            timeTable.statusView.setText(ex.getMessage());
        }
    }
}
