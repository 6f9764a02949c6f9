/*
 * Shows a filterable list of rows from ProgrExNameDbHandler and, when a row is tapped, charts the
 * values ProgrExDbHandler holds for that row's target and tag over time. All wiring happens in
 * onResume. It reloads the layout, opens both handlers, binds the shared cursor to the list, and
 * attaches the two search watchers, the row-click handler and the remove button. The list's scroll
 * position is kept in Controller.fvp5 and Controller.top5, so it survives opening the chart or
 * removal screen and is cleared on back.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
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
import java.util.GregorianCalendar;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ExStats extends Activity{
	TextView searchTag;
	TextView searchTarget;
	private ProgrExDbHandler pDBHandler;
	private SimpleCursorAdapter dataAdapter;
	private ProgrExNameDbHandler nDBHandler;
	/**
	 * Cursor behind the list. Each query first closes the previous cursor, so only the newest one
	 * stays open.
	 */
	private Cursor cursor;
	private ListView listView;
	/**
	 * columns and to are parallel arrays: the value of columns[i] is shown in the view with id
	 * to[i] of each progr_list_view row.
	 */
	private String[] columns;
	private int[] to ;
	private Button remove;
	@Override
	protected void onResume(){
		super.onResume();
		// The layout, handlers, cursor and every listener are rebuilt on each resume, so the list
		// is requeried whenever the activity returns to the front.
		setContentView(R.layout.activity_ex_stats);
		 searchTag= (TextView)findViewById(R.id.ET1);
		 searchTarget= (TextView)findViewById(R.id.ET2);
	
		    // Open The DB
		 	pDBHandler = new ProgrExDbHandler(this);
		 	nDBHandler = new ProgrExNameDbHandler(this);
	        // Closes the cursor left over from a previous resume before replacing it.
	        if (cursor!=null) cursor.close();
	        cursor = nDBHandler.fetchAllRows();
	        if (cursor!=null) cursor.moveToFirst();
	        
	        // The desired columns to be bound
	        columns = new String[] { 
	                "target",
	    	     	"tag",
		    	    "linkToIcon",
		    	    "selector",
	              };
	        // the XML defined views which the data will be bound to
	        to = new int[] { 
	                R.id.TV1,
	                R.id.TV2,
	    	    	R.id.IV1,
		    	    R.id.IV2,
	                };
	 
	        // create the adapter using the cursor pointing to the desired data 
	        //as well as the layout information
	        dataAdapter = new SimpleCursorAdapter(
	            this, R.layout.progr_list_view, cursor, columns, to,0);
	 			
	 
	        // Assign adapter to ListView
	        listView = (ListView)findViewById(R.id.LV1);
	        listView.setAdapter(dataAdapter);
	        // Restores the first visible row and its pixel offset saved before the chart or
	        // removal screen was opened. Both values are 0 after back was pressed.
	        listView.setSelectionFromTop(Controller.fvp5, Controller.top5);
	        
	        
	        // Both watchers run the same query. Each takes its own field's new text from s and
	        // reads the other field directly. With both fields empty, all rows are listed again.
	        // Otherwise fetchRowsByTargAndTag gets the target text first and the tag text second.
	        searchTag.addTextChangedListener(new TextWatcher(){
		        public void afterTextChanged(Editable s) {}
		        public void 	beforeTextChanged(CharSequence s, int start,
		    		int count, int after){}
		        public void	onTextChanged(CharSequence s, int start,
				int before, int count){
		        	if (cursor!=null) cursor.close();
		        	if(searchTarget.getText().toString().length()<=0&&searchTag.getText().toString().length()<=0){
		        		cursor= nDBHandler.fetchAllRows();
						 }
		     	else cursor = nDBHandler.fetchRowsByTargAndTag(searchTarget.getText().toString(),
		     			s.toString());
		     	if (cursor!=null) cursor.moveToFirst();
		        // A fresh adapter is built on the new cursor rather than swapping the cursor into
		        // the old adapter.
		        dataAdapter = new SimpleCursorAdapter(
		 	            ExStats.this, R.layout.progr_list_view, cursor, columns, to,0);
		     	//for the listview
		     	listView = (ListView)findViewById(R.id.LV1);
		     	listView.setAdapter(dataAdapter);
		        }
		    });
	        
	    
	        // Mirror of the tag watcher, with s holding the target text.
	        searchTarget.addTextChangedListener(new TextWatcher(){
		        public void afterTextChanged(Editable s) {}
		        public void 	beforeTextChanged(CharSequence s, int start,
	    		int count, int after){}
		        public void	onTextChanged(CharSequence s, int start,
			int before, int count){
		         if (cursor!=null) cursor.close();
		         if(searchTarget.getText().toString().length()<=0&&searchTag.getText().toString().length()<=0){
		     	cursor= nDBHandler.fetchAllRows();
				 }
		     	else cursor = nDBHandler.fetchRowsByTargAndTag(s.toString(),searchTag.getText().toString() );
		     	if (cursor!=null) cursor.moveToFirst();
		        dataAdapter = new SimpleCursorAdapter(
		 	            ExStats.this, R.layout.progr_list_view, cursor, columns, to,0);
		     //for the listview
		         listView = (ListView)findViewById(R.id.LV1);
		       // Assign adapter to ListView
		         listView.setAdapter(dataAdapter);
		    }
	     });

	        
	       
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	   		  @Override
	   		  public void onItemClick(AdapterView<?> parent, View view,
	   		    int position, long id) { 
	    		  
	    		// Saves the scroll position so onResume can restore it when the chart activity
	    		// closes. A row was tapped here, so child 0 exists.
	    		Controller.fvp5= listView.getFirstVisiblePosition();
  	     	    Controller.top5=listView.getChildAt(0).getTop()-1; 
	   		    // Get the clicked item from the adapterView
	   		    String  target =((TextView)view.findViewById(R.id.TV1)).getText().toString();
	    		String  tag=((TextView)view.findViewById(R.id.TV2)).getText().toString();
	    		// The four data lists are read in step with dateString: entry k of each belongs to
	    		// date k. Each data list therefore needs at least as many entries as dateString,
	    		// and every entry used must parse as a float.
	    		ArrayList<String>data_1  = pDBHandler.getData1ByTargAndTag(target,tag);
	    		ArrayList<String>data_2  = pDBHandler.getData2ByTargAndTag(target,tag);
	    		ArrayList<String>data_3  = pDBHandler.getData3ByTargAndTag(target,tag);
	    		ArrayList<String>data_4  = pDBHandler.getData4ByTargAndTag(target,tag);
	    		pDBHandler.getDateIntByTargAndTag(target,tag); //non usato
	    		ArrayList<String>dateString = pDBHandler.getDateStringByTargAndTag(target,tag); 
	    	
	    		TimeSeries maxWSeries = new TimeSeries("MAX");
	    		TimeSeries avgWSeries = new TimeSeries("AVG");
	    		TimeSeries totWSeries = new TimeSeries("TOT");
	    		TimeSeries minWSeries = new TimeSeries("MIN");
	    		
	    		
	    		 int k=0;
	    		 int ymd []; 
	    		 
				 for (String n : dateString){ 
	       		  ymd = fromDateString2Date(n); 
				  // A new GregorianCalendar starts at the current moment, and set() replaces only
				  // year, month and day, so each point keeps the current time of day. The month is
				  // 0-based, which is what fromDateString2Date returns.
				  GregorianCalendar gc = new GregorianCalendar();
				  gc.set(ymd[0],ymd[1],ymd[2]);
	       	  		  maxWSeries.add(gc.getTime(),Float.parseFloat(data_1.get(k)));
	       	  		  avgWSeries.add(gc.getTime(),Float.parseFloat(data_2.get(k)));
	       	  		  totWSeries.add(gc.getTime(),Float.parseFloat(data_3.get(k)));
	       	  		  minWSeries.add(gc.getTime(),Float.parseFloat(data_4.get(k)));
	       	  	      k++;    
	       	                 
        }
				
				// The dataset receives MAX, AVG and MIN in that order. The renderers below are
				// added in the same order because the chart pairs each renderer with a series by
				// position.
				XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
				// Adding data to MAX, AVG and MIN Series
			    dataset.addSeries(maxWSeries);
			    dataset.addSeries(avgWSeries);
			   
			    dataset.addSeries(minWSeries);
			   
				// Creating XYSeriesRenderer to customize maxWSeries
				XYSeriesRenderer maxWRenderer = new XYSeriesRenderer();
				maxWRenderer.setColor(Color.RED);
				maxWRenderer.setPointStyle(PointStyle.CIRCLE);
				maxWRenderer.setFillPoints(true);
				maxWRenderer.setLineWidth(4);
				maxWRenderer.setDisplayChartValues(true);
				maxWRenderer.setChartValuesTextSize(32);
				maxWRenderer.setChartValuesSpacing(16);
		
				XYSeriesRenderer avgWRenderer = new XYSeriesRenderer();
				avgWRenderer.setColor(Color.BLUE);
				avgWRenderer.setPointStyle(PointStyle.CIRCLE);
				avgWRenderer.setFillPoints(true);
				avgWRenderer.setLineWidth(4);
				avgWRenderer.setDisplayChartValues(true);
				avgWRenderer.setChartValuesTextSize(32);
				avgWRenderer.setChartValuesSpacing(16);
	
				XYSeriesRenderer minWRenderer = new XYSeriesRenderer();
				minWRenderer.setColor(Color.YELLOW);
				minWRenderer.setPointStyle(PointStyle.CIRCLE);
				minWRenderer.setFillPoints(true);
				minWRenderer.setLineWidth(4);
				minWRenderer.setDisplayChartValues(true);
				minWRenderer.setChartValuesTextSize(32);
				minWRenderer.setChartValuesSpacing(16);
			
				
				// Creating a XYMultipleSeriesRenderer to customize the whole chart
				XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
				multiRenderer.setZoomButtonsVisible(true);
				multiRenderer.addSeriesRenderer(maxWRenderer);
				multiRenderer.addSeriesRenderer(avgWRenderer);
				multiRenderer.addSeriesRenderer(minWRenderer);
				
				multiRenderer.setApplyBackgroundColor(true);
				multiRenderer.setBackgroundColor(Color.BLACK);
				multiRenderer.setGridColor(Color.DKGRAY);
				multiRenderer.setShowGridX(true);
				multiRenderer.setShowGridY(true);
				multiRenderer.setChartTitleTextSize(48);
				multiRenderer.setLabelsTextSize(24);
				multiRenderer.setLegendTextSize(48);
				multiRenderer.setPointSize(8);  
				multiRenderer.setLegendHeight(100);
				multiRenderer.setZoomButtonsVisible(true);
				multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
				// The margins are given as top, left, bottom, right, leaving space beside the
				// right-aligned Y labels and below the axis where the X labels are drawn at 30
				// degrees.
				multiRenderer.setMargins(new int[]{10, 80, 150, 10});
				multiRenderer.setXLabelsAngle(30);
				multiRenderer.setXLabelsAlign(Paint.Align.LEFT);
	
				// Creating an intent to plot line chart using dataset and multipleRenderer
	    		Intent maxWChart = ChartFactory.getTimeChartIntent(ExStats.this, dataset, multiRenderer, "dd-MMM-yyyy");
	    		startActivity(maxWChart);
	   		}
	   		
	   		});
	    		
	        
	       
	        remove=(Button)findViewById(R.id.B2);
	    	remove.setBackgroundResource(R.drawable.remove_stats2);
	    	// This listener is chosen once per resume from the row count of the unfiltered cursor;
	    	// typing in the search fields afterwards does not change it. With rows present, the
	    	// button opens RemoveExStats; otherwise it only shows a toast.
	    	if(cursor.getCount()>0)remove.setOnClickListener(new View.OnClickListener(){
				 public void onClick(View v) {
					//remember the list position and open the removal activity
					Controller.fvp5= listView.getFirstVisiblePosition();
	  	     	    // Unlike the row click, no row may be laid out here, so a missing first child
	  	     	    // falls back to offset 0.
	  	     	    Controller.top5=(listView.getChildAt(0) == null) ? 0 : listView.getChildAt(0).getTop()-1; 
	  	     	    // The pressed image stays until the next onResume, which sets remove_stats2
	  	     	    // again.
	  	     	    v.setBackgroundResource(R.drawable.remove_stats_pressed);
	  	     	    Intent openRemoveExStats = new Intent(ExStats.this,
	     				RemoveExStats.class);
	     	           openRemoveExStats.addFlags(
	     	        		   Intent.FLAG_ACTIVITY_NO_ANIMATION);
	     	           startActivity(openRemoveExStats);
                   	}				 
	    	});
	    	else  remove.setOnClickListener(new View.OnClickListener(){
				 public void onClick(View v) {
					 Toast.makeText(getApplicationContext(), "Dati assenti!!!", 
	        		         Toast.LENGTH_LONG).show();
	    	         
                    	}				 
	    	});
    	
	}
	/**
	 * Back clears the saved scroll position, so the next visit starts at the top of the list.
	 */
	@Override
	public void onBackPressed() {
	     super.onBackPressed();
	     Controller.fvp5= 0;
	     Controller.top5=0;
	     finish(); 
	}
	
	/**
	 * Turns a "year-Mon-day" string into {year, month, day} with a 0-based month for Calendar.set;
	 * for example, a middle part of "Mar" gives 2. An abbreviation not in the list leaves month at
	 * 1. A year or day that is not an integer, or fewer than three dash-separated parts, throws.
	 */
	private int [] fromDateString2Date(String str){ 
   	 int year = Integer.parseInt(str.split("-")[0]); 
   	 String mo = str.split("-")[1]; 
   	 int day = Integer.parseInt(str.split("-")[2]);
   	 int month =1; 
   	 if(mo.equals( "Jan")) month =0; 
   	 else if(mo.equals("Feb")) month =1; 
		else if(mo.equals("Mar")) month =2; 
		else if(mo.equals("Apr")) month =3; 
		else if(mo.equals("May")) month =4; 
		else if(mo.equals("Jun")) month =5; 
		else if(mo.equals("Jul")) month =6; 
		else if(mo.equals("Aug")) month =7; 
		else if(mo.equals("Sep")) month =8;  
		else if(mo.equals("Oct")) month =9; 
		else if(mo.equals("Nov")) month =10; 
		else if(mo.equals("Dec")) month =11; 

	 int [] date = new int[]{year,month,day}; 
	 return date; 
	}

   
}
