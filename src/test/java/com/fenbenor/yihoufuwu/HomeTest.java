/*
 * Robolectric tests of the home page in MainActivity and of the screens it opens: the messages
 * list, the collection assistant and the code screen. Each test logs in through home(), taps
 * entries and reads views, and builds its expected values from the test server's accounts and
 * orders. The helpers at the bottom share the steps. home waits for the page's first loads. open
 * chains home, one tap and follow. started reads the next activity the app starts. push broadcasts
 * a JPush notification and idles the main looper. Tests that change server data or the saved token
 * do so before the step that reads it.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.activity.DuiZhangActivity;
import com.fenbenor.yihoufuwu.activity.FlowDetailsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.CollectionAssistantActivity;
import com.fenbenor.yihoufuwu.activity.homepage.FlowWaterActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MerchantListActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MyCodeActivity;
import com.fenbenor.yihoufuwu.activity.homepage.NewsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.NewsInfoActivity;
import com.fenbenor.yihoufuwu.activity.homepage.SalesmanActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.AdvertiseManageActivity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.FlowerProfitActivity;
import com.fenbenor.yihoufuwu.activity.me.MyWalletActivity;
import com.fenbenor.yihoufuwu.activity.me.PaymentPasswordActivity;
import com.fenbenor.yihoufuwu.bean.FlowingBean;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestCase {

    /** Today's total, the latest payment, and level "1"'s agents entry. */
    @Test
    public void homeShowsTodaysTotalTheLatestPaymentAndTheAgentsEntry() {
        // Today's expected total adds total_amount over account 1's orders whose pay_status is 1
        // and whose created_at starts with day(0). BigDecimal keeps the sum exact, so
        // toPlainString can match the shown text digit for digit, e.g. 103.86 plus 20.00 gives
        // "123.86".
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : server.ordersOf(1)) {
            if (o.get("pay_status").getAsInt() == 1 && o.get("created_at").getAsString().startsWith(day(0))) {
                total = total.add(o.get("total_amount").getAsBigDecimal());
            }
        }
        MainActivity main = home("13800000001");
        assertEquals(total.toPlainString(), text(main, R.id.tv_main_zongmoney));
        // The time text is compared with its leading space, exactly as the view holds it.
        assertEquals(Arrays.asList(" 09:16", "微信收款", "103.86"), Arrays.asList(text(main, R.id.tv_main_time),
                text(main, R.id.tv_main_content), text(main, R.id.tv_main_qian)));
        assertEquals("代理商管理", text(main, R.id.tv_main_guangli));
        assertEquals(View.VISIBLE, view(main, R.id.ll_main_yewuyuan).getVisibility());
    }

    /** Every entry opens its screen; 我的钱包 the wallet with a pay PIN, else the first-PIN screen. */
    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = home("13800000001");
        // entries and screens are parallel arrays: the tap on entries[i] must start screens[i], so
        // a new entry needs its class at the same index.
        int[] entries = {R.id.ll_main_liebiao, R.id.ll_main_water, R.id.ll_main_guanggao, R.id.ll_main_fenrun,
                R.id.ll_main_yewuyuan, R.id.ll_main_chakan, R.id.tv_main_gengduo, R.id.ll_main_code, R.id.rl_main_xiaoxi,
                R.id.ll_main_qianbao};
        Class<?>[] screens = {MerchantListActivity.class, FlowWaterActivity.class, AdvertiseManageActivity.class,
                FlowerProfitActivity.class, SalesmanActivity.class, DuiZhangActivity.class, CollectionAssistantActivity.class,
                MyCodeActivity.class, NewsActivity.class, PaymentPasswordActivity.class};
        // started() takes each start off the queue, so each tap is checked only against the
        // activity that tap started. The last pair expects PaymentPasswordActivity because account
        // 1 has no pay_password yet.
        for (int i = 0; i < entries.length; i++) {
            click(view(main, entries[i]));
            assertEquals(screens[i].getName(), started());
        }
        // Giving account 1 a pay_password on the server makes the same 我的钱包 tap open
        // MyWalletActivity instead.
        server.account(1).addProperty("pay_password", "246810");
        click(view(main, R.id.ll_main_qianbao));
        assertEquals(MyWalletActivity.class.getName(), started());
    }

    /** 忽略 hides the assistant until the page is rebuilt; 隐藏 hides it for good. */
    @Test
    public void assistantIgnoredUntilRebuiltAndHiddenForGood() {
        MainActivity main = home("13800000001");
        setAssistant(main, "忽略");
        assertFalse(assistantShown(main));
        // Switching to the 我 tab and back does not rebuild the page, so the ignored assistant has
        // to stay hidden.
        click(view(main, R.id.tv_main_tab_me));
        click(view(main, R.id.tv_main_tab_home));
        assertFalse(assistantShown(main));

        // A fresh home() logs in again and builds a new page, which brings back an assistant that
        // was only ignored.
        main = home("13800000001");
        assertTrue(assistantShown(main));
        setAssistant(main, "隐藏");
        assertFalse(assistantShown(main));
        // 隐藏, unlike 忽略, must still hold on a new login.
        assertFalse(assistantShown(home("13800000001")));
    }

    /** Each notification adds one to the badge, kept after a restart; opening 消息 clears it. */
    @Test
    public void notificationsCountOnTheBadgeUntilMessagesOpen() {
        MainActivity main = home("13800000001");
        // badge() returns "" while the badge is hidden, so "" means no count is shown.
        assertEquals("", badge(main));
        push("新的交易");
        push("新的交易");
        assertEquals("2", badge(main));
        // The count of 2 must survive a new login and page.
        main = home("13800000001");
        assertEquals("2", badge(main));
        click(view(main, R.id.rl_main_xiaoxi));
        // Opening the messages screen must clear the count both on this page and on a later login.
        follow(NewsActivity.class);
        assertEquals("", badge(main));
        assertEquals("", badge(home("13800000001")));
    }

    /** The page's view built again (detached and attached) still counts a notification once. */
    @Test
    public void rebuiltPageCountsANotificationOnce() {
        MainActivity main = home("13800000001");
        // The first fragment of the activity's manager is taken as the home page. detach then
        // attach rebuilds its view, and commitNow applies the change before the push.
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        main.getSupportFragmentManager().beginTransaction().detach(page).attach(page).commitNow();
        push("新的交易");
        // "1" and not "2" checks that, after the rebuild, one notification still adds exactly one.
        assertEquals("1", badge(main));
    }

    /** With no network, today's total, the wallet entry and the messages each say so and let go. */
    @Test
    public void withNoNetworkTheTotalTheWalletAndMessagesSaySo() {
        // The first home() logs in while online. toasts then records the count, so each later
        // failure shows as exactly one more toast.
        home("13800000001");
        int toasts = ShadowToast.shownToastCount();
        offline(true);
        MainActivity main = launch(MainActivity.class);
        // Each wait needs both the 加载中... dialog gone and the toast count at the next step, so one
        // failure cannot pass for another.
        waitFor("the total's failure", () -> !showing("加载中...") && ShadowToast.shownToastCount() == toasts + 1);
        click(view(main, R.id.ll_main_qianbao));
        waitFor("the wallet's failure", () -> !showing("加载中...") && ShadowToast.shownToastCount() == toasts + 2);
        click(view(main, R.id.rl_main_xiaoxi));
        follow(NewsActivity.class);
        waitFor("the notices' failure", () -> !showing("加载中...") && ShadowToast.shownToastCount() == toasts + 3);
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
    }

    /** Level "2" sees the salesmen entry, level "3" neither; an account without payments no assistant. */
    @Test
    public void entriesAndAssistantFollowTheAccount() {
        // The expected texts depend on the logged-in account: level "2" (…02) names 业务员管理, level
        // "3" (…04) hides the entry, and …06 has no payments.
        MainActivity agent = home("13800000002");
        assertEquals("业务员管理", text(agent, R.id.tv_main_guangli));
        assertEquals(View.VISIBLE, view(agent, R.id.ll_main_yewuyuan).getVisibility());
        assertTrue(assistantShown(agent));
        MainActivity salesman = home("13800000004");
        assertEquals(View.GONE, view(salesman, R.id.ll_main_yewuyuan).getVisibility());
        MainActivity none = home("13800000006");
        // With no payments the total shows "0.00" and the assistant stays hidden.
        assertEquals("0.00", text(none, R.id.tv_main_zongmoney));
        assertFalse(assistantShown(none));
    }

    /** Both tabs list their messages; a system message opens its detail with its image. */
    @Test
    public void messagesListBothKindsAndASystemMessageOpensItsDetail() {
        NewsActivity news = open("13800000001", R.id.rl_main_xiaoxi, NewsActivity.class);
        assertEquals("消息", text(news, R.id.title_tv));
        ListView notices = view(news, R.id.tongzhi_listview);
        ListView system = view(news, R.id.xitong_listview);
        // Both lists must lay out two rows each before their texts are read.
        waitFor("both lists", () -> notices.getChildCount() == 2 && system.getChildCount() == 2);
        assertEquals(Arrays.asList("系统将于本周六凌晨升级维护", "花呗分期费率调整通知"), texts(notices));

        click(view(news, R.id.tv_news_xitong));
        // Tapping the 系统 tab must move the ViewPager to page 1.
        assertEquals(1, ((ViewPager) view(news, R.id.news_viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("您的商户张记餐饮已通过审核", "上月分润已结算"), texts(system));
        // Tapping the first system row (position 0, id 0) must open NewsInfoActivity.
        system.performItemClick(system.getChildAt(0), 0, 0);
        NewsInfoActivity info = follow(NewsInfoActivity.class);
        // The detail's time is day(-2) with " 11:20:00" appended, the message's time in the test
        // data.
        assertEquals(Arrays.asList("消息详情", "您的商户张记餐饮已通过审核", day(-2) + " 11:20:00",
                "商户张记餐饮(人民路店)资料审核通过，已可正常收款。"), Arrays.asList(text(info, R.id.title_tv),
                text(info, R.id.tv_info_title), text(info, R.id.tv_info_time), text(info, R.id.tv_info_content)));
        // The image loads after the text does, so the test waits for a drawable.
        waitFor("the image", () -> ((ImageView) view(info, R.id.tv_info_icon)).getDrawable() != null);
    }

    /** The last 30 days of payments, 10 a page, refresh and load more; a row opens its detail. */
    @Test
    public void collectionAssistantPagesTheLastThirtyDaysAndOpensAnOrder() {
        // The list is newest first, so index 1 is the second row shown. It is changed before the
        // screen opens, so the first load returns the new type_source.
        List<JsonObject> orders = lastThirtyDays();
        // the second newest is paid through a channel the app does not name
        orders.get(1).addProperty("type_source", "applepay");
        CollectionAssistantActivity coll = open("13800000001", R.id.tv_main_gengduo, CollectionAssistantActivity.class);
        waitForList();
        assertEquals("收款助手", text(coll, R.id.title_tv));
        assertEquals(10, rows(coll));
        String at = orders.get(0).get("created_at").getAsString();
        // The expected row is cut from created_at by position: characters 5–7 give the month, 8–10
        // the day, 5–10 "MM-dd" and 11–16 "HH:mm".
        assertEquals(Arrays.asList(at.substring(5, 7) + "月" + at.substring(8, 10) + "日", "已支付", "103.86元", "成功", "微信",
                at.substring(5, 10) + " " + at.substring(11, 16)), texts(list(coll).getChildAt(0)));
        // Row 1 is built with row 0's view as the convertView. The empty 方式 text checks that an
        // unnamed channel clears the 微信 left from row 0 instead of keeping it.
        View reused = list(coll).getAdapter().getView(1, list(coll).getAdapter().getView(0, null, list(coll)), list(coll));
        assertEquals("", ((TextView) reused.findViewById(R.id.tv_coll_fangshi)).getText().toString());
        // Each pull up loads one more page of 10 until the adapter holds every order of the 30
        // days.
        while (rows(coll) < orders.size()) {
            pull(coll, true);
        }
        assertEquals(orders.size(), rows(coll));
        // With every order loaded, one more pull up must report 没有更多数据了. A pull down then
        // refreshes back to one page of 10.
        pull(coll, true);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        pull(coll, false);
        assertEquals(10, rows(coll));

        // Tapping row 1 must pass that order's bean under the "flow_details_q" extra, matched by
        // out_trade_no.
        list(coll).performItemClick(list(coll).getChildAt(1), 1, 0);
        FlowDetailsActivity details = follow(FlowDetailsActivity.class);
        FlowingBean.DataBean.UserBean order = (FlowingBean.DataBean.UserBean) details.getIntent().getSerializableExtra("flow_details_q");
        assertEquals(orders.get(1).get("out_trade_no").getAsString(), order.getOut_trade_no());
    }

    /** The collection assistant with no network, then with an expired token: each says so, and the page it missed loads next. */
    @Test
    public void collectionAssistantSaysWhenALoadFailsAndLoadsTheMissedPageNext() {
        List<JsonObject> orders = lastThirtyDays();
        // More than 20 orders means page 2 is a full 10 rows.
        assertTrue(orders.size() > 20);
        CollectionAssistantActivity coll = open("13800000001", R.id.tv_main_gengduo, CollectionAssistantActivity.class);
        waitForList();
        offline(true);
        pull(coll, true);
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
        offline(false);
        // The real token is saved and replaced by "x", so the next pull gets the expired-login
        // dialog. The token is restored before the last pull.
        String token = MyApplication.sp.getString("token_q", "");
        MyApplication.sp.edit().putString("token_q", "x").commit();
        pull(coll, true);
        click(dialogButton(dialogWith("登录已失效，请重新登录"), "确定"));
        MyApplication.sp.edit().putString("token_q", token).commit();
        pull(coll, true);
        // 20 rows, with row 10 holding the 11th newest order, shows that neither failure skipped
        // or repeated a page.
        assertEquals(20, rows(coll));
        assertEquals(orders.get(10).get("out_trade_no").getAsString(),
                ((FlowingBean.DataBean.UserBean) list(coll).getAdapter().getItem(10)).getOut_trade_no());
    }

    /** The account's name and code, a QR code of the code's URL, and 保存 saves the picture. */
    @Test
    public void myCodeShowsTheCodeAndItsQrCodeAndSavesThePicture() throws Exception {
        MyCodeActivity code = open("13800000001", R.id.ll_main_code, MyCodeActivity.class);
        // The code loads after the screen opens, so the test waits for the 激活码 text.
        waitFor("the code", () -> text(code, R.id.tv_code_jihuo).equals("激活码：HB1001"));
        assertEquals("我的激活码", text(code, R.id.title_tv));
        assertEquals("陈明的激活码", text(code, R.id.tv_code_name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) view(code, R.id.iv_code_tupian)).getDrawable()).getBitmap();
        // The image is decoded back with ZXing to prove it encodes the registration URL.
        assertEquals("https://hb.merchant.example/register?code=HB1001", decode(qr));

        click(view(code, R.id.but_code_baocun));
        waitFor("the success notice", () -> view(code, R.id.ll_code_chenggong).getVisibility() == View.VISIBLE);
        // The saved picture must exist under external storage and decode to a bitmap with a width.
        File saved = new File(Environment.getExternalStorageDirectory(), "Android截屏/my_code.png");
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
        // Moving the main looper's clock 1.5 s forward runs the delayed hiding of the success
        // notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, view(code, R.id.ll_code_chenggong).getVisibility());
    }

    // ---- helpers ----

    /** Logs in and waits for the home page: today's total in, and the latest payment or none. */
    static MainActivity home(String phone) {
        // The latest dialog is taken right after logIn, as the loading dialog. The page counts as
        // ready once that dialog closes and either the latest payment has text or the assistant is
        // gone, as for an account without payments.
        MainActivity main = logIn(phone);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the home page", () -> !loading.isShowing() && (!text(main, R.id.tv_main_qian).isEmpty()
                || view(main, R.id.ll_main_zhushou).getVisibility() == View.GONE));
        return main;
    }

    /** Logs in and opens the screen from its entry on the home page. */
    private static <T extends Activity> T open(String phone, int entry, Class<T> screen) {
        click(view(home(phone), entry));
        return follow(screen);
    }

    /** The class of the next screen the app starts. */
    private static String started() {
        // The one-slot array lets the lambda keep the Intent it polled. getNextStartedActivity
        // removes what it returns, so the wait repeats until a start is recorded.
        Intent[] next = new Intent[1];
        waitFor("a start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Taps the assistant's 设置 and the choice in its dialog. */
    private static void setAssistant(MainActivity main, String choice) {
        click(view(main, R.id.ll_main_shezhi));
        // The choice is used twice: as the text to find the dialog by, and as the label of the
        // button to tap.
        click(dialogButton(dialogWith(choice), choice));
    }

    private static boolean assistantShown(MainActivity main) {
        // The assistant counts as shown only if both its block and its 更多 link are visible.
        return view(main, R.id.ll_main_zhushou).getVisibility() == View.VISIBLE
                && view(main, R.id.tv_main_gengduo).getVisibility() == View.VISIBLE;
    }

    /** A JPush notification as the push service delivers it. */
    private static void push(String title) {
        // Only the action and the title extra are set. Idling the main looper lets the app's
        // receivers run before the badge is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String badge(MainActivity main) {
        TextView badge = view(main, R.id.tv_main_message);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The account 1's orders of the last 30 days, newest first, as the stand-in holds them. */
    private static List<JsonObject> lastThirtyDays() {
        // Compares the first 10 characters of created_at with day(-30) as strings. This gives date
        // order because both share a fixed-width date form. The sort then puts the newest first.
        String start = day(-30);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : server.ordersOf(1)) {
            if (o.get("created_at").getAsString().substring(0, 10).compareTo(start) >= 0) {
                orders.add(o);
            }
        }
        orders.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        return orders;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels into the luminance source ZXing reads. QRCodeReader
        // throws if no code is found, and that fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static ListView list(Activity coll) {
        return view(coll, R.id.coll_listview);
    }

    private static int rows(Activity coll) {
        // The count comes from the adapter, not from child views, so rows scrolled out of view are
        // counted too.
        return list(coll).getAdapter().getCount();
    }

    /** Scrolls to the bottom and pulls up (load more), or to the top and pulls down (refresh). */
    private static void pull(Activity coll, boolean up) {
        // Waits for the list's load after every pull, so callers can read rows at once.
        pull(list(coll), view(coll, R.id.refreshLayout), up);
        waitForList();
    }

}
