/*
 * Stand-in for MPAndroidChart's Description (the chart library is not available here): a chart's
 * description text, shown or not.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
