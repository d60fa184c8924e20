package com.fenbenor.yihoufuwu.utils;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The marker the line chart shows over a touched value, drawn from the given layout.
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
