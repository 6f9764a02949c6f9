/*
 * Owns one SQLite table of user-defined training rows with an autoincrement _id and five text
 * columns: name, date, icon link, rating and rating picture. The fetch methods return cursors
 * already moved to their first row, and the caller must close them. fetchAllUDNames and
 * getRowByUdName copy the data out and close the cursor themselves. addRow, updateRow and
 * deleteRow close the database when they finish. Raising the version makes onUpgrade drop the
 * table and recreate it empty.
 */
package com.lanvevio.lamiascheda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class UDTrainNameHandler extends SQLiteOpenHelper {
    // Database version
    private static final int DATABASE_VERSION = 1;

    // Database name
    private static final String DATABASE_NAME = "userDefinedTraining" ;

    // Database tables
    private static final String UD_EXERCISES_TABLE = "udrows" ;

    // DB table colmn names
    public static final String KEY_UDNAME = "udName" ;
    public static final String KEY_DATE =  "date";
    public static final String KEY_LINKTOICON ="linkToIcon";
    public static final String KEY_RATING = "rating";
    public static final String KEY_RATINGPIC = "ratingpic";
    /**
     * Named _id because cursor adapters require a column of that name.
     */
    public static final String KEY_ID = "_id";



    // Constructor
    public UDTrainNameHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // create new table
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every data column is TEXT, including date and rating, so any ordering on them compares
        // strings.
        String CREATE_EXERCISE_TABLE = "CREATE TABLE " + UD_EXERCISES_TABLE + " (" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_UDNAME + " TEXT, " +
                KEY_DATE + " TEXT, " +
                KEY_LINKTOICON + " TEXT, " +
                KEY_RATING + " TEXT, " +
                KEY_RATINGPIC + " TEXT)";

        // SQLiteOpenHelper runs this only when the database file does not exist yet, on the first
        // getReadableDatabase or getWritableDatabase call.
        db.execSQL(CREATE_EXERCISE_TABLE);
    }

    // Upgrading the database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if it existed

        db.execSQL("DROP TABLE IF EXISTS " + UD_EXERCISES_TABLE );

        // Create tables again
        onCreate(db);

    }
    // Method used to filter the rows by UD train name
    public Cursor fetchRowsByUDName(String inputText) {
        Cursor mCursor;
        SQLiteDatabase db = this.getReadableDatabase();

        // A null or empty search falls back to all rows in insertion (_id) order.
        if (inputText == null || inputText.length() == 0) {
             mCursor = db.query(UD_EXERCISES_TABLE, new String[] {KEY_ID, KEY_UDNAME, KEY_DATE, KEY_LINKTOICON, KEY_RATING, KEY_RATINGPIC }, null, null, null, null, KEY_ID + " ASC");
        } else {
            // Wrapping the input in % turns LIKE into a substring match. For example, "leg"
            // becomes "%leg%" and matches "Legs day", since SQLite LIKE ignores ASCII case. Any %
            // or _ the user types also acts as a wildcard.
            mCursor = db.query(UD_EXERCISES_TABLE, new String[] {KEY_ID, KEY_UDNAME, KEY_DATE, KEY_LINKTOICON, KEY_RATING, KEY_RATINGPIC }, KEY_UDNAME + " like ?", new String[] {"%" + inputText + "%"}, null, null, KEY_UDNAME + " ASC");
                    }
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        return mCursor;
          }

    // Method used to get all rows sorted by UD train name
    public Cursor fetchAllRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same projection as the filtered query, so the column indexes stay the same, but sorted
        // by name.
        Cursor mCursor= db.query(UD_EXERCISES_TABLE, new String[] {KEY_ID, KEY_UDNAME, KEY_DATE, KEY_LINKTOICON, KEY_RATING, KEY_RATINGPIC }, null, null, null, null, KEY_UDNAME + " ASC");
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    // Method used to get all UD train names
    public ArrayList<String> fetchAllUDNames(){

        SQLiteDatabase db = this.getReadableDatabase();
        // get the DB column as cursor
        Cursor mCursor= db.query(UD_EXERCISES_TABLE, new String[] {KEY_ID, KEY_UDNAME, KEY_DATE, KEY_LINKTOICON, KEY_RATING, KEY_RATINGPIC}, null, null, null, null, KEY_UDNAME + " ASC");
        // put them in an Array List
        ArrayList<String> AL = new ArrayList<String>();
        // moveToFirst is false on an empty table, which leaves the list empty.
        if (mCursor.moveToFirst()) {
            while (mCursor.isAfterLast() == false) {
                // Index 1 is KEY_UDNAME because of the order of the projection above.
                String item =  mCursor.getString(1);
                AL.add(item);
                mCursor.moveToNext();
            }
        }
        mCursor.close();
        return AL;

    }

    // Adding row
    public void addRow( String UDName, String Date, String LinkToIcon, String rating, String ratingpic) {
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_UDNAME, UDName);
        values.put(KEY_DATE, Date);
        values.put(KEY_LINKTOICON, LinkToIcon);
        values.put(KEY_RATING, rating);
        values.put(KEY_RATINGPIC, ratingpic);

        // The _id is assigned by AUTOINCREMENT, and the row id that insert returns is not used.
        db.insert(UD_EXERCISES_TABLE, null, values);
        // Closing db
        db.close();
    }

    // Updating row
    public void updateRow(String ID, String UDName, String Date, String LinkToIcon, String rating, String ratingpic) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_UDNAME, UDName);
        values.put(KEY_DATE, Date);
        values.put(KEY_LINKTOICON, LinkToIcon);
        values.put(KEY_RATING, rating);
        values.put(KEY_RATINGPIC, ratingpic);

        // Only the row whose _id equals ID is changed, and all five data columns are overwritten.
        db.update(UD_EXERCISES_TABLE, values, KEY_ID + " = ?" , new String[] {String.valueOf(ID)});
        db.close();
    }
    // Method used to search a UD train name in the database and return its row
    public String[] getRowByUdName (String fullName){
        SQLiteDatabase db = this.getReadableDatabase();
        // With no % added, LIKE matches the whole name ignoring ASCII case. With no ordering, the
        // first of several matches is whichever SQLite returns first.
        Cursor mCursor= db.query(UD_EXERCISES_TABLE, new String[] {KEY_ID, KEY_UDNAME,  KEY_DATE, KEY_LINKTOICON, KEY_RATING, KEY_RATINGPIC }, KEY_UDNAME + " like ?", new String[] {String.valueOf(fullName)}, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }

        // The array follows the projection order: id, name, date, icon link, rating, rating
        // picture.
        String[] row = new String[] { mCursor.getString(0),  mCursor.getString(1),  mCursor.getString(2),  mCursor.getString(3),  mCursor.getString(4),  mCursor.getString(5)   };
        mCursor.close();
        return row;
    }
    // Method used to delete row of data
    public void deleteRow( int selectedListItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The argument is compared with _id, not with a position in the list.
        db.delete(UD_EXERCISES_TABLE, KEY_ID + "=" + selectedListItem, null);
        db.close();

    }

}
