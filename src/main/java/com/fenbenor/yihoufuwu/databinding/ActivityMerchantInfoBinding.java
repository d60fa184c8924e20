/*
 * Binds the activity_merchant_info layout to typed fields under a root ScrollView. It maps sixteen
 * TextViews, eight ImageViews and seven LinearLayouts, for 31 mapped ids. The static inflate and
 * bind overloads lead to DataBindingUtil.inflate or to bind(View, DataBindingComponent), and from
 * there to the constructor. The constructor reads each widget from the array that mapBindings
 * fills, at the slot sViewsWithIds gives its id. No layout variables or observed fields exist, so
 * the dirty-flag methods only track one pending pass, and executeBindings clears it without
 * writing to any view. Callers fill the text and image fields themselves after inflating.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityMerchantInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 31 in the order the ids are put here, with slot 0 kept for the root.
        // The constructor reads the same numbers; for example, tv_info_phone is slot 14 and
        // becomes tvInfoPhone from bindings[14].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_info_dianming, 1);
        sViewsWithIds.put(R.id.tv_info_dianming, 2);
        sViewsWithIds.put(R.id.ll_info_bianhao, 3);
        sViewsWithIds.put(R.id.tv_info_bianhao, 4);
        sViewsWithIds.put(R.id.tv_info_time, 5);
        sViewsWithIds.put(R.id.tv_info_yewuyuan, 6);
        sViewsWithIds.put(R.id.tv_info_faren, 7);
        sViewsWithIds.put(R.id.ll_info_shenfen, 8);
        sViewsWithIds.put(R.id.tv_info_shenfen, 9);
        sViewsWithIds.put(R.id.tv_info_weixin, 10);
        sViewsWithIds.put(R.id.tv_info_dizhi, 11);
        sViewsWithIds.put(R.id.tv_info_lianxiren, 12);
        sViewsWithIds.put(R.id.ll_info_phone, 13);
        sViewsWithIds.put(R.id.tv_info_phone, 14);
        sViewsWithIds.put(R.id.tv_info_mailbox, 15);
        sViewsWithIds.put(R.id.tv_info_leixing, 16);
        sViewsWithIds.put(R.id.tv_info_xingzhi, 17);
        sViewsWithIds.put(R.id.tv_info_zhiname, 18);
        sViewsWithIds.put(R.id.tv_info_zhizhang, 19);
        sViewsWithIds.put(R.id.ll_info_daima, 20);
        sViewsWithIds.put(R.id.tv_info_daima, 21);
        // Image slots 22 to 25 are read into ivInfoZheng, ivInfoFan, ivInfoMentou and
        // ivInfoRenzheng in the constructor.
        sViewsWithIds.put(R.id.iv_info_zheng, 22);
        sViewsWithIds.put(R.id.iv_info_fan, 23);
        sViewsWithIds.put(R.id.iv_info_mentou, 24);
        sViewsWithIds.put(R.id.iv_info_renzheng, 25);
        // Slots 26 to 31 are three LinearLayouts and five ImageViews with the iv_real and ll_real
        // ids. Each is cast to its own type, so the layout must keep those types under these ids.
        sViewsWithIds.put(R.id.ll_real_userxuke, 26);
        sViewsWithIds.put(R.id.iv_real_xuke, 27);
        sViewsWithIds.put(R.id.iv_real_qita, 28);
        sViewsWithIds.put(R.id.ll_real_diannei, 29);
        sViewsWithIds.put(R.id.iv_real_diannei1, 30);
        sViewsWithIds.put(R.id.iv_real_diannei2, 31);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivInfoFan;
    /**
     * Fields are declared in alphabetical order, not slot order. The mapping between them lives
     * only in the constructor's bindings indexes.
     */
    @NonNull
    public final android.widget.ImageView ivInfoMentou;
    @NonNull
    public final android.widget.ImageView ivInfoRenzheng;
    @NonNull
    public final android.widget.ImageView ivInfoZheng;
    @NonNull
    public final android.widget.ImageView ivRealDiannei1;
    @NonNull
    public final android.widget.ImageView ivRealDiannei2;
    @NonNull
    public final android.widget.ImageView ivRealQita;
    @NonNull
    public final android.widget.ImageView ivRealXuke;
    @NonNull
    public final android.widget.LinearLayout llInfoBianhao;
    @NonNull
    public final android.widget.LinearLayout llInfoDaima;
    @NonNull
    public final android.widget.LinearLayout llInfoDianming;
    @NonNull
    public final android.widget.LinearLayout llInfoPhone;
    @NonNull
    public final android.widget.LinearLayout llInfoShenfen;
    @NonNull
    public final android.widget.LinearLayout llRealDiannei;
    @NonNull
    public final android.widget.LinearLayout llRealUserxuke;
    /**
     * The root is a ScrollView, not a LinearLayout, so the cast at slot 0 depends on the layout's
     * top element being a ScrollView.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView tvInfoBianhao;
    @NonNull
    public final android.widget.TextView tvInfoDaima;
    @NonNull
    public final android.widget.TextView tvInfoDianming;
    @NonNull
    public final android.widget.TextView tvInfoDizhi;
    @NonNull
    public final android.widget.TextView tvInfoFaren;
    @NonNull
    public final android.widget.TextView tvInfoLeixing;
    @NonNull
    public final android.widget.TextView tvInfoLianxiren;
    @NonNull
    public final android.widget.TextView tvInfoMailbox;
    @NonNull
    public final android.widget.TextView tvInfoPhone;
    @NonNull
    public final android.widget.TextView tvInfoShenfen;
    @NonNull
    public final android.widget.TextView tvInfoTime;
    @NonNull
    public final android.widget.TextView tvInfoWeixin;
    @NonNull
    public final android.widget.TextView tvInfoXingzhi;
    @NonNull
    public final android.widget.TextView tvInfoYewuyuan;
    @NonNull
    public final android.widget.TextView tvInfoZhiname;
    @NonNull
    public final android.widget.TextView tvInfoZhizhang;

    public ActivityMerchantInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0);
        // 32 is the 31 mapped ids plus the root. A slot number of 32 or more would fall outside
        // the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Each assignment reads the slot given to its id in sViewsWithIds; for example, ivInfoFan
        // comes from slot 23. Changing a slot there without changing the index here would cast the
        // wrong view, throwing ClassCastException if the types differ.
        this.ivInfoFan = (android.widget.ImageView) bindings[23];
        this.ivInfoMentou = (android.widget.ImageView) bindings[24];
        this.ivInfoRenzheng = (android.widget.ImageView) bindings[25];
        this.ivInfoZheng = (android.widget.ImageView) bindings[22];
        this.ivRealDiannei1 = (android.widget.ImageView) bindings[30];
        this.ivRealDiannei2 = (android.widget.ImageView) bindings[31];
        this.ivRealQita = (android.widget.ImageView) bindings[28];
        this.ivRealXuke = (android.widget.ImageView) bindings[27];
        // LinearLayout slots 1, 3, 8, 13, 20, 26 and 29 are the rows next to tv_info_dianming,
        // tv_info_bianhao, tv_info_shenfen, tv_info_phone and tv_info_daima, plus the two ll_real
        // groups.
        this.llInfoBianhao = (android.widget.LinearLayout) bindings[3];
        this.llInfoDaima = (android.widget.LinearLayout) bindings[20];
        this.llInfoDianming = (android.widget.LinearLayout) bindings[1];
        this.llInfoPhone = (android.widget.LinearLayout) bindings[13];
        this.llInfoShenfen = (android.widget.LinearLayout) bindings[8];
        this.llRealDiannei = (android.widget.LinearLayout) bindings[29];
        this.llRealUserxuke = (android.widget.LinearLayout) bindings[26];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's layout tag is cleared only after mapping; bind has already compared it before
        // this constructor was called.
        this.mboundView0.setTag(null);
        // TextView slots are 2, 4, 5, 6, 7, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19 and 21, sixteen
        // in all.
        this.tvInfoBianhao = (android.widget.TextView) bindings[4];
        this.tvInfoDaima = (android.widget.TextView) bindings[21];
        this.tvInfoDianming = (android.widget.TextView) bindings[2];
        this.tvInfoDizhi = (android.widget.TextView) bindings[11];
        this.tvInfoFaren = (android.widget.TextView) bindings[7];
        this.tvInfoLeixing = (android.widget.TextView) bindings[16];
        this.tvInfoLianxiren = (android.widget.TextView) bindings[12];
        this.tvInfoMailbox = (android.widget.TextView) bindings[15];
        this.tvInfoPhone = (android.widget.TextView) bindings[14];
        this.tvInfoShenfen = (android.widget.TextView) bindings[9];
        this.tvInfoTime = (android.widget.TextView) bindings[5];
        this.tvInfoWeixin = (android.widget.TextView) bindings[10];
        this.tvInfoXingzhi = (android.widget.TextView) bindings[17];
        this.tvInfoYewuyuan = (android.widget.TextView) bindings[6];
        this.tvInfoZhiname = (android.widget.TextView) bindings[18];
        this.tvInfoZhizhang = (android.widget.TextView) bindings[19];
        // Stores the binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Puts the flags at 1 and queues one pass that has nothing to bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag defined, so setting 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, so the flag stays set until executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The flags begin at -1 from the field initializer and are 1 after construction, so this
        // reports pending work until the first executeBindings sets them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every call returns false and the value is not
        // stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
        // invalidate is either in this snapshot or still pending afterwards. The snapshot has no
        // use because no view is bound to data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

                // Adds the default DataBindingComponent, which may be null.
                return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // The library inflates the layout and creates the binding; the cast assumes this
                // layout maps to this class. attachToRoot decides whether the view is added to
                // root.
                return (com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_merchant_info, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding inflate(

            @NonNull android.view.LayoutInflater inflater) {

                return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // Inflates with no parent, so the ScrollView's layout params are not resolved
                // against a container, then hands the view to bind.
                return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_merchant_info, null, false), bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding bind(

            @NonNull android.view.View view) {

                // Uses the default component.
                return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding bind(

            @NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout's tag is accepted. Any other tag, or null,
        // throws, and the message includes the tag it found.
        if (!"layout/activity_merchant_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on every call, even if the view already has one.
        return new com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding(bindingComponent, view);
    }
}
