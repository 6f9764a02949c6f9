package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists exercises from the main database, filtered by the tag and target fields. Tapping a row
 * copies that exercise into the training database under Controller.newTrainingName and switches
 * its icon to the sheet drawable. onDestroy switches those icons back.
 */
public class CreateTraining2 extends Activity {
		
	protected Cursor cursor;
    private DataBaseHandler dbHandler;
    ImageView icon;
    TextView searchTag;
    TextView searchTarget;
    private SimpleCursorAdapter dataAdapter;
	private String[] columns;
	private int[] to;
	private ListView listView;
	String s1, s2;
	/**
	 * Ids of exercises copied in this session, which onDestroy reads to restore their icons.
	 * Tapping the same row twice adds its id twice, which only repeats the restore.
	 */
	List<Integer> selId;
	private TrainingDbHandler tDbHandler;
	Exercise newEx;
    
	boolean addNewEx = false;
	int numOfSelEx = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_training);
		
		
		searchTag = (TextView) findViewById(R.id.ET1);
		searchTarget = (TextView) findViewById(R.id.ET2);
		
		dbHandler = new DataBaseHandler(this);		
		tDbHandler = new TrainingDbHandler(this);
		
		// initialize id list to save id of selected exercise that are copied into training db
		selId = new ArrayList<Integer>();
		
		// Controller.firstAccess is a static flag, so createDB runs at most once per process. The
		// marker file records that creation ran.
		if (Controller.firstAccess){
			dbHandler.createDB();
			writeStringToFile("First access done", Controller.firstAccessFile);
			Controller.firstAccess = false;
		}
		
		cursor = dbHandler.fetchAllRows();		
    	if (cursor != null) {
            // move the cursor's pointer to position zero.
    		cursor.moveToFirst();
    	}
    	// The two arrays are parallel: target goes to TV1, tag to TV2 and linkToIcon to IV1. The
    	// item click handler relies on the tag view being the row's second child.
    	columns = new String[] { "target","tag","linkToIcon" };
        to = new int[] { R.id.TV1, R.id.TV2, R.id.IV1 };
        
     // create the adapter using the cursor pointing to the desired data
        //as well as the layout information    
        dataAdapter = new SimpleCursorAdapter(
            this, R.layout.exav_list_view, cursor, columns, to, 0);

        listView = (ListView) findViewById(R.id.LV1);
        // Assign adapter to ListView
        listView.setAdapter(dataAdapter);
        
        // The dialog is shown once per raised flag. Clearing the flag stops a recreated activity,
        // such as after rotation, from showing it again.
        if (Controller.buildingExJustStarted) {
        	instructionMsg();
        	Controller.buildingExJustStarted = false;
        } 	
		
		 searchTag.addTextChangedListener(new TextWatcher() {

		        @Override
		        public void afterTextChanged(Editable s) {}

		        @Override
		        public void beforeTextChanged(CharSequence s, int start, 
		                int count, int after) {
		        }

		        @Override
		        public void onTextChanged(CharSequence s, int start, 
		                int before, int count) {
		        	// Every keystroke re-runs the query with the current text of both fields and
		        	// swaps in a new adapter, so the two filters always combine.
		        	if (cursor != null) cursor.close();
		        	cursor = dbHandler.fetchRowsByTagAndTarget(s.toString(), searchTarget.getText().toString());
		            if (cursor != null) {
		                // move the cursor's pointer to position zero.
		            	cursor.moveToFirst();
		            }

		            dataAdapter = new SimpleCursorAdapter(
		                    CreateTraining2.this, R.layout.exav_list_view, cursor, columns, to, 0);

		            listView = (ListView) findViewById(R.id.LV1);
		            // Assign adapter to ListView
		            listView.setAdapter(dataAdapter);		            	            
		        }
		    });
		 
		 searchTarget.addTextChangedListener(new TextWatcher() {

		        @Override
		        public void afterTextChanged(Editable s) {}

		        @Override
		        public void beforeTextChanged(CharSequence s, int start, 
		                int count, int after) {
		        }

		        @Override
		        public void onTextChanged(CharSequence s, int start, 
		                int before, int count) {
		        	// This mirrors the tag watcher, and the arguments keep the same
		        	// tag-then-target order.
		        	if (cursor != null) cursor.close();
		        	cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), s.toString());
		            if (cursor != null) {
		                // move the cursor's pointer to position zero.
		            	cursor.moveToFirst();
		            }

		            dataAdapter = new SimpleCursorAdapter(
		                    CreateTraining2.this, R.layout.exav_list_view, cursor, columns, to, 0);

		            listView = (ListView) findViewById(R.id.LV1);
		            // Assign adapter to ListView
		            listView.setAdapter(dataAdapter);		            	            
		        }
		    });

        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
        	
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		
        		// Child index 1 must be the TextView bound to the tag column. Reordering the views
        		// in exav_list_view breaks this lookup.
        		ViewGroup vg = (ViewGroup) view;	
    			TextView myTagView = (TextView)vg.getChildAt(1);
    			s1 = myTagView.getText().toString();
    			s2 = ((TextView) view.findViewById(R.id.TV1)).getText().toString();
    			
    			Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_LONG)
    			.show();
       			    			
    			/*
    			 * used to store the current position of the scrollview
    			 */
    			int fvp = listView.getFirstVisiblePosition();
    			/*
    			 * used to store the current view position to set the
    			 * scroll view on the screen
    			 */
    			int top = parent.getChildAt(0).getTop()-1;
    			addNewEx = true;
    			// The same tag may stand under several targets, so the target text is passed too.
    			Exercise selRow = dbHandler.getRowByTagAndTarget(s1, s2);
    			selId.add(selRow.getID());
    			// tmpRow is the same object as selRow, not a copy, so the row later passed to
    			// updateRow also carries the training name set below.
    			Exercise tmpRow = selRow;
    			selRow.setBackup1(Controller.newTrainingName);
    			
    			// This runs before the icon change, so the object handed to addRow still holds its
    			// original icon at this call.
    			tDbHandler.addRow(selRow);
    			
    			
    			// The sheet icon marks the exercise as picked in this list until onDestroy resets
    			// it.
    			tmpRow.setLinkToIcon(Integer.toString(R.drawable.sheet));
    			dbHandler.updateRow(tmpRow);
    			
    			// code to make the cursor display the initial target search selection 
    	 		if (cursor != null) cursor.close();
    	 		cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), searchTarget.getText().toString());
    	 		if (cursor != null) {
    	             // move the cursor's pointer to position zero.
    	        cursor.moveToFirst();
    	        }
    	        // A new adapter is needed to show the changed icon, and the scroll position is
    	        // restored afterwards.
    	        dataAdapter = new SimpleCursorAdapter(
    	                       CreateTraining2.this, R.layout.exav_list_view, cursor, columns, to, 0);
    	        listView = (ListView) findViewById(R.id.LV1);
    	        // Assign adapter to ListView
    	        listView.setAdapter(dataAdapter);	
    	        /*
    			 * used to set the view on the screen to the right scroll coordinates
    			 */
    	        listView.setSelectionFromTop(fvp, top);        			   			  
    		}	    	
       });	           
	}
	
// MESSAGE DISPLAYED UPON STARTING BUILDING EXERCISE PROCEDURE 	
	
	private void instructionMsg() {
        
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this);
     
        // set title
        alertDialogBuilder.setTitle("Build your new training");
     
        // set dialog message
        
        alertDialogBuilder
            .setMessage("Click on the item that you want to be added to your training")            
            .setCancelable(false)
            .setNegativeButton("Gotcha!!!",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                    
                    dialog.cancel();
                }
            });
     
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
     
            // show it
            alertDialog.show();        
    }
    
// MESSAGE DISPLAYED UPON CLICKING AN EXERCISE AND CONFIRMING IT WILL BE ADDED TO THE TRAINING 
	
    private void selectExMsg() {
        
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this);
     
        // set title
        alertDialogBuilder.setTitle("Adding this exercise to your training ...");
     
        // set dialog message
        
        alertDialogBuilder
            .setMessage("Click Select to add this exercise\nClick Back to discard it")            
            .setCancelable(false)
            .setPositiveButton("Select",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                    // These are the same copy-and-mark steps as the item click, run only after
                    // Select is pressed. Unlike the click path, this one does not restore the
                    // scroll position.
                    addNewEx = true;                    
	 				Exercise selRow = dbHandler.getRowByTagAndTarget(s1, s2);
	 				selId.add(selRow.getID());
	 				Exercise tmpRow = selRow;
	 				selRow.setBackup1(Controller.newTrainingName);
	 							
	 				tDbHandler.addRow(selRow);
	 				
	 				tmpRow.setLinkToIcon(Integer.toString(R.drawable.sheet));
	 				dbHandler.updateRow(tmpRow);
	 				
	 				// code to make the cursor display the initial target search selection 
	 	 			if (cursor != null) cursor.close();
	 	 			cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), searchTarget.getText().toString());
	 	 			if (cursor != null) {
	 	                 // move the cursor's pointer to position zero.
	 	            cursor.moveToFirst();
	 	            }
	 	            dataAdapter = new SimpleCursorAdapter(
	 	                           CreateTraining2.this, R.layout.exav_list_view, cursor, columns, to, 0);
	 	            listView = (ListView) findViewById(R.id.LV1);
	 	            // Assign adapter to ListView
	 	            listView.setAdapter(dataAdapter);	 				
                }
            })
            .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                    addNewEx = false;
                    dialog.cancel();
                }
            });
     
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
     
            // show it
            alertDialog.show();        
    }
    
    // activity method that sets change exercise icon back to previous one
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Every picked exercise is reset to quad_mini, whatever icon it had before it was picked.
    	for (Integer i: selId){
    		Exercise r = dbHandler.getRowById(i);
    		r.setLinkToIcon(Integer.toString(R.drawable.quad_mini));
    		dbHandler.updateRow(r);
    	}
    }
    
 // Method to write to file
    
    private void writeStringToFile(String line, String fileName){  	
    	try {
    	    // MODE_PRIVATE replaces any earlier content. A failure is only printed, so onCreate
    	    // continues and still clears the first-access flag.
    	    FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
    	    fos.write(line.getBytes());
    	    fos.close();
    	} catch (Exception e) {
    	  e.printStackTrace();
    	  }  	
    	}
		
}
