/*
 * Builds a new training by letting the user toggle exercises in a list of all stored exercises.
 * Two text fields filter the list by tag and target; each change closes the current cursor,
 * queries DataBaseHandler again and binds a fresh adapter. A tap toggles the exercise's id in
 * selId, writes or clears a check drawable id in its backup2 column so the list shows the mark,
 * then requeries and restores the scroll position. When the screen is destroyed, every selected
 * exercise gets Controller.newTrainingName in backup1, loses its mark, is copied into
 * TrainingDbHandler and is updated in place.
 */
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CreateTraining extends Activity {

	ImageView icon;
	
	Exercise newEx;
	
	boolean addNewEx = false;
	
	int numOfSelEx = 0;
	
	// Typed exercise tag
	TextView searchTag;	
	
	// Typed exercise target
	TextView searchTarget;
	
	
	String s1;
	String s2;
	
	
	private TrainingDbHandler tDbHandler;
	
	private DataBaseHandler dbHandler;
	
	private ListView listView;

	private SimpleCursorAdapter dataAdapter;

	/**
	 * Kept as a field so each requery can close the previous cursor before replacing it.
	 */
	protected Cursor cursor;
	private String[] columns;

	private int[] to;

	/**
	 * Ids of the exercises currently ticked. Each id appears at most once, because a tap on an id
	 * already present removes it.
	 */
	List<Integer> selId;
	List<Exercise> selEx;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_training);


		searchTag = (TextView) findViewById(R.id.ET1);
		searchTarget = (TextView) findViewById(R.id.ET2);

		dbHandler = new DataBaseHandler(this);
		tDbHandler = new TrainingDbHandler(this);
		
		selId = new ArrayList<Integer>();
		selEx = new ArrayList<Exercise>();
		
		cursor = dbHandler.fetchAllRows();	


		if(cursor != null)
			cursor.moveToFirst();


		// Columns bind by position to the ids in to: target to TV1, tag to TV2, linkToIcon to IV1
		// and backup2 to IV2. The two icon columns hold drawable ids as strings, which the adapter
		// loads into the image views.
		columns = new String[] {
				"target", 
				"tag", 
				"linkToIcon",
				"backup2"				
		};

		to = new int[] { R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2};

		dataAdapter = new SimpleCursorAdapter(
				this, R.layout.exav_list_view, cursor, columns, to,0);		

		listView = (ListView) findViewById(R.id.LV1);

		listView.setAdapter(dataAdapter);

		// The dialog appears only if the flag was raised beforehand, and clearing it keeps a later
		// recreation of this screen from showing it again.
		if(Controller.buildingExJustStarted){
			instructionMsg();
			Controller.buildingExJustStarted = false;
		}
		

		

		// Filter for typing the exercise name
		searchTag.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {			
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if(cursor != null) cursor.close();
				// The other field's current text is passed along with the new text, so both
				// filters apply together.
				cursor = dbHandler.fetchRowsByTagAndTarget(s.toString(), searchTarget.getText().toString());
				if(cursor != null)
					cursor.moveToFirst();


				dataAdapter = new SimpleCursorAdapter(
						CreateTraining.this, 
						R.layout.exav_list_view, 
						cursor,
						columns,
						to,
						0);

				listView = (ListView) findViewById(R.id.LV1);
				listView.setAdapter(dataAdapter);

			}

		});	

		// Filter for typing the target name
		searchTarget.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {			
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if(cursor != null) cursor.close();
				cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), s.toString());
				if(cursor != null)
					cursor.moveToFirst();

				dataAdapter = new SimpleCursorAdapter(
						CreateTraining.this, R.layout.exav_list_view, cursor, columns, to,0);

				listView = (ListView) findViewById(R.id.LV1);
				listView.setAdapter(dataAdapter);

			}
		});	



		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Gets the tag
				TextView clickTV = (TextView) view.findViewById(R.id.TV2);
				// The row's tag is in TV2 and its target in TV1, the reverse of the column order.
				// Together they identify the exercise for getRowByTagAndTarget.
				s1 = clickTV.getText().toString();

				// Gets the target
				clickTV = (TextView) view.findViewById(R.id.TV1);
				s2 = clickTV.getText().toString();

			
				// Get the current view position
				int fvp2 = listView.getFirstVisiblePosition();
				
				// Get the current view top position

				View v = parent.getChildAt(0);
				// The offset of the first visible child, less one, is passed later to
				// setSelectionFromTop so the rebuilt list reopens at the same scroll spot.
				int top2 = v.getTop();
				top2--;


				addNewEx = true;

				// Get the row
				final Exercise selRow = dbHandler.getRowByTagAndTarget(s1,s2);

				// tmp row
				Exercise tmpRow = selRow;

				// If the exercise is already selected remove it, otherwise add it
				if(selId.contains(selRow.getID())){

					// Wrapping the id in an Integer makes remove match by value; a plain int would
					// call remove by index instead.
					selId.remove(new Integer(selRow.getID()));

					// Write on the backup2 field if the exercise is selected or not
					// just for visual purpouses
					tmpRow.setBackup2("");


					// updates the row backup2
					dbHandler.updateRow(tmpRow);

				}
				else{

					selId.add(selRow.getID());

					// Write on the backup2 field if the exercise is selected or not
					// just for visual purpouses
					tmpRow.setBackup2(Integer.toString(R.drawable.check));
					dbHandler.updateRow(tmpRow);

				}


				// The requery is needed because backup2 changed in the database and the old cursor
				// does not reflect that change.
				if(cursor != null) cursor.close();
				cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText().toString(), 
						searchTarget.getText().toString());

				if(cursor != null)
					cursor.moveToFirst();


				dataAdapter = new SimpleCursorAdapter(
						CreateTraining.this, R.layout.exav_list_view, cursor, columns, to,0);

				listView = (ListView) findViewById(R.id.LV1);
				listView.setAdapter(dataAdapter);


				// Set the listview position and top
				listView.setSelectionFromTop(fvp2, top2);


			}



		});


	}


	@Override
	protected void onDestroy() {
		super.onDestroy();


		// Runs once per selected id. Clearing backup2 keeps the check mark from carrying over into
		// later lists.
		for(Integer i : selId){

			Exercise r = dbHandler.getRowById(i);

			r.setBackup1(Controller.newTrainingName);
			r.setBackup2("");

			tDbHandler.addRow(r);
			dbHandler.updateRow(r);

		}


		Toast.makeText(getApplicationContext(), 
				"Nuova scheda creata!!!", 
				Toast.LENGTH_LONG).show();


	}

	/**
	 * Opens the named file in app-private storage with MODE_PRIVATE, which replaces any existing
	 * content. It then writes the line in the platform default charset and closes the file. Any
	 * exception is printed and swallowed, so the caller gets no failure signal.
	 */
	private void writeStringToFile(String line, String fileName) {

		FileOutputStream fos;
		try {

			fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(line.getBytes());
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	private void instructionMsg(){
		// Instructions for building the training sheet
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Crea la tua scheda!");
		alertDialogBuilder
		.setMessage("Gli esercizi potranno essere aggiunti e/o rimossi anche in un secondo momento!")
		.setCancelable(false)

		.setNegativeButton("Continua!!!",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();

			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}



}
