/*
 * Checks that a view came from activity_forgot_feilv2 and wraps it in a binding holding just the
 * root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_forgot_feilv2 layout. No view of it is read through the binding.
 */
public class ActivityForgotFeilv2Binding extends PlainBinding {

    public ActivityForgotFeilv2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot with no id map: only the root is kept, at slot 0.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityForgotFeilv2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws here before a binding is built.
        checkTag(view, "layout/activity_forgot_feilv2_0");
        return new ActivityForgotFeilv2Binding(bindingComponent, view);
    }
}
