/*
 * Stores progress entries in one SQLite table, one row per entry: a target, a tag, two forms of
 * date, a rating, eight free data slots and an icon link, with every column except _id typed TEXT.
 * Writes come in through addRow and updateRow, which copy each ProgrRow field into its column.
 * Reads either return a Cursor placed on its first row or copy cursor columns back into a ProgrRow
 * or into a list of one column. Every query names the columns in the same order, so indexes 0 to
 * 15 are fixed, and the row-copying loops and the list getters depend on that order. Results are
 * sorted by dateInt ascending.
 */
package com.lanvevio.lamiascheda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ProgrExDbHandler extends SQLiteOpenHelper {

	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade, which drops the table and builds
	 * it again.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "exProgress";

	private static final String PROGRESS_TABLE = "progRows";

	/**
	 * Named _id because Android's CursorAdapter classes need a column of that name in any cursor
	 * they bind.
	 */
	public static final String KEY_ID = "_id";
	public static final String KEY_TARGET = "target";
	public static final String KEY_TAG = "tag";
	/**
	 * The column is declared TEXT in onCreate, so sorting on it compares strings: equal-length
	 * digit strings order like numbers ("123" before "130"), but "99" sorts after "100".
	 */
	public static final String KEY_DATE_INT = "dateInt";
	public static final String KEY_DATE_STRING = "dateString";
	public static final String KEY_RATE_FLOAT = "rateFloat";
	public static final String KEY_RATE_ICON = "rateIcon";
	public static final String KEY_DATA1 = "data1";
	public static final String KEY_DATA2 = "data2";
	public static final String KEY_DATA3 = "data3";
	public static final String KEY_DATA4 = "data4";
	public static final String KEY_DATA5 = "data5";
	public static final String KEY_DATA6 = "data6";
	public static final String KEY_DATA7 = "data7";
	public static final String KEY_DATA8 = "data8";
	public static final String KEY_LINK_TO_ICON = "linkToIcon";

	public ProgrExDbHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only _id is typed INTEGER; AUTOINCREMENT makes SQLite assign a new id on each insert and
		// never reuse the id of a deleted row.
		String CREATE_EXERCISE_TABLE = "CREATE TABLE " + PROGRESS_TABLE + " ("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_TARGET
				+ " TEXT, " + KEY_TAG + " TEXT, " + KEY_DATE_INT + " TEXT, "
				+ KEY_DATE_STRING + " TEXT, " + KEY_RATE_FLOAT + " TEXT, "
				+ KEY_RATE_ICON + " TEXT, "
				+ KEY_DATA1 + " TEXT, "
				+ KEY_DATA2 + " TEXT, "
				+ KEY_DATA3 + " TEXT, "
				+ KEY_DATA4 + " TEXT, "
				+ KEY_DATA5 + " TEXT, "
				+ KEY_DATA6 + " TEXT, "
				+ KEY_DATA7 + " TEXT, "
				+ KEY_DATA8 + " TEXT, "
				+ KEY_LINK_TO_ICON + " TEXT)";
		
		db.execSQL(CREATE_EXERCISE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every stored progress row is lost on any version change, because the table is dropped
		// before it is recreated empty.
		db.execSQL("DROP TABLE IF EXISTS " + PROGRESS_TABLE);
		onCreate(db);
	}

	/**
	 * Returns every row, smallest dateInt text first, with the cursor on the first row; the cursor
	 * is left open and the caller owns closing it.
	 */
	public Cursor fetchAllRows() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(PROGRESS_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
				KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
				KEY_LINK_TO_ICON}, 
				null, null, null, null, 
				KEY_DATE_INT + " ASC");
		// On an empty result moveToFirst fails and isAfterLast is true at once, so callers must
		// check that before reading a column.
		if (cursor != null)
			cursor.moveToFirst();
		return cursor;
	}

	/**
	 * LIKE with no added wildcard matches the whole stored value, ignoring ASCII case, so "Arms"
	 * finds "arms"; a '%' or '_' inside targ or tag still acts as a wildcard.
	 */
	public Cursor fetchRowsByTargAndTag(String targ, String tag) {
		SQLiteDatabase db = this.getReadableDatabase();
		// String.valueOf turns a null argument into the text "null", so a null targ matches only a
		// stored target of "null".
		Cursor cursor = db.query(PROGRESS_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
				KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
				KEY_LINK_TO_ICON}, 
				KEY_TARGET + " like ?"
				+ " AND " + KEY_TAG + " like ?",
				new String[] { String.valueOf(targ), String.valueOf(tag) }, null, null, 
				KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		return cursor;
	}
	
	/**
	 * Same matching as fetchRowsByTargAndTag with dateString added as a third LIKE term; more than
	 * one row can match, and all come back in dateInt order.
	 */
	public Cursor fetchRowByTargAndTagAndDateString(String targ, String tag, String dateString) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(PROGRESS_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
				KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
				KEY_LINK_TO_ICON}, 
				KEY_TARGET + " like ?"
				+ " AND " + KEY_TAG + " like ?"
				+ " AND " + KEY_DATE_STRING + " like ?",
				new String[] { String.valueOf(targ), String.valueOf(tag), String.valueOf(dateString) },
				null, null, 
				KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		return cursor;
	}
	
	/**
	 * Copies the matching row into a new ProgrRow. When several rows match, each loop pass
	 * overwrites every field, so the result holds the last row in ascending order, the one with
	 * the largest dateInt text. When nothing matches, the ProgrRow is returned with no setter
	 * called.
	 */
	public ProgrRow getRowByTargAndTagAndDateString(String targ, String tag, String date) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(PROGRESS_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
				KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
				KEY_LINK_TO_ICON}, 
				KEY_TARGET + " like ?"
				+ " AND " + KEY_TAG + " like ?"
				+ " AND " + KEY_DATE_STRING + " like ?",
				new String[] { String.valueOf(targ), String.valueOf(tag), String.valueOf(date) },
				null, null, 
				KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		
		ProgrRow pr = new ProgrRow();
		
		// After moveToFirst on an empty result isAfterLast is already true, so this loop runs zero
		// times.
		while (!cursor.isAfterLast()) {
			// _id is read as text and parsed back to an int with Integer.valueOf.
			pr.set_id( Integer.valueOf(cursor.getString(0)) );
			pr.set_target( cursor.getString(1) );
			pr.set_tag( cursor.getString(2) );
			pr.set_dateInt( cursor.getString(3) );
			pr.set_dateString( cursor.getString(4) );
			pr.set_rateFloat( cursor.getString(5) );
			pr.set_rateIcon( cursor.getString(6) );
			// Indexes 7 to 14 map to data1 to data8 because of the column order in the projection
			// above.
			pr.set_data1( cursor.getString(7) );
			pr.set_data2( cursor.getString(8) );
			pr.set_data3( cursor.getString(9) );
			pr.set_data4( cursor.getString(10) );
			pr.set_data5( cursor.getString(11) );
			pr.set_data6( cursor.getString(12) );
			pr.set_data7( cursor.getString(13) );
			pr.set_data8( cursor.getString(14) );
			pr.set_linkToIcon( cursor.getString(15) );
			cursor.moveToNext();
		}
		cursor.close();
		return pr;
	}
	
	/**
	 * Works like getRowByTargAndTagAndDateString but matches on dateInt. Because this is LIKE on a
	 * TEXT column, the argument has to equal the stored text (ASCII case ignored); there is no
	 * numeric comparison.
	 */
	public ProgrRow getRowByTargAndTagAndDateInt(String targ, String tag, String dateInt) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(PROGRESS_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
				KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
				KEY_LINK_TO_ICON}, 
				KEY_TARGET + " like ?"
				+ " AND " + KEY_TAG + " like ?"
				+ " AND " + KEY_DATE_INT + " like ?",
				new String[] { String.valueOf(targ), String.valueOf(tag), String.valueOf(dateInt) },
				null, null, 
				KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		
		ProgrRow pr = new ProgrRow();
		
		while (!cursor.isAfterLast()) {
			pr.set_id( Integer.valueOf(cursor.getString(0)) );
			pr.set_target( cursor.getString(1) );
			pr.set_tag( cursor.getString(2) );
			pr.set_dateInt( cursor.getString(3) );
			pr.set_dateString( cursor.getString(4) );
			pr.set_rateFloat( cursor.getString(5) );
			pr.set_rateIcon( cursor.getString(6) );
			pr.set_data1( cursor.getString(7) );
			pr.set_data2( cursor.getString(8) );
			pr.set_data3( cursor.getString(9) );
			pr.set_data4( cursor.getString(10) );
			pr.set_data5( cursor.getString(11) );
			pr.set_data6( cursor.getString(12) );
			pr.set_data7( cursor.getString(13) );
			pr.set_data8( cursor.getString(14) );
			pr.set_linkToIcon( cursor.getString(15) );
			cursor.moveToNext();
		}
		cursor.close();
		return pr;
	}
	
	/**
	 * row_id is an int, so it is written straight into the WHERE clause instead of a ? argument.
	 * As a primary key, at most one row has a given _id, so the sort clause has nothing to order.
	 */
	public ProgrRow getRowById(int row_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(	PROGRESS_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
				KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
				KEY_LINK_TO_ICON}, 
				KEY_ID + " = " +  row_id, 
				null, null, null, 
				KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		
		ProgrRow pr = new ProgrRow();
		
		// If no row has this id, the returned ProgrRow has had no setter called.
		while (!cursor.isAfterLast()) {
			pr.set_id( Integer.valueOf(cursor.getString(0)) );
			pr.set_target( cursor.getString(1) );
			pr.set_tag( cursor.getString(2) );
			pr.set_dateInt( cursor.getString(3) );
			pr.set_dateString( cursor.getString(4) );
			pr.set_rateFloat( cursor.getString(5) );
			pr.set_rateIcon( cursor.getString(6) );
			pr.set_data1( cursor.getString(7) );
			pr.set_data2( cursor.getString(8) );
			pr.set_data3( cursor.getString(9) );
			pr.set_data4( cursor.getString(10) );
			pr.set_data5( cursor.getString(11) );
			pr.set_data6( cursor.getString(12) );
			pr.set_data7( cursor.getString(13) );
			pr.set_data8( cursor.getString(14) );
			pr.set_linkToIcon( cursor.getString(15) );
			cursor.moveToNext();
		}
		cursor.close();
		return pr;
	}
	
	/**
	 * Collects the ids of the matching rows first, then removes them one at a time through
	 * deleteRow, which opens and closes its own writable handle for each delete. Matching follows
	 * the same LIKE rules as fetchRowsByTargAndTag.
	 */
	public void deleteRowsByTargAndTag(String targ, String tag) {
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor cursor = db.query(	PROGRESS_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
				KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
				KEY_LINK_TO_ICON}, 
				KEY_TARGET + " like ?"
				+ " AND " + KEY_TAG + " like ?", 
				new String[] { String.valueOf(targ), String.valueOf(tag) }, null, null, 
				KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		
		while (!cursor.isAfterLast()) {
			deleteRow(Integer.valueOf(cursor.getString(0)));
			cursor.moveToNext();
		}
		cursor.close();

	}

	/**
	 * _id is left out of the values so the database assigns it, and any id already in progr is
	 * ignored; a null getter value is stored as SQL NULL.
	 */
	public void addRow(ProgrRow progr) {
		SQLiteDatabase db = this.getReadableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TARGET, progr.get_target());
		values.put(KEY_TAG, progr.get_tag());
		values.put(KEY_DATE_INT, progr.get_dateInt());
		values.put(KEY_DATE_STRING, progr.get_dateString());
		values.put(KEY_RATE_FLOAT, progr.get_rateFloat());
		values.put(KEY_RATE_ICON, progr.get_rateIcon());
		values.put(KEY_DATA1, progr.get_data1());
		values.put(KEY_DATA2, progr.get_data2());
		values.put(KEY_DATA3, progr.get_data3());
		values.put(KEY_DATA4, progr.get_data4());
		values.put(KEY_DATA5, progr.get_data5());
		values.put(KEY_DATA6, progr.get_data6());
		values.put(KEY_DATA7, progr.get_data7());
		values.put(KEY_DATA8, progr.get_data8());
		values.put(KEY_LINK_TO_ICON, progr.get_linkToIcon());
		db.insert(PROGRESS_TABLE, null, values);
		db.close();
	}
	
	/**
	 * Rewrites every column of the row whose _id equals progr.get_id(), so a field left null in
	 * progr replaces the stored value with NULL; if no row has that id, nothing changes.
	 */
	public void updateRow(ProgrRow progr) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TARGET, progr.get_target());
		values.put(KEY_TAG, progr.get_tag());
		values.put(KEY_DATE_INT, progr.get_dateInt());
		values.put(KEY_DATE_STRING, progr.get_dateString());
		values.put(KEY_RATE_FLOAT, progr.get_rateFloat());
		values.put(KEY_RATE_ICON, progr.get_rateIcon());
		values.put(KEY_DATA1, progr.get_data1());
		values.put(KEY_DATA2, progr.get_data2());
		values.put(KEY_DATA3, progr.get_data3());
		values.put(KEY_DATA4, progr.get_data4());
		values.put(KEY_DATA5, progr.get_data5());
		values.put(KEY_DATA6, progr.get_data6());
		values.put(KEY_DATA7, progr.get_data7());
		values.put(KEY_DATA8, progr.get_data8());
		values.put(KEY_LINK_TO_ICON, progr.get_linkToIcon());

		db.update(PROGRESS_TABLE, values, KEY_ID + " = ?",
				new String[] { Integer.toString(progr.get_id()) });
		db.close();
	}

	/**
	 * Returns data1 (projection index 7) of each matching row in ascending dateInt order. Calling
	 * this and getDateIntByTargAndTag with the same arguments gives lists that line up by index,
	 * as long as no rows are written between the calls and the dateInt values are distinct.
	 */
	public ArrayList<String> getData1ByTargAndTag(String targQuery, String tagQuery) {
		ArrayList<String> data1 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				PROGRESS_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
						KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
						KEY_LINK_TO_ICON }, 
						KEY_TARGET + " like ?"
						+ " AND " + KEY_TAG + " like ?",
						new String[] { String.valueOf(targQuery), String.valueOf(tagQuery) }, null, null,
						KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			data1.add(cursor.getString(7));
			cursor.moveToNext();
		}
		return data1;
	}
	
	/**
	 * Same as getData1ByTargAndTag but collects data2, projection index 8.
	 */
	public ArrayList<String> getData2ByTargAndTag(String targQuery, String tagQuery) {
		ArrayList<String> data2 = new ArrayList<String>();
		int i = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				PROGRESS_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
						KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
						KEY_LINK_TO_ICON }, 
						KEY_TARGET + " like ?"
						+ " AND " + KEY_TAG + " like ?",
						new String[] { String.valueOf(targQuery), String.valueOf(tagQuery) }, null, null,
						KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			data2.add(cursor.getString(8));
			i++;
			cursor.moveToNext();
		}
		return data2;
	}
	
	/**
	 * Same query again, collecting data3 from projection index 9.
	 */
	public ArrayList<String> getData3ByTargAndTag(String targQuery, String tagQuery) {
		ArrayList<String> data3 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				PROGRESS_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
						KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
						KEY_LINK_TO_ICON }, 
						KEY_TARGET + " like ?"
						+ " AND " + KEY_TAG + " like ?",
						new String[] { String.valueOf(targQuery), String.valueOf(tagQuery) }, null, null,
						KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			data3.add(cursor.getString(9));
			cursor.moveToNext();
		}
		return data3;
	}
	
	/**
	 * Same query again, collecting data4 from projection index 10.
	 */
	public ArrayList<String> getData4ByTargAndTag(String targQuery, String tagQuery) {
		ArrayList<String> data4 = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				PROGRESS_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
						KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
						KEY_LINK_TO_ICON }, 
						KEY_TARGET + " like ?"
						+ " AND " + KEY_TAG + " like ?",
						new String[] { String.valueOf(targQuery), String.valueOf(tagQuery) }, null, null,
						KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			data4.add(cursor.getString(10));
			cursor.moveToNext();
		}
		return data4;
	}
	
	/**
	 * Collects the dateInt text (index 3) of each match; the query has already sorted the list in
	 * string order.
	 */
	public ArrayList<String> getDateIntByTargAndTag(String targQuery, String tagQuery) {
		
		ArrayList<String> dateInt = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor cursor = db.query(
				PROGRESS_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
						KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
						KEY_LINK_TO_ICON }, 
						KEY_TARGET + " like ?"
						+ " AND " + KEY_TAG + " like ?",
						new String[] { String.valueOf(targQuery), String.valueOf(tagQuery) }, null, null,
						KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			dateInt.add(cursor.getString(3));
			cursor.moveToNext();
		}
		return dateInt;
	}
	
	/**
	 * Collects dateString (index 4) in dateInt order, not in the string order of dateString
	 * itself.
	 */
	public ArrayList<String> getDateStringByTargAndTag(String targQuery, String tagQuery) {
		
		ArrayList<String> dateString = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor cursor = db.query(
				PROGRESS_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_DATA1, KEY_DATA2, KEY_DATA3, KEY_DATA4,
						KEY_DATA5, KEY_DATA6, KEY_DATA7, KEY_DATA8,
						KEY_LINK_TO_ICON }, 
						KEY_TARGET + " like ?"
						+ " AND " + KEY_TAG + " like ?",
						new String[] { String.valueOf(targQuery), String.valueOf(tagQuery) }, null, null,
						KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			dateString.add(cursor.getString(4));
			cursor.moveToNext();
		}
		return dateString;
	}

	/**
	 * Removes the one row with this _id, or nothing if no row has it; deleteRowsByTargAndTag calls
	 * it once for each matched id.
	 */
	public void deleteRow(int inputId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(PROGRESS_TABLE, KEY_ID + "=" + inputId, null);
		db.close();
	}
}
