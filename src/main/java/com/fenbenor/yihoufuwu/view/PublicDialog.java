/*
 * Shows a full-size, single-button message dialog built with TishiDialog, in three static variants
 * that differ only in threading and in what the button does. showToast posts the build to the
 * activity's UI thread, so any thread can call it. show2Toast and show3Toast build on the caller's
 * thread, which Android requires to be the UI thread, and show3Toast also finishes the activity
 * once the button closes the dialog. getPublicDialog hands out one lazily created instance, though
 * every method is static and needs no instance.
 */
package com.fenbenor.yihoufuwu.view;

import android.app.Activity;
import android.view.View;

import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.TishiDialog;

public class PublicDialog {
    private static PublicDialog instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls; callers
     * such as ShanghuTimePop use it only as the receiver for static calls.
     */
    public static PublicDialog getPublicDialog() {
        if (instance == null) {
            instance = new PublicDialog();
        }
        return instance;
    }

    //Toast提示
    public static void showToast(final Activity activity, String msg) {
        // Posting a Runnable lets worker threads, such as network callbacks, call this; the dialog
        // is built when the UI thread runs the Runnable, which may be after this method returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new TishiDialog.Builder(activity)
                        .setHeight(1.0f)//对话框高度比率
                        .setWidth(1.0F)//对话框宽度比率
                        .setContentText(msg)
                        .setSingleListener(new DialogInterface.OnSingleClickListener<TishiDialog>() {
                            @Override
                            public void clickSingleButton(final TishiDialog dialog, View view) {
                                // The single button only closes the dialog; the activity stays
                                // open.
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
            }
        });

    }

    //Toast提示2
    public static void show2Toast(final Activity activity, String msg) {
        // Built on the calling thread, unlike showToast.
        new TishiDialog.Builder(activity)
                .setHeight(1.0f)//对话框高度比率
                .setWidth(1.0F)//对话框宽度比率
                .setContentText(msg)
                .setSingleListener(new DialogInterface.OnSingleClickListener<TishiDialog>() {
                    @Override
                    public void clickSingleButton(final TishiDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    //Toast提示3
    public static void show3Toast(final Activity activity, String msg) {
        new TishiDialog.Builder(activity)
                .setHeight(1.0f)//对话框高度比率
                .setWidth(1.0F)//对话框宽度比率
                .setContentText(msg)
                .setSingleListener(new DialogInterface.OnSingleClickListener<TishiDialog>() {
                    @Override
                    public void clickSingleButton(final TishiDialog dialog, View view) {
                        dialog.dismiss();
                        // Finishing after the dismiss closes the screen that showed the message
                        // once the user confirms it.
                        activity.finish();
                    }
                })
                .build()
                .show();
    }

}
