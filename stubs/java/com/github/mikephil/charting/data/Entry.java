/*
 * Stand-in for MPAndroidChart's Entry (the chart library is not available here): one point of a
 * line, its x and y; the object given with it is not kept.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
