/*
 * Runs an on-screen stopwatch that can also pace interval sets: after a 10-second lead-in it
 * cycles through exec and rest phases for the number of sets typed in, then stops itself. The
 * Start, Stop, Reset and lap buttons flip the countIsOn and timerIsPaused flags and post or remove
 * updateTimerMethod on one Handler. Each tick recomputes elapsed time as
 * SystemClock.uptimeMillis() minus startTime, writes the time text, and calls count(), which reads
 * the three input fields and sets colors and drawables. The three fields are filled from
 * Controller's static values in onCreate and written back in onPause and onDestroy. Long-pressing
 * any of the four buttons opens a popup with its help text instead of doing its click action.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

public class RunningSmartTimer extends Activity {
	
	/**
	 * Uptime in ms that counts as elapsed zero; set on a fresh start and moved forward on resume
	 * so the paused span is not counted.
	 */
	private long startTime = 0L;
	/**
	 * Elapsed ms captured at the moment of pausing, not a clock reading; resume subtracts it from
	 * the current uptime. Reset and the end of the last set put it back to 0.
	 */
	private long stopTime = 0L;
	private Handler myHandler; 
	TrainingDbHandler tDBHandler;
	/**
	 * Elapsed ms from the latest tick, written by updateTimerMethod and read by count() within the
	 * same tick.
	 */
	private long timeInMillies = 0L;
	
	/**
	 * Number of laps taken since the run began, kept in 1..8 by the lap button; it selects how
	 * many slots that button shifts.
	 */
	int count = 0;
	/**
	 * Together with timerIsPaused this gives three states: idle (false, false), running (true,
	 * false) and paused (true, true). Start, Stop and the lap button check the pair before acting;
	 * Reset does not.
	 */
	boolean countIsOn = false;
	boolean timerIsPaused = false;
	/**
	 * Re-read from the text fields by count() on every tick, so edits take effect while the clock
	 * runs.
	 */
	int execTime = 0;
	int restTime = 0;
	int setNum = 0;
	
	/**
	 * textTimer0 is the live time; textTimer1..8 hold laps, newest in textTimer1.
	 */
	private TextView textTimer0, textTimer1, textTimer2, textTimer3, textTimer4, textTimer5, textTimer6, textTimer7, textTimer8;
	private EditText etExec, etRest, etSet;
	Button start, stop, reset, snap, setTimer, secTimer, minTimer;
	/**
	 * Written by each tick: seconds is 0..59 after the modulo, totSeconds is whole elapsed
	 * seconds, minutes is not wrapped (count() takes it modulo 60), and milliseconds is 0..999.
	 */
	int seconds = 0, totSeconds = 0, minutes = 0, milliseconds = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_running_smart_timer);
		
		tDBHandler = new TrainingDbHandler(this);
		
		// Created on the main thread, so every tick runs there; Start posts the runnable to this
		// Handler, and Stop, Reset, the final set and onDestroy remove it from the same one.
		myHandler = new Handler();
		
		// Keeps the display from turning off for as long as this activity's window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		textTimer0 = (TextView) findViewById(R.id.TV0);
		textTimer1 = (TextView) findViewById(R.id.TV1);
		textTimer2 = (TextView) findViewById(R.id.TV2);
		textTimer3 = (TextView) findViewById(R.id.TV3);
		textTimer4 = (TextView) findViewById(R.id.TV4);
		textTimer5 = (TextView) findViewById(R.id.TV5);
		textTimer6 = (TextView) findViewById(R.id.TV6);
		textTimer7 = (TextView) findViewById(R.id.TV7);
		textTimer8 = (TextView) findViewById(R.id.TV8);
		
		etSet = (EditText) findViewById(R.id.ET1);
		etExec = (EditText) findViewById(R.id.ET2);
		etRest = (EditText) findViewById(R.id.ET3);
		
		// Values saved to Controller by onPause or onDestroy on an earlier visit come back here;
		// Integer.toString makes a stored 0 show as "0" rather than empty.
		etSet.setText(Integer.toString(Controller.timerSet));
		etExec.setText(Integer.toString(Controller.timerExec));
		etRest.setText(Integer.toString(Controller.timerRest));
		
		setTimer = (Button) findViewById(R.id.B5);
		secTimer = (Button) findViewById(R.id.B7);
		minTimer = (Button) findViewById(R.id.B6);
		
		// The set drawable starts at c0 and both dials at t0; count() moves them to c1..c12 and
		// t1..t59 as time runs, and Reset puts these back.
		setTimer.setBackgroundResource(R.drawable.c0);
		secTimer.setBackgroundResource(R.drawable.t0);
		minTimer.setBackgroundResource(R.drawable.t0);

		start = (Button) findViewById(R.id.B1);

		
		start.setBackgroundResource(R.drawable.run_selector);
		

		
		start.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View view) { 
				
				// Fresh start from idle. Afterwards countIsOn is true and timerIsPaused false, so
				// the resume check below does not also fire on the same click. When already
				// running neither block matches, so a second press cannot post a second runnable.
				if(countIsOn == false && timerIsPaused == false){
					countIsOn = true;
					count = 0;
					startTime = SystemClock.uptimeMillis(); 
					// A zero delay puts the first tick on the next pass of the main queue; from
					// then on the runnable reposts itself.
					myHandler.postDelayed(updateTimerMethod, 0); 
				}
				
				if(countIsOn == true && timerIsPaused == true){
					timerIsPaused = false;
					// Resume: backdating startTime by the paused elapsed time makes the next tick
					// continue from where it stopped. Example: paused at 42,000 ms and resumed at
					// uptime U, startTime becomes U - 42000 and the next tick shows about 0:42.
					startTime = SystemClock.uptimeMillis() - stopTime; 
					myHandler.postDelayed(updateTimerMethod, 0); 

				}

			} 
		});
		
		stop = (Button) findViewById(R.id.B2);
		stop.setBackgroundResource(R.drawable.stop_selector);
		

		 stop.setOnClickListener(new View.OnClickListener() {
			 
		      public void onClick(View view) {
		    	  
		    	  // Only a running, unpaused clock can be paused; a second press while paused
		    	  // leaves stopTime unchanged.
		    	  if(timerIsPaused == false && countIsOn == true ){		
			    	  
			    	  stopTime = SystemClock.uptimeMillis() - startTime;
			    	  timerIsPaused = true;
			    	  // Removing the pending post is what stops the ticks, since updateTimerMethod
			    	  // reposts itself every time it runs.
			    	  myHandler.removeCallbacks(updateTimerMethod); 
		    	  }
		    	  
		      }
		    });  
		 
		reset = (Button) findViewById(R.id.B3);
		reset.setBackgroundResource(R.drawable.reset_selector);
		
		 

		 reset.setOnClickListener(new View.OnClickListener() {
			 
		      public void onClick(View view) {

		    	    // Reset returns every color and drawable to its starting look, because count()
		    	    // changes them only while ticking and leaves them as they were when the ticks
		    	    // stop.
		    	    etExec.setBackgroundColor(Color.WHITE);
		    	    etExec.setTextColor(Color.BLACK);
		    	    etRest.setBackgroundColor(Color.WHITE);
		    	    etRest.setTextColor(Color.BLACK);
		    	  
		    	    textTimer0.setTextColor(Color.WHITE);
		    	    setTimer.setBackgroundResource(R.drawable.c0);
		    	    
		    	    minTimer.setBackgroundResource(R.drawable.t0);
		    	    secTimer.setBackgroundResource(R.drawable.t0);
		    	    
		        	// Back to idle; startTime is not touched here because the next Start sets it
		        	// fresh.
		        	count = 0;
					countIsOn = false;
					timerIsPaused = false;
		        	stopTime = 0L;
		        	myHandler.removeCallbacks(updateTimerMethod);
		        	// Null clears each lap slot.
		        	textTimer8.setText(null);
		        	textTimer7.setText(null);
		        	textTimer6.setText(null);
		        	textTimer5.setText(null);
		        	textTimer4.setText(null);
		        	textTimer3.setText(null);
		        	textTimer2.setText(null);
		        	textTimer1.setText(null);
		        	// These are new locals, not the class fields, so only the display shows
		        	// 0:00:000; the fields keep the last tick's values until the next tick
		        	// overwrites them.
		        	int seconds = 0;
		    		int minutes = 0;
		    		int milliseconds = 0;
		        	textTimer0.setText("" + minutes + ":" + String.format("%02d", seconds) 
		        			+ ":" + String.format("%03d", milliseconds));
		      }
		    });  
		 
 
					
		snap = (Button) findViewById(R.id.B4);
		snap.setBackgroundResource(R.drawable.get_snap_selector);

		 
		 snap.setOnClickListener(new View.OnClickListener() { 
				
				public void onClick(View view) { 
					
					// Laps are taken only while running; a paused or idle clock ignores the press.
					if(countIsOn==true && timerIsPaused==false){
						count++; 					
						// After eight laps the count goes back to 1. Example: on the ninth press
						// count becomes 1, so only textTimer1 is replaced by the current time and
						// textTimer2..8 keep their earlier laps.
						if(count > 8){
							count = 1;
						}
					
						// shift the saved laps down and store the current time on top
						switch(count){
						
					    // Each case copies from the bottom up, slot n-1 into slot n before slot
					    // n-1 is overwritten, so no lap is lost while moving. Example: count 3
					    // moves slot 2 into 3, then 1 into 2, then the live time into 1.
					    case 1:
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    case 2:
					    	textTimer2.setText(textTimer1.getText());
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    case 3:
					    	textTimer3.setText(textTimer2.getText());
					    	textTimer2.setText(textTimer1.getText());
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    case 4:
					    	textTimer4.setText(textTimer3.getText());
					    	textTimer3.setText(textTimer2.getText());
					    	textTimer2.setText(textTimer1.getText());
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    case 5:
					    	textTimer5.setText(textTimer4.getText());
					    	textTimer4.setText(textTimer3.getText());
					    	textTimer3.setText(textTimer2.getText());
					    	textTimer2.setText(textTimer1.getText());
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    case 6:
					    	textTimer6.setText(textTimer5.getText());
					    	textTimer5.setText(textTimer4.getText());
					    	textTimer4.setText(textTimer3.getText());
					    	textTimer3.setText(textTimer2.getText());
					    	textTimer2.setText(textTimer1.getText());
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    case 7:
					    	textTimer7.setText(textTimer6.getText());
					    	textTimer6.setText(textTimer5.getText());
					    	textTimer5.setText(textTimer4.getText());
					    	textTimer4.setText(textTimer3.getText());
					    	textTimer3.setText(textTimer2.getText());
					    	textTimer2.setText(textTimer1.getText());
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    case 8:
					    	textTimer8.setText(textTimer7.getText());
					    	textTimer7.setText(textTimer6.getText());
					    	textTimer6.setText(textTimer5.getText());
					    	textTimer5.setText(textTimer4.getText());
					    	textTimer4.setText(textTimer3.getText());
					    	textTimer3.setText(textTimer2.getText());
					    	textTimer2.setText(textTimer1.getText());
					    	textTimer1.setText(textTimer0.getText());
		
					        break;
					    default:
					        break;
						}
					}
					
				} 
			});
		 

		 
		 // Long-press shows the Start help text in a popup. Returning true consumes the press, so
		 // the normal click that starts the clock does not also run.
		 start.setOnLongClickListener(new View.OnLongClickListener() { 
			 
				public boolean onLongClick(View view) { 
					
					LayoutInflater layoutInflater  
					= (LayoutInflater)getBaseContext()  
					.getSystemService(LAYOUT_INFLATER_SERVICE);  
					// Inflated with no parent; the PopupWindow becomes its container and sizes it
					// with WRAP_CONTENT.
					View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
					final PopupWindow popupWindow = new PopupWindow(
							popupView, 
							LayoutParams.WRAP_CONTENT,  
		                	LayoutParams.WRAP_CONTENT);  
					
					// Looked up on popupView, so this TV1 and B1 are the popup layout's own views,
					// not the activity's lap slot or Start button.
					TextView doc = (TextView) popupView.findViewById(R.id.TV1); 
					doc.setText(Documentation.play);
					
				    Button z5exit = (Button) popupView.findViewById(R.id.B1); 
				    z5exit.setBackgroundResource(R.drawable.z5_exit_selector);
				    		
					// The exit button only dismisses; popupWindow is final so this inner class can
					// capture it.
					z5exit.setOnClickListener(new View.OnClickListener(){  
		                @Override  
		                public void onClick(View v) {  
		                	popupWindow.dismiss();   
		                }}); 

					// LL6 in this activity's layout is the anchor the popup drops down below.
					View parentView = getWindow().getDecorView().findViewById(R.id.LL6);
					// Height is the space available below the anchor minus 50 pixels, leaving a
					// margin at the bottom of the screen.
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(parentView)- 50);
					popupWindow.showAsDropDown(parentView); 
					
					return true;	
					
				} 
			});
		 
		 // Same popup as the Start long-press, with the pause help text; returning true keeps the
		 // click from pausing the clock.
		 stop.setOnLongClickListener(new View.OnLongClickListener() { 
				
				public boolean onLongClick(View view) { 
					
					LayoutInflater layoutInflater  
					= (LayoutInflater)getBaseContext()  
					.getSystemService(LAYOUT_INFLATER_SERVICE);  
					View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
					final PopupWindow popupWindow = new PopupWindow(
							popupView, 
							LayoutParams.WRAP_CONTENT,  
		                	LayoutParams.WRAP_CONTENT);  
					
					TextView doc = (TextView) popupView.findViewById(R.id.TV1); 
					doc.setText(Documentation.pause);
					
				    Button z5exit = (Button) popupView.findViewById(R.id.B1); 
				    z5exit.setBackgroundResource(R.drawable.z5_exit_selector);
				    		
					z5exit.setOnClickListener(new View.OnClickListener(){  
		                @Override  
		                public void onClick(View v) {  
		                	popupWindow.dismiss();   
		                }}); 

					View parentView = getWindow().getDecorView().findViewById(R.id.LL6);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(parentView)- 50);
					popupWindow.showAsDropDown(parentView); 
					
					return true;	
					
				} 
			});
		 
		 // Same popup with the reset text; consuming the long-press means the run is not cleared.
		 reset.setOnLongClickListener(new View.OnLongClickListener() { 
				
				public boolean onLongClick(View view) { 
					
					LayoutInflater layoutInflater  
					= (LayoutInflater)getBaseContext()  
					.getSystemService(LAYOUT_INFLATER_SERVICE);  
					View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
					final PopupWindow popupWindow = new PopupWindow(
							popupView, 
							LayoutParams.WRAP_CONTENT,  
		                	LayoutParams.WRAP_CONTENT);  
					
					TextView doc = (TextView) popupView.findViewById(R.id.TV1); 
					doc.setText(Documentation.reset);
					
				    Button z5exit = (Button) popupView.findViewById(R.id.B1); 
				    z5exit.setBackgroundResource(R.drawable.z5_exit_selector);
				    		
					z5exit.setOnClickListener(new View.OnClickListener(){  
		                @Override  
		                public void onClick(View v) {  
		                	popupWindow.dismiss();   
		                }}); 

					View parentView = getWindow().getDecorView().findViewById(R.id.LL6);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(parentView)- 50);
					popupWindow.showAsDropDown(parentView); 
					
					return true;	
					
				} 
			});
		 
		 // Same popup with the lap text; a long-press does not record a lap.
		 snap.setOnLongClickListener(new View.OnLongClickListener() { 
				
				public boolean onLongClick(View view) { 
					
					LayoutInflater layoutInflater  
					= (LayoutInflater)getBaseContext()  
					.getSystemService(LAYOUT_INFLATER_SERVICE);  
					View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
					final PopupWindow popupWindow = new PopupWindow(
							popupView, 
							LayoutParams.WRAP_CONTENT,  
		                	LayoutParams.WRAP_CONTENT);  
					
					TextView doc = (TextView) popupView.findViewById(R.id.TV1); 
					doc.setText(Documentation.camera);
					
				    Button z5exit = (Button) popupView.findViewById(R.id.B1); 
				    z5exit.setBackgroundResource(R.drawable.z5_exit_selector);
				    		
					z5exit.setOnClickListener(new View.OnClickListener(){  
		                @Override  
		                public void onClick(View v) {  
		                	popupWindow.dismiss();   
		                }}); 

					View parentView = getWindow().getDecorView().findViewById(R.id.LL6);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(parentView)- 50);
					popupWindow.showAsDropDown(parentView); 
					
					return true;	
					
				} 
			});
		 
	}
	

	 /**
	  * Ticks the clock and reposts itself with no delay, so it runs on every pass of the main
	  * queue until removeCallbacks cancels it (stop, reset, the final set in count(), or onDestroy).
	  */
	 private Runnable updateTimerMethod = new Runnable() { 

			// Every display value is derived from the total elapsed time rather than added up per
			// pass, so late or skipped passes never drift the clock. Example: 125,678 ms gives
			// totSeconds 125, minutes 2, seconds 5, milliseconds 678, shown as "2:05:678".
			public void run() { 
				
				timeInMillies = SystemClock.uptimeMillis() - startTime; 
				seconds = (int) (timeInMillies / 1000); 
				totSeconds = (int) (timeInMillies / 1000);
				minutes = seconds / 60; 
				seconds %= 60; 
		        // Looks the three drawable buttons up again by the same IDs as onCreate, so
		        // count() works on those same views.
		        setTimer = (Button) findViewById(R.id.B5);
		        secTimer = (Button) findViewById(R.id.B7); 
		        minTimer = (Button) findViewById(R.id.B6); 
				milliseconds = (int) (timeInMillies % 1000); 
				textTimer0.setText("" + minutes + ":" + String.format("%02d", seconds) 
						+ ":" + String.format("%03d", milliseconds)); 
				// Reposting before count() matters: when count() detects the final set it calls
				// removeCallbacks, which cancels this just-posted run. In the other order the
				// removal would find nothing pending and this post would keep the clock going.
				myHandler.postDelayed(this, 0);
				count();
			} 

		};
		
		/**
		 * Reads the three fields and, using the elapsed values from the current tick, picks the
		 * set drawable, the time color, the field highlights and the dial images, and ends the run
		 * after the last set. Only updateTimerMethod calls it, right after it has reposted itself.
		 */
		private void count(){
			
			// Empty text counts as 0; other text goes through Integer.parseInt, which throws
			// NumberFormatException if it is not a whole number.
			if (etExec.length() == 0){
				
				execTime = 0 ;
			}
			else{
				
				execTime = Integer.parseInt(etExec.getText().toString());
			}
			if (etRest.length() == 0){
				
				restTime = 0 ;
			}
			else{
				
				restTime = Integer.parseInt(etRest.getText().toString());
			}
			if (etSet.length() == 0){
				
				setNum = 0 ;
			}
			else{
				
				setNum = Integer.parseInt(etSet.getText().toString());
			}
			
			// One set lasts exec plus rest seconds; the phase math below works modulo this length
			// in ms.
			int period = execTime + restTime;
			// A 10-second lead-in comes before the first set; both the set index and the phase
			// subtract it from the elapsed time.
			int timeOffset = 10;
			
			// Interval mode needs all three fields nonzero. If any is 0 neither branch runs: the
			// clock and dials still update, but no colors change and the run never stops by
			// itself.
			if (execTime != 0 && restTime != 0 && setNum != 0 && totSeconds >= timeOffset){
				
				// The zero-based set index, wrapped every 12, maps to c1..c12. Example: exec 30,
				// rest 15 (period 45) at 100 s gives (100 - 10) / 45 = 2, so c3; the 13th set
				// shows c1 again.
				if((totSeconds - timeOffset)/period % 12 < 1){
					
					setTimer.setBackgroundResource(R.drawable.c1);
				}
				else if((totSeconds - timeOffset)/period % 12 < 2){
					
					setTimer.setBackgroundResource(R.drawable.c2);
				}
				else if((totSeconds - timeOffset)/period % 12 < 3){
					
					setTimer.setBackgroundResource(R.drawable.c3);
				}
				else if((totSeconds - timeOffset)/period % 12 < 4){
					
					setTimer.setBackgroundResource(R.drawable.c4);
				}
				else if((totSeconds - timeOffset)/period % 12 < 5){
					
					setTimer.setBackgroundResource(R.drawable.c5);
				}
				else if((totSeconds - timeOffset)/period % 12 < 6){
					
					setTimer.setBackgroundResource(R.drawable.c6);
				}
				else if((totSeconds - timeOffset)/period % 12 < 7){
					
					setTimer.setBackgroundResource(R.drawable.c7);
				}
				else if((totSeconds - timeOffset)/period % 12 < 8){
					
					setTimer.setBackgroundResource(R.drawable.c8);
				}
				else if((totSeconds - timeOffset)/period % 12 < 9){
					
					setTimer.setBackgroundResource(R.drawable.c9);
				}
				else if((totSeconds - timeOffset)/period % 12 < 10){
					
					setTimer.setBackgroundResource(R.drawable.c10);
				}
				else if((totSeconds - timeOffset)/period % 12 < 11){
					
					setTimer.setBackgroundResource(R.drawable.c11);
				}
				else if((totSeconds - timeOffset)/period % 12 < 12){
					
					setTimer.setBackgroundResource(R.drawable.c12);
				}
	
				
				// The phase is ms into the current set; here elapsed is at least 10,000, so it is
				// never negative. The exec part, phase up to exec*1000 inclusive, shows white.
				if((timeInMillies - (timeOffset * 1000)) % (period * 1000) >= 0
						&& (timeInMillies - (timeOffset * 1000)) % (period * 1000) <= execTime * 1000
						&& timeInMillies >= timeOffset * 1000){
	
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) > execTime * 1000
						&& (timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000)){
	
					// Rest time before its last ten seconds stays white too.
					textTimer0.setTextColor(Color.WHITE);
				}
				//blink every half second during the last ten seconds of each period
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 500)){
	
					// From here half-second slots alternate red and white, starting red at
					// period*1000 - 10000. Example with period 45 s: phase 35,000 to 35,499 red,
					// 35,500 to 35,999 white, and so on up to 44,000 to 44,499 red, 44,500 to
					// 44,999 white. If rest is shorter than 10 s the exec test above wins, so only
					// the part after exec blinks.
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 1000)){
	
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 1500)){
	
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 2000)){
	
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 2500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 3000)){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 3500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 4000)){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 4500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 5000)){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 5500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 6000)){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 6500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 7000)){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 7500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 8000)){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 8500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 9000)){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000 - (timeOffset * 1000 - 9500)){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) < period * 1000){
					
					// Last half second of the set, white just before the next set begins.
					textTimer0.setTextColor(Color.WHITE);
				}

				// The exec phase lights the exec field green and the rest phase lights the rest
				// field red. Phase exactly equal to exec*1000 counts as exec, as in the color test
				// above.
				if((timeInMillies - (timeOffset * 1000)) % (period * 1000) <= execTime * 1000 && countIsOn == true){
	
					etExec.setBackgroundColor(Color.GREEN);
					etExec.setTextColor(Color.WHITE);
					etRest.setBackgroundColor(Color.WHITE);
					etRest.setTextColor(Color.BLACK);
				}
				else if((timeInMillies - (timeOffset * 1000)) % (period * 1000) > execTime * 1000 && countIsOn == true){
					
					etExec.setBackgroundColor(Color.WHITE);
					etExec.setTextColor(Color.BLACK);
					etRest.setBackgroundColor(Color.RED);
					etRest.setTextColor(Color.WHITE);
				}
				else{
				
					// Reached only when countIsOn is false during a tick; every highlight goes
					// back to plain.
					etExec.setBackgroundColor(Color.WHITE);
					etExec.setTextColor(Color.BLACK);
					etRest.setBackgroundColor(Color.WHITE);
					etRest.setTextColor(Color.BLACK);

					textTimer0.setTextColor(Color.WHITE);
				}
			
			// Ends the run once the last set's exec phase is over; adding restTime means the last
			// rest is not waited for. Example: exec 30, rest 15, sets 3: (t - 10 + 15) / 45
			// reaches 3 at t = 130, which is 10 + 45 + 45 + 30, the end of the third exec phase.
			if(setNum == (totSeconds - timeOffset + restTime) / period){
				// Back to idle as Reset does, but the display, colors and drawables keep their
				// last values; the next Start begins again from zero.
				count = 0;
				countIsOn = false;
				timerIsPaused = false;
				stopTime = 0L;
				myHandler.removeCallbacks(updateTimerMethod); 
			}
			}
			else if (execTime != 0 && restTime != 0 && setNum != 0 && totSeconds < timeOffset){
								
				// The lead-in blinks the time red and white in half-second steps, starting red at
				// 0 ms and ending white from 9,500 ms to 10,000 ms.
				if(timeInMillies < 500)
				{
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 1000){
	
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 1500)
				{
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 2000){
	
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 2500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 3000){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 3500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 4000){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 4500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 5000){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 5500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 6000){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 6500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 7000){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 7500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 8000){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 8500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 9000){
					
					textTimer0.setTextColor(Color.WHITE);
				}
				else if(timeInMillies < 9500){
					
					textTimer0.setTextColor(Color.RED);
				}
				else if(timeInMillies < 10000){
					
					textTimer0.setTextColor(Color.WHITE);
				}

			}
			
			// Dial image t0..t59 matches the seconds part of the time, so 2:05 shows t5. The chain
			// covers every value from 0 to 59, the whole range left by the modulo in the tick.
			if(seconds < 1){
				
				secTimer.setBackgroundResource(R.drawable.t0);
			}
			else if(seconds < 2){
				
				secTimer.setBackgroundResource(R.drawable.t1);
			}
			else if(seconds < 3){
				
				secTimer.setBackgroundResource(R.drawable.t2);
			}
			else if(seconds < 4){
				
				secTimer.setBackgroundResource(R.drawable.t3);
			}
			else if(seconds < 5){
				
				secTimer.setBackgroundResource(R.drawable.t4);
			}
			else if(seconds < 6){
				
				secTimer.setBackgroundResource(R.drawable.t5);
			}
			else if(seconds < 7){
				
				secTimer.setBackgroundResource(R.drawable.t6);
			}
			else if(seconds < 8){
				
				secTimer.setBackgroundResource(R.drawable.t7);
			}
			else if(seconds < 9){
				
				secTimer.setBackgroundResource(R.drawable.t8);
			}
			else if(seconds < 10){
				
				secTimer.setBackgroundResource(R.drawable.t9);
			}
			else if(seconds < 11){
				
				secTimer.setBackgroundResource(R.drawable.t10);
			}
			else if(seconds < 12){
				
				secTimer.setBackgroundResource(R.drawable.t11);
			}
			else if(seconds < 13){
				
				secTimer.setBackgroundResource(R.drawable.t12);
			}
			else if(seconds < 14){
				
				secTimer.setBackgroundResource(R.drawable.t13);
			}
			else if(seconds < 15){
				
				secTimer.setBackgroundResource(R.drawable.t14);
			}
			else if(seconds < 16){
				
				secTimer.setBackgroundResource(R.drawable.t15);
			}
			else if(seconds < 17){
				
				secTimer.setBackgroundResource(R.drawable.t16);
			}
			else if(seconds < 18){
				
				secTimer.setBackgroundResource(R.drawable.t17);
			}
			else if(seconds < 19){
				
				secTimer.setBackgroundResource(R.drawable.t18);
			}
			else if(seconds < 20){
				
				secTimer.setBackgroundResource(R.drawable.t19);
			}
			else if(seconds < 21){
				
				secTimer.setBackgroundResource(R.drawable.t20);
			}
			else if(seconds < 22){
				
				secTimer.setBackgroundResource(R.drawable.t21);
			}
			else if(seconds < 23){
				
				secTimer.setBackgroundResource(R.drawable.t22);
			}
			else if(seconds < 24){
				
				secTimer.setBackgroundResource(R.drawable.t23);
			}
			else if(seconds < 25){
				
				secTimer.setBackgroundResource(R.drawable.t24);
			}
			else if(seconds < 26){
				
				secTimer.setBackgroundResource(R.drawable.t25);
			}
			else if(seconds < 27){
				
				secTimer.setBackgroundResource(R.drawable.t26);
			}
			else if(seconds < 28){
				
				secTimer.setBackgroundResource(R.drawable.t27);
			}
			else if(seconds < 29){
				
				secTimer.setBackgroundResource(R.drawable.t28);
			}
			else if(seconds < 30){
				
				secTimer.setBackgroundResource(R.drawable.t29);
			}
			else if(seconds < 31){
				
				secTimer.setBackgroundResource(R.drawable.t30);
			}
			else if(seconds < 32){
				
				secTimer.setBackgroundResource(R.drawable.t31);
			}
			else if(seconds < 33){
				
				secTimer.setBackgroundResource(R.drawable.t32);
			}
			else if(seconds < 34){
				
				secTimer.setBackgroundResource(R.drawable.t33);
			}
			else if(seconds < 35){
				
				secTimer.setBackgroundResource(R.drawable.t34);
			}
			else if(seconds < 36){
				
				secTimer.setBackgroundResource(R.drawable.t35);
			}
			else if(seconds < 37){
				
				secTimer.setBackgroundResource(R.drawable.t36);
			}
			else if(seconds < 38){
				
				secTimer.setBackgroundResource(R.drawable.t37);
			}
			else if(seconds < 39){
				
				secTimer.setBackgroundResource(R.drawable.t38);
			}
			else if(seconds < 40){
				
				secTimer.setBackgroundResource(R.drawable.t39);
			}
			else if(seconds < 41){
				
				secTimer.setBackgroundResource(R.drawable.t40);
			}
			else if(seconds < 42){
				
				secTimer.setBackgroundResource(R.drawable.t41);
			}
			else if(seconds < 43){
				
				secTimer.setBackgroundResource(R.drawable.t42);
			}
			else if(seconds < 44){
				
				secTimer.setBackgroundResource(R.drawable.t43);
			}
			else if(seconds < 45){
				
				secTimer.setBackgroundResource(R.drawable.t44);
			}
			else if(seconds < 46){
				
				secTimer.setBackgroundResource(R.drawable.t45);
			}
			else if(seconds < 47){
				
				secTimer.setBackgroundResource(R.drawable.t46);
			}
			else if(seconds < 48){
				
				secTimer.setBackgroundResource(R.drawable.t47);
			}
			else if(seconds < 49){
				
				secTimer.setBackgroundResource(R.drawable.t48);
			}
			else if(seconds < 50){
				
				secTimer.setBackgroundResource(R.drawable.t49);
			}
			else if(seconds < 51){
				
				secTimer.setBackgroundResource(R.drawable.t50);
			}
			else if(seconds < 52){
				
				secTimer.setBackgroundResource(R.drawable.t51);
			}
			else if(seconds < 53){
				
				secTimer.setBackgroundResource(R.drawable.t52);
			}
			else if(seconds < 54){
				
				secTimer.setBackgroundResource(R.drawable.t53);
			}
			else if(seconds < 55){
				
				secTimer.setBackgroundResource(R.drawable.t54);
			}
			else if(seconds < 56){
				
				secTimer.setBackgroundResource(R.drawable.t55);
			}
			else if(seconds < 57){
				
				secTimer.setBackgroundResource(R.drawable.t56);
			}
			else if(seconds < 58){
				
				secTimer.setBackgroundResource(R.drawable.t57);
			}
			else if(seconds < 59){
				
				secTimer.setBackgroundResource(R.drawable.t58);
			}
			else if(seconds < 60){
				
				secTimer.setBackgroundResource(R.drawable.t59);
			}
			
			// Minutes wrap every 60 for the dial, so 61 minutes shows t1; each value 0..59 selects
			// the t drawable with that number.
			if(minutes % 60 < 1){
				
				minTimer.setBackgroundResource(R.drawable.t0);
			}
			else if(minutes % 60 < 2){
				
				minTimer.setBackgroundResource(R.drawable.t1);
			}
			else if(minutes % 60 < 3){
				
				minTimer.setBackgroundResource(R.drawable.t2);
			}
			else if(minutes % 60 < 4){
				
				minTimer.setBackgroundResource(R.drawable.t3);
			}
			else if(minutes % 60 < 5){
				
				minTimer.setBackgroundResource(R.drawable.t4);
			}
			else if(minutes % 60 < 6){
				
				minTimer.setBackgroundResource(R.drawable.t5);
			}
			else if(minutes % 60 < 7){
				
				minTimer.setBackgroundResource(R.drawable.t6);
			}
			else if(minutes % 60 < 8){
				
				minTimer.setBackgroundResource(R.drawable.t7);
			}
			else if(minutes % 60 < 9){
				
				minTimer.setBackgroundResource(R.drawable.t8);
			}
			else if(minutes % 60 < 10){
				
				minTimer.setBackgroundResource(R.drawable.t9);
			}
			else if(minutes % 60 < 11){
				
				minTimer.setBackgroundResource(R.drawable.t10);
			}
			else if(minutes % 60 < 12){
				
				minTimer.setBackgroundResource(R.drawable.t11);
			}
			else if(minutes % 60 < 13){
				
				minTimer.setBackgroundResource(R.drawable.t12);
			}
			else if(minutes % 60 < 14){
				
				minTimer.setBackgroundResource(R.drawable.t13);
			}
			else if(minutes % 60 < 15){
				
				minTimer.setBackgroundResource(R.drawable.t14);
			}
			else if(minutes % 60 < 16){
				
				minTimer.setBackgroundResource(R.drawable.t15);
			}
			else if(minutes % 60 < 17){
				
				minTimer.setBackgroundResource(R.drawable.t16);
			}
			else if(minutes % 60 < 18){
				
				minTimer.setBackgroundResource(R.drawable.t17);
			}
			else if(minutes % 60 < 19){
				
				minTimer.setBackgroundResource(R.drawable.t18);
			}
			else if(minutes % 60 < 20){
				
				minTimer.setBackgroundResource(R.drawable.t19);
			}
			else if(minutes % 60 < 21){
				
				minTimer.setBackgroundResource(R.drawable.t20);
			}
			else if(minutes % 60 < 22){
				
				minTimer.setBackgroundResource(R.drawable.t21);
			}
			else if(minutes % 60 < 23){
				
				minTimer.setBackgroundResource(R.drawable.t22);
			}
			else if(minutes % 60 < 24){
				
				minTimer.setBackgroundResource(R.drawable.t23);
			}
			else if(minutes % 60 < 25){
				
				minTimer.setBackgroundResource(R.drawable.t24);
			}
			else if(minutes % 60 < 26){
				
				minTimer.setBackgroundResource(R.drawable.t25);
			}
			else if(minutes % 60 < 27){
				
				minTimer.setBackgroundResource(R.drawable.t26);
			}
			else if(minutes % 60 < 28){
				
				minTimer.setBackgroundResource(R.drawable.t27);
			}
			else if(minutes % 60 < 29){
				
				minTimer.setBackgroundResource(R.drawable.t28);
			}
			else if(minutes % 60 < 30){
				
				minTimer.setBackgroundResource(R.drawable.t29);
			}
			else if(minutes % 60 < 31){
				
				minTimer.setBackgroundResource(R.drawable.t30);
			}
			else if(minutes % 60 < 32){
				
				minTimer.setBackgroundResource(R.drawable.t31);
			}
			else if(minutes % 60 < 33){
				
				minTimer.setBackgroundResource(R.drawable.t32);
			}
			else if(minutes % 60 < 34){
				
				minTimer.setBackgroundResource(R.drawable.t33);
			}
			else if(minutes % 60 < 35){
				
				minTimer.setBackgroundResource(R.drawable.t34);
			}
			else if(minutes % 60 < 36){
				
				minTimer.setBackgroundResource(R.drawable.t35);
			}
			else if(minutes % 60 < 37){
				
				minTimer.setBackgroundResource(R.drawable.t36);
			}
			else if(minutes % 60 < 38){
				
				minTimer.setBackgroundResource(R.drawable.t37);
			}
			else if(minutes % 60 < 39){
				
				minTimer.setBackgroundResource(R.drawable.t38);
			}
			else if(minutes % 60 < 40){
				
				minTimer.setBackgroundResource(R.drawable.t39);
			}
			else if(minutes % 60 < 41){
				
				minTimer.setBackgroundResource(R.drawable.t40);
			}
			else if(minutes % 60 < 42){
				
				minTimer.setBackgroundResource(R.drawable.t41);
			}
			else if(minutes % 60 < 43){
				
				minTimer.setBackgroundResource(R.drawable.t42);
			}
			else if(minutes % 60 < 44){
				
				minTimer.setBackgroundResource(R.drawable.t43);
			}
			else if(minutes % 60 < 45){
				
				minTimer.setBackgroundResource(R.drawable.t44);
			}
			else if(minutes % 60 < 46){
				
				minTimer.setBackgroundResource(R.drawable.t45);
			}
			else if(minutes % 60 < 47){
				
				minTimer.setBackgroundResource(R.drawable.t46);
			}
			else if(minutes % 60 < 48){
				
				minTimer.setBackgroundResource(R.drawable.t47);
			}
			else if(minutes % 60 < 49){
				
				minTimer.setBackgroundResource(R.drawable.t48);
			}
			else if(minutes % 60 < 50){
				
				minTimer.setBackgroundResource(R.drawable.t49);
			}
			else if(minutes % 60 < 51){
				
				minTimer.setBackgroundResource(R.drawable.t50);
			}
			else if(minutes % 60 < 52){
				
				minTimer.setBackgroundResource(R.drawable.t51);
			}
			else if(minutes % 60 < 53){
				
				minTimer.setBackgroundResource(R.drawable.t52);
			}
			else if(minutes % 60 < 54){
				
				minTimer.setBackgroundResource(R.drawable.t53);
			}
			else if(minutes % 60 < 55){
				
				minTimer.setBackgroundResource(R.drawable.t54);
			}
			else if(minutes % 60 < 56){
				
				minTimer.setBackgroundResource(R.drawable.t55);
			}
			else if(minutes % 60 < 57){
				
				minTimer.setBackgroundResource(R.drawable.t56);
			}
			else if(minutes % 60 < 58){
				
				minTimer.setBackgroundResource(R.drawable.t57);
			}
			else if(minutes % 60 < 59){
				
				minTimer.setBackgroundResource(R.drawable.t58);
			}
			else if(minutes % 60 < 60){
				
				minTimer.setBackgroundResource(R.drawable.t59);
			}
		}
		 
		 /**
		  * Stops a running clock's tick and stores the fields back into Controller, empty as 0, so
		  * the next onCreate refills them. The same text rules as in count() apply.
		  */
		 @Override
		 protected void onDestroy() { //Perform any final cleanup before an activity is destroyed.
				super.onDestroy();
				myHandler.removeCallbacks(updateTimerMethod);
		    	
				if (etExec.length() == 0){
					
					Controller.timerExec = 0;
				}
				else{
					
					Controller.timerExec = Integer.parseInt(etExec.getText().toString());
				}
				if (etRest.length() == 0){
					
					Controller.timerRest = 0;
				}
				else{
					
					Controller.timerRest = Integer.parseInt(etRest.getText().toString());
				}
				if (etSet.length() == 0){
					
					Controller.timerSet = 0;
				}
				else{
					
					Controller.timerSet = Integer.parseInt(etSet.getText().toString());
				}
				
			}
		 /**
		  * Writes the same three values to Controller as onDestroy. The tick is not removed here,
		  * so a running clock keeps its startTime and keeps counting while the activity is paused.
		  */
		 @Override
		 protected void onPause() {
				super.onPause();

		    	
				// Same empty-as-0 rule and parseInt behaviour as in count().
				if (etExec.length() == 0){
					
					Controller.timerExec = 0;
				}
				else{

					Controller.timerExec = Integer.parseInt(etExec.getText().toString());
				}
				if (etRest.length() == 0){
					
					Controller.timerRest = 0;
				}
				else{
					
					Controller.timerRest = Integer.parseInt(etRest.getText().toString());
				}
				if (etSet.length() == 0){
					
					Controller.timerSet = 0;
				}
				else{
					
					Controller.timerSet = Integer.parseInt(etSet.getText().toString());
				}
				
			}
}
