/*
 * Checks a view from activity_forgot_feilv5 and wraps it in a binding that holds only its root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_forgot_feilv5 layout. No view of it is read through the binding.
 */
public class ActivityForgotFeilv5Binding extends PlainBinding {

    public ActivityForgotFeilv5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the root alone goes into slot 0.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityForgotFeilv5Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; the constructor clears it, so binding twice throws.
        checkTag(view, "layout/activity_forgot_feilv5_0");
        return new ActivityForgotFeilv5Binding(bindingComponent, view);
    }
}
