/*
 * Holds a working copy of training rows in its own database file, with eight extra text columns
 * after the catalogue layout. It reuses DataBaseHandler's table builder and row mapping. toValues
 * converts the TempExercise to an Exercise and adds the temp columns, and firstTempExercise reads
 * the first 29 columns through DataBaseHandler.fromCursor and the rest by offset. The rows of a
 * training are grouped by the name in backup1, and each write closes the database after its call.
 */
package com.lanvevio.lamiascheda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One table, tempRows, in the tempTraining database: the working copy of the open training.
 * The catalogue's row layout followed by temp1..temp8 (temp1 holds the tick drawable id).
 */
public class TempTrainingDbHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "tempTraining";
	private static final String TEMP_TABLE = "tempRows";

	public static final String KEY_ID = DataBaseHandler.KEY_ID;
	public static final String KEY_TAG = DataBaseHandler.KEY_TAG;
	public static final String KEY_TARGET = DataBaseHandler.KEY_TARGET;
	public static final String KEY_BACKUP1 = DataBaseHandler.KEY_BACKUP1;

	private static final String[] TEMP_COLUMNS = { "temp1", "temp2", "temp3", "temp4", "temp5",
			"temp6", "temp7", "temp8" };

	/**
	 * The 29 catalogue columns plus 8 temp columns give 37, with temp1 at index 29 and temp8 at
	 * index 36.
	 */
	private static final String[] ALL_COLUMNS = concat(DataBaseHandler.EXERCISE_COLUMNS, TEMP_COLUMNS);

	private static String[] concat(String[] a, String[] b) {
		// copyOf pads the array with nulls up to the full length, and arraycopy then fills the
		// slots from a.length onward; {"x"} and {"y","z"} give {"x","y","z"}.
		String[] all = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	public TempTrainingDbHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DataBaseHandler.createTableSql(TEMP_TABLE, ALL_COLUMNS));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TEMP_TABLE);
		onCreate(db);
	}

	private static ContentValues toValues(TempExercise tempEx) {
		ContentValues values = DataBaseHandler.toValues(TempExercise.fromTempEx2Ex(tempEx));
		// getTempColumns must return at least eight entries in temp1..temp8 order, and a null
		// entry is stored as "" like the other columns.
		ArrayList<String> temps = tempEx.getTempColumns(tempEx);
		for (int i = 0; i < TEMP_COLUMNS.length; i++)
			values.put(TEMP_COLUMNS[i], temps.get(i) == null ? "" : temps.get(i));
		return values;
	}

	private static TempExercise firstTempExercise(Cursor c) {
		TempExercise tempEx = null;
		if (c.moveToFirst()) {
			// t is 29, the first index after the catalogue columns, so temp1 is read at 29 and
			// temp8 at 36.
			int t = DataBaseHandler.EXERCISE_COLUMNS.length;
			tempEx = TempExercise.fromEx2TempEx(DataBaseHandler.fromCursor(c), c.getString(t),
					c.getString(t + 1), c.getString(t + 2), c.getString(t + 3), c.getString(t + 4),
					c.getString(t + 5), c.getString(t + 6), c.getString(t + 7));
		}
		// The cursor is closed on both the found and the empty path; the result is null when no
		// row matched.
		c.close();
		return tempEx;
	}

	/** The training's rows in _id order, already on the first row. */
	public Cursor fetchRowsByB1(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TEMP_TABLE, ALL_COLUMNS, KEY_BACKUP1 + " = ?",
				new String[] { name }, null, null, KEY_ID + " ASC");
		cursor.moveToFirst();
		return cursor;
	}

	public TempExercise getRowById(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		return firstTempExercise(db.query(TEMP_TABLE, ALL_COLUMNS, KEY_ID + " = ?",
				new String[] { String.valueOf(id) }, null, null, null));
	}

	public TempExercise getRowByTagAndTargetAndB1(String tag, String target, String b1) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Ordering by _id makes the earliest inserted match win when one training holds the same
		// exercise twice.
		return firstTempExercise(db.query(TEMP_TABLE, ALL_COLUMNS,
				KEY_TAG + " = ? AND " + KEY_TARGET + " = ? AND " + KEY_BACKUP1 + " = ?",
				new String[] { tag, target, b1 }, null, null, KEY_ID + " ASC"));
	}

	/** Inserts a new row; the id passed is ignored. */
	public void addRow(TempExercise tempEx) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(TEMP_TABLE, null, toValues(tempEx));
		db.close();
	}

	public void updateRow(TempExercise tempEx) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.update(TEMP_TABLE, toValues(tempEx), KEY_ID + " = ?",
				new String[] { String.valueOf(tempEx.getID()) });
		db.close();
	}

	public void deleteRow(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TEMP_TABLE, KEY_ID + " = ?", new String[] { String.valueOf(id) });
		db.close();
	}

	public void removeAllRows() {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause deletes every row of every training, not only the open one.
		db.delete(TEMP_TABLE, null, null);
		db.close();
	}
}
