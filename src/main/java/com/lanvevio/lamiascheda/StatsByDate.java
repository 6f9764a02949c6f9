/*
 * Shows a list of dated stat rows for the training in Controller.selectedTraining and lets the
 * user open the full stats of one date. On every resume it rebuilds the layout and binds a cursor,
 * filtered to the "Pettorali Bassi" target, to the list. Tapping a row reads that row's train and
 * date back out of its views and fetches one DataRow per muscle target for that train and date. It
 * then copies four numeric fields of each DataRow into the static stat arrays on Controller before
 * opening StatData. The Intent carries no extras, so the numbers reach StatData only through those
 * Controller arrays, which are filled before startActivity; the delete button just opens
 * DeleteDate.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;

public class StatsByDate extends Activity{

	/**
	 * Paired by index with to: cursor column data4 fills TV2, train fills TV1 and linkToIcon fills
	 * IV1. The click handler depends on TV1 holding the train and TV2 the date value.
	 */
	private String[] columns;
	/**
	 * Kept as a field so the next onResume can close the cursor opened by the previous one before
	 * it opens a new one.
	 */
	private Cursor cursor;
	private SimpleCursorAdapter dataAdapter;
	private ListView listView;
	private StatDbHandler statDbHandler;
	private int[] to;
	
	Button delete;
	EditText searchTrain; 
    /**
     * Order matters: entry i becomes drList entry i, and the click handler maps indexes 0 to 23 to
     * fixed Controller arrays (0 to stat_lower_chest, 23 to stat_traps). Reordering or inserting a
     * name here shifts every later mapping.
     */
    ArrayList<String> allTargets = new ArrayList<String>();
	
    @Override
    protected void onResume() {
      // Setup lives in onResume, so the list is re-queried each time the activity returns to the
      // foreground, for example after coming back from StatData or DeleteDate.
      super.onResume();
      setContentView(R.layout.activity_stats_by_date);
      statDbHandler = new StatDbHandler(this);	
      
      allTargets.add("Pettorali Bassi");      	allTargets.add("Pettorali Alti");		allTargets.add("Lombari");
      allTargets.add("Centro Schiena");			allTargets.add("Dorsali Alti");			allTargets.add("Dorsali Esterni");
      allTargets.add("Bicipiti");				allTargets.add("Tricipiti");			allTargets.add("Avambracci");
      allTargets.add("Quadricipiti");			allTargets.add("Femorali");				allTargets.add("Glutei");
      allTargets.add("Polpacci");				allTargets.add("Spalle");				allTargets.add("Addominali");
      allTargets.add("Pettorali");				allTargets.add("Dorsali");				allTargets.add("Gambe");
      allTargets.add("Braccia");				allTargets.add("Collo");				allTargets.add("Adduttori");
      allTargets.add("Abduttori");				allTargets.add("Deltoidi");				allTargets.add("Trapezi");

            columns = new String[] {"data4","train","linkToIcon"};
	     to = new int[] {R.id.TV2,R.id.TV1, R.id.IV1};
	          
	     // On the first resume cursor is still null and nothing is closed. On later resumes the
	     // previous cursor is released before the adapter gets a new one.
	     if (cursor != null) cursor.close();
	     // Filtering on one target name keeps the list to that target's rows instead of one row
	     // per target per date. The other targets are fetched only when a row is tapped.
	     cursor = statDbHandler.fetchRowByTrainAndTarget(Controller.selectedTraining, "Pettorali Bassi");
         if (cursor != null)
        	 cursor.moveToFirst();
         
         // CursorAdapter needs an _id column in the cursor. Flags 0 registers no content observer,
         // so later database changes show up only when onResume builds a new cursor.
         dataAdapter = new SimpleCursorAdapter(this, 
                 R.layout.stat_list_view, cursor, columns, to, 0);
	     listView = (ListView) findViewById(R.id.LV1);
	     listView.setAdapter(dataAdapter);
	     
	     listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	
	    	 
			// Builds the stats for the tapped date from the database, using the row's visible text
			// as the lookup key.
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) { 
				
				 // The key is taken from the displayed TextViews, not from the cursor, so the text
				 // shown must match the stored train and data4 values exactly.
				 TextView currentTrainTV = (TextView)view.findViewById(R.id.TV1);
				 TextView currentDataTV = (TextView)view.findViewById(R.id.TV2);
				 
				 ArrayList<DataRow> drList = new ArrayList<DataRow>();
				  // One lookup per target, in allTargets order, so drList.get(i) is the row for
				  // allTargets.get(i).
				  for (String elem : allTargets) {
				      drList.add(statDbHandler.getRowByTrainAndData4AndTarget(currentTrainTV.getText().toString(), currentDataTV.getText().toString(), elem));
				  } 
				  
				  // Each Controller array takes data1, data2, data3 and data5 in slots 0 to 3;
				  // data4 is skipped because it is the value shown in TV2 and used as the key.
				  // Every value must parse as an integer: an empty or non-numeric string throws
				  // NumberFormatException and the tap ends before StatData opens. Example: data1
				  // "12", data2 "3", data3 "40", data5 "5" gives stat_lower_chest = {12, 3, 40,
				  // 5}.
				  Controller.stat_lower_chest[0] = Integer.valueOf(drList.get(0).get_data1());
				  Controller.stat_lower_chest[1] = Integer.valueOf(drList.get(0).get_data2());
				  Controller.stat_lower_chest[2] = Integer.valueOf(drList.get(0).get_data3());
				  Controller.stat_lower_chest[3] = Integer.valueOf(drList.get(0).get_data5());
				  
				  Controller.stat_upper_chest[0] = Integer.valueOf(drList.get(1).get_data1());
				  Controller.stat_upper_chest[1] = Integer.valueOf(drList.get(1).get_data2());
				  Controller.stat_upper_chest[2] = Integer.valueOf(drList.get(1).get_data3());
				  Controller.stat_upper_chest[3] = Integer.valueOf(drList.get(1).get_data5());
				  
				  Controller.stat_lower_back[0] = Integer.valueOf(drList.get(2).get_data1());
				  Controller.stat_lower_back[1] = Integer.valueOf(drList.get(2).get_data2());
				  Controller.stat_lower_back[2] = Integer.valueOf(drList.get(2).get_data3());
				  Controller.stat_lower_back[3] = Integer.valueOf(drList.get(2).get_data5());
				  
				  Controller.stat_middle_back[0] = Integer.valueOf(drList.get(3).get_data1());
				  Controller.stat_middle_back[1] = Integer.valueOf(drList.get(3).get_data2());
				  Controller.stat_middle_back[2] = Integer.valueOf(drList.get(3).get_data3());
				  Controller.stat_middle_back[3] = Integer.valueOf(drList.get(3).get_data5());
				  
				  Controller.stat_upper_back[0] = Integer.valueOf(drList.get(4).get_data1());
				  Controller.stat_upper_back[1] = Integer.valueOf(drList.get(4).get_data2());
				  Controller.stat_upper_back[2] = Integer.valueOf(drList.get(4).get_data3());
				  Controller.stat_upper_back[3] = Integer.valueOf(drList.get(4).get_data5());
				  
				  Controller.stat_lats[0] = Integer.valueOf(drList.get(5).get_data1());
				  Controller.stat_lats[1] = Integer.valueOf(drList.get(5).get_data2());
				  Controller.stat_lats[2] = Integer.valueOf(drList.get(5).get_data3());
				  Controller.stat_lats[3] = Integer.valueOf(drList.get(5).get_data5());
				  
				  Controller.stat_biceps[0] = Integer.valueOf(drList.get(6).get_data1());
				  Controller.stat_biceps[1] = Integer.valueOf(drList.get(6).get_data2());
				  Controller.stat_biceps[2] = Integer.valueOf(drList.get(6).get_data3());
				  Controller.stat_biceps[3] = Integer.valueOf(drList.get(6).get_data5());
				  
				  Controller.stat_triceps[0] = Integer.valueOf(drList.get(7).get_data1());
				  Controller.stat_triceps[1] = Integer.valueOf(drList.get(7).get_data2());
				  Controller.stat_triceps[2] = Integer.valueOf(drList.get(7).get_data3());
				  Controller.stat_triceps[3] = Integer.valueOf(drList.get(7).get_data5());
				  
				  
				  Controller.stat_forearms[0] = Integer.valueOf(drList.get(8).get_data1());
				  Controller.stat_forearms[1] = Integer.valueOf(drList.get(8).get_data2());
				  Controller.stat_forearms[2] = Integer.valueOf(drList.get(8).get_data3());
				  Controller.stat_forearms[3] = Integer.valueOf(drList.get(8).get_data5());
				  
				  Controller.stat_quadriceps[0] = Integer.valueOf(drList.get(9).get_data1());
				  Controller.stat_quadriceps[1] = Integer.valueOf(drList.get(9).get_data2());
				  Controller.stat_quadriceps[2] = Integer.valueOf(drList.get(9).get_data3());
				  Controller.stat_quadriceps[3] = Integer.valueOf(drList.get(9).get_data5());
				  
				  Controller.stat_hamstrings[0] = Integer.valueOf(drList.get(10).get_data1());
				  Controller.stat_hamstrings[1] = Integer.valueOf(drList.get(10).get_data2());
				  Controller.stat_hamstrings[2] = Integer.valueOf(drList.get(10).get_data3());
				  Controller.stat_hamstrings[3] = Integer.valueOf(drList.get(10).get_data5());
				  
				  Controller.stat_glutes[0] = Integer.valueOf(drList.get(11).get_data1());
				  Controller.stat_glutes[1] = Integer.valueOf(drList.get(11).get_data2());
				  Controller.stat_glutes[2] = Integer.valueOf(drList.get(11).get_data3());
				  Controller.stat_glutes[3] = Integer.valueOf(drList.get(11).get_data5());
				  
				  Controller.stat_calves[0] = Integer.valueOf(drList.get(12).get_data1());
				  Controller.stat_calves[1] = Integer.valueOf(drList.get(12).get_data2());
				  Controller.stat_calves[2] = Integer.valueOf(drList.get(12).get_data3());
				  Controller.stat_calves[3] = Integer.valueOf(drList.get(12).get_data5());
				  
				  Controller.stat_shoulders[0] = Integer.valueOf(drList.get(13).get_data1());
				  Controller.stat_shoulders[1] = Integer.valueOf(drList.get(13).get_data2());
				  Controller.stat_shoulders[2] = Integer.valueOf(drList.get(13).get_data3());
				  Controller.stat_shoulders[3] = Integer.valueOf(drList.get(13).get_data5());
				  
				  Controller.stat_abdominals[0] = Integer.valueOf(drList.get(14).get_data1());
				  Controller.stat_abdominals[1] = Integer.valueOf(drList.get(14).get_data2());
				  Controller.stat_abdominals[2] = Integer.valueOf(drList.get(14).get_data3());
				  Controller.stat_abdominals[3] = Integer.valueOf(drList.get(14).get_data5());
				  
				  // Index 15 is "Pettorali" in allTargets, so from here on the arrays follow the
				  // second half of that list in order.
				  Controller.stat_chest[0] = Integer.valueOf(drList.get(15).get_data1());
				  Controller.stat_chest[1] = Integer.valueOf(drList.get(15).get_data2());
				  Controller.stat_chest[2] = Integer.valueOf(drList.get(15).get_data3());
				  Controller.stat_chest[3] = Integer.valueOf(drList.get(15).get_data5());
				  
				  Controller.stat_back[0] = Integer.valueOf(drList.get(16).get_data1());
				  Controller.stat_back[1] = Integer.valueOf(drList.get(16).get_data2());
				  Controller.stat_back[2] = Integer.valueOf(drList.get(16).get_data3());
				  Controller.stat_back[3] = Integer.valueOf(drList.get(16).get_data5());
				  
				  Controller.stat_legs[0] = Integer.valueOf(drList.get(17).get_data1());
				  Controller.stat_legs[1] = Integer.valueOf(drList.get(17).get_data2());
				  Controller.stat_legs[2] = Integer.valueOf(drList.get(17).get_data3());
				  Controller.stat_legs[3] = Integer.valueOf(drList.get(17).get_data5());
				  
				  
				  Controller.stat_arms[0] = Integer.valueOf(drList.get(18).get_data1());
				  Controller.stat_arms[1] = Integer.valueOf(drList.get(18).get_data2());
				  Controller.stat_arms[2] = Integer.valueOf(drList.get(18).get_data3());
				  Controller.stat_arms[3] = Integer.valueOf(drList.get(18).get_data5());
				  
				  Controller.stat_neck[0] = Integer.valueOf(drList.get(19).get_data1());
				  Controller.stat_neck[1] = Integer.valueOf(drList.get(19).get_data2());
				  Controller.stat_neck[2] = Integer.valueOf(drList.get(19).get_data3());
				  Controller.stat_neck[3] = Integer.valueOf(drList.get(19).get_data5());
				  
				  Controller.stat_adductors[0] = Integer.valueOf(drList.get(20).get_data1());
				  Controller.stat_adductors[1] = Integer.valueOf(drList.get(20).get_data2());
				  Controller.stat_adductors[2] = Integer.valueOf(drList.get(20).get_data3());
				  Controller.stat_adductors[3] = Integer.valueOf(drList.get(20).get_data5());
				  
				  Controller.stat_abductors[0] = Integer.valueOf(drList.get(21).get_data1());
				  Controller.stat_abductors[1] = Integer.valueOf(drList.get(21).get_data2());
				  Controller.stat_abductors[2] = Integer.valueOf(drList.get(21).get_data3());
				  Controller.stat_abductors[3] = Integer.valueOf(drList.get(21).get_data5());
				  
				  Controller.stat_deltoids[0] = Integer.valueOf(drList.get(22).get_data1());
				  Controller.stat_deltoids[1] = Integer.valueOf(drList.get(22).get_data2());
				  Controller.stat_deltoids[2] = Integer.valueOf(drList.get(22).get_data3());
				  Controller.stat_deltoids[3] = Integer.valueOf(drList.get(22).get_data5());
				  
				  Controller.stat_traps[0] = Integer.valueOf(drList.get(23).get_data1());
				  Controller.stat_traps[1] = Integer.valueOf(drList.get(23).get_data2());
				  Controller.stat_traps[2] = Integer.valueOf(drList.get(23).get_data3());
				  Controller.stat_traps[3] = Integer.valueOf(drList.get(23).get_data5());
				  
				 
				 	// No extras are put on the Intent; StatData gets its numbers from the
				 	// Controller arrays written just above.
				 	Intent openStatData = new Intent(StatsByDate.this,StatData.class);
					startActivity(openStatData);
				}
			});   
	    // The delete button does no deletion itself; it only opens DeleteDate.
	    delete = (Button) findViewById(R.id.B1);
		delete.setBackgroundResource(R.drawable.remove_stats2);
		delete.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
			
					Intent openDeleteDate = new Intent(StatsByDate.this,DeleteDate.class);
					// Suppresses the transition animation when DeleteDate opens.
					openDeleteDate.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(openDeleteDate);
				}
			});
	    
    }
}
