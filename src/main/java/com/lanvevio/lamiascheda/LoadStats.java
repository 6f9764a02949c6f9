/*
 * Lists saved trainings from a database cursor and rebuilds the screen, handler, cursor and
 * adapter on every resume. Typing in the search field swaps in a cursor filtered by name. Tapping
 * a row stores its name in Controller.selectedTraining, which StatsByDate reads after this screen
 * opens it.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

public class LoadStats extends Activity {
	private UDTrainNameHandler uDbHandler;
	private String[] columns;
	private int[] to;
	private Cursor cursor;
	private SimpleCursorAdapter dataAdapter;
	private ListView listView;
	EditText searchTrain;
	Button delete;
	
	@Override
	protected void onResume() {
		super.onResume();
		setContentView(R.layout.activity_load_stats);
		
		searchTrain = (EditText) findViewById(R.id.ET1);
		
		// onResume runs on every return to the screen, so the handler from the previous pass is
		// closed before a new one replaces it.
		if (uDbHandler != null) uDbHandler.close();
		
		uDbHandler = new UDTrainNameHandler(this);
		
		// Paired by index with the to array: "date" goes to TV1, "udName" to TV2, "linkToIcon" to
		// IV1 and "ratingpic" to IV2, so both arrays must keep the same length and order.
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
				
		// The cursor from a previous resume or search is closed before it is replaced, so only one
		// stays open.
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
		
		searchTrain.addTextChangedListener(new TextWatcher() {
	         
	    	public void afterTextChanged(Editable s) {}
	         
	    	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	         
	    	// Each text change closes the current cursor, queries rows by the typed name and
	    	// attaches a fresh adapter.
	    	public void onTextChanged(CharSequence s, int start, int before, int count)
	    	{
	    		if (cursor != null) cursor.close();
	    		cursor = uDbHandler.fetchRowsByUDName(s.toString());
	    		if (cursor != null) {
	    			cursor.moveToFirst();
	    		}
		        
	    		dataAdapter = new SimpleCursorAdapter(
	    			LoadStats.this, R.layout.train_name_list_view, cursor, columns, to, 0
	    		);
		        
		        listView = (ListView) findViewById(R.id.LV1);
		        listView.setAdapter(dataAdapter);
	    	}
	    });
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
				// TV2 holds the "udName" column, so the tapped row's name comes from what is
				// shown.
				TextView trainName = (TextView) view.findViewById(R.id.TV2);
				Controller.selectedTraining = trainName.getText().toString();
				Intent openStatsByDate = new Intent(LoadStats.this, StatsByDate.class);
				startActivity(openStatsByDate);
			}
		});
	}
}
