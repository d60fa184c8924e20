/*
 * Runs two user flows through the login area using the AppTestCase helpers. The first resets a
 * forgotten password: it meets a network failure on each step, then a wrong code, then the SMS
 * code that the test server recorded. It then shows that the new password logs in and the old one
 * does not. The second raises the server's app version so that the start screen offers an update.
 * It opens the download page and, once that page is closed, the login screen.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.activity.ForgotPasswoedActivity;
import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.activity.StartActivity;
import com.fenbenor.yihoufuwu.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class BindingLayerTest extends AppTestCase {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // The login screen is launched first and kept, so that the reset screen's result can later
        // be handed back to it with returnResult.
        LoginActivity login = launch(LoginActivity.class);
        click(view(login, R.id.tv_login_wangji));
        ForgotPasswoedActivity forgot = follow(ForgotPasswoedActivity.class);
        ((EditText) view(forgot, R.id.et_forgot_account)).setText("13800000004");
        Button code = view(forgot, R.id.but_forgot_code);
        // With the network off, the code request fails; the button keeping its "获取" label shows
        // that no countdown was started.
        offline(true);
        click(code);
        waitFor("the code's failure", () -> "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取", code.getText().toString());
        offline(false);
        click(code);
        // The countdown shows as a disabled button whose label ends in "s".
        waitFor("the countdown", () -> !code.isEnabled() && code.getText().toString().endsWith("s"));
        ((EditText) view(forgot, R.id.et_forgot_code)).setText("000000");
        ((EditText) view(forgot, R.id.et_forgot_password)).setText("654321");
        // The reset also fails offline first, so each of the screen's two requests is checked for
        // the no-network toast.
        offline(true);
        click(view(forgot, R.id.but_forgot_queding));
        waitFor("the reset's failure", () -> "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast()));
        offline(false);
        click(view(forgot, R.id.but_forgot_queding));
        // The server refuses the made-up code "000000" with "验证码错误" only once the request can
        // reach it.
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) view(forgot, R.id.et_forgot_code)).setText(server.smsCode("13800000004", "editpassword"));
        click(view(forgot, R.id.but_forgot_queding));
        waitFor("the reset", forgot::isFinishing);
        ((EditText) view(login, R.id.ed_login_password)).setText("123456");
        returnResult(forgot, login);
        assertEquals("", text(login, R.id.ed_login_password));

        ((EditText) view(login, R.id.ed_login_phone)).setText("13800000004");
        ((EditText) view(login, R.id.ed_login_password)).setText("123456");
        click(view(login, R.id.but_login));
        // The old password is now refused with this dialog.
        dialogWith("手机号或密码错误");
        ((EditText) view(login, R.id.ed_login_password)).setText("654321");
        click(view(login, R.id.but_login));
        follow(MainActivity.class);
    }

    @Test
    public void updateOpensTheDownloadPageThenTheLoginScreen() {
        // The version in the server state is raised above the app's own, and the dialog names that
        // version.
        server.state().getAsJsonObject("app").addProperty("version", "2.0.0");
        StartActivity start = launch(StartActivity.class);
        Dialog dialog = dialogWith("发现新版本 2.0.0");
        click(dialogButton(dialog, "立即更新"));
        WebViewActivity web = follow(WebViewActivity.class);
        WebView page = view(web, R.id.web_view);
        assertEquals("https://api.example/download/app.apk", Shadows.shadowOf(page).getLastLoadedUrl());
        // The download page stays open until its title back icon is tapped, which returnResult
        // requires.
        assertFalse(web.isFinishing());
        click(view(web, R.id.title_iv));
        returnResult(web, start);
        follow(LoginActivity.class);
    }
}
