/*
 * Builds four pie charts of per-muscle-group figures, one for each button on the statistics
 * layout. Each click handler reads one fixed index (0 to 3) of the static int arrays on
 * Controller. For every group whose value at that index is above zero, it adds a labelled slice to
 * a CategorySeries and appends a matching colour through addIntToArray. The colours then become
 * one SimpleSeriesRenderer each on a DefaultRenderer, and achartengine's ChartFactory turns series
 * and renderer into an Intent that opens the chart as a new activity. Nothing is kept between
 * clicks, so every chart reflects the Controller values at the moment its button is pressed.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanvevio.lamiaschedalite.R;

import java.util.Arrays;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Holds no chart data of its own: each chart is rebuilt from Controller's current values on every
 * click, so pressing a button again after those values change shows the new figures.
 */
public class StatData extends Activity {
	/**
	 * The four button fields are assigned once in onCreate and are not read anywhere else in this
	 * class; they could be locals without changing behaviour.
	 */
	Button maxWeightButton;
	Button avgWeightButton;
	Button repCountButton;
	Button energyBalanceButton;
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics);
		
		// The cast throws ClassCastException if R.id.B1 is not a Button, and an id missing from
		// the layout gives null, so the next line would throw NullPointerException; the same holds
		// for the other three buttons.
		maxWeightButton = (Button)findViewById(R.id.B1);
		// Each anonymous listener is self-contained and follows the same steps: build a series,
		// collect colours, build the renderer, start the chart.
		maxWeightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A fresh series and colour array are created on every click, so slices from an
				// earlier click never carry over into a new chart.
				CategorySeries maxWeightSeries = new CategorySeries("MAX");
				// Starts empty and grows by one entry for each slice added below. Its order must
				// match the order of add calls on the series, because the renderer's child
				// renderers are applied to slices by position.
				int [] myColors = new int [0];
				
				// Index 0 of each Controller array feeds this chart. The > 0 test drops zero and
				// negative values, so a group with no data gets neither a slice nor a colour and
				// both lists stay the same length. The blocks below repeat this pattern in a fixed
				// order, which also sets the order of slices and legend entries.
				if (Controller.stat_lower_chest[0] > 0) {
					maxWeightSeries.add("Pettorali Bassi", Controller.stat_lower_chest[0]);
					// The colour is appended in the same branch as its slice so the two stay in
					// step; adding one without the other would shift every later colour onto the
					// wrong slice.
					myColors = addIntToArray(myColors, Color.parseColor("#599653"));
				}
					
				if (Controller.stat_upper_chest[0] > 0) {
					maxWeightSeries.add("Pettorali Alti", Controller.stat_upper_chest[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#9bcd9b"));
				}
					
						
				if (Controller.stat_lower_back[0] > 0) {
					maxWeightSeries.add("Lombari", Controller.stat_lower_back[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#feb718"));
				}
							
				if (Controller.stat_middle_back[0] > 0) {
					maxWeightSeries.add("Centro Schiena", Controller.stat_middle_back[0]);
					myColors =  addIntToArray(myColors, Color.parseColor("#feb718"));
				}
				
				if (Controller.stat_upper_back[0] > 0) {
					maxWeightSeries.add("Dorsali Alti", Controller.stat_upper_back[0]);
					myColors =  addIntToArray(myColors, Color.parseColor("#fed53c"));
				}
				
				if (Controller.stat_lats[0] > 0) {
					maxWeightSeries.add("Dorsali Esterni", Controller.stat_lats[0]);
					myColors =  addIntToArray(myColors, Color.parseColor("#eac117"));
					}
				
				if (Controller.stat_biceps[0] > 0) {
					maxWeightSeries.add("Bicipiti", Controller.stat_biceps[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#00a0b0"));
				}
					
				
				if (Controller.stat_triceps[0] > 0) {
					maxWeightSeries.add("Tricipiti", Controller.stat_triceps[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#003b6f"));
				}
				if (Controller.stat_forearms[0] > 0) {
					maxWeightSeries.add("Avanbracci", Controller.stat_forearms[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				
				if (Controller.stat_quadriceps[0] > 0) {
					maxWeightSeries.add("Quadricipiti", Controller.stat_quadriceps[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#d21838"));
					}
				
				if (Controller.stat_hamstrings[0] > 0) {
					maxWeightSeries.add("Femorali", Controller.stat_hamstrings[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#e5004f"));
					}
				if (Controller.stat_glutes[0] > 0) {
					maxWeightSeries.add("Glutei", Controller.stat_glutes[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#eb6841"));
				}
					
				if (Controller.stat_calves[0] > 0) {
					maxWeightSeries.add("Polpacci", Controller.stat_calves[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#c2374c"));
				}
					
				if (Controller.stat_shoulders[0] > 0) {
					maxWeightSeries.add("Spalle", Controller.stat_shoulders[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2b2"));
				}
					
				if (Controller.stat_abdominals[0] > 0) {
					maxWeightSeries.add("Addominali", Controller.stat_abdominals[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#743466"));
				}
				
				
				// From here on the entries read their own separate Controller arrays, so their
				// slices are added alongside the ones above rather than replacing them.
				if (Controller.stat_chest[0] > 0) {
					maxWeightSeries.add("Pettorali", Controller.stat_chest[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				if (Controller.stat_back[0] > 0) {
					maxWeightSeries.add("Dorsali", Controller.stat_back[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#edc951"));
				}
					
				if (Controller.stat_legs[0] > 0) {
					maxWeightSeries.add("Gambe", Controller.stat_legs[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#cc2a36"));
				}
					
				if (Controller.stat_arms[0] > 0) {
					maxWeightSeries.add("Braccia", Controller.stat_arms[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#dee4fa"));
				}
				
				if (Controller.stat_neck[0] > 0) {
					maxWeightSeries.add("Collo", Controller.stat_neck[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_adductors[0] > 0) {
					maxWeightSeries.add("Adduttori", Controller.stat_adductors[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_abductors[0] > 0) {
					maxWeightSeries.add("Abduttori", Controller.stat_abductors[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_deltoids[0] > 0) {
					maxWeightSeries.add("Deltoidi", Controller.stat_deltoids[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2c2"));
				}
				if (Controller.stat_traps[0] > 0) {
					maxWeightSeries.add("Trapezi", Controller.stat_traps[0]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2d2"));
				}
				
				
				// Chart-wide styling lives on this renderer, while each slice's colour lives on
				// the SimpleSeriesRenderer children added in the loop.
				DefaultRenderer maxWeightRenderer = new DefaultRenderer();
				
				// The loop adds one child renderer per colour, so the child count equals the slice
				// count. The chart-wide setters inside it just write the same values again on each
				// pass. If no group had a positive value, the loop never runs: the chart opens
				// with no slices, and the title, text sizes and black background are never set.
				for (int color : myColors) {
					SimpleSeriesRenderer r = new SimpleSeriesRenderer();
					r.setColor(color);
					maxWeightRenderer.addSeriesRenderer(r);
					// With values displayed, each slice shows its number next to its label; here
					// that number is the unmodified index-0 value.
					maxWeightRenderer.setDisplayValues(true);
					maxWeightRenderer.setApplyBackgroundColor(true);
					maxWeightRenderer.setBackgroundColor(Color.parseColor("#000000"));
					// Text sizes are passed as plain numbers with no screen-density scaling in
					// this code, so the same values look different in size across screens.
					maxWeightRenderer.setLabelsTextSize(48); 
					maxWeightRenderer.setChartTitleTextSize(64);
					maxWeightRenderer.setChartTitle("Max Weight");
					maxWeightRenderer.setLegendTextSize(48); 
					
				}
				
				// getPieChartIntent packs the series and renderer into an Intent for
				// achartengine's chart activity. Its last argument is that activity's window
				// title, which is separate from the chart title set on the renderer.
				Intent maxWChart = ChartFactory.getPieChartIntent(StatData.this, maxWeightSeries, maxWeightRenderer,  "MAX");
				// The chart opens as a separate activity, so this screen stays underneath it and
				// Back returns here.
				startActivity(maxWChart);
				
			}
			
		});
		
		// Same construction as the first chart, but every read uses index 1 of the Controller
		// arrays and the chart is titled Avg Weight.
		avgWeightButton = (Button)findViewById(R.id.B2);
		avgWeightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				CategorySeries avgWeightSeries = new CategorySeries("AVG");
				int [] myColors = new int [0];
				
				
				// The labels, colours and order here mirror the first handler. Any edit to one
				// handler's group list has to be copied to all four, or the same group would get
				// different colours or positions across the charts.
				if (Controller.stat_lower_chest[1] > 0) {
					avgWeightSeries.add("Pettorali Bassi", Controller.stat_lower_chest[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#599653"));
				}
					
				if (Controller.stat_upper_chest[1] > 0) {
					avgWeightSeries.add("Pettorali Alti", Controller.stat_upper_chest[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#9bcd9b"));
				}
					
						
				if (Controller.stat_lower_back[1] > 0) {
					avgWeightSeries.add("Lombari", Controller.stat_lower_back[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#feb718"));
				}
							
				if (Controller.stat_middle_back[1] > 0) {
					avgWeightSeries.add("Centro Schiena", Controller.stat_middle_back[1]);
					myColors =  addIntToArray(myColors, Color.parseColor("#feb718"));
				}
				
				if (Controller.stat_upper_back[1] > 0) {
					avgWeightSeries.add("Dorsali Alti", Controller.stat_upper_back[1]);
					myColors =  addIntToArray(myColors, Color.parseColor("#fed53c"));
				}
				
				if (Controller.stat_lats[1] > 0) {
					avgWeightSeries.add("Dorsali Esterni", Controller.stat_lats[1]);
					myColors =  addIntToArray(myColors, Color.parseColor("#eac117"));
					}
				
				if (Controller.stat_biceps[1] > 0) {
					avgWeightSeries.add("Bicipiti", Controller.stat_biceps[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#00a0b0"));
				}
					
				
				if (Controller.stat_triceps[1] > 0) {
					avgWeightSeries.add("Tricipiti", Controller.stat_triceps[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#003b6f"));
				}
				if (Controller.stat_forearms[1] > 0) {
					avgWeightSeries.add("Avanbracci", Controller.stat_forearms[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				
				if (Controller.stat_quadriceps[1] > 0) {
					avgWeightSeries.add("Quadricipiti", Controller.stat_quadriceps[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#d21838"));
					}
				
				if (Controller.stat_hamstrings[1] > 0) {
					avgWeightSeries.add("Femorali", Controller.stat_hamstrings[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#e5004f"));
					}
				if (Controller.stat_glutes[1] > 0) {
					avgWeightSeries.add("Glutei", Controller.stat_glutes[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#eb6841"));
				}
					
				if (Controller.stat_calves[1] > 0) {
					avgWeightSeries.add("Polpacci", Controller.stat_calves[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#c2374c"));
				}
					
				if (Controller.stat_shoulders[1] > 0) {
					avgWeightSeries.add("Spalle", Controller.stat_shoulders[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2b2"));
				}
					
				if (Controller.stat_abdominals[1] > 0) {
					avgWeightSeries.add("Addominali", Controller.stat_abdominals[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#743466"));
				}
				
				
				if (Controller.stat_chest[1] > 0) {
					avgWeightSeries.add("Pettorali", Controller.stat_chest[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				if (Controller.stat_back[1] > 0) {
					avgWeightSeries.add("Dorsali", Controller.stat_back[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#edc951"));
				}
					
				if (Controller.stat_legs[1] > 0) {
					avgWeightSeries.add("Gambe", Controller.stat_legs[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#cc2a36"));
				}
					
				if (Controller.stat_arms[1] > 0) {
					avgWeightSeries.add("Braccia", Controller.stat_arms[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#dee4fa"));
				}
				
				if (Controller.stat_neck[1] > 0) {
					avgWeightSeries.add("Collo", Controller.stat_neck[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_adductors[1] > 0) {
					avgWeightSeries.add("Adduttori", Controller.stat_adductors[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_abductors[1] > 0) {
					avgWeightSeries.add("Abduttori", Controller.stat_abductors[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_deltoids[1] > 0) {
					avgWeightSeries.add("Deltoidi", Controller.stat_deltoids[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2c2"));
				}
				if (Controller.stat_traps[1] > 0) {
					avgWeightSeries.add("Trapezi", Controller.stat_traps[1]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2d2"));
				}
				
				// Rebuilt per click, like the series, so styling from another chart never leaks
				// in.
				DefaultRenderer avgWeightRenderer = new DefaultRenderer();
				
				for (int color : myColors) {
					SimpleSeriesRenderer r = new SimpleSeriesRenderer();
					r.setColor(color);
					avgWeightRenderer.addSeriesRenderer(r);
					avgWeightRenderer.setDisplayValues(true);
					avgWeightRenderer.setApplyBackgroundColor(true);
					avgWeightRenderer.setBackgroundColor(Color.parseColor("#000000"));
					avgWeightRenderer.setLabelsTextSize(48); 
					avgWeightRenderer.setChartTitleTextSize(64);
					// Only the title differs from the styling used in the other handlers.
					avgWeightRenderer.setChartTitle("Avg Weight");
					avgWeightRenderer.setLegendTextSize(48); 
					
				}
				
				// The local reuses the first handler's variable name, but it holds this chart's
				// Intent, whose window title is AVG.
				Intent maxWChart = ChartFactory.getPieChartIntent(StatData.this, avgWeightSeries, avgWeightRenderer,  "AVG");
				startActivity(maxWChart);
				
			}
		});
		
		// Third chart: it reads index 2 and, unlike the other three, passes each value through a
		// scaling expression before adding it.
		energyBalanceButton = (Button)findViewById(R.id.B3);
		energyBalanceButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The series carries its own title, LIFTED; the heading drawn on the chart comes
				// from the renderer's chart title further down.
				CategorySeries energyBalanceSeries = new CategorySeries("LIFTED");
				int [] myColors = new int [0];
				
				
				int totalEnergy = Controller.stat_lower_chest[2] + Controller.stat_upper_chest[2] + Controller.stat_lower_back[2] + Controller.stat_upper_back[2] + 
						Controller.stat_lats[2] + Controller.stat_biceps[2] +  Controller.stat_triceps[2] + Controller.stat_forearms[2] +
						Controller.stat_quadriceps[2] + Controller.stat_hamstrings[2] + Controller.stat_glutes[2] + Controller.stat_calves[2] + 
						Controller.stat_shoulders[2] + Controller.stat_abdominals[2] + 
						Controller.stat_chest[2] + Controller.stat_back[2] + Controller.stat_legs[2] + Controller.stat_arms[2] + Controller.stat_neck[2] +
						Controller.stat_adductors[2] + Controller.stat_abductors[2] + Controller.stat_deltoids[2] + Controller.stat_traps[2];
				
				// Divisor used by every slice expression in this handler.
				final int  TOT = 100;
				
				
				if (Controller.stat_lower_chest[2] > 0) {	
					// The float cast keeps the fraction when dividing by TOT. The result is scaled
					// by 1000, rounded to an int by Math.round(float), then divided by 10 in
					// integer arithmetic, which truncates. Worked for a stored 37: 37/100 = 0.37,
					// times 1000 = 370, rounded 370, divided by 10 gives 37. For 1234: 12.34,
					// 12340, 12340, 1234. So for such integer inputs the slice value equals the
					// stored value.
					energyBalanceSeries.add("Pettorali Bassi", Math.round((float)Controller.stat_lower_chest[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#599653"));
				}
					
				if (Controller.stat_upper_chest[2] > 0) {
					energyBalanceSeries.add("Pettorali Alti", Math.round((float)Controller.stat_upper_chest[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#9bcd9b"));
				}
					
						
				if (Controller.stat_lower_back[2] > 0) {
					energyBalanceSeries.add("Lombari", Math.round((float)Controller.stat_lower_back[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#feb718"));
				}
							
				if (Controller.stat_middle_back[2] > 0) {
					energyBalanceSeries.add("Centro Schiena", Math.round((float)Controller.stat_middle_back[2] / TOT * 1000) / 10);
					myColors =  addIntToArray(myColors, Color.parseColor("#fed53c"));
				}
				
				if (Controller.stat_upper_back[2] > 0) {
					energyBalanceSeries.add("Dorsali Alti",  Math.round((float)Controller.stat_upper_back[2] / TOT * 1000) / 10);
					myColors =  addIntToArray(myColors, Color.parseColor("#fed53c"));
				}
				
				if (Controller.stat_lats[2] > 0) {
					energyBalanceSeries.add("Dorsali Esterni",  Math.round((float) Controller.stat_lats[2] / TOT * 1000) / 10);
					myColors =  addIntToArray(myColors, Color.parseColor("#eac117"));
					}
				
				if (Controller.stat_biceps[2] > 0) {
					energyBalanceSeries.add("Bicipiti",  Math.round((float)Controller.stat_biceps[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#00a0b0"));
				}
					
				
				if (Controller.stat_triceps[2] > 0) {
					energyBalanceSeries.add("Tricipiti",  Math.round((float)Controller.stat_triceps[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#003b6f"));
				}
				if (Controller.stat_forearms[2] > 0) {
					energyBalanceSeries.add("Avanbracci",  Math.round((float)Controller.stat_forearms[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				
				if (Controller.stat_quadriceps[2] > 0) {
					energyBalanceSeries.add("Quadricipiti",  Math.round((float) Controller.stat_quadriceps[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#d21838"));
					}
				
				if (Controller.stat_hamstrings[2] > 0) {
					energyBalanceSeries.add("Femorali",  Math.round((float) Controller.stat_hamstrings[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#e5004f"));
					}
				if (Controller.stat_glutes[2] > 0) {
					energyBalanceSeries.add("Glutei",  Math.round((float) Controller.stat_glutes[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#eb6841"));
				}
					
				if (Controller.stat_calves[2] > 0) {
					energyBalanceSeries.add("Polpacci",  Math.round((float)Controller.stat_calves[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#c2374c"));
				}
					
				if (Controller.stat_shoulders[2] > 0) {
					energyBalanceSeries.add("Spalle",  Math.round((float) Controller.stat_shoulders[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2b2"));
				}
					
				if (Controller.stat_abdominals[2] > 0) {
					energyBalanceSeries.add("Addominali",  Math.round((float)Controller.stat_abdominals[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#743466"));
				}
				
				
				if (Controller.stat_chest[2] > 0) {
					energyBalanceSeries.add("Pettorali", Math.round((float)Controller.stat_chest[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				if (Controller.stat_back[2] > 0) {
					energyBalanceSeries.add("Dorsali",  Math.round((float)Controller.stat_back[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#edc951"));
				}
					
				if (Controller.stat_legs[2] > 0) {
					energyBalanceSeries.add("Gambe",  Math.round((float)Controller.stat_legs[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#cc2a36"));
				}
					
				if (Controller.stat_arms[2] > 0) {
					energyBalanceSeries.add("Braccia",  Math.round((float) Controller.stat_arms[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#dee4fa"));
				}
				
				if (Controller.stat_neck[2] > 0) {
					energyBalanceSeries.add("Collo", Math.round((float)Controller.stat_neck[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_adductors[2] > 0) {
					energyBalanceSeries.add("Adduttori",  Math.round((float)Controller.stat_adductors[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_abductors[2] > 0) {
					energyBalanceSeries.add("Abduttori", Math.round((float)Controller.stat_abductors[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_deltoids[2] > 0) {
					energyBalanceSeries.add("Deltoidi", Math.round((float)Controller.stat_deltoids[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2c2"));
				}
				if (Controller.stat_traps[2] > 0) {
					energyBalanceSeries.add("Trapezi", Math.round((float)Controller.stat_traps[2] / TOT * 1000) / 10);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2d2"));
				}
				
				// Styled like the other charts; each click creates a fresh renderer, so no state
				// is shared between charts.
				DefaultRenderer energyBalanceRenderer = new DefaultRenderer();
				
				// Same styling loop as the other handlers. The title and title-size setters come
				// in a different order here, which does not change the result because each setter
				// only records its value.
				for (int color : myColors) {
					SimpleSeriesRenderer r = new SimpleSeriesRenderer();
					r.setColor(color);
					energyBalanceRenderer.addSeriesRenderer(r);
					energyBalanceRenderer.setDisplayValues(true);
					energyBalanceRenderer.setApplyBackgroundColor(true);
					energyBalanceRenderer.setBackgroundColor(Color.parseColor("#000000"));
					energyBalanceRenderer.setLabelsTextSize(48); 
					energyBalanceRenderer.setChartTitle("Energy Balance");
					energyBalanceRenderer.setChartTitleTextSize(64);
					energyBalanceRenderer.setLegendTextSize(48); 
				
					
				}
				
				// The window title for this chart's activity is TOT.
				Intent maxWChart = ChartFactory.getPieChartIntent(StatData.this, energyBalanceSeries, energyBalanceRenderer, "TOT");
				startActivity(maxWChart);
				
			}
		});

		// Fourth chart: it reads index 3 with values added unscaled, as in the first two charts,
		// and is titled Rep Count.
		repCountButton = (Button)findViewById(R.id.B4);
		repCountButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The series is titled MAX like the first chart's; the heading drawn on screen
				// comes from the renderer's chart title set below, not from this name.
				CategorySeries repCountSeries = new CategorySeries("MAX");
				int [] myColors = new int [0];
				
				// Index 3 feeds this chart, with the same > 0 filter and the same label and colour
				// order as the other handlers.
				if (Controller.stat_lower_chest[3] > 0) {
					repCountSeries.add("Pettorali Bassi", Controller.stat_lower_chest[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#599653"));
				}
					
				if (Controller.stat_upper_chest[3] > 0) {
					repCountSeries.add("Pettorali Alti", Controller.stat_upper_chest[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#9bcd9b"));
				}
					
						
				if (Controller.stat_lower_back[3] > 0) {
					repCountSeries.add("Lombari", Controller.stat_lower_back[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#feb718"));
				}
							
				if (Controller.stat_middle_back[3] > 0) {
					repCountSeries.add("Centro Schiena", Controller.stat_middle_back[3]);
					myColors =  addIntToArray(myColors, Color.parseColor("#feb718"));
				}
				
				if (Controller.stat_upper_back[3] > 0) {
					repCountSeries.add("Dorsali Alti", Controller.stat_upper_back[3]);
					myColors =  addIntToArray(myColors, Color.parseColor("#fed53c"));
				}
				
				if (Controller.stat_lats[3] > 0) {
					repCountSeries.add("Dorsali Esterni", Controller.stat_lats[3]);
					myColors =  addIntToArray(myColors, Color.parseColor("#eac117"));
					}
				
				if (Controller.stat_biceps[3] > 0) {
					repCountSeries.add("Bicipiti", Controller.stat_biceps[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#00a0b0"));
				}
					
				
				if (Controller.stat_triceps[3] > 0) {
					repCountSeries.add("Tricipiti", Controller.stat_triceps[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#003b6f"));
				}
				if (Controller.stat_forearms[3] > 0) {
					repCountSeries.add("Avanbracci", Controller.stat_forearms[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				
				if (Controller.stat_quadriceps[3] > 0) {
					repCountSeries.add("Quadricipiti", Controller.stat_quadriceps[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#d21838"));
					}
				
				if (Controller.stat_hamstrings[3] > 0) {
					repCountSeries.add("Femorali", Controller.stat_hamstrings[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#e5004f"));
					}
				if (Controller.stat_glutes[3] > 0) {
					repCountSeries.add("Glutei", Controller.stat_glutes[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#eb6841"));
				}
					
				if (Controller.stat_calves[3] > 0) {
					repCountSeries.add("Polpacci", Controller.stat_calves[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#c2374c"));
				}
					
				if (Controller.stat_shoulders[3] > 0) {
					repCountSeries.add("Spalle", Controller.stat_shoulders[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2b2"));
				}
					
				if (Controller.stat_abdominals[3] > 0) {
					repCountSeries.add("Addominali", Controller.stat_abdominals[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#743466"));
				}
				
				
				if (Controller.stat_chest[3] > 0) {
					repCountSeries.add("Pettorali", Controller.stat_chest[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#11248a"));
				}
					
				if (Controller.stat_back[3] > 0) {
					repCountSeries.add("Dorsali", Controller.stat_back[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#edc951"));
				}
					
				if (Controller.stat_legs[3] > 0) {
					repCountSeries.add("Gambe", Controller.stat_legs[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#cc2a36"));
				}
					
				if (Controller.stat_arms[3] > 0) {
					repCountSeries.add("Braccia", Controller.stat_arms[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#dee4fa"));
				}
				
				if (Controller.stat_neck[3] > 0) {
					repCountSeries.add("Collo", Controller.stat_neck[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_adductors[3] > 0) {
					repCountSeries.add("Adduttori", Controller.stat_adductors[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_abductors[3] > 0) {
					repCountSeries.add("Abduttori", Controller.stat_abductors[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#00ceaa"));
				}
				if (Controller.stat_deltoids[3] > 0) {
					repCountSeries.add("Deltoidi", Controller.stat_deltoids[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2c2"));
				}
				if (Controller.stat_traps[3] > 0) {
					repCountSeries.add("Trapezi", Controller.stat_traps[3]);
					myColors = addIntToArray(myColors, Color.parseColor("#19d2d2"));
				}
				
				
				DefaultRenderer repCountRenderer = new DefaultRenderer();
				
				// One child renderer per collected colour, paired with slices by position, as in
				// the other charts.
				for (int color : myColors) {
					SimpleSeriesRenderer r = new SimpleSeriesRenderer();
					r.setColor(color);
					repCountRenderer.addSeriesRenderer(r);
					repCountRenderer.setDisplayValues(true);
					repCountRenderer.setApplyBackgroundColor(true);
					repCountRenderer.setBackgroundColor(Color.parseColor("#000000"));
					repCountRenderer.setLabelsTextSize(48); 
					repCountRenderer.setChartTitleTextSize(64);
					repCountRenderer.setChartTitle("Rep Count");
					repCountRenderer.setLegendTextSize(48); 
					
				}
				
				// The window title for this chart's activity is REP.
				Intent maxWChart = ChartFactory.getPieChartIntent(StatData.this, repCountSeries, repCountRenderer,  "REP");
				startActivity(maxWChart);
				
			}
		});
		
	} // onCreate
	
	/**
	 * Returns a new array one element longer than the input, with add as its last element. The
	 * input array is left unchanged, so callers must assign the result back, as every handler
	 * does. Each call copies the whole array, so collecting n colours costs about n*n/2 element
	 * copies, which is small for the 24 groups each handler checks.
	 */
	int[] addIntToArray(int[] in, int add) {
	    in = Arrays.copyOf(in, in.length+1);
	    // Overwrites that zero padding at the only new index. Example: {5} with add 9 becomes {5,
	    // 0} after the copy, then {5, 9}.
	    in[in.length-1] = add;
	    // The caller's old array is no longer referenced once it assigns this return value, so
	    // each handler only ever holds the latest copy.
	    return in;
	}

		
}
