/*
 * Shows the stat rows of the selected training whose target is one fixed name, and lets the user
 * delete one dated entry. Tapping a row stores that row's name and date views in fields, then
 * opens a confirmation dialog whose Delete button reads them, deletes by training name and date,
 * re-queries the same filter and binds a new adapter. The cursor field is shared by the first load
 * and every refresh, and the bottom button only closes the screen.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;

public class DeleteDate extends Activity {
	
	/**
	 * Replaced after each delete; the previous one is closed first so only the cursor behind the
	 * current adapter stays open.
	 */
	private Cursor cursor;	
	private StatDbHandler statDbHandler;
	private SimpleCursorAdapter dataAdapter;
	private String[] columns;
	private int[] to;
	private ListView listView;
	EditText searchTrain;
	Button delete;
	/**
	 * Set by the latest row tap and read later by the dialog, so a delete always acts on the row
	 * tapped most recently.
	 */
	TextView trainName;
	TextView trainDate;
	private ArrayList<String> allTargets = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete_date);
		
		statDbHandler = new StatDbHandler(this);
		
		allTargets.add("Pettorali Bassi");
		allTargets.add("Pettorali Alti");
		allTargets.add("Lombari");
		allTargets.add("Centro Schiena");
		allTargets.add("Dorsali Alti");
		allTargets.add("Dorsali Esterni");
		allTargets.add("Bicipiti");
		allTargets.add("Tricipiti");
		allTargets.add("Avambracci");
		allTargets.add("Quadricipiti");
		allTargets.add("Femorali");
		allTargets.add("Glutei");
		allTargets.add("Polpacci");
		allTargets.add("Spalle");
		allTargets.add("Addominali");
		allTargets.add("Pettorali");
		allTargets.add("Dorsali");
		allTargets.add("Gambe");
		allTargets.add("Braccia");
		allTargets.add("Collo");
		allTargets.add("Adduttori");
		allTargets.add("Abduttori");
		allTargets.add("Deltoidi");
		allTargets.add("Trapezi");
		
		
		// Column and view arrays pair by index: data4 fills TV2 and train fills TV1, so TV1 shows
		// the training name and TV2 the value that is later read back as the date.
		columns = new String[] { "data4", "train", "linkToIcon" };
        to = new int[] { R.id.TV2, R.id.TV1, R.id.IV1 };     
        
        // Filters on a fixed target string, so only that target's rows appear; the null check
        // covers a query that returns no cursor, in which case the adapter is built with null.
        cursor = statDbHandler.fetchRowByTrainAndTarget(Controller.selectedTraining, "Pettorali Bassi");
    	if (cursor != null) {
            // move the cursor's pointer to position zero.
            cursor.moveToFirst();
    	}    	
    	 // create the adapter using the cursor pointing to the desired data
        //as well as the layout information    
        dataAdapter = new SimpleCursorAdapter(
            this, R.layout.stat_list_view, cursor, columns, to, 0);    
        
        listView = (ListView) findViewById(R.id.LV1);
        // Assign adapter to ListView
        listView.setAdapter(dataAdapter);
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Looked up within the tapped row's view rather than the activity, so they hold
				// that row's texts and not those of the first row.
				trainName = (TextView)view.findViewById(R.id.TV1);
				trainDate = (TextView)view.findViewById(R.id.TV2);
				selectStatMsg();	
			}
        	
        });
         
        //delete button
        delete = (Button) findViewById(R.id.B1);
		delete.setBackgroundResource(R.drawable.remove_stats_pressed);
		delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Swaps the button image, then finishes the activity; calling
				// overridePendingTransition(0, 0) right after finish suppresses the exit
				// animation.
				delete.setBackgroundResource(R.drawable.delete2);
				DeleteDate.this.finish();
				overridePendingTransition(0, 0);	
			}
		});
       
	}	// end of onCreate
	
	private void selectStatMsg() {	        
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this);
     
        // set title
        alertDialogBuilder.setTitle("Remozione statistiche selezionate...");
     
        // set dialog message
        
        alertDialogBuilder
            .setMessage("Click Delete to remove this stat\nClick Back to stop the process")            
            .setCancelable(false)
            .setPositiveButton("Delete",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                   
                	// Only the training name and the date are passed, with no target, so the
                	// delete is keyed on those two texts from the tapped row.
                	statDbHandler.deleteRowsByTrainAndData4(trainName.getText().toString(), trainDate.getText().toString());
                	
                	if (cursor != null) cursor.close();
                	cursor = statDbHandler.fetchRowByTrainAndTarget(Controller.selectedTraining, "Pettorali Bassi");
                	if (cursor != null) {
                        // move the cursor's pointer to position zero.
                    	cursor.moveToFirst();
                	}
                
                	// The adapter is built with flag 0, which registers no content observer, so
                	// the list would not reflect the delete without this fresh query and new
                	// adapter.
                	dataAdapter = new SimpleCursorAdapter(
                        	DeleteDate.this, R.layout.stat_list_view, cursor, columns, to, 0);
                	listView = (ListView) findViewById(R.id.LV1);
                	// Assign adapter to ListView
                	listView.setAdapter(dataAdapter);
                	Toast.makeText(getApplicationContext(),
                    		"Statistiche rimosse!", Toast.LENGTH_LONG).show();
                }	
            })
            .setNegativeButton("Back", new DialogInterface.OnClickListener() {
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
	
}
