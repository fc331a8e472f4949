/*
 * Defines the local SQLite schema that the DAO classes in app.database.dao read and write, by
 * running one CREATE TABLE IF NOT EXISTS statement per table on a database handle the caller
 * passes in. Each statement skips a table that already exists, so calling createTables again
 * neither fails nor alters or empties existing tables. Because of that, changing a column list
 * here has no effect on an installed database unless that table is dropped first. The statements
 * are not wrapped in a transaction, so if one fails, the tables created before it remain.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SchoolDatabaseCreator extends BaseDatabaseHelper {

	public SchoolDatabaseCreator(Context context) {
		super(context);
	}
	
	/**
	 * Works on the given db rather than on a handle opened by this helper, so the caller chooses
	 * the database and the moment. SQLite applies type affinity to the declared types: VARCHAR and
	 * Text get TEXT affinity, INTEGER gets INTEGER, and Boolean and DATE get NUMERIC. Dates and
	 * flags are therefore stored as whatever value the DAOs put.
	 */
	public void createTables(SQLiteDatabase db) {
		// Holds school details. Apart from PIN, every column is text, and no key stops two rows
		// from having the same SchoolKey.
		db.execSQL("CREATE TABLE IF NOT EXISTS SchoolRegistrationDetails("+
	    "SchoolKey VARCHAR,  "+
	    "SchoolName VARCHAR,  "+
	    "SchoolAddress VARCHAR,  "+
	    "SchoolCity VARCHAR,  "+
	    "SchoolPostCode VARCHAR,  " +
	    " SchoolState VARCHAR,  "+
	    "SchoolCountry VARCHAR,  " +
	     " BranchArea VARCHAR, "+
	     "PIN INTEGER, " +
	     "emailID VARCHAR,  "+
	    "PhoneNumber VARCHAR,  " +
	     " MobileNumber VARCHAR,  "+
	    "ContactPersonName VARCHAR, "+
	    "ContactPersonDesignation VARCHAR, "+
	     "ContactPersonContactNumber VARCHAR)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS Registration"
                + "(RegistrationID VARCHAR , PersonName VARCHAR," +
                " PhoneMobileNumber VARCHAR,  EmailID VARCHAR, classdesc VARCHAR," +
                "SchoolKey VARCHAR, " +
                "  City VARCHAR, PERSONPICTURE VARCHAR,"
                + " sectiondesc VARCHAR, RollNumber VARCHAR)");
		
		// The table has no key of its own; ClassSectionInfoDao keeps one row per ID by deleting
		// that ID before each insert.
		db.execSQL("CREATE TABLE IF NOT EXISTS ClassSectionInfo"
				+ "(ID INTEGER ,  ClassName VARCHAR," +
				" SectionName VARCHAR, IsDisabled Boolean, UpdateNumber INTEGER)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS HomeWorkInformation"
				+ "(ID INTEGER ,  ClassID INTEGER," +
				" SubjectID INTEGER,  HomeWorkDescription VARCHAR, " +
				"UpdateNumber INTEGER, HomeWorkDate DATE, UserID INTEGER)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS StudentAbsentInformation"
				+ "(ID INTEGER, StudentID INTEGER ,  AbsentDate DATE, " +
				"UpdateNumber INTEGER, UpdateDate DATE, UserID INTEGER)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS StudentInfo"
				+ "(ID INTEGER , AdmissionID VARCHAR, SchoolKey VarChar, " +
				"StudentName VARCHAR, StudentRollNumber INTEGER," +
				" GuardianName VARCHAR, CurrentClassID INTEGER, " +
				" DateOfCreation DATE,  DateofLastUpdate DATE," +
				" UpdateNumber INTEGER, PhoneNumber VARCHAR, EMailID VARCHAR )");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS StudentNotice"
				+ "(ID INTEGER, StudentID INTEGER ,  Notice VARCHAR, " +
				"NoticeDate DATE, SeenByGuardian BOOLEAN, UpdateNumber INTEGER, " +
				" UserID INTEGER )");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS SubjectInfo"
				+ "(ID INTEGER ,  SubjectName VARCHAR, UpdateNumber INTEGER , IsDisabled Boolean, IsSubject Boolean)");
		
		// Has a single integer column. Nothing here inserts a row, so the table starts empty.
		db.execSQL("CREATE TABLE IF NOT EXISTS CONFIG"
				+ "(DatabaseVersion INTEGER  )");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS TeacherClassInformation"
				+ "(ID INTEGER, TeacherID INTEGER ,  ClassID INTEGER, " +
				"UpdateNumber INTEGER, UserID INTEGER)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS TeachersInfo"
				+ "(ID INTEGER, TeachersName  VARCHAR, SchoolKey VarChar, " +
				"PhoneNumber VARCHAR, EmailID VARCHAR, ClassTeacherOf VARCHAR, " +
				"UpdateNumber INTEGER)");
		

		db.execSQL("CREATE TABLE IF NOT EXISTS TeacherSubjectInformation"
				+ "(ID INTEGER, TeacherID  INTEGER, " +
				" SubjectID INTEGER,  UpdateNumber INTEGER)");
		
		
		// SQLite assigns NoticeID on insert, so NoticeDao's descending NoticeID order lists the
		// most recently inserted notices first. The server's id goes into ServerID.
		db.execSQL("CREATE TABLE IF NOT EXISTS NoticeBoard" +
				"(`NoticeID` INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"`NoticeDescription` TEXT, `ForAll` TEXT," +
				" `Standard` INTEGER, `Section` TEXT, NoticeExpiresOn date," +
				" NoticeHeader Text, NoticePosted Boolean, RollNumbers VARCHAR," +
				" NoticeSubTitle VarChar, ImageName VarChar, UpdateNumber INTEGER," +
				" ServerID INTEGER)");
		
		
		// ParentInfoDao reads SchoolKey from this table without any filter.
		db.execSQL("CREATE TABLE IF NOT EXISTS ParentInfo"
				+ "(ID INTEGER, ParentName  VARCHAR, PIN Integer," +
				" RandomKey VARCHAR, IsDisabled Boolean, SchoolKey Varchar," +
				" PhoneNumber VARCHAR, SecondaryNumber VARCHAR, EmailID VARCHAR, ClassTeacherOf VARCHAR, " +
				"UpdateNumber INTEGER)");
		

		// GalleryID is generated the same way as NoticeID, but GalleryDao sorts by ServerID
		// instead.
		db.execSQL("CREATE TABLE IF NOT EXISTS Gallery" +
				"(`GalleryID` INTEGER PRIMARY KEY AUTOINCREMENT, " +
				" GalleryExpiresOn date," +
				" GalleryTitle Text, UpdateNumber INTEGER," +
				" ServerID INTEGER, " +
				"  ImageName VarChar, ClassID INTEGER)");
		
		// WeeklyOff stores the day as Text, while Holidays below stores a DateOfHoliday.
		// HolidayWeeklyOffDao fills only ID, Description, UpdateNumber and the day or date,
		// leaving AllClasses, UserID and ClassIds NULL.
		db.execSQL("CREATE TABLE IF NOT EXISTS WeeklyOff" +
				"(ID INTEGER , " +
				"  Description VarChar, " +
				" AllClasses Boolean, DayOfHoliday Text, UpdateNumber INTEGER," +
				" UserID INTEGER, " +
				" ClassIds VarChar" +
				")");
		
		
		
		db.execSQL("CREATE TABLE IF NOT EXISTS Holidays" +
				"(ID INTEGER , " +
				"  Description VarChar, " +
				" AllClasses Boolean, DateOfHoliday Date, UpdateNumber INTEGER," +
				" UserID INTEGER, " +
				" ClassIds VarChar" +
				")");
		
		
		db.execSQL("CREATE TABLE IF NOT EXISTS ExamInfo" +
				"(ID INTEGER , " +
				"  ExamDescription VarChar, " +
				"IsDisabled Boolean, " +
				"AllClasses Boolean, StartDate Date, " +
				" EndDate Date, UpdateNumber INTEGER," +
				" UserID INTEGER, " +
				" ClassId INTEGER" +
				")");
		
		// Stores the class and section as names, not ids.
		db.execSQL("CREATE TABLE IF NOT EXISTS HomeWorkInfo" +
				"(`ID` INTEGER ,  UpdateNumber INTEGER,  " +
				"HomeWorkDate date, " +
				"ClassName Text,  " +
				"SectionName VarChar, " +
				"SubjectName VarChar,   " +
				"HomeWorkDescription VarChar)");
		
		
		// MarksDao filters this table by ClassID, StudentID, ExamDescription and IsSubject. If
		// IsSubject is saved as a boolean, it is held as 1 or 0, which is what the concatenated
		// isSubject in MarksDao is compared against.
		db.execSQL("CREATE TABLE IF NOT EXISTS MarksStudent" +
				"(`ID` INTEGER ,  UpdateNumber INTEGER,  " +
				"MarksDescription VarChar, " +
				"StudentID INTEGER, " +
				"ExamSubject Text,  " +
				"Marks Integer, " +
				"ExamDate VarChar, " +
				"IsSubject Boolean,  " +
				"ClassID INTEGER, " +
				"IsPresent Boolean , UserID Integer, " +
				"ExamID Integer, " +
				"ExamDescription VarChar)");
		
		
		db.execSQL("CREATE TABLE IF NOT EXISTS SubjectOtherMarks"
				+ "(ID INTEGER ,  SubjectName VARCHAR, " +
				" MarksDescription VARCHAR, UpdateNumber INTEGER )");
		
		// Has the same keys as MarksStudent without the class and subject columns. MarksRemarksDao
		// looks remarks up by StudentID and ExamDescription only.
		db.execSQL("CREATE TABLE IF NOT EXISTS MarksStudentRemarks" +
				"(`ID` INTEGER ,  UpdateNumber INTEGER,  " +
				"Remarks VarChar, " +
				"StudentID INTEGER, " +
				" ExamDate VarChar, " +
				" UserID Integer, " +
				"ExamID Integer, " +
				"ExamDescription VarChar)");
	}

}
