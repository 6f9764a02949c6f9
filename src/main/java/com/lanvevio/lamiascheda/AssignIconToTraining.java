/*
 * Shows saved trainings from UDTrainNameHandler in a ListView, filters them as the user types, and
 * hands the tapped training's name to ChooseIcon through Controller.selectedTraining. Static
 * fields on Controller carry the list's scroll position (fvp, top) between visits: the toolbar
 * buttons store it before leaving, and onResume restores it. onResume rebuilds the layout, the
 * cursor, the adapter and every listener each time the activity comes to the front, so edits made
 * on other screens show up on return. Most buttons end this activity and start another one without
 * animation. Long-pressing a button opens a scrolling help popup.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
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

import com.lanvevio.lamiaschedalite.R;

public class AssignIconToTraining extends Activity {

	private ListView listView;
	/**
	 * The one cursor behind the adapter. It is closed before each replacement in onResume and in
	 * the search watcher, so this class keeps at most one open.
	 */
	private Cursor cursor;
	private UDTrainNameHandler uDbHandler;
	private SimpleCursorAdapter dataAdapter;

	Button chooseI;
	Button changeN;
	Button print;
	Button duplicate;
	Button delete;
	Button title;
	Button info;
	EditText searchTrain;

	/**
	 * Paired by index with to: column i is bound to view to[i] (date to TV1, udName to TV2,
	 * linkToIcon to IV1, ratingpic to IV2). Both arrays must keep the same length and order.
	 */
	private String[] columns;
	private int[] to;

	@Override
	protected void onResume() {
		super.onResume();
		setContentView(R.layout.activity_load_training);

		// Title of the activity
		title = (Button) findViewById(R.id.B0);
		title.setBackgroundResource(R.drawable.select_icon2);

		// Other initializations
		searchTrain = (EditText) findViewById(R.id.ET1);
		uDbHandler = new UDTrainNameHandler(this);
		columns = new String[] {"date", "udName", "linkToIcon", "ratingpic"};
		to = new int[] {R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2};
		// The cursor from an earlier resume is still open at this point and is closed here before
		// being replaced.
		if (cursor != null) cursor.close();
		cursor = uDbHandler.fetchAllRows();
		if (cursor != null) {
			cursor.moveToFirst();
		}
		// Flags 0 registers no content observer, so the adapter does not requery by itself. The
		// list only changes when a new adapter is built, here or in the search watcher. As
		// CursorAdapter requires, the cursor must contain an _id column.
		dataAdapter = new SimpleCursorAdapter(this, R.layout.train_name_list_view, cursor, columns, to, 0);
		listView = (ListView) findViewById(R.id.LV1);
		listView.setAdapter(dataAdapter);
		// Restores the scroll position saved by a button before it finished this activity.
		// Example: fvp 4 and top -21 put row 4 at the top of the list, shifted up by 21 px.
		listView.setSelectionFromTop(Controller.fvp, Controller.top);
		
		// Performs text search
		searchTrain.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fetch data from the database:
				if (cursor != null) cursor.close();
				// Runs on every keystroke and passes the whole current text, including an empty
				// string once the field is cleared. The matching rule belongs to
				// fetchRowsByUDName.
				cursor = uDbHandler.fetchRowsByUDName(s.toString());
				if (cursor != null) {
					cursor.moveToFirst();
				}
				// Each keystroke builds a new adapter on the new cursor. The saved scroll position
				// is not applied after a search.
				dataAdapter = new SimpleCursorAdapter(AssignIconToTraining.this, R.layout.train_name_list_view, cursor, columns, to, 0);
				// Find and load listView:
				listView = (ListView) findViewById(R.id.LV1);
				// The view found here is the same ListView instance, so the item-click listener
				// set below is kept.
				listView.setAdapter(dataAdapter);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});

		// Selecting a training opens the icon chooser for it
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// TV2 is bound to the udName column, so the training is chosen by the name shown
				// on the row, not by row id. Rows with equal names pass the same string.
				TextView trainName = (TextView) view.findViewById(R.id.TV2);
				Controller.selectedTraining = trainName.getText().toString();
				// Opens the created activity
				Intent openChooseIcon = new Intent(AssignIconToTraining.this, ChooseIcon.class);
				// This activity is not finished here, so it stays under ChooseIcon. Returning runs
				// onResume and rebuilds the list.
				startActivity(openChooseIcon);
			}
		});

		// Assign an icon from ChooseIcon activity
        chooseI = (Button) findViewById(R.id.B1);
        // The pressed image marks this screen's mode. Each navigating click sets choose_icon2 on
        // chooseI before leaving.
        chooseI.setBackgroundResource(R.drawable.choose_icon_pressed);
        chooseI.setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        		// Stores firstVisiblePosition and the top offset of the list:
        		Controller.fvp   = listView.getFirstVisiblePosition();
        		View firstRow = listView.getChildAt(0);
        		// getChildAt(0) is null when no rows are on screen, for example when the list is
        		// empty, so top falls back to 0.
        		Controller.top = firstRow == null ? 0 : firstRow.getTop() - 1;
        		chooseI.setBackgroundResource(R.drawable.choose_icon2);
        		// This button only finishes, so control returns to whatever activity is below this
        		// one in the stack.
        		AssignIconToTraining.this.finish();
        		overridePendingTransition(0, 0); // no transition animation
        	}
          });
        
        // Change the training name
        changeN = (Button) findViewById(R.id.B2);
        changeN.setBackgroundResource(R.drawable.change_name_selector);
        changeN.setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        		// Stores firstVisiblePosition and the top offset of the list:
        		Controller.fvp   = listView.getFirstVisiblePosition();
        		View firstRow = listView.getChildAt(0);
        		Controller.top = firstRow == null ? 0 : firstRow.getTop() - 1;
        		chooseI.setBackgroundResource(R.drawable.choose_icon2);
        		// finish() only marks the activity for closing, so the startActivity call that
        		// follows still runs. The new screen replaces this one rather than stacking on top
        		// of it.
        		AssignIconToTraining.this.finish();
        		overridePendingTransition(0, 0); // no transition animation
				// Opens the created activity
        		Intent openChangeTrainingName = new Intent(AssignIconToTraining.this, ChangeTrainingName.class);
        		// FLAG_ACTIVITY_NO_ANIMATION suppresses the opening transition of the new
        		// activity, and overridePendingTransition(0, 0) suppresses the transition for this
        		// activity finishing.
        		openChangeTrainingName.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        		startActivity(openChangeTrainingName);
			}
		});

		// Open "ExportTraining" activity
		print = (Button) findViewById(R.id.B3);
        print.setBackgroundResource(R.drawable.arrow_selector);
        print.setOnClickListener(new OnClickListener() {
        	public void onClick(View v) {
        		// Stores firstVisiblePosition and the top offset of the list:
        		Controller.fvp   = listView.getFirstVisiblePosition();
        		View firstRow = listView.getChildAt(0);
        		Controller.top = firstRow == null ? 0 : firstRow.getTop() - 1;
        		chooseI.setBackgroundResource(R.drawable.choose_icon2);
        		AssignIconToTraining.this.finish();
        		overridePendingTransition(0, 0); // no transition animation
				// Opens the created activity
        		Intent openExportTraining = new Intent(AssignIconToTraining.this, ExportTraining.class);
        		openExportTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        		startActivity(openExportTraining);
			}
		});
        
        // Open "DuplicateTraining" activity
        duplicate = (Button) findViewById(R.id.B4);
        duplicate.setBackgroundResource(R.drawable.z2_duplicate_train_selector);
        // If the List is empty do not allow to execute this activity:
        if (cursor.getCount() > 0) {
	        duplicate.setOnClickListener(new OnClickListener() {
	        	public void onClick(View v) {
	        		// Stores firstVisiblePosition and the top offset of the list:
	        		Controller.fvp   = listView.getFirstVisiblePosition();
	        		View firstRow = listView.getChildAt(0);
	        		Controller.top = firstRow == null ? 0 : firstRow.getTop() - 1;
	        		chooseI.setBackgroundResource(R.drawable.choose_icon2);
	        		AssignIconToTraining.this.finish();
	        		overridePendingTransition(0, 0); // no transition animation
					// Opens the created activity
	        		Intent openDuplicateTraining = new Intent(AssignIconToTraining.this, DuplicateTraining.class);
	        		openDuplicateTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	        		startActivity(openDuplicateTraining);
				}
			});
        }

        // Open "DeleteTraining" activity.
      	delete = (Button) findViewById(R.id.B5);
      	delete.setBackgroundResource(R.drawable.remove_ex_selector);
      	delete.setOnClickListener(new OnClickListener() {
      		public void onClick(View v) {
        		// Stores firstVisiblePosition and the top offset of the list:
        		Controller.fvp   = listView.getFirstVisiblePosition();
        		View firstRow = listView.getChildAt(0);
        		Controller.top = firstRow == null ? 0 : firstRow.getTop() - 1;
        		chooseI.setBackgroundResource(R.drawable.choose_icon2);
        		AssignIconToTraining.this.finish();
        		overridePendingTransition(0, 0); // no transition animation
				// Opens the created activity
        		Intent openDeleteTraining = new Intent(AssignIconToTraining.this, DeleteTraining.class);
        		openDeleteTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        		startActivity(openDeleteTraining);
			}
		});
      	
		// Opens documentation popup when Button is long pressed:
      	chooseI.setOnLongClickListener(new OnLongClickListener() {
      		@Override
      		public boolean onLongClick(View v) {
      			// Each long-press builds a new popup from popup_scroll_doc, puts a Documentation
      			// text in TV1, and wires B1 to dismiss it. The handlers below repeat this pattern
      			// with a different text.
      			LayoutInflater inflater = (LayoutInflater) AssignIconToTraining.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  				View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
  				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
  				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  				doc.setText(Documentation.icons);
  				// Dismiss description popup:
  				Button dismiss = (Button) popupView.findViewById(R.id.B1);
  				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  				dismiss.setOnClickListener(new OnClickListener () {
  					public void onClick(View v) {
  						popupWindow.dismiss();
  					}
  				});
  				// Show the popup ScrollView:
  				View backView = AssignIconToTraining.this.getWindow().getDecorView().findViewById(R.id.LL1);
  				// Height is the space available below LL1 minus 50 px. Example: 1200 px available
  				// gives a popup 1150 px tall.
  				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView) - 50);
  				popupWindow.showAsDropDown(backView);
      			// Returning true consumes the long press, so the button's normal click does not
      			// fire as well.
      			return true;
      		}   
      	});
      	
		// Opens documentation popup when Button is long pressed:
      	changeN.setOnLongClickListener(new OnLongClickListener() {
      		@Override
      		public boolean onLongClick(View v) {
      			// Same popup as above, showing Documentation.pencil for the rename button.
      			LayoutInflater inflater = (LayoutInflater) AssignIconToTraining.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  				View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
  				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
  				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  				doc.setText(Documentation.pencil);
  				// Dismiss description popup:
  				Button dismiss = (Button) popupView.findViewById(R.id.B1);
  				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  				dismiss.setOnClickListener(new OnClickListener () {
  					public void onClick(View v) {
  						popupWindow.dismiss();
  					}
  				});
  				// Show the popup ScrollView:
  				View backView = AssignIconToTraining.this.getWindow().getDecorView().findViewById(R.id.LL1);
  				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView) - 50);
  				popupWindow.showAsDropDown(backView);
      			return true;
      		}   
      	});
      	
		// Opens documentation popup when Button is long pressed:
      	print.setOnLongClickListener(new OnLongClickListener() {
      		@Override
      		public boolean onLongClick(View v) {
      			// Same popup, showing Documentation.arrow for the export button.
      			LayoutInflater inflater = (LayoutInflater) AssignIconToTraining.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  				View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
  				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
  				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  				doc.setText(Documentation.arrow);
  				// Dismiss description popup:
  				Button dismiss = (Button) popupView.findViewById(R.id.B1);
  				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  				dismiss.setOnClickListener(new OnClickListener () {
  					public void onClick(View v) {
  						popupWindow.dismiss();
  					}
  				});
  				// Show the popup ScrollView:
  				View backView = AssignIconToTraining.this.getWindow().getDecorView().findViewById(R.id.LL1);
  				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView) - 50);
  				popupWindow.showAsDropDown(backView);
      			return true;
      		}   
      	});
      	
        // Opens documentation popup when Button is long pressed:
      	delete.setOnLongClickListener(new OnLongClickListener() {
      		@Override
      		public boolean onLongClick(View v) {
      			// Same popup, showing Documentation.remove_train for the delete button.
      			LayoutInflater inflater = (LayoutInflater) AssignIconToTraining.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  				View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
  				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
  				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  				doc.setText(Documentation.remove_train);
  				// Dismiss description popup:
  				Button dismiss = (Button) popupView.findViewById(R.id.B1);
  				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  				dismiss.setOnClickListener(new OnClickListener () {
  					public void onClick(View v) {
  						popupWindow.dismiss();
  					}
  				});
  				// Show the popup ScrollView:
  				View backView = AssignIconToTraining.this.getWindow().getDecorView().findViewById(R.id.LL1);
  				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView) - 50);
  				popupWindow.showAsDropDown(backView);
      			return true;
      		}   
      	});
      	
      	// Opens documentation popup when Button is long pressed:
      	duplicate.setOnLongClickListener(new OnLongClickListener() {
      		@Override
      		public boolean onLongClick(View v) {
      			// Same popup, showing Documentation.copy. Unlike the click listener, it is
      			// attached even when the list is empty.
      			LayoutInflater inflater = (LayoutInflater) AssignIconToTraining.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  				View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
  				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
  				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  				doc.setText(Documentation.copy);
  				// Dismiss description popup:
  				Button dismiss = (Button) popupView.findViewById(R.id.B1);
  				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  				dismiss.setOnClickListener(new OnClickListener () {
  					public void onClick(View v) {
  						popupWindow.dismiss();
  					}
  				});
  				// Show the popup ScrollView:
  				View backView = AssignIconToTraining.this.getWindow().getDecorView().findViewById(R.id.LL1);
  				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView) - 50);
  				popupWindow.showAsDropDown(backView);
      			return true;
      		}   
      	});
      	
        // Opens training information popup when Button is long pressed:
      	info = (Button) findViewById(R.id.B6);
      	info.setBackgroundResource(R.drawable.z93_info_selector);
      	// info has only this long-press handler and no click listener, so a plain tap does
      	// nothing.
      	info.setOnLongClickListener(new OnLongClickListener() {
      		@Override
      		public boolean onLongClick(View v) {
      			LayoutInflater inflater = (LayoutInflater) AssignIconToTraining.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  				View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
  				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
  				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  				// Shows Documentation.train_info, in the same popup layout used by the other
  				// buttons.
  				doc.setText(Documentation.train_info);
  				// Dismiss description popup:
  				Button dismiss = (Button) popupView.findViewById(R.id.B1);
  				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  				dismiss.setOnClickListener(new OnClickListener () {
  					public void onClick(View v) {
  						popupWindow.dismiss();
  					}
  				});
  				// Show the popup ScrollView:
  				View backView = AssignIconToTraining.this.getWindow().getDecorView().findViewById(R.id.LL1);
  				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView) - 50);
  				popupWindow.showAsDropDown(backView);
      			return true;
      		}   
      	});
	}

	@Override
    public void onBackPressed() {
		// Disable animation between backward-activities:
	    this.finish();
        overridePendingTransition(0, 0); // no transition animation
	}
}
