/*
 * Lists the rows from ProgrExNameDbHandler, lets the user filter them by tag and target, and
 * toggles a check mark on tapped rows. Each tap writes the mark to the database and adds or
 * removes the row id in selId. It then re-queries with the current filters and rebuilds the
 * adapter. The scroll position is saved in Controller.fvp5 and Controller.top5 and restored after
 * each rebuild. The remove button only closes the activity; the deletion happens in onPause, which
 * removes the matching ProgrExDbHandler rows and then each selected name row.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;
import java.util.List;

public class RemoveExStats extends Activity{
	
	private ProgrExNameDbHandler nDBHandler;
	private ProgrExDbHandler pDBHandler;
	private SimpleCursorAdapter dataAdapter;
	private Cursor cursor;
	private ListView listView;
	/**
	 * Parallel to columns: the column at index i is shown in the view at index i, so both arrays
	 * must keep the same order and length.
	 */
	private int[]viewIds;
	private String[] columns;
	private Button remove;
	/**
	 * Ids of rows currently marked; the contains check in onItemClick keeps each id in the list
	 * once.
	 */
	private List<Integer> selId;
	private String selectedTarget;
	private String selectedTag;
	TextView searchTag;
	TextView searchTarget;
	private ArrayList<String>targetArray=new ArrayList<>();
	private ArrayList<String>tagArray=new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ex_stats);

		searchTag=(TextView)findViewById(R.id.ET1); //search by tag
		searchTarget=(TextView)findViewById(R.id.ET2); //search by target
		
		pDBHandler=new ProgrExDbHandler(this);
		nDBHandler=new ProgrExNameDbHandler(this);
		selId=new ArrayList<Integer>();
		
	//******************************************************************************************************************ROWS	
		cursor=nDBHandler.fetchAllRows();//fill the view with all the rows in the database
		// The query may return null, so the cursor is only positioned when one exists.
		if (cursor!=null){
		cursor.moveToFirst();
		}

		columns= new String[] { "target","tag","linkToIcon",
				"selector"};
		
		viewIds = new int[] { R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2};
		
		dataAdapter=new SimpleCursorAdapter(this,R.layout.progr_list_view,cursor,columns,viewIds,0);
		
		listView=(ListView)findViewById(R.id.LV1);
		listView.setAdapter(dataAdapter);
		// Restores the scroll position saved by an earlier tap or remove press.
		listView.setSelectionFromTop(Controller.fvp5, Controller.top5);
		
	//****************************************************************************************************************EVENTS
		
		searchTag.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// The previous cursor is closed before it is replaced, since a new adapter is
				// built around the new one.
				if(cursor!=null) cursor.close();
				// When both fields are empty every row is shown; otherwise both filters apply,
				// e.g. tag "ab" with an empty target queries ("", "ab").
				if(searchTarget.getText().toString().length()<=0 && searchTag.getText().toString().length()<=0){
					cursor=nDBHandler.fetchAllRows();
				}else{
				cursor=nDBHandler.fetchRowsByTargAndTag(searchTarget.getText().toString(), s.toString());
				}
				if(cursor!=null){
					cursor.moveToFirst();	
					}
				
				dataAdapter=new SimpleCursorAdapter(RemoveExStats.this,R.layout.progr_list_view,cursor,columns,viewIds,0);
		        listView=(ListView)findViewById(R.id.LV1);
		        listView.setAdapter(dataAdapter);
			}
		});
		
		searchTarget.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				if(cursor!=null) cursor.close();
				// Same logic as the tag watcher, with s supplying the target and the tag field
				// supplying the tag.
				if(searchTarget.getText().toString().length()<=0 && searchTag.getText().toString().length()<=0){
					cursor=nDBHandler.fetchAllRows();
				}else{
				cursor=nDBHandler.fetchRowsByTargAndTag(s.toString(), searchTag.getText().toString());
				}
					if(cursor!=null){
					cursor.moveToFirst();	
					}
				
				dataAdapter=new SimpleCursorAdapter(RemoveExStats.this,R.layout.progr_list_view,cursor,columns,viewIds,0);
		        listView=(ListView)findViewById(R.id.LV1);
		        listView.setAdapter(dataAdapter);
			}
		});
	
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Target and tag are read from the tapped row's text views, and that pair is used
				// to look the full row up again.
				selectedTarget=(((TextView)view.findViewById(R.id.TV1))
        				.getText().toString());
        		selectedTag=(((TextView)view.findViewById(R.id.TV2))
        				.getText().toString());
        		
        		Controller.fvp5 =listView.getFirstVisiblePosition();
        		// Top offset of the first visible child, reduced by 1, is saved so the rebuild can
        		// restore the scroll.
        		Controller.top5 =(parent.getChildAt(0)).getTop()-1;
        		
        		ProgrRow selRow=nDBHandler.getRowByTargAndTag(selectedTarget, selectedTag);
        		
        		// new Integer is needed so List.remove(Object) removes the id value instead of
        		// treating it as an index.
        		if (selId.contains(selRow.get_id())){ //clear the selection mark
        			selRow.set_selector("");
        			selId.remove(new Integer(selRow.get_id()));
        			nDBHandler.updateRow(selRow);
        		}else{ //mark as selected
        			// Storing the drawable id as text lets the adapter show the check image in
        			// IV2.
        			selRow.set_selector(Integer.toString(R.drawable.check));
        			selId.add(selRow.get_id());
        			nDBHandler.updateRow(selRow);
        		}
        		// Re-querying with the current filters makes the list show the updated selector
        		// column.
        		if(cursor!=null) cursor.close();
        		if(searchTarget.getText().toString().length()<=0 && searchTag.getText().toString().length()<=0){
        			cursor=nDBHandler.fetchAllRows();
        		} else {
        		cursor=nDBHandler.fetchRowsByTargAndTag(searchTarget.getText().toString(), searchTag.getText().toString());
        		}
        		
        		if(cursor!=null){
        	        cursor.moveToFirst();
        		}
        		
        		dataAdapter=new SimpleCursorAdapter(RemoveExStats.this,R.layout.progr_list_view,cursor,columns,viewIds,0);
        		listView=(ListView)findViewById(R.id.LV1);
        		listView.setAdapter(dataAdapter);
        		listView.setSelectionFromTop(Controller.fvp5, Controller.top5);
			}
			
		});
		
		remove=(Button)findViewById(R.id.B2);
		remove.setBackgroundResource(R.drawable.remove_stats_pressed);
		// Checked once against the unfiltered cursor from onCreate; if it was empty, no click
		// listener is attached.
		if(cursor.getCount()>0){//enable button if there are rows
		remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				
				Controller.fvp5=listView.getFirstVisiblePosition();
				// When no child is visible the offset falls back to 0.
				Controller.top5=(listView.getChildAt(0) == null) ? 0 : (listView.getChildAt(0))
						.getTop()-1;
				
				v.setBackgroundResource(R.drawable.remove_stats2);

				// Finishing triggers onPause, which performs the deletion.
				finish();

				// Passing 0 for both animations closes the screen without a transition.
				overridePendingTransition(0, 0);
			}
		});
		}
		}

	@Override
	protected void onPause(){
		
		super.onPause();
		
		// Target and tag are read by id before the row is deleted, then the matching
		// ProgrExDbHandler rows are removed. This runs on every pause, not only after a remove
		// press.
		for (Integer i : selId){
			pDBHandler.deleteRowsByTargAndTag(nDBHandler.getRowById(i).get_target(), nDBHandler.getRowById(i).get_tag());
			nDBHandler.deleteRow(i);			
		}
		// Emptied so a later pause does not process the same ids again.
		selId.clear();
		Toast.makeText(getApplicationContext(), "I dati selezionati sono stati rimossi!!!", Toast.LENGTH_LONG).show();    
	}
	
}
