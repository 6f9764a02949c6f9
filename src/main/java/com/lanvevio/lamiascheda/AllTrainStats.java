/*
 * Shows a time chart of one stored training statistic for one muscle group chosen in a spinner. On
 * creation the activity opens a StatDbHandler, fills the spinner from targetArray, and reads a
 * list of date strings for each of the 24 targets through getData4ByTarget. Each of the four
 * buttons stores the spinner choice in stringTarget, reads the value lists through one of
 * getData1, getData2, getData3 or getData5ByTarget, and then calls createChart. createChart pairs
 * the date list and the value list of the chosen target by index into an achartengine TimeSeries
 * and opens the library's chart activity through an Intent. The listeners depend on onCreate
 * having loaded the date lists first, because createChart walks those lists and reads the value
 * lists at the same positions.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Holds 24 pairs of lists, one value list and one date list per muscle-group name. Nothing but the
 * field suffix and the database key used to fill both ties the two lists of a pair together.
 */
public class AllTrainStats extends Activity {

	/**
	 * Created in onCreate with this activity as its context, before any button listener exists, so
	 * every read below goes through one handler instance.
	 */
	StatDbHandler sDbHandler;
	Button b1,b2,b3,b4;
	Spinner spinTarget;
	/**
	 * Empty until a button press sets it. createChart compares it with each of the 24 names, so
	 * while it holds this initial value no block matches and nothing is plotted.
	 */
	String stringTarget="";
	/**
	 * The spinner entries, 24 of them, matching the 24 series in createChart. Each entry must
	 * equal, character for character, a name tested in createChart and a key passed to
	 * StatDbHandler, or picking it draws nothing.
	 */
	String[] targetArray = {"Pettorali","Pettorali Bassi","Pettorali Alti","Dorsali","Dorsali Alti","Dorsali Esterni","Centro Schiena","Lombari","Bicipiti","Tricipiti","Avambracci","Quadricipiti","Femorali","Glutei","Polpacci","Spalle","Deltoidi","Trapezi","Addominali","Gambe","Braccia","Collo","Adduttori","Abduttori"};
	/**
	 * Value lists, one per target, replaced as a whole by each button press. Every entry is later
	 * passed to Float.parseFloat, so a non-numeric string throws NumberFormatException while the
	 * chart is built. The empty initial lists make the isEmpty checks in createChart well defined
	 * even before any press.
	 */
	ArrayList<String> data_stat_lower_chest=new ArrayList<String>();
	ArrayList<String> data_stat_upper_chest=new ArrayList<String>();
	ArrayList<String> data_stat_lower_back=new ArrayList<String>();
	ArrayList<String> data_stat_middle_back=new ArrayList<String>();
	ArrayList<String> data_stat_upper_back=new ArrayList<String>();
	ArrayList<String> data_stat_lats=new ArrayList<String>();
	ArrayList<String> data_stat_biceps=new ArrayList<String>();
	ArrayList<String> data_stat_triceps=new ArrayList<String>();
	ArrayList<String> data_stat_forearms=new ArrayList<String>();
	ArrayList<String> data_stat_quadriceps=new ArrayList<String>();
	ArrayList<String> data_stat_hamstrings=new ArrayList<String>();
	ArrayList<String> data_stat_glutes=new ArrayList<String>();
	ArrayList<String> data_stat_calves=new ArrayList<String>();
	ArrayList<String> data_stat_shoulders=new ArrayList<String>();
	ArrayList<String> data_stat_abdominals=new ArrayList<String>();
	ArrayList<String> data_stat_chest=new ArrayList<String>();
	ArrayList<String> data_stat_back=new ArrayList<String>();
	ArrayList<String> data_stat_legs=new ArrayList<String>();
	ArrayList<String> data_stat_arms=new ArrayList<String>();
	ArrayList<String> data_stat_neck=new ArrayList<String>();
	ArrayList<String> data_stat_adductors=new ArrayList<String>();
	ArrayList<String> data_stat_abductors=new ArrayList<String>();
	ArrayList<String> data_stat_deltoids=new ArrayList<String>();
	ArrayList<String> data_stat_traps=new ArrayList<String>();
	/**
	 * Date lists, one per target, filled once in onCreate from getData4ByTarget. Entry i is the
	 * date for entry i of the value list with the same suffix, and createChart parses each one
	 * with fromDateString2Date.
	 */
	ArrayList<String> dateString_stat_lower_chest=new ArrayList<String>();
	ArrayList<String> dateString_stat_upper_chest=new ArrayList<String>();
	ArrayList<String> dateString_stat_lower_back=new ArrayList<String>();
	ArrayList<String> dateString_stat_middle_back=new ArrayList<String>();
	ArrayList<String> dateString_stat_upper_back=new ArrayList<String>();
	ArrayList<String> dateString_stat_lats=new ArrayList<String>();
	ArrayList<String> dateString_stat_biceps=new ArrayList<String>();
	ArrayList<String> dateString_stat_triceps=new ArrayList<String>();
	ArrayList<String> dateString_stat_forearms=new ArrayList<String>();
	ArrayList<String> dateString_stat_quadriceps=new ArrayList<String>();
	ArrayList<String> dateString_stat_hamstrings=new ArrayList<String>();
	ArrayList<String> dateString_stat_glutes=new ArrayList<String>();
	ArrayList<String> dateString_stat_calves=new ArrayList<String>();
	ArrayList<String> dateString_stat_shoulders=new ArrayList<String>();
	ArrayList<String> dateString_stat_abdominals=new ArrayList<String>();
	ArrayList<String> dateString_stat_chest=new ArrayList<String>();
	ArrayList<String> dateString_stat_back=new ArrayList<String>();
	ArrayList<String> dateString_stat_legs=new ArrayList<String>();
	ArrayList<String> dateString_stat_arms=new ArrayList<String>();
	ArrayList<String> dateString_stat_neck=new ArrayList<String>();
	ArrayList<String> dateString_stat_adductors=new ArrayList<String>();
	ArrayList<String> dateString_stat_abductors=new ArrayList<String>();
	ArrayList<String> dateString_stat_deltoids=new ArrayList<String>();
	ArrayList<String> dateString_stat_traps=new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_train_stats);

		// Has to come before the reads below, all of which go through this handler.
		sDbHandler = new StatDbHandler(this);
		spinTarget = (Spinner)findViewById(R.id.S1);
		// The ArrayAdapter wraps targetArray directly, so getSelectedItem returns one of those
		// String objects and toString yields the exact name tested in createChart.
		spinTarget.setAdapter(new ArrayAdapter(this,R.layout.my_spinner_textview, targetArray));

		// Only the date side is loaded here. The value side waits for a button, so createChart
		// pairs dates read when the activity was created with values read at the moment of the
		// press.
		dateString_stat_lower_chest=sDbHandler.getData4ByTarget("Pettorali Bassi");
		dateString_stat_upper_chest=sDbHandler.getData4ByTarget("Pettorali Alti");
		dateString_stat_lower_back=sDbHandler.getData4ByTarget("Lombari");
		dateString_stat_middle_back=sDbHandler.getData4ByTarget("Centro Schiena");
		dateString_stat_upper_back=sDbHandler.getData4ByTarget("Dorsali Alti");
		dateString_stat_lats=sDbHandler.getData4ByTarget("Dorsali Esterni");
		dateString_stat_biceps=sDbHandler.getData4ByTarget("Bicipiti");
		dateString_stat_triceps=sDbHandler.getData4ByTarget("Tricipiti");
		dateString_stat_forearms=sDbHandler.getData4ByTarget("Avambracci");
		dateString_stat_quadriceps=sDbHandler.getData4ByTarget("Quadricipiti");
		dateString_stat_hamstrings=sDbHandler.getData4ByTarget("Femorali");
		dateString_stat_glutes=sDbHandler.getData4ByTarget("Glutei");
		dateString_stat_calves=sDbHandler.getData4ByTarget("Polpacci");
		dateString_stat_shoulders=sDbHandler.getData4ByTarget("Spalle");
		dateString_stat_abdominals=sDbHandler.getData4ByTarget("Addominali");
		// The broad names such as Pettorali, Dorsali, Gambe and Braccia are queried under their
		// own keys like any other target. Nothing here merges the finer lists above into them.
		dateString_stat_chest=sDbHandler.getData4ByTarget("Pettorali");
		dateString_stat_back=sDbHandler.getData4ByTarget("Dorsali");
		dateString_stat_legs=sDbHandler.getData4ByTarget("Gambe");
		dateString_stat_arms=sDbHandler.getData4ByTarget("Braccia");
		dateString_stat_neck=sDbHandler.getData4ByTarget("Collo");
		dateString_stat_adductors=sDbHandler.getData4ByTarget("Adduttori");
		dateString_stat_abductors=sDbHandler.getData4ByTarget("Abduttori");
		dateString_stat_deltoids=sDbHandler.getData4ByTarget("Deltoidi");
		dateString_stat_traps=sDbHandler.getData4ByTarget("Trapezi");

		// The four buttons differ only in which StatDbHandler getter fills the value lists: B1
		// uses getData1ByTarget, B2 getData2ByTarget, B3 getData3ByTarget and B4 getData5ByTarget.
		// getData4ByTarget supplies the dates.
		b1 =(Button)findViewById(R.id.B1);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Read at press time, so the chart shows the target selected when the button was
				// tapped, whatever the spinner shows afterwards.
				stringTarget=spinTarget.getSelectedItem().toString();
				
				// All 24 lists are refreshed even though createChart draws only the one matching
				// stringTarget. Each key here mirrors the key used for the dates in onCreate, so
				// both lists of a pair come from the same target.
				data_stat_lower_chest=sDbHandler.getData1ByTarget("Pettorali Bassi");
				data_stat_upper_chest=sDbHandler.getData1ByTarget("Pettorali Alti");
				data_stat_lower_back=sDbHandler.getData1ByTarget("Lombari");
				data_stat_middle_back=sDbHandler.getData1ByTarget("Centro Schiena");
				data_stat_upper_back=sDbHandler.getData1ByTarget("Dorsali Alti");
				data_stat_lats=sDbHandler.getData1ByTarget("Dorsali Esterni");
				data_stat_biceps=sDbHandler.getData1ByTarget("Bicipiti");
				data_stat_triceps=sDbHandler.getData1ByTarget("Tricipiti");
				data_stat_forearms=sDbHandler.getData1ByTarget("Avambracci");
				data_stat_quadriceps=sDbHandler.getData1ByTarget("Quadricipiti");
				data_stat_hamstrings=sDbHandler.getData1ByTarget("Femorali");
				data_stat_glutes=sDbHandler.getData1ByTarget("Glutei");
				data_stat_calves=sDbHandler.getData1ByTarget("Polpacci");
				data_stat_shoulders=sDbHandler.getData1ByTarget("Spalle");
				data_stat_abdominals=sDbHandler.getData1ByTarget("Addominali");
				data_stat_chest=sDbHandler.getData1ByTarget("Pettorali");
				data_stat_back=sDbHandler.getData1ByTarget("Dorsali");
				data_stat_legs=sDbHandler.getData1ByTarget("Gambe");
				data_stat_arms=sDbHandler.getData1ByTarget("Braccia");
				data_stat_neck=sDbHandler.getData1ByTarget("Collo");
				data_stat_adductors=sDbHandler.getData1ByTarget("Adduttori");
				data_stat_abductors=sDbHandler.getData1ByTarget("Abduttori");
				data_stat_deltoids=sDbHandler.getData1ByTarget("Deltoidi");
				data_stat_traps=sDbHandler.getData1ByTarget("Trapezi");

				// Called right after the reads on the same thread, so createChart sees the lists
				// just assigned.
				createChart();

			}
		});

		b2 =(Button)findViewById(R.id.B2);
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same flow as B1 but using getData2ByTarget. These assignments overwrite every
				// list left by an earlier press, so values from different buttons never mix in one
				// chart.
				stringTarget=spinTarget.getSelectedItem().toString();
				
				data_stat_lower_chest=sDbHandler.getData2ByTarget("Pettorali Bassi");
				data_stat_upper_chest=sDbHandler.getData2ByTarget("Pettorali Alti");
				data_stat_lower_back=sDbHandler.getData2ByTarget("Lombari");
				data_stat_middle_back=sDbHandler.getData2ByTarget("Centro Schiena");
				data_stat_upper_back=sDbHandler.getData2ByTarget("Dorsali Alti");
				data_stat_lats=sDbHandler.getData2ByTarget("Dorsali Esterni");
				data_stat_biceps=sDbHandler.getData2ByTarget("Bicipiti");
				data_stat_triceps=sDbHandler.getData2ByTarget("Tricipiti");
				data_stat_forearms=sDbHandler.getData2ByTarget("Avambracci");
				data_stat_quadriceps=sDbHandler.getData2ByTarget("Quadricipiti");
				data_stat_hamstrings=sDbHandler.getData2ByTarget("Femorali");
				data_stat_glutes=sDbHandler.getData2ByTarget("Glutei");
				data_stat_calves=sDbHandler.getData2ByTarget("Polpacci");
				data_stat_shoulders=sDbHandler.getData2ByTarget("Spalle");
				data_stat_abdominals=sDbHandler.getData2ByTarget("Addominali");
				data_stat_chest=sDbHandler.getData2ByTarget("Pettorali");
				data_stat_back=sDbHandler.getData2ByTarget("Dorsali");
				data_stat_legs=sDbHandler.getData2ByTarget("Gambe");
				data_stat_arms=sDbHandler.getData2ByTarget("Braccia");
				data_stat_neck=sDbHandler.getData2ByTarget("Collo");
				data_stat_adductors=sDbHandler.getData2ByTarget("Adduttori");
				data_stat_abductors=sDbHandler.getData2ByTarget("Abduttori");
				data_stat_deltoids=sDbHandler.getData2ByTarget("Deltoidi");
				data_stat_traps=sDbHandler.getData2ByTarget("Trapezi");

				createChart();

			}
		});

		b3 =(Button)findViewById(R.id.B3);
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same flow again, using getData3ByTarget.
				stringTarget=spinTarget.getSelectedItem().toString();
				
				data_stat_lower_chest=sDbHandler.getData3ByTarget("Pettorali Bassi");
				data_stat_upper_chest=sDbHandler.getData3ByTarget("Pettorali Alti");
				data_stat_lower_back=sDbHandler.getData3ByTarget("Lombari");
				data_stat_middle_back=sDbHandler.getData3ByTarget("Centro Schiena");
				data_stat_upper_back=sDbHandler.getData3ByTarget("Dorsali Alti");
				data_stat_lats=sDbHandler.getData3ByTarget("Dorsali Esterni");
				data_stat_biceps=sDbHandler.getData3ByTarget("Bicipiti");
				data_stat_triceps=sDbHandler.getData3ByTarget("Tricipiti");
				data_stat_forearms=sDbHandler.getData3ByTarget("Avambracci");
				data_stat_quadriceps=sDbHandler.getData3ByTarget("Quadricipiti");
				data_stat_hamstrings=sDbHandler.getData3ByTarget("Femorali");
				data_stat_glutes=sDbHandler.getData3ByTarget("Glutei");
				data_stat_calves=sDbHandler.getData3ByTarget("Polpacci");
				data_stat_shoulders=sDbHandler.getData3ByTarget("Spalle");
				data_stat_abdominals=sDbHandler.getData3ByTarget("Addominali");
				data_stat_chest=sDbHandler.getData3ByTarget("Pettorali");
				data_stat_back=sDbHandler.getData3ByTarget("Dorsali");
				data_stat_legs=sDbHandler.getData3ByTarget("Gambe");
				data_stat_arms=sDbHandler.getData3ByTarget("Braccia");
				data_stat_neck=sDbHandler.getData3ByTarget("Collo");
				data_stat_adductors=sDbHandler.getData3ByTarget("Adduttori");
				data_stat_abductors=sDbHandler.getData3ByTarget("Abduttori");
				data_stat_deltoids=sDbHandler.getData3ByTarget("Deltoidi");
				data_stat_traps=sDbHandler.getData3ByTarget("Trapezi");

				createChart();

			}
		});

		// B4 reads getData5ByTarget, so from this button on the button number and the getter
		// number differ.
		b4 =(Button)findViewById(R.id.B4);
		b4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				stringTarget=spinTarget.getSelectedItem().toString();
				
				data_stat_lower_chest=sDbHandler.getData5ByTarget("Pettorali Bassi");
				data_stat_upper_chest=sDbHandler.getData5ByTarget("Pettorali Alti");
				data_stat_lower_back=sDbHandler.getData5ByTarget("Lombari");
				data_stat_middle_back=sDbHandler.getData5ByTarget("Centro Schiena");
				data_stat_upper_back=sDbHandler.getData5ByTarget("Dorsali Alti");
				data_stat_lats=sDbHandler.getData5ByTarget("Dorsali Esterni");
				data_stat_biceps=sDbHandler.getData5ByTarget("Bicipiti");
				data_stat_triceps=sDbHandler.getData5ByTarget("Tricipiti");
				data_stat_forearms=sDbHandler.getData5ByTarget("Avambracci");
				data_stat_quadriceps=sDbHandler.getData5ByTarget("Quadricipiti");
				data_stat_hamstrings=sDbHandler.getData5ByTarget("Femorali");
				data_stat_glutes=sDbHandler.getData5ByTarget("Glutei");
				data_stat_calves=sDbHandler.getData5ByTarget("Polpacci");
				data_stat_shoulders=sDbHandler.getData5ByTarget("Spalle");
				data_stat_abdominals=sDbHandler.getData5ByTarget("Addominali");
				data_stat_chest=sDbHandler.getData5ByTarget("Pettorali");
				data_stat_back=sDbHandler.getData5ByTarget("Dorsali");
				data_stat_legs=sDbHandler.getData5ByTarget("Gambe");
				data_stat_arms=sDbHandler.getData5ByTarget("Braccia");
				data_stat_neck=sDbHandler.getData5ByTarget("Collo");
				data_stat_adductors=sDbHandler.getData5ByTarget("Adduttori");
				data_stat_abductors=sDbHandler.getData5ByTarget("Abduttori");
				data_stat_deltoids=sDbHandler.getData5ByTarget("Deltoidi");
				data_stat_traps=sDbHandler.getData5ByTarget("Trapezi");

				createChart();

			}
		});

	}
	/**
	 * Returns a new array one longer than org, with added in the last slot; org itself is left
	 * unchanged. Example: {3, 5} and 9 give {3, 5, 9}. Each call copies the whole array, so
	 * growing an array to n items this way copies about n squared over two elements.
	 */
	int[] addIntToArray(int[] org,int added) {
		int[] result = Arrays.copyOf(org,org.length+1);
		result[org.length] = added;
		return result;
	}

	/**
	 * Splits a year-month-day string on '-' and returns {year, monthIndex, day}, counting months
	 * from 0 as GregorianCalendar.set expects. The month must be a three-letter English
	 * abbreviation; for example "10-Dec-5" gives {10, 11, 5}. A year or day piece that is not an
	 * integer throws NumberFormatException, and fewer than three pieces throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] fromDateString2Date(String date) {
		int y,m,d;
		y=Integer.parseInt(date.split("-")[0]);
		String ms=date.split("-")[1];
		d=Integer.parseInt(date.split("-")[2]);
		// Starting value for m. Any month text not matched below, including a different case such
		// as "mar", leaves m at 1, the same as "Feb".
		m=1;
		if(ms.equals("Jan")) {
			m=0;
		}else if(ms.equals("Feb")) {
			m=1;
		}else if(ms.equals("Mar")) {
			m=2;
		}else if(ms.equals("Apr")) {
			m=3;
		}else if(ms.equals("May")) {
			m=4;
		}else if(ms.equals("Jun")) {
			m=5;
		}else if(ms.equals("Jul")) {
			m=6;
		}else if(ms.equals("Aug")) {
			m=7;
		}else if(ms.equals("Sep")) {
			m=8;
		}else if(ms.equals("Oct")) {
			m=9;
		}else if(ms.equals("Nov")) {
			m=10;
		}else if(ms.equals("Dec")) {
			m=11;
		}
		// The y, m, d order matches the argument order of GregorianCalendar.set(year, month, date)
		// in createChart.
		int[] date2 = { y,m,d };
		return date2;
	}

	/**
	 * Builds one chart from the lists for stringTarget and starts the chart activity. Each of the
	 * 24 blocks tests a different name, so at most one runs and the dataset holds at most one
	 * series. If no block matches, or the matched series has no positive value, the Intent is
	 * still built, with an empty dataset. Each series and its renderer are added together, which
	 * keeps the dataset's series count equal to the renderer's series-renderer count as
	 * ChartFactory requires.
	 */
	void createChart() {

		// All 24 series are created on every call, though at most one gets points. The string
		// passed here is the legend title shown on the chart, separate from the name tested in
		// each condition.
		TimeSeries t1 = new TimeSeries("Pettorali Bassi");
		TimeSeries t2 = new TimeSeries("Pettorali Alti");
		TimeSeries t3 = new TimeSeries("Lombari");
		TimeSeries t4 = new TimeSeries("Centro Schiena");
		TimeSeries t5 = new TimeSeries("Dorsali Alti");
		TimeSeries t6 = new TimeSeries("Dorsali Esterni");
		TimeSeries t7 = new TimeSeries("Bicipiti");
		TimeSeries t8 = new TimeSeries("Tricipiti");
		TimeSeries t9 = new TimeSeries("Avanbracci");
		TimeSeries t10 = new TimeSeries("Quadricipiti");
		TimeSeries t11 = new TimeSeries("Femorali");
		TimeSeries t12 = new TimeSeries("Glutei");
		TimeSeries t13 = new TimeSeries("Polpacci");
		TimeSeries t14 = new TimeSeries("Spalle");
		TimeSeries t15 = new TimeSeries("Addominali");
		TimeSeries t16 = new TimeSeries("Pettorali");
		TimeSeries t17 = new TimeSeries("Dorsali");
		TimeSeries t18 = new TimeSeries("Gambe");
		TimeSeries t19 = new TimeSeries("Braccia");
		TimeSeries t20 = new TimeSeries("Collo");
		TimeSeries t21 = new TimeSeries("Adduttori");
		TimeSeries t22 = new TimeSeries("Abduttori");
		TimeSeries t23 = new TimeSeries("Deltoidi");
		TimeSeries t24 = new TimeSeries("Trapezi");

		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		// The background colour set next only takes effect because this flag is on.
		multiRenderer.setApplyBackgroundColor(true);
		multiRenderer.setBackgroundColor(Color.BLACK);
		multiRenderer.setGridColor(Color.DKGRAY);
		multiRenderer.setShowGridX(true);
		multiRenderer.setShowGridY(true);
		// Title, label, legend and point sizes; the legend height of 100 reserves space below the
		// plot for the single series title.
		multiRenderer.setChartTitleTextSize(48);
		multiRenderer.setLabelsTextSize(24);
		multiRenderer.setLegendTextSize(32);
		multiRenderer.setPointSize(8.0f);
		multiRenderer.setLegendHeight(100);
		multiRenderer.setZoomButtonsVisible(false);
		multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		// Margins in top, left, bottom, right order. The 150 at the bottom leaves room for the
		// slanted date labels and the legend, and the 80 on the left leaves room for the
		// right-aligned y labels.
		multiRenderer.setMargins(new int[] { 10, 80, 150, 10 });
		// Date labels are drawn at 30 degrees and anchored left, so long dd-MMM-yyyy labels on
		// neighbouring ticks do not run into each other.
		multiRenderer.setXLabelsAngle(30);
		multiRenderer.setXLabelsAlign(Paint.Align.LEFT);
		// Shared by every block and reset at the start of each block that runs.
		int i;
		boolean isPresent;

		// The emptiness test looks only at the value list, but the loop walks the date list. The
		// value list must therefore be at least as long as the date list, or get(i) throws
		// IndexOutOfBoundsException; values beyond the date count are ignored.
		if (!data_stat_lower_chest.isEmpty()&&stringTarget.equals("Pettorali Bassi")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_lower_chest) {
				int[] ymd = fromDateString2Date(date);
				// A new GregorianCalendar starts at the current time, and set(y, m, d) changes
				// only year, month and day. Each point therefore keeps the clock time of this call
				// rather than midnight.
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				// Value i is plotted at date i, which relies on both database reads returning rows
				// in the same order.
				t1.add(gc.getTime(), Float.parseFloat(data_stat_lower_chest.get(i)));
				// isPresent turns true once any value is above 0. Example: values 0, 0, 0 leave it
				// false and the series is not added; values 0, 12.5 set it true and every point,
				// zeros included, is drawn.
				if(Float.parseFloat(data_stat_lower_chest.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t1);
	
				// This renderer takes index 0 in multiRenderer, matching the series at index 0 in
				// dataset, because only one block can reach this stage per call.
				XYSeriesRenderer t1Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t1Renderer);
				// Red is shared by Pettorali Bassi, Pettorali Alti and Pettorali. Only one series
				// is drawn per chart, so the shared colour never causes two series to look alike.
				t1Renderer.setColor(Color.RED);
	
				t1Renderer.setPointStyle(PointStyle.CIRCLE);
				t1Renderer.setFillPoints(true);
				t1Renderer.setLineWidth(4);
	
				t1Renderer.setDisplayChartValues(true);
				t1Renderer.setChartValuesTextSize(32);
				t1Renderer.setChartValuesSpacing(16);
			}
		}
		// Same steps as the block above, for Pettorali Alti. Each block keeps its value list, date
		// list, series and tested name in step, so copying a block means changing all four
		// together.
		if (!data_stat_upper_chest.isEmpty()&&stringTarget.equals("Pettorali Alti")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_upper_chest) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t2.add(gc.getTime(), Float.parseFloat(data_stat_upper_chest.get(i)));
				if(Float.parseFloat(data_stat_upper_chest.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t2);
	
				XYSeriesRenderer t2Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t2Renderer);
				t2Renderer.setColor(Color.RED);
	
				t2Renderer.setPointStyle(PointStyle.CIRCLE);
				t2Renderer.setFillPoints(true);
				t2Renderer.setLineWidth(4);
	
				t2Renderer.setDisplayChartValues(true);
				t2Renderer.setChartValuesTextSize(32);
				t2Renderer.setChartValuesSpacing(16);
			}
		}
		// Lombari, Centro Schiena, Dorsali Alti, Dorsali Esterni and Dorsali all draw in yellow.
		if (!data_stat_lower_back.isEmpty()&&stringTarget.equals("Lombari")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_lower_back) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t3.add(gc.getTime(), Float.parseFloat(data_stat_lower_back.get(i)));
				if(Float.parseFloat(data_stat_lower_back.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t3);
	
				XYSeriesRenderer t3Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t3Renderer);
				t3Renderer.setColor(Color.YELLOW);
	
				t3Renderer.setPointStyle(PointStyle.CIRCLE);
				t3Renderer.setFillPoints(true);
				t3Renderer.setLineWidth(4);
	
				t3Renderer.setDisplayChartValues(true);
				t3Renderer.setChartValuesTextSize(32);
				t3Renderer.setChartValuesSpacing(16);

			}
		}
		// The name tested here and the key used in onCreate and in the button handlers are all
		// "Centro Schiena"; a change to one must be made in all of them.
		if (!data_stat_middle_back.isEmpty()&&stringTarget.equals("Centro Schiena")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_middle_back) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t4.add(gc.getTime(), Float.parseFloat(data_stat_middle_back.get(i)));
				if(Float.parseFloat(data_stat_middle_back.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t4);
	
				XYSeriesRenderer t4Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t4Renderer);
				t4Renderer.setColor(Color.YELLOW);
	
				t4Renderer.setPointStyle(PointStyle.CIRCLE);
				t4Renderer.setFillPoints(true);
				t4Renderer.setLineWidth(4);
	
				t4Renderer.setDisplayChartValues(true);
				t4Renderer.setChartValuesTextSize(32);
				t4Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_upper_back.isEmpty()&&stringTarget.equals("Dorsali Alti")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_upper_back) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t5.add(gc.getTime(), Float.parseFloat(data_stat_upper_back.get(i)));
				if(Float.parseFloat(data_stat_upper_back.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t5);
	
				XYSeriesRenderer t5Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t5Renderer);
				t5Renderer.setColor(Color.YELLOW);
	
				t5Renderer.setPointStyle(PointStyle.CIRCLE);
				t5Renderer.setFillPoints(true);
				t5Renderer.setLineWidth(4);
	
				t5Renderer.setDisplayChartValues(true);
				t5Renderer.setChartValuesTextSize(32);
				t5Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_lats.isEmpty()&&stringTarget.equals("Dorsali Esterni")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_lats) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t6.add(gc.getTime(), Float.parseFloat(data_stat_lats.get(i)));
				if(Float.parseFloat(data_stat_lats.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t6);
	
				XYSeriesRenderer t6Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t6Renderer);
				t6Renderer.setColor(Color.YELLOW);
	
				t6Renderer.setPointStyle(PointStyle.CIRCLE);
				t6Renderer.setFillPoints(true);
				t6Renderer.setLineWidth(4);
	
				t6Renderer.setDisplayChartValues(true);
				t6Renderer.setChartValuesTextSize(32);
				t6Renderer.setChartValuesSpacing(16);
			}
		}
		// Bicipiti, Tricipiti, Avambracci and Braccia all draw in magenta.
		if (!data_stat_biceps.isEmpty()&&stringTarget.equals("Bicipiti")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_biceps) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t7.add(gc.getTime(), Float.parseFloat(data_stat_biceps.get(i)));
				if(Float.parseFloat(data_stat_biceps.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t7);
	
				XYSeriesRenderer t7Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t7Renderer);
				t7Renderer.setColor(Color.MAGENTA);
	
				t7Renderer.setPointStyle(PointStyle.CIRCLE);
				t7Renderer.setFillPoints(true);
				t7Renderer.setLineWidth(4);
	
				t7Renderer.setDisplayChartValues(true);
				t7Renderer.setChartValuesTextSize(32);
				t7Renderer.setChartValuesSpacing(16);
			
			}
		}
		if (!data_stat_triceps.isEmpty()&&stringTarget.equals("Tricipiti")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_triceps) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t8.add(gc.getTime(), Float.parseFloat(data_stat_triceps.get(i)));
				if(Float.parseFloat(data_stat_triceps.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t8);
	
				XYSeriesRenderer t8Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t8Renderer);
				t8Renderer.setColor(Color.MAGENTA);
	
				t8Renderer.setPointStyle(PointStyle.CIRCLE);
				t8Renderer.setFillPoints(true);
				t8Renderer.setLineWidth(4);
	
				t8Renderer.setDisplayChartValues(true);
				t8Renderer.setChartValuesTextSize(32);
				t8Renderer.setChartValuesSpacing(16);
			}
		}
		// the spinner and the database key are both "Avambracci"
		if (!data_stat_forearms.isEmpty()&&stringTarget.equals("Avambracci")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_forearms) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t9.add(gc.getTime(), Float.parseFloat(data_stat_forearms.get(i)));
				if(Float.parseFloat(data_stat_forearms.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t9);
	
				XYSeriesRenderer t9Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t9Renderer);
				t9Renderer.setColor(Color.MAGENTA);
	
				t9Renderer.setPointStyle(PointStyle.CIRCLE);
				t9Renderer.setFillPoints(true);
				t9Renderer.setLineWidth(4);
	
				t9Renderer.setDisplayChartValues(true);
				t9Renderer.setChartValuesTextSize(32);
				t9Renderer.setChartValuesSpacing(16);
			}
		}
		// Quadricipiti, Femorali, Glutei, Polpacci, Gambe, Adduttori and Abduttori all draw in
		// blue.
		if (!data_stat_quadriceps.isEmpty()&&stringTarget.equals("Quadricipiti")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_quadriceps) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t10.add(gc.getTime(), Float.parseFloat(data_stat_quadriceps.get(i)));
				if(Float.parseFloat(data_stat_quadriceps.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t10);
	
				XYSeriesRenderer t10Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t10Renderer);
				t10Renderer.setColor(Color.BLUE);
	
				t10Renderer.setPointStyle(PointStyle.CIRCLE);
				t10Renderer.setFillPoints(true);
				t10Renderer.setLineWidth(4);
	
				t10Renderer.setDisplayChartValues(true);
				t10Renderer.setChartValuesTextSize(32);
				t10Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_hamstrings.isEmpty()&&stringTarget.equals("Femorali")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_hamstrings) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t11.add(gc.getTime(), Float.parseFloat(data_stat_hamstrings.get(i)));
				if(Float.parseFloat(data_stat_hamstrings.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t11);
	
				XYSeriesRenderer t11Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t11Renderer);
				t11Renderer.setColor(Color.BLUE);
	
				t11Renderer.setPointStyle(PointStyle.CIRCLE);
				t11Renderer.setFillPoints(true);
				t11Renderer.setLineWidth(4);
	
				t11Renderer.setDisplayChartValues(true);
				t11Renderer.setChartValuesTextSize(32);
				t11Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_glutes.isEmpty()&&stringTarget.equals("Glutei")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_glutes) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t12.add(gc.getTime(), Float.parseFloat(data_stat_glutes.get(i)));
				if(Float.parseFloat(data_stat_glutes.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t12);
	
				XYSeriesRenderer t12Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t12Renderer);
				t12Renderer.setColor(Color.BLUE);
	
				t12Renderer.setPointStyle(PointStyle.CIRCLE);
				t12Renderer.setFillPoints(true);
				t12Renderer.setLineWidth(4);
	
				t12Renderer.setDisplayChartValues(true);
				t12Renderer.setChartValuesTextSize(32);
				t12Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_calves.isEmpty()&&stringTarget.equals("Polpacci")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_calves) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t13.add(gc.getTime(), Float.parseFloat(data_stat_calves.get(i)));
				if(Float.parseFloat(data_stat_calves.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t13);
	
				XYSeriesRenderer t13Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t13Renderer);
				t13Renderer.setColor(Color.BLUE);
	
				t13Renderer.setPointStyle(PointStyle.CIRCLE);
				t13Renderer.setFillPoints(true);
				t13Renderer.setLineWidth(4);
	
				t13Renderer.setDisplayChartValues(true);
				t13Renderer.setChartValuesTextSize(32);
				t13Renderer.setChartValuesSpacing(16);
			}
		}
		// Spalle, Deltoidi and Trapezi draw in green, Addominali in cyan and Collo in white.
		if (!data_stat_shoulders.isEmpty()&&stringTarget.equals("Spalle")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_shoulders) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t14.add(gc.getTime(), Float.parseFloat(data_stat_shoulders.get(i)));
				if(Float.parseFloat(data_stat_shoulders.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t14);
	
				XYSeriesRenderer t14Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t14Renderer);
				t14Renderer.setColor(Color.GREEN);
	
				t14Renderer.setPointStyle(PointStyle.CIRCLE);
				t14Renderer.setFillPoints(true);
				t14Renderer.setLineWidth(4);
	
				t14Renderer.setDisplayChartValues(true);
				t14Renderer.setChartValuesTextSize(32);
				t14Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_abdominals.isEmpty()&&stringTarget.equals("Addominali")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_abdominals) {
				int[] ymd = fromDateString2Date(date);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t15.add(gc.getTime(), Float.parseFloat(data_stat_abdominals.get(i)));
				if(Float.parseFloat(data_stat_abdominals.get(i))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t15);
	
				XYSeriesRenderer t15Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t15Renderer);
				t15Renderer.setColor(Color.CYAN);
	
				t15Renderer.setPointStyle(PointStyle.CIRCLE);
				t15Renderer.setFillPoints(true);
				t15Renderer.setLineWidth(4);
	
				t15Renderer.setDisplayChartValues(true);
				t15Renderer.setChartValuesTextSize(32);
				t15Renderer.setChartValuesSpacing(16);
			}
		}
		// The blocks from here on cover the broader names. Rows stored under Pettorali appear only
		// when Pettorali itself is picked, not when a narrower chest target is chosen.
		if (!data_stat_chest.isEmpty()&&stringTarget.equals("Pettorali")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_chest ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t16.add(gc.getTime(), Float.parseFloat(data_stat_chest.get(i )));
				if(Float.parseFloat(data_stat_chest.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t16);
	
				XYSeriesRenderer t16Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t16Renderer);
				t16Renderer.setColor(Color.RED);
	
				t16Renderer.setPointStyle(PointStyle.CIRCLE);
				t16Renderer.setFillPoints(true);
				t16Renderer.setLineWidth(4);
	
				t16Renderer.setDisplayChartValues(true);
				t16Renderer.setChartValuesTextSize(32);
				t16Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_back.isEmpty()&&stringTarget.equals("Dorsali")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_back ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t17.add(gc.getTime(), Float.parseFloat(data_stat_back.get(i )));
				if(Float.parseFloat(data_stat_back.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t17);
	
				XYSeriesRenderer t17Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t17Renderer);
				t17Renderer.setColor(Color.YELLOW);
	
				t17Renderer.setPointStyle(PointStyle.CIRCLE);
				t17Renderer.setFillPoints(true);
				t17Renderer.setLineWidth(4);
	
				t17Renderer.setDisplayChartValues(true);
				t17Renderer.setChartValuesTextSize(32);
				t17Renderer.setChartValuesSpacing(16);
			}
		}
		
		if (!data_stat_legs.isEmpty()&&stringTarget.equals("Gambe")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_legs ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t18.add(gc.getTime(), Float.parseFloat(data_stat_legs.get(i )));
				if(Float.parseFloat(data_stat_legs.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t18);
	
				XYSeriesRenderer t18Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t18Renderer);
				t18Renderer.setColor(Color.BLUE);

				t18Renderer.setPointStyle(PointStyle.CIRCLE);
				t18Renderer.setFillPoints(true);
				t18Renderer.setLineWidth(4);
	
				t18Renderer.setDisplayChartValues(true);
				t18Renderer.setChartValuesTextSize(32);
				t18Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_arms.isEmpty()&&stringTarget.equals("Braccia")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_arms ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t19.add(gc.getTime(), Float.parseFloat(data_stat_arms.get(i )));
				if(Float.parseFloat(data_stat_arms.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t19);
	
				XYSeriesRenderer t19Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t19Renderer);
				t19Renderer.setColor(Color.MAGENTA);

				t19Renderer.setPointStyle(PointStyle.CIRCLE);
				t19Renderer.setFillPoints(true);
				t19Renderer.setLineWidth(4);
	
				t19Renderer.setDisplayChartValues(true);
				t19Renderer.setChartValuesTextSize(32);
				t19Renderer.setChartValuesSpacing(16);
			}
		}
		


		if (!data_stat_neck.isEmpty()&&stringTarget.equals("Collo")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_neck ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				// Float.parseFloat runs twice on each value, once for the point and once for the
				// positive test. A string it cannot parse throws before startActivity, so no chart
				// opens for that press.
				t20.add(gc.getTime(), Float.parseFloat(data_stat_neck.get(i )));
				if(Float.parseFloat(data_stat_neck.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t20);
	
				XYSeriesRenderer t20Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t20Renderer);
				t20Renderer.setColor(Color.WHITE);

				t20Renderer.setPointStyle(PointStyle.CIRCLE);
				t20Renderer.setFillPoints(true);
				t20Renderer.setLineWidth(4);
	
				t20Renderer.setDisplayChartValues(true);
				t20Renderer.setChartValuesTextSize(32);
				t20Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_adductors.isEmpty()&&stringTarget.equals("Adduttori")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_adductors ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t21.add(gc.getTime(), Float.parseFloat(data_stat_adductors.get(i )));
				if(Float.parseFloat(data_stat_adductors.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t21);
	
				XYSeriesRenderer t21Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t21Renderer);
				t21Renderer.setColor(Color.BLUE);

				t21Renderer.setPointStyle(PointStyle.CIRCLE);
				t21Renderer.setFillPoints(true);
				t21Renderer.setLineWidth(4);
	
				t21Renderer.setDisplayChartValues(true);
				t21Renderer.setChartValuesTextSize(32);
				t21Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_abductors.isEmpty()&&stringTarget.equals("Abduttori")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_abductors ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t22.add(gc.getTime(), Float.parseFloat(data_stat_abductors.get(i )));
				if(Float.parseFloat(data_stat_abductors.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t22);
	
				XYSeriesRenderer t22Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t22Renderer);
				t22Renderer.setColor(Color.BLUE);

				t22Renderer.setPointStyle(PointStyle.CIRCLE);
				t22Renderer.setFillPoints(true);
				t22Renderer.setLineWidth(4);
	
				t22Renderer.setDisplayChartValues(true);
				t22Renderer.setChartValuesTextSize(32);
				t22Renderer.setChartValuesSpacing(16);
			}
		}
		if (!data_stat_deltoids.isEmpty()&&stringTarget.equals("Deltoidi")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_deltoids ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t23.add(gc.getTime(), Float.parseFloat(data_stat_deltoids.get(i )));
				if(Float.parseFloat(data_stat_deltoids.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t23);
	
				XYSeriesRenderer t23Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t23Renderer);
				t23Renderer.setColor(Color.GREEN);

				t23Renderer.setPointStyle(PointStyle.CIRCLE);
				t23Renderer.setFillPoints(true);
				t23Renderer.setLineWidth(4);
	
				t23Renderer.setDisplayChartValues(true);
				t23Renderer.setChartValuesTextSize(32);
				t23Renderer.setChartValuesSpacing(16);
			}
		}
		// Last of the 24 blocks. If stringTarget matched none of them, the dataset stays empty
		// from here to the Intent.
		if (!data_stat_traps.isEmpty()&&stringTarget.equals("Trapezi")) {
			i = 0;
			isPresent=false;
			for (String date:dateString_stat_traps ) {
				int[] ymd = fromDateString2Date(date );
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(ymd[0],ymd[1],ymd[2]);
				t24.add(gc.getTime(), Float.parseFloat(data_stat_traps.get(i )));
				if(Float.parseFloat(data_stat_traps.get(i ))>0) {
					isPresent=true;
				}
				i++;
			}
			if(isPresent) {
				dataset.addSeries(t24);
	
				XYSeriesRenderer t24Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t24Renderer);
				t24Renderer.setColor(Color.GREEN);

				t24Renderer.setPointStyle(PointStyle.CIRCLE);
				t24Renderer.setFillPoints(true);
				t24Renderer.setLineWidth(4);
	
				t24Renderer.setDisplayChartValues(true);
				t24Renderer.setChartValuesTextSize(32);
				t24Renderer.setChartValuesSpacing(16);
			}
		}
		// Builds an Intent for achartengine's time chart activity, which reads dataset and
		// multiRenderer as they stand now. The pattern "dd-MMM-yyyy" formats the x-axis date
		// labels.
		Intent maxWChart = ChartFactory.getTimeChartIntent(this,dataset, multiRenderer, "dd-MMM-yyyy");
		// Each press starts a fresh chart activity on top of this one, built from new series and
		// renderer objects, so nothing drawn by an earlier press carries over.
		startActivity(maxWChart);
	}

}
