/*
 * Checks a view from activity_settlement_info and wraps it in a binding that keeps only its root
 * view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_settlement_info layout. No view of it is read through the binding.
 */
public class ActivitySettlementInfoBinding extends PlainBinding {

    public ActivitySettlementInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with no ids, so slot 0 holds the root alone.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivitySettlementInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view still has this layout's tag, which binding then removes.
        checkTag(view, "layout/activity_settlement_info_0");
        return new ActivitySettlementInfoBinding(bindingComponent, view);
    }
}
