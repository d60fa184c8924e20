/*
 * Stand-in for MPAndroidChart's AxisBase (the chart library is not available here): an axis with
 * its range and the formatter of its labels; grid and text styling are taken and not kept.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    private float minimum;
    private float maximum;
    private IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setTextSize(float size) {
    }
}
