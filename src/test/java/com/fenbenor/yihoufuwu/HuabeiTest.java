/*
 * Robolectric tests of the 花呗 flow list (FlowWaterActivity) with its bill detail, and of the
 * profit screen (FlowerProfitActivity) with its ScreenActivity filter, account pickers and store
 * picker. Expected rows come from the test server's hb_orders, hb_profits, accounts and stores
 * lists through hbOrders and profits. bills and rows(List) render them into the strings that
 * rows(ListView) builds from every adapter row. Several tests add accounts or stores to the server
 * lists before logging in, so the screens load them. Others cut the network or the token to check
 * that the missed page loads on the next pull. Picked values reach the filter through
 * returnResult.
 */
package com.fenbenor.yihoufuwu;

import static com.fenbenor.yihoufuwu.FlowTest.clickRow;
import static com.fenbenor.yihoufuwu.FlowTest.pickDay;
import static com.fenbenor.yihoufuwu.FlowTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.activity.homepage.BillDetailsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.FlowWaterActivity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.FlowerProfitActivity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.MerchantStoreActivity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.ProfitAccount2Activity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.ProfitAccountActivity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.ProfitInfoActivity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.ScreenActivity;
import com.fenbenor.yihoufuwu.calendar.CalendarActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.ApiServer;

/** 花呗流水 and its bill; 分润 with its filter, account and store pickers, and record detail. */
public class HuabeiTest extends AppTestCase {
    /**
     * created_at strings are compared in reverse, so the latest timestamp comes first.
     */
    private static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString());

    @Test
    public void flowListsTheLastThirtyDaysAndNarrowsByDatesStoreAndMerchant() {
        logIn("13800000001");
        FlowWaterActivity flow = launch(FlowWaterActivity.class);
        ListView list = view(flow, R.id.listview);
        View refresh = view(flow, R.id.refreshLayout);
        List<JsonObject> all = hbOrders(day(-30), o -> true);
        // More than 20 orders gives the list a second page.
        assertTrue(all.size() > 20);
        waitFor("page 1", () -> rows(list).equals(bills(all.subList(0, 20))));
        pull(list, refresh, true);
        waitFor("page 2", () -> rows(list).equals(bills(all)));
        // The list must be back at its top before the drag down, or the list would take the
        // gesture instead of the refresh layout.
        list.setSelection(0);
        waitFor("the list's top", () -> !list.canScrollList(-1));
        Gestures.pullDown(refresh);
        waitFor("page 1 again", () -> rows(list).equals(bills(all.subList(0, 20))));

        click(view(flow, R.id.ll_flow_time));
        // an end before the start the window opened with is refused, and the next check is
        // against the end it shows
        click(popup().findViewById(R.id.tv_pop_end));
        pickDate(offset(-40));
        dialogWith("开始日期不能大于结束日期");
        click(popup().findViewById(R.id.tv_pop_start));
        pickDate(offset(-7));
        // The time label drops the year with substring(5), so it shows "MM-dd至MM-dd".
        waitFor("the last 8 days", () -> rows(list).equals(bills(hbOrders(day(-7), o -> true)))
                && text(flow, R.id.tv_flow_time).equals(day(-7).substring(5) + "至" + day(0).substring(5)));

        // 张记餐饮 has two stores; 星光服饰 has none, so it is picked as a merchant
        ListView merchants = merchants(flow);
        // Merchant row 0, then store row 1 of its store list. The expected rows use day(-30)
        // again, not the 8-day window picked before.
        clickRow(merchants, 0);
        clickRow(popup().findViewById(R.id.lv_mendian), 1);
        waitFor("its 解放路店", () -> rows(list).equals(bills(hbOrders(day(-30), o -> o.get("store_id").getAsString().equals("2002"))))
                && text(flow, R.id.tv_flow_mendian).equals("张记餐饮(解放路店)"));
        // Row 3 has no stores, so picking it filters by user_id 104 and shows the merchant's bare
        // name.
        clickRow(merchants(flow), 3);
        waitFor("星光服饰's", () -> rows(list).equals(bills(hbOrders(day(-30), o -> o.get("user_id").getAsInt() == 104)))
                && text(flow, R.id.tv_flow_mendian).equals("星光服饰"));
    }

    /** With no network, then with an expired token, each says so and the page it missed loads next; closed, the screen stops listening. */
    @Test
    public void flowSaysWhenALoadFailsAndLoadsTheMissedPageNextAndStopsListeningOnceClosed() {
        logIn("13800000001");
        // buildActivity keeps the controller, so the test can later pause, stop and destroy the
        // screen itself.
        ActivityController<FlowWaterActivity> screen = Robolectric.buildActivity(FlowWaterActivity.class).setup();
        ListView list = view(screen.get(), R.id.listview);
        View refresh = view(screen.get(), R.id.refreshLayout);
        List<JsonObject> all = hbOrders(day(-30), o -> true);
        waitFor("page 1", () -> rows(list).equals(bills(all.subList(0, 20))));
        offline(true);
        pull(list, refresh, true);
        waitForList();
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
        offline(false);
        // The real token is saved, "x" triggers the expired-login dialog, and the restore comes
        // before the pull that must load page 2.
        String token = MyApplication.sp.getString("token_q", "");
        MyApplication.sp.edit().putString("token_q", "x").commit();
        pull(list, refresh, true);
        click(dialogButton(dialogWith("登录已失效，请重新登录"), "确定"));
        MyApplication.sp.edit().putString("token_q", token).commit();
        pull(list, refresh, true);
        waitFor("page 2", () -> rows(list).equals(bills(all)));

        // After destroy, no receiver may still match either action, so the screen's broadcast
        // registrations end with it.
        screen.pause().stop().destroy();
        for (String filter : new String[] {"time_receiver_q", "shaixuan_receiver_q"}) {
            assertFalse(filter, shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(filter)));
        }
    }

    @Test
    public void aRowOpensItsBillWithTheFeeBearer() {
        logIn("13800000001");
        FlowWaterActivity flow = launch(FlowWaterActivity.class);
        ListView list = view(flow, R.id.listview);
        List<JsonObject> all = hbOrders(day(-30), o -> true);
        // A count of 20 means page 1 has loaded.
        waitFor("the orders", () -> list.getCount() == 20);
        for (int percent : new int[] {0, 100}) {
            // One order is picked for each fee bearer. A hb_fq_seller_percent of 0 must read 客户
            // and 100 must read 商户. The row tapped is the order's place in the newest-first list.
            JsonObject o = all.stream().filter(b -> b.get("hb_fq_seller_percent").getAsInt() == percent).findFirst().get();
            clickRow(list, all.indexOf(o));
            BillDetailsActivity bill = follow(BillDetailsActivity.class);
            // Every text of the window is read, and the 19 from index 1 on are compared as label
            // and value pairs.
            assertEquals(Arrays.asList("账单详情", "+" + o.get("total_amount").getAsString(), o.get("shop_desc").getAsString(),
                    "分期期数", o.get("hb_fq_num").getAsString() + "期", "商品价格", o.get("shop_price").getAsString(),
                    "分期手续费", o.get("hb_fq_sxf").getAsString(), "手续费承担", percent == 0 ? "客户" : "商户",
                    "买家账号", o.get("buyer_phone").getAsString(), "收银门店", o.get("store_name").getAsString(),
                    "创建时间", o.get("created_at").getAsString(), "订单号", o.get("out_trade_no").getAsString()),
                    texts(bill.getWindow().getDecorView()).subList(1, 20));
        }
    }

    @Test
    public void profitShowsTotalsRecordsAndNameAndARecordOpensItsDetail() {
        logIn("13800000001");
        FlowerProfitActivity profit = launch(FlowerProfitActivity.class);
        ListView list = view(profit, R.id.listview);
        // The records of account 1 over the last 30 days, needing more than one page of 20.
        List<JsonObject> mine = profits(1, day(-30), day(0), null);
        assertTrue(mine.size() > 20);
        waitFor("page 1", () -> rows(list).equals(rows(mine.subList(0, 20))));
        assertEquals("陈明", text(profit, R.id.title_tv));
        // The four totals are, in order: the 30-day range, today, yesterday, and all time. From ""
        // gives no lower bound, because every date string compares at or above "".
        assertEquals(Arrays.asList(sum(mine), sum(profits(1, day(0), day(0), null)), sum(profits(1, day(-1), day(-1), null)),
                sum(profits(1, "", day(0), null))), totals(profit));
        pull(list, view(profit, R.id.refreshLayout), true);
        waitFor("page 2", () -> rows(list).equals(rows(mine)));

        clickRow(list, 0);
        ProfitInfoActivity info = follow(ProfitInfoActivity.class);
        JsonObject first = mine.get(0);
        assertEquals(Arrays.asList("+" + first.get("monery").getAsString(), first.get("shop_name").getAsString(),
                first.get("total_amount").getAsString(), first.get("created_at").getAsString(),
                first.get("store_name").getAsString()), Arrays.asList(text(info, R.id.tv_fit_fenrun),
                text(info, R.id.tv_fit_shangpin), text(info, R.id.tv_fit_fukuan), text(info, R.id.tv_fit_shijian),
                text(info, R.id.tv_fit_mendian)));
    }

    @Test
    public void filterNarrowsProfitToTheDatesAccountAndStoreAndKeepsThem() {
        logIn("13800000001");
        FlowerProfitActivity profit = launch(FlowerProfitActivity.class);
        ListView list = view(profit, R.id.listview);
        waitFor("the records", () -> list.getCount() == 20);
        ScreenActivity screen = filter(profit);
        // The filter opens on the last 30 days, the account itself (本人) and every store.
        assertEquals(Arrays.asList(day(-30), day(0), "本人", "所有门店"), choices(screen));

        click(view(screen, R.id.tv_scr_start));
        CalendarActivity start = follow(CalendarActivity.class);
        pickDay(start, -10);
        returnResult(start, screen);

        // 李强 (2) has the salesmen 王伟 (4) and 刘洋 (5); 赵敏 (3) has none
        ProfitAccount2Activity accounts = accounts(screen);
        ListView agents = view(accounts, R.id.lv_liebiao1);
        ListView salesmen = view(accounts, R.id.lv_liebiao2);
        // The second column loads the first agent's salesmen without a tap.
        waitFor("李强's salesmen", () -> rows(agents).equals(Arrays.asList("李强", "赵敏"))
                && rows(salesmen).equals(Arrays.asList("王伟", "刘洋")));
        clickRow(agents, 1);
        waitFor("赵敏's none", () -> salesmen.getCount() == 0);
        clickRow(agents, 0);
        waitFor("李强's again", () -> rows(salesmen).equals(Arrays.asList("王伟", "刘洋")));
        clickRow(salesmen, 0);
        returnResult(accounts, screen);

        click(view(screen, R.id.ll_scr_mendian));
        MerchantStoreActivity stores = follow(MerchantStoreActivity.class);
        ListView storeList = view(stores, R.id.listview);
        waitFor("the stores", () -> storeList.getCount() == 4);
        clickRow(storeList, 0);
        returnResult(stores, screen);
        // All three picks must be shown before 确定.
        assertEquals(Arrays.asList(day(-10), day(0), "王伟", "张记餐饮(人民路店)"), choices(screen));

        click(view(screen, R.id.tv_title_quediang));
        returnResult(screen, profit);
        // Account 4 is 王伟, store 2001 is 张记餐饮(人民路店), and the dates are the 10 days picked.
        List<JsonObject> kept = profits(4, day(-10), day(0), "2001");
        waitFor("王伟's records at the store", () -> rows(list).equals(rows(kept))
                && text(profit, R.id.tv_profit_jine).equals(sum(kept)));
        assertEquals("王伟", text(profit, R.id.title_tv));

        // reopened, it shows the choices kept, and 确定 alone keeps the account and the store
        screen = filter(profit);
        assertEquals(Arrays.asList(day(-10), day(0), "王伟", "张记餐饮(人民路店)"), choices(screen));
        // handled() counts the server's replies. Waiting for exactly one more shows that 确定 alone
        // reloads once, and the account and store are still applied.
        int before = server.handled();
        click(view(screen, R.id.tv_title_quediang));
        returnResult(screen, profit);
        waitForReplies(before, 1);
        assertEquals("王伟", text(profit, R.id.title_tv));
        assertEquals(rows(kept), rows(list));
    }

    @Test
    public void twoLevelPickerShowsThePickedAgentsOwnSalesmenAfterPaging() {
        // account 6 gets 21 agents, only the first of them with a salesman
        for (int i = 1; i <= 22; i++) {
            // Account 6 gets 21 agents of level "2", 代理1 to 代理21. Account 622, of level "3", is
            // placed under 601 (代理1).
            addAccount(600 + i, i > 21 ? "3" : "2", i > 21 ? "业务员甲" : "代理" + i, i > 21 ? 601 : 6);
        }
        logIn("13800000006");
        FlowerProfitActivity profit = launch(FlowerProfitActivity.class);
        ScreenActivity screen = filter(profit);
        ProfitAccount2Activity accounts = accounts(screen);
        ListView agents = view(accounts, R.id.lv_liebiao1);
        ListView salesmen = view(accounts, R.id.lv_liebiao2);
        // A page holds 20 agents, and the first agent's one salesman is shown at once.
        waitFor("the first agent's salesman", () -> agents.getCount() == 20
                && rows(salesmen).equals(Collections.singletonList("业务员甲")));

        // the second column paged on; another agent shows its own (none), not the old rows
        Gestures.pullUp(view(accounts, R.id.refreshLayout2));
        waitFor("the end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        clickRow(agents, 1);
        waitFor("代理2's none", () -> salesmen.getCount() == 0);

        // a further page of agents leaves the second column on the agent picked
        clickRow(agents, 0);
        waitFor("代理1's salesman", () -> salesmen.getCount() == 1);
        // After page 2 of the agents loads, a full second of wall time must pass with only that
        // one request handled. So the second column made no request and still shows 代理1's
        // salesman.
        int before = server.handled();
        pull(agents, view(accounts, R.id.refreshLayout), true);
        waitFor("page 2 of agents", () -> agents.getCount() == 21);
        long settled = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > settled);
        assertEquals(before + 1, server.handled());
        assertEquals(Collections.singletonList("业务员甲"), rows(salesmen));

        // an agent picked on page 2 is not among the agents a refresh loads: the pick goes back to the first
        clickRow(agents, 20);
        waitFor("代理21's none", () -> salesmen.getCount() == 0);
        pull(agents, view(accounts, R.id.refreshLayout), false);
        waitFor("page 1 of agents, 代理1's salesman", () -> agents.getCount() == 20
                && rows(salesmen).equals(Collections.singletonList("业务员甲")));
    }

    @Test
    public void twoLevelPickerWithNoNetworkSaysSoAndReopensOnThePick() {
        // A salesman placed under account 3 (赵敏), so 赵敏 has one.
        addAccount(701, "3", "业务员乙", 3);
        logIn("13800000001");
        FlowerProfitActivity profit = launch(FlowerProfitActivity.class);
        waitForList();
        ScreenActivity screen = filter(profit);
        // The network goes down before the picker opens, so its first loads fail.
        offline(true);
        ProfitAccount2Activity accounts = accounts(screen);
        ListView agents = view(accounts, R.id.lv_liebiao1);
        ListView salesmen = view(accounts, R.id.lv_liebiao2);
        View refresh = view(accounts, R.id.refreshLayout);
        View refresh2 = view(accounts, R.id.refreshLayout2);
        waitFor("the failure", () -> !showing("加载中..."));
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
        // no agent to ask for yet: the second column takes no pull
        Gestures.pullDown(refresh2);

        offline(false);
        Gestures.pullDown(refresh);
        waitFor("李强's salesmen", () -> rows(agents).equals(Arrays.asList("李强", "赵敏"))
                && rows(salesmen).equals(Arrays.asList("王伟", "刘洋")));
        // a failed refresh of either column ends it, so the next pull runs
        offline(true);
        Gestures.pullDown(refresh);
        waitFor("the failed refresh", () -> !showing("加载中..."));
        offline(false);
        int before = server.handled();
        // A refresh of the agents column expects two replies: the agents and, presumably, the
        // salesmen of the agent picked.
        Gestures.pullDown(refresh);
        waitForReplies(before, 2);
        int toasts = ShadowToast.shownToastCount();
        offline(true);
        Gestures.pullDown(refresh2);
        waitFor("the failed refresh", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
        offline(false);
        // A refresh of the second column alone expects one reply.
        before = server.handled();
        Gestures.pullDown(refresh2);
        waitForReplies(before, 1);

        // 赵敏's salesman picked; reopened, the picker shows 赵敏's salesmen
        clickRow(agents, 1);
        waitFor("赵敏's salesman", () -> rows(salesmen).equals(Collections.singletonList("业务员乙")));
        clickRow(salesmen, 0);
        returnResult(accounts, screen);
        // The picker is opened again from 筛选. Its second column must load 赵敏's salesman, not the
        // first agent's.
        ListView reopened = view(accounts(screen), R.id.lv_liebiao2);
        waitFor("赵敏's salesman again", () -> rows(reopened).equals(Collections.singletonList("业务员乙")));
    }

    @Test
    public void accountPickerWithNoNetworkSaysSoAndPagesOnOnceBack() {
        // 21 more salesmen under account 2 join its two, 王伟 and 刘洋, for 23: page 1 holds 20 and
        // page 2 holds 3.
        for (int i = 1; i <= 21; i++) {
            addAccount(800 + i, "3", "业务员" + i, 2);
        }
        logIn("13800000002");
        FlowerProfitActivity profit = launch(FlowerProfitActivity.class);
        waitForList();
        ScreenActivity screen = filter(profit);
        offline(true);
        click(view(screen, R.id.ll_scr_zhanghu));
        ProfitAccountActivity accounts = follow(ProfitAccountActivity.class);
        ListView list = view(accounts, R.id.listview);
        View refresh = view(accounts, R.id.refreshLayout);
        waitFor("the failure", () -> !showing("加载中..."));
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());

        offline(false);
        Gestures.pullDown(refresh);
        waitFor("page 1", () -> list.getCount() == 20);
        pageTwoAfterAFailure(list, refresh, () -> list.getCount() == 23);
    }

    @Test
    public void profitAndStorePickerWithNoNetworkSaySoAndPageOnOnceBack() {
        // 17 copies of the first store, ids 2901–2917, join the 4 there for 21, so the store
        // picker needs a page 2 with one row.
        JsonObject model = server.list("stores").get(0).getAsJsonObject();
        for (int i = 1; i <= 17; i++) {
            JsonObject store = model.deepCopy();
            store.addProperty("store_id", String.valueOf(2900 + i));
            store.addProperty("store_name", "分店" + i);
            server.list("stores").add(store);
        }
        logIn("13800000001");
        FlowerProfitActivity profit = launch(FlowerProfitActivity.class);
        ListView list = view(profit, R.id.listview);
        View refresh = view(profit, R.id.refreshLayout);
        waitFor("page 1", () -> list.getCount() == 20);
        // The profit list's page 2 is checked first. The expected rows cover all of account 1's
        // records from the last 30 days.
        pageTwoAfterAFailure(list, refresh, () -> rows(list).equals(rows(profits(1, day(-30), day(0), null))));
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());

        click(view(filter(profit), R.id.ll_scr_mendian));
        MerchantStoreActivity stores = follow(MerchantStoreActivity.class);
        ListView storeList = view(stores, R.id.listview);
        View storeRefresh = view(stores, R.id.refreshLayout);
        waitFor("page 1 of the stores", () -> storeList.getCount() == 20);
        pageTwoAfterAFailure(storeList, storeRefresh, () -> storeList.getCount() == 21);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Adds an account of that level below the parent to the stand-in. */
    private static void addAccount(int id, String level, String name, int parent) {
        JsonObject account = new JsonObject();
        account.addProperty("user_id", id);
        account.addProperty("level", level);
        account.addProperty("user_name", name);
        account.addProperty("parent_id", parent);
        server.list("accounts").add(account);
    }

    /** Loads page 2 with no network, then once back; waits for the loaded page. */
    private static void pageTwoAfterAFailure(ListView list, View refreshLayout, BooleanSupplier loaded) {
        // The first pull runs offline and fails. Once the dialog is gone and the network is back,
        // a plain drag up must load the page that was missed.
        offline(true);
        pull(list, refreshLayout, true);
        waitFor("the failed page 2", () -> !showing("加载中..."));
        offline(false);
        Gestures.pullUp(refreshLayout);
        waitFor("page 2", loaded);
    }

    /** Account 1's installment orders from that day to today that pass the test, newest first. */
    private static List<JsonObject> hbOrders(String from, Predicate<JsonObject> keep) {
        // Account 1's installment orders from that day on, compared as strings on the full
        // created_at, newest first.
        return ApiServer.filter(server.list("hb_orders"), o -> o.get("created_at").getAsString().compareTo(from) >= 0
                && keep.test(o)).stream().sorted(NEWEST_FIRST).collect(Collectors.toList());
    }

    /** The rows a flow list shows for these orders. */
    private static List<String> bills(List<JsonObject> orders) {
        // A row's texts joined by spaces: shop name, time, price and "共N期".
        return orders.stream().map(o -> o.get("shop_name").getAsString() + " " + o.get("created_at").getAsString() + " "
                + o.get("shop_price").getAsString() + " 共" + o.get("hb_fq_num").getAsString() + "期")
                .collect(Collectors.toList());
    }

    /** Opens the store filter; answers its merchant list once filled. */
    private static ListView merchants(FlowWaterActivity flow) {
        click(view(flow, R.id.ll_flow_mendian));
        ListView merchants = popup().findViewById(R.id.lv_shanghu);
        // The popup's merchant list must fill with its 4 merchants before a row is tapped.
        waitFor("the merchants", () -> merchants.getCount() == 4);
        return merchants;
    }

    /** The account's profit records of the days from..to (inclusive), maybe of one store, newest first. */
    private static List<JsonObject> profits(int account, String from, String to, String store) {
        // Only the date part of created_at is compared, so both bounds take whole days. A null
        // store keeps every store.
        return ApiServer.filter(server.list("hb_profits"), p -> p.get("account_id").getAsInt() == account
                && p.get("created_at").getAsString().substring(0, 10).compareTo(from) >= 0
                && p.get("created_at").getAsString().substring(0, 10).compareTo(to) <= 0
                && (store == null || p.get("store_id").getAsString().equals(store)))
                .stream().sorted(NEWEST_FIRST).collect(Collectors.toList());
    }

    /** The records' profit in all, as the screen shows it: 12.30 as "12.3", 12.00 as "12". */
    private static String sum(List<JsonObject> records) {
        // The sum adds the "monery" values as BigDecimal. stripTrailingZeros gives the screen's
        // form, e.g. 12.30 + 0.00 as "12.3" and 12.00 as "12". A zero total is returned as "0"
        // directly.
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : records) {
            total = total.add(new BigDecimal(p.get("monery").getAsString()));
        }
        return total.signum() == 0 ? "0" : total.stripTrailingZeros().toPlainString();
    }

    private static List<String> totals(Activity profit) {
        // The order matches the expected list on the profit test: range, today, yesterday, all
        // time.
        return Arrays.asList(text(profit, R.id.tv_profit_jine), text(profit, R.id.tv_profit_today),
                text(profit, R.id.tv_profit_yesterday), text(profit, R.id.tv_profit_zong));
    }

    /** The rows a profit list shows for these records. */
    private static List<String> rows(List<JsonObject> records) {
        // A profit row is its time followed by " +" and the amount.
        return records.stream().map(p -> p.get("created_at").getAsString() + " +" + p.get("monery").getAsString())
                .collect(Collectors.toList());
    }

    /** The texts of each row of the list, joined with spaces. */
    private static List<String> rows(ListView list) {
        // Each position is built with a null convertView, so rows not laid out are read as well,
        // and no row reuses another's texts.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            out.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /** Opens 筛选 from the profit screen. */
    private static ScreenActivity filter(FlowerProfitActivity profit) {
        click(view(profit, R.id.tv_title_shaixuan));
        return follow(ScreenActivity.class);
    }

    /** Opens the two-level account picker from 筛选. */
    private static ProfitAccount2Activity accounts(ScreenActivity screen) {
        click(view(screen, R.id.ll_scr_zhanghu));
        return follow(ProfitAccount2Activity.class);
    }

    private static List<String> choices(ScreenActivity screen) {
        // The four choices in screen order: start, end, account, store.
        return Arrays.asList(text(screen, R.id.tv_scr_start), text(screen, R.id.tv_scr_end),
                text(screen, R.id.tv_scr_zhanghu), text(screen, R.id.tv_scr_mendian));
    }
}
