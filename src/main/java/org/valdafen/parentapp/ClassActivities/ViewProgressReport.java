/*
 * Shows a student's progress report. onCreate reads the class, section and student id from the
 * launching intent or from saved state, fills the exam spinner from the local ExamInfo table, and
 * starts two SOAP requests, one for marks and one for remarks, each sent with the student's
 * highest stored ID and UpdateNumber. When the user picks a non-blank exam, ExamSelectionListener
 * reads marks, conduct and remarks for that exam through the DAOs and binds them to three
 * RecyclerViews through MarksAdapter and RemarksAdapter. The fields studentId and selectedExam are
 * shared state: onCreate sets the first, the listener sets the second, and loadMarks and
 * loadRemarks read both.
 */
package org.valdafen.parentapp.ClassActivities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.parent.core.base.AppBaseActivity;
import app.parent.core.base.AppConfig;
import app.database.dao.AppDatabaseHelper;
import app.database.dao.ExamInfoDao;
import app.database.dao.MarksDao;
import app.database.dao.MarksRemarksDao;
import app.database.dao.ParentInfoDao;
import app.core.main.listeners.MarksResponseListener;
import app.core.main.listeners.RemarksResponseListener;
import app.network.tasks.SoapRequestTask;
import common.support.base.helpers.AppHelpers;
import data.strings.store.AppStrings;

import java.util.ArrayList;
import java.util.List;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.CreateList;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.MarksRemarksInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.R;

/**
 * Activity holding the report screen; its fields are read by the inner listener and adapters, so
 * they stay public and non-final.
 */
public class ViewProgressReport extends AppBaseActivity {
    public RecyclerView subjectRecycler, conductRecycler, remarksRecycler;
    public Spinner examSpinner;
    /**
     * Written by ExamSelectionListener before each load; loadMarks and loadRemarks use it as the
     * exam filter.
     */
    public String selectedExam;
    /**
     * studentId keys every query and request; classId is only filled in by loadMarks.
     */
    public String studentId, classId, className, sectionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_progress_report);
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On first launch the values come from intent extras; after recreation they come from the
        // bundle written by onSaveInstanceState, which holds Class, Section and StudentId but not
        // SchoolKey.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without extras all three fields stay null; the toast then reads "null null", because
            // string concatenation prints null as that text.
            if(extras == null) {
                className= null;
                sectionName= null;
                studentId=null;
            } else {
                className= extras.getString("Class");
                sectionName = extras.getString("Section");
                String schoolKey= extras.getString("SchoolKey");
                studentId = extras.getString("StudentId");
            }
        } else {
            className= (String) savedInstanceState.getSerializable("Class");
            sectionName = (String) savedInstanceState.getSerializable("Section");
            String schoolKey= (String) savedInstanceState.getSerializable("SchoolKey");
            studentId = (String) savedInstanceState.getSerializable("StudentId");
        }
        Toast.makeText(ViewProgressReport.this,className+" "+sectionName,Toast.LENGTH_SHORT).show();
        examSpinner = (Spinner)findViewById(R.id.spinnerExam);
        //Recycler view for subject wise marks
        subjectRecycler = (RecyclerView) findViewById(R.id.recyclerReportStudent);
        subjectRecycler.setHasFixedSize(true);//for uniform size
        // Subject marks are laid out in two columns; the conduct and remarks lists below use one
        // column each.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        subjectRecycler.setLayoutManager(layoutManager);
        //Recycler view for conduct marks
        conductRecycler = (RecyclerView) findViewById(R.id.recyclerReportStudentConduct);
        conductRecycler.setHasFixedSize(true);//for uniform size
        RecyclerView.LayoutManager conductLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        conductRecycler.setLayoutManager(conductLayoutManager);
        //Recycler for remarks or Home work
        remarksRecycler = (RecyclerView) findViewById(R.id.recyclerReportStudentRemarks);
        remarksRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager hwLayout = new GridLayoutManager(getApplicationContext(),1);
        remarksRecycler.setLayoutManager(hwLayout);
        ExamInfoDao examInfoDao= new ExamInfoDao(this);
        SQLiteDatabase db =examInfoDao.getReadableDatabase();
        // Spinner Drop down elements
        ArrayList<String> exams = new ArrayList<String>();
        //get the exam list
        Cursor cursor =db.rawQuery("select distinct ExamDescription from ExamInfo  where isdisabled = 0 order by ID desc", null);
        // The blank first entry is what the spinner starts on; the listener skips it, so nothing
        // loads until the user picks a real exam.
        exams.add("");
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and the spinner holds only the blank entry.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            exams.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, exams);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        examSpinner.setAdapter(dataAdapter);
        //Exam Spinner OnItemSelectedListener
        examSpinner.setOnItemSelectedListener(new ExamSelectionListener());
        /* Call for marks */
        //1- Load the School Key if any
        if(AppConfig.schoolKey.length()==0)
        {
            // Called only while AppConfig.schoolKey is empty; the same check is repeated before
            // each request is built.
            new ParentInfoDao(this).loadSchoolKey();
        }
        //get id from marks
        MarksDao objMarksDao = new MarksDao(this);
        // String.valueOf turns a null studentId into the text "null", so the query then matches
        // only rows with that literal StudentID. MAX returns one row even when nothing matches, so
        // moveToFirst succeeds and getString(0) gives null; id and updateId are then sent as they
        // are.
        Cursor idCursor = objMarksDao.getReadableDatabase()
                .rawQuery("select Max(ID)  from MarksStudent  where StudentID=?", new String[]{String.valueOf(studentId)});
        idCursor.moveToFirst();
        String id = idCursor.getString(0);
        idCursor.close();
        //get the update number for marks by student
        Cursor updateCursor = objMarksDao.getReadableDatabase()
                .rawQuery("select Max(UpdateNumber)  from MarksStudent where StudentID=?", new String[]{String.valueOf(studentId)});
        updateCursor.moveToFirst();
        String updateId = updateCursor.getString(0);
        updateCursor.close();
        //Prepare the service parameters
        AppStrings.get(0);
        // The service URL is built from entries 1, 6 and 2 of AppStrings, joined by
        // AppHelpers.joinStrings in that order (first, second, third part).
        String firstUrlPart = AppStrings.get(1);
        String thirdUrlPart = AppStrings.get(2);
        AppStrings.get(3);
        AppStrings.get(4);
        AppStrings.get(5);
        String secondUrlPart = AppStrings.get(6);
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
        // Entry 49 names the marks web method; the remarks request reuses the same three URL
        // entries with entry 50 as its method.
        String webMethodName = AppStrings.get(49);
        AppStrings.get(50);
        AppStrings.get(51);
        //1- Load the School Key if any
        if(AppConfig.schoolKey.length()==0)
        {
            new ParentInfoDao(this).loadSchoolKey();
        }
        // The marks request sends three named parameters: the highest stored ID, the highest
        // UpdateNumber and the student id.
        ArrayList<ServiceParameters> serviceParameterses= new ArrayList<ServiceParameters>();
        serviceParameterses.add(new ServiceParameters("id",id));
        serviceParameterses.add(new ServiceParameters("updateId",updateId));
        serviceParameterses.add(new ServiceParameters("studentID",studentId));
        final String serviceURL = AppHelpers.joinStrings(firstUrlPart, secondUrlPart, thirdUrlPart);
        SoapRequestTask marksTask = new SoapRequestTask(ViewProgressReport.this, serviceParameterses, serviceURL, webMethodName);

        // The listener is assigned before execute, so the response handler is in place when the
        // task runs; it receives this activity.
        marksTask.listener = new MarksResponseListener(ViewProgressReport.this);

        // Both requests start from onCreate, marks first then remarks; their results reach this
        // screen only through the listeners, not through a value returned here.
        marksTask.execute("");
        /**********Call for updating remarks /HW***********************/
        AppStrings.get(0);
        firstUrlPart = AppStrings.get(1);
        thirdUrlPart = AppStrings.get(2);
        AppStrings.get(3);
        AppStrings.get(4);
        AppStrings.get(5);
        secondUrlPart = AppStrings.get(6);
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
        webMethodName = AppStrings.get(50);
        AppStrings.get(51);
        //1- Load the School Key if any
        if(AppConfig.schoolKey.length()==0)
        {
            new ParentInfoDao(this).loadSchoolKey();
        }
         ArrayList<ServiceParameters> serviceParametersesRemarks= new ArrayList<ServiceParameters>();
        // This DAO instance is used for the two MAX queries and is then handed to
        // RemarksResponseListener.
        MarksRemarksDao marksRemarksDao = new MarksRemarksDao(getBaseContext());
        Cursor remarksIdCursor = marksRemarksDao.getReadableDatabase()
                .rawQuery("select Max(ID)  from MarksStudentRemarks  where StudentID=?", new String[]{String.valueOf(studentId)});
        remarksIdCursor.moveToFirst();
        String remarksId = remarksIdCursor.getString(0);
        remarksIdCursor.close();
        Cursor remarksUpdateCursor = marksRemarksDao.getReadableDatabase()
                .rawQuery("select Max(UpdateNumber)  from MarksStudentRemarks  where StudentID=?", new String[]{String.valueOf(studentId)});
        remarksUpdateCursor.moveToFirst();
        String remarkUpdateId = remarksUpdateCursor.getString(0);
        remarksUpdateCursor.close();
        // MAX over no rows gives null, which is replaced by "-1"; a student with no stored remarks
        // therefore sends id=-1 and updateId=-1.
        if (remarksId == null)
        {
            remarksId="-1";
        }
        if(remarkUpdateId==null)
        {
            remarkUpdateId="-1";
        }
        serviceParametersesRemarks.add(new ServiceParameters("id", remarksId));
        serviceParametersesRemarks.add( new ServiceParameters("updateId",remarkUpdateId));
        serviceParametersesRemarks.add( new ServiceParameters("studentID",studentId));
        //1- Load the School Key if any
        if(AppConfig.schoolKey.length()==0)
        {
            new ParentInfoDao(this).loadSchoolKey();
        }
        final String serviceURL1 = AppHelpers.joinStrings(firstUrlPart, secondUrlPart, thirdUrlPart);
        // Same URL as the marks task, since firstUrlPart, secondUrlPart and thirdUrlPart were
        // reassigned to the same entries; only the method name and parameters differ.
        SoapRequestTask remarksTask = new SoapRequestTask(ViewProgressReport.this, serviceParametersesRemarks, serviceURL1, webMethodName);

        remarksTask.listener = new RemarksResponseListener(ViewProgressReport.this, marksRemarksDao);

        remarksTask.execute("");


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read in onCreate's restore branch; getSerializable returns null for
        // any key not written here, such as SchoolKey.
        super.onSaveInstanceState(outState);
        outState.putSerializable("Class", className);
        outState.putSerializable("Section", sectionName);
        outState.putSerializable("StudentId", studentId);
    }



    /*Loads marks, conduct and remarks for the selected exam */
    public class ExamSelectionListener implements AdapterView.OnItemSelectedListener  {


        @Override
        public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
            // Sets the shared selectedExam before loadMarks and loadRemarks read it.
            selectedExam = adapter.getItemAtPosition(position).toString();
            try {

                // The blank spinner entry ends here with no loading, so the lists keep whatever
                // they showed before.
                if (!selectedExam.equals("")) {
                    //load marks
                    ArrayList subjectArray = loadMarks(1);
                    // A null list still gets an adapter: getItemCount treats null as zero rows, so
                    // the grid is emptied instead of keeping the previous exam's rows.
                    if(subjectArray==null)
                        Toast.makeText(ViewProgressReport.this.getBaseContext(), "No Data Returned", Toast.LENGTH_SHORT).show();
                    //Get the adapter
                    RecyclerView.Adapter mSubjectAdapter =  new MarksAdapter(subjectArray, 1);
                    //Bind the adapter
                    subjectRecycler.setAdapter(mSubjectAdapter);
                    //load conduct
                    ArrayList conductArray = loadMarks(0);
                    if(conductArray==null)
                        Toast.makeText(ViewProgressReport.this.getBaseContext(), "No Data Returned", Toast.LENGTH_SHORT).show();
                    //Get the adapter conduct
                    RecyclerView.Adapter conductAdapter =  new MarksAdapter(conductArray, 0);
                    //Bind the adapter
                    conductRecycler.setAdapter(conductAdapter);
                    //load home work or remarks
                    ArrayList remarksArray = loadRemarks();
                    if(remarksArray==null)
                        Toast.makeText(ViewProgressReport.this.getBaseContext(), "No Data Returned", Toast.LENGTH_SHORT).show();
                    //Get the adapter remarks
                    RecyclerView.Adapter homeWorkAdapter =  new RemarksAdapter(remarksArray);
                    //Bind the adapter
                    remarksRecycler.setAdapter(homeWorkAdapter);


                }
            } catch (Exception ex) {
                // Catches exceptions thrown here outside loadMarks and loadRemarks, which catch
                // their own, and reports them through AppHelpers.showError.
                AppHelpers.showError(ex, getBaseContext(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
        /**Conduct and Marks Adapter View **/
        public class MarksAdapter extends RecyclerView.Adapter {
            /**
             * Rows to show, in the order loadMarks built them; may be null when loading failed.
             */
            public ArrayList<CreateList> markItems;
            /**
             * Stays -1 only until the constructor runs; 1 selects the subject layout and every
             * other value the conduct layout.
             */
            public int viewMode = -1;

           /* ************************ VIEW HOLDER ************************* */
            public class MarksViewHolder extends RecyclerView.ViewHolder {
                /**
                 * One holder type serves both layouts, so each layout must contain
                 * textView_subject_name and textView_subject_marks or binding throws on a null
                 * view.
                 */
                public TextView subjectTitleView, marksTextView;

                public MarksViewHolder(View v) {
                    super(v);
                    subjectTitleView = (TextView) v.findViewById(R.id.textView_subject_name);
                    marksTextView = (TextView) v.findViewById(R.id.textView_subject_marks);
                }
            }

            /**
             * The list is kept as given, not copied, and may be null.
             */
            public MarksAdapter(ArrayList myDataset, int mode) {
                markItems = myDataset;
                viewMode =mode;
            }

            /*  ************************* CREATE VIEW *************************** */
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder mViewHolder;
                View v = null;
                // The layout follows the mode fixed at construction, not viewType, so all rows of
                // one adapter share a layout.
                if(viewMode == 1) {
                    v = AppHelpers.inflate(parent, R.layout.list_report_student_subject, parent, false);

                    mViewHolder = new MarksViewHolder(v);
                } else {
                    v = AppHelpers.inflate(parent, R.layout.list_report_student_conduct, parent, false);
                    mViewHolder = new MarksViewHolder(v);

                }
                return mViewHolder;
            }
            //for each row
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder only ever creates MarksViewHolder
                // instances.
                MarksViewHolder vh = (MarksViewHolder)holder;
                CreateList item = markItems.get(position);
                // The title carries the subject name and the subtitle the marks text built in
                // loadMarks.
                vh.subjectTitleView.setText(item.getImage_title());
                vh.marksTextView.setText(item.getimage_sub_title());


            }
            @Override
            public int getItemCount() {
                // loadMarks gives null after a failure, which shows as an empty list.
                return markItems == null ? 0 : markItems.size();
            }
        }

        /**
         * Builds one list item per non-null MarksInfo for the selected exam. Type 1 shows the
         * numeric marks and any other type shows the marks description. It returns an empty list
         * when nothing matches and null on any exception. As a side effect it stores the looked-up
         * class id in classId.
         */
        public final ArrayList<CreateList> loadMarks (int type){
            // Filled and returned on success; the catch returns null instead, so callers must
            // handle both an empty list and null.
            ArrayList<CreateList> marks = new ArrayList<CreateList>();
            MarksDao objMarksDao = new MarksDao(getBaseContext());
            try
            {
                // A fresh helper is created on each call; getCurrentClassId maps the current
                // studentId to the class used in the marks query.
                AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(getBaseContext());
                // The class id is looked up again on every call, from the current studentId.
                classId = appDatabaseHelper.getCurrentClassId(studentId);
                // If getMarks returns null, the size call below throws and the catch turns that
                // into a null result.
                List<MarksInfo> marksList = objMarksDao.getMarks(studentId,classId,selectedExam,type);
                for(int i=0;i<marksList.size();i++){
                    //build an item for each subject
                    CreateList createList = new CreateList();
                    MarksInfo mi = marksList.get(i);
                    if(mi!= null){

                        createList.setImage_title(mi.getExamSubject());
                        // The "" + prefix turns the value into text, so a marks value of 78
                        // becomes "78" and a null description becomes the text "null".
                        if(type==1)
                            createList.setimage_sub_title(""+mi.getMarks());
                        else
                            createList.setimage_sub_title(""+mi.getMarksDescription());
                        marks.add(createList);
                    }
                }
            }catch(Exception ex)
            {
                // Any failure, including a null studentId or lookup error, is reported to the
                // caller only as null.
                return null;
            }
            return marks;
        }


         /**
          * Single-column adapter showing one remark text per row, built from the CreateList items
          * of loadRemarks.
          */
         public class RemarksAdapter extends RecyclerView.Adapter {
            /**
             * Kept as given; null when loadRemarks failed or found no student id.
             */
            public ArrayList<CreateList> remarkItems;

           /* ************************ VIEW HOLDER ************************* */
            public class RemarksViewHolder extends RecyclerView.ViewHolder {

                 /**
                  * Both views must exist in list_homework, since the constructor hides one and
                  * binding writes to the other.
                  */
                 public TextView subjectNameView , subjectAbbrView;


                public RemarksViewHolder(View v) {

                    super(v);

                    // bind the view components to their respective view holders.
                    subjectNameView = (TextView) v.findViewById(R.id.tv_subject_name);

                    // Only subjectAbbrView shows content; the name view is hidden once per holder,
                    // so recycled holders stay hidden.
                    subjectAbbrView = (TextView) v.findViewById(R.id.tv_subject_abbr);
                    //Hide Subject Name
                    subjectNameView.setVisibility(View.GONE);


                }
            }

            /**
             * Stores the list by reference; a null list gives zero rows.
             */
            public RemarksAdapter(ArrayList remarksItems) {

                remarkItems = remarksItems;


            }

            /*  ************************* CREATE VIEW *************************** */
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                // Inflate the cell layout
                View v = AppHelpers.inflate(parent, R.layout.list_homework, parent, false);

                // Create a view holder containing the inflated cell view.
                RemarksViewHolder vh = new RemarksViewHolder(v);

                // Every row uses list_homework, as this adapter has a single view type.
                return vh;
            }


            //for each row
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder only returns RemarksViewHolder.
                RemarksViewHolder viewHolder = (RemarksViewHolder) holder;
                //Get the item
                CreateList item = remarkItems.get(position);
                // The remark text is stored in the CreateList title by loadRemarks and shown in
                // the abbreviation view.
                viewHolder.subjectAbbrView.setText(item.getImage_title());

            }

            //Data Set Size
            @Override
            public int getItemCount() {
                // A null list counts as zero rows, so a failed load shows an empty list instead of
                // throwing.
                return remarkItems == null ? 0 : remarkItems.size();
            }
        }

        /*Remarks of the student for the selected exam*/
        public final ArrayList<CreateList> loadRemarks (){
            // Returned when loading succeeds; it can be empty when the exam has no remarks for
            // this student.
            ArrayList<CreateList> remarks = new ArrayList<CreateList>();
            MarksRemarksDao objMarksRemarksDao = new MarksRemarksDao(getBaseContext());
            try
            {
                AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(getBaseContext());
                // A null studentId makes equals throw, so that case ends in the catch and also
                // returns null.
                if (studentId.equals(""))
                {
                    Toast.makeText(getBaseContext(), "No Student", Toast.LENGTH_SHORT).show();
                    // Returning null here makes the caller show "No Data Returned" after this "No
                    // Student" toast, so both messages appear.
                    return null;
                }
                // Remarks are filtered by student and exam only; unlike loadMarks, no class id is
                // used.
                List<MarksRemarksInfo> remarkList = objMarksRemarksDao.getMarksRemarks(studentId,selectedExam);
                for(int i=0;i<remarkList.size();i++){
                    //build an item for each remark
                    CreateList createList = new CreateList();
                    MarksRemarksInfo mi = remarkList.get(i);
                    // Null entries are skipped, so the result can hold fewer rows than remarkList.
                    if(mi!= null){

                        createList.setImage_title(mi.getRemarks());

                        remarks.add(createList);
                    }
                }
            }catch(Exception ex)
            {
                // Any exception, such as getMarksRemarks returning null, becomes a null result,
                // which the adapter shows as zero rows.
                return null;
            }

            return remarks;
        }

    }


}
