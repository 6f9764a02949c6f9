/*
 * Lists the saved trainings in a ListView, filters them as the user types, and renames the tapped
 * training through a dialog. A rename updates the name row, then every exercise row whose backup1
 * equals the old name, then every stat row for that training. All setup runs in onResume, so
 * views, handlers and listeners are rebuilt each time the screen returns. The cursor field is
 * shared by onResume, the search watcher and the dialog, and each one closes it before replacing
 * it. Most buttons save the list's scroll position in Controller, finish, and open another screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;

public class ChangeTrainingName extends Activity{
	
	private ListView listView ;
	private SimpleCursorAdapter dataAdapter;
	/**
	 * Paired with to by index: date goes to TV1, udName to TV2, linkToIcon to IV1 and ratingpic to
	 * IV2, so both arrays must keep the same length and order.
	 */
	private String[] columns;
	private int[] to;
	/**
	 * Cursor behind the current adapter; it stays open while the list shows it and is closed only
	 * when a newer query replaces it.
	 */
	private Cursor cursor;
	private UDTrainNameHandler uDbHandler;
	private TrainingDbHandler tDbHandler;
	private StatDbHandler sDbHandler;
	Button print;
	EditText searchTrain;
	Button changeN,chooseI,duplicate, delete, info, title;

	@Override
	protected void onResume() {
		super.onResume();
		// Re-inflating the layout on every resume replaces all views, so each listener below is
		// attached again to the new views.
		setContentView(R.layout.activity_load_training);
		title= (Button) findViewById(R.id.B0);
		title.setBackgroundResource(R.drawable.select_name2);
		searchTrain= (EditText) findViewById(R.id.ET1);
		uDbHandler= new UDTrainNameHandler(this);
		tDbHandler= new TrainingDbHandler(this);
		sDbHandler= new StatDbHandler(this);
		
		// The desired columns to be bound
		columns= new String[] { "date","udName","linkToIcon","ratingpic"};
		// the XML defined views which the data will be bound to
		to= new int[]{R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2};
		// trainings come from DB to the ListView
		if (cursor != null) cursor.close();
		cursor= uDbHandler.fetchAllRows();
		if(cursor!=null)
			cursor.moveToFirst();
		// create the adapter using the cursor to initialize the listview
		dataAdapter= new SimpleCursorAdapter(this, R.layout.train_name_list_view, cursor, columns, to,0);
		// Assign dataAdapter to ListView
		listView=(ListView)findViewById(R.id.LV1);
		listView.setAdapter(dataAdapter);
		// Restores the scroll position that the button handlers stored in the static Controller
		// fields before they finished this activity.
		listView.setSelectionFromTop(Controller.fvp, Controller.top);
		
		searchTrain.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s,
                    int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                    int before, int count) {
               // Each keystroke runs a new query on the typed text and swaps in a fresh adapter;
               // the old cursor is closed first so only the newest stays open.
               if (cursor != null) cursor.close();
               cursor= uDbHandler.fetchRowsByUDName(s.toString());
               if(cursor!=null)
       			cursor.moveToFirst();
               dataAdapter= new SimpleCursorAdapter(ChangeTrainingName.this, R.layout.train_name_list_view, cursor, columns, to,0);
   			   // Assign dataAdapter to ListView
   			   listView=(ListView)findViewById(R.id.LV1);
   			   listView.setAdapter(dataAdapter);
            }
       });
		listView.setOnItemClickListener(new OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id){
				// The name is read from TV2 of the tapped row, which is bound to udName; the
				// dialog uses Controller.selectedTraining as the old name to match.
				TextView trainName= (TextView) view.findViewById(R.id.TV2);
				Controller.selectedTraining=trainName.getText().toString();
				assignName2NewTraining();
			}
		});
		chooseI=(Button) findViewById(R.id.B1);
		chooseI.setBackgroundResource(R.drawable.choose_icon_selector);
		chooseI.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// Saves the first visible row and its top offset less one pixel, for
				// setSelectionFromTop on the next resume. With no row on screen the offset is 0.
				Controller.fvp=listView.getFirstVisiblePosition();
				Controller.top=(listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
				changeN.setBackgroundResource(R.drawable.change_name2);
				// Finishing before the start, with no transition and FLAG_ACTIVITY_NO_ANIMATION,
				// swaps screens without animation and drops this one from the back stack, so Back
				// on the next screen does not return here.
				finish();
				overridePendingTransition(0,0);
				Intent openAssignIconToTraining= new Intent(ChangeTrainingName.this, AssignIconToTraining.class);
				openAssignIconToTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openAssignIconToTraining);
			}
		});
		changeN=(Button) findViewById(R.id.B2);
		// Shown pressed while this screen is open; every button handler resets it to change_name2
		// before finishing.
		changeN.setBackgroundResource(R.drawable.change_name_pressed);
		// Unlike the other buttons this one only saves the scroll position and finishes; it starts
		// no activity.
		changeN.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
			Controller.fvp=listView.getFirstVisiblePosition();
			Controller.top=(listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
			changeN.setBackgroundResource(R.drawable.change_name2);
			finish();
			overridePendingTransition(0,0);
			}
		});
		print=(Button) findViewById(R.id.B3);
		print.setBackgroundResource(R.drawable.arrow_selector);
		print.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
			Controller.fvp=listView.getFirstVisiblePosition();
			Controller.top=(listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
			changeN.setBackgroundResource(R.drawable.change_name2);
			finish();
			overridePendingTransition(0,0);
			Intent openExportTraining= new Intent(ChangeTrainingName.this, ExportTraining.class);
			openExportTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(openExportTraining);
			}
		});
		duplicate=(Button) findViewById(R.id.B4);
		duplicate.setBackgroundResource(R.drawable.z2_duplicate_train_selector);
		// The click listener is attached only if the full list had rows at this resume; with no
		// trainings, a tap on duplicate does nothing, while its long press still shows help. The
		// count comes from the unfiltered cursor and is not checked again after a search or
		// rename.
		if(cursor.getCount()> 0)
		{
			duplicate.setOnClickListener(new OnClickListener(){
				public void onClick(View v){
				Controller.fvp=listView.getFirstVisiblePosition();
				Controller.top=(listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
				changeN.setBackgroundResource(R.drawable.change_name2);
				finish();
				overridePendingTransition(0,0);
				Intent openDuplicateTraining= new Intent(ChangeTrainingName.this, DuplicateTraining.class);
				openDuplicateTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openDuplicateTraining);
				}
			});
		}

		delete= (Button) findViewById(R.id.B5);
		delete.setBackgroundResource(R.drawable.remove_ex_selector);
		delete.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
			Controller.fvp=listView.getFirstVisiblePosition();
			Controller.top=(listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
			changeN.setBackgroundResource(R.drawable.change_name2);
			finish();
			overridePendingTransition(0,0);
			Intent openDeleteTraining= new Intent(ChangeTrainingName.this, DeleteTraining.class);
			openDeleteTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(openDeleteTraining);
			}
		});
		/**long pressure for button help*/
		
		chooseI.setOnLongClickListener(new OnLongClickListener(){
			// Returning true consumes the long press, so the button's click handler does not also
			// fire when the popup opens.
			public boolean onLongClick(View v)
			{
				LayoutInflater layoutInflater
				   = (LayoutInflater)getBaseContext()
				   .getSystemService(LAYOUT_INFLATER_SERVICE);  
			    	 // popup_scroll_doc supplies TV1 for the help text and B1 for the close
			    	 // button; the same pattern repeats for each help popup below, with only the
			    	 // text changed.
			    	 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final  PopupWindow popupWindow = new PopupWindow(
				  popupView, 
				  LayoutParams.WRAP_CONTENT,  
				  LayoutParams.WRAP_CONTENT);  
				
				TextView doc=(TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.icons);
				Button dismiss=(Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){

				  public void onClick(View v) {
				   popupWindow.dismiss();
				  }});
				View backView= getWindow().getDecorView().findViewById(R.id.LL1);
					// The popup's height is the space getMaxAvailableHeight reports for the LL1
					// anchor less 50 pixels, and the popup is then shown as a drop-down from LL1.
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				return true;
			}
		});
		// Same help popup, with the Documentation.pencil text.
		changeN.setOnLongClickListener(new OnLongClickListener(){
			public boolean onLongClick(View v)
			{
				LayoutInflater layoutInflater
				   = (LayoutInflater)getBaseContext()
				   .getSystemService(LAYOUT_INFLATER_SERVICE);  
			    	 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final  PopupWindow popupWindow = new PopupWindow(
				  popupView, 
				  LayoutParams.WRAP_CONTENT,  
				  LayoutParams.WRAP_CONTENT);  
				
				TextView doc=(TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.pencil);
				Button dismiss=(Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){

				  public void onClick(View v) {
				   popupWindow.dismiss();
				  }});
				View backView= getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				return true;
			}
		});

		// Same help popup, with the Documentation.arrow text.
		print.setOnLongClickListener(new OnLongClickListener(){
			public boolean onLongClick(View v)
			{
				LayoutInflater layoutInflater
				   = (LayoutInflater)getBaseContext()
				   .getSystemService(LAYOUT_INFLATER_SERVICE);  
			    	 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final  PopupWindow popupWindow = new PopupWindow(
				  popupView, 
				  LayoutParams.WRAP_CONTENT,  
				  LayoutParams.WRAP_CONTENT);  
				
				TextView doc=(TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.arrow);
				Button dismiss=(Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){

				  public void onClick(View v) {
				   popupWindow.dismiss();
				  }});
				View backView= getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				return true;
			}
		});

		// Same help popup, with the Documentation.remove_train text.
		delete.setOnLongClickListener(new OnLongClickListener(){
			public boolean onLongClick(View v)
			{
				LayoutInflater layoutInflater
				   = (LayoutInflater)getBaseContext()
				   .getSystemService(LAYOUT_INFLATER_SERVICE);  
			    	 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final  PopupWindow popupWindow = new PopupWindow(
				  popupView, 
				  LayoutParams.WRAP_CONTENT,  
				  LayoutParams.WRAP_CONTENT);  
				
				TextView doc=(TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.remove_train);
				Button dismiss=(Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){

				  public void onClick(View v) {
				   popupWindow.dismiss();
				  }});
				View backView= getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				return true;
			}
		});
		
		// Same help popup, with the Documentation.copy text.
		duplicate.setOnLongClickListener(new OnLongClickListener(){
			public boolean onLongClick(View v)
			{
				LayoutInflater layoutInflater
				   = (LayoutInflater)getBaseContext()
				   .getSystemService(LAYOUT_INFLATER_SERVICE);  
			    	 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final  PopupWindow popupWindow = new PopupWindow(
				  popupView, 
				  LayoutParams.WRAP_CONTENT,  
				  LayoutParams.WRAP_CONTENT);  
				
				TextView doc=(TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.copy);
				Button dismiss=(Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){

				  public void onClick(View v) {
				   popupWindow.dismiss();
				  }});
				View backView= getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				return true;
			}
		});
		
		info= (Button) findViewById(R.id.B6);
		info.setBackgroundResource(R.drawable.z93_info_selector);
		// The info button has only a long-press listener, so a plain tap does nothing.
		info.setOnLongClickListener(new OnLongClickListener(){
			public boolean onLongClick(View v)
			{			
				LayoutInflater layoutInflater
				   = (LayoutInflater)getBaseContext()
				   .getSystemService(LAYOUT_INFLATER_SERVICE);  
			    	 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final  PopupWindow popupWindow = new PopupWindow(
				  popupView, 
				  LayoutParams.WRAP_CONTENT,  
				  LayoutParams.WRAP_CONTENT);  
				
				TextView doc=(TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.train_info);
				Button dismiss=(Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){

				  public void onClick(View v) {
				   popupWindow.dismiss();
				  }});
				View backView= getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				return true;
			}
		});
	}
	/**
	 * dialog builder to choose a new name for the selected training
	 */
	private void assignName2NewTraining(){
		AlertDialog.Builder alertDialogBuilder= new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Assegna un nome nuovo alla scheda!");
		// The dialog's body is this field, attached later through setView; the Salva handler reads
		// its text.
		final EditText input= new EditText(this);
		// Not cancelable, so Back or a touch outside does not close it; only Salva or Annulla do.
		alertDialogBuilder.setMessage("Premi Annulla per non proseguire!").setCancelable(false)
		.setPositiveButton("Salva", new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface dialog, int id){
			ArrayList<String> allUDNames= new ArrayList<String>();
			allUDNames= uDbHandler.fetchAllUDNames();
			boolean trainExists= false;
			// The rename goes ahead only when the new name is non-empty and differs from the
			// current one; otherwise the dialog closes with no change and no message.
			if(!(input.getText().toString().isEmpty())&&
					!(input.getText().toString()).equals(Controller.selectedTraining))
			   {	
					// Exact, case-sensitive comparison against every stored name; one match is
					// enough to refuse the name.
					for(int i=0; i<allUDNames.size();i++)
					{
						if((allUDNames.get(i)).equals(input.getText().toString()))
							trainExists= true;
					}
					if(!trainExists)
						{
							Controller.newTrainingName=input.getText().toString();
							// The stored row comes back as a string array; only index 1 is
							// replaced with the new name, and all six entries are written back
							// through updateRow.
							String[] s= uDbHandler.getRowByUdName(Controller.selectedTraining);
							s[1]= Controller.newTrainingName;
							uDbHandler.updateRow(s[0], s[1], s[2], s[3], s[4], s[5]);
							Cursor c;
							// Every exercise row whose backup1 holds the old name is read again by
							// the id in column 0, given the new name and saved.
							c= tDbHandler.fetchRowsByB1(Controller.selectedTraining);
							while (!c.isAfterLast())
							{
								Exercise row= tDbHandler.getRowById(Integer.parseInt(c.getString(0)));
								row.setBackup1(Controller.newTrainingName);
								tDbHandler.updateRow(row);
								c.moveToNext();
							}
							c.close();
							// The same pass for stat rows whose train is the old name; this cursor
							// is moved to its first row before the loop.
							Cursor sc= sDbHandler.fetchRowsByTrain(Controller.selectedTraining);
							sc.moveToFirst();
							while(!sc.isAfterLast())
							{
								DataRow dRow= sDbHandler.getRowById(Integer.parseInt(sc.getString(0)));
								dRow.set_train(Controller.newTrainingName);
								sDbHandler.updateRow(dRow);
								sc.moveToNext();
							}
							sc.close();
							// The list is reloaded with all rows, so any search text in the field
							// no longer filters it.
							if (cursor != null) cursor.close();
							cursor= uDbHandler.fetchAllRows();
							if(cursor!=null)
					   			cursor.moveToFirst();
					          dataAdapter= new SimpleCursorAdapter(ChangeTrainingName.this, R.layout.train_name_list_view, cursor, columns, to,0);
							  // Assign dataAdapter to ListView
							  listView=(ListView)findViewById(R.id.LV1);
							  listView.setAdapter(dataAdapter);
						}
					else
					{
						Toast.makeText(getApplicationContext(), "Scheda già esistente!!!\n"+
					"Scegli un altro nome...", Toast.LENGTH_LONG).show();
					}
				}  
		}
		}).setView(input).setNegativeButton("Annulla", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				dialog.cancel();
			}
		});
		AlertDialog alertDialog= alertDialogBuilder.create();
		alertDialog.show();
	}
	@Override
	public void onBackPressed(){
		// Closes without a transition animation, like the button handlers.
		finish();
		overridePendingTransition(0,0);
	}
}
