/*
 * Drives the 设置 screens from the me tab under Robolectric: the two merchant rates, the login
 * password, the six-digit pay PIN, and the phone change. The PIN can be set, changed, or reset by
 * SMS, and the phone change sends codes to both the old and the new number. openSettings logs in
 * and reaches the settings page. type taps the on-screen keypad, then advances the main looper
 * past the pause each keypad takes after its sixth digit, so tests can tap or delete during that
 * pause. Stored PINs, rates and SMS codes are read back from the server object, and offline with
 * saysNoNetwork checks each request's failure toast and that the entry can be sent again.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.activity.me.ForgotFeilv3Activity;
import com.fenbenor.yihoufuwu.activity.me.ForgotFeilv5Activity;
import com.fenbenor.yihoufuwu.activity.me.ForgotPaawprdActivity;
import com.fenbenor.yihoufuwu.activity.me.PaymentPasswordActivity;
import com.fenbenor.yihoufuwu.activity.me.ReplacePasswordActivity;
import com.fenbenor.yihoufuwu.activity.me.ReplacePhone2Activity;
import com.fenbenor.yihoufuwu.activity.me.ReplacePhoneActivity;
import com.fenbenor.yihoufuwu.activity.me.ReplaceZhifu2Activity;
import com.fenbenor.yihoufuwu.activity.me.ReplaceZhifuActivity;
import com.fenbenor.yihoufuwu.activity.me.ResetAliActivity;
import com.fenbenor.yihoufuwu.activity.me.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 设置 on the me page: rates, login password, pay PIN and phone. */
public class SettingsTest extends AppTestCase {
    /**
     * Index i holds the key for digit i, so type can look up a digit by d - '0'.
     */
    private static final int[] KEYS = {R.id.ll_payment_shu0, R.id.ll_payment_shu1, R.id.ll_payment_shu2,
            R.id.ll_payment_shu3, R.id.ll_payment_shu4, R.id.ll_payment_shu5, R.id.ll_payment_shu6,
            R.id.ll_payment_shu7, R.id.ll_payment_shu8, R.id.ll_payment_shu9};

    /** Taps the digits ('<': the delete key) on a keypad screen, then lets its pause after the sixth run out. */
    static void type(Activity screen, String digits) {
        for (char d : digits.toCharArray()) {
            // '7' - '0' is 7, giving KEYS[7]. Any character other than 0-9 or '<' gives an index
            // outside KEYS and throws.
            click(view(screen, d == '<' ? R.id.ll_payment_delete : KEYS[d - '0']));
        }
        // There is one idle of a second after the whole string, so every tap in it lands before
        // the pause ends, including any after the sixth digit. This is how "111229<" deletes
        // inside the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Waits for the screen to say the network failed and for its loading dialog (this text, if any) to go. */
    static void saysNoNetwork(String loading) {
        waitFor("the network failure", () -> "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast())
                && (loading == null || !showing(loading)));
        // Resets toasts so a later call waits for a new toast and does not match this one.
        ShadowToast.reset();
    }

    static SettingActivity openSettings(String phone) {
        MainActivity main = logIn(phone);
        click(view(main, R.id.tv_main_tab_me));
        // The name appears once the account loads, and settings is opened only after that.
        waitFor("the account", () -> !text(main, R.id.tv_me_name).isEmpty());
        click(view(main, R.id.tv_me_setting));
        return follow(SettingActivity.class);
    }

    /** Logs in on the login screen the app went back to. */
    private static void logInAgain(String phone, String password) {
        // Runs only after the app has sent the user back to login, so follow finds the
        // LoginActivity.
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) view(login, R.id.ed_login_phone)).setText(phone);
        ((EditText) view(login, R.id.ed_login_password)).setText(password);
        click(view(login, R.id.but_login));
        // Landing on MainActivity shows the new credentials worked.
        follow(MainActivity.class);
    }

    private static String pin(int account) {
        // Reads, as a string, the PIN the server holds for that account id.
        return server.account(account).get("pay_password").getAsString();
    }

    @Test
    public void ratesShowAndEditedRatesShowBack() {
        SettingActivity setting = openSettings("13800000002");
        // These are account 2's seeded rates.
        assertEquals("0.40", text(setting, R.id.tv_set_feilv));
        assertEquals("0.36", text(setting, R.id.tv_set_feilv1));
        click(view(setting, R.id.ll_set_feilv));
        ForgotFeilv3Activity ta = follow(ForgotFeilv3Activity.class);
        ((EditText) view(ta, R.id.ed_contacts_phone)).setText("0.39");
        click(view(ta, R.id.tv_title_baocun));
        // Both rate editors confirm with the same success message.
        click(dialogButton(dialogWith("修改商户统一费率成功"), "确定"));
        returnResult(ta, setting);
        click(view(setting, R.id.ll_set_feilv1));
        ForgotFeilv5Activity tb = follow(ForgotFeilv5Activity.class);
        ((EditText) view(tb, R.id.ed_contacts_phone)).setText("0.33");
        click(view(tb, R.id.tv_title_baocun));
        click(dialogButton(dialogWith("修改商户统一费率成功"), "确定"));
        returnResult(tb, setting);
        assertEquals("0.39", text(setting, R.id.tv_set_feilv));
        assertEquals("0.33", text(setting, R.id.tv_set_feilv1));
        // The server's ta_rate and tb_rate now hold the new values, not just the screen.
        assertEquals("0.39", server.account(2).get("ta_rate").getAsString());
        assertEquals("0.33", server.account(2).get("tb_rate").getAsString());
    }

    @Test
    public void newLoginPasswordLogsOutAndLogsIn() {
        SettingActivity setting = openSettings("13800000004");
        click(view(setting, R.id.ll_set_login));
        ReplacePasswordActivity change = follow(ReplacePasswordActivity.class);
        ((EditText) view(change, R.id.et_pass_yuan)).setText("654321");
        ((EditText) view(change, R.id.et_pass_xin)).setText("abc888");
        ((EditText) view(change, R.id.et_pass_xin2)).setText("abc888");
        // 654321 is not this account's password, so the server's 原密码错误 comes up in a dialog.
        click(view(change, R.id.but_pass_complete));
        click(dialogButton(dialogWith("原密码错误"), "确定"));
        ((EditText) view(change, R.id.et_pass_yuan)).setText("123456");
        // With the right old password, 123456, the change goes through and the app returns to
        // login, where the new password abc888 must work.
        click(view(change, R.id.but_pass_complete));
        logInAgain("13800000004", "abc888");
    }

    @Test
    public void payPinIsSetChangedAndResetBySms() {
        SettingActivity setting = openSettings("13800000001");
        click(view(setting, R.id.ll_set_zhifu));
        // Account 1 has no PIN yet, so the PIN row offers to set one first.
        click(dialogButton(dialogWith("您还没有设置支付宝密码"), "设置"));
        PaymentPasswordActivity first = follow(PaymentPasswordActivity.class);
        type(first, "111222");
        // The second entry differs, so the screen shows a toast and starts over. The third entry
        // matches the first and sets the PIN.
        type(first, "111333");
        assertEquals("密码输入错误，请重新输入密码", ShadowToast.getTextOfLatestToast());
        type(first, "111222");
        waitFor("the PIN set", first::isFinishing);
        assertEquals("111222", pin(1));

        click(view(setting, R.id.ll_set_zhifu));
        ReplaceZhifuActivity old = follow(ReplaceZhifuActivity.class);
        type(old, "111222");
        // The old PIN opens the change screen, which takes the new PIN twice.
        ReplaceZhifu2Activity change = follow(ReplaceZhifu2Activity.class);
        type(change, "333444");
        type(change, "333444");
        waitFor("the PIN changed", change::isFinishing);
        assertEquals("333444", pin(1));

        click(view(setting, R.id.ll_set_zhifu));
        click(view(follow(ReplaceZhifuActivity.class), R.id.tv_payment_forgot));
        ForgotPaawprdActivity forgot = follow(ForgotPaawprdActivity.class);
        // Waits for the server to record the code for purpose editpassword before typing it.
        waitFor("the SMS", () -> server.smsCode("13800000001", "editpassword") != null);
        type(forgot, server.smsCode("13800000001", "editpassword"));
        ResetAliActivity reset = follow(ResetAliActivity.class);
        type(reset, "555666");
        type(reset, "555666");
        waitFor("the PIN reset", reset::isFinishing);
        assertEquals("555666", pin(1));
    }

    @Test
    public void newPhoneWithBothCodesLogsIn() {
        SettingActivity setting = openSettings("13800000003");
        click(view(setting, R.id.ll_set_phone));
        ReplacePhoneActivity current = follow(ReplacePhoneActivity.class);
        // The middle four digits are masked.
        assertEquals("138****0003", text(current, R.id.tv_replace_phone));
        click(view(current, R.id.but_replace_code));
        // A code goes to the current phone first, then another goes to the new phone.
        waitFor("the code", () -> server.smsCode("13800000003", "editphone") != null);
        ((EditText) view(current, R.id.et_replace_code)).setText(server.smsCode("13800000003", "editphone"));
        click(view(current, R.id.but_replace_next));
        ReplacePhone2Activity next = follow(ReplacePhone2Activity.class);
        ((EditText) view(next, R.id.et_replace2_phone)).setText("13900000003");
        click(view(next, R.id.but_replace2_code));
        waitFor("the new code", () -> server.smsCode("13900000003", "editphone") != null);
        ((EditText) view(next, R.id.et_replace2_code)).setText(server.smsCode("13900000003", "editphone"));
        click(view(next, R.id.but_replace2_complete));
        // The login now uses the new phone with the unchanged password.
        logInAgain("13900000003", "123456");
    }

    /** Taps in the pause after the sixth digit are ignored, on both passes. */
    @Test
    public void pinKeypadIgnoresTapsOnceSixDigitsAreHeld() {
        SettingActivity setting = openSettings("13800000006");
        click(view(setting, R.id.ll_set_zhifu));
        click(dialogButton(dialogWith("您还没有设置支付宝密码"), "设置"));
        PaymentPasswordActivity first = follow(PaymentPasswordActivity.class);
        // Eight taps: the first six, 246801, are held, while 3 and 5 land in the pause and are
        // dropped. The second pass drops 7 and 9 the same way, so both entries match.
        type(first, "24680135");
        type(first, "24680179");
        waitFor("the PIN set", first::isFinishing);
        assertEquals("246801", pin(6));
    }

    /** A digit deleted in the pause after the sixth is taken back, on every PIN and code keypad. */
    @Test
    public void pinKeypadsTakeBackADigitDeletedInThePause() {
        SettingActivity setting = openSettings("13800000001");
        click(view(setting, R.id.ll_set_zhifu));
        click(dialogButton(dialogWith("您还没有设置支付宝密码"), "设置"));
        PaymentPasswordActivity first = follow(PaymentPasswordActivity.class);
        // Six digits, 111229, are held, and the delete in the pause takes back the 9. "2" then
        // completes 111222.
        type(first, "111229<");
        type(first, "2");
        // The confirm pass does the same within a single call.
        type(first, "111227<2");
        waitFor("the PIN set", first::isFinishing);
        assertEquals("111222", pin(1));

        click(view(setting, R.id.ll_set_zhifu));
        ReplaceZhifuActivity old = follow(ReplaceZhifuActivity.class);
        type(old, "111229<");
        type(old, "2");
        ReplaceZhifu2Activity change = follow(ReplaceZhifu2Activity.class);
        // On the change screen the first pass is 333449, deleted back to 33344, then completed
        // with 4.
        type(change, "333449<4");
        type(change, "333449<");
        type(change, "4");
        waitFor("the PIN changed", change::isFinishing);
        assertEquals("333444", pin(1));

        click(view(setting, R.id.ll_set_zhifu));
        click(view(follow(ReplaceZhifuActivity.class), R.id.tv_payment_forgot));
        ForgotPaawprdActivity forgot = follow(ForgotPaawprdActivity.class);
        waitFor("the SMS", () -> server.smsCode("13800000001", "editpassword") != null);
        String code = server.smsCode("13800000001", "editpassword");
        // The sixth digit is swapped for a wrong one (1 if it was 0, otherwise 0) and then
        // deleted. A code sent during the pause would therefore fail and show 验证码错误.
        type(forgot, code.substring(0, 5) + (code.charAt(5) == '0' ? "1" : "0") + "<");
        // Waits for ShadowRealCall.open to read zero before checking that no such toast came.
        waitFor("the requests sent", () -> ShadowRealCall.open.get() == 0);
        assertFalse("a code was sent in the pause", ShadowToast.showedToast("验证码错误"));
        // code.substring(5) is the real sixth digit, which completes the code.
        type(forgot, code.substring(5));
        ResetAliActivity reset = follow(ResetAliActivity.class);
        type(reset, "555669<6");
        type(reset, "555669<6");
        waitFor("the PIN reset", reset::isFinishing);
        assertEquals("555666", pin(1));
        // No mismatch toast means both reset entries came out as 555666.
        assertFalse(ShadowToast.showedToast("密码输入错误，请重新输入密码"));
    }

    /** With no network, each PIN and code request says so, and the entry can be made again. */
    @Test
    public void pinScreensWithNoNetworkSaySoAndTakeTheEntryAgain() {
        SettingActivity setting = openSettings("13800000001");
        click(view(setting, R.id.ll_set_zhifu));
        click(dialogButton(dialogWith("您还没有设置支付宝密码"), "设置"));
        PaymentPasswordActivity first = follow(PaymentPasswordActivity.class);
        // The first entry is held, and the second, sent offline, fails.
        type(first, "111222");
        offline(true);
        type(first, "111222");
        saysNoNetwork(null);
        offline(false);
        // The six digits are still held after the failure, so deleting one and retyping it sends
        // the same confirm again.
        type(first, "<2");
        waitFor("the PIN set", first::isFinishing);
        assertEquals("111222", pin(1));

        click(view(setting, R.id.ll_set_zhifu));
        ReplaceZhifuActivity old = follow(ReplaceZhifuActivity.class);
        offline(true);
        type(old, "111222");
        // Verifying the old PIN fails under the 验证中... dialog, and the same entry can be typed
        // again once online.
        saysNoNetwork("验证中...");
        offline(false);
        type(old, "111222");
        ReplaceZhifu2Activity change = follow(ReplaceZhifu2Activity.class);
        type(change, "333444");
        offline(true);
        type(change, "333444");
        saysNoNetwork("修改中...");
        offline(false);
        type(change, "<4");
        waitFor("the PIN changed", change::isFinishing);
        assertEquals("333444", pin(1));

        click(view(setting, R.id.ll_set_zhifu));
        ReplaceZhifuActivity again = follow(ReplaceZhifuActivity.class);
        offline(true);
        // Opening the forgot screen offline makes its code request fail at once.
        click(view(again, R.id.tv_payment_forgot));
        ForgotPaawprdActivity forgot = follow(ForgotPaawprdActivity.class);
        saysNoNetwork("加载中...");
        offline(false);
        // The resend link asks for a new code, and the wait covers both the server storing it and
        // the reply arriving.
        click(view(forgot, R.id.tv_forgot_chongfa));
        waitFor("the SMS and its reply", () -> server.smsCode("13800000001", "editpassword") != null
                && ShadowRealCall.open.get() == 0);
        String code = server.smsCode("13800000001", "editpassword");
        offline(true);
        type(forgot, code);
        saysNoNetwork("验证中...");
        offline(false);
        // After the failed check, deleting the last digit and retyping it sends the code again.
        type(forgot, "<" + code.substring(5));
        ResetAliActivity reset = follow(ResetAliActivity.class);
        type(reset, "555666");
        offline(true);
        type(reset, "555666");
        saysNoNetwork(null);
        offline(false);
        type(reset, "<6");
        waitFor("the PIN reset", reset::isFinishing);
        assertEquals("555666", pin(1));
    }

    @Test
    public void phoneCodesWithNoNetworkSaySo() {
        SettingActivity setting = openSettings("13800000003");
        click(view(setting, R.id.ll_set_phone));
        ReplacePhoneActivity current = follow(ReplacePhoneActivity.class);
        offline(true);
        // Both code requests, for the old phone and the new one, are checked offline.
        click(view(current, R.id.but_replace_code));
        saysNoNetwork(null);
        offline(false);
        click(view(current, R.id.but_replace_code));
        waitFor("the code", () -> server.smsCode("13800000003", "editphone") != null);
        ((EditText) view(current, R.id.et_replace_code)).setText(server.smsCode("13800000003", "editphone"));
        click(view(current, R.id.but_replace_next));
        ReplacePhone2Activity next = follow(ReplacePhone2Activity.class);
        ((EditText) view(next, R.id.et_replace2_phone)).setText("13900000003");
        offline(true);
        click(view(next, R.id.but_replace2_code));
        saysNoNetwork(null);
    }
}
