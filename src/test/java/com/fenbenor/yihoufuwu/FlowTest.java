/*
 * Tests the 流水 tab end to end as account 1. These tests cover its paging, its date, channel,
 * status and merchant filters, order detail, the reconciliation screen and the statistics charts.
 * Each expected list comes from the server's own seed orders. The orders helper filters them by
 * day and a test, sorts them newest first, and maps them to created_at strings. These strings are
 * compared with the times read from the list's rows, so order and membership are checked together.
 * The reconciliation figures are rebuilt the same way by summing paid orders per day range.
 * Several tests switch the network off to check the failure toasts and that the screens still
 * respond.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.activity.DuiZhangActivity;
import com.fenbenor.yihoufuwu.activity.FlowDetailsActivity;
import com.fenbenor.yihoufuwu.activity.ShaiXuanActivity;
import com.fenbenor.yihoufuwu.activity.StatisticeChartActivity;
import com.fenbenor.yihoufuwu.calendar.Calendar2Activity;
import com.fenbenor.yihoufuwu.calendar.CalendarActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.ApiServer;

/** The 流水 tab, its filters and order detail, the reconciliation and the statistics charts. */
public class FlowTest extends AppTestCase {
    /**
     * The nine text views of the reconciliation screen, in the order that expectedFigures builds
     * its list. The first is the range's amount alone; then come amount and count pairs for today,
     * yesterday, this month and last month.
     */
    private static final int[] FIGURES = {R.id.tv_bill_zong, R.id.tv_bill_jinri, R.id.tv_bill_jinbi,
            R.id.tv_bill_zuori, R.id.tv_bill_zuobi, R.id.tv_bill_benyue, R.id.tv_bill_benbi,
            R.id.tv_bill_shangyue, R.id.tv_bill_shangbi};

    @Test
    public void tabListsTheLastThirtyDaysTwentyAPage() {
        // the second newest order is paid through a channel the app does not name
        orders(day(-30), day(0), o -> true).get(1).addProperty("type_source", "applepay");
        // The order edited above is the second newest, so it lands at position 1 of page 1.
        MainActivity main = logIn("13800000001");
        ListView list = openFlowTab(main);
        List<String> all = times(orders(day(-30), day(0), o -> true));
        // More than 40 orders means three pages: 20, 20 and the rest.
        assertTrue(all.size() > 40);
        waitFor("page 1", () -> times(list).equals(all.subList(0, 20)));
        // Row 0's view is passed as the convertView for position 1, so the empty name proves that
        // the adapter overwrites the reused row's name rather than leaving row 0's in place.
        View reused = list.getAdapter().getView(1, row(list, 0), list);
        assertEquals("", ((TextView) reused.findViewById(R.id.tv_flow_name)).getText().toString());
        View refresh = view(main, R.id.refreshLayout);
        pull(list, refresh, true);
        waitFor("page 2", () -> times(list).equals(all.subList(0, 40)));
        pull(list, refresh, true);
        waitFor("page 3", () -> times(list).equals(all));
        pull(list, refresh, true);
        // A fourth pull finds nothing more and says so with a toast.
        waitFor("the end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // Emptying the server's orders makes the next refresh return no rows, which must switch
        // the list to its empty prompt.
        server.state().add("orders", new JsonArray());
        list.setSelection(0);
        waitFor("the top", () -> !list.canScrollList(-1));
        Gestures.pullDown(refresh);
        waitFor("the empty prompt", () -> list.getCount() == 0
                && view(main, R.id.ll_flow_prompt).getVisibility() == View.VISIBLE);
    }

    @Test
    public void datePickerNarrowsTheListAndRefusesADayAfterToday() {
        MainActivity main = logIn("13800000001");
        ListView list = openFlowTab(main);
        click(view(main, R.id.ll_flow_time));
        View pop = popup();
        // Tomorrow as an end date is refused with a dialog.
        click(pop.findViewById(R.id.tv_pop_end));
        pickDate(offset(1));
        dialogWith("选择日期不能大于当前日期");
        // an end before the start the window opened with
        click(pop.findViewById(R.id.tv_pop_end));
        // Forty days back is before the start the popup opened with, which is 30 days back, so the
        // end is refused.
        pickDate(offset(-40));
        dialogWith("开始日期不能大于结束日期");
        // The first day of the current month becomes the new start.
        Calendar first = offset(0);
        first.set(Calendar.DAY_OF_MONTH, 1);
        click(pop.findViewById(R.id.tv_pop_start));
        pickDate(first);
        String from = ApiServer.DAY.format(first.getTime());
        List<String> expected = times(orders(from, day(0), o -> true));
        // The header shows both days without the year: substring(5) turns "yyyy-MM-dd" into
        // "MM-dd". Only the first page, at most 20 rows, is expected.
        waitFor("the range", () -> text(main, R.id.tv_flow_time).equals(from.substring(5) + "至" + day(0).substring(5))
                && times(list).equals(expected.subList(0, Math.min(20, expected.size()))));

        // a status chosen keeps the dates shown in the picker, and new dates keep the status
        chooseTypes(main, R.id.tv_type_daifu);
        // Unpaid orders are those with pay_status 2; the whole list is compared here, with no page
        // cut.
        waitFor("the range's unpaid", () -> times(list).equals(times(orders(from, day(0), FlowTest::unpaid))));
        click(view(main, R.id.ll_flow_time));
        View again = popup();
        // The reopened popup still shows the start that was picked.
        assertEquals(from, ((TextView) again.findViewById(R.id.tv_pop_start)).getText().toString());
        click(again.findViewById(R.id.tv_pop_start));
        // A new start date alone must keep the unpaid filter that is already in force.
        pickDate(offset(-10));
        waitFor("ten days' unpaid", () -> times(list).equals(times(orders(day(-10), day(0), FlowTest::unpaid))));
    }

    @Test
    public void payMethodAndStatusFilterListsOnlyThose() {
        MainActivity main = logIn("13800000001");
        ListView list = openFlowTab(main);
        // Taps the alipay channel and the status that maps to pay_status 1, then 完成.
        chooseTypes(main, R.id.tv_type_ali, R.id.tv_type_wancheng);
        List<String> expected = times(orders(day(-30), day(0), o -> o.get("type_source").getAsString().equals("alipay")
                && o.get("pay_status").getAsInt() == 1));
        // At least two matches, so the filter is checked on more than a single row.
        assertTrue(expected.size() > 1);
        waitFor("paid alipay orders", () -> times(list).equals(expected));
        // The first row shows the channel and status labels for those values.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("支付宝", "已支付")));
    }

    @Test
    public void merchantAndStoreFilterListsTheirOrdersAndAllListsAllAgain() {
        MainActivity main = logIn("13800000001");
        ListView list = openFlowTab(main);
        List<String> all = times(orders(day(-30), day(0), o -> true));

        // The first merchant row opens the store popup, whose first store has store_id "2001".
        clickRow(merchants(main), 0);
        clickRow((ListView) popup().findViewById(R.id.lv_mendian), 0);
        List<String> store = times(orders(day(-30), day(0), o -> o.get("store_id").getAsString().equals("2001")));
        waitFor("the store's orders", () -> text(main, R.id.tv_flow_shanghu).equals("张记餐饮(人民路店)")
                && times(list).equals(store));

        // 星光服饰 has no stores: picking it lists the merchant's orders
        clickRow(merchants(main), 3);
        // The merchant picked in the fourth row is matched on user_id 104.
        List<String> merchant = times(orders(day(-30), day(0), o -> o.get("user_id").getAsInt() == 104));
        waitFor("the merchant's orders", () -> text(main, R.id.tv_flow_shanghu).equals("星光服饰")
                && times(list).equals(merchant));

        // merchants() reopens the popup and waits for its rows, so that 全部 is tapped in a filled
        // popup.
        merchants(main);
        click(popup().findViewById(R.id.tv_shop_quanbu));
        waitFor("all orders", () -> text(main, R.id.tv_flow_shanghu).equals("全部")
                && times(list).equals(all.subList(0, 20)));
    }

    @Test
    public void merchantFilterWithNoNetworkSaysSoAndAllStillCloses() {
        MainActivity main = logIn("13800000001");
        openFlowTab(main);
        offline(true);
        click(view(main, R.id.ll_flow_shanghu));
        // With the network off, opening the merchant popup fails with the toast, yet the popup
        // still opens.
        waitFor("the failure", () -> "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping 全部 in the popup that failed to load must still set the header label.
        click(popup().findViewById(R.id.tv_shop_quanbu));
        assertEquals("全部", text(main, R.id.tv_flow_shanghu));
    }

    @Test
    public void orderDetailShowsTheOrderAndCopiesItsNumber() {
        MainActivity main = logIn("13800000001");
        ListView list = openFlowTab(main);
        JsonObject newest = orders(day(-30), day(0), o -> true).get(0);
        // The first page may still be loading, so the test waits until the top row holds the
        // newest order.
        waitFor("the newest order", () -> times(list).get(0).equals(newest.get("created_at").getAsString()));
        list.performItemClick(row(list, 0), 0, 0);
        FlowDetailsActivity detail = follow(FlowDetailsActivity.class);
        // the seed's newest order is a paid WeChat one
        assertEquals(Arrays.asList(newest.get("total_amount").getAsString() + "元", "已支付",
                newest.get("created_at").getAsString(), newest.get("out_trade_no").getAsString(),
                newest.get("store_name").getAsString(), "微信"),
                Arrays.asList(text(detail, R.id.tv_details_money), text(detail, R.id.tv_details_type),
                        text(detail, R.id.tv_details_time), text(detail, R.id.tv_details_dingdan),
                        text(detail, R.id.tv_details_name), text(detail, R.id.tv_details_fanghsi)));

        click(view(detail, R.id.ll_flow_dingdan));
        // Tapping the order number asks to copy it; 确定 puts it on the clipboard and shows a toast.
        click(dialogButton(dialogWith("是否复制订单号？"), "确定"));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(newest.get("out_trade_no").getAsString(), clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reconciliationFiguresFollowTheDatesAndTheUserPicked() {
        MainActivity main = logIn("13800000001");
        openFlowTab(main);
        click(view(main, R.id.ll_flow_tongji));
        DuiZhangActivity bill = follow(DuiZhangActivity.class);
        // The screen opens on the last 30 days for account 1.
        waitFor("the last 30 days", () -> figures(bill).equals(expectedFigures(1, day(-30), day(0))));

        click(view(bill, R.id.ll_bill_start));
        CalendarActivity start = follow(CalendarActivity.class);
        // pickDay pages the calendar back to the target month before tapping the day.
        pickDay(start, -10);
        returnResult(start, bill);
        waitFor("the new start", () -> text(bill, R.id.tv_bill_start).equals(day(-10))
                && figures(bill).equals(expectedFigures(1, day(-10), day(0))));

        click(view(bill, R.id.ll_bill_end));
        Calendar2Activity end = follow(Calendar2Activity.class);
        // A day before the chosen start is refused with a toast, and the calendar stays open, so
        // the same screen takes the second pick.
        pickDay(end, -11);
        assertEquals("选中日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        pickDay(end, -2);
        returnResult(end, bill);
        waitFor("the new end", () -> figures(bill).equals(expectedFigures(1, day(-10), day(-2))));

        // 赵敏 (account 3), the second agent
        click(view(bill, R.id.tv_title_shaixuan));
        ShaiXuanActivity users = follow(ShaiXuanActivity.class);
        ListView rows = view(users, R.id.shai_listview);
        // The user list holds two agents; row 1 is account 3, whose figures are then expected.
        waitFor("the agents", () -> rows.getCount() == 2);
        clickRow(rows, 1);
        returnResult(users, bill);
        waitFor("the agent's figures", () -> figures(bill).equals(expectedFigures(3, day(-10), day(-2))));

        // a new start date keeps the agent picked
        click(view(bill, R.id.ll_bill_start));
        CalendarActivity again = follow(CalendarActivity.class);
        // A new start date must keep account 3 rather than going back to account 1.
        pickDay(again, -20);
        returnResult(again, bill);
        waitFor("the agent's new range", () -> figures(bill).equals(expectedFigures(3, day(-20), day(-2))));
    }

    @Test
    public void reconciliationWithNoNetworkSaysSoAndLetsTheScreenGo() {
        MainActivity main = logIn("13800000001");
        openFlowTab(main);
        offline(true);
        click(view(main, R.id.ll_flow_tongji));
        DuiZhangActivity bill = follow(DuiZhangActivity.class);
        // Offline, the loading dialog closes and the no-network toast is the last one shown.
        waitFor("the failure", () -> !showing("加载中..."));
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());

        // The toast count is taken before opening the user list, so exactly one more toast shows
        // that its request failed too.
        int toasts = ShadowToast.shownToastCount();
        click(view(bill, R.id.tv_title_shaixuan));
        follow(ShaiXuanActivity.class);
        waitFor("the users' failure", () -> !showing("加载中...") && ShadowToast.shownToastCount() == toasts + 1);
    }

    /** A refresh or a next page that fails says so and ends; the next pull loads that page. */
    @Test
    public void failedPullSaysSoAndTheNextPullLoadsThatPage() {
        MainActivity main = logIn("13800000001");
        ListView list = openFlowTab(main);
        List<String> all = times(orders(day(-30), day(0), o -> true));
        View refresh = view(main, R.id.refreshLayout);
        // Toasts are counted from here, so each failed pull must add exactly one.
        int toasts = ShadowToast.shownToastCount();
        offline(true);
        // An offline refresh fails with one toast, and then the next-page pull fails with a
        // second.
        pull(list, refresh, false);
        waitFor("the refresh's failure", () -> !showing("加载中...") && ShadowToast.shownToastCount() == toasts + 1);
        pull(list, refresh, true);
        waitFor("the next page's failure", () -> !showing("加载中...") && ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
        offline(false);
        // Back online, one pull up loads page 2, which shows that the failed next-page pull did
        // not move the page counter.
        pull(list, refresh, true);
        waitFor("page 2", () -> times(list).equals(all.subList(0, 40)));
        // A refresh then goes back to just the first 20.
        pull(list, refresh, false);
        waitFor("page 1 again", () -> times(list).equals(all.subList(0, 20)));
    }

    @Test
    public void statisticsChartsHoldTheAppsDataAndOpenReconciliation() {
        MainActivity main = logIn("13800000001");
        click(view(main, R.id.tv_main_tab_me));
        click(view(main, R.id.tv_me_chart));
        StatisticeChartActivity charts = follow(StatisticeChartActivity.class);
        LineChart line = view(charts, R.id.chart1);
        XAxis months = line.getXAxis();
        LineDataSet points = (LineDataSet) line.getData().getDataSetByIndex(0);
        List<String> shown = new ArrayList<>();
        // Each point is read as its x formatted by the axis's own formatter, followed by its y
        // value.
        for (int i = 0; i < points.getEntryCount(); i++) {
            float x = points.getEntryForIndex(i).getX();
            shown.add(months.getValueFormatter().getFormattedValue(x, months) + " " + points.getEntryForIndex(i).getY());
        }
        // Six month labels, each paired with the value the chart holds for that month.
        assertEquals(Arrays.asList("4月 18.0", "5月 35.0", "6月 27.0", "7月 46.0", "8月 13.0", "9月 29.0"), shown);
        PieDataSet slices = ((PieChart) view(charts, R.id.chart2)).getData().getDataSet();
        List<String> pie = new ArrayList<>();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            pie.add(slices.getEntryForIndex(i).getLabel() + " " + slices.getEntryForIndex(i).getValue());
        }
        // The pie's slices, each as its label and value, in order.
        assertEquals(Arrays.asList("京东 15.0", "支付宝 35.0", "银联 30.0", "翼支付 20.0"), pie);

        click(view(charts, R.id.tv_title_duizhang));
        follow(DuiZhangActivity.class);
    }

    /** Status only, channel only, then neither: each list holds just what the filter asks for. */
    @Test
    public void typeFilterSendsOnlyTheGroupsChosen() {
        MainActivity main = logIn("13800000001");
        ListView list = openFlowTab(main);
        chooseTypes(main, R.id.tv_type_daifu);
        List<String> unpaid = times(orders(day(-30), day(0), FlowTest::unpaid));
        waitFor("unpaid orders", () -> times(list).equals(unpaid));
        // the popup closed without a choice keeps the filter, for the next page too
        click(view(main, R.id.ll_list_sum));
        click(popup().findViewById(R.id.ll_back1));
        pull(list, view(main, R.id.refreshLayout), true);
        // The unpaid orders fit on one page, so pulling up ends at once with the no-more toast and
        // no change to the list.
        waitFor("their end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unpaid, times(list));
        // Tapping tv_type_zhaungtai with WeChat drops the status choice, so the expected list
        // holds WeChat orders of every status.
        chooseTypes(main, R.id.tv_type_weixin, R.id.tv_type_zhaungtai);
        List<String> weixin = times(orders(day(-30), day(0), o -> o.get("type_source").getAsString().equals("weixin")));
        waitFor("WeChat orders", () -> times(list).equals(weixin));
        // Tapping tv_type_fangshi drops the channel choice too, which leaves the full first page.
        chooseTypes(main, R.id.tv_type_fangshi);
        List<String> all = times(orders(day(-30), day(0), o -> true));
        waitFor("all orders", () -> times(list).equals(all.subList(0, 20)));
        // 重置 then 完成 asks for everything again
        chooseTypes(main, R.id.tv_type_weixin);
        waitFor("WeChat orders again", () -> times(list).equals(weixin));
        // bu_reset clears the WeChat choice before chooseTypes taps 完成.
        chooseTypes(main, R.id.bu_reset);
        waitFor("all orders after the reset", () -> times(list).equals(all.subList(0, 20)));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Opens the 流水 tab; answers its list once the first page shows. */
    private static ListView openFlowTab(MainActivity main) {
        click(view(main, R.id.tv_main_tab_flow));
        ListView list = view(main, R.id.flow_listview);
        // Waits for the first page to fill before handing the list back.
        waitFor("the orders", () -> list.getCount() > 0);
        return list;
    }

    /** The orders of account 1 created from..to (inclusive) that pass the test, newest first. */
    private static List<JsonObject> orders(String from, String to, Predicate<JsonObject> keep) {
        // Dates are compared as "yyyy-MM-dd" strings, which order the same as the days they name,
        // and both ends are inclusive. The sort is descending on the full created_at string.
        return server.ordersOf(1).stream().filter(o -> {
            String date = o.get("created_at").getAsString().substring(0, 10);
            return date.compareTo(from) >= 0 && date.compareTo(to) <= 0 && keep.test(o);
        }).sorted((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()))
                .collect(Collectors.toList());
    }

    private static boolean unpaid(JsonObject order) {
        // pay_status 2 marks an unpaid order; pay_status 1 is treated as paid elsewhere in these
        // tests.
        return order.get("pay_status").getAsInt() == 2;
    }

    private static List<String> times(List<JsonObject> orders) {
        return orders.stream().map(o -> o.get("created_at").getAsString()).collect(Collectors.toList());
    }

    /** The times the list's rows show, top to bottom. */
    private static List<String> times(ListView list) {
        List<String> out = new ArrayList<>();
        // Each row is built through the adapter rather than read from the list's children, so rows
        // scrolled out of view are counted too.
        for (int i = 0; i < list.getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tv_flow_time)).getText().toString());
        }
        return out;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row each time.
        return list.getAdapter().getView(position, null, list);
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, 0);
        // performItemClick alone does not run the work the click posts, so the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup() {
        // Every popup in these tests is read as the application's most recent one, so the right
        // popup must have been opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the pay method and status popup, taps these choices and 完成. */
    private static void chooseTypes(MainActivity main, int... choices) {
        click(view(main, R.id.ll_list_sum));
        View pop = popup();
        for (int choice : choices) {
            // Each choice is clicked in turn, and the looper runs between taps.
            click(pop.findViewById(choice));
        }
        click(pop.findViewById(R.id.bu_finish));
    }

    /** Opens the merchant popup; answers its merchant list once filled. */
    private static ListView merchants(MainActivity main) {
        click(view(main, R.id.ll_flow_shanghu));
        ListView merchants = popup().findViewById(R.id.lv_shanghu);
        // Waits for all four merchants to arrive before a row can be clicked.
        waitFor("the merchants", () -> merchants.getCount() == 4);
        return merchants;
    }

    /** On a calendar screen: pages back to the month of today+days, taps that day and 确定. */
    static void pickDay(Activity calendar, int days) {
        Calendar date = offset(days);
        Calendar today = offset(0);
        // This is the month difference across years. For example, today in March and the target in
        // November of the year before gives 1*12 + 2 - 10 = 4 taps back.
        int back = (today.get(Calendar.YEAR) - date.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - date.get(Calendar.MONTH);
        for (int i = 0; i < back; i++) {
            click(view(calendar, R.id.tv_left));
        }
        // This builds the "yyyy年MM月" title, which picks out the pager page for that month by its
        // content description.
        String month = day(days).substring(0, 4) + "年" + day(days).substring(5, 7) + "月";
        ViewGroup pager = view(calendar, R.id.calendarDateView);
        View cell = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            // Only cells on the matching page are searched, and the last visible cell whose texts
            // include the day number is the one kept.
            for (int j = 0; month.contentEquals(page.getContentDescription()) && j < page.getChildCount(); j++) {
                View v = page.getChildAt(j);
                if (v.getVisibility() == View.VISIBLE && texts(v).contains(String.valueOf(date.get(Calendar.DAY_OF_MONTH)))) {
                    cell = v;
                }
            }
        }
        click(cell);
        click(view(calendar, R.id.but_queding));
    }

    /** The nine figures of the reconciliation screen, top to bottom. */
    private static List<String> figures(DuiZhangActivity bill) {
        List<String> out = new ArrayList<>();
        for (int id : FIGURES) {
            out.add(text(bill, id));
        }
        return out;
    }

    /** The figures of the account's paid orders: the range, today, yesterday, this and last month. */
    private static List<String> expectedFigures(int account, String from, String to) {
        // Moving to day 1 and then back one month gives a date in the previous month, and its
        // "yyyy-MM" prefix matches that month's days.
        Calendar lastMonth = offset(0);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        String last = ApiServer.DAY.format(lastMonth.getTime()).substring(0, 7);
        List<String> out = new ArrayList<>();
        // For the chosen range, only the amount is shown, not the count.
        out.add(paid(account, d -> d.compareTo(from) >= 0 && d.compareTo(to) <= 0)[0]);
        for (Predicate<String> when : Arrays.<Predicate<String>>asList(d -> d.equals(day(0)), d -> d.equals(day(-1)),
                d -> d.startsWith(day(0).substring(0, 7)), d -> d.startsWith(last))) {
            out.addAll(Arrays.asList(paid(account, when)));
        }
        return out;
    }

    /** {amount 元, count 笔} of the account's paid orders on the days that pass the test. */
    private static String[] paid(int account, Predicate<String> day) {
        // A scale of 2 makes a sum with no orders read "0.00元".
        BigDecimal amount = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (JsonObject o : server.ordersOf(account)) {
            // Only paid orders (pay_status 1) on days that pass the test are summed; the day is
            // the first 10 characters of created_at.
            if (o.get("pay_status").getAsInt() == 1 && day.test(o.get("created_at").getAsString().substring(0, 10))) {
                amount = amount.add(new BigDecimal(o.get("total_amount").getAsString()));
                count++;
            }
        }
        return new String[] {amount.toPlainString() + "元", count + "笔"};
    }
}
