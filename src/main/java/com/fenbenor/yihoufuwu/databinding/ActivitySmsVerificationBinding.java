/*
 * Wraps a view inflated from activity_sms_verification in a binding that keeps just its root view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_sms_verification layout. No view of it is read through the binding.
 */
public class ActivitySmsVerificationBinding extends PlainBinding {

    public ActivitySmsVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, null id map: the root is the only view looked up.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivitySmsVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged otherwise, or with its tag cleared by an earlier bind, throws.
        checkTag(view, "layout/activity_sms_verification_0");
        return new ActivitySmsVerificationBinding(bindingComponent, view);
    }
}
