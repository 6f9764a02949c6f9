/*
 * Runs one saved training as a live workout screen: it lists the training's exercises and tracks
 * which ones the user has ticked, runs an on-screen exec/rest interval timer, and turns the stored
 * sets into statistics. Every view, database handler and listener is built in onResume, so each
 * return from a child screen reloads the list from the databases. Shared state goes through static
 * fields on Controller: the selected training, the list scroll position, the tick-all flag, timer
 * lengths and the per-muscle-group stat arrays. Ticked rows feed saveExStats, which writes
 * progress rows. The stat button's path through calculateStats fills the Controller arrays before
 * StatData opens.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

/**
 * The exercise rows live in two stores. TrainingDbHandler holds the set numbers and ratings.
 * TempTrainingDbHandler holds the per-row tick state in its temp1 column, and the list is drawn
 * from it.
 */
public class UDTrainingSmall extends Activity {

	/**
	 * Only checkAll, stat, add, timer, save and remove are looked up and wired in onResume;
	 * small_train, start and info are declared here and never assigned in the shown code.
	 */
	Button small_train, start, save, timer, remove, stat, add, info, checkAll;
	private TrainingDbHandler tDbHandler; private TempTrainingDbHandler ttDbHandler;
	private ProgrExDbHandler pDBHandler; private ProgrExNameDbHandler nDBHandler;
	private UDTrainNameHandler uDbHandler; private RadioButton trainViewSize;
	/**
	 * timerIsOn is the toggle that tapping the timer text flips; statExists is only written and
	 * read inside the save button's click handler.
	 */
	Boolean statExists = false, timerIsOn = false;
	/**
	 * cursor reads the training store, while tempCursor reads the tick-state store and backs the
	 * adapter. c1 is a fresh query used only by the tick-all handler. columns and to are paired by
	 * index for SimpleCursorAdapter.
	 */
	private String[] columns; private int[] to; private Cursor cursor, tempCursor, c1, cStat;
	private ListView listView; private SimpleCursorAdapter dataAdapter;
	private TextView tvTrainNum, tvExNum, textTimer0; private ProgressBar pbRest, pbExec;
	private Handler myHandler; 
	/**
	 * startTime and timeInMillies are SystemClock.uptimeMillis() values. That clock does not jump
	 * with wall-clock changes, but it stops while the device sleeps.
	 */
	private long startTime = 0L, stopTime = 0L, timeInMillies = 0L;
	
	/**
	 * execTime and restTime are whole seconds copied from Controller on each resume. period is
	 * their sum, the length of one exec-plus-rest cycle used by count().
	 */
	int execTime = 0, restTime = 0; int period = 0, setNum = 0;
	/**
	 * seconds, minutes and milliseconds are the parts shown in the timer text. totSeconds is the
	 * whole elapsed seconds that count() works from. progressRest and progressExec are the bar
	 * values, where 1 stands for the idle look.
	 */
	int seconds = 0, totSeconds = 0, minutes = 0, milliseconds = 0, progressRest = 0, progressExec = 0;
	/**
	 * Five accumulators per muscle group (avgW, maxW, totR, totW, liftedW) for 24 groups.
	 * calculateStats fills them, and the exported ones are copied into the matching
	 * Controller.stat_ arrays.
	 */
	int lower_chest_avgW = 0, upper_chest_avgW = 0, lower_back_avgW = 0, middle_back_avgW = 0,
	upper_back_avgW = 0, lats_avgW = 0, biceps_avgW = 0, triceps_avgW = 0, forearms_avgW = 0,
	quadriceps_avgW = 0, hamstrings_avgW = 0, glutes_avgW = 0, calves_avgW = 0, shoulders_avgW = 0,
	chest_avgW = 0, back_avgW = 0, legs_avgW = 0, arms_avgW = 0, abdominals_avgW = 0, neck_avgW = 0,
	adductors_avgW = 0, abductors_avgW = 0, deltoids_avgW = 0, traps_avgW = 0, lower_chest_maxW = 0,
	upper_chest_maxW = 0, lower_back_maxW = 0, middle_back_maxW = 0, upper_back_maxW = 0, lats_maxW = 0,
	biceps_maxW = 0, triceps_maxW = 0, forearms_maxW = 0, quadriceps_maxW = 0, hamstrings_maxW = 0,
	glutes_maxW = 0, calves_maxW = 0, shoulders_maxW = 0, chest_maxW = 0, back_maxW = 0, legs_maxW = 0,
	arms_maxW = 0, abdominals_maxW = 0, neck_maxW = 0, adductors_maxW = 0, abductors_maxW = 0,
	deltoids_maxW = 0, traps_maxW = 0, lower_chest_totR = 0, upper_chest_totR = 0, lower_back_totR = 0,
	middle_back_totR = 0, upper_back_totR = 0, lats_totR = 0, biceps_totR = 0, triceps_totR = 0,
	forearms_totR = 0, quadriceps_totR = 0, hamstrings_totR = 0, glutes_totR = 0, calves_totR = 0,
	shoulders_totR = 0, chest_totR = 0, back_totR = 0, legs_totR = 0, arms_totR = 0, abdominals_totR = 0,
	neck_totR = 0, adductors_totR = 0, abductors_totR = 0, deltoids_totR = 0, traps_totR = 0,
	lower_chest_totW = 0, upper_chest_totW = 0, lower_back_totW = 0, middle_back_totW = 0,
	upper_back_totW = 0, lats_totW = 0, biceps_totW = 0, triceps_totW = 0, forearms_totW = 0,
	quadriceps_totW = 0, hamstrings_totW = 0, glutes_totW = 0, calves_totW = 0, shoulders_totW = 0,
	chest_totW = 0, back_totW = 0, legs_totW = 0, arms_totW = 0, abdominals_totW = 0, neck_totW = 0,
	adductors_totW = 0, abductors_totW = 0, deltoids_totW = 0, traps_totW = 0,
	lower_chest_liftedW = 0, upper_chest_liftedW = 0, lower_back_liftedW = 0, middle_back_liftedW = 0,
	upper_back_liftedW = 0, lats_liftedW = 0, biceps_liftedW = 0, forearms_liftedW = 0,
	triceps_liftedW = 0, quadriceps_liftedW = 0, hamstrings_liftedW = 0, glutes_liftedW = 0,
	calves_liftedW = 0, shoulders_liftedW = 0, chest_liftedW = 0, back_liftedW = 0, legs_liftedW = 0,
	arms_liftedW = 0, abdominals_liftedW = 0, neck_liftedW = 0, adductors_liftedW = 0,
	abductors_liftedW = 0, deltoids_liftedW = 0, traps_liftedW = 0;

	@Override
	protected void onResume() {

		super.onResume();
		// setContentView replaces the whole view tree. Every findViewById and listener below must
		// therefore run again after it, which is why they all sit in this method.
		setContentView(R.layout.activity_user_defined_training_small);

		tDbHandler = new TrainingDbHandler(this); ttDbHandler = new TempTrainingDbHandler(this);
		uDbHandler = new UDTrainNameHandler(this); pDBHandler = new ProgrExDbHandler(this);
		nDBHandler = new ProgrExNameDbHandler(this);

		// The radio button's checked state picks the compact row layout. It is seeded from
		// Controller.radioTrainView, so the choice carries over between visits.
		trainViewSize = (RadioButton) findViewById(R.id.RB1);
		trainViewSize.setChecked(Controller.radioTrainView);
        	
        myHandler = new Handler();

        // period is used as a modulus in count(). count() only uses it when both execTime and
        // restTime are non-zero, so a zero period never reaches the modulus there.
        execTime = Controller.timerExec; restTime = Controller.timerRest; period = execTime + restTime;

		// The three counts come from the training store for the selected training and only feed
		// the summary line.
		int num_of_ex = tDbHandler.getNumOfEx(Controller.selectedTraining);
   		int num_of_targ = tDbHandler.getNumOfTarg(Controller.selectedTraining);
   		int num_of_set = tDbHandler.getNumOfSet(Controller.selectedTraining);

   		tvTrainNum = (TextView) findViewById(R.id.TV1);
   		tvTrainNum.setText("Esercizi: " + num_of_ex + "  -  Serie: " + num_of_set + "  -  Gruppi: " + num_of_targ);
   		tvExNum = (TextView) findViewById(R.id.TV2);
   		tvExNum.setText("Attivo: " + execTime + "s  -  Recupero: " + restTime + "s");

        // cursor is the training-store query. Besides moving to the first row, it is only used
        // below to choose which click listener the remove button gets.
        cursor = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
        if (cursor != null){
    		cursor.moveToFirst();
    	}
        // tempCursor comes from the tick-state store. Its rows, not the training store's, are what
        // the list displays.
        tempCursor = ttDbHandler.fetchRowsByB1(Controller.selectedTraining);
        if (tempCursor != null){
    		tempCursor.moveToFirst();
    	}

        // Each column name is bound to the view id at the same index, so the two arrays must keep
        // equal length and order. temp1 and data1 go to image views, and they hold drawable
        // resource ids as strings. SimpleCursorAdapter parses such a string as a resource id when
        // it sets an ImageView, so the tick icon and the rating bar are drawn straight from the
        // stored values.
        columns = new String[] {"target", "tag", "set1", "set2", "set3", "set4", "set5", "set6", "set7", "set8",
        		"set9", "set10", "set11", "set12", "set13", "set14", "set15", "set16", "temp1", "data1"};
    	to = new int[] { R.id.TV00, R.id.TV01, R.id.TV21, R.id.TV22, R.id.TV23, R.id.TV24, R.id.TV25, R.id.TV26,
		R.id.TV27, R.id.TV28, R.id.TV31, R.id.TV32, R.id.TV33, R.id.TV34, R.id.TV35, R.id.TV36, R.id.TV37,
		R.id.TV38, R.id.IV0, R.id.IVrateBar };
    	
        // Both branches bind the same cursor and mapping and differ only in the row layout.
        // Controller.radioTrainView is written back so the next resume starts in the same mode.
        if (trainViewSize.isChecked()){
        	dataAdapter = new SimpleCursorAdapter(this, R.layout.udex_list_view_small, tempCursor, columns, to, 0);
            listView = (ListView) findViewById(R.id.LV1); listView.setAdapter(dataAdapter);
        	Controller.radioTrainView = true;
        }else{
            dataAdapter = new SimpleCursorAdapter(this, R.layout.udex_list_view, tempCursor, columns, to, 0);
            listView = (ListView) findViewById(R.id.LV1); listView.setAdapter(dataAdapter); 
        	Controller.radioTrainView = false;
        }
        
        // Restores the scroll position saved by the handlers below before they left this screen or
        // rebuilt the adapter. top1 is the pixel offset of the first visible row.
        if (tempCursor.getCount() > 0) {
		listView.setSelectionFromTop(Controller.fvp1, Controller.top1);
		}
        
        // Switching layout builds a new adapter over the existing tempCursor without a new query,
        // so the rows do not change, only their look. The scroll position is not restored here.
        trainViewSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        	    if(trainViewSize.isChecked() == true){
                    dataAdapter = new SimpleCursorAdapter(UDTrainingSmall.this, R.layout.udex_list_view_small, tempCursor, columns, to, 0);
                    listView = (ListView) findViewById(R.id.LV1); listView.setAdapter(dataAdapter);
                }else{
                    dataAdapter = new SimpleCursorAdapter(UDTrainingSmall.this, R.layout.udex_list_view, tempCursor, columns, to, 0);
                    listView = (ListView) findViewById(R.id.LV1); listView.setAdapter(dataAdapter); }
                Controller.radioTrainView = isChecked;
            };
        });

        pbRest = (ProgressBar) findViewById(R.id.PB2); pbExec = (ProgressBar) findViewById(R.id.PB1);
        textTimer0 = (TextView) findViewById(R.id.TV3);
       	// Tapping the timer text toggles the interval timer; the same view shows the running time.
       	textTimer0.setOnClickListener(new Button.OnClickListener() {
    	    public void onClick(View v) {
   				// Starting records the start instant and posts the tick at once. Elapsed time is
   				// always measured from startTime, so the display does not drift even if ticks run
   				// late.
   				if(timerIsOn == false){
   					timerIsOn = true;
   					startTime = SystemClock.uptimeMillis();
   					myHandler.postDelayed(updateTimerMethod, 0);} 
   				else{
   					// Stopping removes any pending tick. It sets both bars back to 1, the same
   					// idle value count() uses, turns the text white and shows a zero timer.
   					// Restarting later counts from zero again because startTime is taken anew.
   					timerIsOn = false;
   					myHandler.removeCallbacks(updateTimerMethod);
 					progressRest = 1; progressExec = 1; textTimer0.setTextColor(Color.parseColor("#ffffff"));
 					pbRest.setProgress(progressRest); pbExec.setProgress(progressExec);
 					textTimer0.setText(" -  Timer: 0:00:000"); }
    	    }
    	});
    	
       	checkAll = (Button)findViewById(R.id.B6); checkAll.setBackgroundResource(R.drawable.z96_check_button_selector);
       	// Long-pressing the tick-all button flips every row of the selected training between
       	// ticked and unticked, using Controller.allSelected to decide the direction.
       	checkAll.setOnLongClickListener(new View.OnLongClickListener() {
    	    public boolean onLongClick(View v) {
   			Controller.fvp1 = listView.getFirstVisiblePosition();
   			// An empty list has no child at index 0, so the offset falls back to 0 instead of
   			// dereferencing null.
   			Controller.top1 = (listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop() - 1;
   			c1 = ttDbHandler.fetchRowsByB1(Controller.selectedTraining);
   			if (c1 != null){ c1.moveToFirst(); }
   			// If everything was marked as selected, each row's temp1 is set to the plain tick
   			// drawable and the flag is cleared; otherwise each row gets the pressed tick and the
   			// flag is set. The flag is assigned inside the loop, so with no rows it stays
   			// unchanged. Each row is reloaded by the id in column 0 before it is updated.
   			if(Controller.allSelected == true){
				while (c1.isAfterLast() == false) {
				    TempExercise tempRow = ttDbHandler.getRowById(Integer.parseInt(c1.getString(0)));
				tempRow.setTemp1(Integer.toString(R.drawable.z4_check)); Controller.allSelected = false;
				ttDbHandler.updateRow(tempRow); c1.moveToNext(); }
				}else{ while (c1.isAfterLast() == false) {
				    TempExercise tempRow = ttDbHandler.getRowById(Integer.parseInt(c1.getString(0)));
				tempRow.setTemp1(Integer.toString(R.drawable.z4_check_pressed));
				Controller.allSelected = true; ttDbHandler.updateRow(tempRow); c1.moveToNext(); }}
   	           // The old cursor does not reflect the rows just written, so a new query and a new
   	           // adapter are needed to show the changed icons. The saved position is then
   	           // reapplied.
   	           tempCursor = ttDbHandler.fetchRowsByB1(Controller.selectedTraining);
    	       if (tempCursor != null){ tempCursor.moveToFirst(); }
    	       if(trainViewSize.isChecked() == true){
            dataAdapter = new SimpleCursorAdapter(UDTrainingSmall.this, R.layout.udex_list_view_small, tempCursor, columns, to, 0);
               listView = (ListView) findViewById(R.id.LV1); listView.setAdapter(dataAdapter);
   	       }else{
               dataAdapter = new SimpleCursorAdapter(UDTrainingSmall.this, R.layout.udex_list_view, tempCursor, columns, to, 0);
       			listView = (ListView) findViewById(R.id.LV1);
            listView.setAdapter(dataAdapter); }
        if (tempCursor.getCount() > 0) {
			listView.setSelectionFromTop(Controller.fvp1, Controller.top1);
			}
		return true;
    	    }
    	});
    	
   		stat = (Button)findViewById(R.id.B1); stat.setBackgroundResource(R.drawable.pie_chart_selector);
   		stat.setOnClickListener(new View.OnClickListener() {
   			public void onClick(View v) {
           	// Controller's own reset runs first, then calculateStats overwrites the per-group
           	// arrays from the current training before StatData reads them.
           	Controller.resetStats(); calculateStats();
           	Intent openStatData = new Intent(UDTrainingSmall.this, StatData.class);
   		 	startActivity(openStatData); }
           	
       	});
   		
   		add = (Button)findViewById(R.id.B2); add.setBackgroundResource(R.drawable.add_selector);
   		add.setOnClickListener(new View.OnClickListener() {
   			public void onClick(View v) {
           	// Passes the current training as the target for AddExercise through
           	// Controller.newTrainingName instead of through the Intent.
           	Controller.newTrainingName = Controller.selectedTraining;
        	Intent openAddEx = new Intent(UDTrainingSmall.this, AddExercise.class);
            startActivity(openAddEx); }
       	});
        timer = (Button)findViewById(R.id.B4); timer.setBackgroundResource(R.drawable.timer_selector);
        timer.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
        	Intent openRunningSmartTimer = new Intent(UDTrainingSmall.this, RunningSmartTimer.class);
            startActivity(openRunningSmartTimer); }
        });
        save = (Button)findViewById(R.id.B3); save.setBackgroundResource(R.drawable.print_selector);
        save.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
   				// statExists is set to false just before it is tested, so every tap reaches the
   				// confirmation dialog.
   				statExists = false;
   				if(statExists == false){
   			saveStatMsg();} }
        	});
        
        remove = (Button)findViewById(R.id.B5); remove.setBackgroundResource(R.drawable.remove_ex_selector);
        // The listener is chosen once per resume from the training store's row count. With no rows
        // the button only shows a toast; the count is checked again the next time onResume runs.
        if(cursor.getCount() > 0){
        	remove.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
               	// Saves the scroll position before leaving, so the resume after
               	// RemoveExerciseSmall returns can restore it.
               	Controller.fvp1 = listView.getFirstVisiblePosition();
       			Controller.top1 = listView.getChildAt(0).getTop() - 1;
 				v.setBackgroundResource(R.drawable.delete_pressed); 
			Intent openRemoveExerciseSmall = new Intent(UDTrainingSmall.this, RemoveExerciseSmall.class); 
			// FLAG_ACTIVITY_NO_ANIMATION skips the window transition when the removal screen
			// opens.
			openRemoveExerciseSmall.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
 			startActivity(openRemoveExerciseSmall); }
            });
        	}else{ remove.setOnClickListener(new View.OnClickListener() {
        	    public void onClick(View v) { 
  	 				Toast.makeText(getApplicationContext(), "Dati assenti!!!", Toast.LENGTH_LONG).show(); }
                }); }
        
        // The five long-press handlers on stat, add, timer, save and remove build the same help
        // popup. Each differs only in which Documentation text fills it. The dismiss button closes
        // that popup instance.
        stat.setOnLongClickListener(new Button.OnLongClickListener() {
    	    public boolean onLongClick(View v){
    		 LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);  
    		 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
    		 final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
    		 TextView doc = (TextView)popupView.findViewById(R.id.TV1); doc.setText(Documentation.diagram);
    		 Button dismiss = (Button)popupView.findViewById(R.id.B1); dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
    		 dismiss.setOnClickListener(new Button.OnClickListener(){  
                 public void onClick(View v) {  popupWindow.dismiss(); }});
    		 View backView = getWindow().getDecorView().findViewById(R.id.LL1);
    		 // The popup is anchored below the LL1 view. Its height is the space available under
    		 // that anchor minus 50 pixels, so it stays inside the screen and scrolls through long
    		 // text.
    		 popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
    		 popupWindow.showAsDropDown(backView); return true; }
    		});
        add.setOnLongClickListener(new Button.OnLongClickListener() {
    	    public boolean onLongClick(View v){
    		 LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);  
    		 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
    		 final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
    		 TextView doc = (TextView)popupView.findViewById(R.id.TV1); doc.setText(Documentation.add);
    		 Button dismiss = (Button)popupView.findViewById(R.id.B1); dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
    		 dismiss.setOnClickListener(new Button.OnClickListener(){  
                 public void onClick(View v) {  popupWindow.dismiss(); }});
    		 View backView = getWindow().getDecorView().findViewById(R.id.LL1);
    		 popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
    		 popupWindow.showAsDropDown(backView); return true; }
    		});
        timer.setOnLongClickListener(new Button.OnLongClickListener() {
    	    public boolean onLongClick(View v){
    		 LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);  
    		 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
    		 final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
    		 TextView doc = (TextView)popupView.findViewById(R.id.TV1); doc.setText(Documentation.timer);
    		 Button dismiss = (Button)popupView.findViewById(R.id.B1); dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
    		 dismiss.setOnClickListener(new Button.OnClickListener(){  
                 public void onClick(View v) {  popupWindow.dismiss(); }});
    		 View backView = getWindow().getDecorView().findViewById(R.id.LL1);
    		 popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
    		 popupWindow.showAsDropDown(backView); return true; }
    		});
        save.setOnLongClickListener(new Button.OnLongClickListener() {
    	    public boolean onLongClick(View v){
    		 LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);  
    		 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
    		 final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
    		 TextView doc = (TextView)popupView.findViewById(R.id.TV1); doc.setText(Documentation.book);
    		 Button dismiss = (Button)popupView.findViewById(R.id.B1); dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
    		 dismiss.setOnClickListener(new Button.OnClickListener(){  
                 public void onClick(View v) {  popupWindow.dismiss(); }});
    		 View backView = getWindow().getDecorView().findViewById(R.id.LL1);
    		 popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
    		 popupWindow.showAsDropDown(backView); return true; }
    		});
        remove.setOnLongClickListener(new Button.OnLongClickListener() {
    	    public boolean onLongClick(View v){
    		 LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);  
    		 View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
    		 final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
    		 TextView doc = (TextView)popupView.findViewById(R.id.TV1); doc.setText(Documentation.remove_ex);
    		 Button dismiss = (Button)popupView.findViewById(R.id.B1); dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
    		 dismiss.setOnClickListener(new Button.OnClickListener(){  
                 public void onClick(View v) {  popupWindow.dismiss(); }});
    		 View backView = getWindow().getDecorView().findViewById(R.id.LL1);
    		 popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
    		 popupWindow.showAsDropDown(backView); return true; }
    		});
        // Long-pressing a row flips its tick. The row is found by the tag and target texts shown
        // in the row, together with the selected training, so those three values must identify one
        // temp row.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Controller.fvp1 = listView.getFirstVisiblePosition(); 
		Controller.top1 = listView.getChildAt(0).getTop() - 1;
	    TextView tvTag = (TextView) view.findViewById(R.id.TV01);
		String tag = tvTag.getText().toString();
		String training = Controller.selectedTraining;
	    TextView tvTarget = (TextView) view.findViewById(R.id.TV00);
        String target = tvTarget.getText().toString();
        // The tag and target are read from the row's TextViews, that is, from the values the
        // adapter bound from the tag and target columns.
        TempExercise tempEx = ttDbHandler.getRowByTagAndTargetAndB1(tag, target, training);
        // The toggle has two states. A plain tick becomes a pressed tick. Any other value,
        // including a pressed tick, becomes a plain tick.
        if(tempEx.getTemp1().equals(Integer.toString(R.drawable.z4_check))){
            tempEx.setTemp1(Integer.toString(R.drawable.z4_check_pressed));}
        else{
        	tempEx.setTemp1(Integer.toString(R.drawable.z4_check));}
        ttDbHandler.updateRow(tempEx);
		// As in the tick-all handler, a fresh query and adapter are needed to show the changed
		// icon. The position saved at the top of this handler is then restored, so the list does
		// not jump back to the top.
		tempCursor = ttDbHandler.fetchRowsByB1(Controller.selectedTraining);
		if (tempCursor != null){
		tempCursor.moveToFirst();
		}
        if(trainViewSize.isChecked() == true){
            dataAdapter = new SimpleCursorAdapter(UDTrainingSmall.this, R.layout.udex_list_view_small, tempCursor, columns, to, 0);
        	listView = (ListView) findViewById(R.id.LV1); listView.setAdapter(dataAdapter);
        }else{
            dataAdapter = new SimpleCursorAdapter(UDTrainingSmall.this, R.layout.udex_list_view, tempCursor, columns, to, 0);
            listView = (ListView) findViewById(R.id.LV1);
            listView.setAdapter(dataAdapter);
            }
        if (tempCursor.getCount() > 0) {
		listView.setSelectionFromTop(Controller.fvp1, Controller.top1);
		}
		return true;
		}
		});
        // A short tap opens SetNumbers for that row. It stores both the training-store Exercise
        // and the tick-store TempExercise in Controller, found by the same tag, target and
        // training keys, so the next screen can edit them.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		Controller.fvp1 = listView.getFirstVisiblePosition(); 
        		Controller.top1 = listView.getChildAt(0).getTop() - 1;
        		TextView tvTag = (TextView) view.findViewById(R.id.TV01);
        		String tag = tvTag.getText().toString();
        		String training = Controller.selectedTraining;
        		TextView tvTarget = (TextView) view.findViewById(R.id.TV00);
        		String target = tvTarget.getText().toString();
        		Controller.selectedEx = tDbHandler.getRowByTagAndTargetAndB1(tag, target, training);
        		Controller.selectedTempEx = ttDbHandler.getRowByTagAndTargetAndB1(tag, target, training);
        		Intent openSetNumbers = new Intent(UDTrainingSmall.this, SetNumbers.class); 
        		startActivity(openSetNumbers); }});
	}

	@Override
	public void onBackPressed() {
		exitTrainMsg();
	}

	/** A running timer's tick reposts itself, so it is removed when the screen goes. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		myHandler.removeCallbacks(updateTimerMethod);
	}
	
	/**
	 * The dialog cannot be dismissed by tapping outside or pressing back, because
	 * setCancelable(false) is set on the builder. Only its two buttons close it.
	 */
	private void exitTrainMsg(){
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Fine allenamento");
		// Termina finishes this activity and then shows a toast with the application context; that
		// context outlives the finishing activity.
		alertDialogBuilder.setMessage("Vuoi terminare l'allenamento?").setCancelable(false)
		.setPositiveButton("Termina",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) { 
			UDTrainingSmall.this.finish(); 
			Toast.makeText(getApplicationContext(), "Allenamento terminato!", Toast.LENGTH_LONG).show();}
		}).setNegativeButton("Annulla",new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,int id) {dialog.cancel(); }});
		AlertDialog alertDialog = alertDialogBuilder.create(); alertDialog.show();
	}

	/**
	 * For each exercise of the selected training whose tick row is pressed, builds one progress
	 * row with max, average, total lifted and min weight. It writes the row to two places: a
	 * per-exercise table in nDBHandler, and a dated history table in pDBHandler.
	 */
	private void saveExStats(){
    	
    	cursor = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
    	if (cursor != null){ cursor.moveToFirst(); }
    	while (cursor.isAfterLast() == false) {
    		// Column 19 of the training cursor is used as the target and column 1 as the tag. Both
    		// lookups below and the saved row rely on that column order.
    		String s1 = cursor.getString(19); String s2 = cursor.getString(1);
    	    Exercise exi = tDbHandler.getRowById(Integer.parseInt(cursor.getString(0))); 
    	    // The tick state lives only in the temp store, so the matching temp row is fetched by
    	    // tag, target and training to decide whether this exercise is saved.
    	    TempExercise tExi = ttDbHandler.getRowByTagAndTargetAndB1(s2, s1, Controller.selectedTraining);
    	    if(tExi.getTemp1().equals(Integer.toString(R.drawable.z4_check_pressed))){
    		ProgrRow newProgrRow = new ProgrRow();
        	// The new row takes the id of the existing name-table row for this target and tag, so
        	// the update further down replaces that row instead of adding a second one.
        	newProgrRow.set_id(Integer.valueOf(nDBHandler.getRowByTargAndTag(s1, s2).get_id()));
   	   		newProgrRow.set_linkToIcon(exi.getLinkToIcon());
       	    	newProgrRow.set_selector("");
       		newProgrRow.set_target(s1);
   	   	      	newProgrRow.set_tag(s2);
   	    	    	// Two forms of today's date are stored: a numeric one from getIntDate and a
   	    	    	// text one from getDate. The text form is also the key that finds today's
   	    	    	// history row.
   	    	    	newProgrRow.set_dateInt(Integer.toString(getIntDate()));
   	    	    	newProgrRow.set_dateString(getDate());
       		newProgrRow.set_rateIcon(exi.getData1());
       		// Maps the rating drawable stored in data1 to a number in half steps. The empty bar
       		// gives 0, rate01 gives 0.5, and so on up to rate12, which gives 6.0. Any other value
       		// leaves the rate float unset.
       		if(exi.getData1().equals(String.valueOf(R.drawable.rating_bar_empty))){
       		newProgrRow.set_rateFloat("0");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate01))){
       		newProgrRow.set_rateFloat("0.5");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate02))){
       		newProgrRow.set_rateFloat("1.0");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate03))){
       		newProgrRow.set_rateFloat("1.5");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate04))){
       		newProgrRow.set_rateFloat("2.0");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate05))){
       		newProgrRow.set_rateFloat("2.5");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate06))){
       		newProgrRow.set_rateFloat("3.0");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate07))){
       		newProgrRow.set_rateFloat("3.5");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate08))){
       		newProgrRow.set_rateFloat("4.0");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate09))){
       		newProgrRow.set_rateFloat("4.5");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate10))){
       		newProgrRow.set_rateFloat("5.0");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate11))){
       		newProgrRow.set_rateFloat("5.5");}else if(exi.getData1().equals(String.valueOf(R.drawable.rate12))){
       		newProgrRow.set_rateFloat("6.0");}
       		// The sixteen set fields are read as two arrays of eight. set1 to set8 are repetition
       		// counts and set9 to set16 are the weights paired with them by index. Empty fields
       		// count as 0. Text that is not a whole number would make Integer.parseInt throw.
       		int[]rep = new int[8];
       		int[]wei = new int[8];
    	if(exi.getSet1().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet1()) != 0){ rep[0] = Integer.valueOf(exi.getSet1()); }
    		}else{rep[0] = 0;}
    	if(exi.getSet2().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet2()) != 0){ rep[1] = Integer.valueOf(exi.getSet2()); }
    		}else{rep[1] = 0;}
    	if(exi.getSet3().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet3()) != 0){ rep[2] = Integer.valueOf(exi.getSet3()); }
    		}else{rep[2] = 0;}
    	if(exi.getSet4().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet4()) != 0){ rep[3] = Integer.valueOf(exi.getSet4()); }
    		}else{rep[3] = 0;}
    	if(exi.getSet5().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet5()) != 0){ rep[4] = Integer.valueOf(exi.getSet5()); }
    		}else{rep[4] = 0;}
    	if(exi.getSet6().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet6()) != 0){ rep[5] = Integer.valueOf(exi.getSet6()); }
    		}else{rep[5] = 0;}
    	if(exi.getSet7().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet7()) != 0){ rep[6] = Integer.valueOf(exi.getSet7()); }
    		}else{rep[6] = 0;}
    	if(exi.getSet8().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet8()) != 0){ rep[7] = Integer.valueOf(exi.getSet8()); }
    		}else{rep[7] = 0;}
    	if(exi.getSet9().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet9()) != 0){ wei[0] = Integer.valueOf(exi.getSet9()); }
    		}else{wei[0] = 0;}
    	if(exi.getSet10().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet10()) != 0){ wei[1] = Integer.valueOf(exi.getSet10()); }
    		}else{wei[1] = 0;}
    	if(exi.getSet11().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet11()) != 0){ wei[2] = Integer.valueOf(exi.getSet11()); }
    		}else{wei[2] = 0;}
    	if(exi.getSet12().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet12()) != 0){ wei[3] = Integer.valueOf(exi.getSet12()); }
    		}else{wei[3] = 0;}
    	if(exi.getSet13().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet13()) != 0){ wei[4] = Integer.valueOf(exi.getSet13()); }
    		}else{wei[4] = 0;}
    	if(exi.getSet14().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet14()) != 0){ wei[5] = Integer.valueOf(exi.getSet14()); }
    		}else{wei[5] = 0;}
    	if(exi.getSet15().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet15()) != 0){ wei[6] = Integer.valueOf(exi.getSet15()); }
    		}else{wei[6] = 0;}
    	if(exi.getSet16().isEmpty() == false){
    		if(Integer.parseInt(exi.getSet16()) != 0){ wei[7] = Integer.valueOf(exi.getSet16()); }
    		}else{wei[7] = 0;}
    		int liftW = 0, totR = 0, avgW = 0, maxW = 0, minW = 0;
    		// Total lifted is the sum of weight times reps over the eight pairs, and total reps is
    		// the sum of reps. For example, reps 10 and 8 with weights 50 and 60 give lifted 980
    		// and total reps 18.
    		for (int i = 0; i < 8; i++) {liftW += wei[i]*rep[i]; totR += rep[i]; }
    		// The average is weighted by reps and uses integer division, so the example above
    		// gives 980/18 = 54. It stays 0 when no reps were entered, which avoids dividing by
    		// zero.
    		if(totR > 0){ avgW = liftW/totR; }else{ avgW = 0; }
    		// The maximum is a plain scan over the eight weights, so in the example it is 60.
    		maxW = wei[0];
    		for (int i = 1; i < 8; i++) {
    			if(maxW < wei[i]){ maxW = wei[i]; }
    		}
    		// The minimum starts at the maximum and only accepts weights above zero, so unused
    		// sets do not pull it down. In the example it is 50, and with no weights at all it
    		// stays 0.
    		minW = maxW;
    		for (int i = 0; i < 8; i++) {
    			if(minW > wei[i] && wei[i]>0){ minW = wei[i]; }
    		}
   	    	newProgrRow.set_data1(Integer.toString(maxW));
   	    	newProgrRow.set_data2(Integer.toString(avgW));
   	    	newProgrRow.set_data3(Integer.toString(liftW));
   	    	newProgrRow.set_data4(Integer.toString(minW));
   	    	newProgrRow.set_data5(""); newProgrRow.set_data6("");
   	    	newProgrRow.set_data7(""); newProgrRow.set_data8("");
         	// The name table keeps one row per target and tag. It is updated when a row is found,
         	// otherwise a new one is added.
         	if(nDBHandler.fetchRowsByTargAndTag(s1, s2).getCount() > 0){
         	nDBHandler.updateRow(newProgrRow);} else{ nDBHandler.addRow(newProgrRow); }
        	// The history table keeps one row per target, tag and day. A second save on the same
        	// day reuses that day's row id and overwrites it instead of adding another.
        	if(pDBHandler.fetchRowByTargAndTagAndDateString(s1, s2, getDate()).getCount() > 0){
         	newProgrRow.set_id(pDBHandler.getRowByTargAndTagAndDateString(s1, s2, getDate()).get_id());
        	pDBHandler.updateRow(newProgrRow);} else{ pDBHandler.addRow(newProgrRow); }
    	    } 
    	    cursor.moveToNext();}
    }
    
    /**
     * Builds a text date as year, short English month name and day of month joined by hyphens. The
     * day is not zero-padded, so the fifth gives "5".
     */
    private String getDate(){
		Time date = new Time(Time.getCurrentTimezone());
			date.setToNow();
			String month = null;
		// Time.month is zero-based, so 0 maps to January and 11 to December.
		switch( date.month ){
			case 0:
				month = "Jan"; break; case 1:
				month = "Feb"; break; case 2:
				month = "Mar"; break; case 3:
				month = "Apr"; break; case 4:
				month = "May"; break; case 5:
				month = "Jun"; break; case 6:
				month = "Jul"; break; case 7:
				month = "Aug"; break; case 8:
				month = "Sep"; break; case 9:
				month = "Oct"; break; case 10:
				month = "Nov"; break; case 11:
				month = "Dec"; break;
			}
		// This string is both stored and used as the lookup key for today's history row, so its
		// format must stay stable for same-day saves to find each other.
		String now = Integer.toString(date.year) + "-" + month + "-" + Integer.toString(date.monthDay);
		return now;
    }
    /**
     * Builds a number by writing the year, a two-digit month and the day of month side by side as
     * text, then parsing the result.
     */
    private int getIntDate(){
		Time date = new Time(Time.getCurrentTimezone());
			date.setToNow();
			String month = null;
		switch( date.month ){
			case 0:
				month = "01"; break; case 1:
				month = "02"; break; case 2:
				month = "03"; break; case 3:
				month = "04"; break; case 4:
				month = "05"; break; case 5:
				month = "06"; break; case 6:
				month = "07"; break; case 7:
				month = "08"; break; case 8:
				month = "09"; break; case 9:
				month = "10"; break; case 10:
				month = "11"; break; case 11:
				month = "12"; break;
			}
		// Only the month is padded, by the switch above; the day is appended with Integer.toString
		// as is.
		int now = Integer.valueOf(Integer.toString(date.year) + month + Integer.toString(date.monthDay));
		return now;
    }
    
	/**
	 * A confirmation dialog that cannot be dismissed by tapping outside. Salva runs saveExStats
	 * and then shows a success toast, while Annulla closes the dialog without writing anything.
	 */
	private void saveStatMsg(){
    	
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    	alertDialogBuilder.setTitle("Statistiche!");
    	alertDialogBuilder.setMessage("Vuoi salvare le statistiche dell'allenamento odierno?")
    	.setCancelable(false)
    	.setPositiveButton("Salva", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int id) { 
    		saveExStats();
			Toast.makeText(getApplicationContext(), "Salvataggio riuscito!", Toast.LENGTH_LONG).show();
            }
        	}).setNegativeButton("Annulla",new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int id) {
        				dialog.cancel();
            }
        	});
        AlertDialog alertDialog = alertDialogBuilder.create(); alertDialog.show();
    }
	
	/**
	 * One timer tick. It shows elapsed time as minutes, two-digit seconds and three-digit
	 * milliseconds, pushes the bar values and calls count(). It reposts itself, so it keeps
	 * running until removeCallbacks is called by the stop tap or by onDestroy.
	 */
	private Runnable updateTimerMethod = new Runnable() {
		public void run() {
			// For example, 75,250 ms since start gives totSeconds 75, minutes 1, seconds 15 and
			// milliseconds 250. The text then reads "1:15:250".
			timeInMillies = SystemClock.uptimeMillis() - startTime;
			seconds = (int) (timeInMillies / 1000);
			totSeconds = (int) (timeInMillies / 1000);
			minutes = seconds / 60;
			seconds = seconds % 60;
			milliseconds = (int) (timeInMillies % 1000);
			textTimer0.setText(" -  Timer: " + minutes + ":" + String.format("%02d", seconds) + ":" + String.format("%03d", milliseconds));
			// A delay of 0 queues the next tick right behind other pending work on the handler's
			// thread, so the display refreshes as often as that thread's message loop allows.
			myHandler.postDelayed(this, 0);
			// The bars are set before count() runs, so each tick shows the values count() worked
			// out on the tick before; the new ones appear on the next run.
			pbRest.setProgress(progressRest); pbExec.setProgress(progressExec); count();
		}
	};
	
	/**
	 * Sums the current training into per-muscle-group statistics and publishes them to Controller
	 * for StatData. The local accumulators are cleared first, so pressing the button again does
	 * not add to the previous totals.
	 */
	private void calculateStats(){
        
        Cursor c = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
        resetStats();
        
    	// Each exercise row is loaded by the id in column 0. Its target is then matched by exact,
    	// case-sensitive string equality against 24 group names, so "Pettorali" and "Pettorali
    	// Bassi" feed different groups. A target matching none of them is skipped.
    	while (c.isAfterLast() == false) {
    	    Exercise ex = tDbHandler.getRowById(Integer.parseInt(c.getString(0)));
    	    // The four per-exercise figures come from Exercise's own methods. Here totW and
    	    // liftedW are summed per group, totR is summed too, and maxW keeps the largest value
    	    // seen.
    	    int maxW = ex.maxW(); int totR = ex.totR(); int totW = ex.totW(); int lifW = ex.liftedW();
    	    // For example, two biceps exercises with maxW 40 and 50 leave biceps_maxW at 50, while
    	    // their totR and liftedW add up.
    	    if(ex.getTarget().equals("Pettorali Bassi")){ lower_chest_totW = lower_chest_totW + totW; lower_chest_totR = lower_chest_totR + totR;
    	    	if(lower_chest_maxW < maxW) { lower_chest_maxW = maxW; } lower_chest_liftedW = lower_chest_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Pettorali Alti")){ upper_chest_totW = upper_chest_totW + totW; upper_chest_totR = upper_chest_totR + totR;
    	    	if(upper_chest_maxW < maxW) { upper_chest_maxW = maxW; } upper_chest_liftedW = upper_chest_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Lombari")){ lower_back_totW = lower_back_totW + totW; lower_back_totR = lower_back_totR + totR;
    	    	if(lower_back_maxW < maxW) { lower_back_maxW = maxW; } lower_back_liftedW = lower_back_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Centro Schiena")){ middle_back_totW = middle_back_totW + totW; middle_back_totR = middle_back_totR + totR;
    	    	if(middle_back_maxW < maxW) { middle_back_maxW = maxW; } middle_back_liftedW = middle_back_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Dorsali Alti")){ upper_back_totW = upper_back_totW + totW; upper_back_totR = upper_back_totR + totR;
    	    	if(upper_back_maxW < maxW) { upper_back_maxW = maxW; } upper_back_liftedW = upper_back_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Dorsali Esterni")){ lats_totW = lats_totW + totW; lats_totR = lats_totR + totR;
    	    	if(lats_maxW < maxW) { lats_maxW = maxW; } lats_liftedW = lats_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Bicipiti")){ biceps_totW = biceps_totW + totW; biceps_totR = biceps_totR + totR;
    	    	if(biceps_maxW < maxW) { biceps_maxW = maxW; } biceps_liftedW = biceps_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Tricipiti")){ triceps_totW = triceps_totW + totW; triceps_totR = triceps_totR + totR;
    	    	if(triceps_maxW < maxW) { triceps_maxW = maxW; } triceps_liftedW = triceps_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Avambracci")){ forearms_totW = forearms_totW + totW; forearms_totR = forearms_totR + totR;
    	    	if(forearms_maxW < maxW) { forearms_maxW = maxW; } forearms_liftedW = forearms_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Quadricipiti")){ quadriceps_totW = quadriceps_totW + totW; quadriceps_totR = quadriceps_totR + totR;
    	    	if(quadriceps_maxW < maxW) { quadriceps_maxW = maxW; } quadriceps_liftedW = quadriceps_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Femorali")){ hamstrings_totW = hamstrings_totW + totW; hamstrings_totR = hamstrings_totR + totR;
    	    	if(hamstrings_maxW < maxW) { hamstrings_maxW = maxW; } hamstrings_liftedW = hamstrings_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Glutei")){ glutes_totW = glutes_totW + totW; glutes_totR = glutes_totR + totR;
    	    	if(glutes_maxW < maxW) { glutes_maxW = maxW; } glutes_liftedW = glutes_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Polpacci")){ calves_totW = calves_totW + totW; calves_totR = calves_totR + totR;
    	    	if(calves_maxW < maxW) { calves_maxW = maxW; } calves_liftedW = calves_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Spalle")){ shoulders_totW = shoulders_totW + totW; shoulders_totR = shoulders_totR + totR;
    	    	if(shoulders_maxW < maxW) { shoulders_maxW = maxW; } shoulders_liftedW = shoulders_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Pettorali")){ chest_totW = chest_totW + totW; chest_totR = chest_totR + totR;
    	    	if(chest_maxW < maxW) { chest_maxW = maxW; } chest_liftedW = chest_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Dorsali")){ back_totW = back_totW + totW; back_totR = back_totR + totR;
    	    	if(back_maxW < maxW) { back_maxW = maxW; } back_liftedW = back_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Gambe")){ legs_totW = legs_totW + totW; legs_totR = legs_totR + totR;
    	    	if(legs_maxW < maxW) { legs_maxW = maxW; } legs_liftedW = legs_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Braccia")){ arms_totW = arms_totW + totW; arms_totR = arms_totR + totR;
    	    	if(arms_maxW < maxW) { arms_maxW = maxW; } arms_liftedW = arms_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Addominali")){ abdominals_totW = abdominals_totW + totW; abdominals_totR = abdominals_totR + totR;
    	    	if(abdominals_maxW < maxW) { abdominals_maxW = maxW; } abdominals_liftedW = abdominals_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Collo")){ neck_totW = neck_totW + totW; neck_totR = neck_totR + totR;
    	    	if(neck_maxW < maxW) { neck_maxW = maxW; } neck_liftedW = neck_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Adduttori")){ adductors_totW = adductors_totW + totW; adductors_totR = adductors_totR + totR;
    	    	if(adductors_maxW < maxW) { adductors_maxW = maxW; } adductors_liftedW = adductors_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Abduttori")){ abductors_totW = abductors_totW + totW; abductors_totR = abductors_totR + totR;
    	    	if(abductors_maxW < maxW) { abductors_maxW = maxW; } abductors_liftedW = abductors_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Deltoidi")){ deltoids_totW = deltoids_totW + totW; deltoids_totR = deltoids_totR + totR;
    	    	if(deltoids_maxW < maxW) { deltoids_maxW = maxW; } deltoids_liftedW = deltoids_liftedW + lifW; }
    	    else if(ex.getTarget().equals("Trapezi")){ traps_totW = traps_totW + totW; traps_totR = traps_totR + totR;
    	    	if(traps_maxW < maxW) { traps_maxW = maxW; } traps_liftedW = traps_liftedW + lifW; }
    	    c.moveToNext();
		}
    	
		// The group average is total lifted divided by total reps, using integer division, and 0
		// when the group had no reps. Two exercises lifting 800 and 400 over 20 and 10 reps give
		// 1200/30 = 40.
		if(lower_chest_totR > 0){ lower_chest_avgW = lower_chest_liftedW/lower_chest_totR; }else{ lower_chest_avgW = 0; }
		if(upper_chest_totR > 0){ upper_chest_avgW = upper_chest_liftedW/upper_chest_totR; }else{ upper_chest_avgW = 0; }
		if(lower_back_totR > 0){ lower_back_avgW = lower_back_liftedW/lower_back_totR; }else{ lower_back_avgW = 0; }
		if(middle_back_totR > 0){ middle_back_avgW = middle_back_liftedW/middle_back_totR; }else{ middle_back_avgW = 0; }
		if(upper_back_totR > 0){ upper_back_avgW = upper_back_liftedW/upper_back_totR; }else{ upper_back_avgW = 0; }
		if(lats_totR > 0){ lats_avgW = lats_liftedW/lats_totR; }else{ lats_avgW = 0; }
		if(biceps_totR > 0){ biceps_avgW = biceps_liftedW/biceps_totR; }else{ biceps_avgW = 0; }
		if(triceps_totR > 0){ triceps_avgW = triceps_liftedW/triceps_totR; }else{ triceps_avgW = 0; }
		if(forearms_totR > 0){ forearms_avgW = forearms_liftedW/forearms_totR; }else{ forearms_avgW = 0; }
		if(quadriceps_totR > 0){ quadriceps_avgW = quadriceps_liftedW/quadriceps_totR; }else{ quadriceps_avgW = 0; }
		if(hamstrings_totR > 0){ hamstrings_avgW = hamstrings_liftedW/hamstrings_totR; }else{ hamstrings_avgW = 0; }
		if(glutes_totR > 0){ glutes_avgW = glutes_liftedW/glutes_totR; }else{ glutes_avgW = 0; }
		if(calves_totR > 0){ calves_avgW = calves_liftedW/calves_totR; }else{ calves_avgW = 0; }
		if(shoulders_totR > 0){ shoulders_avgW = shoulders_liftedW/shoulders_totR; }else{ shoulders_avgW = 0; }
		if(chest_totR > 0){ chest_avgW = chest_liftedW/chest_totR; }else{ chest_avgW = 0; }
		if(back_totR > 0){ back_avgW = back_liftedW/back_totR; }else{ back_avgW = 0; }
		if(legs_totR > 0){ legs_avgW = legs_liftedW/legs_totR; }else{ legs_avgW = 0; }
		if(arms_totR > 0){ arms_avgW = arms_liftedW/arms_totR; }else{ arms_avgW = 0; }
		if(abdominals_totR > 0){ abdominals_avgW = abdominals_liftedW/abdominals_totR; }else{ abdominals_avgW = 0; }
		if(neck_totR > 0){ neck_avgW = neck_liftedW/neck_totR; }else{ neck_avgW = 0; }
		if(adductors_totR > 0){ adductors_avgW = adductors_liftedW/adductors_totR; }else{ adductors_avgW = 0; }
		if(abductors_totR > 0){ abductors_avgW = abductors_liftedW/abductors_totR; }else{ abductors_avgW = 0; }
		if(deltoids_totR > 0){ deltoids_avgW = deltoids_liftedW/deltoids_totR; }else{ deltoids_avgW = 0; }
		if(traps_totR > 0){ traps_avgW = traps_liftedW/traps_totR; }else{ traps_avgW = 0; }
		
		// Each group's Controller array gets slot 0 max weight, slot 1 average, slot 2 total
		// lifted and slot 3 total reps. StatData reads them in that order.
		Controller.stat_lower_chest[0] = lower_chest_maxW; Controller.stat_lower_chest[1] = lower_chest_avgW;
		Controller.stat_lower_chest[2] = lower_chest_liftedW; Controller.stat_lower_chest[3] = lower_chest_totR;
		Controller.stat_upper_chest[0] = upper_chest_maxW; Controller.stat_upper_chest[1] = upper_chest_avgW;
		Controller.stat_upper_chest[2] = upper_chest_liftedW; Controller.stat_upper_chest[3] = upper_chest_totR;
		Controller.stat_lower_back[0] = lower_back_maxW; Controller.stat_lower_back[1] = lower_back_avgW;
		Controller.stat_lower_back[2] = lower_back_liftedW; Controller.stat_lower_back[3] = lower_back_totR;
		Controller.stat_upper_back[0] = upper_back_maxW; Controller.stat_upper_back[1] = upper_back_avgW;
		Controller.stat_upper_back[2] = upper_back_liftedW; Controller.stat_upper_back[3] = upper_back_totR;
		Controller.stat_middle_back[0] = middle_back_maxW; Controller.stat_middle_back[1] = middle_back_avgW;
		Controller.stat_middle_back[2] = middle_back_liftedW; Controller.stat_middle_back[3] = middle_back_totR;
		Controller.stat_lats[0] = lats_maxW; Controller.stat_lats[1] = lats_avgW;
		Controller.stat_lats[2] = lats_liftedW; Controller.stat_lats[3] = lats_totR;
		Controller.stat_biceps[0] = biceps_maxW; Controller.stat_biceps[1] = biceps_avgW;
		Controller.stat_biceps[2] = biceps_liftedW; Controller.stat_biceps[3] = biceps_totR;
		Controller.stat_triceps[0] = triceps_maxW; Controller.stat_triceps[1] = triceps_avgW;
		Controller.stat_triceps[2] = triceps_liftedW; Controller.stat_triceps[3] = triceps_totR;
		Controller.stat_forearms[0] = forearms_maxW; Controller.stat_forearms[1] = forearms_avgW;
		Controller.stat_forearms[2] = forearms_liftedW; Controller.stat_forearms[3] = forearms_totR;
		Controller.stat_quadriceps[0] = quadriceps_maxW; Controller.stat_quadriceps[1] = quadriceps_avgW;
		Controller.stat_quadriceps[2] = quadriceps_liftedW; Controller.stat_quadriceps[3] = quadriceps_totR;
		Controller.stat_hamstrings[0] = hamstrings_maxW; Controller.stat_hamstrings[1] = hamstrings_avgW;
		Controller.stat_hamstrings[2] = hamstrings_liftedW; Controller.stat_hamstrings[3] = hamstrings_totR;
		Controller.stat_glutes[0] = glutes_maxW; Controller.stat_glutes[1] = glutes_avgW;
		Controller.stat_glutes[2] = glutes_liftedW; Controller.stat_glutes[3] = glutes_totR;
		Controller.stat_calves[0] = calves_maxW; Controller.stat_calves[1] = calves_avgW;
		Controller.stat_calves[2] = calves_liftedW; Controller.stat_calves[3] = calves_totR;
		Controller.stat_shoulders[0] = shoulders_maxW; Controller.stat_shoulders[1] = shoulders_avgW;
		Controller.stat_shoulders[2] = shoulders_liftedW; Controller.stat_shoulders[3] = shoulders_totR;
		Controller.stat_abdominals[0] = abdominals_maxW; Controller.stat_abdominals[1] = abdominals_avgW;
		Controller.stat_abdominals[2] = abdominals_liftedW; Controller.stat_abdominals[3] = abdominals_totR;
		Controller.stat_chest[0] = chest_maxW; Controller.stat_chest[1] = chest_avgW;
		Controller.stat_chest[2] = chest_liftedW; Controller.stat_chest[3] = chest_totR;
		Controller.stat_back[0] = back_maxW; Controller.stat_back[1] = back_avgW;
		Controller.stat_back[2] = back_liftedW; Controller.stat_back[3] = back_totR;
		Controller.stat_legs[0] = legs_maxW; Controller.stat_legs[1] = legs_avgW;
		Controller.stat_legs[2] = legs_liftedW; Controller.stat_legs[3] = legs_totR;
		Controller.stat_arms[0] = arms_maxW; Controller.stat_arms[1] = arms_avgW;
		Controller.stat_arms[2] = arms_liftedW; Controller.stat_arms[3] = arms_totR;
		Controller.stat_neck[0] = neck_maxW; Controller.stat_neck[1] = neck_avgW;
		Controller.stat_neck[2] = neck_liftedW; Controller.stat_neck[3] = neck_totR;
		Controller.stat_adductors[0] = adductors_maxW; Controller.stat_adductors[1] = adductors_avgW;
		Controller.stat_adductors[2] = adductors_liftedW; Controller.stat_adductors[3] = adductors_totR;
		Controller.stat_abductors[0] = abductors_maxW; Controller.stat_abductors[1] = abductors_avgW;
		Controller.stat_abductors[2] = abductors_liftedW; Controller.stat_abductors[3] = abductors_totR;
		Controller.stat_deltoids[0] = deltoids_maxW; Controller.stat_deltoids[1] = deltoids_avgW;
		Controller.stat_deltoids[2] = deltoids_liftedW; Controller.stat_deltoids[3] = deltoids_totR;
		Controller.stat_traps[0] = traps_maxW; Controller.stat_traps[1] = traps_avgW;
		Controller.stat_traps[2] = traps_liftedW; Controller.stat_traps[3] = traps_totR;
	}
	
	/**
	 * Zeroes the local accumulators so calculateStats starts each run from a clean total.
	 */
	private void resetStats(){
		
		//avgW
		lower_chest_avgW = 0; upper_chest_avgW = 0; lower_back_avgW = 0; upper_back_avgW = 0; lats_avgW = 0; biceps_avgW = 0;
		triceps_avgW = 0; forearms_avgW = 0; quadriceps_avgW = 0; hamstrings_avgW = 0; glutes_avgW = 0; calves_avgW = 0;
		shoulders_avgW = 0; chest_avgW = 0; back_avgW = 0; legs_avgW = 0; arms_avgW = 0; abdominals_avgW = 0; neck_avgW = 0;
		adductors_avgW = 0; abductors_avgW = 0;
		//maxW
		lower_chest_maxW = 0; upper_chest_maxW = 0; lower_back_maxW = 0; middle_back_maxW = 0; upper_back_maxW = 0; lats_maxW = 0;
		biceps_maxW = 0; triceps_maxW = 0; forearms_maxW = 0; quadriceps_maxW = 0; hamstrings_maxW = 0; glutes_maxW = 0; calves_maxW = 0;
		shoulders_maxW = 0; chest_maxW = 0; back_maxW = 0; legs_maxW = 0; arms_maxW = 0; abdominals_maxW = 0; neck_maxW = 0; adductors_maxW = 0;
		abductors_maxW = 0; deltoids_maxW = 0; traps_maxW = 0;
		//totR
		lower_chest_totR = 0; upper_chest_totR = 0; lower_back_totR = 0; middle_back_totR = 0; upper_back_totR = 0; lats_totR = 0; biceps_totR = 0;
		triceps_totR = 0; forearms_totR = 0; quadriceps_totR = 0; hamstrings_totR = 0; glutes_totR = 0; calves_totR = 0; shoulders_totR = 0;
		chest_totR = 0; back_totR = 0; legs_totR = 0; arms_totR = 0; abdominals_totR = 0; neck_totR = 0; adductors_totR = 0; abductors_totR = 0;
		deltoids_totR = 0; traps_totR = 0;
		//totW
		lower_chest_totW = 0; upper_chest_totW = 0; lower_back_totW = 0; middle_back_totW = 0; upper_back_totW = 0; lats_totW = 0; biceps_totW = 0;
		triceps_totW = 0; forearms_totW = 0; quadriceps_totW = 0; hamstrings_totW = 0; glutes_totW = 0; calves_totW = 0; shoulders_totW = 0;
		chest_totW = 0; back_totW = 0; legs_totW = 0; arms_totW = 0; abdominals_totW = 0; neck_totW = 0; adductors_totW = 0; abductors_totW = 0;
		deltoids_totW = 0; traps_totW = 0;
		//liftedW
		lower_chest_liftedW = 0; upper_chest_liftedW = 0; lower_back_liftedW = 0; middle_back_liftedW = 0; upper_back_liftedW = 0;
		lats_liftedW = 0; biceps_liftedW = 0; forearms_liftedW = 0; triceps_liftedW = 0; quadriceps_liftedW = 0; hamstrings_liftedW = 0; glutes_liftedW = 0;calves_liftedW = 0;
		shoulders_liftedW = 0; chest_liftedW = 0; back_liftedW = 0; legs_liftedW = 0; arms_liftedW = 0; abdominals_liftedW = 0;
		neck_liftedW = 0; adductors_liftedW = 0; abductors_liftedW = 0; deltoids_liftedW = 0; traps_liftedW = 0;
	}
	
	/**
	 * Works out the bar values and text colour for the exec/rest cycle from totSeconds. It leaves
	 * them unchanged when either execTime or restTime is 0.
	 */
	private void count(){
		
		// The first 10 seconds are a lead-in that belongs to no cycle. While totSeconds is 10 or
		// less, both bars stay at 1 and the text is yellow.
		int timeOffset = 10;
		// Cycle position is measured from the end of the lead-in. With exec 30 s and rest 15 s
		// (period 45), totSeconds 25 gives effSeconds 15, which is position 15 in the cycle.
		int effSeconds = totSeconds - timeOffset;
		
		if(execTime != 0 && restTime != 0 && totSeconds <= timeOffset){
			progressRest = 1; progressExec = 1;
			textTimer0.setTextColor(Color.parseColor("#FFFF00"));
		}
		// Inside the exec part the exec bar shows the percentage of execTime used so far. Position
		// 15 of 30 gives 50, and the text turns green.
		if(execTime != 0 && restTime != 0 && totSeconds > timeOffset && effSeconds%period < execTime){
			progressExec = (effSeconds%period)*100/execTime%100; progressRest = 1;
			textTimer0.setTextColor(Color.parseColor("#66CC00"));
		}
		// Inside the rest part the rest bar shows the percentage of restTime used. totSeconds 50
		// gives effSeconds 40, position 40, so (40-30)*100/15 = 66, and the text turns red.
		if(execTime != 0 && restTime != 0 && totSeconds > timeOffset && effSeconds%period > execTime && effSeconds%period > 0){
			progressRest = (effSeconds%period - execTime)*100/restTime%100; progressExec = 1; 
			textTimer0.setTextColor(Color.parseColor("#B70000"));
		}
		// Exactly at the end of the exec part, the exec bar is shown full. The modulo formula
		// above would give 0 for that position instead.
		if(execTime != 0 && restTime != 0 && totSeconds > timeOffset && effSeconds%period == execTime){
			progressExec = 100; progressRest = 1;
			textTimer0.setTextColor(Color.parseColor("#66CC00"));
		}
		// At the start of each new cycle (position 0) the rest bar is shown full and the text red.
		// This runs after the exec branch, whose condition also holds at position 0, so it decides
		// the final look for that second.
		if(execTime != 0 && restTime != 0 && totSeconds > timeOffset && effSeconds%period == 0 && totSeconds > 0){
			progressExec = 1; progressRest = 100;
			textTimer0.setTextColor(Color.parseColor("#B70000"));
		}	
	}
}
