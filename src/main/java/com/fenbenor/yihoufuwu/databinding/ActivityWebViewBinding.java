/*
 * Checks that a view came from activity_web_view and wraps it in a root-only binding.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_web_view layout. No view of it is read through the binding.
 */
public class ActivityWebViewBinding extends PlainBinding {

    public ActivityWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no ids, so only the root is kept.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or already cleared tag throws here before binding.
        checkTag(view, "layout/activity_web_view_0");
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
