/*
 * Lists a student's homework for one date, after syncing the local homework table with a web
 * service. requestHomeworkSync finds the student's current class id and the highest ID and
 * UpdateNumber already stored, then sends them through the inherited serviceParameters and
 * callService. onResponse handles the two button actions, which arrive with an empty source, and
 * the service reply, whose source contains WebService. The reply is parsed and saved through
 * HomeWorkDao, and loadHomeworkList then reads back the rows for the class, section and date shown
 * in the field. classId, set during the request, is what loadHomeworkList later uses to find the
 * class and section names.
 */
package org.valdafen.parentapp.ClassActivities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.main.core.listeners.HomeworkDateListener;
import app.parent.core.base.AppBaseActivity;

import app.database.dao.AppDatabaseHelper;
import app.database.dao.ClassSectionInfoDao;
import app.database.dao.HomeWorkDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.HomeWorkInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.R;

public class ViewHomework extends AppBaseActivity implements AppBaseActivity.ResponseListener {

    private EditText homeworkDateInput;
    private RecyclerView homeworkList;
    private int pickerYear, pickerMonth, pickerDay;
    private String className, sectionName;
    private String studentId;
    private String classId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_homework);
        super.onCreate(savedInstanceState);

        // Any failure during setup is shown as a toast rather than ending the activity.
        try {
            if (savedInstanceState == null) {
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    studentId = null;
                } else {
                    extras.getString("SchoolKey");
                    studentId = extras.getString("StudentId");
                }
            } else {
                String SchoolKey = (String) savedInstanceState.getSerializable("SchoolKey");
                studentId = (String) savedInstanceState.getSerializable("StudentId");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            homeworkDateInput = findViewById(R.id.editTextHomeWork);
            String strCurrentDate = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(new Date());
            homeworkDateInput.setText(strCurrentDate);
            // The watcher is attached after the initial setText, so today's date does not start a
            // request. Each later change to the text, including every typed character, starts a
            // full sync.
            homeworkDateInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    refreshHomework(ViewHomework.this);
                }
            });
            // Button presses and service responses both arrive through onResponse.
            responseListener = this;
            bindClick(R.id.buttonDateHomework);
            bindClick(R.id.buttonViewHomeWork);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("StudentId", studentId);
    }

    /**
     * Static entry point that runs requestHomeworkSync on the given activity; the watcher above
     * calls it with this activity.
     */
    public static void refreshHomework(final ViewHomework context)
    {
        context.requestHomeworkSync();
    }
    /**
     * Sends classid, id and updateid, where id and updateid are the highest ID and UpdateNumber
     * stored locally, or -1 when the table holds none.
     */
    private void requestHomeworkSync() {


        AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(this);
        // serviceParameters belongs to the base class and is reused, so it is cleared first to
        // keep the previous request's values from being sent again.
        serviceParameters.clear();
        try {
            // classId is kept in the field because loadHomeworkList looks up the class and section
            // by it after the reply.
            classId = appDatabaseHelper.getCurrentClassId(studentId);
            serviceParameters.add(new ServiceParameters("classid",classId));
            SQLiteOpenHelper hw = new HomeWorkDao(this.getBaseContext());
            Cursor cur = hw.getReadableDatabase()
                    .rawQuery("select Max(ID)  from HomeWorkInfo ", null);
            String id;
            try {
                cur.moveToFirst();
                id = cur.getString(0);
            } finally {
                cur.close();
            }
            // On an empty table the request therefore carries id -1; UpdateNumber gets the same
            // treatment below.
            if (id == null)
                id = "-1";
            serviceParameters.add(new ServiceParameters("id", id));

            cur = hw.getReadableDatabase()
                    .rawQuery("select Max(UpdateNumber)  from HomeWorkInfo ", null);
            String updateId;
            try {
                cur.moveToFirst();
                updateId = cur.getString(0);
            } finally {
                cur.close();
            }
            hw.close();
            appDatabaseHelper.close();
            if (updateId == null)
                updateId = "-1";

            serviceParameters.add(new ServiceParameters("updateid", updateId));
            Toast.makeText(this, classId + " - " + id + " - " + updateId, Toast.LENGTH_SHORT).show();
            // The reply comes back through onResponse with the body in actionName.
            callService("", settings.getEndpoint(), settings.homeworkNamespace);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * actionName holds a button name when source is empty and the reply body when source contains
     * WebService; the two checks are independent.
     */
    @Override
    public void onResponse(String actionName, String source) {
        if (source.equals("")) {
            switch (actionName) {
                case "buttonDateHomework":
                    final Calendar c = Calendar.getInstance();
                    pickerYear = c.get(Calendar.YEAR);
                    pickerMonth = c.get(Calendar.MONTH);
                    pickerDay = c.get(Calendar.DAY_OF_MONTH);
                    // The picker opens on today's date, and HomeworkDateListener receives this
                    // activity.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new HomeworkDateListener(this), pickerYear, pickerMonth, pickerDay);

                    datePickerDialog.show();
                    break;
                case "buttonViewHomeWork":
                    // This runs the same sync that a change of the date text starts.
                    requestHomeworkSync();
                    break;
            }
        }
        if (source.contains("WebService")) {
            Toast.makeText(getApplicationContext(), actionName, Toast.LENGTH_SHORT).show();
            Gson mapper = new Gson();
            try {
                // Rows are saved first and the list is then rebuilt from the database, not from
                // this array, so it shows everything stored for the date. A reply that is not a
                // JSON array of HomeWorkInfo lands in the catch, and the list is not reloaded.
                HomeWorkInfo[] homeWorks = mapper.fromJson(actionName, HomeWorkInfo[].class);
                HomeWorkDao hw = new HomeWorkDao(this.getBaseContext());
                hw.saveHomeWork(homeWorks);
                hw.close();
                Toast.makeText(getBaseContext(), "Processed : Home Works", Toast.LENGTH_SHORT).show();
                loadHomeworkList();
            } catch (Exception ex) {
                Toast.makeText(getBaseContext(), ex.getMessage() + " : Home Works", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Reads the class and section names for classId, then the homework stored for those names and
     * the date text, and shows the subject and description of each entry.
     */
    private void loadHomeworkList() {
        homeworkList = findViewById(R.id.recyclerHomework);
        homeworkList.setHasFixedSize(true);
        Context appContext = getApplicationContext();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(appContext, 1);
        homeworkList.setLayoutManager(layoutManager);

        String className;
        String sectionName;
        ArrayList<CreateList> createLists = new ArrayList<>();

        HomeWorkDao hw = new HomeWorkDao(this);

        try {
            String selectedDate = homeworkDateInput.getText().toString();
            SQLiteOpenHelper cs = new ClassSectionInfoDao(this);
            Cursor cur = cs.getReadableDatabase()
                    .rawQuery("select ClassName  from "
            + "ClassSectionInfo" + "  where id=?", new String[]{classId});

            // If no ClassSectionInfo row has this id, the cursor is empty and getString throws.
            // Control then jumps to the catch, leaving createLists empty.
            try {
                cur.moveToFirst();
                className = cur.getString(0);

            } finally {
                cur.close();
            }
            // A NULL ClassName is replaced by -1 before it is used in the lookup.
            if (className == null)
                className = "-1";
            this.className = className;

            cur = cs.getReadableDatabase()
                    .rawQuery("select SectionName  from "
            + "ClassSectionInfo" + "  where id=?", new String[]{classId});
            try {
                cur.moveToFirst();
                sectionName = cur.getString(0);

            } finally {
                cur.close();
            }
            cs.close();
            if (sectionName == null)
                sectionName = "-1";
            this.sectionName = sectionName;


            // The date is passed exactly as the field text.
            List<HomeWorkInfo> homeWorks = hw.getHomeWork(className, selectedDate, sectionName);
            hw.close();
            for (int i = 0; i < homeWorks.size(); i++) {
                CreateList list = new CreateList();
                HomeWorkInfo homeWork = homeWorks.get(i);
                // Null entries are skipped, so the list can be shorter than homeWorks.
                if (homeWork != null) {
                    list.setImage_title(homeWork.getSubjectName());
                    list.setimage_sub_title(homeWork.getHomeWorkDescription());
                    createLists.add(list);

                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }


        // The adapter is set even after an error, replacing any earlier list with the rows
        // collected, possibly none.
        HomeworkAdapter adapter = new HomeworkAdapter(createLists);
        homeworkList.setAdapter(adapter);


    }

    /**
     * Shows each CreateList in a list_homework row, holding the given list without copying it.
     */
    public class HomeworkAdapter
            extends RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder> {

        private ArrayList<CreateList> items;

        class HomeworkViewHolder extends RecyclerView.ViewHolder {
            private TextView subjectNameText;
            private TextView subjectAbbrText;

            private HomeworkViewHolder(View itemView) {
                super(itemView);
                subjectNameText = itemView.findViewById(R.id.tv_subject_name);
                subjectAbbrText = itemView.findViewById(R.id.tv_subject_abbr);
            }
        }

        public HomeworkAdapter(ArrayList<CreateList> createLists) {
            super();
            items = createLists;
        }

        @Override
        public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_homework, parent, false);
            return new HomeworkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HomeworkViewHolder holder, int position) {

            // The image title carries the subject name and the image sub title the homework
            // description, as filled in by loadHomeworkList.
            holder.subjectNameText.setText(items.get(position).getImage_title());
            holder.subjectAbbrText.setText(items.get(position).getimage_sub_title());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
