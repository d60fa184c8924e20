/*
 * Wraps a view inflated from activity_income_info in a binding whose only kept view is the root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_income_info layout. No view of it is read through the binding.
 */
public class ActivityIncomeInfoBinding extends PlainBinding {

    public ActivityIncomeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; no id map means no other slots.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityIncomeInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; binding clears it afterwards.
        checkTag(view, "layout/activity_income_info_0");
        return new ActivityIncomeInfoBinding(bindingComponent, view);
    }
}
