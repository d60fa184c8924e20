/*
 * Receives JPush broadcasts and acts on their action. A custom message with one fixed text means
 * the account was signed in elsewhere: it brings up a two-button dialog on the app's current
 * activity, and either button clears the stored token and two login flags and closes all
 * activities. A received notification's title is re-sent as a broadcast with action
 * Constants.JPUSH_RECEIVER so other parts of the app can pick it up. The receiver keeps no state
 * of its own and reaches shared preferences and the app manager through MyApplication.
 */
package com.fenbenor.yihoufuwu.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (intent.getAction().equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            // The message must equal this text exactly; any other custom message is ignored.
            if (bundle.getString(JPushInterface.EXTRA_MESSAGE).equals("你的账户在其他地方登陆")) {
                // The editor is created here but committed only inside a button click, so
                // dismissing the dialog by touching outside it changes nothing in preferences.
                final SharedPreferences.Editor edit_q = MyApplication.sp.edit();
                // A dialog needs an Activity context, so it is shown on whichever activity the app
                // manager reports as current.
                final Activity activity = MyApplication.getAppManager().currentActivity();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new NormalAlert2Dialog.Builder(activity)
                                .setHeight(0.2f)  //屏幕高度*0.2
                                .setWidth(0.65f)  //屏幕宽度*0.65
                                .setTitleVisible(true)
                                .setContentText("您的账号已在另一处登录")  //显示的内容信息
                                .setContentTextColor(R.color.colorQueren)
                                .setSingleMode(true)
                                .setLeftButtonText("退出")
                                .setLeftButtonTextColor(R.color.colorQueren)
                                .setRightButtonText("重新登录")
                                .setRightButtonTextColor(R.color.bottomColor)
                                .setCanceledOnTouchOutside(true)
                                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog>() {
                                    @Override
                                    public void clickLeftButton(NormalAlert2Dialog dialog, View view) {  //退出
                                        dialog.dismiss();
                                        // Removing "token_q" makes later requests from the
                                        // fragments send an empty token. commit writes
                                        // synchronously, so the cleared values are stored before
                                        // finishAllActivity closes the screens.
                                        edit_q.remove("token_q");
                                        edit_q.putBoolean(Constants.LOGIN_TYPE_EXIT,false);
                                        edit_q.putBoolean(Constants.MESSAGE_TYPE,false);
                                        edit_q.commit();
                                        MyApplication.getAppManager().finishAllActivity();
                                    }

                                    @Override
                                    public void clickRightButton(NormalAlert2Dialog dialog, View view) { //重新登录
                                        dialog.dismiss();
                                        edit_q.remove("token_q");
                                        edit_q.putBoolean(Constants.LOGIN_TYPE_EXIT,false);
                                        edit_q.putBoolean(Constants.MESSAGE_TYPE,false);
                                        edit_q.commit();
                                        MyApplication.getAppManager().finishAllActivity();
                                        // Unlike the exit button, this one also starts
                                        // LoginActivity after closing everything, using the
                                        // captured activity as the launch context.
                                        activity.startActivity(new Intent(activity,LoginActivity.class));
                                    }
                                }).build().show();
                    }
                });
            }
        } else if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
            String message = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            // TextUtils.isEmpty treats null and "" alike, so a notification without a title sends
            // no broadcast.
            if (!TextUtils.isEmpty(message)) {
                Intent intent_jpush = new Intent();
                intent_jpush.setAction(Constants.JPUSH_RECEIVER);
                // Receivers of this broadcast must read the title under the
                // Constants.JPUSH_MESSAGE extra key.
                intent_jpush.putExtra(Constants.JPUSH_MESSAGE, message);
                context.sendBroadcast(intent_jpush);
            }
        } else if (intent.getAction().equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
            intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }
    }
}
