/*
 * Lists all exercises in the general exercise database and filters the list live by tag and target
 * as the user types in two text fields. Tapping a row toggles its id in selId and writes or clears
 * a check drawable id in the row's backup2 column, so the mark is drawn in IV2 and survives every
 * re-query. When the screen pauses, every selected id is deleted, the selection is emptied and the
 * list is re-read. On first access the database is created and a marker file is written.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RemoveExerciseFromDB extends Activity{

	private SimpleCursorAdapter dataAdapter;
	private DataBaseHandler dbHandler;
    private String[] columns;
    private int[] to;
    private ListView listView;
    Exercise newEx;
    protected Cursor cursor;
    TextView searchTag;
    TextView searchTarget;
    /**
     * Ids marked for deletion. The list lives outside the cursor, so the marks persist while the
     * filters change.
     */
    List <Integer> selId;
    List <Exercise> selEx;
    String s1; String s2;
    ImageView icon;
	
	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remove_exercise_from_db);
		
		//set database view params
	    searchTag = (TextView) findViewById (R.id.ET1);
	    searchTarget = (TextView) findViewById (R.id.ET2);
	    
	    // DB Handler defs
        dbHandler = new DataBaseHandler(this);
        selId = new ArrayList<Integer> ();
        selEx = new ArrayList<Exercise> ();
        
        // creation of database on first access
        if (Controller.firstAccess){
	        // Creates the database, writes the marker file, then clears the flag so this block
	        // runs at most once per process.
	        dbHandler.createDB();
	        writeStringToFile("First access done", Controller.firstAccessFile);
	        Controller.firstAccess = false;
        }

        // extract all exercise from database
        cursor = dbHandler.fetchAllRows();
        if (cursor != null) {
        	cursor.moveToFirst();
        }
        // displayed columns
     	columns = new String [] {
        	"target",
        	"tag", 
        	"linkToIcon",
        	"backup2"
        };
     	// corresponding ui to be replaced
     	to = new int [] {R.id.TV1, 
        		R.id.TV2,
        		R.id.IV1,
        		R.id.IV2
        };
     	// extracted data referred with ids contained in cursor adapter
     	dataAdapter = new SimpleCursorAdapter( this, R.layout.exav_list_view, cursor, columns, to,0);
        
        // put data in listView
        listView = (ListView) findViewById(R.id.LV1);
        // columns and to pair by index: target to TV1, tag to TV2, linkToIcon to IV1 and backup2
        // to IV2. IV2 therefore shows whatever drawable id backup2 holds.
        listView.setAdapter(dataAdapter);
        
        // search tag in real time
        searchTag.addTextChangedListener(new TextWatcher(){
        	@Override
            public void afterTextChanged(Editable s) {}    
            @
            Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }
 
            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            	// Each keystroke closes the current cursor and re-queries using the new tag text
            	// and the current target text. A fresh adapter is then set.
            	if (cursor != null) cursor.close();
            	cursor = dbHandler.fetchRowsByTagAndTarget(s.toString(), searchTarget.getText().toString());
            	if (cursor != null) {
                	cursor.moveToFirst();
                }
            	dataAdapter = new SimpleCursorAdapter( RemoveExerciseFromDB.this, R.layout.exav_list_view, cursor, columns, to,0);
            	// put data in listView
              	listView = (ListView) findViewById(R.id.LV1);
              	listView.setAdapter(dataAdapter);
              	
             }
        });
        // search target in real time
        searchTarget.addTextChangedListener(new TextWatcher(){
        	@Override
            public void afterTextChanged(Editable s) {}    
            @
            Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }
 
            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            	// Mirror of the tag watcher: the new target text is combined with the current tag
            	// text.
            	if (cursor != null) cursor.close();
            	cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), s.toString());
            	if (cursor != null) {
                	cursor.moveToFirst();
                }
            	dataAdapter = new SimpleCursorAdapter( RemoveExerciseFromDB.this, R.layout.exav_list_view, cursor, columns, to,0);
            	// put data in listView
              	listView = (ListView) findViewById(R.id.LV1);
              	listView.setAdapter(dataAdapter);
              	
             }
        });
        
     	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    	@Override
    	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {  
    			// s1 holds the tag from TV2 and s2 the target from TV1, matching the argument
    			// order of getRowByTagAndTarget.
    			s1 = ((TextView) itemView.findViewById(R.id.TV2)).getText().toString();
    			s2 = ((TextView) itemView.findViewById(R.id.TV1)).getText().toString();
    			
    			// Get the top position and set it again
               	int fvp4 = listView.getFirstVisiblePosition();
               	int top4 = parent.getChildAt(0).getTop() - 1;
               	
               	Exercise selRow = dbHandler.getRowByTagAndTarget(s1, s2);
               	// tmpRow refers to the same object as selRow, so the backup2 change is made on the
               	// fetched row itself.
               	Exercise tmpRow = selRow;
               	if (selId.contains(selRow.getID())){
               		// Wrapping the id in an Integer selects remove(Object), so the list removes
               		// that value rather than the element at that index.
               		selId.remove(new Integer(selRow.getID()));
               		// Clearing backup2 in the database removes the check mark, and the re-query
               		// below shows the change.
               		tmpRow.setBackup2("");
               		dbHandler.updateRow(tmpRow);
               		}
               	else {
               		selId.add(selRow.getID());
               		// Storing the check drawable id in backup2 makes IV2 show the mark for this
               		// row.
               		tmpRow.setBackup2(Integer.toString(R.drawable.check));
               		dbHandler.updateRow(tmpRow);
               	}
               		
               	// Re-reads the rows with both current filters, sets a new adapter and restores the
               	// saved scroll position.
               	if (cursor != null) cursor.close();
               	cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), searchTarget.getText().toString());
            	if (cursor != null) {
                	cursor.moveToFirst();
                }
                // Setting the adapter to the listView
            	dataAdapter = new SimpleCursorAdapter( RemoveExerciseFromDB.this, R.layout.exav_list_view, cursor, columns, to,0);
            	listView = (ListView) findViewById(R.id.LV1);
        		listView.setAdapter(dataAdapter);
        		listView.setSelectionFromTop(fvp4, top4);
        		
    		}
    	});
	}
	
	/**
	 * Deletes every id in selId each time the screen pauses, then clears selId. The toast
	 * appears even when nothing is selected.
	 */
	protected void onPause() {
        super.onPause();
        // remove all selected exercise (ids)
        for (Integer i : selId){
        	// Deletes each selected row by id.
        	dbHandler.deleteRow(i);
        }
        selId.clear();
        // The list is read again, so a deleted row is no longer shown or tapped.
        dataAdapter.changeCursor(dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), searchTarget.getText().toString()));
        Toast.makeText(getApplicationContext(), "Gli esercizi selezionati sono stati rimossi!!!", Toast.LENGTH_LONG).show();
    }
	
	private void writeStringToFile (String line, String fileName){
		try {
			// MODE_PRIVATE replaces any existing content of the file. A failure is only printed,
			// and the firstAccess flag is still cleared afterwards.
			FileOutputStream fos = openFileOutput (fileName, MODE_PRIVATE);
			fos.write (line.getBytes());
			fos.close();
			}
			catch (Exception e){
				 e.printStackTrace();
				}
	}	

}
