/*
 * Lists the locally stored schools in a single-column RecyclerView and, on a tap, opens the screen
 * named by the "Intent" extra for the chosen school's key. loadSchools copies each SchoolInfo into
 * a CreateList, with the name as title, the address as subtitle and the key as location.
 * SchoolAdapter binds those three values to text views, and its view holder sends every tap on a
 * row to openSection. intentAction is read from the intent or saved state and saved again in
 * onSaveInstanceState, so the target screen survives recreation.
 */
package org.valdafen.parentapp.CommonActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.dao.SchoolDatabase;

import common.support.base.helpers.AppHelpers;

import app.parent.core.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.SchoolInfo;
import org.valdafen.parentapp.R;
import org.valdafen.parentapp.SchoolActivities.ViewGallary;
import org.valdafen.parentapp.SchoolActivities.ViewNotices;

public class SelectSchool extends AppBaseActivity {
    public RecyclerView schoolList;
    /**
     * Comes from the "Intent" extra and selects the destination in openSection; it is null when no
     * extras were passed.
     */
    public String intentAction;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_school);
        super.onCreate(savedInstanceState);
        // On a first launch the action comes from the intent; after recreation it comes from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                this.intentAction = null;
            } else {
                this.intentAction = extras.getString("Intent");
            }
        } else {
            this.intentAction = (String) savedInstanceState.getSerializable("Intent");
        }

        try {
            this.schoolList= findViewById(R.id.recyclerSchools);
            schoolList.setHasFixedSize(true);
            Context context = getApplicationContext();
            // A span count of 1 lays the schools out as one column, like a vertical list.
            schoolList.setLayoutManager(new GridLayoutManager(context,1));
            // loadSchools returns null instead of a list when the database read fails, after
            // showing the error; the adapter then shows no rows.
            SchoolAdapter schoolAdapter = new SchoolAdapter(loadSchools());
            schoolList.setAdapter(schoolAdapter);
        }catch (Exception ex)
        {
            // Errors while setting up the list are shown as a short toast instead of ending the
            // activity.
            Toast.makeText(SelectSchool.this,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("Intent", intentAction);
    }
    /**
     * Holds the list returned by loadSchools, which may be null; getItemCount reports 0 rows in
     * that case, so onBindViewHolder is never called.
     */
    public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.SchoolViewHolder>{
        public ArrayList<CreateList> schools;
        public SchoolAdapter(ArrayList<CreateList> schools) {
            this.schools = schools;
        }

        /**
         * Registers itself as the click listener of all three text views and of the row, so a tap
         * anywhere on a row reaches onClick.
         */
        public class SchoolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView schoolName, schoolAddress, schoolKey;

            public SchoolViewHolder(View itemView) {
                super(itemView);
                schoolName = (TextView) itemView.findViewById(R.id.tv_subject_name);
                schoolAddress = (TextView) itemView.findViewById(R.id.tv_subject_abbr);
                schoolKey = (TextView) itemView.findViewById(R.id.tv_subject_id);
                schoolName.setOnClickListener(this);
                schoolAddress.setOnClickListener(this);
                schoolKey.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }
            @Override
            public void onClick(View view) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the list is being
                // laid out again; the get(-1) call below then throws, and the catch shows the
                // error.
                int position = getAdapterPosition();
                try
                {
                    Toast.makeText(getBaseContext(),schools.get(position).getImage_location()+"-"+schools.get(position).getImage_title(), Toast.LENGTH_SHORT).show();
                    // The school key stored as the image location is what is passed on as
                    // "SchoolKey".
                    openSection(SelectSchool.this,schools.get(position).getImage_location());
                }
                catch (Exception ex)
                {
                    AppHelpers.showError(ex,getBaseContext(),Toast.LENGTH_SHORT);
                }

            }
        }

        @Override
        public void onBindViewHolder(SchoolAdapter.SchoolViewHolder holder, int position) {
            // Title, subtitle and location hold the school's name, address and key as set in
            // loadSchools.
            CreateList current = schools.get(position);
            holder.schoolName.setText(current.getImage_title());
            holder.schoolAddress.setText(current.getimage_sub_title());
            holder.schoolKey.setText(current.getImage_location());
        }

        @Override
        public int getItemCount() {
            return schools == null ? 0 : schools.size();
        }

        @Override
        public SchoolAdapter.SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = AppHelpers.inflate(parent, R.layout.list_recycler_one, parent, false);
            return new SchoolAdapter.SchoolViewHolder(v);
        }
    }
    /**
     * Returns one entry per stored school, in the order the database gives them. It returns an
     * empty list when there are no schools and null on any exception, after showing a failed read.
     */
    public final ArrayList<CreateList> loadSchools() {
        ArrayList<CreateList> schools = new ArrayList();
        SchoolDatabase schoolDatabase = new SchoolDatabase(this);
        List<SchoolInfo> results = null;
        try {

            try {
                results = schoolDatabase.getSchools();
            } catch (Exception ex) {
                AppHelpers.showError(ex, this, Toast.LENGTH_SHORT);
                return null;
            }

            // Entries keep the order in which getSchools returns them.
            for(int i=0;i<results.size();i++)
            {
                CreateList createList=new CreateList();
                SchoolInfo school=results.get(i);
                createList.setImage_title(school.schoolName);
                createList.setimage_sub_title(school.schoolAddress);
                createList.setImage_Location(school.schoolKey);
                schools.add(createList);
            }
        }
        catch (Exception ex)
        {
            // A failure in the copy loop, such as a NullPointerException if getSchools returned
            // null, returns null without showing an error.
            return null;
        }
        return schools;
    }
    /**
     * Chooses the next activity from activityObj.intentAction and passes on both the school key
     * and the action, so the next screen knows what to open.
     */
    public static void openSection(SelectSchool activityObj,String schoolKey) {
        Intent intent=null;
        try
        {
            // A switch on a String compares with equals and is case-sensitive, so "timetable"
            // matches no case. A null intentAction throws NullPointerException, which the catch
            // shows as a toast.
            switch (activityObj.intentAction)
            {
                // TimeTable, ReportCard, Attendance and HomeWork all go to SelectStudent first.
                // Only Notice and Gallary open their screens directly.
                case "TimeTable":
                    intent = new Intent(activityObj, SelectStudent.class);
                    intent.putExtra("SchoolKey", schoolKey);
                    intent.putExtra("Intent", activityObj.intentAction);
                    break;
                case "ReportCard":
                    intent = new Intent(activityObj, SelectStudent.class);
                    intent.putExtra("SchoolKey", schoolKey);
                    intent.putExtra("Intent", activityObj.intentAction);
                    break;
                case "Attendance":
                    intent = new Intent(activityObj, SelectStudent.class);
                    intent.putExtra("SchoolKey", schoolKey);
                    intent.putExtra("Intent", activityObj.intentAction);
                    break;
                case "Notice":
                    intent = new Intent(activityObj, ViewNotices.class);
                    intent.putExtra("SchoolKey", schoolKey);
                    intent.putExtra("Intent", activityObj.intentAction);
                    break;
                case "Gallary":
                    intent = new Intent(activityObj, ViewGallary.class);
                    intent.putExtra("SchoolKey", schoolKey);
                    intent.putExtra("Intent", activityObj.intentAction);
                    break;
                case "HomeWork":
                    intent = new Intent(activityObj, SelectStudent.class);
                    intent.putExtra("SchoolKey", schoolKey);
                    intent.putExtra("Intent", activityObj.intentAction);
                    break;
                default:
                    break;

            }
            activityObj.startActivity(intent);
        }
        catch (Exception ex)
        {
            // Any failure while choosing or starting the activity is shown as a short toast with
            // the exception message.
            Toast.makeText(activityObj,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
