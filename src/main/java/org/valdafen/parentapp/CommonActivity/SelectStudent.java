/*
 * Shows the students of one school as a single-column list and, when one is tapped, opens the
 * screen the caller asked for. onCreate reads a school key and a target name from the launching
 * intent or from saved state. loadStudents turns database rows into CreateList items, and
 * StudentAdapter binds them to rows. A tap on a row calls launchStudentScreen, which picks the
 * activity class from the target name and forwards the school key with the tapped student's id.
 * onSaveInstanceState must write the two fields under the same keys onCreate reads back.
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

import app.database.dao.AppDatabaseHelper;
import common.support.base.helpers.AppHelpers;
import app.parent.core.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.valdafen.parentapp.ClassActivities.ViewAttendance;
import org.valdafen.parentapp.ClassActivities.ViewHomework;
import org.valdafen.parentapp.ClassActivities.ViewProgressReport;
import org.valdafen.parentapp.ClassActivities.ViewTimeTable;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.StudentsInfoForList;
import org.valdafen.parentapp.R;

public class SelectStudent extends AppBaseActivity {

    /**
     * School key taken from the "SchoolKey" extra; loadStudents queries with it and
     * launchStudentScreen forwards it unchanged.
     */
    public String s_SchoolKey;
    /**
     * Target screen name taken from the "Intent" extra; launchStudentScreen matches it against
     * TimeTable, ReportCard, Attendance and HomeWork.
     */
    public String s_Target;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Set the default layout
        setContentView(R.layout.activity_select_student);
        super.onCreate(savedInstanceState);

        //get the school key and the target screen passed from the parent activity
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // With no extras both fields stay null, so the database is queried with a null key and
            // a later tap reaches a switch on null, which throws and is caught in
            // launchStudentScreen.
            if (extras == null) {
                s_SchoolKey = null;
                s_Target = null;
            } else {
                s_SchoolKey = extras.getString("SchoolKey");
                s_Target = extras.getString("Intent");
            }
        } else {
            // After recreation the values come back from the keys onSaveInstanceState wrote, so
            // the intent is not read again.
            s_SchoolKey = (String) savedInstanceState.getSerializable("SchoolKey");
            s_Target = (String) savedInstanceState.getSerializable("Intent");
        }

        //Enclose the main code in a try block
        try {

            RecyclerView recList = (RecyclerView) findViewById(R.id.recyclerStudent);
            recList.setHasFixedSize(true);

            // A span count of 1 makes the grid a single column, one student per row.
            GridLayoutManager mRecyclerManager = new GridLayoutManager(getApplicationContext(), 1);
            recList.setLayoutManager(mRecyclerManager);

            //prepare the data
            ArrayList<CreateList> SudentArray = loadStudents();

            //We must have an array to continue
            if (SudentArray == null)
                return;

            //set the adapter
            StudentAdapter adapter = new StudentAdapter(getBaseContext(), SudentArray);
            recList.setAdapter(adapter);

        } catch (Exception e) {
            //show what happened in the toast
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("SchoolKey", s_SchoolKey);
        outState.putSerializable("Intent", s_Target);
    }

    /**
     * Builds one CreateList for each non-null student row, holding the name as title, "Roll #"
     * plus the roll number as subtitle, and the numeric student id. Any exception, including one
     * thrown by the query, shows a toast ending in " in prepare". The method then returns null
     * rather than a partial list, and onCreate takes that null as the signal to attach no adapter.
     */
    public final ArrayList<CreateList> loadStudents() {
        ArrayList<CreateList> StudentArray = new ArrayList<>();
        AppDatabaseHelper databaseHelper = new AppDatabaseHelper(this);

        try {
            //get the list of students
            List<StudentsInfoForList> StudentINList = databaseHelper.getStudentsForSchool(s_SchoolKey);

            for (int i = 0; i < StudentINList.size(); i++) {
                //Create the list for views
                CreateList create_list = new CreateList();
                StudentsInfoForList FormatedST = StudentINList.get(i);
                if (FormatedST != null) {

                    //populating the array
                    create_list.setImage_title(FormatedST.getStudentName());
                    // A roll number of "-1" leaves the subtitle unset (null); any other value, say
                    // "12", gives "Roll #12".
                    if (!(FormatedST.getStudentRollNo().equals("-1")))
                        create_list.setimage_sub_title("Roll #" + FormatedST.getStudentRollNo());
                    create_list.setImage_ID(Integer.valueOf(FormatedST.getStudentId()));

                    //adding to array list
                    StudentArray.add(create_list);
                }
            }


        } catch (Exception e) {
            //show what happened in the toast
            Toast.makeText(this, e.getMessage() + " in prepare", Toast.LENGTH_SHORT).show();
            StudentArray = null;
        }

        return StudentArray;
    }

    //Adapter for the student list
    public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {

        public ArrayList<CreateList> items;

        /**
         * The context argument is not kept; only the list is stored, and the other methods read it
         * by position.
         */
        public StudentAdapter(Context context, ArrayList<CreateList> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(StudentViewHolder holder, int i) {
            CreateList ci = items.get(i);
            holder.titleView.setText(ci.getImage_title());
            // Rows whose roll number was "-1" pass a null subtitle here.
            holder.subTitleView.setText(ci.getimage_sub_title());
            holder.idView.setText(String.valueOf(ci.getImage_ID()));
        }

        @Override
        public StudentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = AppHelpers.inflate(viewGroup, R.layout.list_recycler_one, viewGroup, false);
            return new StudentViewHolder(v);
        }

        public class StudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView titleView;
            public TextView subTitleView;
            public TextView idView;

            public StudentViewHolder(View v) {
                super(v);
                titleView = (TextView) v.findViewById(R.id.tv_subject_name);
                subTitleView = (TextView) v.findViewById(R.id.tv_subject_abbr);
                idView = (TextView) v.findViewById(R.id.tv_subject_id);

                //Set onClick to listen for events from each or whole list
                titleView.setOnClickListener(this);
                subTitleView.setOnClickListener(this);
                 // The title, the subtitle and the whole row share this listener, so a tap
                 // anywhere on the row runs the same onClick.
                 v.setOnClickListener(this);
            }

            //Set lisiten to all clicks on this view
            @Override
            public void onClick(View v) {
                // If the holder is no longer tied to an adapter position, this returns
                // RecyclerView.NO_POSITION (-1) and items.get throws. The catch below then hands
                // that exception to AppHelpers.showError.
                int position = getAdapterPosition();
                try {
                    Toast.makeText(getBaseContext(), items.get(position).getImage_location() + "-" + items.get(position).getImage_title(), Toast.LENGTH_SHORT).show();
                    // The row's image_id, which loadStudents set from the student id, is what
                    // reaches the next screen.
                    SelectStudent.launchStudentScreen(SelectStudent.this, items.get(position).getImage_ID());
                } catch (Exception e) {
                    AppHelpers.showError(e, getBaseContext(), Toast.LENGTH_SHORT);
                }
            }
        }

    }

    //Launch the activity based on the selected value
    public static void launchStudentScreen(SelectStudent activity, Integer ID) {
        // The method is static, so it reads s_Target and s_SchoolKey from the activity passed in.
        // An unmatched target leaves the intent null with no extras added. A null target makes the
        // String switch throw a NullPointerException. The catch block turns any of these
        // exceptions into a toast of its message.
        Intent intent = null;
        try {
            //Select the activity to launch
            switch (activity.s_Target) {
                case "TimeTable":
                    intent = new Intent(activity, ViewTimeTable.class);
                    break;

                case "ReportCard":
                    intent = new Intent(activity, ViewProgressReport.class);
                    break;

                case "Attendance":
                    intent = new Intent(activity, ViewAttendance.class);
                    break;

                case "HomeWork":
                    intent = new Intent(activity, ViewHomework.class);
                    break;
            }

            //Add values to send as intent
            if (intent != null) {
                intent.putExtra("SchoolKey", activity.s_SchoolKey);
                // The id travels as text, so 42 is sent as "42" under "StudentId".
                intent.putExtra("StudentId", String.valueOf(ID));
            }
            //start the activity
            activity.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


}
