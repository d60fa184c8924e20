/*
 * Checks a view from activity_replace_phone and wraps it in a binding whose only view is the root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_replace_phone layout. No view of it is read through the binding.
 */
public class ActivityReplacePhoneBinding extends PlainBinding {

    public ActivityReplacePhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 and no id map, so no child view gets a slot.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityReplacePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or a tag cleared by an earlier bind, throws here.
        checkTag(view, "layout/activity_replace_phone_0");
        return new ActivityReplacePhoneBinding(bindingComponent, view);
    }
}
