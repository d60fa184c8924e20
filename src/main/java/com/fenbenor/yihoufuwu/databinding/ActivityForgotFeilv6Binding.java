/*
 * Wraps a view inflated from activity_forgot_feilv6 in a binding that keeps just its root view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_forgot_feilv6 layout. No view of it is read through the binding.
 */
public class ActivityForgotFeilv6Binding extends PlainBinding {

    public ActivityForgotFeilv6Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a single slot and no id map, only the root is stored.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityForgotFeilv6Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view still has this layout's tag, which binding then removes.
        checkTag(view, "layout/activity_forgot_feilv6_0");
        return new ActivityForgotFeilv6Binding(bindingComponent, view);
    }
}
