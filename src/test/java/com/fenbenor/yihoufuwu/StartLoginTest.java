/*
 * Drives the app from StartActivity or LoginActivity to MainActivity and back, through
 * AppTestCase's helpers to launch a screen, follow the next one it starts, click, and wait for a
 * condition. Each test acts on the UI, then checks visible text, the values in MyApplication.sp,
 * or the activities and broadcasts Robolectric recorded. Push messages are broadcast by the tests
 * themselves with the JPushInterface actions, so the app's receiver sees them as it would a real
 * push.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.activity.StartActivity;
import com.fenbenor.yihoufuwu.utils.Constants;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class StartLoginTest extends AppTestCase {

    @Test
    public void firstStartShowsLoginWithCompanyName() {
        launch(StartActivity.class);
        LoginActivity login = follow(LoginActivity.class);
        // Checked with waitFor rather than assertEquals, so the name may be filled in after the
        // screen has opened.
        waitFor("the company name", () -> text(login, R.id.tv_login_gongsi).equals("示例支付服务有限公司"));
    }

    @Test
    public void loginOpensMePageWithTheAccount() {
        MainActivity main = logIn("13800000002");
        click(view(main, R.id.tv_main_tab_me));
        waitFor("the account", () -> text(main, R.id.tv_me_name).equals("李强")
                && text(main, R.id.tv_me_phone).equals("13800000002"));
        // Logging in also stores the account's type under SHANGHU_TYPE; for account 13800000002
        // that is "2".
        assertEquals("2", MyApplication.sp.getString(Constants.SHANGHU_TYPE, ""));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldThePrompt() {
        LoginActivity login = launch(LoginActivity.class);
        // With both fields empty the prompt is for the phone number, the first empty field, and it
        // comes as a toast rather than a dialog.
        click(view(login, R.id.but_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) view(login, R.id.ed_login_phone)).setText("13800000002");
        ((EditText) view(login, R.id.ed_login_password)).setText("wrong");
        click(view(login, R.id.but_login));
        dialogWith("手机号或密码错误");
        // No activity was started, so a refused login leaves the user on LoginActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rememberedPasswordLogsInByItselfOnRestart() {
        LoginActivity login = launch(LoginActivity.class);
        click(view(login, R.id.ll_login_jizhu));
        ((EditText) view(login, R.id.ed_login_phone)).setText("13800000001");
        ((EditText) view(login, R.id.ed_login_password)).setText("123456");
        click(view(login, R.id.but_login));
        follow(MainActivity.class);
        // With the token removed, the restart cannot reuse the earlier session; reaching
        // MainActivity with a new token shows that the phone and password saved after clicking
        // ll_login_jizhu were used.
        MyApplication.sp.edit().remove(Constants.TOKEN).commit();
        launch(StartActivity.class);
        follow(MainActivity.class);
        assertFalse(MyApplication.sp.getString(Constants.TOKEN, "").isEmpty());
    }

    @Test
    public void anotherVersionShowsUpdateDialogWhoseSkipGoesToLogin() {
        // Setting a version in the server's state that differs from the app's is what makes
        // StartActivity offer the update.
        server.state().getAsJsonObject("app").addProperty("version", "2.0.0");
        launch(StartActivity.class);
        Dialog dialog = dialogWith("发现新版本 2.0.0");
        click(dialogButton(dialog, "暂不更新"));
        follow(LoginActivity.class);
    }

    @Test
    public void forcedLogoutDialogLogsOutToLogin() {
        MainActivity main = logIn("13800000001");
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "你的账户在其他地方登陆");
        // A login elsewhere is simulated by broadcasting the message action with this text; the
        // dialog is then found by its own wording.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        Dialog dialog = dialogWith("您的账号已在另一处登录");
        click(dialogButton(dialog, "重新登录"));
        // getBoolean defaults to true, so LOGIN_TYPE_EXIT must be present and false for this check
        // to pass.
        assertFalse(MyApplication.sp.contains(Constants.TOKEN));
        assertFalse(MyApplication.sp.getBoolean(Constants.LOGIN_TYPE_EXIT, true));
        assertTrue(main.isFinishing());
        follow(LoginActivity.class);
    }

    @Test
    public void notificationTitleIsForwardedToTheApp() {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新的交易");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The app forwards the title in a broadcast of its own; only the first recorded intent
        // with the JPUSH_RECEIVER action is checked, under JPUSH_MESSAGE.
        waitFor("the forwarded title", () -> {
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            for (Intent intent : sent) {
                if (Constants.JPUSH_RECEIVER.equals(intent.getAction())) {
                    return "新的交易".equals(intent.getStringExtra(Constants.JPUSH_MESSAGE));
                }
            }
            return false;
        });
    }

    @Test
    public void logoutOnMePageEndsTheLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(view(login, R.id.ll_login_jizhu));
        ((EditText) view(login, R.id.ed_login_phone)).setText("13800000001");
        ((EditText) view(login, R.id.ed_login_password)).setText("123456");
        click(view(login, R.id.but_login));
        MainActivity main = follow(MainActivity.class);
        click(view(main, R.id.tv_main_tab_me));
        click(view(main, R.id.tv_me_exit));
        follow(LoginActivity.class);
        // ll_login_jizhu was clicked before logging in, yet a restart after logout lands on
        // LoginActivity, so logging out also ends the remembered login.
        launch(StartActivity.class);
        follow(LoginActivity.class);
    }
}
