/*
 * Binds the views of layout activity_replace_zhifu2 to typed final fields so callers can reach
 * them without lookups, and declares no binding variables or observed fields. The static inflate
 * and bind factories all end in the constructor. The constructor has mapBindings fill a slot array
 * from the id-to-slot table built in the static block, then copies each slot into its field. The
 * only mutable state is mDirtyFlags, guarded by the instance lock: invalidateAll raises it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityReplaceZhifu2Binding extends ViewDataBinding {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings binds nothing
     * through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is kept for the
     * root view, so the 19 entries take slots 1 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPaymentShu1;
    @NonNull
    public final ImageView ivPaymentShu2;
    @NonNull
    public final ImageView ivPaymentShu3;
    @NonNull
    public final ImageView ivPaymentShu4;
    @NonNull
    public final ImageView ivPaymentShu5;
    @NonNull
    public final ImageView ivPaymentShu6;
    @NonNull
    public final LinearLayout llPaymentDelete;
    @NonNull
    public final LinearLayout llPaymentShu0;
    @NonNull
    public final LinearLayout llPaymentShu1;
    @NonNull
    public final LinearLayout llPaymentShu2;
    @NonNull
    public final LinearLayout llPaymentShu3;
    @NonNull
    public final LinearLayout llPaymentShu4;
    @NonNull
    public final LinearLayout llPaymentShu5;
    @NonNull
    public final LinearLayout llPaymentShu6;
    @NonNull
    public final LinearLayout llPaymentShu7;
    @NonNull
    public final LinearLayout llPaymentShu8;
    @NonNull
    public final LinearLayout llPaymentShu9;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvPayment;
    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_payment, 1);
        sViewsWithIds.put(R.id.iv_payment_shu1, 2);
        sViewsWithIds.put(R.id.iv_payment_shu2, 3);
        sViewsWithIds.put(R.id.iv_payment_shu3, 4);
        sViewsWithIds.put(R.id.iv_payment_shu4, 5);
        sViewsWithIds.put(R.id.iv_payment_shu5, 6);
        sViewsWithIds.put(R.id.iv_payment_shu6, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.ll_payment_shu1, 9);
        sViewsWithIds.put(R.id.ll_payment_shu2, 10);
        sViewsWithIds.put(R.id.ll_payment_shu3, 11);
        sViewsWithIds.put(R.id.ll_payment_shu4, 12);
        sViewsWithIds.put(R.id.ll_payment_shu5, 13);
        sViewsWithIds.put(R.id.ll_payment_shu6, 14);
        sViewsWithIds.put(R.id.ll_payment_shu7, 15);
        sViewsWithIds.put(R.id.ll_payment_shu8, 16);
        sViewsWithIds.put(R.id.ll_payment_shu9, 17);
        sViewsWithIds.put(R.id.ll_payment_shu0, 18);
        sViewsWithIds.put(R.id.ll_payment_delete, 19);
    }

    public ActivityReplaceZhifu2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 20 is the root slot 0 plus 19 id slots. For example, ll_payment_delete is put
        // at 19 in the static block and read back as bindings[19] below; a slot changed in one
        // place but not the other would cast the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivPaymentShu1 = (ImageView) bindings[2];
        this.ivPaymentShu2 = (ImageView) bindings[3];
        this.ivPaymentShu3 = (ImageView) bindings[4];
        this.ivPaymentShu4 = (ImageView) bindings[5];
        this.ivPaymentShu5 = (ImageView) bindings[6];
        this.ivPaymentShu6 = (ImageView) bindings[7];
        this.llPaymentDelete = (LinearLayout) bindings[19];
        this.llPaymentShu0 = (LinearLayout) bindings[18];
        this.llPaymentShu1 = (LinearLayout) bindings[9];
        this.llPaymentShu2 = (LinearLayout) bindings[10];
        this.llPaymentShu3 = (LinearLayout) bindings[11];
        this.llPaymentShu4 = (LinearLayout) bindings[12];
        this.llPaymentShu5 = (LinearLayout) bindings[13];
        this.llPaymentShu6 = (LinearLayout) bindings[14];
        this.llPaymentShu7 = (LinearLayout) bindings[15];
        this.llPaymentShu8 = (LinearLayout) bindings[16];
        this.llPaymentShu9 = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root arrived carrying the layout tag that bind checked; clearing it before
        // setRootTag lets the root's tag hold this binding instead.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[8];
        this.tvPayment = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifu2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil when the caller passes
        // none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifu2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding it creates for that layout id; the cast holds because the layout
        // id is activity_replace_zhifu2.
        return (ActivityReplaceZhifu2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_replace_zhifu2, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifu2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifu2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent's layout params apply; the
        // new view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_replace_zhifu2, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifu2Binding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifu2Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag; a null tag, another layout's
        // tag, or a root whose tag now holds a binding fails here.
        if ("layout/activity_replace_zhifu2_0".equals(view.getTag())) {
            return new ActivityReplaceZhifu2Binding(bindingComponent, view);
        }
        // The message shows the tag that was found, or "null" when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under the instance lock, so this store and the clear
        // in executeBindings cannot interleave.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock, so asking for a rebind never holds this binding's monitor.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, since no view takes a bound expression; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
