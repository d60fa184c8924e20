/*
 * Wraps an inflated activity_calendar root in a PlainBinding subtype, built through bind or the
 * constructor.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_calendar layout. No view of it is read through the binding.
 */
public class ActivityCalendarBinding extends PlainBinding {

    /**
     * Passes the component and root on with the fixed arguments 1 and null; no tag check happens
     * here.
     */
    public ActivityCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view goes to checkTag before any binding object exists.
        checkTag(view, "layout/activity_calendar_0");
        return new ActivityCalendarBinding(bindingComponent, view);
    }
}
