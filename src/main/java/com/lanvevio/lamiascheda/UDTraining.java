/*
 * Runs a workout session for the training named in Controller.selectedTraining. onResume lists the
 * training's rows from the temporary table, and a long press on a row toggles that row's temp1
 * check mark. The Save button asks whether to store today's statistics. On confirmation,
 * populateStatDb sums the checked exercises per muscle-group label into 24 stat rows and
 * saveExStats writes per-exercise progress rows. The chart buttons instead run calculateStats over
 * every exercise and pass the per-group figures to other screens through static Controller arrays,
 * while Controller.fvp1 and top1 carry the list scroll position across the restarts this screen
 * performs.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;

//User Defined Training is the class in which you train
public class UDTraining extends Activity {
	
	// Object Classes
	private StatDbHandler statDbHandler;
	/**
	 * Exercise table for the training. fetchRowsByB1 yields its rows, and getRowById returns the
	 * full Exercise whose set1..set16 values feed the statistics. It also supplies the exercise,
	 * set and target-group counts shown in the header.
	 */
	private TrainingDbHandler tDbHandler;
	/**
	 * Temporary copy of the exercises, looked up by tag, target and training name. Its temp1 value
	 * holds, as a string, the resource id of the check drawable for that exercise. Only rows
	 * holding z4_check_pressed are counted when saving.
	 */
	private TempTrainingDbHandler ttDbHandler;
	/**
	 * Per-day progress table. saveExStats keeps one row per target, tag and date string, and
	 * updates that row when the same exercise is saved again on the same day.
	 */
	private ProgrExDbHandler pDBHandler;
	/**
	 * Latest-progress table with one row per target and tag. saveExStats overwrites it on every
	 * save and takes from it the id given to each new progress row.
	 */
	private ProgrExNameDbHandler nDBHandler;
	/**
	 * Queried by training name in populateStatDb; column 3 of the returned cursor is copied into
	 * the last field of every stat row.
	 */
	private UDTrainNameHandler uDbHandler;
	
	// Listview Objects
	private SimpleCursorAdapter dataAdapter;
	/**
	 * Shows tempCursor rows through dataAdapter. Its scroll position is saved into Controller.fvp1
	 * and top1 before every action that leaves or restarts the screen.
	 */
	private ListView listView; 
	
	
	
	// Cursors
	private Cursor cursor;
	private Cursor cStat;
	/**
	 * Rows of the temporary table for this training. The adapter binds this cursor rather than
	 * cursor, so the list shows the check marks stored in temp1.
	 */
	private Cursor tempCursor;
	
	// TextViews
	private TextView tvTrainNum;
	/**
	 * Header line with the counts of exercises, sets and target groups for the training.
	 */
	private TextView tvExNum;
	
	// SimpleCursorAdapter Arrays
	private String[] columns;
	/**
	 * View ids matched by position to columns: column i is written into view to[i]. Both arrays
	 * must keep the same length (20) and the same order.
	 */
	private int[] to;
	
	// Buttons
	Button stat;
	/**
	 * Each button is looked up again on every resume and gets a click action plus a long-press
	 * help popup. The remove button's click action depends on whether the training has any
	 * exercises.
	 */
	Button add;
	Button timer;
	Button save;
	Button remove;
	Button small_train;
	Button info;
	
	// Aux variables
	Boolean statExists = false;
	
	// Variabili Stat Weight media serie
	int lower_chest_avgW=0;
	/**
	 * Average weight per repetition for each group, set after each aggregation as lifted load
	 * divided by total repetitions in integer division. It is 0 when the group has no repetitions.
	 */
	int upper_chest_avgW=0;
	int lower_back_avgW=0;
	int middle_back_avgW=0;
	int upper_back_avgW=0;
	int lats_avgW=0;
	int biceps_avgW=0;
	int triceps_avgW=0;
	int forearms_avgW=0;
	int quadriceps_avgW=0;
	int hamstrings_avgW=0;
	int glutes_avgW=0;
	int calves_avgW=0;
	int shoulders_avgW=0;
	int chest_avgW=0;
	int back_avgW=0;
	int legs_avgW=0;
	int arms_avgW=0;
	int abdominals_avgW=0;
	int neck_avgW=0;
	int adductors_avgW=0;
	int abductors_avgW=0;
	int deltoids_avgW=0;
	int traps_avgW=0;
	
	// Variabili Stat Weight massima
		int lower_chest_maxW=0;
		/**
		 * Largest Exercise.maxW() among the group's exercises. The loops only ever raise it from
		 * 0, so a group with no matching exercise keeps 0.
		 */
		int upper_chest_maxW=0;
		int lower_back_maxW=0;
		int middle_back_maxW=0;
		int upper_back_maxW=0;
		int lats_maxW=0;
		int biceps_maxW=0;
		int triceps_maxW=0;
		int forearms_maxW=0;
		int quadriceps_maxW=0;
		int hamstrings_maxW=0;
		int glutes_maxW=0;
		int calves_maxW=0;
		int shoulders_maxW=0;
		int chest_maxW=0;
		int back_maxW=0;
		int legs_maxW=0;
		int arms_maxW=0;
		int abdominals_maxW=0;
		int neck_maxW=0;
		int adductors_maxW=0;
		int abductors_maxW=0;
		int deltoids_maxW=0;
		int traps_maxW=0;
		
	// Variabili Stat Ripetizioni totali
		int lower_chest_totR=0;
		/**
		 * Sum of Exercise.totR() over the group's exercises. It is the divisor for the group
		 * average and goes to index 3 of the Controller arrays and into each stat row.
		 */
		int upper_chest_totR=0;
		int lower_back_totR=0;
		int middle_back_totR=0;
		int upper_back_totR=0;
		int lats_totR=0;
		int biceps_totR=0;
		int triceps_totR=0;
		int forearms_totR=0;
		int quadriceps_totR=0;
		int hamstrings_totR=0;
		int glutes_totR=0;
		int calves_totR=0;
		int shoulders_totR=0;
		int chest_totR=0;
		int back_totR=0;
		int legs_totR=0;
		int arms_totR=0;
		int abdominals_totR=0;
		int neck_totR=0;
		int adductors_totR=0;
		int abductors_totR=0;
		int deltoids_totR=0;
		int traps_totR=0;
		
	// Variabili Stat Carico Totale
		int lower_chest_totW=0;
		int upper_chest_totW=0;
		int lower_back_totW=0;
		int middle_back_totW=0;
		int upper_back_totW=0;
		int lats_totW=0;
		int biceps_totW=0;
		int triceps_totW=0;
		int forearms_totW=0;
		int quadriceps_totW=0;
		int hamstrings_totW=0;
		int glutes_totW=0;
		int calves_totW=0;
		int shoulders_totW=0;
		int chest_totW=0;
		int back_totW=0;
		int legs_totW=0;
		int arms_totW=0;
		int abdominals_totW=0;
		int neck_totW=0;
		int adductors_totW=0;
		int abductors_totW=0;
		int deltoids_totW=0;
		int traps_totW=0;
		
	// Variabili Stat Carico Sollevato per PieChart
		int lower_chest_liftedW=0;
		/**
		 * Sum of Exercise.liftedW() per group. It is the numerator of the group average and goes
		 * to index 2 of the Controller arrays.
		 */
		int upper_chest_liftedW=0;
		int lower_back_liftedW=0;
		int middle_back_liftedW=0;
		int upper_back_liftedW=0;
		int lats_liftedW=0;
		int biceps_liftedW=0;
		int forearms_liftedW=0;
		int triceps_liftedW=0;
		int quadriceps_liftedW=0;
		int hamstrings_liftedW=0;
		int glutes_liftedW=0;
		int calves_liftedW=0;
		int shoulders_liftedW=0;
		int chest_liftedW=0;
		int back_liftedW=0;
		int legs_liftedW=0;
		int arms_liftedW=0;
		int abdominals_liftedW=0;
		int neck_liftedW=0;
		int adductors_liftedW=0;
		int abductors_liftedW=0;
		int deltoids_liftedW=0;
		int traps_liftedW=0;

	
	/**
	 * The whole screen (layout, handlers, cursors, adapter and listeners) is rebuilt on every
	 * resume. That is how returning from AddExercise, RemoveExercise or SetNumbers, or a
	 * self-restart, shows the current table contents.
	 */
	@Override
	protected void onResume() {
		 
		super.onResume();
		// Setting the layout here replaces the previous view hierarchy, so every findViewById
		// below returns fresh views and the listeners from an earlier resume go with the old
		// views.
		setContentView(R.layout.activity_user_defined_training);
		
		
		// Inizilizzazione database
		tDbHandler = new TrainingDbHandler(this);
		ttDbHandler = new TempTrainingDbHandler (this);
		uDbHandler = new UDTrainNameHandler (this);
		statDbHandler = new StatDbHandler(this);
		pDBHandler = new ProgrExDbHandler(this);
		nDBHandler = new ProgrExNameDbHandler(this);
		
		
		// Numero di sessioni salvate per l'allenamento selezionato
		int num_of_train = statDbHandler.getData4ByTrain(Controller.selectedTraining).size();

		// Setta il numero di sessioni di allenamento 		
		tvTrainNum = (TextView) findViewById(R.id.TV1);
		tvTrainNum.setText("Esecuzioni scheda: "+num_of_train);	

		// Elenca numero di esercizi, numero totale di serie e gruppi target per l'allenamento selezionato
		int num_of_ex = tDbHandler.getNumOfEx(Controller.selectedTraining);
		// All three header counts come from the exercise table, not the temporary one, so they do
		// not change when exercises are checked.
		int num_of_targ = tDbHandler.getNumOfTarg(Controller.selectedTraining);
		int num_of_set=tDbHandler.getNumOfSet(Controller.selectedTraining);
		tvExNum = (TextView) findViewById(R.id.TV2);
		tvExNum.setText("Esercizi: "+num_of_ex+"  -  Serie: "+num_of_set+
						"  -  Gruppi: "+num_of_targ);	

		
		
		
		//Recupera l'oggetto cursore selezionando le righe dal database degli esercizi
		//dell'allenamento selezionato
		cursor = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
		// Positions the cursor on its first row. The remove-button branch below relies only on its
		// row count.
		if (cursor != null) {
			cursor.moveToFirst();
		} 
		
		//Recupera l'oggetto cursore selezionando le righe dal database temporaneo
		//degli esercizi dell'allenamento selezionato
		tempCursor = ttDbHandler.fetchRowsByB1(Controller.selectedTraining);
		// Positioning is harmless for the adapter, which moves the cursor to each row's position
		// itself when drawing.
		if (tempCursor != null) {
			tempCursor.moveToFirst();
		}
		
		
		
		//Array colonna database da cui peschiamo le informazioni per SimpleCursorAdapter
        columns = new String[] {
        		"target","tag","set1","set2","set3","set4","set5","set6","set7",
        		"set8","set9","set10","set11","set12","set13","set14","set15",
        		"set16","temp1","data1"
        };

        //Array di oggetti all'interno del layout XML della ListView in cui riportare la colonna database
        to = new int[] {
                R.id.TV00,R.id.TV01,R.id.TV21,R.id.TV22,R.id.TV23,
                R.id.TV24,R.id.TV25,R.id.TV26,R.id.TV27,R.id.TV28,
                R.id.TV31,R.id.TV32,R.id.TV33,R.id.TV34,R.id.TV35,
                R.id.TV36,R.id.TV37,R.id.TV38,R.id.IV0,R.id.IVrateBar
        };
        
        // Simple cursor adapter definito dall'array di colonne from, dall'array di label
        dataAdapter = new SimpleCursorAdapter(this, R.layout.udex_list_view, tempCursor, columns,to,0);      
        listView = (ListView) findViewById(R.id.LV1);

        // Each tempCursor row is drawn with layout udex_list_view. The last two columns, temp1 and
        // data1, hold drawable resource ids stored as strings, which SimpleCursorAdapter can set
        // on image views as resources.
        listView.setAdapter(dataAdapter);
        
		// Restores the offset saved before the screen last left or restarted. It is skipped when
		// the temporary table has no rows for this training.
		if (tempCursor.getCount()>0) {
		listView.setSelectionFromTop(Controller.fvp1, Controller.top1);
		}
		
		// The info button has only a long-press action, which opens a scrollable popup with
		// Documentation.train_info.
		info = (Button) findViewById (R.id.B6);
		info.setBackgroundResource(R.drawable.z6_info_selector);
		
		info.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				// The popup sizes itself to its content. The same construction is repeated for
				// every help popup below, each with a different Documentation text in TV1 and B1
				// wired to dismiss it.
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT,  
						LayoutParams.WRAP_CONTENT);  
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.train_info);
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){  
			            @Override
			            public void onClick(View v) {
			            popupWindow.dismiss();
			             }}); 
			    	View backView = getWindow().getDecorView().findViewById(R.id.LL1);
					// Height is the space available below LL1 minus 50 pixels, so the popup fits
					// under the anchor with a margin.
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
					popupWindow.showAsDropDown(backView);  
				   
				// Returning true consumes the long press, so the button's normal click action does
				// not also run.
				return true;
			}
		});
		
		// Small chart button management
		small_train = (Button) findViewById (R.id.B7);
		small_train.setBackgroundResource(R.drawable.z7_small_train_selector);
		small_train.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Controller.resetStats() runs before calculateStats, which fills the
				// Controller.stat_ arrays from every exercise of the training, checked or not.
				// SmallTrain is started only after that.
				Controller.resetStats();
				calculateStats();
				Intent openSmallTrain = new Intent(UDTraining.this, SmallTrain.class);
				startActivity(openSmallTrain);
			
				
			}
		});

		// Diagrams button management
		stat = (Button) findViewById(R.id.B1);
		stat.setBackgroundResource(R.drawable.pie_chart_selector);
		stat.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Same sequence as the small chart button, but it opens StatData instead.
				Controller.resetStats();
				calculateStats();
				Intent openStatData = new Intent(UDTraining.this, StatData.class);
				startActivity(openStatData);
			}
		});
		
		// Add button management
		add = (Button) findViewById(R.id.B2);
		add.setBackgroundResource(R.drawable.add_selector);
		add.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The target training is handed to AddExercise through a static Controller field;
				// the Intent carries no extras.
				Controller.newTrainingName = Controller.selectedTraining;
				Intent openAddEx = new Intent(UDTraining.this, AddExercise.class);
				startActivity(openAddEx);
				
				
			}
		});
		
		// Smart Timer button management
		timer = (Button) findViewById (R.id.B4);
		timer.setBackgroundResource(R.drawable.timer_selector);
		timer.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent openRunningSmartTimer = new Intent(UDTraining.this, RunningSmartTimer.class);
				startActivity(openRunningSmartTimer);
				
				
			}
		});
		
		// Save button management
		save = (Button) findViewById (R.id.B3);
		save.setBackgroundResource(R.drawable.print_selector);
		
		
		save.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Reset on every click so that a match found on an earlier click cannot carry
				// over.
				statExists = false;
				Controller.resetStats();
				// Asks the stat table for this training's entries under today's getIntDate value.
				// For training T and date number N, only an entry equal to "T N" counts as an
				// existing save.
				ArrayList<String> allTrainDate = statDbHandler.getAllTrainDate(Controller.selectedTraining, Integer.toString(getIntDate()));
				for (int i=0; i<allTrainDate.size();i++) {
					if (allTrainDate.get(i).equals(Controller.selectedTraining+" "+getIntDate())) {
						statExists = true;
					}
				}
				// With no match the plain save dialog opens. Otherwise the overwrite dialog opens,
				// which deletes today's rows first so populateStatDb does not add a second set of
				// 24 rows.
				if (statExists==false) {
					saveStatMsg();
				}
				
				else {
					updateStatMsg();
				}
				
			}
		});
		
		
		// Remove button management
		remove = (Button) findViewById (R.id.B5);
		remove.setBackgroundResource(R.drawable.remove_ex_selector);
		
		// The remove action is chosen once per resume from the exercise row count. With no
		// exercises a click only shows a toast; otherwise it saves the scroll position and opens
		// RemoveExercise.
		if (cursor.getCount()>0) {
			remove.setOnClickListener(new View.OnClickListener() {
	
				public void onClick(View v) {
					Controller.fvp1 = listView.getFirstVisiblePosition();
					// getChildAt(0) is the topmost visible row. Its top minus 1 becomes the offset
					// later passed to setSelectionFromTop.
					Controller.top1 = listView.getChildAt(0).getTop()-1;
					// The pressed drawable stays until the next resume, when onResume sets
					// remove_ex_selector on the button again.
					v.setBackgroundResource(R.drawable.remove_ex_pressed);
					Intent openRemoveExercise = new Intent(UDTraining.this, RemoveExercise.class);
					// FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when
					// RemoveExercise starts.
					openRemoveExercise.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openRemoveExercise);
					
				}
			});
		}
		
		else {
			remove.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Toast.makeText(getApplicationContext(), "Dati assenti!!!", Toast.LENGTH_LONG).show();
					
				}
			});
		}
		
		
		// The long presses on small_train, stat, add, timer, save and remove each open the same
		// help popup as the info button, differing only in the Documentation string placed in TV1.
		small_train.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT,  
						LayoutParams.WRAP_CONTENT);  
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.temp);
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){  
			            @Override
			            public void onClick(View v) {
			            popupWindow.dismiss();
			             }}); 
			    	View backView = getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
					popupWindow.showAsDropDown(backView);  
				   
				return true;
			}
		});
		
		stat.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT,  
						LayoutParams.WRAP_CONTENT);  
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.diagram);
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){  
			            @Override
			            public void onClick(View v) {
			            popupWindow.dismiss();
			             }}); 
			    	View backView = getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
					popupWindow.showAsDropDown(backView);  
				   
				return true;
			}
		});
		
		add.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT,  
						LayoutParams.WRAP_CONTENT);  
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.add);
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){  
			            @Override
			            public void onClick(View v) {
			            popupWindow.dismiss();
			             }}); 
			    	View backView = getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
					popupWindow.showAsDropDown(backView);  
				   
				return true;
			}
		});
		
		timer.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT,  
						LayoutParams.WRAP_CONTENT);  
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.timer);
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){  
			            @Override
			            public void onClick(View v) {
			            popupWindow.dismiss();
			             }}); 
			    	View backView = getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
					popupWindow.showAsDropDown(backView);  
				   
				return true;
			}
		});
		
		save.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT,  
						LayoutParams.WRAP_CONTENT);  
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.book);
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){  
			            @Override
			            public void onClick(View v) {
			            popupWindow.dismiss();
			             }}); 
			    	View backView = getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
					popupWindow.showAsDropDown(backView);  
				   
				return true;
			}
		});
		
		remove.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater layoutInflater 
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
				final PopupWindow popupWindow = new PopupWindow(
						popupView, 
						LayoutParams.WRAP_CONTENT,  
						LayoutParams.WRAP_CONTENT);  
				TextView doc = (TextView) popupView.findViewById(R.id.TV1);
				doc.setText(Documentation.remove_ex);
				Button dismiss = (Button) popupView.findViewById(R.id.B1);
				dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
				dismiss.setOnClickListener(new Button.OnClickListener(){  
			            @Override
			            public void onClick(View v) {
			            popupWindow.dismiss();
			             }}); 
			    	View backView = getWindow().getDecorView().findViewById(R.id.LL1);
					popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
					popupWindow.showAsDropDown(backView);  
				   
				return true;
			}
		});
		
		// A long press on a row toggles that exercise's check mark in the temporary table. It then
		// restarts the activity so the list redraws from a freshly queried cursor.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Saved first so the restarted instance reopens at the same scroll offset.
				Controller.fvp1 = listView.getFirstVisiblePosition();
				Controller.top1 = listView.getChildAt(0).getTop()-1;
				
				// Recupera l'oggetto TextView del tag corrispondente all'esercizio
				String s1 = ((TextView) view.findViewById(R.id.TV01)).getText().toString();
				
				// Nome dell'allenamento selezionato
				String s2 = Controller.selectedTraining;
				
				// Recupera l'oggetto TextView del target del muscolo corrispondente
				String s3 = ((TextView) view.findViewById(R.id.TV00)).getText().toString();
				
				// Inverte lo stato di spunta dell'esercizio selezionato
				TempExercise tempEx = ttDbHandler.getRowByTagAndTargetAndB1(s1,s3,s2);
				
				// The row is found by the tag and target texts it displays. A value of z4_check
				// becomes z4_check_pressed, the mark the save path counts as done; any other
				// value, pressed or unknown, becomes z4_check.
				if (tempEx.getTemp1().equals(Integer.toString(R.drawable.z4_check))) {
					tempEx.setTemp1(Integer.toString(R.drawable.z4_check_pressed));						
				}
				else {
					tempEx.setTemp1(Integer.toString(R.drawable.z4_check));						
				}
				
				// Written back before finishing, because the new instance reads the row again from
				// the table.
				ttDbHandler.updateRow(tempEx);
				
				// finish, overridePendingTransition(0, 0) and the NO_ANIMATION restart together
				// replace the screen with a fresh instance without a visible transition.
				finish();
				overridePendingTransition(0, 0);
				Intent refresh = new Intent(UDTraining.this, UDTraining.class);
				refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(refresh);
				
				
				// True consumes the long press, so onItemClick does not also fire for the same
				// touch.
				return true;
			}
		});

        // Click su un esercizio: apre SetNumbers per l'esercizio selezionato
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Saved so the list reopens at the same place when this activity resumes after
				// SetNumbers.
				Controller.fvp1 = listView.getFirstVisiblePosition();
				Controller.top1 = listView.getChildAt(0).getTop()-1;
				
				// Recupera l'oggetto TextView del tag corrispondente all'esercizio
				String s1 = ((TextView) view.findViewById(R.id.TV01)).getText().toString();
				
				// Nome dell'allenamento selezionato
				String s2 = Controller.selectedTraining;
				
				// Recupera l'oggetto TextView del target del muscolo corrispondente
				String s3 = ((TextView) view.findViewById(R.id.TV00)).getText().toString();
				
				// Settaggio controller con esercizio selezionato
				Controller.selectedEx = tDbHandler.getRowByTagAndTargetAndB1(s1,s3,s2);
				// The permanent and temporary rows are both looked up by the displayed tag and
				// target plus the training name. They are passed to SetNumbers through static
				// Controller fields, not Intent extras.
				Controller.selectedTempEx = ttDbHandler.getRowByTagAndTargetAndB1(s1,s3,s2);
				
				Intent openSetNumbers = new Intent(UDTraining.this, SetNumbers.class);
				startActivity(openSetNumbers);
				
				
			}
		});
       
       
    }
	
	// Nel caso di backpressed durante allenamento
		@Override
	    public void onBackPressed() {
				
				// Back does not leave directly. It opens a confirmation dialog, and only its
				// positive button finishes the activity.
				exitTrainMsg();
	
				
		}
		
		// Training Ending popup alert dialog
		private void exitTrainMsg() {
			// The dialog is not cancelable, so only Termina or Annulla can close it. Termina
			// finishes the activity and shows a toast; Annulla only dismisses the dialog.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
	 
				// set title
				alertDialogBuilder.setTitle("Fine allenamento");
	 
				// set dialog message
				alertDialogBuilder
					.setMessage("Vuoi terminare l'allenamento?")
					.setCancelable(false)
					.setPositiveButton("Termina",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// if this button is clicked, close current activity
							
							finish();
							// The toast uses the application context, so it is still shown after
							// the activity finishes.
							Toast.makeText(getApplicationContext(), "Allenamento terminato!", Toast.LENGTH_LONG).show();
							
						}
					  })		
					.setNegativeButton("Annulla",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});
	 
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
	 
					// show it
					alertDialog.show();
			}
		
		// Method to save a new exercise execution every time you train an exercise
		// of every day 
		private void saveExStats() {

			// rep takes the repetitions from set1..set8 and wei the weights from set9..set16.
			// rep[i] and wei[i] are multiplied together, so index i pairs one set's repetitions
			// with its weight.
			int[] rep = new int[8];
			int[] wei = new int[8];
			
			
			// Move cursor to the first exercise of the selected training
			cursor = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
			// The field cursor is queried again so the loop sees the exercise table as it is at
			// save time, not as it was at the last onResume.
			if (cursor != null) {
				cursor.moveToFirst();
			} 

			// Create new database row
			while (cursor.isAfterLast() == false) {
				
				// Column 19 is used as the target and column 1 as the tag. The temporary-table
				// lookup takes the tag first, while the progress handlers take the target first.
				String s1 = cursor.getString(19);
				String s2 = cursor.getString(1);
				// Column 0 is the exercise's row id, used to load the full Exercise with its set
				// values and rating.
				Exercise exi = tDbHandler.getRowById(Integer.parseInt(cursor.getString(0)));
				TempExercise tExi = ttDbHandler.getRowByTagAndTargetAndB1(s2,s1,Controller.selectedTraining);
				// Only exercises whose temporary row holds z4_check_pressed produce progress rows.
				// Unchecked ones are skipped, but the cursor still advances at the end of the
				// loop.
				if (tExi.getTemp1().equals(Integer.toString(R.drawable.z4_check_pressed))) {
					
					ProgrRow newProgrRow = new ProgrRow();
					// Takes the id of the existing latest-progress row for this target and tag, so
					// the updateRow call below overwrites that row.
					newProgrRow.set_id(Integer.valueOf(nDBHandler.getRowByTargAndTag(s1, s2).get_id()));
					newProgrRow.set_linkToIcon(exi.getLinkToIcon());
					newProgrRow.set_selector("");
					newProgrRow.set_target(s1);
					newProgrRow.set_tag(s2);
					newProgrRow.set_dateInt(Integer.toString(getIntDate()));
					newProgrRow.set_dateString(getDate());
					// The exercise's data1 holds a rating drawable id as a string. It is copied as
					// the rate icon and mapped to a number below.
					newProgrRow.set_rateIcon(exi.getData1());
					// rating_bar_empty gives 0, and rate01 to rate12 give 0.5 to 6.0 in half
					// steps; for example, rate07 gives 3.5. A value matching none of these leaves
					// rateFloat unset.
					if (exi.getData1().equals(String.valueOf(R.drawable.rating_bar_empty))) {
					newProgrRow.set_rateFloat("0");
					}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate01))) {
						newProgrRow.set_rateFloat("0.5");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate02))) {
						newProgrRow.set_rateFloat("1.0");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate03))) {
						newProgrRow.set_rateFloat("1.5");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate04))) {
						newProgrRow.set_rateFloat("2.0");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate05))) {
						newProgrRow.set_rateFloat("2.5");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate06))) {
						newProgrRow.set_rateFloat("3.0");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate07))) {
						newProgrRow.set_rateFloat("3.5");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate08))) {
						newProgrRow.set_rateFloat("4.0");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate09))) {
						newProgrRow.set_rateFloat("4.5");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate10))) {
						newProgrRow.set_rateFloat("5.0");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate11))) {
						newProgrRow.set_rateFloat("5.5");
						}
					else if (exi.getData1().equals(String.valueOf(R.drawable.rate12))) {
						newProgrRow.set_rateFloat("6.0");
						}
				
					// Prendo la lista di ripetizioni e carichi dall'esercizio in esame
					
					if ((exi.getSet1().isEmpty()==false) && (Integer.parseInt(exi.getSet1()) != 0)) {
					// A blank field or a zero becomes 0. isEmpty is tested first, so the empty
					// string never reaches parseInt; any other non-numeric text makes parseInt
					// throw NumberFormatException.
					rep[0] = Integer.valueOf(exi.getSet1());}
					else {rep[0] = 0;}
					if ((exi.getSet2().isEmpty()==false) && (Integer.parseInt(exi.getSet2()) != 0)) {
					rep[1] = Integer.valueOf(exi.getSet2());}
					else {rep[1] = 0;}
					if ((exi.getSet3().isEmpty()==false) && (Integer.parseInt(exi.getSet3()) != 0)) {
					rep[2] = Integer.valueOf(exi.getSet3());}
					else {rep[2] = 0;}
					if ((exi.getSet4().isEmpty()==false) && (Integer.parseInt(exi.getSet4()) != 0)) {
					rep[3] = Integer.valueOf(exi.getSet4());}
					else {rep[3] = 0;}
					if ((exi.getSet5().isEmpty()==false) && (Integer.parseInt(exi.getSet5()) != 0)) {
					rep[4] = Integer.valueOf(exi.getSet5());}
					else {rep[4] = 0;}
					if ((exi.getSet6().isEmpty()==false) && (Integer.parseInt(exi.getSet6()) != 0)) {
					rep[5] = Integer.valueOf(exi.getSet6());}
					else {rep[5] = 0;}
					if ((exi.getSet7().isEmpty()==false) && (Integer.parseInt(exi.getSet7()) != 0)) {
					rep[6] = Integer.valueOf(exi.getSet7());}
					else {rep[6] = 0;}
					if ((exi.getSet8().isEmpty()==false) && (Integer.parseInt(exi.getSet8()) != 0)) {
					rep[7] = Integer.valueOf(exi.getSet8());}
					else {rep[7] = 0;}
					if ((exi.getSet9().isEmpty()==false) && (Integer.parseInt(exi.getSet9()) != 0)) {
					wei[0] = Integer.valueOf(exi.getSet9());}
					else {wei[0] = 0;}
					if ((exi.getSet10().isEmpty()==false) && (Integer.parseInt(exi.getSet10()) != 0)) {
					wei[1] = Integer.valueOf(exi.getSet10());}
					else {wei[1] = 0;}
					if ((exi.getSet11().isEmpty()==false) && (Integer.parseInt(exi.getSet11()) != 0)) {
					wei[2] = Integer.valueOf(exi.getSet11());}
					else {wei[2] = 0;}
					if ((exi.getSet12().isEmpty()==false) && (Integer.parseInt(exi.getSet12()) != 0)) {
					wei[3] = Integer.valueOf(exi.getSet12());}
					else {wei[3] = 0;}
					if ((exi.getSet13().isEmpty()==false) && (Integer.parseInt(exi.getSet13()) != 0)) {
					wei[4] = Integer.valueOf(exi.getSet13());}
					else {wei[4] = 0;}
					if ((exi.getSet14().isEmpty()==false) && (Integer.parseInt(exi.getSet14()) != 0)) {
					wei[5] = Integer.valueOf(exi.getSet14());}
					else {wei[5] = 0;}
					if ((exi.getSet15().isEmpty()==false) && (Integer.parseInt(exi.getSet15()) != 0)) {
					wei[6] = Integer.valueOf(exi.getSet15());}
					else {wei[6] = 0;}
					if ((exi.getSet16().isEmpty()==false) && (Integer.parseInt(exi.getSet16()) != 0)) {
					wei[7] = Integer.valueOf(exi.getSet16());}
					else {wei[7] = 0;}
					
					int lifW=0;
					int totR=0;
					int avgW=0;
				    					
					for (int i =0; i<8;i++) {
					
						// Example: reps 10 and 8 with weights 50 and 60, other sets blank, give
						// lifW = 10·50 + 8·60 = 980 and totR = 18.
						lifW = lifW + (wei[i]*rep[i]);
						totR = totR + rep[i];					
					}
					
					if (totR>0) {
						// Integer division: 980 / 18 gives avgW 54, dropping the remainder. With
						// no repetitions avgW stays 0, so no division by zero occurs.
						avgW=lifW/totR;}
					else {avgW=0;}


					// maxW is the largest of the eight weights, counted even if that set has 0
					// repetitions. With weights 50, 60 and zeros it is 60.
					int maxW = wei[0];
				    int i;
				    for (i = 1; i < 8; i++)
				    {
				        if (maxW < wei[i]){
				        	maxW = wei[i];
				    }
				    }
				    
				    // Carico minimo diverso da zero
				    int minW = maxW;
				    // minW starts at maxW and only drops to positive weights, so zeros from blank
				    // sets are ignored. Weights 50, 60 and zeros give 50, and all-zero weights
				    // give 0.
				    for (i = 0; i < 8; i++)
				    {
				        if ((minW>wei[i])&&(wei[i]>0)){
				        	minW = wei[i];
				    }
				    }
							    
					// data1 to data4 hold maximum, average, lifted load and minimum; data5 to
					// data8 are cleared.
					newProgrRow.set_data1(Integer.toString(maxW));
					newProgrRow.set_data2(Integer.toString(avgW));
					newProgrRow.set_data3(Integer.toString(lifW));
					newProgrRow.set_data4(Integer.toString(minW));
					newProgrRow.set_data5("");
					newProgrRow.set_data6("");
					newProgrRow.set_data7("");
					newProgrRow.set_data8("");
						
					
					// The latest-progress table keeps one row per target and tag: it updates when
					// a row exists and inserts otherwise.
					if (nDBHandler.fetchRowsByTargAndTag(s1, s2).getCount()>0) {
						nDBHandler.updateRow(newProgrRow);
					}
					else {
					nDBHandler.addRow(newProgrRow);}
					
					// An existing row for today's date string is overwritten in place by reusing
					// its id, so saving twice on the same day replaces the figures rather than
					// adding a row.
					if (pDBHandler.fetchRowByTargAndTagAndDateString(s1, s2, getDate()).getCount()>0) {
						newProgrRow.set_id(pDBHandler.getRowByTargAndTagAndDateString(s1, s2, getDate()).get_id());
						pDBHandler.updateRow(newProgrRow);
					}
					else {
					pDBHandler.addRow(newProgrRow);}
				
				}
				
				// Advances for checked and unchecked rows alike. Without this step the loop would
				// never reach the end of the cursor.
				cursor.moveToNext();
			}
		}
		
		/**
		 * Returns today's date in the device's current time zone as year, three-letter English
		 * month and day of month joined by hyphens, with no padding on the day. This string keys
		 * the per-day progress rows and is stored in each stat row.
		 */
		private String getDate()
		{
			  Time date = new Time(Time.getCurrentTimezone());
			  date.setToNow();

			  String month=null, now;
			  // Time.month is zero-based, so case 0 is January. month stays null only for a value
			  // outside 0 to 11.
			  switch (date.month) {
			  case 0:
			    month = "Jan";
			    break;
			  case 1:
			    month = "Feb";
			    break;
			  case 2:
			    month = "Mar";
			    break;
			  case 3:
			    month = "Apr";
			    break;
			  case 4:
			    month = "May";
			    break;
			  case 5:
			    month = "Jun";
			    break;
			  case 6:
			    month = "Jul";
			    break;
			  case 7:
			    month = "Aug";
			    break;
			  case 8:
			    month = "Sep";
			    break;
			  case 9:
			    month = "Oct";
			    break;
			  case 10:
			    month = "Nov";
			    break;
			  case 11:
			    month = "Dec";
			    break;
			}
			now =  (Integer.toString(date.year)) + "-" + month + "-" + (Integer.toString(date.monthDay));
			return now;
		}
		
		/**
		 * Builds a number from the year, a two-digit month and the day of month as written, with
		 * no padding on the day. Days 1 to 9 therefore give one digit fewer than days 10 to 31.
		 * The value, as a string, keys today's stat rows, the existence check before saving and
		 * the delete on overwrite.
		 */
		private int getIntDate()
		{
			  Time date = new Time(Time.getCurrentTimezone());
			  date.setToNow();

			  String month=null;
			  int now;
			  switch (date.month) {
			  case 0:
			    month = "01";
			    break;
			  case 1:
			    month = "02";
			    break;
			  case 2:
			    month = "03";
			    break;
			  case 3:
			    month = "04";
			    break;
			  case 4:
			    month = "05";
			    break;
			  case 5:
			    month = "06";
			    break;
			  case 6:
			    month = "07";
			    break;
			  case 7:
			    month = "08";
			    break;
			  case 8:
			    month = "09";
			    break;
			  case 9:
			    month = "10";
			    break;
			  case 10:
			    month = "11";
			    break;
			  case 11:
			    month = "12";
			    break;
			}
			// Joins the parts as text and then parses them. For example, the year digits followed
			// by "03" and "5" give a number ending in 035.
			now = Integer.valueOf((Integer.toString(date.year)) + month + (Integer.toString(date.monthDay)));
			return now;
		}
		
		/**
		 * On Salva, populateStatDb writes the 24 group rows and then saveExStats writes the
		 * per-exercise progress rows. Both read the training and today's date at the moment of the
		 * click.
		 */
		private void saveStatMsg() {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
	 
				// set title
				alertDialogBuilder.setTitle("Statistiche!");
	 
				// set dialog message
				alertDialogBuilder
					.setMessage("Vuoi salvare le statistiche dell'allenamento odierno?")
					.setCancelable(false)
					.setPositiveButton("Salva",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							populateStatDb();
							saveExStats();
							Toast.makeText(getApplicationContext(), "Salvataggio riuscito!", Toast.LENGTH_LONG).show();
							
						}
					  })		
					.setNegativeButton("Annulla",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});
	 
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
	 
					// show it
					alertDialog.show();
			}
		
		/**
		 * Opened when today's stats already exist for this training. On Salva it deletes them
		 * before writing, so the new 24 rows replace the old ones instead of adding to them.
		 */
		private void  updateStatMsg() {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
	 
				// set title
				alertDialogBuilder.setTitle("Statistiche");
	 
				// set dialog message
				alertDialogBuilder
					.setMessage("Statistiche dell'allenamento odierno già salvate\nVuoi sovrascriverle?")
					.setCancelable(false)
					.setPositiveButton("Salva",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// Overwrite today's saved statistics
							statDbHandler.deleteRowsByTrainAndDate(Controller.selectedTraining, Integer.toString(getIntDate()));
							// Only the stat table is cleared first. The progress tables need no
							// delete because saveExStats updates or inserts by itself.
							populateStatDb();
							saveExStats();
							Toast.makeText(getApplicationContext(), "Salvataggio riuscito!", Toast.LENGTH_LONG).show();
							
						}
					  })		
					.setNegativeButton("Annulla",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});
	 
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
	 
					// show it
					alertDialog.show();
			}
		
		/**
		 * Sums every exercise of the training, checked or not, into the per-group fields and
		 * publishes the results in the Controller arrays. Nothing is written to the database.
		 */
		private void calculateStats() {
			
			// Calcolo delle statistiche sui vari gruppi muscolari di ciascun esercizio
			Cursor c = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
			
			// The fields still hold totals from any earlier aggregation, and every group adds into
			// them. They must be cleared first or the figures would accumulate across calls.
			resetStats();
			
			int maxW=0;
			int totR=0;
			int totW=0;
			int lifW=0;
			
					while (c.isAfterLast() == false) {
									
						// Column 0 is the exercise row id. The reloaded Exercise supplies its own
						// maximum weight, repetitions, total weight and lifted load.
						Exercise ex = tDbHandler.getRowById(Integer.parseInt(c.getString(0)));
						
						maxW = ex.maxW();
						totR = ex.totR();
						totW = ex.totW();
						lifW = ex.liftedW();
						
						// The group is picked by an exact, case-sensitive match on the target
						// label; a label matching none of the 24 branches contributes nothing. A
						// matched group adds the exercise's totals and lifted load and keeps the
						// larger maximum weight.
						if (ex.getTarget().equals("Pettorali Bassi")) {
								lower_chest_totW = lower_chest_totW + totW;
								lower_chest_totR = lower_chest_totR + totR;
								if (lower_chest_maxW<maxW) {
									lower_chest_maxW = maxW;
								}
									lower_chest_liftedW = lower_chest_liftedW + lifW;
								
						}
						else if (ex.getTarget().equals("Pettorali Alti")) {
							upper_chest_totW = upper_chest_totW + totW;
							upper_chest_totR = upper_chest_totR + totR;							
							if (upper_chest_maxW<maxW) {
								upper_chest_maxW = maxW;
							}
							upper_chest_liftedW = upper_chest_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Lombari")) {
							lower_back_totW = lower_back_totW + totW;
							lower_back_totR = lower_back_totR + totR;
							if (lower_back_maxW<maxW) {
								lower_back_maxW = maxW;
							}
							lower_back_liftedW = lower_back_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Centro Schiena")) {
							middle_back_totW = middle_back_totW + totW;
							middle_back_totR = middle_back_totR + totR;
							if (middle_back_maxW<maxW) {
								middle_back_maxW = maxW;
							}
							middle_back_liftedW = middle_back_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Dorsali Alti")) {
							upper_back_totW = upper_back_totW + totW;
							upper_back_totR = upper_back_totR + totR;
							if (upper_back_maxW<maxW) {
								upper_back_maxW = maxW;
							}
							upper_back_liftedW = upper_back_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Dorsali Esterni")) {
							lats_totW = lats_totW + totW;
							lats_totR = lats_totR + totR;
							if (lats_maxW<maxW) {
								lats_maxW = maxW;
							}
							lats_liftedW = lats_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Bicipiti")) {
							biceps_totW = biceps_totW + totW;
							biceps_totR = biceps_totR + totR;	
							if (biceps_maxW<maxW) {
								biceps_maxW = maxW;
							}
							biceps_liftedW = biceps_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Tricipiti")) {
							triceps_totW = triceps_totW + totW;
							triceps_totR = triceps_totR + totR;
							if (triceps_maxW<maxW) {
								triceps_maxW = maxW;
							}
							triceps_liftedW = triceps_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Avambracci")) {
							forearms_totW = forearms_totW + totW;
							forearms_totR = forearms_totR + totR;
							if (forearms_maxW<maxW) {
								forearms_maxW = maxW;
							}
							forearms_liftedW = forearms_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Quadricipiti")) {
							quadriceps_totW = quadriceps_totW + totW;
							quadriceps_totR = quadriceps_totR + totR;
							if (quadriceps_maxW<maxW) {
								quadriceps_maxW = maxW;
							}
							quadriceps_liftedW = quadriceps_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Femorali")) {
							hamstrings_totW = hamstrings_totW + totW;
							hamstrings_totR = hamstrings_totR + totR;	
							if (hamstrings_maxW<maxW) {
								hamstrings_maxW = maxW;
							}
							hamstrings_liftedW = hamstrings_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Glutei")) {
							glutes_totW = glutes_totW + totW;
							glutes_totR = glutes_totR + totR;
							if (glutes_maxW<maxW) {
								glutes_maxW = maxW;
							}
							glutes_liftedW = glutes_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Polpacci")) {
							calves_totW = calves_totW + totW;
							calves_totR = calves_totR + totR;	
							if (calves_maxW<maxW) {
								calves_maxW = maxW;
							}
							calves_liftedW = calves_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Spalle")) {
							shoulders_totW = shoulders_totW + totW;
							shoulders_totR = shoulders_totR + totR;	
							if (shoulders_maxW<maxW) {
								shoulders_maxW = maxW;
							}
							shoulders_liftedW=shoulders_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Pettorali")) {
							chest_totW = chest_totW + totW;
							chest_totR = chest_totR + totR;	
							if (chest_maxW<maxW) {
								chest_maxW = maxW;
							}
							chest_liftedW=chest_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Dorsali")) {
							back_totW = back_totW + totW;
							back_totR = back_totR + totR;	
							if (back_maxW<maxW) {
								back_maxW = maxW;
							}
							back_liftedW=back_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Gambe")) {
							legs_totW = legs_totW + totW;
							legs_totR = legs_totR + totR;	
							if (legs_maxW<maxW) {
								legs_maxW = maxW;
							}
							legs_liftedW=legs_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Braccia")) {
							arms_totW = arms_totW + totW;
							arms_totR = arms_totR + totR;	
							if (arms_maxW<maxW) {
								arms_maxW = maxW;
							}
							arms_liftedW=arms_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Addominali")) {
							abdominals_totW = abdominals_totW + totW;
							abdominals_totR = abdominals_totR + totR;	
							if (abdominals_maxW<maxW) {
								abdominals_maxW = maxW;
							}
							abdominals_liftedW=abdominals_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Collo")) {
							neck_totW = neck_totW + totW;
							neck_totR = neck_totR + totR;	
							if (neck_maxW<maxW) {
								neck_maxW = maxW;
							}
							neck_liftedW=neck_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Adduttori")) {
							adductors_totW = adductors_totW + totW;
							adductors_totR = adductors_totR + totR;	
							if (adductors_maxW<maxW) {
								adductors_maxW = maxW;
							}
							adductors_liftedW=adductors_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Abduttori")) {
							abductors_totW = abductors_totW + totW;
							abductors_totR = abductors_totR + totR;	
							if (abductors_maxW<maxW) {
								abductors_maxW = maxW;
							}
							abductors_liftedW=abductors_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Deltoidi")) {
							deltoids_totW = deltoids_totW + totW;
							deltoids_totR = deltoids_totR + totR;	
							if (deltoids_maxW<maxW) {
								deltoids_maxW = maxW;
							}
							deltoids_liftedW=deltoids_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Trapezi")) {
							traps_totW = traps_totW + totW;
							traps_totR = traps_totR + totR;	
							if (traps_maxW<maxW) {
								traps_maxW = maxW;
							}
							traps_liftedW=traps_liftedW+lifW;
						}
								
										
					c.moveToNext();
					}
					// The cursor is local to this call and created fresh each time, so it is
					// closed once the loop ends.
					c.close();
					
					// Group average is lifted load over repetitions in integer division; for
					// example, 980 lifted over 18 reps gives 54. Groups without repetitions get 0.
					if (lower_chest_totR>0) {
						lower_chest_avgW = lower_chest_liftedW/lower_chest_totR;}
					else {lower_chest_avgW=0;}
					if (upper_chest_totR>0) {
						upper_chest_avgW = upper_chest_liftedW/upper_chest_totR;}
					else {upper_chest_avgW=0;}
					if (lower_back_totR>0) {
						lower_back_avgW=lower_back_liftedW/lower_back_totR;}
					else {lower_back_avgW=0;}
					if (middle_back_totR>0) {
						middle_back_avgW=middle_back_liftedW/middle_back_totR;}
					else {middle_back_avgW=0;}
					if (upper_back_totR>0) {
						upper_back_avgW=upper_back_liftedW/upper_back_totR;}
					else {upper_back_avgW=0;}
					if (lats_totR>0) {
						lats_avgW=lats_liftedW/lats_totR;}
					else {lats_avgW=0;}
					if (biceps_totR>0) {
						biceps_avgW=biceps_liftedW/biceps_totR;}
					else {biceps_avgW=0;}
					if (triceps_totR>0) {
						triceps_avgW=triceps_liftedW/triceps_totR;}
					else {triceps_avgW=0;}
					if (forearms_totR>0) {
						forearms_avgW=forearms_liftedW/forearms_totR;}
					else {forearms_avgW=0;}
					if (quadriceps_totR>0) {
						quadriceps_avgW=quadriceps_liftedW/quadriceps_totR;}
					else {quadriceps_avgW=0;}
					if (hamstrings_totR>0) {
						hamstrings_avgW=hamstrings_liftedW/hamstrings_totR;}
					else {hamstrings_avgW=0;}
					if (glutes_totR>0) {
						glutes_avgW=glutes_liftedW/glutes_totR;}
					else {glutes_avgW=0;}
					if (calves_totR>0) {
						calves_avgW=calves_liftedW/calves_totR;}
					else {calves_avgW=0;}
					if (shoulders_totR>0) {
						shoulders_avgW=shoulders_liftedW/shoulders_totR;}
					else {shoulders_avgW=0;}
					if (chest_totR>0) {
						chest_avgW=chest_liftedW/chest_totR;}
					else {chest_avgW=0;}
					if (back_totR>0) {
						back_avgW=back_liftedW/back_totR;}
					else {back_avgW=0;}
					if (legs_totR>0) {
						legs_avgW=legs_liftedW/legs_totR;}
					else {legs_avgW=0;}
					if (arms_totR>0) {
						arms_avgW=arms_liftedW/arms_totR;}
					else {arms_avgW=0;}
					if (abdominals_totR>0) {
						abdominals_avgW=abdominals_liftedW/abdominals_totR;}
					else {abdominals_avgW=0;}
					if (neck_totR>0) {
						neck_avgW=neck_liftedW/neck_totR;}
					else {neck_avgW=0;}
					if (adductors_totR>0) {
						adductors_avgW=adductors_liftedW/adductors_totR;}
					else {adductors_avgW=0;}
					if (abductors_totR>0) {
						abductors_avgW=abductors_liftedW/abductors_totR;}
					else {abductors_avgW=0;}
					if (deltoids_totR>0) {
						deltoids_avgW=deltoids_liftedW/deltoids_totR;}
					else {deltoids_avgW=0;}
					if (traps_totR>0) {
						traps_avgW=traps_liftedW/traps_totR;}
					else {traps_avgW=0;}
					
				// Each Controller.stat_ array receives max weight at index 0, average at 1, lifted
				// load at 2 and repetitions at 3. The arrays are filled before SmallTrain or
				// StatData is started.
				Controller.stat_lower_chest[0]=lower_chest_maxW;
				Controller.stat_lower_chest[1]=lower_chest_avgW;
				Controller.stat_lower_chest[2]=lower_chest_liftedW;
				Controller.stat_lower_chest[3]=lower_chest_totR;
				Controller.stat_upper_chest[0]=upper_chest_maxW;
				Controller.stat_upper_chest[1]=upper_chest_avgW;
				Controller.stat_upper_chest[2]=upper_chest_liftedW;
				Controller.stat_upper_chest[3]=upper_chest_totR;
				Controller.stat_lower_back[0]=lower_back_maxW;
				Controller.stat_lower_back[1]=lower_back_avgW;
				Controller.stat_lower_back[2]=lower_back_liftedW;
				Controller.stat_lower_back[3]=lower_back_totR;
				Controller.stat_upper_back[0]=upper_back_maxW;
				Controller.stat_upper_back[1]=upper_back_avgW;
				Controller.stat_upper_back[2]=upper_back_liftedW;
				Controller.stat_upper_back[3]=upper_back_totR;
				Controller.stat_middle_back[0]=middle_back_maxW;
				Controller.stat_middle_back[1]=middle_back_avgW;
				Controller.stat_middle_back[2]=middle_back_liftedW;
				Controller.stat_middle_back[3]=middle_back_totR;
				Controller.stat_lats[0]=lats_maxW;
				Controller.stat_lats[1]=lats_avgW;
				Controller.stat_lats[2]=lats_liftedW;
				Controller.stat_lats[3]=lats_totR;
				Controller.stat_biceps[0]=biceps_maxW;
				Controller.stat_biceps[1]=biceps_avgW;
				Controller.stat_biceps[2]=biceps_liftedW;
				Controller.stat_biceps[3]=biceps_totR;
				Controller.stat_triceps[0]=triceps_maxW;
				Controller.stat_triceps[1]=triceps_avgW;
				Controller.stat_triceps[2]=triceps_liftedW;
				Controller.stat_triceps[3]=triceps_totR;
				Controller.stat_forearms[0]=forearms_maxW;
				Controller.stat_forearms[1]=forearms_avgW;
				Controller.stat_forearms[2]=forearms_liftedW;
				Controller.stat_forearms[3]=forearms_totR;
				Controller.stat_quadriceps[0]=quadriceps_maxW;
				Controller.stat_quadriceps[1]=quadriceps_avgW;
				Controller.stat_quadriceps[2]=quadriceps_liftedW;
				Controller.stat_quadriceps[3]=quadriceps_totR;
				Controller.stat_hamstrings[0]=hamstrings_maxW;
				Controller.stat_hamstrings[1]=hamstrings_avgW;
				Controller.stat_hamstrings[2]=hamstrings_liftedW;
				Controller.stat_hamstrings[3]=hamstrings_totR;
				Controller.stat_glutes[0]=glutes_maxW;
				Controller.stat_glutes[1]=glutes_avgW;
				Controller.stat_glutes[2]=glutes_liftedW;
				Controller.stat_glutes[3]=glutes_totR;
				Controller.stat_calves[0]=calves_maxW;
				Controller.stat_calves[1]=calves_avgW;
				Controller.stat_calves[2]=calves_liftedW;
				Controller.stat_calves[3]=calves_totR;
				Controller.stat_shoulders[0]=shoulders_maxW;
				Controller.stat_shoulders[1]=shoulders_avgW;
				Controller.stat_shoulders[2]=shoulders_liftedW;
				Controller.stat_shoulders[3]=shoulders_totR;
				Controller.stat_abdominals[0]=abdominals_maxW;
				Controller.stat_abdominals[1]=abdominals_avgW;
				Controller.stat_abdominals[2]=abdominals_liftedW;
				Controller.stat_abdominals[3]=abdominals_totR;
				Controller.stat_chest[0]=chest_maxW;
				Controller.stat_chest[1]=chest_avgW;
				Controller.stat_chest[2]=chest_liftedW;
				Controller.stat_chest[3]=chest_totR;
				Controller.stat_back[0]=back_maxW;
				Controller.stat_back[1]=back_avgW;
				Controller.stat_back[2]=back_liftedW;
				Controller.stat_back[3]=back_totR;
				Controller.stat_legs[0]=legs_maxW;
				Controller.stat_legs[1]=legs_avgW;
				Controller.stat_legs[2]=legs_liftedW;
				Controller.stat_legs[3]=legs_totR;
				Controller.stat_arms[0]=arms_maxW;
				Controller.stat_arms[1]=arms_avgW;
				Controller.stat_arms[2]=arms_liftedW;
				Controller.stat_arms[3]=arms_totR;
				Controller.stat_neck[0]=neck_maxW;
				Controller.stat_neck[1]=neck_avgW;
				Controller.stat_neck[2]=neck_liftedW;
				Controller.stat_neck[3]=neck_totR;
				Controller.stat_adductors[0]=adductors_maxW;
				Controller.stat_adductors[1]=adductors_avgW;
				Controller.stat_adductors[2]=adductors_liftedW;
				Controller.stat_adductors[3]=adductors_totR;
				Controller.stat_abductors[0]=abductors_maxW;
				Controller.stat_abductors[1]=abductors_avgW;
				Controller.stat_abductors[2]=abductors_liftedW;
				Controller.stat_abductors[3]=abductors_totR;
				Controller.stat_deltoids[0]=deltoids_maxW;
				Controller.stat_deltoids[1]=deltoids_avgW;
				Controller.stat_deltoids[2]=deltoids_liftedW;
				Controller.stat_deltoids[3]=deltoids_totR;
				Controller.stat_traps[0]=traps_maxW;
				Controller.stat_traps[1]=traps_avgW;
				Controller.stat_traps[2]=traps_liftedW;
				Controller.stat_traps[3]=traps_totR;
				
				}
		
		/**
		 * Same per-group sums as calculateStats, but counting only exercises checked with
		 * z4_check_pressed. It then inserts one stat row per group, 24 in all, tagged with today's
		 * date number and date string.
		 */
		private void populateStatDb() {
			
			// Read only for its column 3, which is copied into every stat row built below.
			Cursor u = uDbHandler.fetchRowsByUDName(Controller.selectedTraining);
			// Aggiorno database con dati ultimo allenamento
			// E calcolo delle statistiche sui vari gruppi muscolari degli esercizi spuntati
			Cursor c = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
						
			// Clears the figures left from any earlier aggregation, since every checked exercise
			// adds into the shared fields.
			resetStats();
			
			int maxW=0;
			int totR=0;
			int totW=0;
			int lifW=0;
			
						while (c.isAfterLast() == false) {
							
							// Same column use as saveExStats: target from column 19, tag from
							// column 1, temporary row looked up tag first.
							String s1 = c.getString(19);
							String s2 = c.getString(1);
							Exercise ex = tDbHandler.getRowById(Integer.parseInt(c.getString(0)));
							TempExercise tEx = ttDbHandler.getRowByTagAndTargetAndB1(s2,s1,Controller.selectedTraining);
							
							// The figures are read for every exercise but added to a group only
							// when the exercise is checked.
							maxW = ex.maxW();
							totR = ex.totR();
							totW = ex.totW();
							lifW = ex.liftedW();
						
							// Unchecked exercises skip all branches, so a group with no checked
							// exercise ends with zeros and still gets a stat row.
							if (tEx.getTemp1().equals(Integer.toString(R.drawable.z4_check_pressed))) {
								
							
						
						if (ex.getTarget().equals("Pettorali Bassi")) {
								lower_chest_totW = lower_chest_totW + totW;
								lower_chest_totR = lower_chest_totR + totR;
								if (lower_chest_maxW<maxW) {
									lower_chest_maxW = maxW;
								}
									lower_chest_liftedW = lower_chest_liftedW + lifW;
								
						}
						else if (ex.getTarget().equals("Pettorali Alti")) {
							upper_chest_totW = upper_chest_totW + totW;
							upper_chest_totR = upper_chest_totR + totR;							
							if (upper_chest_maxW<maxW) {
								upper_chest_maxW = maxW;
							}
							upper_chest_liftedW = upper_chest_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Lombari")) {
							lower_back_totW = lower_back_totW + totW;
							lower_back_totR = lower_back_totR + totR;
							if (lower_back_maxW<maxW) {
								lower_back_maxW = maxW;
							}
							lower_back_liftedW = lower_back_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Centro Schiena")) {
							middle_back_totW = middle_back_totW + totW;
							middle_back_totR = middle_back_totR + totR;
							if (middle_back_maxW<maxW) {
								middle_back_maxW = maxW;
							}
							middle_back_liftedW = middle_back_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Dorsali Alti")) {
							upper_back_totW = upper_back_totW + totW;
							upper_back_totR = upper_back_totR + totR;
							if (upper_back_maxW<maxW) {
								upper_back_maxW = maxW;
							}
							upper_back_liftedW = upper_back_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Dorsali Esterni")) {
							lats_totW = lats_totW + totW;
							lats_totR = lats_totR + totR;
							if (lats_maxW<maxW) {
								lats_maxW = maxW;
							}
							lats_liftedW = lats_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Bicipiti")) {
							biceps_totW = biceps_totW + totW;
							biceps_totR = biceps_totR + totR;	
							if (biceps_maxW<maxW) {
								biceps_maxW = maxW;
							}
							biceps_liftedW = biceps_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Tricipiti")) {
							triceps_totW = triceps_totW + totW;
							triceps_totR = triceps_totR + totR;
							if (triceps_maxW<maxW) {
								triceps_maxW = maxW;
							}
							triceps_liftedW = triceps_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Avambracci")) {
							forearms_totW = forearms_totW + totW;
							forearms_totR = forearms_totR + totR;
							if (forearms_maxW<maxW) {
								forearms_maxW = maxW;
							}
							forearms_liftedW = forearms_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Quadricipiti")) {
							quadriceps_totW = quadriceps_totW + totW;
							quadriceps_totR = quadriceps_totR + totR;
							if (quadriceps_maxW<maxW) {
								quadriceps_maxW = maxW;
							}
							quadriceps_liftedW = quadriceps_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Femorali")) {
							hamstrings_totW = hamstrings_totW + totW;
							hamstrings_totR = hamstrings_totR + totR;	
							if (hamstrings_maxW<maxW) {
								hamstrings_maxW = maxW;
							}
							hamstrings_liftedW = hamstrings_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Glutei")) {
							glutes_totW = glutes_totW + totW;
							glutes_totR = glutes_totR + totR;
							if (glutes_maxW<maxW) {
								glutes_maxW = maxW;
							}
							glutes_liftedW = glutes_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Polpacci")) {
							calves_totW = calves_totW + totW;
							calves_totR = calves_totR + totR;	
							if (calves_maxW<maxW) {
								calves_maxW = maxW;
							}
							calves_liftedW = calves_liftedW + lifW;
						}
						else if (ex.getTarget().equals("Spalle")) {
							shoulders_totW = shoulders_totW + totW;
							shoulders_totR = shoulders_totR + totR;	
							if (shoulders_maxW<maxW) {
								shoulders_maxW = maxW;
							}
							shoulders_liftedW=shoulders_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Pettorali")) {
							chest_totW = chest_totW + totW;
							chest_totR = chest_totR + totR;	
							if (chest_maxW<maxW) {
								chest_maxW = maxW;
							}
							chest_liftedW=chest_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Dorsali")) {
							back_totW = back_totW + totW;
							back_totR = back_totR + totR;	
							if (back_maxW<maxW) {
								back_maxW = maxW;
							}
							back_liftedW=back_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Gambe")) {
							legs_totW = legs_totW + totW;
							legs_totR = legs_totR + totR;	
							if (legs_maxW<maxW) {
								legs_maxW = maxW;
							}
							legs_liftedW=legs_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Braccia")) {
							arms_totW = arms_totW + totW;
							arms_totR = arms_totR + totR;	
							if (arms_maxW<maxW) {
								arms_maxW = maxW;
							}
							arms_liftedW=arms_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Addominali")) {
							abdominals_totW = abdominals_totW + totW;
							abdominals_totR = abdominals_totR + totR;	
							if (abdominals_maxW<maxW) {
								abdominals_maxW = maxW;
							}
							abdominals_liftedW=abdominals_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Collo")) {
							neck_totW = neck_totW + totW;
							neck_totR = neck_totR + totR;	
							if (neck_maxW<maxW) {
								neck_maxW = maxW;
							}
							neck_liftedW=neck_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Adduttori")) {
							adductors_totW = adductors_totW + totW;
							adductors_totR = adductors_totR + totR;	
							if (adductors_maxW<maxW) {
								adductors_maxW = maxW;
							}
							adductors_liftedW=adductors_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Abduttori")) {
							abductors_totW = abductors_totW + totW;
							abductors_totR = abductors_totR + totR;	
							if (abductors_maxW<maxW) {
								abductors_maxW = maxW;
							}
							abductors_liftedW=abductors_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Deltoidi")) {
							deltoids_totW = deltoids_totW + totW;
							deltoids_totR = deltoids_totR + totR;	
							if (deltoids_maxW<maxW) {
								deltoids_maxW = maxW;
							}
							deltoids_liftedW=deltoids_liftedW+lifW;
						}
						else if (ex.getTarget().equals("Trapezi")) {
							traps_totW = traps_totW + totW;
							traps_totR = traps_totR + totR;	
							if (traps_maxW<maxW) {
								traps_maxW = maxW;
							}
							traps_liftedW=traps_liftedW+lifW;
						}
						}
										
					c.moveToNext();
					}
					// Local cursor, closed as soon as the sums are complete; u stays open until
					// the rows are built.
					c.close();
					
					// Averages use the same integer-division rule as calculateStats, and groups
					// without repetitions get 0.
					if (lower_chest_totR>0) {
						lower_chest_avgW = lower_chest_liftedW/lower_chest_totR;}
					else {lower_chest_avgW=0;}
					if (upper_chest_totR>0) {
						upper_chest_avgW = upper_chest_liftedW/upper_chest_totR;}
					else {upper_chest_avgW=0;}
					if (lower_back_totR>0) {
						lower_back_avgW=lower_back_liftedW/lower_back_totR;}
					else {lower_back_avgW=0;}
					if (middle_back_totR>0) {
						middle_back_avgW=middle_back_liftedW/middle_back_totR;}
					else {middle_back_avgW=0;}
					if (upper_back_totR>0) {
						upper_back_avgW=upper_back_liftedW/upper_back_totR;}
					else {upper_back_avgW=0;}
					if (lats_totR>0) {
						lats_avgW=lats_liftedW/lats_totR;}
					else {lats_avgW=0;}
					if (biceps_totR>0) {
						biceps_avgW=biceps_liftedW/biceps_totR;}
					else {biceps_avgW=0;}
					if (triceps_totR>0) {
						triceps_avgW=triceps_liftedW/triceps_totR;}
					else {triceps_avgW=0;}
					if (forearms_totR>0) {
						forearms_avgW=forearms_liftedW/forearms_totR;}
					else {forearms_avgW=0;}
					if (quadriceps_totR>0) {
						quadriceps_avgW=quadriceps_liftedW/quadriceps_totR;}
					else {quadriceps_avgW=0;}
					if (hamstrings_totR>0) {
						hamstrings_avgW=hamstrings_liftedW/hamstrings_totR;}
					else {hamstrings_avgW=0;}
					if (glutes_totR>0) {
						glutes_avgW=glutes_liftedW/glutes_totR;}
					else {glutes_avgW=0;}
					if (calves_totR>0) {
						calves_avgW=calves_liftedW/calves_totR;}
					else {calves_avgW=0;}
					if (shoulders_totR>0) {
						shoulders_avgW=shoulders_liftedW/shoulders_totR;}
					else {shoulders_avgW=0;}
					if (chest_totR>0) {
						chest_avgW=chest_liftedW/chest_totR;}
					else {chest_avgW=0;}
					if (back_totR>0) {
						back_avgW=back_liftedW/back_totR;}
					else {back_avgW=0;}
					if (legs_totR>0) {
						legs_avgW=legs_liftedW/legs_totR;}
					else {legs_avgW=0;}
					if (arms_totR>0) {
						arms_avgW=arms_liftedW/arms_totR;}
					else {arms_avgW=0;}
					if (abdominals_totR>0) {
						abdominals_avgW=abdominals_liftedW/abdominals_totR;}
					else {abdominals_avgW=0;}
					if (neck_totR>0) {
						neck_avgW=neck_liftedW/neck_totR;}
					else {neck_avgW=0;}
					if (adductors_totR>0) {
						adductors_avgW=adductors_liftedW/adductors_totR;}
					else {adductors_avgW=0;}
					if (abductors_totR>0) {
						abductors_avgW=abductors_liftedW/abductors_totR;}
					else {abductors_avgW=0;}
					if (deltoids_totR>0) {
						deltoids_avgW=deltoids_liftedW/deltoids_totR;}
					else {deltoids_avgW=0;}
					if (traps_totR>0) {
						traps_avgW=traps_liftedW/traps_totR;}
					else {traps_avgW=0;}
					
					// Field order for each row: id 0, the date number as a string, training name,
					// group label, max, average, lifted load, the date string, repetitions, three
					// empty fields and u's column 3.
					DataRow dr1 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Pettorali Bassi",
							Integer.toString(lower_chest_maxW), Integer.toString(lower_chest_avgW),
							Integer.toString(lower_chest_liftedW), getDate(), Integer.toString(lower_chest_totR),
							"","","",u.getString(3));
					
					DataRow dr2 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Pettorali Alti",
							Integer.toString(upper_chest_maxW), Integer.toString(upper_chest_avgW),
							Integer.toString(upper_chest_liftedW), getDate(), Integer.toString(upper_chest_totR),
							"","","",u.getString(3));
					
					DataRow dr3 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Lombari",
							Integer.toString(lower_back_maxW), Integer.toString(lower_back_avgW),
							Integer.toString(lower_back_liftedW), getDate(), Integer.toString(lower_back_totR),
							"","","",u.getString(3));
					
					DataRow dr4 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Centro Schiena",
							Integer.toString(middle_back_maxW), Integer.toString(middle_back_avgW),
							Integer.toString(middle_back_liftedW), getDate(), Integer.toString(middle_back_totR),
							"","","",u.getString(3));
					
					DataRow dr5 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Dorsali Alti",
							Integer.toString(upper_back_maxW), Integer.toString(upper_back_avgW),
							Integer.toString(upper_back_liftedW), getDate(), Integer.toString(upper_back_totR),
							"","","",u.getString(3));
					
					DataRow dr6 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Dorsali Esterni",
							Integer.toString(lats_maxW), Integer.toString(lats_avgW),
							Integer.toString(lats_liftedW), getDate(), Integer.toString(lats_totR),
							"","","",u.getString(3));
					
					DataRow dr7 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Bicipiti",
							Integer.toString(biceps_maxW), Integer.toString(biceps_avgW),
							Integer.toString(biceps_liftedW), getDate(), Integer.toString(biceps_totR),
							"","","",u.getString(3));
					
					DataRow dr8 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Tricipiti",
							Integer.toString(triceps_maxW), Integer.toString(triceps_avgW),
							Integer.toString(triceps_liftedW), getDate(), Integer.toString(triceps_totR),
							"","","",u.getString(3));
					
					DataRow dr9 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Avambracci",
							Integer.toString(forearms_maxW), Integer.toString(forearms_avgW),
							Integer.toString(forearms_liftedW), getDate(), Integer.toString(forearms_totR),
							"","","",u.getString(3));
					
					DataRow dr10 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Quadricipiti",
							Integer.toString(quadriceps_maxW), Integer.toString(quadriceps_avgW),
							Integer.toString(quadriceps_liftedW), getDate(), Integer.toString(quadriceps_totR),
							"","","",u.getString(3));
					
					DataRow dr11 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Femorali",
							Integer.toString(hamstrings_maxW), Integer.toString(hamstrings_avgW),
							Integer.toString(hamstrings_liftedW), getDate(), Integer.toString(hamstrings_totR),
							"","","",u.getString(3));
					
					DataRow dr12 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Glutei",
							Integer.toString(glutes_maxW), Integer.toString(glutes_avgW),
							Integer.toString(glutes_liftedW), getDate(), Integer.toString(glutes_totR),
							"","","",u.getString(3));
					
					DataRow dr13 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Polpacci",
							Integer.toString(calves_maxW), Integer.toString(calves_avgW),
							Integer.toString(calves_liftedW), getDate(), Integer.toString(calves_totR),
							"","","",u.getString(3));
					
					DataRow dr14 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Spalle",
							Integer.toString(shoulders_maxW), Integer.toString(shoulders_avgW),
							Integer.toString(shoulders_liftedW), getDate(), Integer.toString(shoulders_totR),
							"","","",u.getString(3));
					
					DataRow dr15 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Addominali",
							Integer.toString(abdominals_maxW), Integer.toString(abdominals_avgW),
							Integer.toString(abdominals_liftedW), getDate(), Integer.toString(abdominals_totR),
							"","","",u.getString(3));
					
					DataRow dr16 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Pettorali",
							Integer.toString(chest_maxW), Integer.toString(chest_avgW),
							Integer.toString(chest_liftedW), getDate(), Integer.toString(chest_totR),
							"","","",u.getString(3));
					
					DataRow dr17 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Dorsali",
							Integer.toString(back_maxW), Integer.toString(back_avgW),
							Integer.toString(back_liftedW), getDate(), Integer.toString(back_totR),
							"","","",u.getString(3));
					
					DataRow dr18 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Gambe",
							Integer.toString(legs_maxW), Integer.toString(legs_avgW),
							Integer.toString(legs_liftedW), getDate(), Integer.toString(legs_totR),
							"","","",u.getString(3));
					
					DataRow dr19 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Braccia",
							Integer.toString(arms_maxW), Integer.toString(arms_avgW),
							Integer.toString(arms_liftedW), getDate(), Integer.toString(arms_totR),
							"","","",u.getString(3));
					
					DataRow dr20 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Collo",
							Integer.toString(neck_maxW), Integer.toString(neck_avgW),
							Integer.toString(neck_liftedW), getDate(), Integer.toString(neck_totR),
							"","","",u.getString(3));
					
					DataRow dr21 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Adduttori",
							Integer.toString(adductors_maxW), Integer.toString(adductors_avgW),
							Integer.toString(adductors_liftedW), getDate(), Integer.toString(adductors_totR),
							"","","",u.getString(3));
					
					DataRow dr22 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Abduttori",
							Integer.toString(abductors_maxW), Integer.toString(abductors_avgW),
							Integer.toString(abductors_liftedW), getDate(), Integer.toString(abductors_totR),
							"","","",u.getString(3));
					
					DataRow dr23 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Deltoidi",
							Integer.toString(deltoids_maxW), Integer.toString(deltoids_avgW),
							Integer.toString(deltoids_liftedW), getDate(), Integer.toString(deltoids_totR),
							"","","",u.getString(3));
					
					DataRow dr24 = new DataRow (0, Integer.toString(getIntDate()),
							Controller.selectedTraining, "Trapezi",
							Integer.toString(traps_maxW), Integer.toString(traps_avgW),
							Integer.toString(traps_liftedW), getDate(), Integer.toString(traps_totR),
							"","","",u.getString(3));
					
					// Rows are inserted one by one in group order. No existing rows for the same
					// day are checked here, which is why the overwrite dialog deletes them first.
					statDbHandler.addRow(dr1);
					statDbHandler.addRow(dr2);
					statDbHandler.addRow(dr3);
					statDbHandler.addRow(dr4);
					statDbHandler.addRow(dr5);
					statDbHandler.addRow(dr6);
					statDbHandler.addRow(dr7);
					statDbHandler.addRow(dr8);
					statDbHandler.addRow(dr9);
					statDbHandler.addRow(dr10);
					statDbHandler.addRow(dr11);
					statDbHandler.addRow(dr12);
					statDbHandler.addRow(dr13);
					statDbHandler.addRow(dr14);
					statDbHandler.addRow(dr15);
					statDbHandler.addRow(dr16);
					statDbHandler.addRow(dr17);
					statDbHandler.addRow(dr18);
					statDbHandler.addRow(dr19);
					statDbHandler.addRow(dr20);
					statDbHandler.addRow(dr21);
					statDbHandler.addRow(dr22);
					statDbHandler.addRow(dr23);
					statDbHandler.addRow(dr24);
					// Closed only after the 24 rows are built, because every DataRow constructor
					// reads from it.
					u.close();
					
					
				}		
		
		// Resetta a zero il calcolo delle statistiche in modo da eseguirle di nuovo
				private void resetStats() {
					
				// Variabili Stat Weight media serie
				lower_chest_avgW=0;
				// Clears the per-group fields so the next aggregation starts from zero. The
				// averages are recomputed from the sums after each loop.
				upper_chest_avgW=0;
				lower_back_avgW=0;
				upper_back_avgW=0;
				lats_avgW=0;
				biceps_avgW=0;
				triceps_avgW=0;
				forearms_avgW=0;
				quadriceps_avgW=0;
				hamstrings_avgW=0;
				glutes_avgW=0;
				calves_avgW=0;
				shoulders_avgW=0;
				chest_avgW=0;
				back_avgW=0;
				legs_avgW=0;
				arms_avgW=0;
				abdominals_avgW=0;
				neck_avgW=0;
				adductors_avgW = 0;
				abductors_avgW = 0;

				// Variabili Stat Weight massima
				lower_chest_maxW=0;
				// Maxima must start at 0 because the aggregation loops only ever raise them.
				upper_chest_maxW=0;
				lower_back_maxW=0;
				middle_back_maxW=0;
				upper_back_maxW=0;
				lats_maxW=0;
				biceps_maxW=0;
				triceps_maxW=0;
				forearms_maxW=0;
				quadriceps_maxW=0;
				hamstrings_maxW=0;
				glutes_maxW=0;
				calves_maxW=0;
				shoulders_maxW=0;
				chest_maxW=0;
				back_maxW=0;
				legs_maxW=0;
				arms_maxW=0;
				abdominals_maxW=0;	
				neck_maxW=0;
				adductors_maxW = 0;
				abductors_maxW = 0;
				deltoids_maxW = 0;
				traps_maxW = 0;

				// Variabili Stat Ripetizioni totali
				lower_chest_totR=0;
				// Repetition sums are the divisors of the averages, so leftovers here would skew
				// every group average.
				upper_chest_totR=0;
				lower_back_totR=0;
				middle_back_totR=0;
				upper_back_totR=0;
				lats_totR=0;
				biceps_totR=0;
				triceps_totR=0;
				forearms_totR=0;
				quadriceps_totR=0;
				hamstrings_totR=0;
				glutes_totR=0;
				calves_totR=0;
				shoulders_totR=0;
				chest_totR=0;
				back_totR=0;
				legs_totR=0;
				arms_totR=0;
				abdominals_totR=0;	
				neck_totR=0;
				adductors_totR = 0;
				abductors_totR = 0;
				deltoids_totR = 0;
				traps_totR = 0;
				
				// Variabili Stat Carico Totale
				lower_chest_totW=0;
				upper_chest_totW=0;
				lower_back_totW=0;
				middle_back_totW=0;
				upper_back_totW=0;
				lats_totW=0;
				biceps_totW=0;
				triceps_totW=0;
				forearms_totW=0;
				quadriceps_totW=0;
				hamstrings_totW=0;
				glutes_totW=0;
				calves_totW=0;
				shoulders_totW=0;
				chest_totW=0;
				back_totW=0;
				legs_totW=0;
				arms_totW=0;
				abdominals_totW=0;	
				neck_totW=0;
				adductors_totW = 0;
				abductors_totW = 0;
				deltoids_totW = 0;
				traps_totW = 0;
				
				// Variabili Stat Carico Sollevato per PieChart
				lower_chest_liftedW=0;
				// Lifted loads are the numerators of the averages and go to index 2 of the
				// Controller arrays.
				upper_chest_liftedW=0;
				lower_back_liftedW=0;
				middle_back_liftedW=0;
				upper_back_liftedW=0;
				lats_liftedW=0;
				biceps_liftedW=0;
				forearms_liftedW=0;
				triceps_liftedW=0;
				quadriceps_liftedW=0;
				hamstrings_liftedW=0;
				glutes_liftedW=0;
				calves_liftedW=0;
				shoulders_liftedW=0;
				chest_liftedW=0;
				back_liftedW=0;
				legs_liftedW=0;
				arms_liftedW=0;
				abdominals_liftedW=0;
				neck_liftedW=0;
				adductors_liftedW = 0;
				abductors_liftedW = 0;
				deltoids_liftedW = 0;
				traps_liftedW = 0;
						
				}
		
}
