/*
 * Shows a student's attendance counts between two dates. onCreate takes the class, section and
 * student id from the intent extras or, after recreation, from the bundle written in
 * onSaveInstanceState, and sets both date fields to today. The two date buttons open pickers that
 * rewrite their own field. The view button sends the student id and the text of both fields to
 * SoapRequestTask. The task's listener parses the reply as a JSON array of AttendanceResult, turns
 * it into ClassListInfo rows with buildAttendanceList and shows them in a one-column RecyclerView
 * through AttendanceAdapter.
 */
package org.valdafen.parentapp.ClassActivities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import data.strings.store.AppStrings;

import app.parent.core.base.AppBaseActivity;
import app.parent.core.base.AppConfig;

import app.database.dao.ParentInfoDao;

import app.network.tasks.SoapRequestTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.AttendanceResult;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ClassListInfo;
import org.valdafen.parentapp.DatabaseClasses.DataBaseObjects.ServiceParameters;
import org.valdafen.parentapp.R;

/**
 * The activity is the click listener for all three buttons registered in onCreate, and onClick
 * tells them apart by view id.
 */
public class ViewAttendance extends AppBaseActivity implements View.OnClickListener {

    /**
     * Looked up only when a reply arrives, not in onCreate.
     */
    private RecyclerView attendanceList;
    /**
     * Their text is read at request time, so whatever the fields show when View is tapped is what
     * gets sent.
     */
    private EditText fromDateInput, toDateInput;
    /**
     * These are set to today's year, zero-based month and day each time a picker opens. They only
     * seed the dialog's first selection and are not updated by the user's choice.
     */
    private int pickerYear, pickerMonth, pickerDay;
    /**
     * These are read in onCreate and kept across recreation, but here they are used only for the
     * greeting toast.
     */
    private String className, sectionName;
    /**
     * Sent as the studentid request parameter; it stays null when the activity is started without
     * extras.
     */
    private String studentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_attendance);
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh start, so values come from the launching intent; otherwise
        // they come from the keys stored in onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                className = null;
                sectionName = null;
                studentId = null;
            } else {
                className = extras.getString("Class");
                sectionName = extras.getString("Section");
                extras.getString("SchoolKey");
                studentId = extras.getString("StudentId");
            }
        } else {
            // The casts hold because onSaveInstanceState stores these keys as String values.
            className = (String) savedInstanceState.getSerializable("Class");
            sectionName = (String) savedInstanceState.getSerializable("Section");
            String SchoolKey = (String) savedInstanceState.getSerializable("SchoolKey");
            studentId = (String) savedInstanceState.getSerializable("StudentId");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When there are no extras, both values are null and string concatenation shows each of
        // them as the text null.
        Toast.makeText(this, className + " " + sectionName, Toast.LENGTH_SHORT).show();
        fromDateInput = findViewById(R.id.editTextFrom);
        toDateInput = findViewById(R.id.editTextTo);
        // Both fields start at today's date in dd/MMM/yyyy form, e.g. "05/Mar/" followed by the
        // year. Locale.ENGLISH keeps the month English on any device, as the pickers write it.
        String strCurrentDate = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(new Date());
        fromDateInput.setText(strCurrentDate);
        toDateInput.setText(strCurrentDate);
        findViewById(R.id.buttonView).setOnClickListener(this);
        findViewById(R.id.buttonDateFrom).setOnClickListener(this);
        findViewById(R.id.buttonDateTo).setOnClickListener(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key names must match the ones read back in onCreate, or the values come back null after
        // recreation.
        outState.putSerializable("Class", className);
        outState.putSerializable("Section", sectionName);
        outState.putSerializable("StudentId", studentId);
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.buttonDateFrom:
                // The picker opens on today's date, not on the date already in the field.
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);
                // The listener runs only when the user confirms a date, so cancelling leaves the
                // field unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String sDay;
                        // Pads days 1 to 9 to two digits so the text keeps the dd shape of the
                        // initial value; 7 becomes 07, while 23 stays 23.
                        switch (dayOfMonth) {
                            case 1: sDay = "01";
                                break;
                            case 2: sDay = "02";
                                break;
                            case 3: sDay = "03";
                                break;
                            case 4: sDay = "04";
                                break;
                            case 5: sDay = "05";
                                break;
                            case 6: sDay = "06";
                                break;
                            case 7: sDay = "07";
                                break;
                            case 8: sDay = "08";
                                break;
                            case 9: sDay = "09";
                                break;
                            default: sDay = String.valueOf(dayOfMonth);
                                break;
                        }
                        String sMonth;
                        // The picker reports months from 0, so one is added before naming;
                        // monthOfYear 2 becomes 3 and then Mar.
                        switch (monthOfYear + 1) {
                            case 1: sMonth = "Jan"; break;
                            case 2: sMonth = "Feb"; break;
                            case 3: sMonth = "Mar"; break;
                            case 4: sMonth = "Apr"; break;
                            case 5: sMonth = "May"; break;
                            case 6: sMonth = "Jun"; break;
                            case 7: sMonth = "Jul"; break;
                            case 8: sMonth = "Aug"; break;
                            case 9: sMonth = "Sep"; break;
                            case 10: sMonth = "Oct"; break;
                            case 11: sMonth = "Nov"; break;
                            case 12: sMonth = "Dec"; break;
                            default: sMonth = String.valueOf(monthOfYear + 1); break;
                        }
                        // For day 14 and monthOfYear 10 this gives 14/Nov/ followed by the year,
                        // the same shape the field starts with.
                        String strCurrentDate = sDay + "/" + sMonth + "/" + year;
                        fromDateInput.setText(strCurrentDate);

                    }
                }, pickerYear, pickerMonth, pickerDay);

                datePickerDialog.show();
            break;
            case R.id.buttonDateTo:
                // These are the same steps as the From picker, but the result goes into the To
                // field.
                final Calendar ca = Calendar.getInstance();
                pickerYear = ca.get(Calendar.YEAR);
                pickerMonth = ca.get(Calendar.MONTH);
                pickerDay = ca.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(ViewAttendance.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String sDay;
                        // Same two-digit padding as the From picker, so both fields share one
                        // format.
                        switch (dayOfMonth) {
                            case 1: sDay = "01";
                                break;
                            case 2: sDay = "02";
                                break;
                            case 3: sDay = "03";
                                break;
                            case 4: sDay = "04";
                                break;
                            case 5: sDay = "05";
                                break;
                            case 6: sDay = "06";
                                break;
                            case 7: sDay = "07";
                                break;
                            case 8: sDay = "08";
                                break;
                            case 9: sDay = "09";
                                break;
                            default: sDay = String.valueOf(dayOfMonth);
                                break;
                        }
                        String sMonth;
                        switch (monthOfYear + 1) {
                            case 1: sMonth = "Jan"; break;
                            case 2: sMonth = "Feb"; break;
                            case 3: sMonth = "Mar"; break;
                            case 4: sMonth = "Apr"; break;
                            case 5: sMonth = "May"; break;
                            case 6: sMonth = "Jun"; break;
                            case 7: sMonth = "Jul"; break;
                            case 8: sMonth = "Aug"; break;
                            case 9: sMonth = "Sep"; break;
                            case 10: sMonth = "Oct"; break;
                            case 11: sMonth = "Nov"; break;
                            case 12: sMonth = "Dec"; break;
                            default: sMonth = String.valueOf(monthOfYear + 1); break;
                        }
                        String strCurrentDate = sDay + "/" + sMonth + "/" + year;
                        // Only toDateInput changes, so the From field keeps its value.
                        toDateInput.setText(strCurrentDate);

                    }
                }, pickerYear, pickerMonth, pickerDay);

                datePickerDialog1.show();
            break;
            case R.id.buttonView:
                // Errors while preparing or starting the request appear as a toast here; errors
                // while handling the reply are caught separately inside the listener.
                try {
                    //region StringDescription
                    AppStrings.getString(0);
                    // head, middle and tail are fetched in a different order from the one they are
                    // joined in. The task gets head + middle + tail as its third argument and
                    // target as its fourth.
                    String head = AppStrings.getString(1);
                    String tail = AppStrings.getString(2);
                    String middle = AppStrings.getString(3);
                    AppStrings.getString(4);
                    AppStrings.getString(5);
                    AppStrings.getString(6);
                    AppStrings.getString(7);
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
                    String target = AppStrings.getString(26);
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
                    AppStrings.getString(51);
                    //endregion StringDescription
                    if (AppConfig.schoolKey.length() == 0)
                        (new ParentInfoDao(this)).loadSchoolKey();

                    // Parameter names are passed exactly as written, mixed case included. The
                    // field text is sent as typed, with no check that it is a date or that From
                    // comes before To.
                    ArrayList<ServiceParameters> sp = new ArrayList<>();
                    sp.add(new ServiceParameters("studentid", studentId));
                    sp.add(new ServiceParameters("fromDate", fromDateInput.getText().toString()));
                    sp.add(new ServiceParameters("todate", toDateInput.getText().toString()));
                    if (AppConfig.schoolKey.length() == 0)
                        (new ParentInfoDao(this)).loadSchoolKey();
                    SoapRequestTask task = new SoapRequestTask(ViewAttendance.this, sp, head + middle + tail, target);
                    // The listener is assigned before execute so it is in place when the task
                    // delivers its reply.
                    task.listener = new SoapRequestTask.ResultListener() {
                        @Override
                        public void onResult(String result) {
                            // The RecyclerView and its layout manager are set up again on every
                            // reply; a GridLayoutManager with span count 1 lays the rows out as a
                            // single column.
                            attendanceList = findViewById(R.id.recyclerAttendance);
                            attendanceList.setHasFixedSize(true);
                            Context appContext = getApplicationContext();
                            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(appContext, 1);
                            attendanceList.setLayoutManager(layoutManager);
                            Gson mapper = new Gson();
                            try {
                                // A reply that is not a JSON array of AttendanceResult throws
                                // here. An empty reply makes Gson return null, which then fails
                                // inside buildAttendanceList. Both cases reach the catch, which
                                // leaves the previous list on screen and shows the message.
                                AttendanceResult[] results = mapper.fromJson(result, AttendanceResult[].class);
                                List<ClassListInfo> attList = buildAttendanceList(results);
                                AttendanceAdapter adapter = new AttendanceAdapter(attList);
                                attendanceList.setAdapter(adapter);
                            } catch (Exception e) {
                                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    };
                    // The empty string is the task's single execute argument; the request details
                    // were already given to its constructor.
                    task.execute("");
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            break;
        }


    }

    /**
     * Maps each AttendanceResult to one ClassListInfo in array order. The attendance date becomes
     * the title, the present count the sub title and the absent count extended field 3, both
     * counts as decimal text. A result with present 20 and absent 2 gives the texts 20 and 2, and
     * an empty array gives an empty list.
     */
    private List<ClassListInfo> buildAttendanceList(AttendanceResult[] results) {
        List<ClassListInfo> attList = new ArrayList<>();
        for (int count = 0; count < results.length; count++) {
            AttendanceResult result = results[count];
            ClassListInfo row = new ClassListInfo();
            row.set_field_title(result.getDateofattendance());
            row.set_field_sub_title(String.valueOf(result.getPresenta()));
            row.set_field_extended_3(String.valueOf(result.getAbsenta()));
            attList.add(row);
        }
        return attList;
    }


    /**
     * Holds the list it is given without copying it and binds each ClassListInfo to one
     * list_attendance_report row.
     */
    public class AttendanceAdapter
            extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {

        private List<ClassListInfo> items;

        class AttendanceViewHolder extends RecyclerView.ViewHolder {
            private TextView yearMonthText;
            private TextView presenceText;
            private TextView absenceText;
            private TextView holidaysText;

            /**
             * The four TextViews are looked up once per holder and reused whenever RecyclerView
             * rebinds the row.
             */
            private AttendanceViewHolder(View itemView) {
                super(itemView);
                yearMonthText = itemView.findViewById(R.id.textView_year_month);
                presenceText = itemView.findViewById(R.id.textView_presence_number);
                absenceText = itemView.findViewById(R.id.textView_absence_number);
                holidaysText = itemView.findViewById(R.id.textView_Holidays_number);
            }
        }

        public AttendanceAdapter(List<ClassListInfo> attList) {
            super();
            items = attList;
        }

        @Override
        public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_attendance_report, parent, false);
            return new AttendanceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AttendanceViewHolder holder, int position) {

            // position runs from 0 to getItemCount() minus one, so get stays inside the list.
            ClassListInfo classListInfo = items.get(position);


            // Title, sub title, extended 3 and extended 4 fill the date, presence, absence and
            // holidays views, in that order.
            holder.yearMonthText.setText(classListInfo.get_field_title());
            holder.presenceText.setText(classListInfo.get_field_sub_title());
            holder.absenceText.setText(classListInfo.get_field_extended_3());
            holder.holidaysText.setText(classListInfo.get_field_extended_4());
        }

        @Override
        public int getItemCount() {
            // Matches the size of the list given to the constructor; an empty list shows no rows.
            return items.size();
        }
    }
}
