/*
 * Stand-in for MPAndroidChart's YAxis (the chart library is not available here): a y axis; whether
 * it shows, its lines, labels and colours are taken and not kept.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setEnabled(boolean enabled) {
    }

    public void removeAllLimitLines() {
    }

    public void setTextColor(int color) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    public void setLabelCount(int count, boolean force) {
    }
}
