/*
 * Keeps one app-wide Dialog. Each public show method passes its own text to show, which dismisses
 * the current dialog and then builds a new one from dialog_load. show and removeDialog both go
 * through runOnMain: on the main thread they run at once, and from any other thread they are
 * posted to a main-looper Handler. dismiss clears the field even when the window's dismissal
 * throws.
 */
package com.fenbenor.yihoufuwu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * The one waiting dialog of the app, with a text for each kind of wait. removeDialog may be called
 * from any thread and when nothing shows; a new load replaces the one showing.
 */
public class LoadDialog {
    /**
     * Created lazily inside the synchronized getLoadDialog, so concurrent first callers share one
     * instance.
     */
    private static LoadDialog loadDialog;
    /**
     * Bound to the main looper, so work posted from network threads runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The dialog showing, or null; it is touched only inside runOnMain, so always on the main
     * thread.
     */
    private Dialog dialog;

    public static synchronized LoadDialog getLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog();
        }
        return loadDialog;
    }

    public void loadDialog(Activity activity) {
        show(activity, "加载中...");
    }

    public void loadDenglv(Activity activity) {
        show(activity, "登录中...");
    }

    public void baocun(Activity activity) {
        show(activity, "保存中...");
    }

    public void xiugai(Activity activity) {
        show(activity, "修改中...");
    }

    public void yanzheng(Activity activity) {
        show(activity, "验证中...");
    }

    public void tianjia(Activity activity) {
        show(activity, "添加中...");
    }

    public void shangchuan(Activity activity) {
        show(activity, "上传中...");
    }

    public void jiebang(Activity activity) {
        show(activity, "解绑中...");
    }

    public void shanchu(Activity activity) {
        show(activity, "删除中...");
    }

    public void shenhe(Activity activity) {
        show(activity, "审核中...");
    }

    private void show(final Activity activity, final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Dismissing first means a second load replaces the first dialog instead of
                // stacking a new one over it.
                dismiss();
                // A finishing activity cannot host a new window, so nothing is shown, and the old
                // dialog is already gone.
                if (activity.isFinishing()) {
                    return;
                }
                dialog = new Dialog(activity, R.style.LoadDialog);
                View view = View.inflate(activity, R.layout.dialog_load, null);
                ((TextView) view.findViewById(R.id.tv_load_text)).setText(text);
                dialog.setContentView(view);
                // Back cannot close it, so only removeDialog or a later show removes it.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    public void removeDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    private void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window has gone with its activity
            }
            dialog = null;
        }
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the call runs synchronously, which keeps it in order with the
        // caller's own UI work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
