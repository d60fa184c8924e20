/*
 * Stand-in for MPAndroidChart's Legend (the chart library is not available here): whether a
 * chart shows its legend; where and how it would be drawn is taken and not kept.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public enum LegendForm {
        LINE
    }

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setForm(LegendForm form) {
    }
}
