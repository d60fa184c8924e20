/*
 * A subclass inflates its view and passes it to create along with its Builder. create builds
 * mDialog with DialogTheme, applies the outside-touch setting and sizes the window as fractions of
 * the screen's pixels. show and dismiss forward to mDialog, so create must have run first. Builder
 * is self-typed, so chained setters return the concrete builder.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The base of the app's dialogs: a Dialog showing the dialog's layout, sized as fractions of the
 * screen, and the builder settings they share.
 */
public abstract class DialogWindow {
    protected Dialog mDialog;

    /**
     * The content is set before the window is sized; call this once per dialog, before show or
     * dismiss.
     */
    protected void create(Builder<?> builder, View content) {
        mDialog = new Dialog(builder.context, com.fenbenor.yihoufuwu.R.style.DialogTheme);
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = mDialog.getWindow();
        DisplayMetrics dm = builder.context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fractions become pixels and the cast drops the remainder: 0.65 of a 1080-pixel-wide
        // screen gives 702.
        params.width = (int) (dm.widthPixels * builder.width);
        params.height = (int) (dm.heightPixels * builder.height);
        window.setAttributes(params);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final Context context;
        protected float width;
        protected float height;
        protected boolean canceledOnTouchOutside = true;

        /**
         * Each subclass passes its own default width and height fractions.
         */
        protected Builder(Context context, float width, float height) {
            this.context = context;
            this.width = width;
            this.height = height;
        }

        public B setHeight(float height) {
            this.height = height;
            return (B) this;
        }

        public B setWidth(float width) {
            this.width = width;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (B) this;
        }
    }
}
