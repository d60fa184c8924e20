/*
 * Shows the loading layout with its text set to 申请中... in a dialog the user cannot close, and
 * closes it only through dismiss, which hands the close to the main looper's handler.
 */
package com.wevey.selector.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * The wait while a channel application is sent. dismiss may be called from any thread.
 */
public class ShenqingDialog extends DialogWindow {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ShenqingDialog(Builder builder) {
        View view = View.inflate(builder.context, R.layout.dialog_load, null);
        ((TextView) view.findViewById(R.id.tv_load_text)).setText("申请中...");
        create(builder, view);
        // The back key and outside taps no longer close it, so it stays until dismiss runs.
        mDialog.setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Posting runs the close on the main thread even when dismiss is called from a worker
        // thread; called on the main thread, it still waits until the current message has
        // finished.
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

    public static class Builder extends DialogWindow.Builder<Builder> {

        public Builder(Activity activity) {
            super(activity, 1f, 1f);
        }

        public ShenqingDialog build() {
            return new ShenqingDialog(this);
        }
    }
}
