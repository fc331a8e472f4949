/*
 * Starts the parent app. On launch it prepares the tables, loads the school key and starts the
 * background syncs, then routes each of fifteen bound buttons to its screen. Clicks come back
 * through the base class's responseListener as the button's id name, so the switch in onResponse
 * must list every name passed to bindClick.
 */
package org.valdafen.parentapp;

import android.content.Intent;
import android.os.Bundle;

import app.parent.core.base.AppBaseActivity;
import app.database.SchoolDatabaseCreator;
import app.database.dao.ParentInfoDao;
import app.sync.SyncManager;

import org.valdafen.parentapp.ClassActivities.ClassActivity;
import org.valdafen.parentapp.CommonActivity.SelectClass;
import org.valdafen.parentapp.CommonActivity.SelectSchool;
import org.valdafen.parentapp.HomeActivities.HomeNoticeBoard;
import org.valdafen.parentapp.Registration.RegisterActivity;
import org.valdafen.parentapp.SchoolActivities.SchoolEvents;
import org.valdafen.parentapp.StudentProgress.StudentNotices;
import org.valdafen.parentapp.Transportation.TransportPostNoShow;
import org.valdafen.parentapp.Transportation.TransportPostWardAbsence;
import org.valdafen.parentapp.Transportation.TransportRoutes;

/**
 * Launcher. Creates the tables, loads the school key, starts the syncs, and opens each screen from
 * its button.
 */
public class Home extends AppBaseActivity implements AppBaseActivity.ResponseListener {

    /**
     * Order matters here. The layout must exist before super.onCreate looks up the toolbar and ad
     * view, and the tables must exist before the school key is read from ParentInfo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class is initialised
        setContentView(R.layout.activity_home);
        super.onCreate(savedInstanceState);

        SchoolDatabaseCreator creator = new SchoolDatabaseCreator(this);
        // The tables are created on every launch, not only when the database is new.
        creator.createTables(creator.getWritableDatabase());
        // The school key is loaded into AppConfig before any sync is started.
        new ParentInfoDao(this).loadSchoolKey();

        SyncManager syncManager = new SyncManager(this);
        syncManager.syncExams();
        syncManager.syncClasses();
        syncManager.syncSubjects();
        syncManager.syncHolidays();
        syncManager.syncWeeklyOffs();
        syncManager.login();

        // You need to Register your Buttons
        bindClick(R.id.buttonNotice);
        // Each id must be in activity_home, since bindClick calls setOnClickListener on the view
        // it finds.
        bindClick(R.id.buttonGallary);
        bindClick(R.id.buttonTimeTable);
        bindClick(R.id.buttonReportCard);
        bindClick(R.id.buttonAttendance);
        bindClick(R.id.buttonHomeWork);
        bindClick(R.id.buttonNoticeBoard);
        bindClick(R.id.buttonClass);
        bindClick(R.id.buttonSelectClass);
        bindClick(R.id.buttonWards);
        bindClick(R.id.buttonTransportRoutes);
        bindClick(R.id.buttonTransportNoShow);
        bindClick(R.id.buttonTransportWardAbsence);
        bindClick(R.id.buttonSchoolEvents);
        bindClick(R.id.buttonStudentNotices);
        // Setting it last still works, since clicks reach the main thread only after onCreate has
        // returned.
        this.responseListener = this;
    }

    /**
     * Only button clicks arrive here, as the button's id name.
     */
    @Override
    public void onResponse(String response, String from) {
        Intent intent = null;
        // from is not read: clicks always arrive with an empty from, and this screen starts no
        // service calls.
        switch (response) {
            case "buttonNotice":
            case "buttonGallary":
            case "buttonTimeTable":
            case "buttonReportCard":
            case "buttonAttendance":
            case "buttonHomeWork":
                // The name without "button" is the action SelectSchool switches on, e.g. "Notice".
                intent = new Intent(this, SelectSchool.class);
                // replace drops every "button" in the name, so "buttonHomeWork" sends "HomeWork"
                // and "buttonGallary" sends "Gallary".
                intent.putExtra("Intent", response.replace("button", ""));
                break;
            // Each remaining button opens one screen, with no extras.
            case "buttonNoticeBoard":
                intent = new Intent(this, HomeNoticeBoard.class);
                break;
            case "buttonClass":
                intent = new Intent(this, ClassActivity.class);
                break;
            case "buttonSelectClass":
                intent = new Intent(this, SelectClass.class);
                break;
            case "buttonWards":
                intent = new Intent(this, RegisterActivity.class);
                break;
            case "buttonTransportRoutes":
                intent = new Intent(this, TransportRoutes.class);
                break;
            case "buttonTransportNoShow":
                intent = new Intent(this, TransportPostNoShow.class);
                break;
            case "buttonTransportWardAbsence":
                intent = new Intent(this, TransportPostWardAbsence.class);
                break;
            case "buttonSchoolEvents":
                intent = new Intent(this, SchoolEvents.class);
                break;
            case "buttonStudentNotices":
                intent = new Intent(this, StudentNotices.class);
                break;
        }
        startActivity(intent);
    }
}
