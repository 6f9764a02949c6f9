/*
 * Stand-in for the chart library org.achartengine, which no reachable registry serves: a small
 * replacement written from this app's calls alone, with only the members the app uses.
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A titled series of (date, value) points. */
public class TimeSeries implements Serializable {

	private final String title;
	private final List<Date> dates = new ArrayList<Date>();
	private final List<Double> values = new ArrayList<Double>();

	public TimeSeries(String title) {
		this.title = title;
	}

	public void add(Date x, double y) {
		dates.add(x);
		values.add(y);
	}

	public String getTitle() {
		return title;
	}

	public int getItemCount() {
		return dates.size();
	}

	public Date getX(int index) {
		return dates.get(index);
	}

	public double getY(int index) {
		return values.get(index);
	}
}
