/*
 * Lists the user-defined trainings from the name database, filters that list as the user types,
 * and copies a tapped training under a new name. A copy adds a new name row plus a copy of every
 * exercise row tagged with the old name. A tap on a list row stores the name in
 * Controller.selectedTraining before the copy dialog opens, and the dialog reads it back from
 * there. The chooseI, changeN, print and delete buttons save the list's scroll position into
 * Controller.fvp and Controller.top, close this screen without animation and open another one; the
 * duplicate button only saves and closes. A long press on any of the six buttons shows a help
 * popup.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;

/**
 * The screen's state lives in the view fields and in the cursor and adapter fields. Each list
 * refresh replaces the cursor and adapter together.
 */
public class DuplicateTraining extends Activity{
	EditText searchTrain;
	Button chooseI;
	Button changeN;
	Button print;
	Button duplicate;
	Button delete;
	Button info;
	Button title;

	/**
	 * Supplies the name rows: all rows, rows matched by name, one row by exact name, and the list
	 * of all names used for the duplicate check.
	 */
	private UDTrainNameHandler uDbHandler;
	private TrainingDbHandler tDbHandler;
	/**
	 * Matched by index with to: date goes to TV1, udName to TV2, linkToIcon to IV1 and ratingpic
	 * to IV2.
	 */
	private String[] columns;
	private int[] to;
	/**
	 * Always the cursor the current adapter is bound to. It is closed before each replacement so
	 * older cursors are not left open.
	 */
	private Cursor cursor;
	private SimpleCursorAdapter dataAdapter;
	private ListView listView;

	@Override
	protected void onResume() {
		super.onResume();
		setContentView(R.layout.activity_load_training);

		title = (Button) findViewById(R.id.B0);
		title.setBackgroundResource(R.drawable.z3_duplicate_training);

		searchTrain = (EditText) findViewById(R.id.ET1);

		//Initialize the database where the names of the user defined trainings are.
		uDbHandler = new UDTrainNameHandler(this);
		//Initialize the database where the exercises of the user defined trainings are added.
		tDbHandler = new TrainingDbHandler(this);

		// the desired columns to be bound
		columns = new String[] { "date", "udName", "linkToIcon", "ratingpic" };
		// the XML defined views which the data will be bound to
		to = new int[] { R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2};

		// create the adapter using the cursor pointing to the desired data
		//as well as the layout information
		if (cursor != null) cursor.close();
		// fetchAllRows may return null. The moveToFirst call is guarded for that case, and the
		// adapter is then built on the null cursor.
		cursor = uDbHandler.fetchAllRows();
		if (cursor!=null) 
			cursor.moveToFirst();

		// The flags argument is 0, so the adapter registers no content observer. Every refresh in
		// this class builds a new adapter instead of notifying the old one.
		dataAdapter = new SimpleCursorAdapter(this, R.layout.train_name_list_view, 
				cursor, columns, to, 0);
		listView = (ListView) findViewById(R.id.LV1);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);
		// Restores the position the button handlers saved: fvp is the adapter index of the first
		// visible row, and top is that row's pixel offset from the top of the list.
		listView.setSelectionFromTop(Controller.fvp, Controller.top);

		searchTrain.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (cursor != null) cursor.close();
				// Runs on every character change with the whole current text, closing the old
				// cursor and binding a fresh adapter each time.
				cursor = uDbHandler.fetchRowsByUDName(s.toString());
				if (cursor!=null) 
					cursor.moveToFirst();
				dataAdapter = new SimpleCursorAdapter(DuplicateTraining.this,
						R.layout.train_name_list_view, cursor, columns, to, 0);
				listView = (ListView) findViewById(R.id.LV1);
				// Assign adapter to ListView
				listView.setAdapter(dataAdapter);
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, 
					int position,long id) {
				//get the name of the training from the listview
				TextView trainName = (TextView) view.findViewById(R.id.TV2);
				// The name is read from the row's TV2 text, which is bound to the udName column.
				// Selection is therefore keyed by the displayed name, and the position and id
				// arguments go unused.
				Controller.selectedTraining = trainName.getText().toString();
				copyTrainingMsg();
			}
		});

		chooseI = (Button) findViewById(R.id.B1);
		chooseI.setBackgroundResource(R.drawable.choose_icon_selector);
		chooseI.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// getChildAt(0) is the first visible row view and is null when the list shows no
				// rows, giving top 0. Otherwise one pixel is taken off: a first row scrolled 20 px
				// above the list edge gives top -21.
				Controller.fvp = listView.getFirstVisiblePosition();
				View first = listView.getChildAt(0);
				Controller.top = first == null ? 0 : first.getTop() - 1;
				// Resets this screen's tab button to its normal drawable, undoing the pressed look
				// set when the screen was built.
				duplicate.setBackgroundResource(R.drawable.z2_duplicate_train);
				finish();
				// Together with FLAG_ACTIVITY_NO_ANIMATION on the new intent, this suppresses both
				// the closing and the opening transition, so the switch looks like a tab change.
				overridePendingTransition(0, 0);
				Intent openAssignIconToTraining = new Intent(DuplicateTraining.this, AssignIconToTraining.class);
				openAssignIconToTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openAssignIconToTraining);
			}
		});

		changeN = (Button) findViewById(R.id.B2);
		changeN.setBackgroundResource(R.drawable.change_name_selector);
		changeN.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Controller.fvp = listView.getFirstVisiblePosition();
				View first = listView.getChildAt(0);
				Controller.top = first == null ? 0 : first.getTop() - 1;
				duplicate.setBackgroundResource(R.drawable.z2_duplicate_train);
				finish();
				overridePendingTransition(0, 0);
				Intent openChangeTrainingName = new Intent(DuplicateTraining.this, ChangeTrainingName.class);
				openChangeTrainingName.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openChangeTrainingName);
			}
		});

		print = (Button) findViewById(R.id.B3);
		print.setBackgroundResource(R.drawable.arrow_selector);
		print.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Controller.fvp = listView.getFirstVisiblePosition();
				View first = listView.getChildAt(0);
				Controller.top = first == null ? 0 : first.getTop() - 1;
				duplicate.setBackgroundResource(R.drawable.z2_duplicate_train);
				finish();
				overridePendingTransition(0, 0);
				Intent openExportTraining = new Intent(DuplicateTraining.this, ExportTraining.class);
				openExportTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openExportTraining);
			}
		});

		duplicate = (Button) findViewById(R.id.B4);
		// The pressed drawable marks this as the active screen. Its click handler saves the scroll
		// position and closes the screen without starting another one.
		duplicate.setBackgroundResource(R.drawable.z2_duplicate_train_pressed);
		duplicate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Controller.fvp = listView.getFirstVisiblePosition();
				View first = listView.getChildAt(0);
				Controller.top = first == null ? 0 : first.getTop() - 1;
				duplicate.setBackgroundResource(R.drawable.z2_duplicate_train);
				finish();
				overridePendingTransition(0, 0);
			}
		});

		delete = (Button) findViewById(R.id.B5);
		delete.setBackgroundResource(R.drawable.remove_ex_selector);
		delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Controller.fvp = listView.getFirstVisiblePosition();
				View first = listView.getChildAt(0);
				Controller.top = first == null ? 0 : first.getTop() - 1;
				duplicate.setBackgroundResource(R.drawable.z2_duplicate_train);
				finish();
				overridePendingTransition(0, 0);
				Intent openDeleteTraining = new Intent(DuplicateTraining.this, DeleteTraining.class);
				openDeleteTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openDeleteTraining);
			}
		});

		// Each long-press handler builds its own popup from popup_scroll_doc, fills TV1 with a
		// different Documentation text and wires B1 to dismiss it. Returning true consumes the
		// long press, so the button's normal click does not fire afterwards.
		chooseI.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						ViewGroup.LayoutParams.WRAP_CONTENT,  
						ViewGroup.LayoutParams.WRAP_CONTENT);

				final TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.icons);

				Button exit = (Button) popupView.findViewById(R.id.B1);
				exit.setBackgroundResource(R.drawable.z5_exit_selector);
				exit.setOnClickListener(new Button.OnClickListener(){

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}});

				//Smart solution to make it resize 
				View view = getWindow().getDecorView().findViewById(R.id.LL1);
				// The popup height is the space available below LL1 minus 50 px: with 1200 px free
				// it gets 1150. showAsDropDown then anchors it just under LL1.
				popupWindow.setHeight((popupWindow.getMaxAvailableHeight(view) - 50));
				popupWindow.showAsDropDown(view);
				return true;
			}
		});
		changeN.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						ViewGroup.LayoutParams.WRAP_CONTENT,  
						ViewGroup.LayoutParams.WRAP_CONTENT);

				final TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.pencil);

				Button exit = (Button) popupView.findViewById(R.id.B1);
				exit.setBackgroundResource(R.drawable.z5_exit_selector);
				exit.setOnClickListener(new Button.OnClickListener(){

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}});

				//Smart solution to make it resize 
				View view = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight((popupWindow.getMaxAvailableHeight(view) - 50));
				popupWindow.showAsDropDown(view);
				return true;
			}
		});
		print.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						ViewGroup.LayoutParams.WRAP_CONTENT,  
						ViewGroup.LayoutParams.WRAP_CONTENT);

				final TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.arrow);

				Button exit = (Button) popupView.findViewById(R.id.B1);
				exit.setBackgroundResource(R.drawable.z5_exit_selector);
				exit.setOnClickListener(new Button.OnClickListener(){

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}});

				//Smart solution to make it resize 
				View view = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight((popupWindow.getMaxAvailableHeight(view) - 50));
				popupWindow.showAsDropDown(view);
				return true;
			}
		});
		delete.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						ViewGroup.LayoutParams.WRAP_CONTENT,  
						ViewGroup.LayoutParams.WRAP_CONTENT);

				final TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.remove_train);

				Button exit = (Button) popupView.findViewById(R.id.B1);
				exit.setBackgroundResource(R.drawable.z5_exit_selector);
				exit.setOnClickListener(new Button.OnClickListener(){

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}});

				//Smart solution to make it resize 
				View view = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight((popupWindow.getMaxAvailableHeight(view) - 50));
				popupWindow.showAsDropDown(view);
				return true;
			}
		});
		duplicate.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						ViewGroup.LayoutParams.WRAP_CONTENT,  
						ViewGroup.LayoutParams.WRAP_CONTENT);

				final TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.copy);

				Button exit = (Button) popupView.findViewById(R.id.B1);
				exit.setBackgroundResource(R.drawable.z5_exit_selector);
				exit.setOnClickListener(new Button.OnClickListener(){
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}});

				//Smart solution to make it resize 
				View view = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight((popupWindow.getMaxAvailableHeight(view) - 50));
				popupWindow.showAsDropDown(view);
				return true;
			}
		});
		info = (Button) findViewById(R.id.B6);
		info.setBackgroundResource(R.drawable.z93_info_selector);
		// The info button has only a long-press handler, so a short tap on it does nothing.
		info.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						ViewGroup.LayoutParams.WRAP_CONTENT,  
						ViewGroup.LayoutParams.WRAP_CONTENT);

				final TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.train_info);

				Button exit = (Button) popupView.findViewById(R.id.B1);
				exit.setBackgroundResource(R.drawable.z5_exit_selector);
				exit.setOnClickListener(new Button.OnClickListener(){
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}});

				//Smart solution to make it resize 
				View view = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight((popupWindow.getMaxAvailableHeight(view) - 50));
				popupWindow.showAsDropDown(view);
				return true;
			}
		});
	}

	/**
	 * Expects Controller.selectedTraining to hold the tapped name, as set by the list's item
	 * click. The dialog is not cancelable, so only Copia or Annulla closes it.
	 */
	private void copyTrainingMsg() {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);

		// set title
		alertDialogBuilder.setTitle("Copia scheda!");
		final EditText input = new EditText(this);

		// set dialog message
		alertDialogBuilder
		.setMessage("Assegna un nome alla copia!")
		.setCancelable(false)
		.setPositiveButton("Copia",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				ArrayList<String> allUDNames = new ArrayList<String>();
				// Fetched on each press of Copia, so the duplicate check covers names added by
				// earlier copies in the same dialog session.
				allUDNames = uDbHandler.fetchAllUDNames();
				boolean trainExists = false;

				// An empty name closes the dialog with no copy and no message.
				if(!input.getText().toString().isEmpty()){
					//check that no other training has the same name
					for(int i=0; i<allUDNames.size(); i++){
						if(allUDNames.get(i).equals(input.getText().toString())){
							trainExists = true;
						}
					}
					if(!trainExists){
						Controller.newTrainingName=input.getText().toString();
						
						//get current date
						Time date = new Time(Time.getCurrentTimezone());
						date.setToNow();
						String month = null;
						// date.month runs from 0 to 11 and becomes a three-letter English
						// abbreviation. monthDay is not zero-padded, so the fifth day is written
						// as 5, giving a year-Mon-day string.
						switch(date.month){
							case 0: month = "Jan"; break;
							case 1: month = "Feb"; break;
							case 2: month = "Mar"; break;
							case 3: month = "Apr"; break;
							case 4: month = "May"; break;
							case 5: month = "Jun"; break;
							case 6: month = "Jul"; break;
							case 7: month = "Aug"; break;
							case 8: month = "Sep"; break;
							case 9: month = "Oct"; break;
							case 10: month = "Nov"; break;
							case 11: month = "Dec"; break;
						}
						String now = Integer.toString(date.year)+"-"+month+"-"+Integer.toString(date.monthDay);
						// The source row is looked up twice by name. Index 5 is copied as the
						// rating picture and index 3 as the icon link, while the date is replaced
						// by today's date and a fixed "0" is passed as the fourth value.
						String ratingPic = uDbHandler.getRowByUdName(Controller.selectedTraining)[5];
						String linkToIcon = uDbHandler.getRowByUdName(Controller.selectedTraining)[3];
						uDbHandler.addRow(Controller.newTrainingName, now, linkToIcon, "0", ratingPic);
						// Fetches the exercises whose backup1 field holds the source name. Each
						// one is relabelled with the new name and passed to addRow, so the copy's
						// exercises differ from the source only in that field.
						ArrayList<Exercise> rowList = tDbHandler.getRowsByB1(Controller.selectedTraining);
						for (Exercise ex : rowList){
							ex.setBackup1(Controller.newTrainingName);
							tDbHandler.addRow(ex);
						}
						//update listview
						if (cursor != null) cursor.close();
						// After a copy the list is reloaded with every row, even if the search
						// field still holds text.
						cursor = uDbHandler.fetchAllRows();
						if (cursor!=null) 
							cursor.moveToFirst();
						dataAdapter = new SimpleCursorAdapter(DuplicateTraining.this,
								R.layout.train_name_list_view, cursor, columns, to, 0);
						listView = (ListView) findViewById(R.id.LV1);
						// Assign adapter to ListView
						listView.setAdapter(dataAdapter);
						// The toast uses the application context because this code runs inside a
						// dialog listener. The same holds for the message shown when the name
						// already exists.
						Toast toast = Toast.makeText(DuplicateTraining.this.getApplicationContext(), "Scheda copiata con successo!", Toast.LENGTH_LONG);  
						toast.show(); 
					}else{
						Toast toast = Toast.makeText(DuplicateTraining.this.getApplicationContext(), "Scheda già esistente!!!\n" +
								"Scegli un altro nome...", Toast.LENGTH_LONG);  
						toast.show();  
					}
				}
			}
		})
		.setView(input)
		.setNegativeButton("Annulla",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// Only dismisses the dialog: the selection in Controller.selectedTraining is left
				// as it was.
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}
}
