package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new training. Clicking a row asks for confirmation before the exercise is copied into
 * the training table. Its catalogue icon is then swapped to show it was added, and the icon is
 * reset on destroy.
 */
public class AddExercise2 extends Activity {

	boolean addNewEx = false;
	int numOfSelEx = 0;
	TextView searchTag, searchTarget;
	ImageView icon;
	String s1, s2;
	Exercise newEx;
	List<Integer> selId;
	private DataBaseHandler dbHandler;
	private TrainingDbHandler tDbHandler;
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
		selId = new ArrayList<Integer>();

		if (Controller.firstAccess) {
			dbHandler.createDB();
			Controller.firstAccess = false;
		}

		cursor = dbHandler.fetchAllRows();

		// initialize the cursor
		if (cursor != null) {
			cursor.moveToFirst();
		}

		// Three positional column-to-view pairs. There is no backup2 column, so rows get no check
		// overlay here.
		columns = new String[] { "target", "tag", "linkToIcon" };
		to = new int[] { R.id.TV1, R.id.TV2, R.id.IV1 };

		// the cursor(resultSet) should contain a column named "_id" or an
		// exception will be thrown
		dataAdapter = new SimpleCursorAdapter(this, R.layout.exav_list_view,
				cursor, columns, to,
				/* last parameter for flags not used */0);

		listView = (ListView) findViewById(R.id.LV1);

		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		// The instruction dialog appears once per building session because the flag is cleared
		// right after.
		if (Controller.buildingExJustStarted) {
			instructionMsg();
			Controller.buildingExJustStarted = false;
		}

		searchTag.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				cursor = dbHandler.fetchRowsByTagAndTarget(s.toString(),
						searchTarget.getText().toString());
				// initialize the cursor
				if (cursor != null) {
					cursor.moveToFirst();
				}

				dataAdapter = new SimpleCursorAdapter(AddExercise2.this,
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

				cursor = dbHandler.fetchRowsByTagAndTarget(searchTag.getText()
						.toString(), s.toString());
				// initialize the cursor
				if (cursor != null) {
					cursor.moveToFirst();
				}

				dataAdapter = new SimpleCursorAdapter(AddExercise2.this,
						R.layout.exav_list_view, cursor, columns, to,
				/* last parameter for flags not used */0);

				listView = (ListView) findViewById(R.id.LV1);
				// Assign adapter to ListView
				listView.setAdapter(dataAdapter);
			}
		});

		// OnItemClickListener for selecting a specific item from the displayed
		// list
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int colorCheck, long id) {

				// The text is read from the row's second child view, so this depends on the child
				// order in exav_list_view. s1 is later used as the tag for the lookup, with the
				// target s2.
				ViewGroup gg = (ViewGroup) v;
				TextView myTvSelEx = (TextView) gg.getChildAt(1);

				s1 = myTvSelEx.getText().toString();
				s2 = ((TextView) v.findViewById(R.id.TV1)).getText().toString();
				Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_LONG)
						.show();
				// Nothing is written on click. The Select handler reads s1, so a newer click
				// replaces the pending choice.
				selectExMsg();
			}
		});

	}

	private void instructionMsg() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Build your new training");

		// set dialog message
		alertDialogBuilder
				.setMessage("Click on the item that you want to be added to your training")
				.setCancelable(false)
				.setNegativeButton("Gotcha!!!",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	private void selectExMsg() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder
				.setTitle("Adding this exercise to your training ...");

		// set dialog message
		alertDialogBuilder
				.setMessage(
						"Click Select to add this exercise\nClick Back to discard it")
				.setCancelable(false)
				.setPositiveButton("Select",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								addNewEx = true;

								// get list item and select the row
								int selRowId;
								// The same tag may stand under several targets, so both are used.
								Exercise selRow = dbHandler.getRowByTagAndTarget(s1, s2);
								selRowId = selRow.getID();
								selId.add(selRowId);
								// tmpRow refers to the same object as selRow, so the catalogue
								// update below also carries the backup1 value set next.
								Exercise tmpRow = selRow;

								// backup1 carries the name of the training this copy belongs to.
								selRow.setBackup1(Controller.newTrainingName);
								tDbHandler.addRow(selRow);

								// The sheet icon marks the exercise as added in the refreshed
								// list.
								tmpRow.setLinkToIcon(Integer
										.toString(R.drawable.sheet));
								dbHandler.updateRow(tmpRow);

								// update the listView since the line has
								// changed its icon
								cursor = dbHandler.fetchRowsByTagAndTarget(
										searchTag.getText().toString(), searchTarget.getText().toString());
								// initialize the cursor
								if (cursor != null) {
									cursor.moveToFirst();
								}

								dataAdapter = new SimpleCursorAdapter(
										AddExercise2.this,
										R.layout.exav_list_view, cursor,
										columns, to,
								/* last parameter for flags not used */0);

								listView = (ListView) findViewById(R.id.LV1);
								// Assign adapter to ListView
								listView.setAdapter(dataAdapter);
							}
						})
				.setNegativeButton("Back",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Back only resets the flag, because nothing has been stored yet.
								addNewEx = false;
								dialog.cancel();
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every id added on this screen gets the quad_mini icon back. An exercise added twice
		// appears twice in selId and is reset twice.
		for (Integer i : selId) {
			Exercise r = dbHandler.getRowById(i);
			r.setLinkToIcon(Integer.toString(R.drawable.quad_mini));
			dbHandler.updateRow(r);
		}
	}

}
