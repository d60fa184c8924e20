/*
 * Stand-in for MPAndroidChart's ILineDataSet (the chart library is not available here): the type
 * of a line in LineData.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
