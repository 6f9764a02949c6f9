/*
 * Edits the reps and weights of up to eight sets for the exercise held in Controller.selectedEx,
 * and keeps per-day progress figures for it. onCreate copies the exercise into eight rep fields
 * (r1–r8) and eight weight fields (w1–w8), derives the start, increment and set-count inputs from
 * them, and wires every button. Each pattern button runs the same sequence: initSetup, then
 * resetEx, then filling the ar/aw lists, then fillEx and fillExInfo. onPause writes the edited
 * fields back through TrainingDbHandler and TempTrainingDbHandler and recomputes the selected
 * training's average rating. saveExStats stores maximum, average, total and minimum weight in
 * ProgrExNameDbHandler (one row per target and tag) and ProgrExDbHandler (one row per target, tag
 * and day), which the chart button reads back.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;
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

/**
 * Activity whose int fields hold parsed copies of the input fields. Every handler that generates
 * sets refreshes them through initSetup first, so the values always reflect the latest user edits.
 */
public class SetNumbers extends Activity
{
	/**
	 * Handler for the exercise rows. onPause overwrites the row with the edited fields, and the
	 * delete dialog removes the row.
	 */
	private TrainingDbHandler tDBHandler;
    /**
     * Handler for the temporary copy of the exercise. It is kept in step with the main row in
     * onPause and deleted together with it.
     */
    private TempTrainingDbHandler ttDBHandler;
    /**
     * Created only in onPause, where it reads and rewrites the selected training's rating columns.
     */
    private UDTrainNameHandler uDBHandler;
    /**
     * Handler for the dated progress rows, one per target, tag and day. The chart reads four
     * parallel value lists and the date strings from it.
     */
    private ProgrExDbHandler pDBHandler;
	/**
	 * Handler for the single progress row per target and tag. saveExStats updates this row, or
	 * adds it if none exists.
	 */
	private ProgrExNameDbHandler nDBHandler;
    /**
     * A single instance, reused on every onPause. All of its fields are set again each time before
     * updateRow.
     */
    private Exercise newRow;
    /**
     * Built in onPause from newRow plus the temp-only values of Controller.selectedTempEx.
     */
    private TempExercise tempRow;
    
    ImageView icon1;
    /**
     * r1–r8 hold the reps of sets 1–8 and w1–w8 hold the weights of the same sets. wStart, wIncr,
     * rStart and rIncr are the generator inputs, and userNote is stored in Backup4.
     */
    EditText r1, r2, r3, r4, r5, r6, r7, r8, 
	w1, w2, w3, w4, w5, w6, w7, w8, wStart, wIncr, rStart, rIncr, userNote;
    TextView target, tag, labelNote; 
    RatingBar ratingBar;
    /**
     * up, down, flat, up2down and down2up generate set patterns and reset blanks them. view opens
     * the chart, save stores the day's stats, and delEx and delStats delete data after a
     * confirmation.
     */
    Button reset, up, down, flat, down2up, up2down, delEx, view, delStats, exInfo, save;
    Spinner nSet;
    HorizontalScrollView actView;   
    
	/**
	 * Spinner entries. Position 0 is a label that means no set count, so every other position
	 * equals the set count it shows: position 8 is "8".
	 */
	String[] num_0_8 = { "serie", "1", "2", "3", "4", "5", "6", "7", "8"};
	
	/**
	 * intNSet ranges from 0 to 8. Each value becomes 0 when its source field is empty or the
	 * spinner is on its label.
	 */
	int intWStart=0, intWIncr=0, intRStart=0, intRIncr=0, intNSet=0, totRep=0; 
	/**
	 * Written only by fillExInfo. The average is whole-number division of total weight by total
	 * reps.
	 */
	int totWeight =0, avgWeight=0;
	/**
	 * Generated values per set, stored as decimal strings, where index i is set i+1. The pattern
	 * buttons fill them and fillEx checks their signs and copies them into the fields.
	 */
	ArrayList<String> aw = new ArrayList<String>();
	ArrayList<String> ar = new ArrayList<String>();

	/**
	 * Controller.selectedEx must already be set. Its icon link must parse as an int resource id,
	 * and every non-empty set field must be a whole number, or the parsing below throws
	 * NumberFormatException.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nubers);

    	this.newRow = new Exercise();
    	this.tDBHandler = new TrainingDbHandler(this);
    	this.ttDBHandler = new TempTrainingDbHandler(this);
    	this.pDBHandler = new ProgrExDbHandler(this);
		this.nDBHandler = new ProgrExNameDbHandler(this);
		
		this.icon1 = (ImageView) this.findViewById(R.id.IV0);
		this.r1 = (EditText) this.findViewById(R.id.TV21);
		this.r2 = (EditText) this.findViewById(R.id.TV22);
		this.r3 = (EditText) this.findViewById(R.id.TV23);
		this.r4 = (EditText) this.findViewById(R.id.TV24);
		this.r5 = (EditText) this.findViewById(R.id.TV25);
		this.r6 = (EditText) this.findViewById(R.id.TV26);
		this.r7 = (EditText) this.findViewById(R.id.TV27);
		this.r8 = (EditText) this.findViewById(R.id.TV28);
		this.w1 = (EditText) this.findViewById(R.id.TV31);
		this.w2 = (EditText) this.findViewById(R.id.TV32);
		this.w3 = (EditText) this.findViewById(R.id.TV33);
		this.w4 = (EditText) this.findViewById(R.id.TV34);
		this.w5 = (EditText) this.findViewById(R.id.TV35);
		this.w6 = (EditText) this.findViewById(R.id.TV36);
		this.w7 = (EditText) this.findViewById(R.id.TV37);
		this.w8 = (EditText) this.findViewById(R.id.TV38);
		this.target = (TextView) this.findViewById(R.id.TV00);
		this.tag = (TextView) this.findViewById(R.id.TV01);
		this.userNote = (EditText) this.findViewById(R.id.ET000);
		this.labelNote = (TextView) this.findViewById(R.id.TV000);
		this.ratingBar = (RatingBar) this.findViewById(R.id.RB1);
		this.reset = (Button) this.findViewById(R.id.B1);
		this.reset.setBackgroundResource(R.drawable.reset_selector);
		this.up = (Button) this.findViewById(R.id.B2);
		this.up.setBackgroundResource(R.drawable.z97_up_selector);
		this.down = (Button) this.findViewById(R.id.B3);
		this.down.setBackgroundResource(R.drawable.z97_down_selector);
		this.up2down = (Button) this.findViewById(R.id.B4);
		this.up2down.setBackgroundResource(R.drawable.z97_up2down_selector);
		this.down2up = (Button) this.findViewById(R.id.B5);
		this.down2up.setBackgroundResource(R.drawable.z97_down2up_selector);		
		this.flat = (Button) this.findViewById(R.id.B6);
		this.flat.setBackgroundResource(R.drawable.z97_flat_selector);
		this.delEx = (Button) this.findViewById(R.id.B8);
		this.delEx.setBackgroundResource(R.drawable.remove_ex_selector);
		this.delStats = (Button) this.findViewById(R.id.B10);
		this.delStats.setBackgroundResource(R.drawable.z97_chart_reset_selector);  
		this.view = (Button) this.findViewById(R.id.B9);
		this.view.setBackgroundResource(R.drawable.z97_chart_selector);
		this.save = (Button) this.findViewById(R.id.B7);
		this.save.setBackgroundResource(R.drawable.print_selector);
		// exInfo is a button used as the totals display. Its text is set by fillExInfo, and
		// tapping it recomputes the totals.
		this.exInfo = (Button) this.findViewById(R.id.Bdummy0);
		this.wStart = (EditText) this.findViewById(R.id.ET6);
		this.wIncr = (EditText) this.findViewById(R.id.ET7);
		this.rStart = (EditText) this.findViewById(R.id.ET8);
		this.rIncr = (EditText) this.findViewById(R.id.ET9);
		this.nSet = (Spinner) this.findViewById(R.id.ET10);
		// Each entry is shown with the my_spinner_textview_2 layout. The position chosen later
		// from the rep fields indexes this array directly.
		this.nSet.setAdapter(new ArrayAdapter<String>(this,R.layout.my_spinner_textview_2,this.num_0_8));
		
		// The icon link is stored as the decimal string of a drawable resource id.
		this.icon1.setImageResource(Integer.parseInt(Controller.selectedEx.getLinkToIcon()));
		this.target.setText(Controller.selectedEx.getTarget());
		this.tag.setText(Controller.selectedEx.getTag());
		// Set1–Set8 map to reps and Set9–Set16 map to weights. onPause writes them back with the
		// same mapping, so both places must change together.
		this.r1.setText(Controller.selectedEx.getSet1());
		this.r2.setText(Controller.selectedEx.getSet2());
		this.r3.setText(Controller.selectedEx.getSet3());
		this.r4.setText(Controller.selectedEx.getSet4());
		this.r5.setText(Controller.selectedEx.getSet5());
		this.r6.setText(Controller.selectedEx.getSet6());
		this.r7.setText(Controller.selectedEx.getSet7());
		this.r8.setText(Controller.selectedEx.getSet8());
		this.w1.setText(Controller.selectedEx.getSet9());
		this.w2.setText(Controller.selectedEx.getSet10());
		this.w3.setText(Controller.selectedEx.getSet11());
		this.w4.setText(Controller.selectedEx.getSet12());
		this.w5.setText(Controller.selectedEx.getSet13());
		this.w6.setText(Controller.selectedEx.getSet14());
		this.w7.setText(Controller.selectedEx.getSet15());
		this.w8.setText(Controller.selectedEx.getSet16());
		// Backup3 holds the rating as a float string, and an empty string means 0 stars.
		// Non-numeric text would make parseFloat throw.
		if (Controller.selectedEx.getBackup3().isEmpty()) 
		{
	    	this.ratingBar.setRating(0);
	    	}
	    else 
	    	{
	    	this.ratingBar.setRating(Float.parseFloat(Controller.selectedEx.getBackup3()));
	    	}
	    	
	    this.userNote.setText(Controller.selectedEx.getBackup4());
	    
	    // The generator inputs are prefilled from the stored sets. wIncr becomes the absolute gap
	    // between sets 1 and 2, so 40 then 45 and 50 then 45 both give 5. It is left blank when
	    // the two weights are equal. The direction is lost here and is chosen again by whichever
	    // pattern button is pressed.
	    if (this.w1.getText().length()>0) this.wStart.setText(this.w1.getText().toString());
	    if (this.w1.getText().length()>0 && this.w2.getText().length()>0 ) 
	    	{
				int d1 = Integer.parseInt(this.w1.getText().toString());
				int d2 = Integer.parseInt(this.w2.getText().toString());
				if (d2!=d1) this.wIncr.setText(Integer.toString(Math.abs(d2-d1)));	
	    		}
	    	
	    // Same derivation for reps. For example, r1=12 and r2=10 put 12 in rStart and 2 in rIncr.
	    if (this.r1.getText().toString().length()>0) this.rStart.setText(Controller.selectedEx.getSet1());
	    if (this.r1.getText().toString().length()>0 && this.r2.getText().toString().length()>0 ) 
	    	{
				int d1 = Integer.parseInt(this.r1.getText().toString());
				int d2 = Integer.parseInt(this.r2.getText().toString());
				if (d2!=d1) this.rIncr.setText(Integer.toString(Math.abs(d2-d1)));	
	    		}
	    // Selects the highest-numbered non-empty rep field, so the spinner position equals the set
	    // count. Only reps are checked: sets with a weight but no reps count as 0. A gap does not
	    // matter, so reps only in r3 still select 3.
	    if (this.r8.getText().toString().length()>0) this.nSet.setSelection(8);
	    	else if (this.r7.getText().toString().length()>0) this.nSet.setSelection(7);
	    		else if (this.r6.getText().toString().length()>0) this.nSet.setSelection(6);
	    			else if (this.r5.getText().toString().length()>0) this.nSet.setSelection(5);  
	    				else if (this.r4.getText().toString().length()>0) this.nSet.setSelection(4);   
	    					else if (this.r3.getText().toString().length()>0) this.nSet.setSelection(3);   
	    						else if (this.r2.getText().toString().length()>0) this.nSet.setSelection(2);   
	    							else if (this.r1.getText().toString().length()>0) this.nSet.setSelection(1); 
	    								else this.nSet.setSelection(0); 
	    	
	    	
	    // Same parsing as initSetup, run once here so the fields hold valid values before any
	    // button is pressed.
	    if (this.wStart.getText().length()>0) this.intWStart = Integer.parseInt(this.wStart.getText().toString());
	    	else this.intWStart = 0;
	    if (this.wIncr.getText().length()>0) this.intWIncr = Integer.parseInt(this.wIncr.getText().toString());
	    	else this.intWIncr = 0;
	    if (this.rStart.getText().length()>0) this.intRStart = Integer.parseInt(this.rStart.getText().toString());
	    	else this.intRStart = 0;
	    if (this.rIncr.getText().length()>0) this.intRIncr = Integer.parseInt(this.rIncr.getText().toString());
	    	else this.intRIncr = 0;
	    if (this.nSet.getSelectedItem().toString().length()>0) 
	    	if (this.nSet.getSelectedItem().toString().equals("serie")) this.intNSet = 0;
	    		else	
	    		this.intNSet = Integer.parseInt(this.nSet.getSelectedItem().toString());
	    	else this.intNSet = 0;
	    
	    // Shows the totals for the loaded values straight away, because the fields do not update
	    // the totals while the user types.
	    fillExInfo();    	  	

	    // Manual edits to the set fields do not refresh the totals, so tapping the totals button
	    // recomputes them.
	    exInfo.setOnClickListener(new View.OnClickListener() 
	    	{		            
           	@Override
           	public void onClick(View v) 	 	
           		{
           		fillExInfo();   
           		}
           	});

		// Builds the history chart for the target and tag shown on screen. The four value lists
		// and the date list must be parallel: entry i of each belongs to date i. A shorter value
		// list throws IndexOutOfBoundsException.
		view.setOnClickListener(new View.OnClickListener() 
		{		            
           	@Override
           	public void onClick(View v) 	 	
           		{
           		String s1 = SetNumbers.this.target.getText().toString();
           		String s2 = SetNumbers.this.tag.getText().toString();
           		
           		ArrayList<String> maxWData = pDBHandler.getData1ByTargAndTag(s1, s2);
           		ArrayList<String> avgWData = pDBHandler.getData2ByTargAndTag(s1, s2);
           		ArrayList<String> lifWData = pDBHandler.getData3ByTargAndTag(s1, s2);
           		ArrayList<String> minWData = pDBHandler.getData4ByTargAndTag(s1, s2);
           		// The returned value is discarded here.
           		pDBHandler.getDateIntByTargAndTag(s1, s2);
           		ArrayList<String> dateStringData = pDBHandler.getDateStringByTargAndTag(s1, s2);
           		
      	 	    // The series titles appear in the chart legend.
      	 	    TimeSeries t1 = new TimeSeries("MAX");
      	  	    TimeSeries t2 = new TimeSeries("AVG");
      	  	    TimeSeries t3 = new TimeSeries("TOT");
      	  	    TimeSeries t4 = new TimeSeries("MIN");
      	  	    int i = 0;
      	  	    for (String s: dateStringData)
      	  	    	{
      	  	    	// The date strings are in getDate's year-month-day form, with a three-letter
      	  	    	// English month. fromDateString2Date returns a zero-based month, as
      	  	    	// GregorianCalendar expects.
      	  	    	int[] ymd = fromDateString2Date(s);
      	  	    	// A new GregorianCalendar starts at the current instant, and set changes only
      	  	    	// year, month and day. Each point therefore carries the current time of day.
      	  	    	GregorianCalendar gc = new GregorianCalendar();
      	  	    	gc.set(ymd[0], ymd[1], ymd[2]);
      	  	    	t1.add(gc.getTime(), Float.parseFloat(maxWData.get(i)));
      	  	    	t2.add(gc.getTime(), Float.parseFloat(avgWData.get(i)));
      	  	    	t3.add(gc.getTime(), Float.parseFloat(lifWData.get(i)));
      	  	    	t4.add(gc.getTime(), Float.parseFloat(minWData.get(i)));
      	  	    	i++;
      	  	    	}

           		// AChartEngine pairs the Nth series with the Nth renderer. The series order here
           		// (max, avg, min) must match the renderer order below (red, blue, yellow).
           		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
           		
           		dataset.addSeries(t1);
           		dataset.addSeries(t2);
           		dataset.addSeries(t4);


           		// Each series draws filled circles on a 4 px line, with its values printed next to
           		// the points.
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

           		// The zoom buttons are enabled here and again further down; either call alone
           		// turns them on.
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
           		multiRenderer.setPointSize((float)8);
	           	multiRenderer.setLegendHeight(100);
	           	multiRenderer.setZoomButtonsVisible(true);
	           	multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
	           	// AChartEngine reads the margins in the order top, left, bottom, right. The wide
	           	// bottom margin leaves room for the slanted date labels and the tall legend.
	           	multiRenderer.setMargins(new int []{10, 80, 150, 10});
	           	multiRenderer.setXLabelsAngle((float) 30);
	           	multiRenderer.setXLabelsAlign(Paint.Align.LEFT);

           		
           		// The "dd-MMM-yyyy" pattern formats the x-axis date labels. The returned intent
           		// opens the library's chart activity.
           		Intent maxWChart = ChartFactory.getTimeChartIntent(SetNumbers.this, dataset, multiRenderer,"dd-MMM-yyyy");
            	startActivity(maxWChart);		


           		}
           	});
        
	    // Deletion only happens after the user confirms in removeExMsg.
	    delEx.setOnClickListener(new View.OnClickListener() 
	    	{	            
          	@Override
          	public void onClick(View v) 	 	
          		{
        		removeExMsg();
          		}
          	});	    	    
	    
	    // Statistics are cleared only after the user confirms in removeStatsMsg.
	    delStats.setOnClickListener(new View.OnClickListener() 
    	{	            
      	@Override
      	public void onClick(View v) 	 	
      		{
    		removeStatsMsg();
      		}
      	});	

	    // A single tap only asks for confirmation; saveExStats runs from the dialog's positive
	    // button.
	    save.setOnClickListener(new View.OnClickListener() 
    	{	            
      	@Override
      	public void onClick(View v) 	 	
      		{
    		saveExStatsMsg();
      		}
      	});	

		// A long press shows a help popup instead of saving. The popup_scroll_doc layout is filled
		// with Documentation.book_ex, its B1 button dismisses it, and it opens under view LL1.
		// Every other long-press handler below follows this same pattern and differs only in the
		// Documentation text.
		this.save.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    // The layout is inflated with no parent, because the PopupWindow becomes its
		  	    // container.
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.book_ex);
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {
		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		      	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	// Fits the popup into the space available below the anchor, less 50 px.
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});
    	
	 
	    
		// Long-press help for the chart button, showing Documentation.graph.
		view.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.graph);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);   	  		
		  		return true;
		  		}
		  	});
		
		// Long-press help for the delete-exercise button, showing Documentation.setNumberDelEx.
		this.delEx.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberDelEx);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});		
		
		// Long-press help for the clear-statistics button, showing
		// Documentation.setNumberDelStats.
		this.delStats.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberDelStats);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});		
		
		// Blanks all sixteen set fields and shows zero totals. Nothing changes while the spinner
		// is on its label, because intNSet is then 0.
		reset.setOnClickListener(new View.OnClickListener() 
		{	            
          	@Override
          	public void onClick(View v) 	 	
          		{
    			initSetup();
    			
    			if (SetNumbers.this.intNSet>0)
    				{
    				// The lists are cleared so leftover values from an earlier pattern cannot
    				// reach fillEx.
    				SetNumbers.this.ar.clear();
    				SetNumbers.this.aw.clear();
    			   
    				resetEx();
    					
    				fillExInfo();
    				}
          		}
       		});	
		
		// Reps fall and weights rise by their increments. For example, rStart 12, rIncr 2, wStart
		// 40, wIncr 5 and 4 sets give reps 12,10,8,6 and weights 40,45,50,55.
		up.setOnClickListener(new View.OnClickListener() 
		{		            
          	@Override
          	public void onClick(View v) 	 	
          		{
    			initSetup();
    			
    			if (intNSet>0)
    				{
    				ar.clear();
    				aw.clear();
    			   
    				// Blanking first means sets beyond intNSet stay empty. If fillEx rejects the
    				// values, every field stays blank.
    				resetEx();
    				
    				for (int i=0; i<intNSet; i++)
    					{
    					ar.add(Integer.toString(
    							intRStart-(intRIncr*i)));
    					aw.add(Integer.toString(
    							intWStart+(intWIncr*i)));
    					}
    					
    				fillEx();
    					
    				fillExInfo();
    				}
          		}
       		});
	
		// Reps rise and weights fall. With the same inputs, 4 sets give reps 12,14,16,18 and
		// weights 40,35,30,25. A large wIncr can push a weight below zero, and fillEx then shows a
		// warning instead of writing.
		down.setOnClickListener(new View.OnClickListener() 
		{		            
          	@Override
          	public void onClick(View v) 	 	
          		{
    			initSetup();
    			
    			if (intNSet>0)
					{
    				ar.clear();
    				aw.clear();
    			   
    				resetEx();
    				
    				for (int i=0; i<intNSet; i++)
    					{
    					ar.add(Integer.toString(
    							intRStart+(intRIncr*i)));
    					aw.add(Integer.toString(
    							intWStart-(intWIncr*i)));  
    					}
    					
    				fillEx();
   					
    				fillExInfo();
					}
          		}
       		});	
		
		// Every set gets rStart reps at wStart weight. Because the increments are unused, no value
		// can go negative unless a start value is.
		flat.setOnClickListener(new View.OnClickListener() 
		{		            
          	@Override
          	public void onClick(View v) 	 	
          		{
    			initSetup();
    			
    			if (intNSet>0)
					{
    				ar.clear();
    				aw.clear();
    			   
    				resetEx();
    					
    				
    				for (int i=0; i<intNSet; i++)
    					{
    					ar.add(Integer.toString(
    							intRStart));
    					aw.add(Integer.toString(
    							intWStart));  
    					}
    				
    				fillEx();
    				
    				fillExInfo();
					}
          		}
       		});	
	           
		// Pyramid pattern: reps fall and weights rise up to a peak, then reverse.
		up2down.setOnClickListener(new View.OnClickListener() 
		{		            
          	@Override
          	public void onClick(View v) 	 	
          		{
    			initSetup();
    			
    			if (intNSet>0)
					{
    				ar.clear();
    				aw.clear();
    			   
    				resetEx();

    				// Integer division splits the sets. For an even count the peak set is
    				// repeated: 4 sets with 12/2 reps and 40/5 kg give reps 12,10,10,12 and
    				// weights 40,45,45,40.
    				int intNUp = intNSet/2;
    				int intNDown = intNSet - intNUp;
    				int intMinR = 0;
    				int intMaxW = 0;
    				if (intNSet%2==0) 
    					{
        				for (int i=0; i<intNUp; i++)
        					{
        					ar.add(Integer.toString(
        							intRStart-(intRIncr*i)));
        					aw.add(Integer.toString(
        							intWStart+(intWIncr*i)));
        					// Keeps the values of the last rising step, so the falling half
        					// mirrors back from the peak.
        					intMinR = (intRStart-(intRIncr*i));
        					intMaxW = (intWStart+(intWIncr*i));
        					}
        				for (int i=0; i<intNDown; i++)
        					{
        					ar.add(Integer.toString(
        							(intRIncr*i)+intMinR));
        					aw.add(Integer.toString(
        							intMaxW-(intWIncr*i)));
        					}
    					}
    				else 
    					{
        				// For an odd count the first loop runs one extra step and the second loop
        				// starts at 1, so the peak appears once. With 5 sets, fillEx writes reps
        				// 12,10,8,10,12 and weights 40,45,50,45,40.
        				for (int i=0; i<=intNUp; i++)
        					{
        					ar.add(Integer.toString(
        							intRStart-(intRIncr*i)));
        					aw.add(Integer.toString(
        							intWStart+(intWIncr*i)));    
        					intMinR = (intRStart-(intRIncr*i));
        					intMaxW = (intWStart+(intWIncr*i));
        					}
        				for (int i=1; i<=intNDown; i++)
        					{
        					ar.add(Integer.toString(
        							(intRIncr*i)+intMinR));
        					aw.add(Integer.toString(
        							intMaxW-(intWIncr*i)));
        					}
    					}
    					
    				fillEx();
   					
    				fillExInfo();
					}
          		}
       		});	
		
		// Inverse pyramid: reps rise and weights fall to a turning point, then reverse.
		down2up.setOnClickListener(new View.OnClickListener() 
		{		            
          	@Override
          	public void onClick(View v) 	 	
          		{
    			initSetup();
    			
    			if (intNSet>0)
					{
    				ar.clear();
    				aw.clear();
    			   
    				resetEx();

    				// For an even count the turning set is repeated: 4 sets with 12/2 reps and
    				// 40/5 kg give reps 12,14,14,12 and weights 40,35,35,40.
    				int intNDown = intNSet/2;
    				int intNUp = intNSet - intNDown;
    				int intMaxR = 0;
    				int intMinW = 0;
    				
    				if (intNSet%2==0) 
    					{
	    				for (int i=0; i<intNDown; i++)
	    					{
	    					ar.add(Integer.toString(
	    							(intRStart+(intRIncr*i))));
	    					aw.add(Integer.toString(
	    							(intWStart-(intWIncr*i))));
	    					// Records the turning values that the second loop counts back from.
	    					intMaxR = (intRStart+(intRIncr*i));
        					intMinW = (intWStart-(intWIncr*i));
	    					}
	    				for (int i=0; i<intNUp; i++)
	    					{
	    					ar.add(Integer.toString(
	    							intMaxR-(intRIncr*i)));
	    					aw.add(Integer.toString(
	    							(intWIncr*i)+intMinW));
	    					}
	    				}
    				else 
    					{
	    				// For an odd count the turning point appears once. With 5 sets, fillEx
	    				// writes reps 12,14,16,14,12 and weights 40,35,30,35,40.
	    				for (int i=0; i<=intNDown; i++)
	    					{
	    					ar.add(Integer.toString(
	    							intRStart+(intRIncr*i)));
	    					aw.add(Integer.toString(
	    							intWStart-(intWIncr*i)));
	    					intMaxR = (intRStart+(intRIncr*i));
        					intMinW = (intWStart-(intWIncr*i));
	    					
	    					}
	    				for (int i=1; i<=intNUp; i++)
	    					{
	    					ar.add(Integer.toString(
	    							intMaxR-(intRIncr*i)));
	    					aw.add(Integer.toString(
	    							(intWIncr*i)+intMinW));
	    					}
    					}
    				
    				fillEx();
   					
    				fillExInfo();
					}
          		}
       		});	

		
		// Long-press help for the reset button, showing Documentation.setNumberReset.
		this.reset.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberReset);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});
		
		// Long-press help for the up button, showing Documentation.setNumberUp.
		this.up.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberUp);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});
		
		// Long-press help for the down button, showing Documentation.setNumberDown.
		this.down.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberDown);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});
		
		// Long-press help for the up2down button, showing Documentation.setNumberUp2Down.
		this.up2down.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberUp2Down);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});	
		
		// Long-press help for the down2up button, showing Documentation.setNumberDown2Up.
		this.down2up.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberDown2Up);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});	
		
		// Long-press help for the flat button, showing Documentation.setNumberFlat.
		this.flat.setOnLongClickListener(new View.OnLongClickListener() 
		{	            
		  	@Override
		  	public boolean onLongClick(View v) 	 	
		  		{
		  	    LayoutInflater layoutInflater 
		  	     = (LayoutInflater)getBaseContext()
		  	      .getSystemService(LAYOUT_INFLATER_SERVICE);
		  	    final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
		  	    final PopupWindow popupWindow = new PopupWindow(popupView, 
		  	        LayoutParams.WRAP_CONTENT, 
		  	        LayoutParams.WRAP_CONTENT);
		        

		        TextView doc = (TextView)popupView.findViewById(R.id.TV1);
		        doc.setText(Documentation.setNumberFlat);
		        
		        Button dismiss = (Button)popupView.findViewById(R.id.B1);
		        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
		        dismiss.setOnClickListener(new Button.OnClickListener()
		        {

		                @Override
		                public void onClick(View v) {
		                    popupWindow.dismiss();
		                }});	        
		  	    
		      	 	View backView = ((Activity)SetNumbers.this)
		                .getWindow().getDecorView().findViewById(R.id.LL1);	    
		      	
		      	popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
       		
		      	popupWindow.showAsDropDown(backView);  		
		  		return true;
		  		}
		  	});	
    
    }
	
    /**
     * Runs whenever the activity leaves the foreground, so edits are saved without any explicit
     * save. Identity fields come from Controller.selectedEx, and the set, rating and note values
     * come from the screen.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        

        this.tDBHandler = new TrainingDbHandler(this);
	    	this.newRow.setID(Controller.selectedEx.getID());
	    	this.newRow.setTag(Controller.selectedEx.getTag());
			this.newRow.setTarget(Controller.selectedEx.getTarget());
			this.newRow.setBackup1(Controller.selectedEx.getBackup1());
			this.newRow.setBackup2(Controller.selectedEx.getBackup2());
			// Backup3 and Backup4 are overwritten further down with the on-screen rating and note,
			// so those later values are the ones stored.
			this.newRow.setBackup3(Controller.selectedEx.getBackup3());
			this.newRow.setBackup4(Controller.selectedEx.getBackup4());
			this.newRow.setLinkToIcon(Controller.selectedEx.getLinkToIcon());
			this.newRow.setSetNum(Controller.selectedEx.getSetNum());
			this.newRow.setSet1(this.r1.getText().toString());
			this.newRow.setSet2(this.r2.getText().toString());
			this.newRow.setSet3(this.r3.getText().toString());
			this.newRow.setSet4(this.r4.getText().toString());
			this.newRow.setSet5(this.r5.getText().toString());
			this.newRow.setSet6(this.r6.getText().toString());
			this.newRow.setSet7(this.r7.getText().toString());
			this.newRow.setSet8(this.r8.getText().toString());
			this.newRow.setSet9(this.w1.getText().toString());
			this.newRow.setSet10(this.w2.getText().toString());
			this.newRow.setSet11(this.w3.getText().toString());
			this.newRow.setSet12(this.w4.getText().toString());
			this.newRow.setSet13(this.w5.getText().toString());
			this.newRow.setSet14(this.w6.getText().toString());
			this.newRow.setSet15(this.w7.getText().toString());
			this.newRow.setSet16(this.w8.getText().toString());
			this.newRow.setBackup3(Float.toString(this.ratingBar.getRating()));
			this.newRow.setBackup4(this.userNote.getText().toString());
	    // Maps the rating to a star icon in half-star bands. 0.25 or less gives the empty bar, 3.0
	    // falls in the band ending at 3.25 and gets rate06, and anything above 5.75 gets rate12.
	    // The second test uses <, so exactly 0.75 gets rate02. The same bands appear for the
	    // training average and in saveExStats.
	    if (this.ratingBar.getRating()<=0.25) this.newRow.setData1(Integer.toString(R.drawable.rating_bar_empty));
        else if (this.ratingBar.getRating()<0.75) this.newRow.setData1(Integer.toString(R.drawable.rate01));
        else if (this.ratingBar.getRating()<=1.25) this.newRow.setData1(Integer.toString(R.drawable.rate02));
        else if (this.ratingBar.getRating()<=1.75) this.newRow.setData1(Integer.toString(R.drawable.rate03));
        else if (this.ratingBar.getRating()<=2.25) this.newRow.setData1(Integer.toString(R.drawable.rate04));
        else if (this.ratingBar.getRating()<=2.75) this.newRow.setData1(Integer.toString(R.drawable.rate05));
        else if (this.ratingBar.getRating()<=3.25) this.newRow.setData1(Integer.toString(R.drawable.rate06));
        else if (this.ratingBar.getRating()<=3.75) this.newRow.setData1(Integer.toString(R.drawable.rate07));
        else if (this.ratingBar.getRating()<=4.25) this.newRow.setData1(Integer.toString(R.drawable.rate08));
        else if (this.ratingBar.getRating()<=4.75) this.newRow.setData1(Integer.toString(R.drawable.rate09));
        else if (this.ratingBar.getRating()<=5.25) this.newRow.setData1(Integer.toString(R.drawable.rate10));
        else if (this.ratingBar.getRating()<=5.75) this.newRow.setData1(Integer.toString(R.drawable.rate11));
        else this.newRow.setData1(Integer.toString(R.drawable.rate12));
	    	    // Stores newRow under the ID copied from Controller.selectedEx.
	    	    this.tDBHandler.updateRow(this.newRow); 	    
	    
	        // The temp row takes all exercise values from newRow plus the eight temp-only values.
	        // It keeps its own ID from Controller.selectedTempEx rather than the exercise ID.
	        this.tempRow = TempExercise.fromEx2TempEx(
					this.newRow,
					Controller.selectedTempEx.getTemp1(),Controller.selectedTempEx.getTemp2(),
					Controller.selectedTempEx.getTemp3(),Controller.selectedTempEx.getTemp4(),
					Controller.selectedTempEx.getTemp5(),Controller.selectedTempEx.getTemp6(),
					Controller.selectedTempEx.getTemp7(),Controller.selectedTempEx.getTemp8()
					);
	        this.tempRow.setID(Controller.selectedTempEx.getID());
	        this.ttDBHandler.updateRow(this.tempRow);
	        
		
		// Averages the rating column (index 22) over every exercise row of the selected training.
		// Rows with an empty rating still count in i. For example, ratings "4.0", "" and "2.0"
		// average to 2.0. The loop never calls moveToFirst, so it relies on the cursor already
		// standing on its first row.
		Cursor c = this.tDBHandler.fetchRowsByB1(Controller.selectedTraining);
		Float trainRate = new Float(0f);
		int i=0;
		while (!c.isAfterLast())
			{	
			++i;
			if (!c.getString(22).isEmpty()) trainRate += Float.parseFloat(c.getString(22));
			c.moveToNext();
			}
		c.close();
		// With no rows, i stays 0 and the rating stays 0, which also avoids dividing by zero.
		if (i>0) trainRate = trainRate/i;
		this.uDBHandler = new UDTrainNameHandler(this);
        // In the row array, index 4 holds the training's average rating as a float string and
        // index 5 holds the icon id chosen with the same half-star bands as above.
        String[] row = this.uDBHandler.getRowByUdName(Controller.selectedTraining);
        row[4] = Float.toString(trainRate);
        if (trainRate<=0.25) row[5] = Integer.toString((R.drawable.rating_bar_empty));
	    else if (trainRate<0.75) row[5] = Integer.toString((R.drawable.rate01));
        else if (trainRate<=1.25) row[5] = Integer.toString((R.drawable.rate02));
        else if (trainRate<=1.75)  row[5] = Integer.toString((R.drawable.rate03)); 
        else if (trainRate<=2.25) row[5] = Integer.toString((R.drawable.rate04)); 
        else if (trainRate<=2.75) row[5] = Integer.toString((R.drawable.rate05)); 
        else if (trainRate<=3.25) row[5] = Integer.toString((R.drawable.rate06));
        else if (trainRate<=3.75) row[5] = Integer.toString((R.drawable.rate07));
        else if (trainRate<=4.25) row[5] = Integer.toString((R.drawable.rate08)); 
        else if (trainRate<=4.75) row[5] = Integer.toString((R.drawable.rate09)); 
        else if (trainRate<=5.25) row[5] = Integer.toString((R.drawable.rate10));
        else if (trainRate<=5.75) row[5] = Integer.toString((R.drawable.rate11));
        else row[5] = Integer.toString((R.drawable.rate12));
        
        // All six columns are written back, and only indexes 4 and 5 have changed.
        this.uDBHandler.updateRow(
        		row[0],row[1],row[2],row[3],row[4],row[5]);
    }
	
	/**
	 * Builds today's date as year, three-letter English month and unpadded day, joined by hyphens.
	 * saveExStats uses this string as the per-day key, and fromDateString2Date parses it back, so
	 * the three must stay in step.
	 */
	private String getDate()
	{
		Time date=new Time(Time.getCurrentTimezone());
		date.setToNow();
		String month = null;
		// Time.month is zero-based, so case 0 is January.
		switch(date.month)
		{
        case 0: month = "Jan";break;
        case 1: month = "Feb";break;
        case 2: month = "Mar";break;
        case 3: month = "Apr";break;
        case 4: month = "May";break;
        case 5: month = "Jun";break;
        case 6: month = "Jul";break;
        case 7: month = "Aug";break;
        case 8: month = "Sep";break;
        case 9: month = "Oct";break;
        case 10: month = "Nov";break;
        case 11: month = "Dec";break;
        }
		String now =Integer.toString(date.year)
			    +"-"+month
			    +"-"+Integer.toString(date.monthDay);
		return now;
	}
	
	/**
	 * Builds a number by joining the year, the two-digit month and the day as decimal text, then
	 * parsing the result. The day is appended without padding.
	 */
	private int getIntDate()
	{
		Time date=new Time(Time.getCurrentTimezone());
		date.setToNow();
		String month = null;
		switch(date.month)
		{
        case 0: month = "01";break;
        case 1: month = "02";break;
        case 2: month = "03";break;
        case 3: month = "04";break;
        case 4: month = "05";break;
        case 5: month = "06";break;
        case 6: month = "07";break;
        case 7: month = "08";break;
        case 8: month = "09";break;
        case 9: month = "10";break;
        case 10: month = "11";break;
        case 11: month = "12";break;
        }
		int now =Integer.valueOf(
				Integer.toString(date.year)
			    +month
			    +Integer.toString(date.monthDay));
		return now;
	}	
	
	/**
	 * Splits the string on "-" and returns year, a zero-based month and day. A month name not in
	 * the list leaves m at 1. Non-numeric year or day parts make parseInt throw.
	 */
	private int[] fromDateString2Date(String s)
	{
		int y = Integer.parseInt(s.split("-")[0]);
		String ms = s.split("-")[1];
		int d = Integer.parseInt(s.split("-")[2]);
		int m = 1;
		if(ms.equals("Jan")) m = 0;
		else if (ms.equals("Feb")) m = 1;
		else if (ms.equals("Mar")) m = 2;
		else if (ms.equals("Apr")) m = 3;
		else if (ms.equals("May")) m = 4;
		else if (ms.equals("Jun")) m = 5;
		else if (ms.equals("Jul")) m = 6;
		else if (ms.equals("Aug")) m = 7;
		else if (ms.equals("Sep")) m = 8;
		else if (ms.equals("Oct")) m = 9;
		else if (ms.equals("Nov")) m = 10;
		else if (ms.equals("Dec")) m = 11;
		
		int[] date = {y,m,d};
		return date;
	}
	 
	/**
	 * Checks every generated value before writing any. A negative rep or weight blanks the
	 * matching increment field and shows warningMsg, leaving the fields already blanked by resetEx
	 * empty. Because initSetup reads an empty increment as 0, the next press repeats the start
	 * value.
	 */
	private void fillEx()
	 {
		boolean signErrR = false;
		boolean signErrW = false;
		for (String s: this.ar)
			{
			if (Integer.parseInt(s)<0) 
				{
				signErrR = true;
				this.rIncr.setText("");
				}
			}
		for (String s: this.aw)
			{
			if (Integer.parseInt(s)<0) 
				{
				signErrW = true;
				this.wIncr.setText("");
				}
			}
		if (!signErrR && !signErrW)
			{
    		// Writes only the first intNSet entries, pairing reps and weight per set. Higher sets
    		// keep the blanks written by resetEx.
    		if (this.intNSet>0) this.r1.setText(this.ar.get(0));
    		if (this.intNSet>0) this.w1.setText(this.aw.get(0));
    		if (this.intNSet>1) this.r2.setText(this.ar.get(1));
    		if (this.intNSet>1) this.w2.setText(this.aw.get(1));
    		if (this.intNSet>2) this.r3.setText(this.ar.get(2));
    		if (this.intNSet>2) this.w3.setText(this.aw.get(2));
    		if (this.intNSet>3) this.r4.setText(this.ar.get(3));
    		if (this.intNSet>3) this.w4.setText(this.aw.get(3));
    		if (this.intNSet>4) this.r5.setText(this.ar.get(4));
    		if (this.intNSet>4) this.w5.setText(this.aw.get(4));
    		if (this.intNSet>5) this.r6.setText(this.ar.get(5));
    		if (this.intNSet>5) this.w6.setText(this.aw.get(5));
    		if (this.intNSet>6) this.r7.setText(this.ar.get(6));
    		if (this.intNSet>6) this.w7.setText(this.aw.get(6));
    		if (this.intNSet>7) this.r8.setText(this.ar.get(7));
    		if (this.intNSet>7) this.w8.setText(this.aw.get(7));
    		}
		else warningMsg();	
	 }
	 
    /**
     * Clears all eight rep and weight fields. The generators call it first so a shorter pattern
     * never leaves old values in higher sets.
     */
    private void resetEx()
	 {
	 	this.r1.setText("");
		this.w1.setText("");
		this.r2.setText("");
		this.w2.setText("");
		this.r3.setText("");
		this.w3.setText("");
		this.r4.setText("");
		this.w4.setText("");
		this.r5.setText("");
		this.w5.setText("");
		this.r6.setText("");
		this.w6.setText("");
		this.r7.setText("");
		this.w7.setText("");
		this.r8.setText("");
		this.w8.setText("");
	 }
    
    /**
     * Re-reads the five generator inputs into the int fields, mapping empty text and the spinner
     * label to 0. Non-numeric text throws NumberFormatException. It must run before any pattern
     * loop, because the user may have changed the inputs since the last press.
     */
    private void initSetup()
    	{
	    if (this.wStart.getText().length()>0) 
	    	this.intWStart = Integer.parseInt(this.wStart.getText().toString());
	    else this.intWStart = 0;
	    if (this.wIncr.getText().length()>0)
	    	this.intWIncr = Integer.parseInt(this.wIncr.getText().toString());
	    else this.intWIncr = 0;
	    if (this.rStart.getText().length()>0) 
	    	this.intRStart = Integer.parseInt(this.rStart.getText().toString());
	    else this.intRStart = 0;
	    if (this.rIncr.getText().length()>0)
	    	this.intRIncr = Integer.parseInt(this.rIncr.getText().toString());
	    else this.intRIncr = 0;
	    if (this.nSet.getSelectedItem().toString().length()>0) 
	    	if (this.nSet.getSelectedItem().toString().equals("serie")) this.intNSet = 0;
	    		else	
	    		this.intNSet = Integer.parseInt(this.nSet.getSelectedItem().toString());
    	else this.intNSet = 0;	  	
    }
   
    /**
     * A warning that the chosen increments produce negative numbers. It cannot be dismissed by
     * back or outside touch, only by its single button.
     */
    private void warningMsg()
    	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		alertDialogBuilder.setTitle("Cambia i valori di incremento!");			
		alertDialogBuilder
			.setMessage("I valori di incremento scelti generano numeri negativi!")
			.setCancelable(false)
			.setNegativeButton("Annulla!",new DialogInterface.OnClickListener() 
				{			
			    public void onClick(DialogInterface dialog,int id) 
				    {				    	
					dialog.cancel();				       
					}
			    });	 
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
    	}
    
  //REMOVE EXERCISE MESSAGE
    private void removeExMsg()
	{
		// The positive button deletes the exercise row and its temp copy by the IDs held in
		// Controller, shows a toast and closes the activity.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		alertDialogBuilder.setTitle("Elimina esercizio!!!");			
		alertDialogBuilder
			.setMessage("Vuoi rimuovere l'esercizio selezionato?")
			.setCancelable(false)
			.setPositiveButton("Elimina",new DialogInterface.OnClickListener() 
				{			
			    public void onClick(DialogInterface dialog,int id) 
				    {					
						SetNumbers.this.tDBHandler.deleteRow(Controller.selectedEx.getID());
						SetNumbers.this.ttDBHandler.deleteRow(Controller.selectedTempEx.getID());
						Toast.makeText(getApplicationContext(),
								"Esercizio rimosso!",
						Toast.LENGTH_LONG).show();
						finish();
				    }
				})
			.setNegativeButton("Annulla",new DialogInterface.OnClickListener() 
				{			
			    public void onClick(DialogInterface dialog,int id) 
				    {				    	
					dialog.cancel();				       
					}
			    });	 
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}    
    
  //RESET STATS MESSAGE
    private void removeStatsMsg()
	{
		// Confirming deletes every progress row for the current target and tag from both progress
		// tables, so the chart has no points afterwards.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		alertDialogBuilder.setTitle("Azzera statistiche!!!");			
		alertDialogBuilder
			.setMessage("Vuoi azzerare le statistiche dell'esercizio selezionato?")
			.setCancelable(false)
			.setPositiveButton("Azzera",new DialogInterface.OnClickListener() 
				{			
			    public void onClick(DialogInterface dialog,int id) 
				    {
					// The keys come from Controller.selectedEx, the same source the chart and save
					// use through the on-screen target and tag.
					String s1 = Controller.selectedEx.getTarget();
					String s2 = Controller.selectedEx.getTag();					
					SetNumbers.this.pDBHandler.deleteRowsByTargAndTag(s1,s2);
					SetNumbers.this.nDBHandler.deleteRowsByTargAndTag(s1,s2);
					Toast.makeText(getApplicationContext(),
								"Statistiche azzerate!",
						Toast.LENGTH_LONG).show();
				    }
				})
			.setNegativeButton("Annulla",new DialogInterface.OnClickListener() 
				{			
			    public void onClick(DialogInterface dialog,int id) 
				    {				    	
					dialog.cancel();				       
					}
			    });	 
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}     
    
    /**
     * Shows total reps, total weight as the sum of weight × reps, and the average weight per rep
     * using integer division. Three sets of 10 reps at 40, 45 and 50 give 30 reps, 1350 kg and 45
     * kg. A weight row is multiplied by its reps row; a weight without reps adds nothing.
     */
    private void fillExInfo()
    	{
		// The totals are reset first so repeated calls recompute rather than accumulate.
		this.totRep = 0;
		this.totWeight = 0;
		this.avgWeight = 0;
		// EditText.length() is the text length, so only non-empty fields are parsed, and
		// non-numeric text throws.
		if (this.r1.length()>0) this.totRep += Integer.parseInt(this.r1.getText().toString());
		if (this.w1.length()>0 && this.r1.length()>0) this.totWeight += Integer.parseInt(this.w1.getText().toString())*Integer.parseInt(this.r1.getText().toString());
		if (this.r2.length()>0) this.totRep += Integer.parseInt(this.r2.getText().toString());
		if (this.w2.length()>0 && this.r2.length()>0) this.totWeight += Integer.parseInt(this.w2.getText().toString())*Integer.parseInt(this.r2.getText().toString());
		if (this.r3.length()>0) this.totRep += Integer.parseInt(this.r3.getText().toString());
		if (this.w3.length()>0 && this.r3.length()>0) this.totWeight += Integer.parseInt(this.w3.getText().toString())*Integer.parseInt(this.r3.getText().toString());
		if (this.r4.length()>0) this.totRep += Integer.parseInt(this.r4.getText().toString());
		if (this.w4.length()>0 && this.r4.length()>0) this.totWeight += Integer.parseInt(this.w4.getText().toString())*Integer.parseInt(this.r4.getText().toString());
		if (this.r5.length()>0) this.totRep += Integer.parseInt(this.r5.getText().toString());
		if (this.w5.length()>0 && this.r5.length()>0) this.totWeight += Integer.parseInt(this.w5.getText().toString())*Integer.parseInt(this.r5.getText().toString());
		if (this.r6.length()>0) this.totRep += Integer.parseInt(this.r6.getText().toString());
		if (this.w6.length()>0 && this.r6.length()>0) this.totWeight += Integer.parseInt(this.w6.getText().toString())*Integer.parseInt(this.r6.getText().toString());
		if (this.r7.length()>0) this.totRep += Integer.parseInt(this.r7.getText().toString());
		if (this.w7.length()>0 && this.r7.length()>0) this.totWeight += Integer.parseInt(this.w7.getText().toString())*Integer.parseInt(this.r7.getText().toString());
		if (this.r8.length()>0) this.totRep += Integer.parseInt(this.r8.getText().toString());
		if (this.w8.length()>0 && this.r8.length()>0) this.totWeight += Integer.parseInt(this.w8.getText().toString())*Integer.parseInt(this.r8.getText().toString());
		// Integer division truncates: 1000 kg over 23 reps shows 43 kg.
		if (this.totRep>0) this.avgWeight = this.totWeight/this.totRep;
			else { this.avgWeight = 0; this.totWeight = 0;}
		// Output is three lines showing reps, total weight and average weight.
		this.exInfo.setText(
				"Ripetizioni: "+this.totRep+"\n"+
				"Peso Totale: "+this.totWeight+" kg\n"+
				"Peso medio: "+this.avgWeight+" kg");   		
    	}
    
    /**
     * Builds one ProgrRow from the current fields. It is written first to the per-exercise table,
     * then to the per-day table.
     */
    private void saveExStats()
    	{	
    	String s1,s2;
    	ProgrRow newProgrRow = new ProgrRow();
    	s1 = this.target.getText().toString();
		s2 = this.tag.getText().toString();
		
//inizio salvataggio in ProgrExNome		
		newProgrRow.set_id(Integer.valueOf(
				nDBHandler.getRowByTargAndTag(s1, s2).get_id())
				);
		// The ID set just above is taken from the name table's row for this target and tag, so
		// updateRow there overwrites that row.
		newProgrRow.set_linkToIcon(Controller.selectedEx.getLinkToIcon());
		newProgrRow.set_selector("");
		newProgrRow.set_target(s1);
		newProgrRow.set_tag(s2);
		// The numeric date and the date string are both taken from the current day. The string is
		// what identifies the per-day row below.
		newProgrRow.set_dateInt(Integer.toString(getIntDate()));
		newProgrRow.set_dateString(this.getDate());
		newProgrRow.set_rateFloat(Float.toString(this.ratingBar.getRating()));
		// Same half-star bands as in onPause: for example, a rating of 4.5 falls in the band
		// ending at 4.75 and gets rate09.
		if (this.ratingBar.getRating()<=0.25) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rating_bar_empty));
		else if (this.ratingBar.getRating()<0.75) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate01));
		else if (this.ratingBar.getRating()<=1.25) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate02));
		else if (this.ratingBar.getRating()<=1.75) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate03));
		else if (this.ratingBar.getRating()<=2.25) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate04));
		else if (this.ratingBar.getRating()<=2.75) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate05));
		else if (this.ratingBar.getRating()<=3.25) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate06));
		else if (this.ratingBar.getRating()<=3.75) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate07));
		else if (this.ratingBar.getRating()<=4.25) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate08));
		else if (this.ratingBar.getRating()<=4.75) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate09));
		else if (this.ratingBar.getRating()<=5.25) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate10));
		else if (this.ratingBar.getRating()<=5.75) 
			newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate11));
		else newProgrRow.set_rateIcon(Integer.toString(R.drawable.rate12));
	    // An empty field counts as 0. A set with no reps therefore adds nothing to the totals,
	    // whatever its weight.
	    int rep[] = new int[8];	    
	    int wei[] = new int[8];

	    if (this.r1.length()==0) rep[0] = 0; else rep[0] = Integer.valueOf(this.r1.getText().toString());
	    if (this.r2.length()==0) rep[1] = 0; else rep[1] = Integer.valueOf(this.r2.getText().toString());
	    if (this.r3.length()==0) rep[2] = 0; else rep[2] = Integer.valueOf(this.r3.getText().toString());
	    if (this.r4.length()==0) rep[3] = 0; else rep[3] = Integer.valueOf(this.r4.getText().toString());
	    if (this.r5.length()==0) rep[4] = 0; else rep[4] = Integer.valueOf(this.r5.getText().toString());
	    if (this.r6.length()==0) rep[5] = 0; else rep[5] = Integer.valueOf(this.r6.getText().toString());
	    if (this.r7.length()==0) rep[6] = 0; else rep[6] = Integer.valueOf(this.r7.getText().toString());
	    if (this.r8.length()==0) rep[7] = 0; else rep[7] = Integer.valueOf(this.r8.getText().toString());
	    if (this.w1.length()==0) wei[0] = 0; else wei[0] = Integer.valueOf(this.w1.getText().toString());
	    if (this.w2.length()==0) wei[1] = 0; else wei[1] = Integer.valueOf(this.w2.getText().toString());
	    if (this.w3.length()==0) wei[2] = 0; else wei[2] = Integer.valueOf(this.w3.getText().toString());
	    if (this.w4.length()==0) wei[3] = 0; else wei[3] = Integer.valueOf(this.w4.getText().toString());
	    if (this.w5.length()==0) wei[4] = 0; else wei[4] = Integer.valueOf(this.w5.getText().toString());
	    if (this.w6.length()==0) wei[5] = 0; else wei[5] = Integer.valueOf(this.w6.getText().toString());
	    if (this.w7.length()==0) wei[6] = 0; else wei[6] = Integer.valueOf(this.w7.getText().toString());
	    if (this.w8.length()==0) wei[7] = 0; else wei[7] = Integer.valueOf(this.w8.getText().toString());	    
	    
	    int maxW;
	    int minW;
	    // lifW is the sum of weight times reps, and the average is whole-number division by total
	    // reps. For example, 10 reps each at 40, 45 and 50 give total 1350, reps 30, average 45,
	    // max 50 and min 40.
	    int lifW=0;
	    int avgW;
	    int totR=0;

	    for (int i=0;i<8;i++)
	    	{
	    	lifW += wei[i]*rep[i];
	    	totR += rep[i];
	    	}
	    
	    if (totR>0) avgW = lifW/totR; else avgW = 0;
	    
	    // The maximum is taken over all eight sets. Empty sets are 0, so they never raise it.
	    maxW = wei[0];
	    for (int i=1;i<8;i++)
	    	if (maxW<wei[i]) maxW=wei[i];
	    
	    // smallest non-zero weight
	    minW = maxW;
	    // Starting from the maximum means that when every weight is 0, the minimum is also 0. With
	    // weights 40, 0 and 50 the result is 40.
	    for (int i =0;i<8;i++)
	    	if (minW>wei[i] && wei[i]>0) minW=wei[i];

	    // The order max, average, total, min matches getData1–getData4, which the chart reads
	    // back.
	    newProgrRow.set_data1(Integer.toString(maxW));	    
	    newProgrRow.set_data2(Integer.toString(avgW));
	    newProgrRow.set_data3(Integer.toString(lifW));
	    newProgrRow.set_data4(Integer.toString(minW));
	    newProgrRow.set_data5("");
	    newProgrRow.set_data6(""); 
	    newProgrRow.set_data7(""); 
	    newProgrRow.set_data8("");
//fine salvataggio in ProgrExNome	    
	    
	    if (this.nDBHandler.fetchRowsByTargAndTag(s1,s2).getCount()>0)
	    	{
	    	// A row for this target and tag already exists, so it is overwritten. Otherwise a new
	    	// row is added.
	    	this.nDBHandler.updateRow(newProgrRow);
	    	}
	    else
	    	{
	    	this.nDBHandler.addRow(newProgrRow);
	    	}
//inizio salvataggio in ProgrEx	    
		if (this.pDBHandler.fetchRowByTargAndTagAndDateString(s1,s2,this.getDate()).getCount()>0)
			{
			// Saving twice on the same day overwrites that day's row, because its ID is reused. On
			// a new day a fresh row is added, adding one point to the chart.
			newProgrRow.set_id(
					this.pDBHandler.getRowByTargAndTagAndDateString(s1,s2,this.getDate()).get_id());
			this.pDBHandler.updateRow(newProgrRow);
	        Toast.makeText(getApplicationContext(),
				"Dati aggiornati!!!",
				Toast.LENGTH_LONG).show();
			}
		else 
			{
			this.pDBHandler.addRow(newProgrRow);
	        Toast.makeText(getApplicationContext(),	        		
				"Salvataggio riuscito!!!",
				Toast.LENGTH_LONG).show();
			}
	    }
    
    /**
     * Asks before saving. saveExStats runs only from the positive button, and cancel closes the
     * dialog without writing.
     */
    private void saveExStatsMsg()
    {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		alertDialogBuilder.setTitle("Salva statistiche!!!");			
		alertDialogBuilder
			.setMessage("Vuoi salvare le statistiche dell'esercizio selezionato?")
			.setCancelable(false)
			.setPositiveButton("Salva",new DialogInterface.OnClickListener() 
				{			
			    public void onClick(DialogInterface dialog,int id) 
				    {	
					saveExStats();
					}
			})
			.setNegativeButton("Annulla",new DialogInterface.OnClickListener() 
				{			
			    public void onClick(DialogInterface dialog,int id) 
				    {				    	
					dialog.cancel();				       
					}
			    });	 
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
    }
}
