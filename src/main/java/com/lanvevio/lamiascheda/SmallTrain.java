package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

/**
 * Interval timer for one selected training: a 10 second warm-up, then repeating execution and rest
 * phases, with the training's exercises listed below.
 */
public class SmallTrain extends Activity{
	
	/*Database handler instances */
	private TrainingDbHandler tDbHandler;
	private TempTrainingDbHandler ttDbHandler;
	private ProgrExDbHandler pDBHandler;
	private ProgrExNameDbHandler nDBHandler;
	private UDTrainNameHandler uDbHandler;
	private StatDbHandler statDbHandler;
	
	/* Variables */
	Boolean statExists = false;
	Boolean timerIsOn = false;
	private long startTime = 0L;
	private long stopTime = 0L;
	private long timeInMillies = 0L;
	int execTime = 0;
	int restTime = 0;
	int period = 0;
	int setNum = 0;
	int seconds = 0;
	int totSeconds = 0;
	int minutes = 0;
	int milliseconds = 0;
	int progressRest = 0;
	int progressExec = 0;
	
	/* Cursors */
	private Cursor cursor;
	private Cursor tempCursor;
	private Cursor cStat;
	
	/* Views */
	private TextView tvTrainNum;
	private TextView tvExNum;
	private ProgressBar pbExec;
	private ProgressBar pbRest;
	private TextView textTimer0;
	private Handler myHandler;
	
	/* List view components */
	private ListView listView;
	private SimpleCursorAdapter dataAdapter;
	private String [] columns;
	/**
	 * Paired with columns by position: entry i shows column i. Both arrays must keep the same
	 * length and order, 20 entries each.
	 */
	private int [] to;
	
	/* Buttons */
	Button start;
	

	/**
	 * The whole screen, its database handlers and its listeners are rebuilt on every resume, so
	 * the list shows rows changed while another activity was on top.
	 */
	@Override
    protected void onResume() {
 
     	super.onResume();
     	
     	
		setContentView(R.layout.activity_small_train);
		
		//Instantiate Database Handlers
		tDbHandler = new TrainingDbHandler(this);
		ttDbHandler = new TempTrainingDbHandler(this);
		uDbHandler = new UDTrainNameHandler(this);
		statDbHandler = new StatDbHandler(this); 
		pDBHandler = new ProgrExDbHandler(this);
		nDBHandler = new ProgrExNameDbHandler(this);
		
		// Initiate the handler
		myHandler = new Handler();
		
		// Rates execution and relax time
		execTime = Controller.timerExec;
		restTime = Controller.timerRest;
		
		// Length of one execution plus rest cycle, in the seconds used by count(). Example:
		// execution 30 and rest 15 give a period of 45.
		period = execTime + restTime;
		
		// Extract the rows of the selected training
		if (cursor != null) cursor.close();
		cursor = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
		
		if (cursor != null) {
			cursor.moveToFirst();
		}
		
		// Extract the temporary exercises of the current selected training
		if (tempCursor != null) tempCursor.close();
		tempCursor = ttDbHandler.fetchRowsByB1(Controller.selectedTraining);
		
		//Important! This make sure that data of the selected training extracted will move to the first item
		if (tempCursor != null) {
			tempCursor.moveToFirst();
		}
		
		////////////////////////////////////////////////////////////////////////
		// Defining array of columns shown in the list
		columns = new String[] {

				 "target",	// Exercise Target colum (Ex.: Pectorals)
				 "tag",		// Exercise Name Column (Ex.: Chest press)

				 // Training columns
				 "set1", "set2",
				 "set3", "set4",
				 "set5", "set6",
				 "set7", "set8",
				 "set9", "set10",
			
				 // Training columns
				 "set11", "set12",
				 "set13", "set14",
				 "set15", "set16",
				 
				 // Custom columns
				 "temp1",	// Exercise completed image
				 "data1" };
		
		
		// View ids bound to the columns above
 		to = new int[] { R.id.TV00, R.id.TV01, R.id.TV21, R.id.TV22,
 				R.id.TV23, R.id.TV24, R.id.TV25, R.id.TV26,
 				R.id.TV27, R.id.TV28, R.id.TV31, R.id.TV32,
 				R.id.TV33, R.id.TV34, R.id.TV35, R.id.TV36,
 				R.id.TV37, R.id.TV38, R.id.IV0, R.id.IVrateBar};
 		
 		// Creating the adapter using the cursor pointing to the desired data as well as the layout information
 		dataAdapter = new SimpleCursorAdapter(this, R.layout.udex_list_view_small, tempCursor, columns, to, 0);
 		
 		// The link between controls and the list view
		// and adding the adapter to the listview
		listView = (ListView) findViewById(R.id.LV1);
		listView.setAdapter(dataAdapter);
		
		//Return to the last position
		if(tempCursor.getCount() > 0){
			// Restores the scroll position saved by the row click handlers. Skipped when the
			// training has no temporary rows.
			listView.setSelectionFromTop(Controller.fvp1, Controller.top1);
		}
   	    
		// Link the XML controls to theirs respectively components
		pbRest = (ProgressBar) findViewById (R.id.PB1); //  REST progress bar
		pbExec = (ProgressBar) findViewById (R.id.PB2); //  EXECUTION progress bar
		textTimer0 = (TextView) findViewById(R.id.TV1); // MAIN TIMER - CLOCK
		
		start = (Button) findViewById(R.id.B1);  // PLAY
		start.setBackgroundResource(R.drawable.z92_play);
		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each press of play counts from zero again, because startTime is reset here.
				// Pausing does not keep the elapsed time.
				if (timerIsOn == false) {
					timerIsOn = true;
					startTime = SystemClock.uptimeMillis();
					myHandler.postDelayed(updateTimerMethod, 0);
					start.setBackgroundResource(R.drawable.z91_pause);
				}
				else {
					timerIsOn = false;
					myHandler.removeCallbacks(updateTimerMethod);
					start.setBackgroundResource(R.drawable.z92_play);
				}
			}
		});
   	    
		// Following method work while pressed on a row button
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
								
					// Getting start and top position of the visible window
					Controller.fvp1 = listView.getFirstVisiblePosition();
					// Only the first visible row is read, so the saved offset is measured from the
					// top of the list window.
					Controller.top1 = listView.getChildAt(0).getTop()-1;
				
					String tag = ((TextView) view.findViewById(R.id.TV01)).getText().toString();
					String training = Controller.selectedTraining;
					String target = ((TextView) view.findViewById(R.id.TV00)).getText().toString();
					
					TempExercise tempEx = ttDbHandler.getRowByTagAndTargetAndB1(tag, target, training);
					
						// temp1 holds a drawable resource id as a string. A long press toggles
						// between check and check_pressed; any other value becomes check.
						if((tempEx.getTemp1()).equals(Integer.toString(R.drawable.z4_check)))
										{
											tempEx.setTemp1 (Integer.toString
													(R.drawable.z4_check_pressed));
										}
										else
										{
											tempEx.setTemp1 (Integer.toString
													(R.drawable.z4_check));
										}	
							// Update the database
							ttDbHandler.updateRow(tempEx);
							
							// Updates activity
							finish();
							// The activity replaces itself with a fresh copy, with animations off,
							// so the list is rebuilt from the updated row.
							overridePendingTransition(0, 0);
							Intent refresh = new Intent(SmallTrain.this, SmallTrain.class);
					     	refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					     	startActivity(refresh);
							
					
					return true;
				}// END EXERCISE NAME SELECTION
			
		}); // END LISTVIEW LONG CLICK

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent,	View view, int position, long id)
			{
				// Getting start and top position of the visible window
				Controller.fvp1 = listView.getFirstVisiblePosition();
				Controller.top1 = listView.getChildAt(0).getTop()-1;
				
				String tag = ((TextView) view.findViewById(R.id.TV01)).getText().toString();
				String target = ((TextView) view.findViewById(R.id.TV00)).getText().toString();
				String training = Controller.selectedTraining;
							
				// Both rows are stored in Controller before SetNumbers opens. They are looked up
				// by the row's tag and target within the selected training.
				Controller.selectedEx = tDbHandler.getRowByTagAndTargetAndB1(tag, target, training);
				Controller.selectedTempEx = ttDbHandler.getRowByTagAndTargetAndB1(tag, target, training);
				
				
				// Open the set numbers activity
				Intent openSetNumbers = new Intent(SmallTrain.this, SetNumbers.class);
				
				startActivity(openSetNumbers);
				
				}
			}); // END LISTVIEW ON CLICK METHOD

	} // END ON RESUME
	
	
	// The counter is composed by up to three process - Warm up- Execution - Rest
	
	private void count() {	

		// Warm up time of 10 seconds
		int WARMUP = 10;
		// Seconds since the warm-up ended. The value is negative during the warm-up.
		int tSec = totSeconds - WARMUP;
		
		// WARM UP Test on how much pass through the exercise in the warm-up position (10")
		if (execTime != 0 && restTime != 0 
				&& totSeconds <= WARMUP) {
			progressRest = 1;
			progressExec = 1;
			textTimer0.setTextColor(Color.parseColor("#ffffff"));
		}
		
		// Test on how much pass through the exercise in the perform position	
		if (execTime != 0 && restTime != 0 
				&& totSeconds > WARMUP
				&& tSec % period < execTime) {
			// Percent through the execution phase, (tSec % period) * 100 / execTime, because % and
			// * bind left to right. Example: exec 30, rest 15, tSec 12 gives 40.
			progressExec = tSec
					% period * 100 / execTime % 100;
			progressRest = 1;
			textTimer0.setTextColor(Color.parseColor("#66CC00"));

		}

		// Test on how much exercise already passed through the relax position
		if (execTime != 0 && restTime != 0 
				&& totSeconds > WARMUP
				&& tSec % period > execTime
				&& tSec % period > 0) {
			// Example: exec 30, rest 15, tSec 40 gives (40 - 30) * 100 / 15 = 66.
			progressRest = (tSec % period - execTime) * 100 / restTime % 100;
			progressExec = 1;
			textTimer0.setTextColor(Color.parseColor("#B70000"));
		} 
		
		// Test when the execution phase is just completed
		if (execTime != 0 && restTime != 0 
				&& totSeconds > WARMUP
				&& tSec % period == execTime) {
			// A tSec % period equal to execTime matches neither branch above, so the full
			// execution bar is set here.
			progressExec = 100;
			progressRest = 1;
			textTimer0.setTextColor(Color.parseColor("#66CC00"));
		}
		
		// Test when the rest phase is just completed
		if (execTime != 0 && restTime != 0 
				&& totSeconds > WARMUP
				&& tSec % period == 0 
				&& totSeconds > 0) {
			// When tSec % period is 0, the execution branch above also matched and set
			// progressExec to 0. This branch runs last and overrides it with a full rest bar.
			progressExec = 1;
			progressRest = 100;
			textTimer0.setTextColor(Color.parseColor("#B70000"));
		}
	}
	
	// The call back method (runnable)
	private Runnable updateTimerMethod = new Runnable() {

		// totSeconds feeds count(). The bars are set before count() runs, so they show the values
		// from the previous pass.
		@Override
		public void run() {
			
			// Setting the timer
			// All data number is in millisecond
			timeInMillies = SystemClock.uptimeMillis() - startTime;
			// Set the passing trough to seconds
			seconds = (int) (timeInMillies / 1000);
			totSeconds = (int) (timeInMillies / 1000);
			// Example: 125400 ms gives 125 s, shown as 2:05.
			minutes = seconds / 60; // second to minute
			seconds = seconds % 60; // rest to second again
			milliseconds = (int) (timeInMillies % 1000); // millis of the current second

			// Clock string formatting
			textTimer0.setText("" + minutes + ":" 
		         		+ String.format("%02d", seconds));

			// Post this runnable again to keep the clock updating
			myHandler.postDelayed(this, 0);
			// progress rate bar
			pbRest.setProgress(progressRest);
			pbExec.setProgress(progressExec);
			// give timer data to count method
			count();
		}
	}; // END - updateTimerMethod

	/** A running clock's tick reposts itself, so it is removed when the screen goes. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		myHandler.removeCallbacks(updateTimerMethod);
	}
	
}
