/*
 * Shows a four-column grid of gallery images kept under MySchool/Parent/Gallery on external
 * storage and fetches newer rows from a SOAP service. onCreate first reads the highest stored
 * ServerID and UpdateNumber, ignoring Time-Table rows, into lastServerId and lastUpdateNumber. It
 * then starts downloadGallery and at once shows whatever the database already holds. Each answer
 * is parsed with Gson, each row is saved through GalleryDao, and each Base64 image is decoded and
 * handed to an ImageSaveTask, whose completion rebuilds the grid from the database. The listener
 * then re-reads the stored ids and asks again, so those two shared fields drive the paging.
 */
package org.valdafen.parentapp.SchoolActivities;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.support.base.helpers.AppHelpers;

import com.google.gson.Gson;

import data.strings.store.AppStrings;

import app.parent.core.base.AppBaseActivity;
import app.parent.core.base.AppConfig;

import app.database.dao.GalleryDao;
import app.database.dao.ParentInfoDao;

import app.network.tasks.SoapRequestTask;

import app.school.listeners.GalleryImageClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.GalleryInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.R;

public class ViewGallary extends AppBaseActivity {

    public RecyclerView galleryRecycler;
    public TextView statusText;
    public GalleryDao galleryDatabase;
    /**
     * Highest ServerID among stored non-Time-Table rows, kept as text; it is "0" when there are
     * none. It is sent as lastID and compared after each answer.
     */
    public String lastServerId;
    /**
     * Highest UpdateNumber among the same rows, "0" when there are none; it is sent as
     * lastUpdateID.
     */
    public String lastUpdateNumber;
    public String selectedTitle;
    public String selectedFilePath;
    /**
     * Set true once the server answers with "[]". While it is false, every answer that raises the
     * stored ids starts another request.
     */
    public boolean galleryLoaded;
    @Override
    public void onCreate(Bundle savedInstanceState){
        setContentView(R.layout.activity_view_gallary);
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        statusText = findViewById(R.id.textViewStatusViewGallery);
        galleryDatabase = new GalleryDao(this);
        // loadLastIds writes to statusText, so it must come after findViewById, and it must come
        // before downloadGallery, which sends the ids it sets.
        loadLastIds();
        statusText.setText("Dowloading Gallery Photos and Notices...");
        galleryRecycler = findViewById(R.id.imagegallery);
        galleryRecycler.setHasFixedSize(true);
        // Four cells per row, each inflated from layout_gallery by the adapter.
        GridLayoutManager glm=new GridLayoutManager(getApplicationContext(), 4);
        galleryRecycler.setLayoutManager(glm);
        // Cleared before the first request; only the listener sets it to true.
        galleryLoaded = false;
        // Only exceptions thrown while preparing or starting the request reach this catch and are
        // shown as a toast; the grid is still built below from stored rows.
        try {
            downloadGallery();
        }catch (Exception ex){
            Toast.makeText(this, ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
        // Fills the grid from rows already saved, before any answer arrives; every finished
        // ImageSaveTask later replaces this adapter.
        ArrayList<CreateList> galleryItems = buildGalleryList();
        GalleryAdapter adapter = new GalleryAdapter(getApplicationContext(), galleryItems);
        galleryRecycler.setAdapter(adapter);
    }
    /**
     * Reads the two maxima in separate queries, both excluding rows titled Time-Table. On a
     * database error the message goes to statusText and the fields keep whatever was assigned
     * before the failure.
     */
    public void loadLastIds(){
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("Downloading files.....");
        try {
            Cursor cursor = galleryDatabase.getReadableDatabase()
                    .rawQuery("select Max(ServerID)  from Gallery where GalleryTitle != 'Time-Table'", null);
            // An aggregate query without GROUP BY returns exactly one row, so moveToFirst succeeds
            // even on an empty table.
            cursor.moveToFirst();
            lastServerId = cursor.getString(0);
            cursor.close();
            cursor = galleryDatabase.getReadableDatabase()
                    .rawQuery("select Max(UpdateNumber)  from Gallery where GalleryTitle != 'Time-Table'", null);
            cursor.moveToFirst();
            lastUpdateNumber = cursor.getString(0);
            cursor.close();
            // MAX over no rows is SQL NULL, which getString returns as null. An empty table
            // therefore yields "0" for both ids, and the first request asks from the start.
            if (lastServerId == null)
                lastServerId = "0";
            if (lastUpdateNumber == null)
                lastUpdateNumber = "0";
        }catch (Exception ex){
            statusText.setText(ex.getMessage());
        }
    }
    /**
     * Requests gallery rows newer than the last stored ids. The listener saves each row and writes
     * its image into the gallery folder. It repeats the request until the server answers with an
     * empty array, or with nothing that raises the stored ids.
     */
    public void  downloadGallery(){
        AppStrings.getString(0);
        final String firstPart= AppStrings.getString(1);
        final String thirdPart= AppStrings.getString(2);
        AppStrings.getString(3);
        AppStrings.getString(4);
        AppStrings.getString(5);
        AppStrings.getString(6);
        final String secondPart= AppStrings.getString(7);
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
        final String serviceAction= AppStrings.getString(30);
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
        AppStrings.getString(51);
        // AppConfig.schoolKey is loaded through ParentInfoDao when still empty, before it goes
        // into the schoolID parameter.
        if(AppConfig.schoolKey.length() == 0){
            new ParentInfoDao(this).loadSchoolKey();
        }
        if(AppConfig.schoolKey.length() == 0){
            new ParentInfoDao(this).loadSchoolKey();
        }
        // Parameter order is schoolID, userid fixed at "0", then lastID and lastUpdateID taken
        // from the fields set by loadLastIds.
        ArrayList<ServiceParameters> serviceParameters = new ArrayList<>();
        serviceParameters.add(new ServiceParameters("schoolID", AppConfig.schoolKey));
        serviceParameters.add(new ServiceParameters("userid","0"));
        serviceParameters.add(new ServiceParameters("lastID",lastServerId));
        serviceParameters.add(new ServiceParameters("lastUpdateID", lastUpdateNumber));
        // The address joins AppStrings entries 1, 7 and 2 as first, second and third part; the
        // action name is entry 30.
        String serviceTarget = AppHelpers.joinStrings(firstPart, secondPart, thirdPart);
        SoapRequestTask soapRequestTask = new SoapRequestTask(this, serviceParameters, serviceTarget, serviceAction);
        // Handles one answer in order: it marks the download finished on "[]", parses the rows,
        // saves and writes each one, then decides whether to ask again.
        soapRequestTask.listener 
                = new SoapRequestTask.ResultListener() {@Override
        public void onResult(String resultData) {
                                                        // An empty array means there is nothing more to download
                                                        if(resultData.equals("[]"))
                                                            galleryLoaded = true;
                 // Shown for every answer that reaches the listener, including an empty one.
                 Toast.makeText(ViewGallary.this, "Files Downloaded", Toast.LENGTH_SHORT).show();
                 statusText.setText("Files have been Downloaded.");
           //        Save the result Data
           Gson gson = new Gson();
           GalleryInfo[] galleryItems;
           try {
               // Gson throws on text that is not a JSON array of objects, and the outer catch then
               // returns without another request. An empty answer string parses to null and takes
               // the else branch below.
               galleryItems = gson.fromJson(resultData, GalleryInfo[].class);
               try {
                   if (galleryItems != null) {
                       // For "[]" the grid is rebuilt from stored rows and the listener returns,
                       // so no further request is made; galleryLoaded was already set above.
                       if (galleryItems.length == 0) {
                           ArrayList<CreateList> galleryList = buildGalleryList();
                           GalleryAdapter adapter = new GalleryAdapter(getApplicationContext(), galleryList);
                           galleryRecycler.setAdapter(adapter);
                           return;
                       } else if (galleryItems.length > 0) {
                           // This local GalleryDao shadows the field. Rows are saved one at a
                           // time, and a failure on one row goes to statusText without stopping
                           // the loop.
                           GalleryDao galleryDatabase = new GalleryDao(getBaseContext());
                           for (int i = 0; i < galleryItems.length; i++) {
                               try {
                                   galleryDatabase.saveGalleryItem(galleryItems[i]);
                                   try {
                                       String base64String = galleryItems[i].getImageData();
                                       // decodeByteArray returns null for bytes that are not an
                                       // image; that null still reaches ImageSaveTask.
                                       byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
                                       Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                       File file = new File(Environment.getExternalStorageDirectory(), "/MySchool");
                                       file = new File(Environment.getExternalStorageDirectory(), "/MySchool/Parent/Gallery");
                                       // mkdirs also creates the MySchool and Parent folders when
                                       // they are missing.
                                       if (!file.exists()) {
                                           file.mkdirs();
                                       }
                                       File galleryFolder = file;
                                       // The name is ImageName plus ".png", the same path that
                                       // buildGalleryList later reads for display.
                                       file = new File(Environment.getExternalStorageDirectory().getPath() + "/MySchool/Parent/Gallery/" + galleryItems[i].getImageName() + ".png");
                                       // Canonical paths resolve ".." and links. A name such as
                                       // ../x therefore falls outside the folder, and that image
                                       // is skipped, while its row stays saved.
                                       if (!isInsideFolder(galleryFolder, file)) {
                                           continue;
                                       }
                                       // Save Image To File
                                       ImageSaveTask imageSaveTask = new ImageSaveTask(decodedImage, getBaseContext(), file);
                                       // One task per image. Each finished task rebuilds the whole
                                       // grid, so the grid refreshes once for every image written.
                                       imageSaveTask.execute();
                                   } catch (Exception ex) {
                                       statusText.setText(ex.getMessage() + " @303");
                                   }
                               } catch (Exception ex) {
                                   statusText.setText(ex.getMessage() + " @292" );
                               }
                           }
                       }
                   } else {
                       ArrayList<CreateList> galleryList = buildGalleryList();
                       GalleryAdapter adapter = new GalleryAdapter(getApplicationContext(), galleryList);
                       galleryRecycler.setAdapter(adapter);
                       return;
                   }
               }catch(Exception ex){
                   statusText.setText(ex.getMessage() + " @300");
               }
           }catch (Exception ex) {
               statusText.setText(ex.getMessage() + " @json:");
               AppHelpers.showError(ex,getBaseContext(),Toast.LENGTH_SHORT);
               // Asking again would only bring the same answer back.
               return;
           }
           // Request the next batch until the server returns nothing
               try{
                   if(! galleryLoaded){
                       statusText.setText("Dowloading Gallery Photos...");
                           // Re-reading the highest stored ids before asking again makes the next
                           // batch start after the rows just saved. When no row raised them, the
                           // same batch would come back, so the download stops there.
                           String askedIds = lastServerId + "," + lastUpdateNumber;
                           loadLastIds();
                           // Example: the request was sent with 0,0 and rows up to ServerID 12 and
                           // UpdateNumber 3 were saved. The ids become 12,3, they differ from the
                           // ones asked, and a new request goes out with lastID 12.
                           if (!askedIds.equals(lastServerId + "," + lastUpdateNumber))
                               downloadGallery();
                   }
               }catch (Exception ex){
                   AppHelpers.showError(ex,getBaseContext(),Toast.LENGTH_SHORT);
               }
        }
        };
        soapRequestTask.execute("Fully");
    }
    /**
     * Adding the separator keeps a sibling folder such as Gallery2 from counting as inside
     * Gallery. getCanonicalPath may throw IOException, which the caller's catch shows in
     * statusText.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
    /**
     * Builds one CreateList per stored gallery row, in the order getGalleryItems returns them,
     * including Time-Table rows. Each item points at the expected .png path whether or not that
     * file exists. A row that throws is skipped silently. If reading the rows fails, the message
     * goes to statusText and null is returned instead of a list.
     */
    public final ArrayList<CreateList> buildGalleryList() {
        String folderPath = Environment.getExternalStorageDirectory().toString() +"/MySchool/Parent/Gallery/";
        ArrayList<CreateList> imagelist = new ArrayList<>();
        GalleryDao database = new GalleryDao(this);
        try {
            final List<GalleryInfo> galleryRows = database.getGalleryItems();
            for (int i = 0; i < galleryRows.size(); i++) {
                try {
                    CreateList imageListData = new CreateList();
                    GalleryInfo galleryRow = galleryRows.get(i);
                    imageListData.setImage_title(galleryRow.getGalleryTitle());
                    imageListData.setImage_name(galleryRow.getImageName());
                    imageListData.setImage_Location(folderPath + galleryRow.getImageName() + ".png");
                    imagelist.add(imageListData);
                }catch (Exception ex){

                }
            }
        } catch (Exception ex) {
            statusText.setText(ex.getMessage());
            return null;
        }

        return imagelist;
    }
    /**
     * Binds each CreateList to a cell showing its title and the bitmap decoded from its file path.
     */
    public class GalleryAdapter extends  RecyclerView.Adapter {
        public ArrayList<CreateList> items;
        public Context context;
        /**
         * Reference to the owning activity, reachable through the adapter that is handed to
         * GalleryImageClickListener.
         */
        public ViewGallary gallery = ViewGallary.this;

        public class GalleryViewHolder extends  RecyclerView.ViewHolder{
            public TextView imageTitle;
            public ImageView image;
            public GalleryViewHolder(View view){
                super(view);
                imageTitle = (TextView) view.findViewById(R.id.title);
                image = (ImageView)view.findViewById(R.id.img);
            }

        }
            public GalleryAdapter(Context context, ArrayList<CreateList> items) {
            this.items = items;
            this.context =context;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = AppHelpers.inflate(parent,R.layout.layout_gallery,parent,false);
            return new GalleryViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            GalleryViewHolder myholder = (GalleryViewHolder)holder;
            myholder.imageTitle.setText(items.get(position).getImage_title());
            myholder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            try {
                // Decodes the whole file from disk on every bind. BitmapFactory.decodeFile returns
                // null for a missing file, which leaves the cell without an image rather than
                // throwing.
                myholder.image.setImageBitmap
                               (BitmapFactory.decodeFile(items.get(position).getImage_location()));

            } catch (Exception e) {
            }
            // The tag holds the bound CreateList, so the clicked view carries its own item.
            myholder.image.setTag(items.get(position));

            myholder.image.setOnClickListener(new GalleryImageClickListener(GalleryAdapter.this));
        }
        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    /**
     * Writes one decoded bitmap to its target file off the UI thread, then rebuilds the grid on
     * the UI thread. The context argument is not stored.
     */
    public class ImageSaveTask extends AsyncTask<Void, Void, String> {
        public Bitmap image;
        public File file;
        public ImageSaveTask(Bitmap image, Context context, File file) {
            this.image = image;
            this.file = file;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        public String doInBackground(Void... params) {


            byte[] outImageByteArray;
            try {
                // Compress Image
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 is the highest setting, giving the largest output.
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                outImageByteArray = baos.toByteArray();
                // Save the image Bytes to the File
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(outImageByteArray);
                    fos.flush();
                }

            } catch (final Exception e) {
                // An image that did not decode is null, and its compress throws.
                // Views may only be touched on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setText(e.getMessage()+" @376");
                    }
                });
            }


            return null;
        }
        @Override
        public void onPostExecute(String info) {
            super.onPostExecute(info);
            // Runs on the UI thread after both a successful write and a failure, since null
            // is returned either way.
            ArrayList<CreateList> galleryItems = buildGalleryList();
            GalleryAdapter adapter = new GalleryAdapter(getApplicationContext(), galleryItems);
            galleryRecycler.setAdapter(adapter);
        }
    }
    public void onClick(View view) {
    }
}
