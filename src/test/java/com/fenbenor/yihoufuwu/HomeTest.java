package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.activity.FlowDetailsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.CollectionAssistantActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MyCodeActivity;
import com.fenbenor.yihoufuwu.activity.homepage.NewsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.NewsInfoActivity;
import com.fenbenor.yihoufuwu.bean.FlowingBean;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.ApiServer;

public class HomeTest extends AppTestCase {

    /** Job 6: the last 30 days of payments, 10 a page, refresh and load more; a row opens its detail. */
    @Test
    public void collectionAssistantPagesTheLastThirtyDaysAndOpensAnOrder() {
        List<JsonObject> orders = lastThirtyDays();
        CollectionAssistantActivity coll = open("13800000001", CollectionAssistantActivity.class);
        waitForList();
        assertEquals("收款助手", text(coll, R.id.title_tv));
        assertEquals(10, rows(coll));
        String at = orders.get(0).get("created_at").getAsString();
        assertEquals(Arrays.asList(at.substring(5, 7) + "月" + at.substring(8, 10) + "日", "已支付", "103.86元", "成功", "微信",
                at.substring(5, 10) + " " + at.substring(11, 16)), texts(list(coll).getChildAt(0)));
        while (rows(coll) < orders.size()) {
            pull(coll, true);
        }
        assertEquals(orders.size(), rows(coll));
        pull(coll, true);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        pull(coll, false);
        assertEquals(10, rows(coll));

        list(coll).performItemClick(list(coll).getChildAt(1), 1, 0);
        FlowDetailsActivity details = follow(FlowDetailsActivity.class);
        FlowingBean.DataBean.UserBean order = (FlowingBean.DataBean.UserBean) details.getIntent().getSerializableExtra("flow_details_q");
        assertEquals(orders.get(1).get("out_trade_no").getAsString(), order.getOut_trade_no());
    }

    /** Job 7: the account's name and code, a QR code of the code's URL, and 保存 saves the picture. */
    @Test
    public void myCodeShowsTheCodeAndItsQrCodeAndSavesThePicture() throws Exception {
        MyCodeActivity code = open("13800000001", MyCodeActivity.class);
        waitFor("the code", () -> text(code, R.id.tv_code_jihuo).equals("激活码：HB1001"));
        assertEquals("我的激活码", text(code, R.id.title_tv));
        assertEquals("陈明的激活码", text(code, R.id.tv_code_name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) view(code, R.id.iv_code_tupian)).getDrawable()).getBitmap();
        assertEquals("https://hb.merchant.example/register?code=HB1001", decode(qr));

        click(view(code, R.id.but_code_baocun));
        waitFor("the success notice", () -> view(code, R.id.ll_code_chenggong).getVisibility() == View.VISIBLE);
        File saved = new File(Environment.getExternalStorageDirectory(), "Android截屏/my_code.png");
        assertEquals("https://hb.merchant.example/register?code=HB1001", decode(BitmapFactory.decodeFile(saved.getPath())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, view(code, R.id.ll_code_chenggong).getVisibility());
    }

    /** Job 5: both tabs list their messages; a system message opens its detail with its image. */
    @Test
    public void messagesListBothKindsAndASystemMessageOpensItsDetail() {
        NewsActivity news = open("13800000001", NewsActivity.class);
        assertEquals("消息", text(news, R.id.title_tv));
        ListView notices = view(news, R.id.tongzhi_listview);
        ListView system = view(news, R.id.xitong_listview);
        waitFor("both lists", () -> notices.getChildCount() == 2 && system.getChildCount() == 2);
        assertEquals(Arrays.asList("系统将于本周六凌晨升级维护", "花呗分期费率调整通知"), texts(notices));

        click(view(news, R.id.tv_news_xitong));
        assertEquals(1, ((ViewPager) view(news, R.id.news_viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("您的商户张记餐饮已通过审核", "上月分润已结算"), texts(system));
        system.performItemClick(system.getChildAt(0), 0, 0);
        NewsInfoActivity info = follow(NewsInfoActivity.class);
        assertEquals(Arrays.asList("消息详情", "您的商户张记餐饮已通过审核", day(-2) + " 11:20:00",
                "商户张记餐饮(人民路店)资料审核通过，已可正常收款。"), Arrays.asList(text(info, R.id.title_tv),
                text(info, R.id.tv_info_title), text(info, R.id.tv_info_time), text(info, R.id.tv_info_content)));
        waitFor("the image", () -> ((ImageView) view(info, R.id.tv_info_icon)).getDrawable() != null);
    }

    // ---- helpers ----

    /** Logs in and opens the screen as the home page does (no extras). */
    private static <T extends Activity> T open(String phone, Class<T> screen) {
        logIn(phone);
        return launch(screen);
    }

    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return ApiServer.DAY.format(day.getTime());
    }

    /** The account 1's orders of the last 30 days, newest first, as the stand-in holds them. */
    private static List<JsonObject> lastThirtyDays() {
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
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static ListView list(Activity coll) {
        return view(coll, R.id.coll_listview);
    }

    private static int rows(Activity coll) {
        return list(coll).getAdapter().getCount();
    }

    /** Scrolls to the bottom and pulls up (load more), or to the top and pulls down (refresh). */
    private static void pull(Activity coll, boolean up) {
        ListView list = list(coll);
        list.setSelection(up ? rows(coll) - 1 : 0);
        waitFor("the end of the list", () -> !list.canScrollList(up ? 1 : -1));
        if (up) {
            Gestures.pullUp(view(coll, R.id.refreshLayout));
        } else {
            Gestures.pullDown(view(coll, R.id.refreshLayout));
        }
        waitForList();
    }

    /** Waits for the list's request to end: its loading dialog, the latest dialog, closes. */
    private static void waitForList() {
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the list", () -> !loading.isShowing());
    }
}
