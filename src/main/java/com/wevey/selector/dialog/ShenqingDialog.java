package com.wevey.selector.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * The wait while a channel application is sent. dismiss may be called from any thread.
 */
public class ShenqingDialog {
    private final Dialog mDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ShenqingDialog(Builder builder) {
        View view = View.inflate(builder.activity, R.layout.dialog_load, null);
        ((TextView) view.findViewById(R.id.tv_load_text)).setText("申请中...");
        mDialog = DialogWindow.create(builder.activity, view, builder.width, builder.height);
        mDialog.setCancelable(false);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mDialog.dismiss();
                } catch (RuntimeException ignored) {
                    // its window has gone with its activity
                }
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private float width = 1f;
        private float height = 1f;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public ShenqingDialog build() {
            return new ShenqingDialog(this);
        }
    }
}
