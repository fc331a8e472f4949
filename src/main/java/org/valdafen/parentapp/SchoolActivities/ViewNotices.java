/*
 * Lists stored notices as a single column of title and subtitle, then asks a SOAP service for
 * notices past the highest stored ids. onCreate fills the list from NoticeDao first and loads the
 * school key if it is empty. It then reads Max(ServerID) and Max(UpdateNumber) from NoticeBoard
 * and starts a SoapRequestTask, with a NoticeResultListener receiving the answer. processNotices
 * parses an answer into NoticeInfo rows and saves them, and populateNotices rebuilds the list from
 * the database. Tapping a title or subtitle hands the view, which carries the row's description as
 * its tag, to a click listener.
 */
package org.valdafen.parentapp.SchoolActivities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.support.base.helpers.AppHelpers;

import com.google.gson.Gson;

import data.strings.store.AppStrings;

import app.parent.core.base.AppBaseActivity;
import app.parent.core.base.AppConfig;

import app.database.dao.NoticeDao;
import app.database.dao.ParentInfoDao;

import app.network.tasks.SoapRequestTask;

import app.school.listeners.NoticeAltDescriptionClickListener;
import app.school.listeners.NoticeDescriptionClickListener;
import app.school.listeners.NoticeResultListener;

import java.util.ArrayList;
import java.util.List;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.NoticeBoardInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.NoticeInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.R;

public class ViewNotices extends AppBaseActivity {

    public RecyclerView noticesRecycler;

    // Parses the downloaded notices and stores them in the local database
    public static void processNotices(ViewNotices notices, String resultData) {
        Gson gson = new Gson();
        NoticeDao database = new NoticeDao(notices.getBaseContext());
        try {
            // Gson returns null for an empty answer, and that null is passed to saveNotices
            // unchanged.
            database.saveNotices(gson.fromJson(resultData, NoticeInfo[].class));
            Toast.makeText(notices.getBaseContext(), "Processed : Notices", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(notices.getBaseContext(), ex.getMessage() + " : Notices", Toast.LENGTH_SHORT).show();
        }
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState){
        setContentView(R.layout.activity_view_notices);
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        noticesRecycler = (RecyclerView) findViewById(R.id.recyclerNotices);
        noticesRecycler.setHasFixedSize(true);
        // The list is filled from stored rows before any request is built.
        populateNotices();
        // An empty schoolKey is loaded before it goes into the schoolID parameter.
        if(AppConfig.schoolKey.length() == 0){
            // Set School Id
            new ParentInfoDao(this).loadSchoolKey();
        }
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
        AppStrings.getString(30);
        // The address uses the same entries 1, 7 and 2 as the gallery screen, but the action is
        // entry 31.
        final String serviceAction= AppStrings.getString(31);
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
        if(AppConfig.schoolKey.length() == 0){
            // Set School Id
            new ParentInfoDao(this).loadSchoolKey();
        }
        ArrayList<ServiceParameters> serviceParameters = new ArrayList<>();
        NoticeDao noticeDao = new NoticeDao(this);
        // Parameter order is schoolID, lastID, lastUpdateID; there is no userid here.
        serviceParameters.add(new ServiceParameters("schoolID", AppConfig.schoolKey));
            try {
                // The aggregate returns one row even on an empty NoticeBoard, but its value is
                // then null, and that null is sent as lastID. No Time-Table filter applies here.
                Cursor cursor = noticeDao.getReadableDatabase().rawQuery("select Max(ServerID)  from NoticeBoard ", null);
                cursor.moveToFirst();
                String lastServerId = cursor.getString(0);
                cursor.close();
                serviceParameters.add(new ServiceParameters("lastID", lastServerId));
                // Get LastUpdateID
                cursor = noticeDao.getReadableDatabase().rawQuery("select Max(UpdateNumber)  from NoticeBoard ", null);
                cursor.moveToFirst();
                String lastUpdateID = cursor.getString(0);
                cursor.close();
                serviceParameters.add(new ServiceParameters("lastUpdateID", lastUpdateID));
            } catch (Exception ex) {
                // Rethrowing ends onCreate before the request is built, so a database failure
                // means no download.
                throw ex;
            }
        String serviceTarget = AppHelpers.joinStrings(firstPart, secondPart, thirdPart);
        SoapRequestTask soapRequestTask = new SoapRequestTask(this, serviceParameters, serviceTarget, serviceAction);
        soapRequestTask.listener
                = new NoticeResultListener(this);
        // Passes an empty string as the task argument.
        soapRequestTask.execute("");
    }
    /**
     * Installs a single-column layout and a new adapter on each call, so calling it again replaces
     * the whole list. Null rows are skipped. If reading fails, a toast shows the message and the
     * rows gathered before the failure are still displayed.
     */
    public final void populateNotices() {
        GridLayoutManager glm=new GridLayoutManager(getApplicationContext(), 1);
        noticesRecycler.setLayoutManager(glm);
        ArrayList<CreateList> imagelist = new ArrayList<>();
        NoticeDao database = new NoticeDao(this);
        try {
            final List<NoticeBoardInfo> notices = database.getNotices();
            for (int i = 0; i < notices.size(); i++) {
                CreateList imageListData = new CreateList();
                NoticeBoardInfo notice = notices.get(i);
                if(notice != null) {
                    imageListData.setImage_title(notice.NoticeTitle);
                    imageListData.setimage_sub_title(notice.NoticeSubTitle);
                    // The description travels in the image-name field of CreateList; the adapter
                    // puts it into both view tags.
                    imageListData.setImage_name(notice.NoticeDescription);
                    imagelist.add(imageListData);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        NoticeAdapter adapter = new NoticeAdapter( imagelist);
        noticesRecycler.setAdapter(adapter);
    }
    /**
     * Binds each item's title and subtitle. Both views carry the description as their tag and get
     * separate click listeners built around this adapter and the holder.
     */
    public class NoticeAdapter extends  RecyclerView.Adapter {
        public ArrayList<CreateList> items;
        public ViewNotices notices = ViewNotices.this;
        /**
         * Overwritten on every bind, so it holds the position bound last, not a clicked row.
         */
        public int position;
        public class NoticeViewHolder extends  RecyclerView.ViewHolder{
            public TextView noticeTitle;
            public TextView noticeSubTitle;

            public NoticeViewHolder(View view){
                super(view);
                noticeTitle = (TextView) view.findViewById(R.id.tv_subject_name);
                noticeSubTitle = (TextView) view.findViewById(R.id.tv_subject_abbr);
            }

        }
        /**
         * Takes a raw ArrayList; its elements are read as CreateList when bound.
         */
        public NoticeAdapter(ArrayList items) {
            this.items = items;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //inflate the item Layout
            View itemView = AppHelpers.inflate(parent,R.layout.list_homework,parent,false);
            return new NoticeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            NoticeViewHolder myholder = (NoticeViewHolder)holder;
            this.position=position;
            // set the data in items
            myholder.noticeTitle.setText(items.get(position).getImage_title());
            myholder.noticeSubTitle.setText(items.get(position).getimage_sub_title());
            // Both tags hold the same description text, so whichever view is tapped carries it.
            myholder.noticeTitle.setTag(items.get(this.position).getImage_name());
            myholder.noticeSubTitle.setTag(items.get(this.position).getImage_name());
            myholder.noticeTitle.setOnClickListener(new NoticeDescriptionClickListener(NoticeAdapter.this,myholder));
            myholder.noticeSubTitle.setOnClickListener(new NoticeAltDescriptionClickListener(NoticeAdapter.this,myholder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }
}
