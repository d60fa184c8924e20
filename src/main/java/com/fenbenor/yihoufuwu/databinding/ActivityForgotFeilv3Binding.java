/*
 * Turns a view inflated from activity_forgot_feilv3 into a binding whose only kept view is the
 * root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_forgot_feilv3 layout. No view of it is read through the binding.
 */
public class ActivityForgotFeilv3Binding extends PlainBinding {

    public ActivityForgotFeilv3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 and a null id map mean no child view is looked up.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityForgotFeilv3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag isn't this layout's; once bound, the tag is cleared.
        checkTag(view, "layout/activity_forgot_feilv3_0");
        return new ActivityForgotFeilv3Binding(bindingComponent, view);
    }
}
