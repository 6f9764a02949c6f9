/*
 * Shows the saved trainings in a delete mode: tapping a row asks for confirmation, then removes
 * that training's name record, its exercise rows and its statistics rows through three database
 * handlers. The list comes from a cursor bound to a row layout, and typing in the search field
 * narrows it. Every toolbar button first stores the list's scroll position in the shared
 * Controller fields fvp and top, which onResume reads back. Four buttons close this screen without
 * animation and open another screen; the delete button only closes it. Long presses open a popup
 * help text.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

public class DeleteTraining extends Activity {

	Button title, chooseI, changeN, print, duplicate, delete, info;
	
	EditText searchTrain;
	
	/**
	 * Cursor currently backing the list; each place that replaces it closes the old one first, so
	 * only one stays open.
	 */
	private Cursor cursor;
	
	private ListView listView;
	private UDTrainNameHandler uDbHandler;
	private TrainingDbHandler tDbHandler;
	private StatDbHandler sDbHandler;
	
	private SimpleCursorAdapter dataAdapter;
	
	/**
	 * Parallel to to: the column at index i is drawn into the view at index i, so "udName" goes
	 * into TV2, the text the item click reads back.
	 */
	private String[] columns;
	private int[] to;
	
	@Override
	protected void onResume() {
		super.onResume();
		// The layout, handlers and listeners are built here rather than once at creation, so every
		// return to this screen rebuilds the views and reloads the list with changes made on other
		// screens.
		setContentView(R.layout.activity_load_training);

		title = (Button) findViewById(R.id.B0);
		title.setBackgroundResource(R.drawable.delete_name2);
		
		searchTrain = (EditText) findViewById(R.id.ET1);
		
		uDbHandler = new UDTrainNameHandler(this);
		tDbHandler = new TrainingDbHandler(this);
		sDbHandler = new StatDbHandler(this);
		
		columns = new String[] {
				"date",
				"udName",
				"linkToIcon",
				"ratingpic"
			};
		
		to = new int[] {
				R.id.TV1,
				R.id.TV2,
				R.id.IV1,
				R.id.IV2
			};
		
		// Closes the cursor left over from a previous resume before it is replaced.
		if (cursor != null) cursor.close();
		cursor = uDbHandler.fetchAllRows();
		
		if(cursor != null)
			cursor.moveToFirst();
		
		dataAdapter = new SimpleCursorAdapter(
				this, R.layout.train_name_list_view, cursor, columns, to, 0
			);
		
		listView = (ListView) findViewById(R.id.LV1);
		listView.setAdapter(dataAdapter);
		
		// Restores the scroll saved by a toolbar button, e.g. fvp 5 and top -31 puts row 5 at the
		// top of the list, shifted up 31 pixels.
		listView.setSelectionFromTop(Controller.fvp, Controller.top);
		
		searchTrain.addTextChangedListener(new TextWatcher() {	
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// filter the trainings by the name typed in EditText
				if (cursor != null) cursor.close();
				// Runs on each keystroke, so typing "ab" queries first for "a" and then for "ab",
				// each time with a new cursor and a new adapter.
				cursor = uDbHandler.fetchRowsByUDName(s.toString());
				
				if(cursor != null)
					cursor.moveToFirst();
				
				dataAdapter = new SimpleCursorAdapter(
						DeleteTraining.this, R.layout.train_name_list_view, cursor, columns, to, 0
					);
				
				listView = (ListView) findViewById(R.id.LV1);
				listView.setAdapter(dataAdapter);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The training is identified by the name shown in the tapped row, not by the row
				// position or id; that name is then shared through Controller.selectedTraining.
				TextView trainName = (TextView) view.findViewById(R.id.TV2);
				
				Controller.selectedTraining = trainName.getText().toString();
				selectExMsg();

			}
		});	
		
		chooseI = (Button) findViewById(R.id.B1);
		chooseI.setBackgroundResource(R.drawable.choose_icon_selector);
		
		chooseI.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Saves the scroll state for the next onResume: the first visible position plus
				// the top offset of its view, less one.
				Controller.fvp = listView.getFirstVisiblePosition();
				
				// getChildAt(0) has no view to return when the list is empty, so the offset falls
				// back to 0.
				if(dataAdapter.getCount()>0)
					Controller.top = listView.getChildAt(0).getTop()-1;
				else
					Controller.top = 0;
				
				// delete is assigned further down in onResume, but click listeners only run after
				// onResume has returned, so it is set by then.
				delete.setBackgroundResource(R.drawable.delete2);
				
				// This screen is finished before the next one starts, so leaving that screen does
				// not return here.
				finish();
				overridePendingTransition(0, 0);
				
				Intent openAssignIconToTraining = new Intent(DeleteTraining.this, AssignIconToTraining.class);
				openAssignIconToTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openAssignIconToTraining);
		}});

		changeN = (Button) findViewById(R.id.B2);
		changeN.setBackgroundResource(R.drawable.change_name_selector);
		
		changeN.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Controller.fvp = listView.getFirstVisiblePosition();
				
				if(dataAdapter.getCount()>0)
					Controller.top = listView.getChildAt(0).getTop()-1;
				else
					Controller.top = 0;
				
				delete.setBackgroundResource(R.drawable.delete2);
				
				finish();
				overridePendingTransition(0, 0);
				
				Intent openChangeTrainingName = new Intent(DeleteTraining.this, ChangeTrainingName.class);
				openChangeTrainingName.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openChangeTrainingName);
		}});
		
		print = (Button) findViewById(R.id.B3);
		print.setBackgroundResource(R.drawable.arrow_selector);
		
		print.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Controller.fvp = listView.getFirstVisiblePosition();
				
				if(dataAdapter.getCount()>0)
					Controller.top = listView.getChildAt(0).getTop()-1;
				else
					Controller.top = 0;
				
				delete.setBackgroundResource(R.drawable.delete2);
				
				finish();
				overridePendingTransition(0, 0);
				
				Intent openExportTraining = new Intent(DeleteTraining.this, ExportTraining.class);
				openExportTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(openExportTraining);
		}});
		
		duplicate = (Button) findViewById(R.id.B4);
		duplicate.setBackgroundResource(R.drawable.z2_duplicate_train_selector);
		
		// The duplicate action is only wired when at least one training was loaded at resume time;
		// otherwise a tap does nothing, though the long-press help below still works.
		if(cursor.getCount() > 0) {
			duplicate.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v){
					
					Controller.fvp = listView.getFirstVisiblePosition();
					
					if(dataAdapter.getCount()>0)
						Controller.top = listView.getChildAt(0).getTop()-1;
					else
						Controller.top = 0;
					
					delete.setBackgroundResource(R.drawable.delete2);
					
					finish();
					overridePendingTransition(0, 0);
					
					Intent openDuplicateTraining = new Intent(DeleteTraining.this, DuplicateTraining.class);
					openDuplicateTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openDuplicateTraining);
			}});
		}
		
		delete = (Button) findViewById(R.id.B5);
		delete.setBackgroundResource(R.drawable.delete_pressed);
		
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Controller.fvp = listView.getFirstVisiblePosition();
				
				if(dataAdapter.getCount()>0)
					Controller.top = listView.getChildAt(0).getTop()-1;
				else
					Controller.top = 0;
				
				delete.setBackgroundResource(R.drawable.delete2);
				
				// Leaving delete mode is just closing the screen; the scroll state is saved first,
				// as for the other buttons.
				finish();
				overridePendingTransition(0, 0);
		}});
		
		/**
		 * On opening of Help messages.
		 */
		
		chooseI.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {

				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				// Each long press inflates a new help popup and fills its text from a
				// Documentation field picked for the pressed button.
				final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
				        popupView, 
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);  
				    
				
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.icons);

				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				
				dismiss.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				
				View backView = getWindow().getDecorView().findViewById(R.id.LL1);
				// The popup is anchored below LL1 and takes the space available there less 50
				// pixels, e.g. 1200 available gives a height of 1150.
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				
				return true;
			}
		});
		
		changeN.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {


				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
				        popupView, 
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);  
				    
				
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.pencil);

				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				
				dismiss.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				
				View backView = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				
				return true;
			}
		});
		
		
		print.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {


				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
				        popupView, 
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);  
				    
				
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.arrow);

				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				
				dismiss.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				
				View backView = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				
				return true;
			}
		});
		
		delete.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {


				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
				        popupView, 
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);  
				    
				
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.remove_train);

				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				
				dismiss.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				
				View backView = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				
				return true;
			}
		});
		
		duplicate.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {


				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
				        popupView, 
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);  
				    
				
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.copy);

				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				
				dismiss.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				
				View backView = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				
				return true;
			}
		});
		
		/**
		 * Info button.
		 */
		
		info = (Button) findViewById(R.id.B6);
		// The info button gets only a long-press handler, which shows help; a short tap has no
		// action.
		info.setBackgroundResource(R.drawable.z93_info_selector);
		
		info.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {


				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
				        popupView, 
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
				        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);  
				    
				
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.train_info);

				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				
				dismiss.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				
				View backView = getWindow().getDecorView().findViewById(R.id.LL1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
				popupWindow.showAsDropDown(backView);
				
				return true;
			}
		});
	}	
	
	/**
	 * Asks for confirmation before deleting the training named in Controller.selectedTraining. The
	 * dialog cannot be cancelled with back or an outside tap, so it closes only through its two
	 * buttons.
	 */
	private void selectExMsg() {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		// set dialog message
		alertDialogBuilder.setTitle("Rimozione scheda!");
		alertDialogBuilder
		.setMessage("Vuoi rimuovere la scheda selezionata?")
		.setCancelable(false)
		.setPositiveButton("Rimuovi",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				
				// remove row
				String[] s = uDbHandler.getRowByUdName(Controller.selectedTraining);
				
				uDbHandler.deleteRow(Integer.valueOf(s[0]));
				
				// Collects every exercise row whose B1 value is the training name, so the
				// exercises go together with the name record.
				Cursor c = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
				
				// The loop reads the current row right away, so it needs the returned cursor to be
				// already on its first row; each id is read from column 0.
				while(!c.isAfterLast()) {
					Exercise row = tDbHandler.getRowById(Integer.parseInt(c.getString(0)));
					
					int rowId = row.getID();
					
					tDbHandler.deleteRow(rowId);

					c.moveToNext();
				}
				c.close();
				
				// Statistics rows for the same training are removed the same way, row by row by
				// id.
				Cursor cs = sDbHandler.fetchRowsByTrain(Controller.selectedTraining);
	            
				while(!cs.isAfterLast()) {
					DataRow dRow = sDbHandler.getRowById(Integer.parseInt(cs.getString(0)));
					
					int rowId = dRow.get_id();
					
					sDbHandler.deleteRow(rowId);

					cs.moveToNext();
				}
				cs.close();
	            
	            // Reloads all names into the list; any text still in the search field does not
	            // filter this new list until it is edited again.
	            if (cursor != null) cursor.close();
	            cursor = uDbHandler.fetchAllRows();
	            
	            if(cursor != null)
					cursor.moveToFirst();
	            
				// A new adapter is created for the new cursor, as the search handler does, rather
				// than swapping the cursor inside the old adapter.
				dataAdapter = new SimpleCursorAdapter(
						DeleteTraining.this, R.layout.train_name_list_view, cursor, columns, to, 0
					);
				
				listView = (ListView) findViewById(R.id.LV1);
				listView.setAdapter(dataAdapter);
	            
	            // Msg
	            Toast.makeText(getApplicationContext(), "Scheda rimossa!", Toast.LENGTH_LONG).show();
			}
		})
		.setNegativeButton("Annulla",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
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
		// Back closes the screen like the delete button, but without saving the scroll state and
		// without animation.
		finish();
		overridePendingTransition(0, 0);
	}
}
