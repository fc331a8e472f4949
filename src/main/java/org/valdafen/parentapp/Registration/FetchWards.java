/*
 * Fetches the students registered to a parent and lists them. The parent's numbers, id and school
 * key come from the starting intent, or from the saved state when the activity is recreated. Three
 * of them are sent as parameters through the inherited callService. Replies and button clicks both
 * come back through onResponse. A GetStudentsByMobileNo reply is parsed by Gson into StudentInfo
 * objects and saved through AppDatabaseHelper under the school key. buildStudentList then turns
 * the students into CreateList rows for StudentAdapter in a one-column RecyclerView. The continue
 * button opens Home.
 */
package org.valdafen.parentapp.Registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.parent.core.base.AppBaseActivity;
import app.database.dao.AppDatabaseHelper;

import java.util.ArrayList;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.StudentInfo;
import org.valdafen.parentapp.Home;
import org.valdafen.parentapp.R;

public class FetchWards extends AppBaseActivity implements AppBaseActivity.ResponseListener {
    public String schoolKey;
    public TextView statusView;
    public String mobileNo;
    public String secondaryNo;
    public String parentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class is initialised
        setContentView(R.layout.activity_fetch_wards);
        super.onCreate(savedInstanceState);

        // On a fresh start the values come from the intent extras. If there are no extras, all
        // four stay null and the nulls are still sent as service parameters.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                this.mobileNo = null;
                this.secondaryNo = null;
                this.parentId = null;
                this.schoolKey = null;
            } else {
                this.mobileNo = extras.getString("MobileNo");
                this.secondaryNo = extras.getString("SecondaryNo");
                this.parentId = extras.getString("ParentID");
                this.schoolKey = extras.getString("SchoolKey");
            }
        } else {
            // On recreation the four values are read back under the same keys that
            // onSaveInstanceState writes, so these keys must stay in step with it.
            this.mobileNo = (String) savedInstanceState.getSerializable("MobileNo");
            this.secondaryNo = (String) savedInstanceState.getSerializable("SecondaryNo");
            this.parentId = (String) savedInstanceState.getSerializable("ParentID");
            this.schoolKey = (String) savedInstanceState.getSerializable("SchoolKey");
        }

        statusView = (TextView) findViewById(R.id.textViewStatus);

        Toast.makeText(this, this.mobileNo + " - " + this.secondaryNo + " - " + this.parentId, Toast.LENGTH_SHORT).show();
        showLoading(statusView);
        // The values are appended to the inherited serviceParameters list, which is not cleared
        // here first.
        serviceParameters.add(new ServiceParameters("secondaryNo", this.secondaryNo));
        serviceParameters.add(new ServiceParameters("mobileNo", this.mobileNo));
        serviceParameters.add(new ServiceParameters("schoolKey", this.schoolKey));
        callService("Fully", settings.getEndpoint(), settings.soapNamespace);

        // You need to Register your Buttons
        bindClick(R.id.buttoncontinue);
        // onResponse receives events only through this listener field.
        this.responseListener = this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("MobileNo", this.mobileNo);
        outState.putSerializable("SecondaryNo", this.secondaryNo);
        outState.putSerializable("ParentID", this.parentId);
        outState.putSerializable("SchoolKey", this.schoolKey);
    }

    @Override
    public void onResponse(String response, String from) {
        // A reply with an empty source and the text "buttoncontinue" is treated as the click on
        // the continue button that was bound in onCreate.
        if (from.equals("") && response.equals("buttoncontinue")) {
            startActivity(new Intent(this, Home.class));
        }
        // Web-service replies carry "WebService" in their source. Removing it gives the method
        // name, for example "GetStudentsByMobileNoWebService" becomes "GetStudentsByMobileNo". An
        // empty remainder is only shown as a toast, and names that match no case are ignored.
        if (from.contains("WebService")) {
            String fromClass = from.replace("WebService", "");

            switch (fromClass) {
                case "":
                    Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                    break;
                case "GetStudentsByMobileNo":
                    Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                    // The raw reply is shown first and is replaced below only if parsing succeeds.
                    this.statusView.setText(response);
                    // Hide Loading
                    this.progressDialog.cancel();
                    // Process the Request
                    Gson gson = new Gson();
                    AppDatabaseHelper studentDB = new AppDatabaseHelper(FetchWards.this);
                    try {

                        // The reply must be a JSON array of StudentInfo. Anything else throws,
                        // shows a toast, and leaves both the database and the list unchanged.
                        StudentInfo[] students = gson.fromJson(response, StudentInfo[].class);
                        // Saving happens before the count check, so an empty array is still passed
                        // to saveStudents.
                        studentDB.saveStudents(students, this.schoolKey);
                        if (students.length > 0) {
                            // The count goes after '#'. Three students give "... Proceed. #3".
                            this.statusView.setText("The following students are added. Click 'Continue' to Proceed. #" + students.length);
                        } else {
                            this.statusView.setText("");
                        }
                        Toast.makeText(getBaseContext(), "Processed : " + "Students", Toast.LENGTH_SHORT).show();

                        showStudents(students);

                    } catch (Exception ex) {
                        Toast.makeText(this, ex.getMessage() + " Students", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Sets up a one-column grid. If buildStudentList returns null, no new adapter is set and any
     * earlier list stays on screen. Other exceptions are shown as a toast.
     */
    public final void showStudents(StudentInfo[] Students) {
        RecyclerView recycler;
        try {
            recycler = (RecyclerView) findViewById(R.id.recyclerWards);
            recycler.setHasFixedSize(true);
            Context context = getApplicationContext();
            RecyclerView.LayoutManager manager = new GridLayoutManager(context, 1);
            recycler.setLayoutManager(manager);
            //initializing our adapter
            //Add DataValues to Create List
            ArrayList<CreateList> data = buildStudentList(Students);
            if (data == null) {
                return;
            } // Return Control

            StudentAdapter adapter = new StudentAdapter(data);
            //Adding adapter to recycler view
            recycler.setAdapter(adapter);
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts students to rows in input order. Null entries are skipped. An entry with a null
     * name is skipped with a toast. A null roll number becomes an empty subtitle. For example, [A
     * with roll 5, null, B with no roll] gives two rows, A/"5" and B/"". Any exception makes the
     * method return null instead of a partial list.
     */
    public final ArrayList<CreateList> buildStudentList(StudentInfo[] Students) {
        ArrayList<CreateList> data = new ArrayList<>();
        try {
            //Adding DataValues to Create List
            int i;
            for (i = 0; i < Students.length; i++) {
                CreateList createList = new CreateList();
                StudentInfo student = Students[i];
                if (student == null) { // Then Skip
                } else {
                    if (student.getStudentName() == null) {
                        Toast.makeText(this, "Student name is null", Toast.LENGTH_SHORT).show();
                        continue;
                    }
                    createList.setImage_title(student.getStudentName());
                    createList.setimage_sub_title(student.getStudentRollNumber() == null ? "" : student.getStudentRollNumber().toString());
                    data.add(createList);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage() + " - Prepare Data", Toast.LENGTH_SHORT).show();
            return null;
        }
        return data;
    }

    /**
     * Shows one CreateList per row, reading from the list it was given.
     */
    public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {
        public ArrayList<CreateList> students;

        public StudentAdapter(ArrayList<CreateList> students) {
            this.students = students;
        }

        @Override
        public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //inflating recycler item view
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_recycler_one,
                    parent, false);
            return new StudentViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StudentViewHolder holder, int position) {
            //getting the single row element
            StudentAdapter.StudentViewHolder item = holder;
            // Adding value to Single Element of (students)
            CreateList studentItem = this.students.get(position);
            // The title and subtitle come from the CreateList built by buildStudentList.
            item.titleView.setText(studentItem.getImage_title());
            item.subtitleView.setText(studentItem.getimage_sub_title());
        }

        @Override
        public int getItemCount() {
            return this.students.size();
        }

        public class StudentViewHolder extends RecyclerView.ViewHolder {

            /**
             * Both views are looked up once per holder and reused on each bind.
             */
            public TextView titleView, subtitleView;

            public StudentViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_subject_name);
                subtitleView = (TextView) itemView.findViewById(R.id.tv_subject_abbr);
            }
        }
    }
}
