/*
 * Checks that a view was inflated from layout_toolbar_white and exposes its title and action text
 * views as fields, cast from the slots PlainBinding maps by id.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * Binding for the white title bar: its title and its 确定 action.
 */
public class LayoutToolbarWhiteBinding extends PlainBinding {
    /**
     * Id-to-slot map; slot 0 belongs to the root, so the two ids use 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv_white, 1);
        sViewsWithIds.put(R.id.tv_title_quediang, 2);
    }
    @NonNull
    public final TextView titleTvWhite;
    @NonNull
    public final TextView tvTitleQuediang;

    public LayoutToolbarWhiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one for the root and one per mapped id.
        super(bindingComponent, root, 3, sViewsWithIds);
        // Each cast reads the slot that the static map gave that id.
        this.titleTvWhite = (TextView) views[1];
        this.tvTitleQuediang = (TextView) views[2];
    }

    @NonNull
    public static LayoutToolbarWhiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws here instead of failing on a cast.
        checkTag(view, "layout/layout_toolbar_white_0");
        return new LayoutToolbarWhiteBinding(bindingComponent, view);
    }
}
