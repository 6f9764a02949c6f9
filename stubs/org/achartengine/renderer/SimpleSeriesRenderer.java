/*
 * Stand-in for the chart library org.achartengine, which no reachable registry serves: a small
 * replacement written from this app's calls alone, with only the members the app uses.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.io.Serializable;

/** The colour of one series or one pie slice. */
public class SimpleSeriesRenderer implements Serializable {

	private int color = Color.BLUE;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
