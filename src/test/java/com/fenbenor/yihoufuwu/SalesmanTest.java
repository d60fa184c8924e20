/*
 * Drives the salesman screens through the UI under Robolectric: the paged subordinate list with
 * pull-to-refresh and load-more, the add form, the details screen with its two rate editors, and
 * swipe-to-delete. Each test logs in as a seeded phone, opens the list with openList, acts on
 * views by id, and checks rows, toasts and dialogs against the accounts held by the shared server
 * object, which the app's requests read and change. Screens hand results back with returnResult,
 * and waitForList then lets the list's reload finish before rows are counted. offline turns
 * network failure on and off so each screen's error toast can be checked.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.activity.homepage.AddSalesmanActivity;
import com.fenbenor.yihoufuwu.activity.homepage.DetailsSalesmanActivity;
import com.fenbenor.yihoufuwu.activity.homepage.ForgotFeilv4Activity;
import com.fenbenor.yihoufuwu.activity.homepage.ForgotFeilvActivity;
import com.fenbenor.yihoufuwu.activity.homepage.SalesmanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class SalesmanTest extends AppTestCase {
    /** The add form's fields in screen order. */
    private static final int[] FIELDS = {R.id.et_add_name, R.id.et_add_phone, R.id.et_add_password, R.id.et_add_feilv, R.id.et_add_feilv1};

    @Test
    public void listShowsTwentyAPageWithRefreshLoadMoreAndEmptyPrompt() {
        // Account 1 gets 21 more subordinates on top of the ones it already has. The test expects
        // 23 in all, so a page of 20 leaves 3 for the second page.
        addSubordinates(1, 21);
        SalesmanActivity list = openList("13800000001");
        assertEquals("代理商", text(list, R.id.title_tv));
        // Only the first page of 20 is loaded after opening.
        assertEquals(20, rows(list));
        assertEquals(Arrays.asList("李强", "13800000002"), texts(listView(list).getChildAt(0)));
        // Pulling up loads page two, giving 20 + 3 = 23 rows. A further pull finds nothing and
        // only shows a toast.
        pull(list, true);
        assertEquals(23, rows(list));
        pull(list, true);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // Pulling down refreshes to page one alone, so rows drop back from 23 to 20.
        pull(list, false);
        assertEquals(20, rows(list));

        // This account has no subordinates, so the adapter is empty and the prompt view shows.
        SalesmanActivity none = openList("13800000006");
        assertEquals(0, rows(none));
        assertEquals(View.VISIBLE, view(none, R.id.ll_history_prompt).getVisibility());
    }

    @Test
    public void addCreatesSalesmanShownOnReturnAndUsedPhoneShowsServerMessage() {
        SalesmanActivity list = openList("13800000002");
        click(view(list, R.id.rl_tltle_add));
        AddSalesmanActivity add = follow(AddSalesmanActivity.class);
        assertEquals("添加业务员", text(add, R.id.title_tv));
        // 13800000004 already belongs to an account, so the server refuses it. Its message comes
        // up in a dialog that must be dismissed before the retry.
        fill(add, "周杰", "13800000004", "123456", "0.45", "0.40");
        click(view(add, R.id.but_add_determine));
        click(dialogButton(dialogWith("该手机号已注册"), "确定"));
        fill(add, "周杰", "13800000009", "123456", "0.45", "0.40");
        click(view(add, R.id.but_add_determine));
        click(dialogButton(dialogWith("业务员添加成功"), "确定"));
        // Returning the result makes the list reload, and the new salesman lands third, after the
        // two existing rows.
        returnResult(add, list);
        waitForList();
        assertEquals(3, rows(list));
        assertEquals(Arrays.asList("周杰", "13800000009"), texts(listView(list).getChildAt(2)));
    }

    @Test
    public void detailsShowTheSalesmanAndChangedRatesStay() {
        // Setting the Alipay account on account 4 before the screen opens lets the details show it
        // in the third field.
        server.account(4).addProperty("alipay_account", "wangwei@example.com");
        SalesmanActivity list = openList("13800000002");
        DetailsSalesmanActivity details = openDetails(list, 0);
        assertEquals("业务员详情", text(details, R.id.title_tv));
        assertEquals(Arrays.asList("王伟", "13800000004", "wangwei@example.com", "0.45", "0.40"), detailTexts(details));
        // Each rate row opens its own editor. saveRate hands the result back so the details show
        // the new value at once.
        click(view(details, R.id.ll_details_feilv));
        saveRate(follow(ForgotFeilvActivity.class), details, "0.50");
        click(view(details, R.id.ll_details_feilv1));
        saveRate(follow(ForgotFeilv4Activity.class), details, "0.38");
        assertEquals(Arrays.asList("王伟", "13800000004", "wangwei@example.com", "0.50", "0.38"), detailTexts(details));

        // Leaving by the title back button returns to the list, which reloads. Reopening row 0
        // shows that the server stored the rates and the screen did not merely display them.
        click(view(details, R.id.title_iv));
        returnResult(details, list);
        waitForList();
        assertEquals(Arrays.asList("王伟", "13800000004", "wangwei@example.com", "0.50", "0.38"),
                detailTexts(openDetails(list, 0)));
    }

    @Test
    public void rateScreensWithNoNetworkSaySo() {
        DetailsSalesmanActivity details = openDetails(openList("13800000002"), 0);
        // The network stays off for both editors, so each must show its own failure.
        // saveRateOffline resets the toast so the second check cannot pass on the first one's
        // message.
        offline(true);
        click(view(details, R.id.ll_details_feilv));
        saveRateOffline(follow(ForgotFeilvActivity.class));
        click(view(details, R.id.ll_details_feilv1));
        saveRateOffline(follow(ForgotFeilv4Activity.class));
    }

    @Test
    public void swipeDeleteRemovesTheSalesmanForGood() {
        SalesmanActivity list = openList("13800000002");
        deleteRow(list, 0);
        assertEquals(Arrays.asList("刘洋", "13800000005"), texts(listView(list).getChildAt(0)));
        assertEquals(1, rows(list));
        // The account is gone from the server, and a refresh still shows one row, so the delete
        // was not only local.
        assertNull(server.account(4));
        pull(list, false);
        assertEquals(1, rows(list));
    }

    /** A load-more with no network says so, and the page it missed loads with the next one. */
    @Test
    public void listWithNoNetworkSaysSoAndLoadsTheMissedPageNext() {
        addSubordinates(1, 21);
        SalesmanActivity list = openList("13800000001");
        // Going offline after page one makes the load-more fail with a toast.
        offline(true);
        pull(list, true);
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
        offline(false);
        // Back online, the next pull loads the page that was missed, giving 23 rows instead of
        // skipping it.
        pull(list, true);
        assertEquals(23, rows(list));
    }

    /** A delete on a loaded-more page, and the reload on return after load-more, keep the rows right. */
    @Test
    public void deleteAfterLoadMoreAndReloadOnReturnKeepTheRowsRight() {
        addSubordinates(1, 21);
        SalesmanActivity list = openList("13800000001");
        // Loading more first makes the delete hit row 22, the last of 23 on the second page. The
        // test expects that row to show phone 13900000020, the 21st added account (i = 20).
        pull(list, true);
        deleteRow(list, 22);
        assertEquals(22, rows(list));
        assertNull(server.accountByPhone("13900000020"));
        // texts over the whole ListView checks that no visible row still shows that phone.
        assertFalse(texts(listView(list)).contains("13900000020"));

        DetailsSalesmanActivity details = openDetails(list, 0);
        click(view(details, R.id.title_iv));
        // Back from the details, the list reloads from page one, so 22 rows become 20.
        returnResult(details, list);
        waitForList();
        assertEquals(20, rows(list));
    }

    /** With no field focused, 确定 names the first empty field; once all are filled, a send with no network says so. */
    @Test
    public void addFormNamesTheFirstEmptyFieldInScreenOrderAndSaysWhenTheNetworkFails() {
        AddSalesmanActivity add = launch(AddSalesmanActivity.class);
        String[] prompts = {"请输入姓名", "请输入手机号", "请输入密码", "请设置TO/DO基础费率", "请设置T1/D1基础费率"};
        ((EditText) view(add, R.id.et_add_phone)).setText("   ");
        // The phone field holds three spaces, which must count as empty. Pass 0 prompts for the
        // name and fills it with "1", and pass 1 still prompts for the phone despite the spaces.
        // This goes on until all five prompts have come in screen order.
        for (int i = 0; i < FIELDS.length; i++) {
            click(view(add, R.id.but_add_determine));
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) view(add, FIELDS[i])).setText("1");
        }
        // With all five fields now "1", the send goes out and fails offline.
        offline(true);
        click(view(add, R.id.but_add_determine));
        // Waiting for the 添加中... dialog to close ensures the request has ended before the toast is
        // read.
        waitFor("the failure", () -> !showing("添加中..."));
        assertEquals("您的网络异常，请重新连接", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Adds subordinates to the stand-in's accounts under this parent, phones 13900000000 on. */
    private static void addSubordinates(int parent, int n) {
        // Phones are 139000000 plus i padded to two digits, so i = 7 gives 13900000007 and i = 20
        // gives 13900000020. User ids run from 500, and n above 100 would give three-digit
        // suffixes and longer phones.
        for (int i = 0; i < n; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("user_id", 500 + i);
            a.addProperty("phone", "139000000" + String.format("%02d", i));
            a.addProperty("user_name", "代理" + i);
            a.addProperty("parent_id", parent);
            server.list("accounts").add(a);
        }
    }

    /** Logs in and opens the list as the home page does (no extras), once its first page is in. */
    private static SalesmanActivity openList(String phone) {
        // HomeTest.home logs in as this phone, and the list is launched with no extras, as the
        // home page opens it.
        HomeTest.home(phone);
        SalesmanActivity list = launch(SalesmanActivity.class);
        waitForList();
        return list;
    }

    private static ListView listView(Activity list) {
        return view(list, R.id.listview_selas);
    }

    private static int rows(Activity list) {
        // Counts the adapter's items, so rows that are off screen count too.
        return listView(list).getAdapter().getCount();
    }

    /** Scrolls to the bottom and pulls up (load more), or to the top and pulls down (refresh). */
    private static void pull(Activity list, boolean up) {
        pull(listView(list), view(list, R.id.refreshLayout), up);
        // Waits for the list's request to finish so that callers count settled rows.
        waitForList();
    }

    private static DetailsSalesmanActivity openDetails(Activity list, int position) {
        ListView listView = listView(list);
        // ListView children are only the visible rows, numbered from the first visible one. So
        // position 22 with row 3 at the top is child 19.
        listView.performItemClick(listView.getChildAt(position - listView.getFirstVisiblePosition()), position, 0);
        return follow(DetailsSalesmanActivity.class);
    }

    private static List<String> detailTexts(Activity details) {
        // Order is name, phone, Alipay account, then the two rates, matching the tests' expected
        // lists.
        return Arrays.asList(text(details, R.id.tv_details_name), text(details, R.id.tv_details_phone),
                text(details, R.id.tv_details_zhifubao), text(details, R.id.tv_details_feilv),
                text(details, R.id.tv_details_feilv1));
    }

    /** Types the rate, saves, confirms and hands the result back to the details. */
    private static void saveRate(Activity editor, Activity details, String rate) {
        ((EditText) view(editor, R.id.ed_contacts_phone)).setText(rate);
        // The saved rate is confirmed in a dialog, and returnResult then delivers the editor's
        // result to the details.
        click(view(editor, R.id.tv_title_baocun));
        click(dialogButton(dialogWith("修改费率成功"), "确定"));
        returnResult(editor, details);
    }

    /** Types the rate and saves with no network: the toast says so and the saving dialog goes. */
    private static void saveRateOffline(Activity editor) {
        ((EditText) view(editor, R.id.ed_contacts_phone)).setText("0.50");
        click(view(editor, R.id.tv_title_baocun));
        // Both conditions are needed, because the toast may come before the 保存中... dialog closes.
        waitFor("the failure", () -> "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast()) && !showing("保存中..."));
        // Resets toasts so the next editor's check cannot match this one.
        ShadowToast.reset();
    }

    /** Scrolls to the row, swipes it left, taps its 删除 and confirms. */
    private static void deleteRow(Activity list, int position) {
        ListView listView = listView(list);
        // setSelection scrolls, but the row view exists only after layout, which is why the code
        // waits.
        listView.setSelection(position);
        waitFor("the row", () -> listView.getChildAt(position - listView.getFirstVisiblePosition()) != null);
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        // 删除 is hidden until the swipe, and the checks before and after show the swipe revealed
        // it.
        assertFalse(texts(row).contains("删除"));
        Gestures.swipeLeft(row);
        // The row's second child holds the revealed menu, whose first child is the delete button.
        View delete = ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
        assertTrue(texts(row).contains("删除"));
        click(delete);
        // Two dialogs follow the tap: a confirm, then a success notice.
        click(dialogButton(dialogWith("您确定要删除这个收银员吗？"), "确定"));
        click(dialogButton(dialogWith("删除成功"), "确定"));
    }

    private static void fill(Activity add, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = view(add, FIELDS[i]);
            // Each field is focused before typing, as a user would do, unlike the empty-field
            // test, which types with no field focused.
            field.requestFocus();
            shadowOf(add).setCurrentFocus(field); // Robolectric's activity reports focus set this way
            // values must hold at least FIELDS.length entries, or values[i] throws.
            field.setText(values[i]);
        }
    }
}
