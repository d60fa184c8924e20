package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds the Dialog behind each of the app's dialogs: the given layout, sized as fractions of
 * the screen.
 */
class DialogWindow {
    static Dialog create(Context context, View content, float width, float height) {
        Dialog dialog = new Dialog(context, com.fenbenor.yihoufuwu.R.style.DialogTheme);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * width);
        params.height = (int) (dm.heightPixels * height);
        window.setAttributes(params);
        return dialog;
    }
}
