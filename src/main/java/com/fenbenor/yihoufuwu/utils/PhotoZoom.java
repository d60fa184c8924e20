package com.fenbenor.yihoufuwu.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.homepage.PhotoZoomActivity;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

/**
 * The merchant detail's taps: an image opens full screen, a text row offers to copy its value.
 */
public class PhotoZoom {

    /** Opens the image at url (may be null or empty) full screen. */
    public static void photoZoom(String url, Activity activity) {
        Intent intent = new Intent(activity, PhotoZoomActivity.class);
        intent.putExtra("photo_zoom_q", url);
        activity.startActivity(intent);
    }

    /** Asks the prompt; 确定 puts value on the clipboard. */
    public static void copyDialog(String prompt, final String value, final Activity activity) {
        new NormalAlert2Dialog.Builder(activity)
                .setContentText(prompt)
                .setContentTextColor(R.color.biaoti)
                .setLeftButtonTextColor(R.color.bbbbb)
                .setRightButtonTextColor(R.color.bbbbb)
                .setButtonTextSize(17)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog>() {
                    @Override
                    public void clickLeftButton(NormalAlert2Dialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlert2Dialog dialog, View view) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(value);
                        ToastUtil.showToast(activity, "复制成功");
                        dialog.dismiss();
                    }
                }).build().show();
    }
}
