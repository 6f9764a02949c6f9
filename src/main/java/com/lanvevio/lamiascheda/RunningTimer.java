/*
 * Runs a stopwatch screen that shows elapsed minutes, seconds and milliseconds in a main text view
 * and copies the current reading into up to eight lap views. The button listeners set in onCreate
 * share the countIsOn and timerIsPaused flags and the startTime and stopTime values. Start begins
 * or resumes the clock, pause freezes the elapsed time, reset clears everything, and snapshot
 * pushes the laps down the list. The updateTimerMethod runnable redraws the main view by reposting
 * itself on the handler, and pause, reset and onDestroy each remove it from that handler.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

public class RunningTimer extends Activity {
	
	//Instantiate Database Handler
	TrainingDbHandler tDBHandler; 

	// Controls definition
	Button start, stop, reset, snap;
	
	// Timer variables
	private long startTime = 0L;
	/**
	 * Elapsed milliseconds frozen at the moment of pause, so a resume can rebuild startTime from
	 * it; reset sets it back to 0.
	 */
	private long stopTime = 0L;
	private long timeInMillies = 0L;
	private long timeSwap = 0L;
	private long finalTime = 0L;
	
	// Handler
	private Handler myHandler;
	
	// Text view timer's definition
	private TextView textTimer0;  // MAIN
	private TextView textTimer1;
	private TextView textTimer2;
	private TextView textTimer3;
	private TextView textTimer4;
	private TextView textTimer5;
	private TextView textTimer6;
	private TextView textTimer7;
	private TextView textTimer8;
	
	/**
	 * How many lap slots are filled, kept between 0 and 8; it picks the switch case in the
	 * snapshot listener.
	 */
	int count = 0;
	
	// Boolean definition
	boolean countIsOn = false;
	/**
	 * countIsOn stays true from the first start until reset, and timerIsPaused only becomes true
	 * while countIsOn is true, so the pair encodes idle, running and paused.
	 */
	boolean timerIsPaused = false;

	// Everything is define under this method
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise find
		// no views.
		setContentView(R.layout.activity_running_timer);
		
		//Instantiate Database Handler
		tDBHandler = new TrainingDbHandler(this);
		
		// Initiate the handler
		myHandler = new Handler();
		
        // Keeping the screen on while the timer is open
    	this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    	// Initialized all timers
		textTimer0 = (TextView) findViewById(R.id.TV0);
		textTimer1 = (TextView) findViewById(R.id.TV1);
		textTimer2 = (TextView) findViewById(R.id.TV2);
		textTimer3 = (TextView) findViewById(R.id.TV3);
		textTimer4 = (TextView) findViewById(R.id.TV4);
		textTimer5 = (TextView) findViewById(R.id.TV5);
		textTimer6 = (TextView) findViewById(R.id.TV6);
		textTimer7 = (TextView) findViewById(R.id.TV7);
		textTimer8 = (TextView) findViewById(R.id.TV8);
		
		start = (Button) findViewById(R.id.B1);  // PLAY
		start.setBackgroundResource(R.drawable.run_selector);
		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only from idle: clears the lap counter and takes the current uptime as zero. A
				// click while already running matches neither branch and does nothing.
				if (countIsOn == false && timerIsPaused == false) {
					countIsOn = true;
					count = 0;
					// uptimeMillis does not advance during deep sleep; the keep-screen-on flag set
					// above keeps the display awake while this window is shown.
					startTime = SystemClock.uptimeMillis();
					myHandler.postDelayed(updateTimerMethod, 0);
				}
				if (countIsOn == true && timerIsPaused == true) {
					timerIsPaused = false;
					// Backdates the start by the time already counted. For example, pausing with
					// stopTime 3,500 and resuming at uptime 20,000 gives startTime 16,500, so the
					// next tick shows about 3.5 s and keeps counting.
					startTime = SystemClock.uptimeMillis() - stopTime;
					myHandler.postDelayed(updateTimerMethod, 0);
				}
			}
		});
		
		stop = (Button) findViewById(R.id.B2);  // PAUSE
		stop.setBackgroundResource(R.drawable.stop_selector);
		stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (timerIsPaused == false && countIsOn == true) {
					// Records elapsed time at the click; removing the tick leaves the last drawn
					// value on the main view.
					stopTime = SystemClock.uptimeMillis() - startTime;
					timerIsPaused = true;
					myHandler.removeCallbacks(updateTimerMethod);
				}
			}
		});
		
		reset = (Button) findViewById(R.id.B3);  // RESET
		reset.setBackgroundResource(R.drawable.reset_selector);
		reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With the counter at 0, the next snapshot writes slot 1 again. Clearing stopTime
				// keeps a later start from resuming an old pause.
				count = 0;
				
				countIsOn = false;
				timerIsPaused = false;
				stopTime = 0L;

				// Stop the timer update method
				myHandler.removeCallbacks(updateTimerMethod);
				// Reset the timing text
				textTimer8.setText(null);
				textTimer7.setText(null);
				textTimer6.setText(null);
				textTimer5.setText(null);
				textTimer4.setText(null);
				textTimer3.setText(null);
				textTimer2.setText(null);
				textTimer1.setText(null);
				
				// Re-initialized to 0 all variables
				int minutes = 0;
				int seconds = 0;
				int milliseconds = 0;
				
				// Uses the same minutes:ss:mmm format as the tick, giving 0:00:000.
				textTimer0.setText("" + minutes + ":" 
		         		+ String.format("%02d", seconds) + ":"
		         		+ String.format("%03d", milliseconds));
			}
		});
	    
	    snap = (Button) findViewById(R.id.B4);  // SNAPSHOT
	    snap.setBackgroundResource(R.drawable.get_snap_selector);
	    snap.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		// Snapshots are taken only while the clock is running, not while it is paused or
	    		// idle.
	    		if (countIsOn == true && timerIsPaused == false) {// Saving laps and get the snapshot
	    		
	    		// Adding a counter 
	    		count++;
	    		// Counter handler - WHEN COUNTER GOES OVER 8 IT WILL BE RESET 
	    		if (count >8){
	    			// After the eighth lap the counter restarts at 1, so case 1 then rewrites only
	    			// slot 1 while slots 2 to 8 keep their earlier texts.
	    			count = 1;
	    		}
	    		
	    		// Count handler
	    		switch (count){
	    		
	    		// Each case n shifts slots n-1 down to 1 one place lower, starting from the bottom
	    		// so no text is overwritten before it is copied, then puts the clock in slot 1.
	    		// For example, with count 3, slot 3 gets slot 2, slot 2 gets slot 1, and slot 1
	    		// gets the clock.
	    		case 1: textTimer1.setText(textTimer0.getText());
	    				break;
	    				
	    		case 2: textTimer2.setText(textTimer1.getText());
	    				textTimer1.setText(textTimer0.getText());
	    				break;
	    				
	    		case 3: textTimer3.setText(textTimer2.getText());
	    				textTimer2.setText(textTimer1.getText());
	    				textTimer1.setText(textTimer0.getText());
	    				break;
	    		case 4: textTimer4.setText(textTimer3.getText());
	    				textTimer3.setText(textTimer2.getText());
	    				textTimer2.setText(textTimer1.getText());
	    				textTimer1.setText(textTimer0.getText());
	    				break;
	    		case 5: textTimer5.setText(textTimer4.getText());
	    				textTimer4.setText(textTimer3.getText());
	    				textTimer3.setText(textTimer2.getText());
	    				textTimer2.setText(textTimer1.getText());
	    				textTimer1.setText(textTimer0.getText());
	    				break;
	    		case 6: textTimer6.setText(textTimer5.getText());
	    				textTimer5.setText(textTimer4.getText());
	    				textTimer4.setText(textTimer3.getText());
	    				textTimer3.setText(textTimer2.getText());
	    				textTimer2.setText(textTimer1.getText());
	    				textTimer1.setText(textTimer0.getText());
	    				break;
	    		case 7: textTimer7.setText(textTimer6.getText());
						textTimer6.setText(textTimer5.getText());
						textTimer5.setText(textTimer4.getText());
						textTimer4.setText(textTimer3.getText());
						textTimer3.setText(textTimer2.getText());
						textTimer2.setText(textTimer1.getText());
						textTimer1.setText(textTimer0.getText());
						break;
	    		case 8: textTimer8.setText(textTimer7.getText());
	    				textTimer7.setText(textTimer6.getText());
	    				textTimer6.setText(textTimer5.getText());
	    				textTimer5.setText(textTimer4.getText());
	    				textTimer4.setText(textTimer3.getText());
	    				textTimer3.setText(textTimer2.getText());
	    				textTimer2.setText(textTimer1.getText());
	    				textTimer1.setText(textTimer0.getText());
	    				break;
	    				
	    		// count is always 1 to 8 here, so this branch is not reached.
	    		default:
	    			break;
	    		}//count handler
	    		
	    	}
	    	}
	    });

	} // END - onCreate  *****************************************************

	/** A running clock's tick reposts itself, so it is removed when the screen goes. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		myHandler.removeCallbacks(updateTimerMethod);
	}
	
	// The call back method (runnable)

	private Runnable updateTimerMethod = new Runnable() {

		// Reposting with zero delay redraws as often as the main thread's message queue allows,
		// until a removeCallbacks call stops it.
		public void run() {
			
			// Setting the timer
			// All data number is in millisecond
			timeInMillies = SystemClock.uptimeMillis() - startTime;
			// Add the swapped time to the millis passed trough
			finalTime = timeSwap + timeInMillies;
			// Set the passing trough to seconds
			int seconds = (int) (finalTime / 1000);
			// For example, finalTime 125,042 ms gives 125 s, which is 2 minutes, 5 seconds and 42
			// ms, shown as 2:05:042; minutes are not wrapped into hours.
			int minutes = seconds / 60;
			seconds = seconds % 60;
			int milliseconds = (int) (finalTime % 1000);

			// Clock string formatting
			textTimer0.setText("" + minutes + ":" 
		         		+ String.format("%02d", seconds) + ":"
		         		+ String.format("%03d", milliseconds));

			
			// Post this runnable again to keep the clock updating
			myHandler.postDelayed(this, 0);
		}
	}; // END - updateTimerMethod
}
