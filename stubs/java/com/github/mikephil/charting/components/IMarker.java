/*
 * Stand-in for MPAndroidChart's IMarker (the chart library is not available here): what a chart
 * takes as its marker.
 */
package com.github.mikephil.charting.components;

public interface IMarker {
}
