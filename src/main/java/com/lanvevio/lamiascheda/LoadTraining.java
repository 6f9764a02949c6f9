package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

/**
 * Lists trainings with a toolbar for icon, rename, export, delete, duplicate and info. The list's
 * scroll position is kept in Controller.fvp and Controller.top, so the user returns to the same
 * row after leaving this screen.
 */
public class LoadTraining extends Activity {
	private TrainingDbHandler tDbHandler;
	private TempTrainingDbHandler ttDbHandler;
	private UDTrainNameHandler uDbHandler;
	private Cursor c1, c2, cursor;
	Button changeN, chooseI, print, duplicate, delete, title, info;
	private String[] columns;
	private int[] to;
	private SimpleCursorAdapter dataAdapter;
	private ListView listView;
	EditText searchTrain;
	
	@Override
	public void onBackPressed() {
		// Leaving by Back clears all saved scroll positions, so the next visit starts at the top
		// of the list.
		super.onBackPressed();
		//reimposto le posizioni di scorrimento salvate
		Controller.fvp = 0;
		Controller.top = 0;
		Controller.fvp1 = 0;
		Controller.top1 = 0;
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Everything is rebuilt on each resume. Renames, icon changes, deletions and copies made
		// in the activities opened from here therefore show up on return.
		setContentView(R.layout.activity_load_training);
		
		tDbHandler = new TrainingDbHandler(this);
		ttDbHandler = new TempTrainingDbHandler(this);
		
		title = (Button) findViewById(R.id.B0);
		title.setBackgroundResource(R.drawable.select_tr2);
		
		searchTrain = (EditText) findViewById(R.id.ET1);
		
		uDbHandler = new UDTrainNameHandler(this);
		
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
				
		if (cursor != null) cursor.close();
		cursor = uDbHandler.fetchAllRows();
			
		if (cursor != null) {
			cursor.moveToFirst();
		}
			
		dataAdapter = new SimpleCursorAdapter(
			this, R.layout.train_name_list_view, cursor, columns, to, 0 
		);
			
		listView = (ListView) findViewById(R.id.LV1);
		listView.setAdapter(dataAdapter);
		
		// This must follow setAdapter. It restores the row index and pixel offset saved before the
		// last navigation away.
		listView.setSelectionFromTop(Controller.fvp, Controller.top);
		
		searchTrain.addTextChangedListener(new TextWatcher() {
	         
	    	public void afterTextChanged(Editable s) {}
	         
	    	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	         
	    	public void onTextChanged(CharSequence s, int start, int before, int count)
	    	{
	    		if (cursor != null) cursor.close();
	    		cursor = uDbHandler.fetchRowsByUDName(s.toString());
	    		if (cursor != null) {
	    			cursor.moveToFirst();
	    		}
		        
	    		dataAdapter = new SimpleCursorAdapter(
	    			LoadTraining.this, R.layout.train_name_list_view, cursor, columns, to, 0
	    		);
		        
		        listView = (ListView) findViewById(R.id.LV1);
		        listView.setAdapter(dataAdapter);
	    	}
	    });
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//recupero la posizione corrente scrollata nella listview
				Controller.fvp = listView.getFirstVisiblePosition();
				// Child 0 is the first visible row, and it exists here because an item was
				// clicked. Its top is stored minus 1: a row scrolled 20 px above the list has top
				// -20 and is stored as -21.
				Controller.top = listView.getChildAt(0).getTop()-1;
				// Opening a training always zeroes fvp1 and top1, as Back does.
				Controller.fvp1 = 0;
				Controller.top1 = 0;
				
				TextView trainName = (TextView) view.findViewById(R.id.TV2);
				Controller.selectedTraining = trainName.getText().toString();
					
				//recupero l'intero udTraining a riga multipla in base al nome selezionato
				c1 = tDbHandler.fetchRowsByB1(Controller.selectedTraining); 
				if (c1 != null) {
					c1.moveToFirst();
				}
				//pulisco e carico la classe temporanea da passare all'udTraining riga multipla
				ttDbHandler.removeAllRows();
				// The temporary table was emptied just above, so after this loop it holds only the
				// rows of the selected training. allSelected is reset together with it.
				Controller.allSelected = false;	
				// Column 0 goes through Integer.parseInt, so a non-numeric value throws
				// NumberFormatException. Columns 1 to 28 are copied as strings, then the z4_check
				// resource id as text and 7 empty fields, for 37 values per row.
				while (c1.isAfterLast() == false) {
					//alla riga si aggiungono l'icona di check e 7 campi vuoti
					TempExercise tempRow = new TempExercise (
						(Integer.parseInt(c1.getString(0))), 
						c1.getString(1), 
						c1.getString(2), 
						c1.getString(3),
						c1.getString(4),
						c1.getString(5), 
						c1.getString(6), 
						c1.getString(7), 
						c1.getString(8),
						c1.getString(9),
						c1.getString(10), 
						c1.getString(11), 
						c1.getString(12), 
						c1.getString(13),
						c1.getString(14), 
						c1.getString(15), 
						c1.getString(16), 
						c1.getString(17),
						c1.getString(18), 
						c1.getString(19), 
						c1.getString(20), 
						c1.getString(21),
						c1.getString(22), 
						c1.getString(23), 
						c1.getString(24), 
						c1.getString(25),
						c1.getString(26), 
						c1.getString(27), 
						c1.getString(28), 
						Integer.toString(R.drawable.z4_check),
						"", "", "", "", "", "", "");
					// Each row is inserted as soon as it is read, so a parse failure partway
					// through leaves the earlier rows in the temporary table.
					ttDbHandler.addRow(tempRow);
					c1.moveToNext();	
				}
				c1.close();
				c2 = ttDbHandler.fetchRowsByB1(Controller.selectedTraining);
				if (c2 != null) {
					c2.moveToFirst();
				}
				c2.close();
				
				// The selected name reaches UDTrainingSmall through Controller.selectedTraining,
				// not through the intent.
				Intent openUDTrainingSmall = new Intent(LoadTraining.this, UDTrainingSmall.class);
				startActivity(openUDTrainingSmall);
			}
		});
		
		//carico le immagini
		chooseI = (Button) findViewById(R.id.B1);
		chooseI.setBackgroundResource(R.drawable.choose_icon_selector);
		
		// Each of the five action buttons gets one of two click listeners, decided here from the
		// unfiltered list at resume. With rows it opens its activity; with none it shows the "Dati
		// assenti!!!" toast. Typing in the search field does not change this choice.
		if (cursor.getCount() > 0) {
			chooseI.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					//recupero la posizione corrente scrollata nella listview
					Controller.fvp = listView.getFirstVisiblePosition();
					// The position is saved before leaving so that onResume can restore it. These
					// listeners exist only when the list had rows at resume.
					Controller.top = (listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
					
					Intent openAssignIconToTraining = new Intent(LoadTraining.this, AssignIconToTraining.class);
					//apro l'activity senza animazione di transizione
					openAssignIconToTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openAssignIconToTraining);
				}
			});
		} else {
			chooseI.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					Toast.makeText(getApplicationContext(), "Dati assenti!!!" , Toast.LENGTH_LONG).show();	
				}
			});
		}
		
		changeN = (Button) findViewById(R.id.B2);
		changeN.setBackgroundResource(R.drawable.change_name_selector);
		
		if (cursor.getCount() > 0) {
			changeN.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					//recupero la posizione corrente scrollata nella listview
					Controller.fvp = listView.getFirstVisiblePosition();
					// Same scroll save as the icon button.
					Controller.top = (listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
					
					Intent openChangeTrainingName = 
					new Intent(LoadTraining.this, ChangeTrainingName.class);
					openChangeTrainingName.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openChangeTrainingName);
				}
			});
		}else {
			changeN.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					Toast.makeText(getApplicationContext(), "Dati assenti!!!" , Toast.LENGTH_LONG).show();	
				}
			});
		}
		
		print = (Button) findViewById(R.id.B3);
		print.setBackgroundResource(R.drawable.arrow_selector);
		
		if (cursor.getCount() > 0) {
			print.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					//recupero la posizione corrente scrollata nella listview
					Controller.fvp = listView.getFirstVisiblePosition();
					// Same scroll save as the icon button.
					Controller.top = (listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
					
					Intent openExportTraining = 
					new Intent(LoadTraining.this, ExportTraining.class);
					openExportTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openExportTraining);
				}
			});
		}else {
			print.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					Toast.makeText(getApplicationContext(), "Dati assenti!!!" , Toast.LENGTH_LONG).show();	
				}
			});
		}
		
		delete = (Button) findViewById(R.id.B5);
		delete.setBackgroundResource(R.drawable.remove_ex_selector);
		
		if (cursor.getCount() > 0) {
			delete.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					//recupero la posizione corrente scrollata nella listview
					Controller.fvp = listView.getFirstVisiblePosition();
					// Same scroll save as the icon button.
					Controller.top = (listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
					
					Intent openDeleteTraining = 
					new Intent(LoadTraining.this, DeleteTraining.class);
					openDeleteTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openDeleteTraining);
				}
			});
		}else {
			delete.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					Toast.makeText(getApplicationContext(), "Dati assenti!!!" , Toast.LENGTH_LONG).show();	
				}
			});
		}
		
		duplicate = (Button) findViewById(R.id.B4);
		duplicate.setBackgroundResource(R.drawable.z2_duplicate_train_selector);
		
		if (cursor.getCount() > 0) {
			duplicate.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					//recupero la posizione corrente scrollata nella listview
					Controller.fvp = listView.getFirstVisiblePosition();
					// Same scroll save as the icon button.
					Controller.top = (listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1;
					
					Intent openDeleteTraining = 
					new Intent(LoadTraining.this, DuplicateTraining.class);
					openDeleteTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openDeleteTraining);
				}
			});
		} else {
			duplicate.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					Toast.makeText(getApplicationContext(), "Dati assenti!!!" , Toast.LENGTH_LONG).show();	
				}
			});
		}
			
		// Long-press help is attached to every button whether or not the list is empty. Each popup
		// shows the Documentation text for its button.
		chooseI.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				// The popup is anchored just below LL1. Its height is the space available beneath
				// LL1 minus 50 px, so 1200 px available gives a 1150 px popup.
				LayoutInflater inflater = (LayoutInflater) LoadTraining.this
						.getBaseContext().getSystemService(
								LAYOUT_INFLATER_SERVICE);
				// Inflate the popup_scroll_doc layout
				View popupView = inflater.inflate(R.layout.popup_scroll_doc,
						null);
				// Creazione popup Window
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Get a reference for the Label
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				// Set the doc
				doc.setText(Documentation.icons);
				// Get a reference for the Button
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				// Set a Dismiss button listener
				dismiss.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				// view di riferimento, che identifica in pratica dove mostrare
				// il popup
				View backView = getWindow().getDecorView().findViewById(
						R.id.LL1);
				// altezza massima del popup
				popupWindow.setHeight(popupWindow
						.getMaxAvailableHeight(backView) - 50);
				// Mostro il popup
				popupWindow.showAsDropDown(backView);
				// Returning true consumes the long press, so the button's click listener does not
				// also fire.
				return true;
			}
		});
		
		changeN.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater inflater = (LayoutInflater) LoadTraining.this
						.getBaseContext().getSystemService(
								LAYOUT_INFLATER_SERVICE);
				// Inflate the popup_scroll_doc layout
				View popupView = inflater.inflate(R.layout.popup_scroll_doc,
						null);
				// Creazione popup Window
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Get a reference for the Label
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				// Set the doc
				doc.setText(Documentation.pencil);
				// Get a reference for the Button
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				// Set a Dismiss button listener
				dismiss.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				// view di riferimento, che identifica in pratica dove mostrare
				// il popup
				View backView = getWindow().getDecorView().findViewById(
						R.id.LL1);
				// altezza massima del popup
				popupWindow.setHeight(popupWindow
						.getMaxAvailableHeight(backView) - 50);
				// Mostro il popup
				popupWindow.showAsDropDown(backView);
				// True consumes the long press, as above.
				return true;
			}
		});
		
		print.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater inflater = (LayoutInflater) LoadTraining.this
						.getBaseContext().getSystemService(
								LAYOUT_INFLATER_SERVICE);
				// Inflate the popup_scroll_doc layout
				View popupView = inflater.inflate(R.layout.popup_scroll_doc,
						null);
				// Creazione popup Window
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Get a reference for the Label
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				// Set the doc
				doc.setText(Documentation.arrow);
				// Get a reference for the Button
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				// Set a Dismiss button listener
				dismiss.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				// view di riferimento, che identifica in pratica dove mostrare
				// il popup
				View backView = getWindow().getDecorView().findViewById(
						R.id.LL1);
				// altezza massima del popup
				popupWindow.setHeight(popupWindow
						.getMaxAvailableHeight(backView) - 50);
				// Mostro il popup
				popupWindow.showAsDropDown(backView);
				// True consumes the long press, as above.
				return true;
			}
		});
		
		delete.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater inflater = (LayoutInflater) LoadTraining.this
						.getBaseContext().getSystemService(
								LAYOUT_INFLATER_SERVICE);
				// Inflate the popup_scroll_doc layout
				View popupView = inflater.inflate(R.layout.popup_scroll_doc,
						null);
				// Creazione popup Window
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Get a reference for the Label
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				// Set the doc
				doc.setText(Documentation.remove_train);
				// Get a reference for the Button
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				// Set a Dismiss button listener
				dismiss.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				// view di riferimento, che identifica in pratica dove mostrare
				// il popup
				View backView = getWindow().getDecorView().findViewById(
						R.id.LL1);
				// altezza massima del popup
				popupWindow.setHeight(popupWindow
						.getMaxAvailableHeight(backView) - 50);
				// Mostro il popup
				popupWindow.showAsDropDown(backView);
				// True consumes the long press, as above.
				return true;
			}
		});
		
		duplicate.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater inflater = (LayoutInflater) LoadTraining.this
						.getBaseContext().getSystemService(
								LAYOUT_INFLATER_SERVICE);
				// Inflate the popup_scroll_doc layout
				View popupView = inflater.inflate(R.layout.popup_scroll_doc,
						null);
				// Creazione popup Window
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Get a reference for the Label
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				// Set the doc
				doc.setText(Documentation.copy);
				// Get a reference for the Button
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				// Set a Dismiss button listener
				dismiss.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				// view di riferimento, che identifica in pratica dove mostrare
				// il popup
				View backView = getWindow().getDecorView().findViewById(
						R.id.LL1);
				// altezza massima del popup
				popupWindow.setHeight(popupWindow
						.getMaxAvailableHeight(backView) - 50);
				// Mostro il popup
				popupWindow.showAsDropDown(backView);
				// True consumes the long press, as above.
				return true;
			}
		});
		
		// The info button has only a long-click listener, so a plain tap does nothing.
		info = (Button) findViewById(R.id.B6);
		info.setBackgroundResource(R.drawable.z93_info_selector);
		
		info.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				LayoutInflater inflater = (LayoutInflater) LoadTraining.this
						.getBaseContext().getSystemService(
								LAYOUT_INFLATER_SERVICE);
				// Inflate the popup_scroll_doc layout
				View popupView = inflater.inflate(R.layout.popup_scroll_doc,
						null);
				// Creazione popup Window
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Get a reference for the Label
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				// Set the doc
				doc.setText(Documentation.train_info);
				// Get a reference for the Button
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				// Set a Dismiss button listener
				dismiss.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
				// view di riferimento, che identifica in pratica dove mostrare
				// il popup
				View backView = getWindow().getDecorView().findViewById(
						R.id.LL1);
				// altezza massima del popup
				popupWindow.setHeight(popupWindow
						.getMaxAvailableHeight(backView) - 50);
				// Mostro il popup
				popupWindow.showAsDropDown(backView);
				return true;
			}
		});
	}
}
