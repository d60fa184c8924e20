/*
 * Wraps a view inflated from activity_unbound in a binding that keeps only its root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_unbound layout. No view of it is read through the binding.
 */
public class ActivityUnboundBinding extends PlainBinding {

    public ActivityUnboundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot with no id map holds the root.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityUnboundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any tag but this one; the constructor then clears it.
        checkTag(view, "layout/activity_unbound_0");
        return new ActivityUnboundBinding(bindingComponent, view);
    }
}
