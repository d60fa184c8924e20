/*
 * Stand-in for MPAndroidChart's XAxis (the chart library is not available here): the x axis; its
 * position and label spacing are taken and not kept.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setGranularity(float granularity) {
    }
}
