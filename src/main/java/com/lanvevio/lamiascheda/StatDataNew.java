/*
 * Draws a time chart of stored per-target values for the training in Controller.selectedTraining,
 * all read through StatDbHandler. onCreate loads one list of date strings per target, once, and
 * wires four buttons. Each click replaces the 24 value lists with one of four handler queries and
 * then calls createChart. createChart pairs each value list with its date list by position and
 * turns every date string into a calendar point through fromDateString2Date. It keeps only series
 * with a value above zero and hands dataset and renderer to achartengine, which opens the chart as
 * a new activity.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
 * Keeps two parallel groups of 24 lists as shared state: the dates are written once in onCreate,
 * the values on every button click, and both are read by createChart.
 */
public class StatDataNew extends Activity {

	/**
	 * Values as strings, one per chart point. They start empty, so createChart skips every target
	 * until a button has replaced them. createChart indexes each one by the position of the date
	 * in the matching dateString list, so it must hold at least as many entries as that list.
	 */
	ArrayList<String> data_stat_lower_chest = new ArrayList<String>();
	ArrayList<String> data_stat_upper_chest = new ArrayList<String>();
	ArrayList<String> data_stat_lower_back = new ArrayList<String>();
	ArrayList<String> data_stat_middle_back = new ArrayList<String>();
	ArrayList<String> data_stat_upper_back = new ArrayList<String>();
	ArrayList<String> data_stat_lats = new ArrayList<String>();
	ArrayList<String> data_stat_biceps = new ArrayList<String>();
	ArrayList<String> data_stat_triceps = new ArrayList<String>();
	ArrayList<String> data_stat_forearms = new ArrayList<String>();
	ArrayList<String> data_stat_quadriceps = new ArrayList<String>();
	ArrayList<String> data_stat_hamstrings = new ArrayList<String>();
	ArrayList<String> data_stat_glutes = new ArrayList<String>();
	ArrayList<String> data_stat_calves = new ArrayList<String>();
	ArrayList<String> data_stat_shoulders = new ArrayList<String>();
	ArrayList<String> data_stat_abdominals = new ArrayList<String>();
	ArrayList<String> data_stat_chest = new ArrayList<String>();
	ArrayList<String> data_stat_back = new ArrayList<String>();
	ArrayList<String> data_stat_legs = new ArrayList<String>();
	ArrayList<String> data_stat_arms = new ArrayList<String>();
	ArrayList<String> data_stat_neck = new ArrayList<String>();
	ArrayList<String> data_stat_adductors = new ArrayList<String>();
	ArrayList<String> data_stat_abductors = new ArrayList<String>();
	ArrayList<String> data_stat_deltoids = new ArrayList<String>();
	ArrayList<String> data_stat_traps = new ArrayList<String>();

	/**
	 * Date strings that give the x positions. They are filled once in onCreate and not touched by
	 * the buttons. Each entry must split on '-' into year, month abbreviation and day, the layout
	 * fromDateString2Date parses.
	 */
	ArrayList<String> dateString_stat_lower_chest = new ArrayList<String>();
	ArrayList<String> dateString_stat_upper_chest = new ArrayList<String>();
	ArrayList<String> dateString_stat_lower_back = new ArrayList<String>();
	ArrayList<String> dateString_stat_middle_back = new ArrayList<String>();
	ArrayList<String> dateString_stat_upper_back = new ArrayList<String>();
	ArrayList<String> dateString_stat_lats = new ArrayList<String>();
	ArrayList<String> dateString_stat_biceps = new ArrayList<String>();
	ArrayList<String> dateString_stat_triceps = new ArrayList<String>();
	ArrayList<String> dateString_stat_forearms = new ArrayList<String>();
	ArrayList<String> dateString_stat_quadriceps = new ArrayList<String>();
	ArrayList<String> dateString_stat_hamstrings = new ArrayList<String>();
	ArrayList<String> dateString_stat_glutes = new ArrayList<String>();
	ArrayList<String> dateString_stat_calves = new ArrayList<String>();
	ArrayList<String> dateString_stat_shoulders = new ArrayList<String>();
	ArrayList<String> dateString_stat_abdominals = new ArrayList<String>();
	ArrayList<String> dateString_stat_chest = new ArrayList<String>();
	ArrayList<String> dateString_stat_back = new ArrayList<String>();
	ArrayList<String> dateString_stat_legs = new ArrayList<String>();
	ArrayList<String> dateString_stat_arms = new ArrayList<String>();
	ArrayList<String> dateString_stat_neck = new ArrayList<String>();
	ArrayList<String> dateString_stat_adductors = new ArrayList<String>();
	ArrayList<String> dateString_stat_abductors = new ArrayList<String>();
	ArrayList<String> dateString_stat_deltoids = new ArrayList<String>();
	ArrayList<String> dateString_stat_traps = new ArrayList<String>();

	/**
	 * Created in onCreate with this activity as context; the four click handlers capture it and
	 * reuse it for every query.
	 */
	StatDbHandler sDbHandler;

	/**
	 * Bound to layout views B1 to B4 in onCreate; the shown code uses them only to attach click
	 * listeners.
	 */
	Button periodButton1;
	Button periodButton2;
	Button periodButton3;
	Button periodButton4;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which would otherwise find no views, and
		// setOnClickListener would then throw a NullPointerException.
		setContentView(R.layout.activity_statistics);

		// The handler has to exist before the 24 date queries that follow.
		sDbHandler = new StatDbHandler(StatDataNew.this);

		// Every target takes its dates from getData4ByTrainAndTarget, whichever button is pressed
		// later. createChart pairs dates and values by index, so each value query has to return
		// one entry per date, in the same order.
		dateString_stat_lower_chest = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Pettorali Bassi");
		dateString_stat_upper_chest = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Pettorali Alti");
		dateString_stat_lower_back = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Lombari");
		dateString_stat_middle_back = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Centro Schiena");
		dateString_stat_upper_back = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Dorsali Alti");
		dateString_stat_lats = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Dorsali Esterni");
		dateString_stat_biceps = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Bicipiti");
		dateString_stat_triceps = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Tricipiti");
		dateString_stat_forearms = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Avambracci");
		dateString_stat_quadriceps = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Quadricipiti");
		dateString_stat_hamstrings = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Femorali");
		dateString_stat_glutes = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Glutei");
		dateString_stat_calves = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Polpacci");
		dateString_stat_shoulders = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Spalle");
		dateString_stat_abdominals = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Addominali");
		dateString_stat_chest = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Pettorali");
		dateString_stat_back = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Dorsali");
		dateString_stat_legs = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Gambe");
		dateString_stat_arms = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Braccia");
		dateString_stat_neck = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Collo");
		dateString_stat_adductors = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Adduttori");
		dateString_stat_abductors = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Abduttori");
		dateString_stat_deltoids = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Deltoidi");
		dateString_stat_traps = sDbHandler.getData4ByTrainAndTarget(
				Controller.selectedTraining, "Trapezi");

		// Each handler below replaces all 24 value lists and redraws. The handlers differ only in
		// which getDataN method they call: B1 uses 1, B2 uses 2, B3 uses 3 and B4 uses 5.
		periodButton1 = (Button) findViewById(R.id.B1);
		// Controller.selectedTraining is read at click time. A change to it after onCreate reaches
		// the values but not the dates loaded at startup.
		periodButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Assigning replaces the list object rather than adding to it, so values from an
				// earlier click never mix with these.
				data_stat_lower_chest = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Bassi");
				data_stat_upper_chest = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Alti");
				data_stat_lower_back = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Lombari");
				data_stat_middle_back = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Centro Schiena");
				data_stat_upper_back = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Alti");
				data_stat_lats = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Esterni");
				data_stat_biceps = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Bicipiti");
				data_stat_triceps = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Tricipiti");
				data_stat_forearms = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Avambracci");
				data_stat_quadriceps = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Quadricipiti");
				data_stat_hamstrings = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Femorali");
				data_stat_glutes = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Glutei");
				data_stat_calves = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Polpacci");
				data_stat_shoulders = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Spalle");
				data_stat_abdominals = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Addominali");
				data_stat_chest = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali");
				data_stat_back = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali");
				data_stat_legs = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Gambe");
				data_stat_arms = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Braccia");
				data_stat_neck = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Collo");
				data_stat_adductors = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Adduttori");
				data_stat_abductors = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Abduttori");
				data_stat_deltoids = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Deltoidi");
				data_stat_traps = sDbHandler.getData1ByTrainAndTarget(
						Controller.selectedTraining, "Trapezi");

				// Comes after all 24 assignments, because createChart reads every value list.
				createChart();
			}
		});

		// Same pattern as B1, filling the lists from getData2ByTrainAndTarget.
		periodButton2 = (Button) findViewById(R.id.B2);
		periodButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The targets appear in the same order as in the date loading, though each list is
				// matched to its target by field, not by order.
				data_stat_lower_chest = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Bassi");
				data_stat_upper_chest = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Alti");
				data_stat_lower_back = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Lombari");
				data_stat_middle_back = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Centro Schiena");
				data_stat_upper_back = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Alti");
				data_stat_lats = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Esterni");
				data_stat_biceps = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Bicipiti");
				data_stat_triceps = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Tricipiti");
				data_stat_forearms = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Avambracci");
				data_stat_quadriceps = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Quadricipiti");
				data_stat_hamstrings = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Femorali");
				data_stat_glutes = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Glutei");
				data_stat_calves = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Polpacci");
				data_stat_shoulders = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Spalle");
				data_stat_abdominals = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Addominali");
				data_stat_chest = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali");
				data_stat_back = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali");
				data_stat_legs = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Gambe");
				data_stat_arms = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Braccia");
				data_stat_neck = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Collo");
				data_stat_adductors = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Adduttori");
				data_stat_abductors = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Abduttori");
				data_stat_deltoids = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Deltoidi");
				data_stat_traps = sDbHandler.getData2ByTrainAndTarget(
						Controller.selectedTraining, "Trapezi");

				// Redraws from scratch; the chart from an earlier click is not updated.
				createChart();
			}
		});

		// Same pattern again, with getData3ByTrainAndTarget.
		periodButton3 = (Button) findViewById(R.id.B3);
		periodButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				data_stat_lower_chest = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Bassi");
				data_stat_upper_chest = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Alti");
				data_stat_lower_back = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Lombari");
				data_stat_middle_back = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Centro Schiena");
				data_stat_upper_back = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Alti");
				data_stat_lats = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Esterni");
				data_stat_biceps = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Bicipiti");
				data_stat_triceps = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Tricipiti");
				data_stat_forearms = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Avambracci");
				data_stat_quadriceps = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Quadricipiti");
				data_stat_hamstrings = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Femorali");
				data_stat_glutes = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Glutei");
				data_stat_calves = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Polpacci");
				data_stat_shoulders = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Spalle");
				data_stat_abdominals = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Addominali");
				data_stat_chest = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali");
				data_stat_back = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali");
				data_stat_legs = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Gambe");
				data_stat_arms = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Braccia");
				data_stat_neck = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Collo");
				data_stat_adductors = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Adduttori");
				data_stat_abductors = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Abduttori");
				data_stat_deltoids = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Deltoidi");
				data_stat_traps = sDbHandler.getData3ByTrainAndTarget(
						Controller.selectedTraining, "Trapezi");

				// Redraw after the third query set has replaced every list.
				createChart();
			}
		});

		// The fourth button calls getData5ByTrainAndTarget. getData4ByTrainAndTarget is the query
		// that supplies the dates in onCreate.
		periodButton4 = (Button) findViewById(R.id.B4);
		periodButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// These values are still paired with the getData4 dates by index, so this query
				// must line up row for row with that one.
				data_stat_lower_chest = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Bassi");
				data_stat_upper_chest = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali Alti");
				data_stat_lower_back = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Lombari");
				data_stat_middle_back = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Centro Schiena");
				data_stat_upper_back = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Alti");
				data_stat_lats = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali Esterni");
				data_stat_biceps = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Bicipiti");
				data_stat_triceps = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Tricipiti");
				data_stat_forearms = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Avambracci");
				data_stat_quadriceps = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Quadricipiti");
				data_stat_hamstrings = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Femorali");
				data_stat_glutes = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Glutei");
				data_stat_calves = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Polpacci");
				data_stat_shoulders = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Spalle");
				data_stat_abdominals = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Addominali");
				data_stat_chest = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Pettorali");
				data_stat_back = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Dorsali");
				data_stat_legs = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Gambe");
				data_stat_arms = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Braccia");
				data_stat_neck = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Collo");
				data_stat_adductors = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Adduttori");
				data_stat_abductors = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Abduttori");
				data_stat_deltoids = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Deltoidi");
				data_stat_traps = sDbHandler.getData5ByTrainAndTarget(
						Controller.selectedTraining, "Trapezi");

				// Redraw for the fourth query set.
				createChart();
			}
		});

	}

	/**
	 * Returns a new array one element longer with added at the end, leaving org unchanged; for
	 * example {3, 7} and 9 give {3, 7, 9}. Arrays.copyOf pads the new last slot with 0, and the
	 * next line overwrites it. A null org throws a NullPointerException.
	 */
	int[] addIntToArray(int[] org, int added) {
		int[] result = Arrays.copyOf(org, org.length + 1);
		result[org.length] = added;
		return result;
	}

	/**
	 * Turns a date string into {year, month, day} for Calendar.set. The first and third '-' fields
	 * go through Integer.parseInt, so blank or non-digit text throws a NumberFormatException. A
	 * string with fewer than three fields throws an ArrayIndexOutOfBoundsException.
	 */
	private int[] fromDateString2Date(String d) {
		int y = Integer.parseInt(d.split("-")[0]);
		String ms = d.split("-")[1]; // month here is string as Jan, Feb, ...
		int m;
		int d1 = Integer.parseInt(d.split("-")[2]);
		// Months are zero-based to match java.util.Calendar, where January is 0; for example a
		// middle field of Mar gives m = 2. Matching is exact and case-sensitive, and text that
		// matches none of the twelve names gives 1.
		if (ms.equals("Jan"))
			m = 0;
		else if (ms.equals("Feb"))
			m = 1;
		else if (ms.equals("Mar"))
			m = 2;
		else if (ms.equals("Apr"))
			m = 3;
		else if (ms.equals("May"))
			m = 4;
		else if (ms.equals("Jun"))
			m = 5;
		else if (ms.equals("Jul"))
			m = 6;
		else if (ms.equals("Aug"))
			m = 7;
		else if (ms.equals("Sep"))
			m = 8;
		else if (ms.equals("Oct"))
			m = 9;
		else if (ms.equals("Nov"))
			m = 10;
		else if (ms.equals("Dec"))
			m = 11;
		else
			m = 1;

		// The order year, month, day matches the arguments of GregorianCalendar.set(int, int, int)
		// that createChart passes these values to.
		int[] i = { y, m, d1 };
		return i;

	}

	/**
	 * Builds a new dataset, renderer and set of series on each call, so points from an earlier
	 * call are not carried over. For each target the steps are the same: pair, convert, filter,
	 * then style.
	 */
	void createChart() {

		// Each title becomes the legend label of its series. A series appears in the chart only if
		// its block below adds it, and blocks run in the order t1 to t24.
		TimeSeries t1 = new TimeSeries("Pettorali Bassi");
		TimeSeries t2 = new TimeSeries("Pettorali Alti");
		TimeSeries t3 = new TimeSeries("Lombari");
		TimeSeries t4 = new TimeSeries("Centro Schiena");
		TimeSeries t5 = new TimeSeries("Dorsali Alti");
		TimeSeries t6 = new TimeSeries("Dorsali Esterni");
		TimeSeries t7 = new TimeSeries("Bicipiti");
		TimeSeries t8 = new TimeSeries("Tricipiti");
		TimeSeries t9 = new TimeSeries("Avambracci");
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

		// achartengine matches the i-th series in the dataset with the i-th series renderer. Every
		// block below therefore adds exactly one series and one renderer together, or neither,
		// which keeps the two indexes aligned.
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		// Without this flag the renderer ignores the black background set on the next line.
		multiRenderer.setApplyBackgroundColor(true);
		multiRenderer.setBackgroundColor(Color.BLACK);
		multiRenderer.setGridColor(Color.DKGRAY);
		multiRenderer.setShowGridX(true);
		multiRenderer.setShowGridY(true);
		multiRenderer.setChartTitleTextSize(48);
		multiRenderer.setLabelsTextSize(24);
		multiRenderer.setLegendTextSize(32);
		multiRenderer.setPointSize(8f);
		multiRenderer.setLegendHeight(100);
		// Keeps only the chart itself on screen, with no on-chart zoom controls.
		multiRenderer.setZoomButtonsVisible(false);
		multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		// achartengine reads the margins as top, left, bottom, right. The 150 at the bottom leaves
		// space under the plot for the tilted x labels and the 100-high legend set above.
		multiRenderer.setMargins(new int[] { 10, 80, 150, 10 });
		// Labels are drawn at a 30-degree slant and left-aligned, so long date labels do not run
		// into each other.
		multiRenderer.setXLabelsAngle(30);
		multiRenderer.setXLabelsAlign(Paint.Align.LEFT);

		// Reset to false at the start of each block, so one target's result never decides whether
		// another target is shown.
		boolean show_data;

		// The emptiness test checks the value list, but the loop walks the date list. An empty
		// date list adds no points and leaves the series out. A value list shorter than its date
		// list throws an IndexOutOfBoundsException at get(j), and extra values past the last date
		// are ignored.
		if (!data_stat_lower_chest.isEmpty()) {
			// Position in the date list, used to pick the value at the same index.
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_lower_chest) {
				int[] date = fromDateString2Date(d);
				// A new GregorianCalendar starts at the current moment, and the three-argument set
				// changes only year, month and day. Each point therefore keeps the current time of
				// day instead of midnight.
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				// The x value is the Date and the y value is the parsed number. Text that
				// Float.parseFloat cannot read throws a NumberFormatException and ends chart
				// building.
				t1.add(gc.getTime(), Float.parseFloat(data_stat_lower_chest
						.get(j)));
				// One value above zero is enough to show the whole series. For example, values 0
				// and 0 leave it out, while 0 and 2.5 show it with both points, the zero included.
				if (Float.parseFloat(data_stat_lower_chest.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			// The series and its renderer are added inside the same branch, which keeps the two
			// indexes aligned.
			if (show_data) {
				dataset.addSeries(t1);
				XYSeriesRenderer t1Renderer = new XYSeriesRenderer();
				// Registered before it is styled. This works because the renderer list holds this
				// same object, so the setters below still take effect.
				multiRenderer.addSeriesRenderer(t1Renderer);
				// Red is also used by the second and sixteenth series, so only the legend titles
				// tell these three apart.
				t1Renderer.setColor(Color.RED);
				t1Renderer.setPointStyle(PointStyle.CIRCLE);
				t1Renderer.setFillPoints(true);
				t1Renderer.setLineWidth(4f);
				// Draws each point's value as text above it, with the size and spacing set on the
				// next two lines.
				t1Renderer.setDisplayChartValues(true);
				t1Renderer.setChartValuesTextSize(32f);
				t1Renderer.setChartValuesSpacing(16);
			}
		}

		// Same steps as the block above, for the second date and value lists.
		if (!data_stat_upper_chest.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_upper_chest) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t2.add(gc.getTime(), Float.parseFloat(data_stat_upper_chest
						.get(j)));
				if (Float.parseFloat(data_stat_upper_chest.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t2);
				XYSeriesRenderer t2Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t2Renderer);
				t2Renderer.setColor(Color.RED);
				t2Renderer.setPointStyle(PointStyle.CIRCLE);
				t2Renderer.setFillPoints(true);
				t2Renderer.setLineWidth(4f);
				t2Renderer.setDisplayChartValues(true);
				t2Renderer.setChartValuesTextSize(32f);
				t2Renderer.setChartValuesSpacing(16);
			}
		}

		// Third target. Its yellow is shared with the next three blocks and with t17.
		if (!data_stat_lower_back.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_lower_back) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t3.add(gc.getTime(), Float.parseFloat(data_stat_lower_back
						.get(j)));
				if (Float.parseFloat(data_stat_lower_back.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t3);
				XYSeriesRenderer t3Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t3Renderer);
				t3Renderer.setColor(Color.YELLOW);
				t3Renderer.setPointStyle(PointStyle.CIRCLE);
				t3Renderer.setFillPoints(true);
				t3Renderer.setLineWidth(4f);
				t3Renderer.setDisplayChartValues(true);
				t3Renderer.setChartValuesTextSize(32f);
				t3Renderer.setChartValuesSpacing(16);
			}
		}

		// Fourth target, yellow, paired the same way by index.
		if (!data_stat_middle_back.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_middle_back) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t4.add(gc.getTime(), Float.parseFloat(data_stat_middle_back
						.get(j)));
				if (Float.parseFloat(data_stat_middle_back.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t4);
				XYSeriesRenderer t4Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t4Renderer);
				t4Renderer.setColor(Color.YELLOW);
				t4Renderer.setPointStyle(PointStyle.CIRCLE);
				t4Renderer.setFillPoints(true);
				t4Renderer.setLineWidth(4f);
				t4Renderer.setDisplayChartValues(true);
				t4Renderer.setChartValuesTextSize(32f);
				t4Renderer.setChartValuesSpacing(16);
			}
		}

		// Fifth target, yellow; it is added only if at least one of its values is above zero.
		if (!data_stat_upper_back.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_upper_back) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t5.add(gc.getTime(), Float.parseFloat(data_stat_upper_back
						.get(j)));
				if (Float.parseFloat(data_stat_upper_back.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t5);
				XYSeriesRenderer t5Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t5Renderer);
				t5Renderer.setColor(Color.YELLOW);
				t5Renderer.setPointStyle(PointStyle.CIRCLE);
				t5Renderer.setFillPoints(true);
				t5Renderer.setLineWidth(4f);
				t5Renderer.setDisplayChartValues(true);
				t5Renderer.setChartValuesTextSize(32f);
				t5Renderer.setChartValuesSpacing(16);
			}
		}

		// Sixth target, the last of the four yellow blocks in a row.
		if (!data_stat_lats.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_lats) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				// On one line here, but the same pairing of date position j and value j as in the
				// other blocks.
				t6.add(gc.getTime(), Float.parseFloat(data_stat_lats.get(j)));
				if (Float.parseFloat(data_stat_lats.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t6);
				XYSeriesRenderer t6Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t6Renderer);
				t6Renderer.setColor(Color.YELLOW);
				t6Renderer.setPointStyle(PointStyle.CIRCLE);
				t6Renderer.setFillPoints(true);
				t6Renderer.setLineWidth(4f);
				t6Renderer.setDisplayChartValues(true);
				t6Renderer.setChartValuesTextSize(32f);
				t6Renderer.setChartValuesSpacing(16);
			}
		}

		// Seventh target. Its magenta is shared with t8, t9 and t19.
		if (!data_stat_biceps.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_biceps) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t7.add(gc.getTime(), Float.parseFloat(data_stat_biceps.get(j)));
				if (Float.parseFloat(data_stat_biceps.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t7);
				XYSeriesRenderer t7Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t7Renderer);
				t7Renderer.setColor(Color.MAGENTA);
				t7Renderer.setPointStyle(PointStyle.CIRCLE);
				t7Renderer.setFillPoints(true);
				t7Renderer.setLineWidth(4f);
				t7Renderer.setDisplayChartValues(true);
				t7Renderer.setChartValuesTextSize(32f);
				t7Renderer.setChartValuesSpacing(16);
			}
		}

		// Eighth target, magenta.
		if (!data_stat_triceps.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_triceps) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t8.add(gc.getTime(), Float.parseFloat(data_stat_triceps.get(j)));
				if (Float.parseFloat(data_stat_triceps.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t8);
				XYSeriesRenderer t8Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t8Renderer);
				t8Renderer.setColor(Color.MAGENTA);
				t8Renderer.setPointStyle(PointStyle.CIRCLE);
				t8Renderer.setFillPoints(true);
				t8Renderer.setLineWidth(4f);
				t8Renderer.setDisplayChartValues(true);
				t8Renderer.setChartValuesTextSize(32f);
				t8Renderer.setChartValuesSpacing(16);
			}
		}

		// Ninth target, magenta; a short value list throws here as it would in any block.
		if (!data_stat_forearms.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_forearms) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t9.add(gc.getTime(),
						Float.parseFloat(data_stat_forearms.get(j)));
				if (Float.parseFloat(data_stat_forearms.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t9);
				XYSeriesRenderer t9Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t9Renderer);
				t9Renderer.setColor(Color.MAGENTA);
				t9Renderer.setPointStyle(PointStyle.CIRCLE);
				t9Renderer.setFillPoints(true);
				t9Renderer.setLineWidth(4f);
				t9Renderer.setDisplayChartValues(true);
				t9Renderer.setChartValuesTextSize(32f);
				t9Renderer.setChartValuesSpacing(16);
			}
		}

		// Tenth target. Blue is the most shared color here: t10 to t13, t18, t21 and t22.
		if (!data_stat_quadriceps.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_quadriceps) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t10.add(gc.getTime(),
						Float.parseFloat(data_stat_quadriceps.get(j)));
				if (Float.parseFloat(data_stat_quadriceps.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t10);
				XYSeriesRenderer t10Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t10Renderer);
				t10Renderer.setColor(Color.BLUE);
				t10Renderer.setPointStyle(PointStyle.CIRCLE);
				t10Renderer.setFillPoints(true);
				t10Renderer.setLineWidth(4f);
				t10Renderer.setDisplayChartValues(true);
				t10Renderer.setChartValuesTextSize(32f);
				t10Renderer.setChartValuesSpacing(16);
			}
		}

		// Eleventh target, blue.
		if (!data_stat_hamstrings.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_hamstrings) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t11.add(gc.getTime(),
						Float.parseFloat(data_stat_hamstrings.get(j)));
				if (Float.parseFloat(data_stat_hamstrings.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t11);
				XYSeriesRenderer t11Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t11Renderer);
				t11Renderer.setColor(Color.BLUE);
				t11Renderer.setPointStyle(PointStyle.CIRCLE);
				t11Renderer.setFillPoints(true);
				t11Renderer.setLineWidth(4f);
				t11Renderer.setDisplayChartValues(true);
				t11Renderer.setChartValuesTextSize(32f);
				t11Renderer.setChartValuesSpacing(16);
			}
		}

		// Twelfth target, blue.
		if (!data_stat_glutes.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_glutes) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t12.add(gc.getTime(), Float.parseFloat(data_stat_glutes.get(j)));
				if (Float.parseFloat(data_stat_glutes.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t12);
				XYSeriesRenderer t12Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t12Renderer);
				t12Renderer.setColor(Color.BLUE);
				t12Renderer.setPointStyle(PointStyle.CIRCLE);
				t12Renderer.setFillPoints(true);
				t12Renderer.setLineWidth(4f);
				t12Renderer.setDisplayChartValues(true);
				t12Renderer.setChartValuesTextSize(32f);
				t12Renderer.setChartValuesSpacing(16);
			}
		}

		// Thirteenth target, blue.
		if (!data_stat_calves.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_calves) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t13.add(gc.getTime(), Float.parseFloat(data_stat_calves.get(j)));
				if (Float.parseFloat(data_stat_calves.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t13);
				XYSeriesRenderer t13Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t13Renderer);
				t13Renderer.setColor(Color.BLUE);
				t13Renderer.setPointStyle(PointStyle.CIRCLE);
				t13Renderer.setFillPoints(true);
				t13Renderer.setLineWidth(4f);
				t13Renderer.setDisplayChartValues(true);
				t13Renderer.setChartValuesTextSize(32f);
				t13Renderer.setChartValuesSpacing(16);
			}
		}

		// Fourteenth target. Its green is shared with t23 and t24.
		if (!data_stat_shoulders.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_shoulders) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t14.add(gc.getTime(),
						Float.parseFloat(data_stat_shoulders.get(j)));
				if (Float.parseFloat(data_stat_shoulders.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t14);
				XYSeriesRenderer t14Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t14Renderer);
				t14Renderer.setColor(Color.GREEN);
				t14Renderer.setPointStyle(PointStyle.CIRCLE);
				t14Renderer.setFillPoints(true);
				t14Renderer.setLineWidth(4f);
				t14Renderer.setDisplayChartValues(true);
				t14Renderer.setChartValuesTextSize(32f);
				t14Renderer.setChartValuesSpacing(16);
			}
		}

		// Fifteenth target. Cyan is used only by this series.
		if (!data_stat_abdominals.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_abdominals) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t15.add(gc.getTime(),
						Float.parseFloat(data_stat_abdominals.get(j)));
				if (Float.parseFloat(data_stat_abdominals.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t15);
				XYSeriesRenderer t15Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t15Renderer);
				t15Renderer.setColor(Color.CYAN);
				t15Renderer.setPointStyle(PointStyle.CIRCLE);
				t15Renderer.setFillPoints(true);
				t15Renderer.setLineWidth(4f);
				t15Renderer.setDisplayChartValues(true);
				t15Renderer.setChartValuesTextSize(32f);
				t15Renderer.setChartValuesSpacing(16);
			}
		}

		// Sixteenth target, red like the first two blocks.
		if (!data_stat_chest.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_chest) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t16.add(gc.getTime(), Float.parseFloat(data_stat_chest.get(j)));
				if (Float.parseFloat(data_stat_chest.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t16);
				XYSeriesRenderer t16Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t16Renderer);
				t16Renderer.setColor(Color.RED);
				t16Renderer.setPointStyle(PointStyle.CIRCLE);
				t16Renderer.setFillPoints(true);
				t16Renderer.setLineWidth(4f);
				t16Renderer.setDisplayChartValues(true);
				t16Renderer.setChartValuesTextSize(32f);
				t16Renderer.setChartValuesSpacing(16);
			}
		}

		// Seventeenth target, yellow like t3 to t6.
		if (!data_stat_back.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_back) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t17.add(gc.getTime(), Float.parseFloat(data_stat_back.get(j)));
				if (Float.parseFloat(data_stat_back.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t17);
				XYSeriesRenderer t17Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t17Renderer);
				t17Renderer.setColor(Color.YELLOW);
				t17Renderer.setPointStyle(PointStyle.CIRCLE);
				t17Renderer.setFillPoints(true);
				t17Renderer.setLineWidth(4f);
				t17Renderer.setDisplayChartValues(true);
				t17Renderer.setChartValuesTextSize(32f);
				t17Renderer.setChartValuesSpacing(16);
			}
		}

		// Eighteenth target, blue.
		if (!data_stat_legs.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_legs) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t18.add(gc.getTime(), Float.parseFloat(data_stat_legs.get(j)));
				if (Float.parseFloat(data_stat_legs.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t18);
				XYSeriesRenderer t18Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t18Renderer);
				t18Renderer.setColor(Color.BLUE);
				t18Renderer.setPointStyle(PointStyle.CIRCLE);
				t18Renderer.setFillPoints(true);
				t18Renderer.setLineWidth(4f);
				t18Renderer.setDisplayChartValues(true);
				t18Renderer.setChartValuesTextSize(32f);
				t18Renderer.setChartValuesSpacing(16);
			}
		}

		// Nineteenth target, magenta like t7 to t9.
		if (!data_stat_arms.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_arms) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t19.add(gc.getTime(), Float.parseFloat(data_stat_arms.get(j)));
				if (Float.parseFloat(data_stat_arms.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t19);
				XYSeriesRenderer t19Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t19Renderer);
				t19Renderer.setColor(Color.MAGENTA);
				t19Renderer.setPointStyle(PointStyle.CIRCLE);
				t19Renderer.setFillPoints(true);
				t19Renderer.setLineWidth(4f);
				t19Renderer.setDisplayChartValues(true);
				t19Renderer.setChartValuesTextSize(32f);
				t19Renderer.setChartValuesSpacing(16);
			}
		}

		// Twentieth target. White is used only by this series and stands out against the black
		// background.
		if (!data_stat_neck.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_neck) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t20.add(gc.getTime(), Float.parseFloat(data_stat_neck.get(j)));
				if (Float.parseFloat(data_stat_neck.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t20);
				XYSeriesRenderer t20Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t20Renderer);
				t20Renderer.setColor(Color.WHITE);
				t20Renderer.setPointStyle(PointStyle.CIRCLE);
				t20Renderer.setFillPoints(true);
				t20Renderer.setLineWidth(4f);
				t20Renderer.setDisplayChartValues(true);
				t20Renderer.setChartValuesTextSize(32f);
				t20Renderer.setChartValuesSpacing(16);
			}
		}

		// Twenty-first target, blue.
		if (!data_stat_adductors.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_adductors) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t21.add(gc.getTime(),
						Float.parseFloat(data_stat_adductors.get(j)));
				if (Float.parseFloat(data_stat_adductors.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t21);
				XYSeriesRenderer t21Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t21Renderer);
				t21Renderer.setColor(Color.BLUE);
				t21Renderer.setPointStyle(PointStyle.CIRCLE);
				t21Renderer.setFillPoints(true);
				t21Renderer.setLineWidth(4f);
				t21Renderer.setDisplayChartValues(true);
				t21Renderer.setChartValuesTextSize(32f);
				t21Renderer.setChartValuesSpacing(16);
			}
		}

		// Twenty-second target, blue.
		if (!data_stat_abductors.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_abductors) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t22.add(gc.getTime(),
						Float.parseFloat(data_stat_abductors.get(j)));
				if (Float.parseFloat(data_stat_abductors.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t22);
				XYSeriesRenderer t22Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t22Renderer);
				t22Renderer.setColor(Color.BLUE);
				t22Renderer.setPointStyle(PointStyle.CIRCLE);
				t22Renderer.setFillPoints(true);
				t22Renderer.setLineWidth(4f);
				t22Renderer.setDisplayChartValues(true);
				t22Renderer.setChartValuesTextSize(32f);
				t22Renderer.setChartValuesSpacing(16);
			}
		}

		// Twenty-third target, green.
		if (!data_stat_deltoids.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_deltoids) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t23.add(gc.getTime(),
						Float.parseFloat(data_stat_deltoids.get(j)));
				if (Float.parseFloat(data_stat_deltoids.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t23);
				XYSeriesRenderer t23Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t23Renderer);
				t23Renderer.setColor(Color.GREEN);
				t23Renderer.setPointStyle(PointStyle.CIRCLE);
				t23Renderer.setFillPoints(true);
				t23Renderer.setLineWidth(4f);
				t23Renderer.setDisplayChartValues(true);
				t23Renderer.setChartValuesTextSize(32f);
				t23Renderer.setChartValuesSpacing(16);
			}
		}

		// Last target, green; after this block the dataset holds only the series that passed their
		// checks.
		if (!data_stat_traps.isEmpty()) {
			int j = 0;
			show_data = false;
			for (String d : dateString_stat_traps) {
				int[] date = fromDateString2Date(d);
				GregorianCalendar gc = new GregorianCalendar();
				gc.set(date[0], date[1], date[2]);
				t24.add(gc.getTime(), Float.parseFloat(data_stat_traps.get(j)));
				if (Float.parseFloat(data_stat_traps.get(j)) > 0.0)
					show_data = true;
				j++;
			}
			if (show_data) {
				dataset.addSeries(t24);
				XYSeriesRenderer t24Renderer = new XYSeriesRenderer();
				multiRenderer.addSeriesRenderer(t24Renderer);
				t24Renderer.setColor(Color.GREEN);
				t24Renderer.setPointStyle(PointStyle.CIRCLE);
				t24Renderer.setFillPoints(true);
				t24Renderer.setLineWidth(4f);
				t24Renderer.setDisplayChartValues(true);
				t24Renderer.setChartValuesTextSize(32f);
				t24Renderer.setChartValuesSpacing(16);
			}
		}

		// The x-axis labels use the date pattern dd-MMM-yyyy: day, abbreviated month name, then
		// four-digit year. The intent is built and started even when no series passed its check.
		Intent maxWChart = ChartFactory.getTimeChartIntent(StatDataNew.this,
				dataset, multiRenderer, "dd-MMM-yyyy");
		// The chart opens as a separate activity over this one. This activity and its loaded lists
		// stay underneath, so another button can be pressed once the chart is closed.
		startActivity(maxWChart);
	}
}
