/*
 * Stand-in for MPAndroidChart's Description (the chart library is not available here): a chart's
 * description; whether it shows is taken and not kept.
 */
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
