/*
 * Keeps a second SQLite table, in its own database, of entries holding a target, a tag, two forms
 * of date, a rating, an icon link and a selector, all stored as TEXT. It reuses ProgrRow as its
 * record type: addRow and updateRow copy the shared fields plus selector into columns. The getRow
 * methods copy them back and fill the eight data fields with empty strings, since this table has
 * none. Lookups match target and tag with LIKE; fetchRowsByTargAndTag and deleteRowsByTargAndTag
 * wrap both values in '%' to match substrings, while getRowByTargAndTag matches whole values.
 */
package com.lanvevio.lamiascheda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProgrExNameDbHandler extends SQLiteOpenHelper {
	/**
	 * Changing this value triggers onUpgrade, which discards every stored row.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "exProgressName";
	private static final String PROGRESS_NAME_TABLE = "progRowsName";
	
	public static final String KEY_ID = "_id";
	public static final String KEY_TARGET = "target";
	public static final String KEY_TAG = "tag";
	public static final String KEY_DATE_INT = "dateInt";
	public static final String KEY_DATE_STRING = "dateString";
	public static final String KEY_RATE_FLOAT = "rateFloat";
	public static final String KEY_RATE_ICON = "rateIcon";
	public static final String KEY_SELECTOR = "selector";
	public static final String KEY_LINK_TO_ICON = "linkToIcon";
	
	public ProgrExNameDbHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// linkToIcon is created before selector, matching the projection order every query uses,
		// so index 7 is linkToIcon and index 8 is selector.
		String CREATE_EXERCISE_TABLE = "CREATE TABLE " + PROGRESS_NAME_TABLE + " ("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_TARGET + " TEXT, " 
				+ KEY_TAG + " TEXT, " 
				+ KEY_DATE_INT + " TEXT, "
				+ KEY_DATE_STRING + " TEXT, " 
				+ KEY_RATE_FLOAT + " TEXT, "
				+ KEY_RATE_ICON + " TEXT, "
				+ KEY_LINK_TO_ICON + " TEXT, "
				+ KEY_SELECTOR + " TEXT)";
		
		db.execSQL(CREATE_EXERCISE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + PROGRESS_NAME_TABLE);
		onCreate(db);
	}
	
	/**
	 * Returns a cursor on all rows, placed at the first one and sorted by dateInt as text; the
	 * caller closes it.
	 */
	public Cursor fetchAllRows() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(PROGRESS_NAME_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_LINK_TO_ICON, KEY_SELECTOR}, 
				null, null, null, 
				null, KEY_DATE_INT + " ASC");
		if (cursor != null)
			cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Both values are wrapped in '%', so "arm" matches a target such as "forearm", and a null targ
	 * becomes "%null%". With no sort clause given, row order is left to SQLite.
	 */
	public Cursor fetchRowsByTargAndTag(String targ, String tag) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(PROGRESS_NAME_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_LINK_TO_ICON, KEY_SELECTOR}, 
				KEY_TARGET + " like ?"
				+ " AND " + KEY_TAG + " like ?",
				new String[] { "%" + targ + "%", "%" + tag + "%" }, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();
		return cursor;
	}
	
	/**
	 * Uses the same substring matching as fetchRowsByTargAndTag, so it also deletes rows whose tag
	 * merely contains the given text; for example, tag "leg" removes rows tagged "legs".
	 */
	public void deleteRowsByTargAndTag(String targ, String tag) {
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor cursor = db.query(PROGRESS_NAME_TABLE, new String[] {
				KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
				KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
				KEY_LINK_TO_ICON, KEY_SELECTOR }, 
				KEY_TARGET + " like ?"
				+ " AND " + KEY_TAG + " like ?",
				new String[] { "%" + targ + "%", "%" + tag + "%" }, null, null, 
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
	 * Leaves _id to AUTOINCREMENT and does not store ProgrRow's data fields, which have no column
	 * here.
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
		values.put(KEY_LINK_TO_ICON, progr.get_linkToIcon());
		values.put(KEY_SELECTOR, progr.get_selector());
		db.insert(PROGRESS_NAME_TABLE, null, values);
		db.close();
	}
	
	/**
	 * Overwrites all eight stored columns, nulls included, in the row whose _id equals
	 * progr.get_id().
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
		values.put(KEY_LINK_TO_ICON, progr.get_linkToIcon());
		values.put(KEY_SELECTOR, progr.get_selector());
		
		db.update(	PROGRESS_NAME_TABLE, values, 
				KEY_ID + " = ?",
				new String[] { Integer.toString(progr.get_id()) });
		db.close();
	}
	
	/**
	 * Unlike fetchRowsByTargAndTag, no '%' is added here, so targ and tag must match the whole
	 * stored value (ASCII case ignored). With several matches the last row visited wins, and with
	 * no sort clause SQLite decides which row that is.
	 */
	public ProgrRow getRowByTargAndTag(String targ, String tag) {
		ProgrRow pr = new ProgrRow();
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				PROGRESS_NAME_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_LINK_TO_ICON, KEY_SELECTOR }, 
						KEY_TARGET + " like ?"
						+ " AND " + KEY_TAG + " like ?",
						new String[] { String.valueOf(targ), String.valueOf(tag) }, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			pr.set_id( Integer.valueOf(cursor.getString(0)) );
			pr.set_target( cursor.getString(1) );
			pr.set_tag( cursor.getString(2) );
			pr.set_dateInt( cursor.getString(3) );
			pr.set_dateString( cursor.getString(4) );
			pr.set_rateFloat( cursor.getString(5) );
			pr.set_rateIcon( cursor.getString(6) );
			// This table has no data columns, so the eight data fields are filled with empty
			// strings.
			pr.set_data1("");
			pr.set_data2("");
			pr.set_data3("");
			pr.set_data4("");
			pr.set_data5("");
			pr.set_data6("");
			pr.set_data7("");
			pr.set_data8("");
			pr.set_linkToIcon( cursor.getString(7) );
			pr.set_selector( cursor.getString(8) );
			cursor.moveToNext();
		}
		cursor.close();
		return pr;
	}
	
	/**
	 * Reads the single row with this _id. If none exists, the new ProgrRow is returned with no
	 * setter called, so its data fields are not set to "" either.
	 */
	public ProgrRow getRowById(int rowId) {
		ProgrRow pr = new ProgrRow();
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				PROGRESS_NAME_TABLE, new String[] { 
						KEY_ID, KEY_TARGET, KEY_TAG, KEY_DATE_INT, 
						KEY_DATE_STRING, KEY_RATE_FLOAT, KEY_RATE_ICON,
						KEY_LINK_TO_ICON, KEY_SELECTOR }, 
						KEY_ID + " = " +  rowId, 
						null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			pr.set_id( Integer.valueOf(cursor.getString(0)) );
			pr.set_target( cursor.getString(1) );
			pr.set_tag( cursor.getString(2) );
			pr.set_dateInt( cursor.getString(3) );
			pr.set_dateString( cursor.getString(4) );
			pr.set_rateFloat( cursor.getString(5) );
			pr.set_rateIcon( cursor.getString(6) );
			pr.set_data1("");
			pr.set_data2("");
			pr.set_data3("");
			pr.set_data4("");
			pr.set_data5("");
			pr.set_data6("");
			pr.set_data7("");
			pr.set_data8("");
			pr.set_linkToIcon( cursor.getString(7) );
			pr.set_selector( cursor.getString(8) );
			cursor.moveToNext();
		}
		cursor.close();
		return pr;
	}
	
	/**
	 * Deletes by _id through a writable handle that it closes itself; deleteRowsByTargAndTag calls
	 * it once for each matched id.
	 */
	public void deleteRow(int inputId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(PROGRESS_NAME_TABLE, KEY_ID + "=" + inputId, null);
		db.close();
	}
}
