/*
 * Lets the user choose exercises from the exercise table to add to the training named by
 * Controller.selectedTraining. The list is filled from dbHandler and filtered by the tag and
 * target fields, and each change to either field builds a new cursor and a new adapter. Tapping a
 * row adds its id to selId or removes it, and stores a check icon in the row's backup2 column so
 * the list shows the mark. A row is not toggled if its tag and target already appear in the
 * training. onPause copies each selected row into the training and temp-training tables, then
 * empties selId.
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

public class AddExercise extends Activity {

	int numOfSelEx = 0;
	TextView searchTag, searchTarget;
	ImageView icon;
	String s1, s2;
	Exercise newEx;
	/**
	 * Ids of exercise rows toggled on since the last pause; onPause turns them into training rows
	 * and clears the list.
	 */
	List<Integer> selId;
	List<Exercise> selEx;
	private DataBaseHandler dbHandler;
	private TrainingDbHandler tDbHandler;
	private TempTrainingDbHandler ttDbHandler;
	private SimpleCursorAdapter dataAdapter;
	private ListView listView;
	private int[] to;
	private String[] columns;
	protected Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_training);

		searchTag = (TextView) findViewById(R.id.ET1);
		searchTarget = (TextView) findViewById(R.id.ET2);
		dbHandler = new DataBaseHandler(this);
		tDbHandler = new TrainingDbHandler(this);
		ttDbHandler = new TempTrainingDbHandler(this);
		selId = new ArrayList<Integer>();
		selEx = new ArrayList<Exercise>();

		// Controller.firstAccess is static, so clearing it means later creations in the same
		// process skip createDB and the marker-file write.
		if (Controller.firstAccess) {
			dbHandler.createDB();
			writeStringToFile("First access done", Controller.firstAccessFile);
			Controller.firstAccess = false;
		}

		cursor = dbHandler.fetchAllRows();

		// initialize the cursor
		if (cursor != null) {
			cursor.moveToFirst();
		}

		// Columns and views pair by index: target to TV1, tag to TV2, linkToIcon to IV1, backup2
		// to IV2. Because backup2 stores a drawable id as text, a selected row shows the check in
		// IV2.
		columns = new String[] { "target", "tag", "linkToIcon", "backup2" };
		to = new int[] { R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2 };

		// the cursor(resultSet) should contain a column named "_id" or an
		// exception will be thrown
		dataAdapter = new SimpleCursorAdapter(this, R.layout.exav_list_view,
				cursor, columns, to,
				/* last parameter for flags not used */0);

		listView = (ListView) findViewById(R.id.LV1);

		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		searchTag.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The old cursor is closed before it is replaced. The query uses the new tag text
				// and the target field's current text.
				if (cursor != null) cursor.close();
				cursor = dbHandler.fetchRowsByTagAndTarget(s.toString(),
						searchTarget.getText().toString());
				// initialize the cursor
				if (cursor != null) {
					cursor.moveToFirst();
				}

				dataAdapter = new SimpleCursorAdapter(AddExercise.this,
						R.layout.exav_list_view, cursor, columns, to,
				/* last parameter for flags not used */0);

				listView = (ListView) findViewById(R.id.LV1);
				// Assign adapter to ListView
				listView.setAdapter(dataAdapter);
			}
		});

		searchTarget.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// This mirrors the tag watcher: the query uses the tag field's current text and
				// the new target text.
				if (cursor != null) cursor.close();
				cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText()
						.toString(), s.toString());
				// initialize the cursor
				if (cursor != null) {
					cursor.moveToFirst();
				}

				dataAdapter = new SimpleCursorAdapter(AddExercise.this,
						R.layout.exav_list_view, cursor, columns, to,
				/* last parameter for flags not used */0);

				listView = (ListView) findViewById(R.id.LV1);
				// Assign adapter to ListView
				listView.setAdapter(dataAdapter);
			}
		});

		// SELECTING AN ITEM FROM THE LIST
		// OnItemClickListener for selecting a specific item from the displayed
		// list
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Per the column mapping, TV2 holds the tag and TV1 holds the target, so s1 is the
				// tag and s2 is the target.
				s1 = ((TextView) view.findViewById(R.id.TV2)).getText()
						.toString();
				s2 = ((TextView) view.findViewById(R.id.TV1)).getText()
						.toString();

				int selRowId;

				// Saves the first visible position and the top offset of its view. The adapter is
				// replaced further down, and setSelectionFromTop restores the scroll with these
				// values so the list does not jump back to the top.
				int focusedValue = listView.getFirstVisiblePosition();
				View firstView = parent.getChildAt(0);
				int awayY = firstView.getTop();

				// Builds a "columnOne columnNineteen" string for each row of the selected
				// training. The membership test below builds s1 + " " + s2 the same way, so it
				// matches only on exactly that spacing and text.
				Cursor trainingCursor = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
				int i = 0;
				ArrayList<String> allExInTrain = new ArrayList<String>();
				// iterate to get each value.
				if (trainingCursor.moveToFirst()) {
					while (trainingCursor.isAfterLast() == false) {
						i++;
						allExInTrain.add(trainingCursor.getString(1) + " "
								+ trainingCursor.getString(19));
						trainingCursor.moveToNext();
					}
				}

				Exercise selRow = dbHandler.getRowByTagAndTarget(s1, s2);
				selRowId = selRow.getID();
				Exercise tmpRow = selRow;

				if (allExInTrain.contains(s1 + " " + s2)) {
					Toast.makeText(
							getApplicationContext(),
							"Questo esercizio non è selezionabile\npoichè già presente nella scheda!",
							Toast.LENGTH_LONG).show();
				} else {

					// Passing a boxed Integer calls remove(Object) and removes the id by value.
					// With the int overload, selId [7, 3] and id 3 would instead remove the
					// element at index 3.
					if (selId.contains(selRowId)) {
						selId.remove(new Integer(selRowId));
						// An empty backup2 clears the check image in IV2 once the list is
						// reloaded.
						tmpRow.setBackup2("");
						dbHandler.updateRow(tmpRow);
					} else {
						selId.add(selRowId);
						tmpRow.setBackup2(Integer.toString(R.drawable.check));
						dbHandler.updateRow(tmpRow);
					}

				}

				// Queries again with both current search texts so the changed backup2 value is
				// shown.
				if (cursor != null) cursor.close();
				cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText()
						.toString(), searchTarget.getText().toString());
				// initialize the cursor
				if (cursor != null) {
					cursor.moveToFirst();
				}
				dataAdapter = new SimpleCursorAdapter(AddExercise.this,
						R.layout.exav_list_view, cursor, columns, to,
				/* last parameter for flags not used */0);

				listView = (ListView) findViewById(R.id.LV1);
				// Assign adapter to ListView
				listView.setAdapter(dataAdapter);

				listView.setSelectionFromTop(focusedValue, awayY - 1);
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause. backup2 is cleared before addRow and updateRow, so neither the
		// training copy nor the exercise row keeps the check mark. The temp copy gets the z4_check
		// icon, and the other fields passed to fromEx2TempEx are empty strings.
		for (Integer i : selId) {
			Exercise r = dbHandler.getRowById(i);
			r.setBackup1(Controller.selectedTraining);
			r.setBackup2("");
			tDbHandler.addRow(r);
			dbHandler.updateRow(r);
			TempExercise tr = TempExercise.fromEx2TempEx(r,
					Integer.toString(R.drawable.z4_check), "", "", "", "", "",
					"", "");
			ttDbHandler.addRow(tr);
		}
		// Clearing the list keeps a later pause from adding the same rows to the training a second
		// time.
		selId.clear();
	}

	/**
	 * MODE_PRIVATE replaces any existing file with the given string. Failures are only printed.
	 */
	private void writeStringToFile(String line, String fileName) {
		// add-write text into file
		try {
			// Get a non-cache private file OutputStream instance.
			FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
			// writes the line to file and also flushes out the data.
			fos.write(line.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
