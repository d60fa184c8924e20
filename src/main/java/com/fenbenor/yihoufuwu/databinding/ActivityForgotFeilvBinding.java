/*
 * Checks that a view came from activity_forgot_feilv and wraps it in a root-only binding.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_forgot_feilv layout. No view of it is read through the binding.
 */
public class ActivityForgotFeilvBinding extends PlainBinding {

    public ActivityForgotFeilvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, no ids: the binding keeps the root at slot 0.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityForgotFeilvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or cleared tag throws here; a fresh inflation passes.
        checkTag(view, "layout/activity_forgot_feilv_0");
        return new ActivityForgotFeilvBinding(bindingComponent, view);
    }
}
