/*
 * Exercises the wallet screens reached from MyWalletActivity: hiding the balance, binding and
 * unbinding an Alipay account, withdrawing with a PIN, settlement records, and income details with
 * date pickers. Each test reaches the home page through HomeTest.home, launches the wallet, then
 * follows the screens it opens, passing results back between activities with returnResult.
 * Expected numbers come from the server's seed accounts, such as account 2's balance of 560.00,
 * and refused withdrawals are checked against the server's own records. offline switches the app's
 * requests between failing as with no network and going through.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.activity.me.AlipayAccount2Activity;
import com.fenbenor.yihoufuwu.activity.me.AlipayAccountActivity;
import com.fenbenor.yihoufuwu.activity.me.BillDetails2Activity;
import com.fenbenor.yihoufuwu.activity.me.IncomeDetailedActivity;
import com.fenbenor.yihoufuwu.activity.me.IncomeInfoActivity;
import com.fenbenor.yihoufuwu.activity.me.MyWalletActivity;
import com.fenbenor.yihoufuwu.activity.me.SettlementInfoActivity;
import com.fenbenor.yihoufuwu.activity.me.SettlementRecordActivity;
import com.fenbenor.yihoufuwu.activity.me.UnboundActivity;
import com.fenbenor.yihoufuwu.activity.me.WithdrawalsActivity;
import com.fenbenor.yihoufuwu.activity.me.ZhifuPanduanActivity;
import com.fenbenor.yihoufuwu.calendar.Calendar2Activity;
import com.fenbenor.yihoufuwu.calendar.CalendarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The wallet, opened directly once the home page has loaded: balance, Alipay, withdrawal, records. */
public class WalletTest extends AppTestCase {

    /** The wallet of a logged-in seed account, its balance shown. */
    private static MyWalletActivity wallet(String phone, String balance) {
        // The wallet is launched directly after the home page has loaded, not opened from a tab.
        HomeTest.home(phone);
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // The balance comes from a request, so waiting for its exact text also means the load has
        // finished before the caller acts.
        waitFor("the balance", () -> text(wallet, R.id.tv_my_wallet).equals(balance));
        return wallet;
    }

    /** Account 2 (balance 560.00, PIN 135790) with an Alipay account bound: its withdrawal form. */
    private static WithdrawalsActivity withdrawal() {
        // The binding is written into account 2's server record before the wallet loads, so the
        // withdrawal form opens with an account already bound.
        server.account(2).addProperty("alipay_account", "liqiang@example.com");
        server.account(2).addProperty("alipay_name", "李强");
        click(view(wallet("13800000002", "560.00"), R.id.but_wallet_withdrawals));
        return follow(WithdrawalsActivity.class);
    }

    private static int rows(ListView list) {
        // A list with no adapter yet counts as zero rows, so waitFor conditions can run before the
        // first load sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void balanceEyeIsRememberedAndAlipayIsBoundAndUnbound() {
        MyWalletActivity wallet = wallet("13800000001", "1280.50");
        click(view(wallet, R.id.ll_wallet_yanjing));
        assertEquals("****", text(wallet, R.id.tv_my_wallet));
        // A second wallet still shows ****, so the hidden state is kept across screens; waiting
        // for the dialog to close lets the balance reply arrive first, so it cannot have been the
        // one to mask the text.
        MyWalletActivity again = launch(MyWalletActivity.class);
        waitFor("the balance loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("****", text(again, R.id.tv_my_wallet));
        click(view(again, R.id.ll_wallet_yanjing));
        assertEquals("1280.50", text(again, R.id.tv_my_wallet));

        click(view(again, R.id.ll_wallet_zhanghao));
        AlipayAccountActivity bind = follow(AlipayAccountActivity.class);
        ((EditText) view(bind, R.id.et_alipay_name)).setText("陈明");
        ((EditText) view(bind, R.id.et_alipay_account)).setText("chenming@example.com");
        click(view(bind, R.id.but_alipay_queding));
        click(dialogButton(dialogWith("添加成功"), "确定"));
        // Once bound, the same ll_wallet_zhanghao entry opens AlipayAccount2Activity instead,
        // showing the bound name and account.
        click(view(again, R.id.ll_wallet_zhanghao));
        AlipayAccount2Activity bound = follow(AlipayAccount2Activity.class);
        assertEquals("陈明", text(bound, R.id.et_alipay2_name));
        assertEquals("chenming@example.com", text(bound, R.id.et_alipay2_account));

        click(view(bound, R.id.but_alipay_jiebang));
        UnboundActivity unbind = follow(UnboundActivity.class);
        ((EditText) view(unbind, R.id.et_unbound_account)).setText("13800000001");
        click(view(unbind, R.id.but_unbound_code));
        // The code for the "del" purpose is read from the server once it has been issued, as a
        // user would read it from the message.
        waitFor("the code", () -> server.smsCode("13800000001", "del") != null);
        ((EditText) view(unbind, R.id.et_unbound_code)).setText(server.smsCode("13800000001", "del"));
        click(view(unbind, R.id.but_unbound_queding));
        waitFor("the unbinding", unbind::isFinishing);
        // After unbinding, the entry opens AlipayAccountActivity again, so the binding is gone.
        click(view(again, R.id.ll_wallet_zhanghao));
        follow(AlipayAccountActivity.class);
    }

    @Test
    public void withdrawalWithThePinShowsTheReceiptAndIsListed() {
        WithdrawalsActivity form = withdrawal();
        assertEquals("liqiang@example.com", text(form, R.id.tv_with_account));
        // tv_with_tixian fills the amount with the whole balance, 560.00, which the test then
        // replaces with 60.
        click(view(form, R.id.tv_with_tixian));
        assertEquals("560.00", text(form, R.id.et_with_money));
        ((EditText) view(form, R.id.et_with_money)).setText("60");
        click(view(form, R.id.but_with_queding));
        ZhifuPanduanActivity pin = follow(ZhifuPanduanActivity.class);
        SettingsTest.type(pin, "135790");
        waitFor("the PIN checked", pin::isFinishing);
        // The PIN screen's result is handed back to the form, which then submits the withdrawal
        // and opens the receipt.
        returnResult(pin, form);
        BillDetails2Activity receipt = follow(BillDetails2Activity.class);
        assertEquals("60.00", text(receipt, R.id.tv_bill_jine));
        assertEquals("liqiang@example.com(李强)", text(receipt, R.id.tv_bill_account));

        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // 560.00 less the 60 withdrawn leaves 500.00.
        waitFor("the lower balance", () -> text(wallet, R.id.tv_my_wallet).equals("500.00"));
        click(view(wallet, R.id.ll_wallet_jilu));
        ListView today = view(follow(SettlementRecordActivity.class), R.id.today_listview);
        // Today's list shows the new 60.00 withdrawal beside the 100.00 one already in the seed
        // data.
        waitFor("the withdrawal listed", () -> texts(today).contains("60.00") && texts(today).contains("100.00"));
    }

    /** A wrong PIN is refused; an amount over the balance gets the server's message and moves nothing. */
    @Test
    public void wrongPinAndAmountOverBalanceAreRefused() {
        WithdrawalsActivity form = withdrawal();
        ((EditText) view(form, R.id.et_with_money)).setText("600");
        click(view(form, R.id.but_with_queding));
        ZhifuPanduanActivity pin = follow(ZhifuPanduanActivity.class);
        SettingsTest.type(pin, "000000");
        // A wrong PIN leaves the PIN screen open, so the right one can be typed on the same
        // screen.
        waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        SettingsTest.type(pin, "135790");
        waitFor("the PIN checked", pin::isFinishing);
        returnResult(pin, form);
        // 600 exceeds the balance of 560.00, so the server refuses: the balance stays 560.00 and
        // the withdrawals list still holds its 3 records.
        dialogWith("提现金额不能大于可提现余额");
        assertEquals("560.00", server.account(2).get("money").getAsString());
        assertEquals(3, server.list("withdrawals").size());
    }

    @Test
    public void settlementTabsListTodayAndEarlierAndOpenARecord() {
        click(view(wallet("13800000002", "560.00"), R.id.ll_wallet_jilu));
        SettlementRecordActivity record = follow(SettlementRecordActivity.class);
        ListView today = view(record, R.id.today_listview);
        // Today's tab has one record, shown as 处理中.
        waitFor("today's", () -> rows(today) == 1 && texts(today).contains("处理中"));
        click(view(record, R.id.tv_recon_lishi));
        ListView history = view(record, R.id.history_listview);
        // The history tab has two records; performItemClick at position 1 opens the second one,
        // whose values are checked below.
        waitFor("earlier ones", () -> rows(history) == 2);
        history.performItemClick(history.getChildAt(1), 1, 0);
        SettlementInfoActivity info = follow(SettlementInfoActivity.class);
        assertEquals("80.00", text(info, R.id.tv_info_jine));
        assertEquals("liqiang@example.com(李强)", text(info, R.id.tv_info_account));
        assertEquals("已到账", text(info, R.id.tv_info_type));
        assertEquals("W202600000009", text(info, R.id.tv_info_danhao));
    }

    @Test
    public void settlementsWithNoNetworkSaySoAndLetGo() {
        click(view(wallet("13800000002", "560.00"), R.id.ll_wallet_jilu));
        // Going offline before follow, which sets up the records screen, makes its first request
        // fail.
        offline(true);
        follow(SettlementRecordActivity.class);
        waitFor("the failure", () -> !showing("加载中...")
                && "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the 1st of the month shown on a calendar screen and confirms it. */
    private static void pickFirstOfMonth(Activity calendar) {
        // The pager may hold pages for neighbouring months; only a page with a selected cell,
        // taken as the month shown, is searched.
        ViewGroup pager = view(calendar, R.id.calendarDateView);
        for (int p = 0; p < pager.getChildCount(); p++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(p);
            boolean current = false;
            for (int i = 0; i < page.getChildCount(); i++) {
                current |= page.getChildAt(i).isSelected();
            }
            for (int i = 0; current && i < page.getChildCount(); i++) {
                TextView cell = (TextView) page.getChildAt(i);
                // Only visible cells reading 1 are clicked, so hidden cells on that page are
                // passed over.
                if (cell.getVisibility() == View.VISIBLE && cell.getText().toString().equals("1")) {
                    click(cell);
                }
            }
        }
        // Nothing is chosen until the confirm button is clicked.
        click(view(calendar, R.id.but_queding));
    }

    @Test
    public void incomeOfThirtyDaysLoadsMoreOpensARowAndTakesNewDates() {
        click(view(wallet("13800000002", "560.00"), R.id.ll_wallet_mingxi));
        IncomeDetailedActivity income = follow(IncomeDetailedActivity.class);
        // The start date defaults to 30 days before today.
        assertEquals(LocalDate.now().minusDays(30).toString(), text(income, R.id.tv_income_start));
        ListView list = view(income, R.id.listview_income_detailed);
        // A page holds 20 rows; selecting row 19, the last, and idling puts the list at its end,
        // so the pull-up that follows loads the next page, bringing the total to 31.
        waitFor("a page", () -> rows(list) == 20);
        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        Gestures.pullUp(view(income, R.id.refreshLayout));
        waitFor("the next page", () -> rows(list) == 31);
        // Position 30 is the last row, dated 30 days back, the same day as the default start.
        list.performItemClick(null, 30, 0);
        IncomeInfoActivity info = follow(IncomeInfoActivity.class);
        assertEquals("花呗分期分润 一品茶庄", text(info, R.id.tv_info_laiyuan));
        assertEquals("6.00", text(info, R.id.tv_info_jine));
        assertTrue(text(info, R.id.tv_info_time).startsWith(LocalDate.now().minusDays(30).toString()));

        // Computed before picking, as the expected text for both date fields.
        String first = LocalDate.now().withDayOfMonth(1).toString();
        click(view(income, R.id.ll_income_start_time));
        CalendarActivity start = follow(CalendarActivity.class);
        pickFirstOfMonth(start);
        returnResult(start, income);
        click(view(income, R.id.ll_income_end_time));
        Calendar2Activity end = follow(Calendar2Activity.class);
        pickFirstOfMonth(end);
        returnResult(end, income);
        assertEquals(first, text(income, R.id.tv_income_start));
        assertEquals(first, text(income, R.id.tv_income_end));
        // With start and end both on the 1st, the range is one day and the list holds one row.
        waitFor("the day's income", () -> rows(list) == 1);
    }

    /** With no network, the wallet, its Alipay binding and unbinding say so and leave no loading dialog. */
    @Test
    public void walletRequestsWithNoNetworkSaySo() {
        HomeTest.home("13800000001");
        offline(true);
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // saysNoNetwork is given the text of the loading dialog each request shows, or null where
        // it is called without one.
        SettingsTest.saysNoNetwork("加载中...");
        click(view(wallet, R.id.but_wallet_withdrawals));
        SettingsTest.saysNoNetwork("加载中...");
        click(view(wallet, R.id.ll_wallet_zhanghao));
        SettingsTest.saysNoNetwork("加载中...");

        AlipayAccountActivity bind = launch(AlipayAccountActivity.class);
        ((EditText) view(bind, R.id.et_alipay_name)).setText("陈明");
        ((EditText) view(bind, R.id.et_alipay_account)).setText("chenming@example.com");
        click(view(bind, R.id.but_alipay_queding));
        SettingsTest.saysNoNetwork(null);

        UnboundActivity unbind = launch(UnboundActivity.class);
        ((EditText) view(unbind, R.id.et_unbound_account)).setText("13800000001");
        click(view(unbind, R.id.but_unbound_code));
        SettingsTest.saysNoNetwork(null);
        ((EditText) view(unbind, R.id.et_unbound_code)).setText("123456");
        click(view(unbind, R.id.but_unbound_queding));
        SettingsTest.saysNoNetwork("解绑中...");
    }

    /** With no network, the PIN check says so and takes the PIN again; the withdrawal says so and moves nothing. */
    @Test
    public void withdrawalWithNoNetworkSaysSoAndMovesNothing() {
        WithdrawalsActivity form = withdrawal();
        ((EditText) view(form, R.id.et_with_money)).setText("60");
        click(view(form, R.id.but_with_queding));
        ZhifuPanduanActivity pin = follow(ZhifuPanduanActivity.class);
        // Offline only during the PIN check: the check fails and the PIN screen stays open, so the
        // same PIN can be typed again once online.
        offline(true);
        SettingsTest.type(pin, "135790");
        SettingsTest.saysNoNetwork("验证中...");
        offline(false);
        SettingsTest.type(pin, "135790");
        waitFor("the PIN checked", pin::isFinishing);
        // Going offline again before the result is returned makes the withdrawal request itself
        // fail, so the balance stays 560.00.
        offline(true);
        returnResult(pin, form);
        SettingsTest.saysNoNetwork("加载中...");
        assertEquals("560.00", server.account(2).get("money").getAsString());
    }

    /** A page that fails to load with no network is loaded by the next pull-up. */
    @Test
    public void incomeWithNoNetworkSaysSoAndLoadsThePageOnTheNextPull() {
        click(view(wallet("13800000002", "560.00"), R.id.ll_wallet_mingxi));
        IncomeDetailedActivity income = follow(IncomeDetailedActivity.class);
        ListView list = view(income, R.id.listview_income_detailed);
        waitFor("a page", () -> rows(list) == 20);
        offline(true);
        // The pull made offline fails to load the next page; the same pull once online loads it,
        // taking the list from 20 rows to 31.
        pull(list, view(income, R.id.refreshLayout), true);
        SettingsTest.saysNoNetwork("加载中...");
        offline(false);
        pull(list, view(income, R.id.refreshLayout), true);
        waitFor("the next page", () -> rows(list) == 31);
    }
}
