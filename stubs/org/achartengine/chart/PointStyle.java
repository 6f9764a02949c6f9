/*
 * Stand-in for the chart library org.achartengine, which no reachable registry serves: a small
 * replacement written from this app's calls alone, with only the members the app uses.
 */
package org.achartengine.chart;

/** The point marker of a series; the stand-in draws every point as a circle. */
public enum PointStyle {
	CIRCLE
}
