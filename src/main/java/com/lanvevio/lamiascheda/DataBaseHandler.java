/*
 * Keeps the exercise catalogue in SQLite and holds the row helpers that the training handlers
 * reuse. createTableSql builds a table, toValues turns an Exercise into column values in
 * EXERCISE_COLUMNS order, and fromCursor reads one back by the same indices, so those three and
 * the Exercise constructor must change together. createDB seeds the catalogue and skips any tag
 * and target pair already stored. The fetch methods hand back cursors already moved to their first
 * row, and the caller must close them. Each write opens the writable database and closes it again
 * before returning.
 */
package com.lanvevio.lamiascheda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvevio.lamiaschedalite.R;

/**
 * One table, exercises, in the exerciseCatalogue database: the catalogue the trainings are built
 * from. Every column but _id is TEXT; the projection follows the Exercise constructor order, so
 * callers read cursors by index. TrainingDbHandler and TempTrainingDbHandler share this row layout.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

	/**
	 * Raising this makes onUpgrade drop and recreate the table, so every stored exercise is lost.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "exerciseCatalogue";
	private static final String EXERCISES_TABLE = "exercises";

	public static final String KEY_ID = "_id";
	public static final String KEY_TAG = "tag";
	public static final String KEY_TARGET = "target";
	public static final String KEY_BACKUP1 = "backup1";

	/** _id, tag, setNum, set1..set16, target, backup1..backup4, linkToIcon, data1..data4 */
	static final String[] EXERCISE_COLUMNS = { KEY_ID, KEY_TAG, "setNum",
			"set1", "set2", "set3", "set4", "set5", "set6", "set7", "set8",
			"set9", "set10", "set11", "set12", "set13", "set14", "set15", "set16",
			KEY_TARGET, KEY_BACKUP1, "backup2", "backup3", "backup4", "linkToIcon",
			"data1", "data2", "data3", "data4" };

	public DataBaseHandler(Context context) {
		// No database is opened here: onCreate runs on the first getReadableDatabase or
		// getWritableDatabase call.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql(EXERCISES_TABLE, EXERCISE_COLUMNS));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade keeps no rows: the table is dropped and rebuilt with the current column list.
		db.execSQL("DROP TABLE IF EXISTS " + EXERCISES_TABLE);
		onCreate(db);
	}

	/** _id INTEGER PRIMARY KEY AUTOINCREMENT, every other column TEXT. */
	static String createTableSql(String table, String[] columns) {
		// Index 0 is taken to be _id and is written here, so the loop starts at 1. For columns
		// {_id, tag, setNum} the result is "CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT,
		// tag TEXT, setNum TEXT)".
		StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
		for (int i = 1; i < columns.length; i++)
			sql.append(", ").append(columns[i]).append(" TEXT");
		return sql.append(")").toString();
	}

	/** Every column but _id, in projection order; a null field is stored as "". */
	static ContentValues toValues(Exercise ex) {
		String[] fields = { ex.getTag(), ex.getSetNum(), ex.getSet1(), ex.getSet2(), ex.getSet3(),
				ex.getSet4(), ex.getSet5(), ex.getSet6(), ex.getSet7(), ex.getSet8(), ex.getSet9(),
				ex.getSet10(), ex.getSet11(), ex.getSet12(), ex.getSet13(), ex.getSet14(),
				ex.getSet15(), ex.getSet16(), ex.getTarget(), ex.getBackup1(), ex.getBackup2(),
				ex.getBackup3(), ex.getBackup4(), ex.getLinkToIcon(), ex.getData1(), ex.getData2(),
				ex.getData3(), ex.getData4() };
		ContentValues values = new ContentValues();
		// fields[i] goes to EXERCISE_COLUMNS[i + 1], so tag is fields[0] in column 1 and data4 is
		// fields[27] in column 28. _id is never put, so an insert lets SQLite assign it and an
		// update leaves it unchanged.
		for (int i = 0; i < fields.length; i++)
			values.put(EXERCISE_COLUMNS[i + 1], fields[i] == null ? "" : fields[i]);
		return values;
	}

	/** The Exercise at the cursor's current row, read by projection index. */
	static Exercise fromCursor(Cursor c) {
		// Index 0 is _id, read as an int, and 1 to 28 are the text columns in EXERCISE_COLUMNS
		// order, which must also be the constructor's parameter order. The cursor must be on a row
		// of a query whose projection starts with EXERCISE_COLUMNS.
		return new Exercise(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
				c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8),
				c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getString(13),
				c.getString(14), c.getString(15), c.getString(16), c.getString(17), c.getString(18),
				c.getString(19), c.getString(20), c.getString(21), c.getString(22), c.getString(23),
				c.getString(24), c.getString(25), c.getString(26), c.getString(27), c.getString(28));
	}

	/** The first Exercise of the cursor, or null when it is empty; closes the cursor. */
	static Exercise firstExercise(Cursor c) {
		Exercise ex = c.moveToFirst() ? fromCursor(c) : null;
		c.close();
		return ex;
	}

	/**
	 * Fills the catalogue on first access: two or three exercises for each target the stats
	 * count, with the icon CreateExercise gives that target. Rows already there are left in place.
	 */
	public void createDB() {
		// Opening for writing also creates the table on first use; this one handle is closed once,
		// after every target is seeded.
		SQLiteDatabase db = this.getWritableDatabase();
		// Calling createDB again adds nothing, since seed looks up each name with its target and
		// inserts only the missing ones.
		seed(db, "Pettorali", R.drawable.chest_mini, "SPINTE PANCA PIANA BILANCERE", "CROSSOVER AI CAVI ALTI", "BUTTERFLY");
		seed(db, "Pettorali Alti", R.drawable.chest_mini, "SPINTE PANCA ALTA MANUBRI", "CROCI PANCA ALTA");
		seed(db, "Pettorali Bassi", R.drawable.chest_mini, "SPINTE PANCA BASSA BILANCIERE", "DIPS PARALLELE");
		seed(db, "Dorsali", R.drawable.back_mini, "LAT MACHINE AVANTI", "PULLOVER");
		seed(db, "Dorsali Alti", R.drawable.upper_back_mini, "TRAZIONI ALLA SBARRA AVANTI PRESA LARGA", "LAT MACHINE DIETRO");
		seed(db, "Dorsali Esterni", R.drawable.lats_mini, "PULLOVER PANCA PIANA BILANCIERE", "TRAZIONI PULLEY BASSO");
		seed(db, "Centro Schiena", R.drawable.middle_back_mini, "TRAZIONI TBAR CON BILANCIERE", "REMATORE MANUBRIO");
		seed(db, "Lombari", R.drawable.lower_back_mini, "HYPEREXTENSION", "STACCO DA TERRA");
		seed(db, "Bicipiti", R.drawable.biceps_mini, "CURL BILANCIERE IN PIEDI", "CURL MANUBRI ALTERNATI", "CURL HAMMER AI CAVI CON CORDA");
		seed(db, "Tricipiti", R.drawable.triceps_mini, "DIPS PARALLELE GOMITI STRETTI", "KICKBACK CAVI", "PUSHDOWN AI CAVI");
		seed(db, "Avambracci", R.drawable.forearms_mini, "WRIST ROLLER", "CURL POLSI BILANCIERE");
		seed(db, "Quadricipiti", R.drawable.quadriceps_mini, "SQUAT AL MULTIPOWER", "LEG EXTENSION", "LEG PRESS");
		seed(db, "Femorali", R.drawable.hamstrings_mini, "LEG CURL SEDUTO", "STACCO GAMBE TESE");
		seed(db, "Glutei", R.drawable.glutes_mini, "HIP THRUST", "AFFONDI CON MANUBRI");
		seed(db, "Polpacci", R.drawable.calves_mini, "CALF IN PIEDI MULTIPOWER", "CALF SEDUTO");
		seed(db, "Spalle", R.drawable.shoulders_mini, "LENTO AVANTI MULTIPOWER", "LENTO DIETRO SEDUTO BILANCIERE", "ALZATE LATERALI MANUBRI");
		seed(db, "Deltoidi", R.drawable.shoulder_mini, "ALZATE FRONTALI AI CAVI", "ALZATE FRONTALI CAVO SINGOLO");
		seed(db, "Trapezi", R.drawable.quad_mini, "SCROLLATE CON MANUBRI", "TIRATE AL MENTO");
		seed(db, "Addominali", R.drawable.abdominals_mini, "CRUNCH A TERRA", "CRUNCH PANCA ROMANA", "ALZATE GAMBE SU PANCA RECLINATA");
		seed(db, "Gambe", R.drawable.legs_mini, "SQUAT BILANCIERE", "STEP UP");
		seed(db, "Braccia", R.drawable.arms_mini, "CURL E PUSHDOWN AI CAVI", "PIEGAMENTI SULLE BRACCIA");
		seed(db, "Collo", R.drawable.neck_mini, "ESTENSIONI COLLO", "FLESSIONI COLLO");
		seed(db, "Adduttori", R.drawable.adductors_mini, "CHIUSURE SEDUTO ADDUCTOR MACHINE", "AFFONDI LATERALI");
		seed(db, "Abduttori", R.drawable.abductors_mini, "APERTURE ABDUCTOR MACHINE", "ABDUZIONI AI CAVI");
		db.close();
	}

	private void seed(SQLiteDatabase db, String target, int icon, String... names) {
		for (String name : names) {
			// This is a whole-value lookup, so "CURL" with "Bicipiti" would not match "CURL
			// BILANCIERE IN PIEDI"; only exact duplicates are skipped.
			Cursor c = fetchUniqueRowByTagAndTarget(name, target);
			boolean present = c.getCount() > 0;
			c.close();
			// The id 0 given to the new Exercise is dropped by toValues. The icon goes to
			// linkToIcon as the drawable id in decimal, and every set, backup and data column is
			// "".
			if (!present)
				db.insert(EXERCISES_TABLE, null, toValues(new Exercise(0, name, "", "", "", "", "", "", "", "", "", "", "", "",
						"", "", "", "", "", target, "", "", "", "", Integer.toString(icon), "", "", "", "")));
		}
	}

	/** Every row, in the same order as fetchRowsByTagAndTarget, on the first row. */
	public Cursor fetchAllRows() {
		// "%%" matches every non-null value, and toValues never stores null, so no row is filtered
		// out.
		return fetchRowsByTagAndTarget("", "");
	}

	/** Substring match on tag and target ("" matches all), ordered by target and tag. */
	public Cursor fetchRowsByTagAndTarget(String tag, String target) {
		SQLiteDatabase db = this.getReadableDatabase();
		// SQLite's LIKE ignores ASCII case by default, so "tricipiti" finds "Tricipiti". _id
		// breaks ties between rows with the same target and tag.
		Cursor cursor = db.query(EXERCISES_TABLE, EXERCISE_COLUMNS,
				KEY_TAG + " like ? AND " + KEY_TARGET + " like ?",
				new String[] { "%" + tag + "%", "%" + target + "%" }, null, null,
				KEY_TARGET + " ASC, " + KEY_TAG + " ASC, " + KEY_ID + " ASC");
		// On an empty result moveToFirst returns false and leaves the cursor after the last row,
		// so callers looping on isAfterLast see no rows.
		cursor.moveToFirst();
		return cursor;
	}

	/** Whole-value match on tag and target. */
	public Cursor fetchUniqueRowByTagAndTarget(String tag, String target) {
		SQLiteDatabase db = this.getReadableDatabase();
		// No pattern characters are added, so target "Pettorali" matches only that target and not
		// "Pettorali Alti", unlike fetchRowsByTagAndTarget.
		Cursor cursor = db.query(EXERCISES_TABLE, EXERCISE_COLUMNS,
				KEY_TAG + " = ? AND " + KEY_TARGET + " = ?", new String[] { tag, target },
				null, null, KEY_ID + " ASC");
		cursor.moveToFirst();
		return cursor;
	}

	public Exercise getRowByTagAndTarget(String tag, String target) {
		// When several rows share the pair this gives the lowest _id, and it gives null when none
		// does.
		return firstExercise(fetchUniqueRowByTagAndTarget(tag, target));
	}

	public Exercise getRowById(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		// _id is the primary key, so at most one row comes back; the result is null when the id is
		// absent.
		return firstExercise(db.query(EXERCISES_TABLE, EXERCISE_COLUMNS, KEY_ID + " = ?",
				new String[] { String.valueOf(id) }, null, null, null));
	}

	public void addRow(Exercise ex) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The new _id that insert returns is not read, so callers must look the row up again to
		// learn it.
		db.insert(EXERCISES_TABLE, null, toValues(ex));
		db.close();
	}

	public void updateRow(Exercise ex) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Every column except _id is rewritten from ex; an id with no row changes nothing.
		db.update(EXERCISES_TABLE, toValues(ex), KEY_ID + " = ?", new String[] { String.valueOf(ex.getID()) });
		db.close();
	}

	public void deleteRow(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(EXERCISES_TABLE, KEY_ID + " = ?", new String[] { String.valueOf(id) });
		db.close();
	}
}
