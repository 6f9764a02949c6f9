/*
 * Keeps one SQLite table of records and maps them to and from DataRow objects; each record is an
 * auto-assigned integer id plus twelve text columns. Write methods build ContentValues from a
 * DataRow's getters or match by id, then close the database they opened. Read methods query with
 * LIKE filters. Some return an open Cursor already moved to its first row, and others copy one
 * column into an ArrayList. Every query asks for the same thirteen columns in the same order:
 * index 0 is the id, 1 the date, 2 train, 3 target, 4 to 11 data1 to data8, and 12 the icon link.
 */
package com.lanvevio.lamiascheda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper calls onCreate when the "userData" database file does not yet exist, and calls
 * onUpgrade when DATABASE_VERSION is higher than the version stored in the file.
 */
public class StatDbHandler extends SQLiteOpenHelper {
	
	/**
	 * Raising this number makes onUpgrade run on existing installs, which drops the table and
	 * every stored row.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String ALL_STATS_TABLE   = "dataRows";
	private static final String DATABASE_NAME     = "userData";
	//Name of every column in the table
	public static final String KEY_ID             = "_id";
	/**
	 * Each query's projection lists these columns in declaration order. The getters below read
	 * them by that position, so adding or moving a column means updating every projection and
	 * every getString index.
	 */
	public static final String KEY_DATE           = "date";
	public static final String KEY_TRAIN          = "train";
	public static final String KEY_TARGET         = "target";
	public static final String KEY_DATA1          = "data1";
	public static final String KEY_DATA2          = "data2";
	public static final String KEY_DATA3          = "data3";
	public static final String KEY_DATA4          = "data4";
	public static final String KEY_DATA5          = "data5";
	public static final String KEY_DATA6          = "data6";
	public static final String KEY_DATA7          = "data7";
	public static final String KEY_DATA8          = "data8";		
	public static final String KEY_LINK_TO_ICON   = "linkToIcon";
	
	/**
	 * The null factory gives default cursors. No database file is opened until the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public StatDbHandler(Context c) {
		super(c, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	//Adds a full row to the Database
	public void addRow(DataRow r) {
		SQLiteDatabase db = this.getReadableDatabase();
		ContentValues values = new ContentValues();
		// Every column except _id is set, so SQLite assigns the next id. The id that insert
		// returns is dropped, so a caller that needs it must query again.
		values.put(KEY_DATE,            r.get_date());
		values.put(KEY_TRAIN,           r.get_train());
		values.put(KEY_TARGET,          r.get_target());
		values.put(KEY_DATA1,           r.get_data1());
		values.put(KEY_DATA2,           r.get_data2());
		values.put(KEY_DATA3,           r.get_data3());
		values.put(KEY_DATA4,           r.get_data4());
		values.put(KEY_DATA5,           r.get_data5());
		values.put(KEY_DATA6,           r.get_data6());
		values.put(KEY_DATA7,           r.get_data7());
		values.put(KEY_DATA8,           r.get_data8());		
		values.put(KEY_LINK_TO_ICON,    r.get_linkToIcon());
	    db.insert(ALL_STATS_TABLE, null, values);
	    // Closing here releases the helper's cached connection; the next call to any method
	    // reopens it.
	    db.close(); //Closing database connection
	}
	
	/**
	 * Overwrites all twelve text columns of the row whose _id equals r.get_id(). If no row has
	 * that id, update affects zero rows and nothing changes.
	 */
	public void updateRow(DataRow r) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_DATE,            r.get_date());
		values.put(KEY_TRAIN,           r.get_train());
		values.put(KEY_TARGET,          r.get_target());
		values.put(KEY_DATA1,           r.get_data1());
		values.put(KEY_DATA2,           r.get_data2());
		values.put(KEY_DATA3,           r.get_data3());
		values.put(KEY_DATA4,           r.get_data4());
		values.put(KEY_DATA5,           r.get_data5());
		values.put(KEY_DATA6,           r.get_data6());
		values.put(KEY_DATA7,           r.get_data7());
		values.put(KEY_DATA8,           r.get_data8());		
		values.put(KEY_LINK_TO_ICON,    r.get_linkToIcon());
		// The id is passed as a bound string. SQLite applies the column's integer affinity to it,
		// so id 7 sent as "7" still matches the stored key.
		db.update(ALL_STATS_TABLE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(r.get_id()) });
		db.close();
	}

	public void deleteRow(int inputId) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The id is an int, so concatenating it into the WHERE clause can only add digits and a
		// minus sign. At most one row is removed, since _id is the primary key.
		db.delete(ALL_STATS_TABLE, KEY_ID + "=" + inputId, null);
		db.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every field except _id is TEXT, so numbers and dates stored here compare and sort as
		// strings; for example, "10" sorts before "9".
		String CREATE_EXERCISE_TABLE = "CREATE TABLE " + ALL_STATS_TABLE + " (" +
                KEY_ID             + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_DATE           + " TEXT, " +
                KEY_TRAIN          + " TEXT, " +
                KEY_TARGET         + " TEXT, " +
                KEY_DATA1          + " TEXT, " +
                KEY_DATA2          + " TEXT, " +
                KEY_DATA3          + " TEXT, " +
                KEY_DATA4          + " TEXT, " +
                KEY_DATA5          + " TEXT, " +
                KEY_DATA6          + " TEXT, " +
                KEY_DATA7          + " TEXT, " +
                KEY_DATA8          + " TEXT, " +
                KEY_LINK_TO_ICON   + " TEXT)";
        db.execSQL(CREATE_EXERCISE_TABLE);		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table is dropped, so all stored data is lost, and onCreate then rebuilds it empty.
		db.execSQL("DROP TABLE IF EXISTS " + ALL_STATS_TABLE);
        onCreate(db);		
	}
	
	/**
	 * Returns null rather than an empty cursor when the input is null or empty, so callers must
	 * check for null. The text is used as a LIKE pattern with no added wildcards. "Run" therefore
	 * matches only a train equal to "Run" (ignoring ASCII case), while "Run%" also matches
	 * "Running". Rows come back ordered by date.
	 */
	public Cursor fetchRowsByTrain(String inputText) {
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor = null;
	    if (inputText == null || inputText.length() == 0) {
        } else {
        	mCursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
            		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?", 
            		new String[] {inputText}, null, null, KEY_DATE + " ASC");
        }
        if (mCursor != null) {
            // On an empty result moveToFirst returns false, which is not checked here, so callers
            // should check getCount before reading values.
            mCursor.moveToFirst();
        }
        return mCursor;
	}
	
	/**
	 * String.valueOf leaves non-null text as it is and turns null into "null", so a null argument
	 * matches only the literal text "null". Both values are raw LIKE patterns, and rows come back
	 * sorted by train.
	 */
	public Cursor fetchRowByTrainAndTarget(String inputText1, String inputText2) {
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor =  db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ? AND " + 
	    	KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText1), String.valueOf(inputText2)}, null, null, KEY_TRAIN + " ASC");
	    if (mCursor != null) {
        	mCursor.moveToFirst();
        }
        return mCursor;
	}
	
	/**
	 * Each argument is wrapped in % wildcards, making this a substring match. For example, train
	 * "Run" and data4 "5" match a row with train "Morning Run" and data4 "15". A null argument
	 * becomes the pattern "%null%".
	 */
	public Cursor fetchRowByTrainAndData4(String inputText1, String inputText2) {
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor =  db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ? AND " + 
	    	KEY_DATA4 + " like ?", 
	    	new String[] {"%" + inputText1 + "%", "%" + inputText2 + "%"}, null, null, KEY_TRAIN + " ASC");
	    if (mCursor != null) {
        	mCursor.moveToFirst();
        }
        return mCursor;
	}
	
	/**
	 * Uses the same substring matching as fetchRowByTrainAndData4, applied to train and date and
	 * sorted by date ascending. getAllTrainDate builds its list from this cursor.
	 */
	public Cursor fetchRowByTrainAndDate(String inputText1, String inputText2) {
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor =  db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ? AND " + 
	    	KEY_DATE + " like ?", 
	    	new String[] {"%" + inputText1 + "%", "%" + inputText2 + "%"}, null, null, KEY_DATE + " ASC");
	    if (mCursor != null) {
        	mCursor.moveToFirst();
        }
        return mCursor;
	}
	
	/**
	 * Unlike fetchRowsByTrain, this wraps the text in % wildcards and never returns null. An empty
	 * string becomes "%%", which matches every row whose train is not NULL.
	 */
	public Cursor fetchRowByTrain(String inputText1) {
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor =  db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?", 
	    	new String[] {"%" + inputText1 + "%"}, null, null, KEY_DATE + " ASC");
	    if (mCursor != null) {
        	mCursor.moveToFirst();
        }
        return mCursor;
	}
	
	/**
	 * All three filters are substring matches, so a row is returned only if its train, date and
	 * target each contain their text.
	 */
	public Cursor fetchRowByTrainAndDateAndTarget(String inputText1, String inputText2, String inputText3) {
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor =  db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ? AND " + 
	    	KEY_DATE + " like ? AND " + KEY_TARGET + " like ?", 
	    	new String[] {"%" + inputText1 + "%", "%" + inputText2 + "%", "%" + inputText3 + "%"}, null, null, KEY_DATE + " ASC");
	    if (mCursor != null) {
        	mCursor.moveToFirst();
        }
        return mCursor;
	}
	
	/**
	 * Copies all thirteen columns, in projection order, into a new DataRow whose constructor takes
	 * the id first. The id column is read as text and parsed back to an int, and the cursor is
	 * closed before returning.
	 */
	public DataRow getRowById(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_ID + "=?",
	    	new String[] {String.valueOf(id)}, 
	    	null, null, null, null);
	    if (cursor != null)
	        cursor.moveToFirst();
	    DataRow r = new DataRow(Integer.parseInt(cursor.getString(0)),
	    		cursor.getString(1), cursor.getString(2), cursor.getString(3),
	    		cursor.getString(4), cursor.getString(5), cursor.getString(6),
	    		cursor.getString(7), cursor.getString(8), cursor.getString(9),
	    		cursor.getString(10), cursor.getString(11), cursor.getString(12));
	    cursor.close();
	    return r;
	}
	
	/**
	 * Returns only the first match, where matches are sorted by target. The three arguments are
	 * raw LIKE patterns, so without % they must equal the stored text, ignoring ASCII case.
	 */
	public DataRow getRowByTrainAndData4AndTarget(String inputText1, String inputText2, String inputText3) {
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?" + 
	    	" AND " + KEY_DATA4 + " like ? AND " + KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText1), String.valueOf(inputText2), String.valueOf(inputText3)}, null, null, KEY_TARGET + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    DataRow r = new DataRow(Integer.parseInt(cursor.getString(0)),
	    		cursor.getString(1), cursor.getString(2), cursor.getString(3),
	    		cursor.getString(4), cursor.getString(5), cursor.getString(6),
	    		cursor.getString(7), cursor.getString(8), cursor.getString(9),
	    		cursor.getString(10), cursor.getString(11), cursor.getString(12));
	    cursor.close();
	    return r;
	}
	
	/**
	 * Finds rows whose train contains the first text and whose date matches the second as a raw
	 * pattern, then deletes them one at a time by id. Each deleteRow call opens and closes the
	 * database itself. The cursor used to find the ids is returned open, and after a non-empty
	 * loop it sits past its last row.
	 */
	public Cursor deleteRowsByTrainAndDate(String inputText1, String inputText2) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor tmp = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, 
	    		KEY_TRAIN + " like ? AND " + KEY_DATE + " like ?", 
	    	new String[] {"%" + inputText1 + "%", String.valueOf(inputText2)}, null, null, KEY_DATE + " ASC");
		if (tmp.moveToFirst()) {
	         while (!tmp.isAfterLast()) {
	        	// The _id column is read as text and parsed, so "12" gives 12, which deleteRow
	        	// then matches exactly.
	        	int idToDelete = Integer.valueOf(tmp.getString(0));
	        	this.deleteRow(idToDelete);
	        	tmp.moveToNext();
	         }
	    }
		return tmp;
	}
	
	/**
	 * Runs the same deletion loop as deleteRowsByTrainAndDate, but matches the second pattern
	 * against data4 instead of date.
	 */
	public Cursor deleteRowsByTrainAndData4(String inputText1, String inputText2) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor tmp = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, 
	    		KEY_TRAIN + " like ? AND " + KEY_DATA4 + " like ?", 
	    	new String[] {"%" + inputText1 + "%", String.valueOf(inputText2)}, null, null, KEY_DATE + " ASC");
		if (tmp.moveToFirst()) {
	         while (!tmp.isAfterLast()) {
	        	int idToDelete = Integer.valueOf(tmp.getString(0));
	        	this.deleteRow(idToDelete);
	        	tmp.moveToNext();
	         }
	    }
		return tmp;
	}

	/**
	 * Returns a cursor positioned on the row with this id; when no row matches, the cursor is
	 * empty.
	 */
	public Cursor fetchRowById(int inputId) {
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor =
	    	db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_ID + "=?", 
        	new String[] {String.valueOf(inputId)}, null, null, null, null);
	    if (mCursor != null) {
        	mCursor.moveToFirst();
        }
        return mCursor;
	}

	/**
	 * Returns every row with no filter, ordered by train.
	 */
	public Cursor fetchAllRows() {
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor mCursor =  db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    	KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, null, null, null, null, KEY_TRAIN + " ASC");
	    if (mCursor != null) {
        	mCursor.moveToFirst();
        }
        return mCursor;
	}
	
	/**
	 * Builds one "train date" string per row from column 2, then a space, then column 1, so train
	 * "Run" and date "Mon" give "Run Mon". Both arguments are substring matches, and the list
	 * follows the date order of fetchRowByTrainAndDate.
	 */
	public ArrayList<String> getAllTrainDate(String inputText1, String inputText2) {
		ArrayList<String> td = new ArrayList<String>();
		Cursor tmp = fetchRowByTrainAndDate(inputText1,inputText2);
		if (tmp.moveToFirst()) {
	         while (!tmp.isAfterLast()) {
	        	String trainDate = tmp.getString(2) + " " + tmp.getString(1);
	        	td.add(trainDate);
	        	tmp.moveToNext();
	         }
	    }
		return td;
	}
	
	public int getRowCount() {
		// Counts rows by running a full SELECT and reading the cursor's count; the cursor is
		// closed afterwards.
		String countQuery = "SELECT  * FROM " + ALL_STATS_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
	}
	
	/**
	 * Collects data1 (column index 4) from every row whose train and target match the raw
	 * patterns, in train order. The next four methods repeat this query and differ only in the
	 * column they read.
	 */
	public ArrayList<String> getData1ByTrainAndTarget(String inputText1, String inputText2) {
		ArrayList<String> data1 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?" + 
	    	" AND " + KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText1), String.valueOf(inputText2)}, null, null, KEY_TRAIN + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    // For an empty result isAfterLast is true at once, so an empty list is returned. Otherwise
	    // the loop ends when moveToNext steps past the last row.
	    while (!cursor.isAfterLast()) {
	    	data1.add(cursor.getString(4));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data1;
	}
	
	/**
	 * Reads column index 5, data2, with the same train and target matching.
	 */
	public ArrayList<String> getData2ByTrainAndTarget(String inputText1, String inputText2) {
		ArrayList<String> data2 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?" + 
	    	" AND " + KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText1), String.valueOf(inputText2)}, null, null, KEY_TRAIN + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data2.add(cursor.getString(5));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data2;
	}
	
	/**
	 * Reads column index 6, data3.
	 */
	public ArrayList<String> getData3ByTrainAndTarget(String inputText1, String inputText2) {
		ArrayList<String> data3 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?" + 
	    	" AND " + KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText1), String.valueOf(inputText2)}, null, null, KEY_TRAIN + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data3.add(cursor.getString(6));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data3;
	}
	
	/**
	 * Reads column index 7, data4.
	 */
	public ArrayList<String> getData4ByTrainAndTarget(String inputText1, String inputText2) {
		ArrayList<String> data4 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?" + 
	    	" AND " + KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText1), String.valueOf(inputText2)}, null, null, KEY_TRAIN + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data4.add(cursor.getString(7));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data4;
	}
	
	/**
	 * Reads column index 8, data5.
	 */
	public ArrayList<String> getData5ByTrainAndTarget(String inputText1, String inputText2) {
		ArrayList<String> data5 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?" + 
	    	" AND " + KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText1), String.valueOf(inputText2)}, null, null, KEY_TRAIN + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data5.add(cursor.getString(8));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data5;
	}
	
	/**
	 * Matches on target alone as a raw pattern and orders by _id. Because AUTOINCREMENT ids only
	 * grow, this lists data1 values in insertion order.
	 */
	public ArrayList<String> getData1ByTarget(String inputText2) {
		ArrayList<String> data1 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText2)}, null, null, KEY_ID + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data1.add(cursor.getString(4));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data1;
	}
	
	/**
	 * Reads data2 (index 5) for the target in id order.
	 */
	public ArrayList<String> getData2ByTarget(String inputText2) {
		ArrayList<String> data2 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText2)}, null, null, KEY_ID + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data2.add(cursor.getString(5));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data2;
	}
	
	/**
	 * Reads data3 (index 6) for the target in id order.
	 */
	public ArrayList<String> getData3ByTarget(String inputText2) {
		ArrayList<String> data3 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText2)}, null, null, KEY_ID + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data3.add(cursor.getString(6));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data3;
	}
	
	/**
	 * Reads data4 (index 7) for the target in id order.
	 */
	public ArrayList<String> getData4ByTarget(String inputText2) {
		ArrayList<String> data4 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText2)}, null, null, KEY_ID + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data4.add(cursor.getString(7));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data4;
	}
	
	/**
	 * Reads data5 (index 8) for the target in id order.
	 */
	public ArrayList<String> getData5ByTarget(String inputText2) {
		ArrayList<String> data5 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TARGET + " like ?", 
	    	new String[] {String.valueOf(inputText2)}, null, null, KEY_ID + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	data5.add(cursor.getString(8));
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data5;
	}
	
	/**
	 * Returns the distinct data4 values of rows whose train matches the raw pattern, keeping each
	 * value's first occurrence in train order; for example, values "5", "8", "5" give ["5", "8"].
	 */
	public ArrayList<String> getData4ByTrain(String inputText1) {
		ArrayList<String> data4 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.query(ALL_STATS_TABLE, new String[] {KEY_ID, KEY_DATE,
	    		KEY_TRAIN, KEY_TARGET, KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4, KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8, KEY_LINK_TO_ICON}, KEY_TRAIN + " like ?", 
	    	new String[] {String.valueOf(inputText1)}, null, null, KEY_TRAIN + " ASC");
	    if (cursor != null)
	        cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	    	// contains scans the whole list on each row, so the work grows with rows times
	    	// distinct values.
	    	if (!data4.contains(cursor.getString(7))) {
	    		data4.add(cursor.getString(7));
	    	}
	    	cursor.moveToNext();
	    }
	    cursor.close();
	    return data4;
	}
	
}
