package bravovia.teachmyself.spm.sejarah;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens statistics.db, which keeps marks, pakejType rows and the marks_pakejType table that links
 * the two by id.
 */
public class myDatabaseHelper extends SQLiteOpenHelper{
	
	private static final String LOG = "DatabaseHelper";
	 
    // database version
    //Increase this if any changes made in tables
    private static final int DATABASE_VERSION = 1;
    // Database name
    private static final String DATABASE_NAME = "statistics.db";
	
	// Table marks
	private static final String TABLE_MARKS = "marks";
	// Table marks Column names
    private static final String MARKS_ID = "marks_id";
    /**
     * DATETIME here gets numeric affinity in SQLite, so the stored format is whatever the
     * inserting code writes; date and time live in separate columns.
     */
    private static final String DATE = "date";
    private static final String TIME = "time";
    private static final String MARKS = "marks";
    
    // Table pakejType
  	private static final String TABLE_PAKEJTYPE = "pakejType";
  	// Table pakejType Column names
  	private static final String PAKEJTYPE_ID = "pakejType_id";
  	private static final String PAKEJ_NO = "pakej_no";
  	private static final String SET_NO = "set_no";

  //Table marks_pakejType
    private static final String TABLE_MARKS_PAKEJTYPE = "marks_pakejType";
    // Table marks_pakejType Column names
    private static final String MARKS_PAKEJTYPE_ID = "marks_pakejType_id";
    
	
	
	// Table Create Statements
    // Marks table create statement
    private static final String CREATE_TABLE_MARKS = "CREATE TABLE "
            + TABLE_MARKS + 
            "(" + MARKS_ID + " INTEGER PRIMARY KEY," + 
            DATE + " DATETIME," + 
            TIME + " DATETIME," +  
            MARKS + " INTEGER" + ")";
 
    // PakejType table create statement
    private static final String CREATE_TABLE_PAKEJTYPE = "CREATE TABLE "
            + TABLE_PAKEJTYPE + 
            "(" + PAKEJTYPE_ID + " INTEGER PRIMARY KEY," + 
            PAKEJ_NO + " INTEGER," +
            SET_NO + " INTEGER" + ")";
 
    // marks-PakejType table create statement
    private static final String CREATE_TABLE_MARKS_PAKEJTYPE = "CREATE TABLE "
            + TABLE_MARKS_PAKEJTYPE + 
            "(" + MARKS_PAKEJTYPE_ID + " INTEGER PRIMARY KEY," + 
            MARKS_ID + " INTEGER," + 
            PAKEJTYPE_ID + " INTEGER" + ")";
	
	/**
	 * The file is created or upgraded only when a readable or writable database is first
	 * requested, not in this constructor.
	 */
	public myDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// creating required tables
        db.execSQL(CREATE_TABLE_MARKS);
        db.execSQL(CREATE_TABLE_PAKEJTYPE);
        // The link table reuses the marks_id and pakejType_id column names but declares no foreign
        // keys, so creation order among the three tables is not enforced.
        db.execSQL(CREATE_TABLE_MARKS_PAKEJTYPE);
	}

	/**
	 * Runs when DATABASE_VERSION rises above the stored version, and discards every saved mark and
	 * link row before creating the tables anew.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MARKS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAKEJTYPE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MARKS_PAKEJTYPE);
        onCreate(db);
		
	}

}
