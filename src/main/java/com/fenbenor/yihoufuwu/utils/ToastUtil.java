package com.fenbenor.yihoufuwu.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; one at a time, the newest text replacing the one showing.
 */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
