/*
 * Stand-in for the chart library org.achartengine, which no reachable registry serves: a small
 * replacement written from this app's calls alone, with only the members the app uses.
 */
package org.achartengine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Draws the chart an intent of ChartFactory carries: plain axes, lines, points, values, legend;
 * or pie slices with their label and value. */
public class GraphicalActivity extends Activity {

	private DefaultRenderer renderer;
	private Serializable dataset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The chart's data and settings are read from the intent once; every draw reuses them.
		renderer = (DefaultRenderer) getIntent().getSerializableExtra(ChartFactory.RENDERER);
		dataset = getIntent().getSerializableExtra(ChartFactory.DATASET);
		setContentView(new ChartView(this));
	}

	private class ChartView extends View {

		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		ChartView(Context context) {
			super(context);
			// Every label uses this fixed 14sp size, and the text sizes the app sets on the
			// renderer are never read, whereas the library sizes labels, title and legend from
			// them.
			paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		}

		/** Draws a label starting at x, or ending at x when toLeft, moved inside the view; returns
		 * where it ends. */
		private float label(Canvas canvas, String text, float x, float y, boolean toLeft) {
			float width = paint.measureText(text);
			x = Math.max(2, Math.min(toLeft ? x - width : x, getWidth() - 2 - width));
			canvas.drawText(text, x, Math.max(paint.getTextSize(), Math.min(y, getHeight() - 4)), paint);
			return x + width;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(renderer.getBackgroundColor());
			if (dataset instanceof CategorySeries)
				drawPie(canvas, (CategorySeries) dataset, renderer);
			else
				drawTime(canvas, (XYMultipleSeriesDataset) dataset, renderer);
		}

		private int colorAt(DefaultRenderer renderer, int index) {
			return index < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(index).getColor() : Color.GRAY;
		}

		private void drawPie(Canvas canvas, CategorySeries series, DefaultRenderer renderer) {
			String title = getIntent().getStringExtra(ChartFactory.TITLE);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			label(canvas, renderer.getChartTitle().isEmpty() ? title : renderer.getChartTitle(), 20, 40, false);
			double total = 0;
			for (int i = 0; i < series.getItemCount(); i++)
				total += series.getValue(i);
			float size = Math.min(getWidth(), getHeight()) * 0.5f;
			RectF oval = new RectF((getWidth() - size) / 2, 80, (getWidth() + size) / 2, 80 + size);
			float start = 0;
			for (int i = 0; i < series.getItemCount() && total > 0; i++) {
				float sweep = (float) (360 * series.getValue(i) / total);
				paint.setColor(colorAt(renderer, i));
				canvas.drawArc(oval, start, sweep, true, paint);
				start += sweep;
			}
			// Labels go outside the pie, on the side of their slice, over a dark shadow.
			paint.setColor(Color.WHITE);
			paint.setShadowLayer(3, 0, 0, Color.BLACK);
			start = 0;
			for (int i = 0; i < series.getItemCount() && total > 0; i++) {
				float sweep = (float) (360 * series.getValue(i) / total);
				double mid = Math.toRadians(start + sweep / 2);
				// Each slice label always carries its value, whatever setDisplayValues holds,
				// while in the library that flag decides whether values are printed.
				label(canvas, series.getCategory(i) + ": " + format(series.getValue(i)), (float) (oval.centerX() + Math.cos(mid) * size * 0.55),
						(float) (oval.centerY() + Math.sin(mid) * size * 0.55 + paint.getTextSize() / 3), Math.cos(mid) < 0);
				start += sweep;
			}
			paint.clearShadowLayer();
		}

		private void drawTime(Canvas canvas, XYMultipleSeriesDataset dataset, DefaultRenderer renderer) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(getIntent().getStringExtra(ChartFactory.FORMAT));
			// Margins come only from the text size here, and the margins and grid set on
			// XYMultipleSeriesRenderer play no part, unlike the library, which draws with them.
			float text = paint.getTextSize(), left = 3 * text, top = 2 * text, right = getWidth() - 2 * text,
					bottom = getHeight() - 2 * text - 1.5f * text * dataset.getSeriesCount();
			long minX = Long.MAX_VALUE, maxX = Long.MIN_VALUE;
			double minY = 0, maxY = 1;
			for (int s = 0; s < dataset.getSeriesCount(); s++) {
				TimeSeries series = dataset.getSeriesAt(s);
				for (int i = 0; i < series.getItemCount(); i++) {
					minX = Math.min(minX, series.getX(i).getTime());
					maxX = Math.max(maxX, series.getX(i).getTime());
					minY = Math.min(minY, series.getY(i));
					maxY = Math.max(maxY, series.getY(i));
				}
			}
			paint.setStrokeWidth(1);
			paint.setColor(Color.LTGRAY);
			canvas.drawLine(left, bottom, right, bottom, paint);
			canvas.drawLine(left, top, left, bottom, paint);
			label(canvas, format(maxY), 5, top, false);
			label(canvas, format(minY), 5, bottom, false);
			for (int s = 0; s < dataset.getSeriesCount(); s++) {
				final TimeSeries series = dataset.getSeriesAt(s);
				List<Integer> order = new ArrayList<Integer>();
				for (int i = 0; i < series.getItemCount(); i++)
					order.add(i);
				Collections.sort(order, new Comparator<Integer>() {
					public int compare(Integer a, Integer b) {
						return series.getX(a).compareTo(series.getX(b));
					}
				});
				SimpleSeriesRenderer seriesRenderer = s < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(s) : null;
				boolean values = seriesRenderer instanceof XYSeriesRenderer && ((XYSeriesRenderer) seriesRenderer).isDisplayChartValues();
				paint.setStrokeWidth(seriesRenderer instanceof XYSeriesRenderer ? ((XYSeriesRenderer) seriesRenderer).getLineWidth() : 1);
				float px = 0, py = 0, dateEnd = 0;
				for (int k = 0; k < order.size(); k++) {
					int i = order.get(k);
					float x = maxX == minX ? (left + right) / 2 : left + (right - left) * (series.getX(i).getTime() - minX) / (maxX - minX);
					float y = (float) (bottom - (bottom - top) * (series.getY(i) - minY) / (maxY - minY));
					paint.setColor(colorAt(renderer, s));
					if (k > 0)
						canvas.drawLine(px, py, x, y, paint);
					// Points are circles of a fixed radius of 6, so setPointSize changes nothing,
					// unlike the library, where it sets the marker size.
					canvas.drawCircle(x, y, 6, paint);
					if (values)
						label(canvas, format(series.getY(i)), x + 8, y - 8, false);
					// A date label that would overlap the one before it is left out.
					String date = dateFormat.format(series.getX(i));
					float dateStart = x - paint.measureText(date) / 2;
					paint.setColor(Color.LTGRAY);
					if (k == 0 || dateStart > dateEnd + 4)
						dateEnd = label(canvas, date, dateStart, bottom + 1.2f * text, false);
					px = x;
					py = y;
				}
				paint.setColor(colorAt(renderer, s));
				label(canvas, series.getTitle(), left, bottom + 2.8f * text + 1.5f * text * s, false);
			}
		}

		private String format(double value) {
			return value == Math.rint(value) ? Long.toString((long) value) : String.format("%.1f", value);
		}
	}
}
