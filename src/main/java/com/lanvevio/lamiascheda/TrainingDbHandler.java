/*
 * Stores the exercises of saved trainings, one row per exercise, grouped by the training name in
 * backup1. The table, the value mapping and the cursor reading all come from DataBaseHandler, so a
 * column added there shows up here once the table is recreated. The count methods each run
 * fetchRowsByB1 or a distinct query and close their own cursor.
 */
package com.lanvevio.lamiascheda;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * One table, trainRows, in the trainingExercises database: the exercises of every saved training,
 * each row naming its training in backup1. Same row layout as DataBaseHandler's catalogue.
 */
public class TrainingDbHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "trainingExercises";
	private static final String TRAINING_TABLE = "trainRows";

	public static final String KEY_ID = DataBaseHandler.KEY_ID;
	public static final String KEY_TAG = DataBaseHandler.KEY_TAG;
	public static final String KEY_TARGET = DataBaseHandler.KEY_TARGET;
	public static final String KEY_BACKUP1 = DataBaseHandler.KEY_BACKUP1;

	public TrainingDbHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Built from the catalogue's column list, so both tables keep the same indices and
		// DataBaseHandler.fromCursor reads either.
		db.execSQL(DataBaseHandler.createTableSql(TRAINING_TABLE, DataBaseHandler.EXERCISE_COLUMNS));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TRAINING_TABLE);
		onCreate(db);
	}

	/** The training's rows in _id order, already on the first row. */
	public Cursor fetchRowsByB1(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TRAINING_TABLE, DataBaseHandler.EXERCISE_COLUMNS, KEY_BACKUP1 + " = ?",
				new String[] { name }, null, null, KEY_ID + " ASC");
		cursor.moveToFirst();
		return cursor;
	}

	public ArrayList<Exercise> getRowsByB1(String name) {
		ArrayList<Exercise> rows = new ArrayList<Exercise>();
		Cursor c = fetchRowsByB1(name);
		// An empty result leaves the cursor after the last row, so an unknown name gives an empty
		// list.
		while (!c.isAfterLast()) {
			rows.add(DataBaseHandler.fromCursor(c));
			c.moveToNext();
		}
		c.close();
		return rows;
	}

	public Exercise getRowById(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		return DataBaseHandler.firstExercise(db.query(TRAINING_TABLE, DataBaseHandler.EXERCISE_COLUMNS,
				KEY_ID + " = ?", new String[] { String.valueOf(id) }, null, null, null));
	}

	public Exercise getRowByTagAndTargetAndB1(String tag, String target, String b1) {
		SQLiteDatabase db = this.getReadableDatabase();
		return DataBaseHandler.firstExercise(db.query(TRAINING_TABLE, DataBaseHandler.EXERCISE_COLUMNS,
				KEY_TAG + " = ? AND " + KEY_TARGET + " = ? AND " + KEY_BACKUP1 + " = ?",
				new String[] { tag, target, b1 }, null, null, KEY_ID + " ASC"));
	}

	/** Inserts a new row; the id passed is ignored. */
	public void addRow(Exercise ex) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(TRAINING_TABLE, null, DataBaseHandler.toValues(ex));
		db.close();
	}

	/** Updates by _id; a row that is gone stays gone. */
	public void updateRow(Exercise ex) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.update(TRAINING_TABLE, DataBaseHandler.toValues(ex), KEY_ID + " = ?",
				new String[] { String.valueOf(ex.getID()) });
		db.close();
	}

	public void deleteRow(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TRAINING_TABLE, KEY_ID + " = ?", new String[] { String.valueOf(id) });
		db.close();
	}

	public int getNumOfEx(String name) {
		Cursor c = fetchRowsByB1(name);
		int n = c.getCount();
		c.close();
		return n;
	}

	/** Non-empty reps cells set1..set8 over the training's rows. */
	public int getNumOfSet(String name) {
		int n = 0;
		Cursor c = fetchRowsByB1(name);
		while (!c.isAfterLast()) {
			// Indices 3 to 10 are set1 to set8 in EXERCISE_COLUMNS, so set9 to set16 are not
			// counted. A row with set1 "10", set2 "8" and the rest "" adds 2.
			for (int i = 3; i <= 10; i++) {
				String set = c.getString(i);
				// A null cell and "" both count as no set.
				if (set != null && !set.isEmpty())
					n++;
			}
			c.moveToNext();
		}
		c.close();
		return n;
	}

	/** Distinct targets of the training's rows. */
	public int getNumOfTarg(String name) {
		SQLiteDatabase db = this.getReadableDatabase();
		// The first argument asks for DISTINCT over the single target column, so a training with
		// two Quadricipiti rows and one Bicipiti row gives 2.
		Cursor c = db.query(true, TRAINING_TABLE, new String[] { KEY_TARGET }, KEY_BACKUP1 + " = ?",
				new String[] { name }, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}
}
