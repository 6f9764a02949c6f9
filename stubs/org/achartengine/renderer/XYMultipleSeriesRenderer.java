/*
 * Stand-in for the chart library org.achartengine, which no reachable registry serves: a small
 * replacement written from this app's calls alone, with only the members the app uses.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

/** The settings of a time chart. Grid, margins, label angles and zoom buttons are looks that the
 * stand-in stores nowhere. */
public class XYMultipleSeriesRenderer extends DefaultRenderer {

	public void setGridColor(int color) {
	}

	public void setShowGridX(boolean show) {
	}

	public void setShowGridY(boolean show) {
	}

	public void setPointSize(float size) {
	}

	public void setLegendHeight(int height) {
	}

	public void setZoomButtonsVisible(boolean visible) {
	}

	public void setYLabelsAlign(Paint.Align align) {
	}

	public void setMargins(int[] margins) {
	}

	public void setXLabelsAngle(float angle) {
	}

	public void setXLabelsAlign(Paint.Align align) {
	}
}
