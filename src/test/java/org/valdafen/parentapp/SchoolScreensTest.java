/*
 * Robolectric tests of the homework, gallery and notice screens, which fetch replies through the
 * SchoolService or SoapRequestTask and store rows through BaseDatabaseHelper. The homework test
 * starts the service, seeds a student and a class section by SQL, picks a date and checks that a
 * second sync adds no rows. The gallery and notice tests hand a JSON reply straight to the
 * screens' listeners, then check the stored rows, the listed texts, the written image files and
 * the screens opened by taps. AppConfig.schoolKey is shared static state set before each screen is
 * built, and the texts helper flattens every TextView under a view for comparison.
 */
package org.valdafen.parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.tempuri.SchoolService;
import org.valdafen.parentapp.ClassActivities.ViewHomework;
import org.valdafen.parentapp.SchoolActivities.ViewGallary;
import org.valdafen.parentapp.SchoolActivities.ViewImage;
import org.valdafen.parentapp.SchoolActivities.ViewNoticeDescription;
import org.valdafen.parentapp.SchoolActivities.ViewNotices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.database.BaseDatabaseHelper;
import app.database.dao.HomeWorkDao;
import app.network.tasks.SoapRequestTask;
import app.parent.core.base.AppConfig;
import app.school.listeners.NoticeResultListener;

@RunWith(RobolectricTestRunner.class)
public class SchoolScreensTest {

    /**
     * The Robolectric application, used as the Context for database helpers and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeworkOfThePickedDateIsFetchedSavedAndListedOnce() throws Exception {
        SchoolService service = TestSupport.startService();
        try {
            // Static shared state, set before the screen is built and not reset by this test.
            AppConfig.schoolKey = "GRN4821";
            SQLiteDatabase db = new BaseDatabaseHelper(app).getWritableDatabase();
            // Student 101 is in class 1, and class 1 is section A of class V, the names the stored
            // homework rows are matched on.
            db.execSQL("insert into StudentInfo (ID, CurrentClassID) values (101, 1)");
            db.execSQL("insert into ClassSectionInfo (ID, ClassName, SectionName) values (1, 'V', 'A')");
            ViewHomework screen = Robolectric.buildActivity(ViewHomework.class,
                    new Intent(app, ViewHomework.class).putExtra("StudentId", "101")).setup().get();

            screen.findViewById(R.id.buttonDateHomework).performClick();
            // The latest dialog is the picker the click just opened.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2025, Calendar.JUNE, 2);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The picked date is written into the field in dd/MMM/yyyy form.
            assertEquals("02/Jun/2025", ((EditText) screen.findViewById(R.id.editTextHomeWork)).getText().toString());
            TestSupport.waitFor(() -> "Processed : Home Works".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(3, DatabaseUtils.queryNumEntries(db, "HomeWorkInfo")); // all of class 1
            // Three rows are stored but only two subject and text pairs are listed for the picked
            // date and class section; texts puts "|" after each TextView.
            String listed = "Mathematics|Exercise 3.1, questions 1 to 10|English|Read chapter 4 and write a summary|";
            assertEquals(listed, texts(screen.findViewById(R.id.recyclerHomework)));

            // a second sync asks only for rows above the stored ID and UpdateNumber
            ShadowToast.reset();
            screen.findViewById(R.id.buttonViewHomeWork).performClick();
            TestSupport.waitFor(() -> "Processed : Home Works".equals(ShadowToast.getTextOfLatestToast()));
            // Still three rows: the repeat sync adds nothing and the list is unchanged.
            assertEquals(3, DatabaseUtils.queryNumEntries(db, "HomeWorkInfo"));
            assertEquals(listed, texts(screen.findViewById(R.id.recyclerHomework)));
        } finally {
            service.stop();
        }
    }

    @Test
    public void homeworkDateIsRewrittenToTheStoredFormOrUsedAsGiven() {
        // One row whose date is stored as a year-month-day timestamp, for class V, section A.
        new BaseDatabaseHelper(app).getWritableDatabase().execSQL("insert into HomeWorkInfo"
                + " (ID, HomeWorkDate, ClassName, SectionName, SubjectName) values (1, '2024-03-05T00:00:00', 'V', 'A', 'Art')");
        HomeWorkDao dao = new HomeWorkDao(app);
        // A dd/MMM/yyyy date is rewritten to the stored form before matching, so the row is found.
        assertEquals("Art", dao.getHomeWork("V", "05/Mar/2024", "A").get(0).getSubjectName());
        // A date already in year-month-day form is used as given and matches the same row.
        assertEquals(1, dao.getHomeWork("V", "2024-03-05", "A").size());
    }

    @Test
    public void galleryReplyIsSavedShownAndOpensTheImage() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing or broken file decodes to null
        List<SoapRequestTask> asked = new ArrayList<>();
        // the executor receives the task's FutureTask, whose outer instance is the task
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            Object task = ReflectionHelpers.getField(r, "this$0");
            // Only SoapRequestTask instances are recorded; the image tasks pass through without
            // being counted.
            if (task instanceof SoapRequestTask) asked.add((SoapRequestTask) task);
            // Each task goes to the serial executor, so tasks run one at a time in queue order,
            // which the later wait relies on.
            AsyncTask.SERIAL_EXECUTOR.execute(r);
        });
        AppConfig.schoolKey = "GRN4821";
        ViewGallary screen = Robolectric.buildActivity(ViewGallary.class).setup().get();
        // its own request's hidden address brings the failure text: reported, and not asked again
        TestSupport.waitFor(() -> asked.get(0).getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(screen.statusText.getText().toString().endsWith(" @json:"));
        assertEquals(1, asked.size());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG encoded as Base64 without line breaks, so the image data decodes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String data = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // the listener downloadGallery gives its request (its hidden address brings no reply)
        Constructor<?> made = Class.forName(ViewGallary.class.getName() + "$1").getDeclaredConstructor(ViewGallary.class);
        // The constructor is not public, so access is opened before newInstance is called with the
        // screen as the outer instance.
        made.setAccessible(true);
        SoapRequestTask.ResultListener listener = (SoapRequestTask.ResultListener) made.newInstance(screen);
        // Two rows with the same valid PNG; the second row's ImageName climbs out of the folder
        // with "..".
        listener.onResult("[{\"ServerID\":7,\"GalleryTitle\":\"Annual Day\",\"ImageName\":\"annual\",\"ImageData\":\"" + data
                + "\",\"UpdateNumber\":1,\"ClassID\":1},{\"ServerID\":8,\"GalleryTitle\":\"Away\",\"ImageName\":\"../away\",\"ImageData\":\""
                + data + "\",\"UpdateNumber\":2,\"ClassID\":1}]");

        ViewGroup grid = screen.findViewById(R.id.imagegallery);
        // Images are expected in this external-storage folder, named after ImageName plus ".png".
        File folder = new File(Environment.getExternalStorageDirectory(), "MySchool/Parent/Gallery");
        // the rows raise the stored ids, so the next batch is asked for once: the image tasks
        // queued ahead of that request are done when it is
        TestSupport.waitFor(() -> asked.size() == 2 && asked.get(1).getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(2, asked.size());
        // Both rows are stored, including the one whose image is refused.
        assertEquals(2, DatabaseUtils.queryNumEntries(new BaseDatabaseHelper(app).getReadableDatabase(), "Gallery"));
        // a name leading out of the gallery folder keeps its row but writes no image
        assertFalse(new File(folder.getParentFile(), "away.png").exists());
        // The second JSON row is expected first in the grid.
        assertEquals("Away|Annual Day|", texts(grid));

        // The second child of the first grid row, the tile expected to hold the image of the first
        // JSON row, as the filepath extra checked below shows.
        View tile = ((ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).findViewById(R.id.img);
        assertNotNull(bitmapOf(tile));
        tile.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewImage.class.getName(), intent.getComponent().getClassName());
        // The tile passes the full path of its written file.
        assertEquals(new File(folder, "annual.png").getPath(), intent.getStringExtra("filepath"));
        ViewImage image = Robolectric.buildActivity(ViewImage.class, intent).setup().get();
        assertEquals("Annual Day", ((TextView) image.findViewById(R.id.textViewNoticeDescriptionFull)).getText().toString());
        // The image screen shows the row's title and decodes the file at that path.
        assertNotNull(bitmapOf(image.findViewById(R.id.imgFull)));

        // a row that raises no stored id is not asked for again, and its image that does not
        // decode is reported
        listener.onResult("[{\"ServerID\":6,\"GalleryTitle\":\"Broken\",\"ImageName\":\"broken\",\"ImageData\":\""
                + Base64.encodeToString("not an image".getBytes(), Base64.NO_WRAP) + "\",\"UpdateNumber\":1,\"ClassID\":1}]");
        TestSupport.waitFor(() -> screen.statusText.getText().toString().endsWith(" @376"));
        assertTrue(screen.statusText.getText().toString().endsWith(" @376"));
        // Still two requests: ServerID 6 is below the stored 8 and UpdateNumber 1 below the stored
        // 2.
        assertEquals(2, asked.size());
    }

    @Test
    public void noticesReplyIsSavedListedAndEachRowOpensItsDescription() throws Exception {
        AppConfig.schoolKey = "GRN4821";
        ViewNotices screen = Robolectric.buildActivity(ViewNotices.class).setup().get();
        // the request's hidden address brings the failure text, which is reported
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 2);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" : Notices"));

        // The reply goes straight to the listener, bypassing the request that failed.
        new NoticeResultListener(screen).onResult("[{\"ID\":1,\"NoticeHeader\":\"Sports Day\",\"NoticeSubTitle\":\"Annual meet\","
                + "\"Notice\":\"Held on 20 June.\",\"UpdateNumber\":1,\"Classid\":\"0\",\"StudentRolls\":\"All\"}]");
        assertEquals("Processed : Notices", ShadowToast.getTextOfLatestToast());
        // One NoticeBoard row, and the list shows the header and the subtitle.
        assertEquals(1, DatabaseUtils.queryNumEntries(new BaseDatabaseHelper(app).getReadableDatabase(), "NoticeBoard"));
        ViewGroup list = screen.findViewById(R.id.recyclerNotices);
        assertEquals("Sports Day|Annual meet|", texts(list));

        // Tapping the subtitle also opens a screen whose Description extra is the notice body; the
        // header tap is then checked for its target class.
        list.findViewById(R.id.tv_subject_abbr).performClick();
        assertEquals("Held on 20 June.", shadowOf(screen).getNextStartedActivity().getStringExtra("Description"));
        list.findViewById(R.id.tv_subject_name).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewNoticeDescription.class.getName(), intent.getComponent().getClassName());
        ViewNoticeDescription description = Robolectric.buildActivity(ViewNoticeDescription.class, intent).setup().get();
        assertEquals("Held on 20 June.",
                ((TextView) description.findViewById(R.id.textViewNoticeDescriptionFull)).getText().toString());
        // recreated, e.g. on rotation, it keeps the text
        description = Robolectric.buildActivity(ViewNoticeDescription.class, intent).setup().recreate().get();
        assertEquals("Held on 20 June.",
                ((TextView) description.findViewById(R.id.textViewNoticeDescriptionFull)).getText().toString());
    }

    private static Bitmap bitmapOf(View image) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable, and
        // NullPointerException if the view has no drawable.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    /** The texts of the TextViews under a view, in order, each followed by "|". */
    private static String texts(View view) {
        // A TextView's text is added even when empty, so an empty view still adds "|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so the result follows the
            // on-screen order of the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
