/*
 * Wraps a view inflated from activity_failure_reason in a binding that keeps only its root view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_failure_reason layout. No view of it is read through the binding.
 */
public class ActivityFailureReasonBinding extends PlainBinding {

    public ActivityFailureReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, so slot 0 holds the root and nothing else.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityFailureReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; the constructor then clears that tag.
        checkTag(view, "layout/activity_failure_reason_0");
        return new ActivityFailureReasonBinding(bindingComponent, view);
    }
}
