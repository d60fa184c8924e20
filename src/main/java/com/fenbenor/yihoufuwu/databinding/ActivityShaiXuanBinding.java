/*
 * Wraps a view inflated from activity_shai_xuan in a binding that holds nothing but the root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_shai_xuan layout. No view of it is read through the binding.
 */
public class ActivityShaiXuanBinding extends PlainBinding {

    public ActivityShaiXuanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; with no id map there are no other slots.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityShaiXuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag isn't this layout's, including an already bound one.
        checkTag(view, "layout/activity_shai_xuan_0");
        return new ActivityShaiXuanBinding(bindingComponent, view);
    }
}
