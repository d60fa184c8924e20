/*
 * Robolectric tests of the info screens reached from the me tab: about us and its detail page, the
 * FAQ list, the contact screen, and the more and net-loan pages. Each test logs in, opens the me
 * tab on MainActivity, taps an entry and takes the started screen with follow(). Replies from the
 * server arrive asynchronously, so checks on loaded content wait through waitFor. The call helper
 * grants CALL_PHONE and then reads the intent started by the dialog's 呼叫 button. The last test
 * leaves the about screen while its request is in flight, then launches both info screens offline
 * and expects the no-network message.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.activity.homepage.MoreActivity;
import com.fenbenor.yihoufuwu.activity.homepage.NetLoanActivity;
import com.fenbenor.yihoufuwu.activity.me.AboutUsActivity;
import com.fenbenor.yihoufuwu.activity.me.AboutXiangyongActivity;
import com.fenbenor.yihoufuwu.activity.me.CommonProblemActivity;
import com.fenbenor.yihoufuwu.activity.me.ContactKufuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 关于我们, 常见问题, 联系客服, 网商贷 and 更多 on the me page. */
public class InfoTest extends AppTestCase {

    /** 呼叫 in the phone dialog (the permission granted) starts a call to the number. */
    private static void call(Dialog dialog, String number) {
        // CALL_PHONE is granted on the shadow application before the tap, so the tap runs with the
        // permission held. The next activity the application starts is then expected to be
        // ACTION_CALL with a tel: URI built from the number passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(dialogButton(dialog, "呼叫"));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void aboutUsShowsTheAppAndCallsItsPhone() {
        MainActivity main = logIn("13800000002");
        click(view(main, R.id.tv_main_tab_me));
        click(view(main, R.id.tv_me_about));
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("版本号 V1.0.0", text(about, R.id.baneben));
        // The version label is set at once, but the domain text and the icon come from the reply,
        // so both are polled together.
        waitFor("the app info", () -> text(about, R.id.tv_yuming).equals("https://api.example")
                && ((ImageView) view(about, R.id.iv_us_icon)).getDrawable() != null);
        assertEquals("关于我们", text(about, R.id.tv_us_text));
        click(view(about, R.id.ll_about_xiangtong));
        AboutXiangyongActivity detail = follow(AboutXiangyongActivity.class);
        assertEquals("为商户提供收款、分期与分润服务。", text(detail, R.id.tv_account));
        click(view(detail, R.id.tv_about_phone1));
        call(dialogWith("400-800-1234"), "400-800-1234");
    }

    @Test
    public void faqShowsAnswersAndContactCallsTheManager() {
        MainActivity main = logIn("13800000002");
        click(view(main, R.id.tv_main_tab_me));
        click(view(main, R.id.tv_me_problem));
        CommonProblemActivity faq = follow(CommonProblemActivity.class);
        ListView list = view(faq, R.id.problem_listview);
        // Before any tap the list holds three question rows, and index 1 is the second question.
        waitFor("the questions", () -> texts(list).size() == 3);
        assertEquals("提现多久到账？", texts(list).get(1));
        // Clicking row 1 expands its answer into the same ListView, so the row count goes from 3
        // to 4.
        list.performItemClick(list.getChildAt(1), 1, 0);
        waitFor("the answer", () -> texts(list).contains("提现申请提交后一般在1个工作日内到账，可在结算记录中查看状态。"));
        assertEquals(4, texts(list).size());

        // The contact entry is tapped on MainActivity, which stays live while the FAQ screen is
        // open.
        click(view(main, R.id.tv_me_kefu));
        ContactKufuActivity contact = follow(ContactKufuActivity.class);
        waitFor("the numbers", () -> text(contact, R.id.tv_con_kefu).equals("400-800-1234"));
        assertEquals("13800000001（陈明）", text(contact, R.id.tv_con_jingli));
        click(view(contact, R.id.ll_con_jingli));
        call(dialogWith("13800000001"), "13800000001");
    }

    @Test
    public void moreAndNetLoanOpenWithTheirTitles() {
        MainActivity main = logIn("13800000001");
        click(view(main, R.id.tv_main_tab_me));
        click(view(main, R.id.tv_me_more));
        assertEquals("更多", text(follow(MoreActivity.class), R.id.title_tv));
        click(view(main, R.id.tv_me_loan));
        assertEquals("网商贷", text(follow(NetLoanActivity.class), R.id.title_tv));
    }

    /** Left before its info arrives, the about screen takes the reply quietly; with no network, it and contact say so. */
    @Test
    public void aboutUsLeftEarlyAndInfoScreensWithNoNetwork() throws InterruptedException {
        // Only create() runs, which sends the info request; the screen is never started or
        // resumed.
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).create();
        // the reply is taken and its view work posted, not yet run, when the screen is left
        while (ShadowRealCall.open.get() > 0) {
            // A short sleep is used instead of idling the main looper, so the view work the reply
            // posts stays queued until after destroy.
            Thread.sleep(10);
        }
        about.get().finish();
        about.destroy();
        // Idling after destroy runs that queued work against the gone screen, and the test expects
        // it to throw nothing.
        shadowOf(Looper.getMainLooper()).idle();

        // From here every request fails as if offline, so each screen launched must show the
        // no-network message.
        offline(true);
        launch(AboutUsActivity.class);
        SettingsTest.saysNoNetwork(null);
        launch(ContactKufuActivity.class);
        SettingsTest.saysNoNetwork(null);
    }
}
