/*
 * Checks a view from activity_statistice_chart and wraps it in a binding whose only view is the
 * root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_statistice_chart layout. No view of it is read through the binding.
 */
public class ActivityStatisticeChartBinding extends PlainBinding {

    public ActivityStatisticeChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only slot 0 is filled, with the root, because no ids are mapped.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityStatisticeChartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; binding removes it.
        checkTag(view, "layout/activity_statistice_chart_0");
        return new ActivityStatisticeChartBinding(bindingComponent, view);
    }
}
