/*
 * Robolectric tests of the merchant flows: the list with its date, status and salesman filters and
 * paging, search, the store detail, settings, review, channel applications, rates and disable
 * switches, plus no-network and expired-login paths. Most tests start from openList, which logs in
 * account 1 and launches the list. Each step then taps a view, takes the started screen with
 * follow(), and waits with waitFor for the asynchronous reply from server. Changes are confirmed
 * through their dialogs. returnResults hands each finished screen's result back to the screen that
 * opened it, and this makes the earlier screens reload. The helpers at the end hold these shared
 * steps.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.activity.homepage.AppChnnelActivity;
import com.fenbenor.yihoufuwu.activity.homepage.AuditMerchantActivity;
import com.fenbenor.yihoufuwu.activity.homepage.DisableSettingsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.FailureReasonActivity;
import com.fenbenor.yihoufuwu.activity.homepage.FlowerRateActivity;
import com.fenbenor.yihoufuwu.activity.homepage.ForgotFeilv2Activity;
import com.fenbenor.yihoufuwu.activity.homepage.ForgotFeilv6Activity;
import com.fenbenor.yihoufuwu.activity.homepage.MerchantInfoActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MerchantListActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MerchantSettingActivity;
import com.fenbenor.yihoufuwu.activity.homepage.PhotoZoomActivity;
import com.fenbenor.yihoufuwu.activity.homepage.RateSettingActivity;
import com.fenbenor.yihoufuwu.activity.homepage.SearchActivity;
import com.fenbenor.yihoufuwu.activity.homepage.ShenqingTypeActivity;
import com.fenbenor.yihoufuwu.activity.homepage.SmerchantActivity;
import com.fenbenor.yihoufuwu.activity.homepage.SmsVerificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MerchantTest extends AppTestCase {

    @Test
    public void listShowsCountsAndTheLastThirtyDaysAndPages() {
        // Store 0 loses its logo, so reusedRowDropsTheLogo has a row without a logo at index 0.
        server.list("stores").get(0).getAsJsonObject().addProperty("store_logo", "");
        MerchantListActivity list = openList();
        // Both counters come from the reply, not from counting rows, and here they read 4 while
        // only three rows show.
        waitFor("the counts", () -> text(list, R.id.tv_list_renshu).equals("4") && text(list, R.id.tv_list_shanghu).equals("4"));
        assertEquals(Arrays.asList("张记餐饮(人民路店) 已通过", "张记餐饮(解放路店) 待审核", "美佳超市 未通过"), rows(list));
        reusedRowDropsTheLogo(view(list, R.id.listview), R.id.iv_merchant_touxaing);
        // Pulling up asks for the next page. All stores already fit on the first page, so the list
        // answers with the end-of-data toast and keeps three rows.
        Gestures.pullUp(view(list, R.id.refreshLayout));
        waitFor("the end of the list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, rows(list).size());
        // Changing the third store's status on the server and pulling down reloads page one, which
        // shows the new status.
        server.list("stores").get(2).getAsJsonObject().addProperty("status", 1);
        Gestures.pullDown(view(list, R.id.refreshLayout));
        waitFor("the reload", () -> rows(list).contains("美佳超市 已通过"));
    }

    @Test
    public void listFiltersByDatesStatusAndSalesmanAndRefusesAFutureDate() {
        MerchantListActivity list = openList();
        click(view(list, R.id.ll_list_time));
        View dates = popup();
        // The start shown when the window opens is kept, to check that the refused pick leaves it
        // unchanged.
        String start = text(dates, R.id.tv_pop_start);
        click(dates.findViewById(R.id.tv_pop_start));
        pickDate(offset(1));
        // the window opened with today as its end, so a start after today is after the end
        dialogWith("开始日期不能大于结束日期");
        // After the refusal the window stays open and its start label is unchanged.
        assertEquals(start, text(dates, R.id.tv_pop_start));
        assertTrue(window().isShowing());
        // an end before the start the window opened with is refused, and the next check is
        // against the end it shows
        String end = text(dates, R.id.tv_pop_end);
        click(dates.findViewById(R.id.tv_pop_end));
        pickDate(offset(-40));
        dialogWith("开始日期不能大于结束日期");
        assertEquals(end, text(dates, R.id.tv_pop_end));
        assertTrue(window().isShowing());
        click(dates.findViewById(R.id.tv_pop_start));
        // A start 15 days back is within the shown end, so it is accepted. The window closes and
        // the list reloads for that range.
        pickDate(offset(-15));
        assertFalse(window().isShowing());
        waitFor("the range", () -> rows(list).equals(Arrays.asList("张记餐饮(人民路店) 已通过", "张记餐饮(解放路店) 待审核")));
        // The label shows each day from its sixth character on, joined by 至.
        assertEquals(day(-15).substring(5) + "至" + day(0).substring(5), text(list, R.id.tv_list_start));

        click(view(list, R.id.ll_list_zhaungtai));
        // Picking the pending entry in the status popup reloads the list with only the pending
        // store.
        click(popup().findViewById(R.id.ll_liushui_daishen));
        waitFor("the pending store", () -> rows(list).equals(Arrays.asList("张记餐饮(解放路店) 待审核")));
        assertEquals("待审核", text(list, R.id.tv_list_zhaungtai));

        click(view(list, R.id.ll_list_sum));
        ListView salesmen = popup().findViewById(R.id.pop_listview);
        waitFor("the salesmen", () -> salesmen.getAdapter() != null && salesmen.getAdapter().getCount() == 2);
        // 赵敏 serves no store
        salesmen.performItemClick(null, 1, 0);
        // No store matches, so the list shows its empty prompt instead of rows.
        waitFor("no store", () -> view(list, R.id.ll_history_prompt).getVisibility() == View.VISIBLE);
        assertEquals("赵敏", text(list, R.id.tv_list_sum));

        // 赵敏's row is marked; its view reused for the other salesman shows no mark
        click(view(list, R.id.ll_list_sum));
        ListView again = popup().findViewById(R.id.pop_listview);
        waitFor("the salesmen", () -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
        // getView with a null convertView builds a fresh row for position 1, which is the chosen
        // salesman and shows the mark.
        View marked = again.getAdapter().getView(1, null, again);
        assertEquals(View.VISIBLE, marked.findViewById(R.id.iv_pop_xuan).getVisibility());
        // Passing that row as convertView for position 0 checks that the adapter hides the mark
        // when it rebinds the row.
        assertEquals(View.GONE, again.getAdapter().getView(0, marked, again).findViewById(R.id.iv_pop_xuan).getVisibility());
    }

    @Test
    public void searchListsMatchingStoresAndOpensTheResults() {
        // The logo is cleared as in the list test, so row 0 of the results also lacks a logo.
        server.list("stores").get(0).getAsJsonObject().addProperty("store_logo", "");
        MerchantListActivity list = openList();
        click(view(list, R.id.rl_tltle_sousuo));
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) view(search, R.id.et_search_content)).setText("张记");
        ListView hints = view(search, R.id.lv_search);
        // Typing alone sends the match lookup, and two stores contain the text.
        waitFor("the matches", () -> hints.getAdapter() != null && hints.getAdapter().getCount() == 2);
        click(view(search, R.id.tv_search_sousuo));
        SmerchantActivity results = follow(SmerchantActivity.class);
        ListView found = view(results, R.id.merchant_lv);
        waitFor("the results", () -> found.getAdapter() != null && found.getChildCount() == 2);
        // The second result row shows three texts: the store name, a second name and the status.
        assertEquals(Arrays.asList("张记餐饮(解放路店)", "张记餐饮", "待审核"), texts(found.getChildAt(1)));
        reusedRowDropsTheLogo(found, R.id.merchant_lv_pic);
        found.performItemClick(found.getChildAt(1), 1, 0);
        MerchantInfoActivity info = follow(MerchantInfoActivity.class);
        // Opening result row 1 loads that store's detail, and its number identifies it.
        waitFor("the store", () -> text(info, R.id.tv_info_bianhao).equals("2002"));
    }

    @Test
    public void detailShowsTheStoreZoomsAnImageAndCopiesARow() {
        MerchantInfoActivity info = openStore(openList(), "张记餐饮(人民路店)");
        assertEquals(day(-2), text(info, R.id.tv_info_time));
        assertEquals("王伟", text(info, R.id.tv_info_yewuyuan));
        assertEquals("个体", text(info, R.id.tv_info_xingzhi));
        ImageView front = view(info, R.id.iv_info_zheng);
        waitFor("the images", () -> front.getDrawable() != null
                && ((ImageView) view(info, R.id.iv_real_diannei2)).getDrawable() != null);

        click(front);
        PhotoZoomActivity zoom = follow(PhotoZoomActivity.class);
        // The zoom screen gets the image address as the photo_zoom_q extra of its intent.
        assertEquals("https://api.example/files/sfz_a_2001.png", zoom.getIntent().getStringExtra("photo_zoom_q"));
        waitFor("the image", () -> ((ImageView) view(zoom, R.id.ph_fangda)).getDrawable() != null);
        // Tapping the zoomed image closes the screen.
        click(view(zoom, R.id.ph_fangda));
        waitFor("the close", zoom::isFinishing);

        click(view(info, R.id.ll_info_phone));
        // confirmCopy confirms the prompt and returns what the clipboard then holds.
        assertEquals("13911110001", confirmCopy(info, "是否复制联系人电话？"));
    }

    @Test
    public void settingsSaveTheFeeBearerAndBothSwitches() {
        MerchantListActivity list = openList();
        MerchantInfoActivity info = openStore(list, "张记餐饮(人民路店)");
        MerchantSettingActivity settings = settings(info);
        // The fee bearer starts as 商户 before any change.
        assertEquals("商户", text(settings, R.id.tv_set_shoufei));
        click(view(settings, R.id.ll_set_shoufei));
        click(dialogButton(dialogWith("请选择手续费承担方"), "服务商"));
        click(dialogButton(dialogWith("修改成功"), "确定"));
        // Each switch saves as soon as it is tapped and confirms with the same 修改成功 dialog.
        click(view(settings, R.id.iv_set_shoukuan));
        click(dialogButton(dialogWith("修改成功"), "确定"));
        click(view(settings, R.id.iv_set_todo));
        click(dialogButton(dialogWith("修改成功"), "确定"));
        // Both screens are finished and the store reopened, so the values below come from a fresh
        // load, not from the screen state.
        settings.finish();
        info.finish();

        MerchantSettingActivity again = settings(openStore(list, "张记餐饮(人民路店)"));
        waitFor("the fee bearer", () -> text(again, R.id.tv_set_shoufei).equals("服务商"));
        // icon compares drawable resource ids, so close here means both switches were saved off.
        assertEquals(R.drawable.close, icon(view(again, R.id.iv_set_shoukuan)));
        assertEquals(R.drawable.close, icon(view(again, R.id.iv_set_todo)));
    }

    @Test
    public void reviewRefusesWithAReasonThenApprovesAndTheListShowsIt() {
        MerchantListActivity list = openList();
        MerchantInfoActivity info = openStore(list, "张记餐饮(解放路店)");
        MerchantSettingActivity settings = settings(info);
        click(view(settings, R.id.ll_set_tongdao));
        AuditMerchantActivity audit = follow(AuditMerchantActivity.class);
        // The confirm button stays disabled until a choice is made.
        assertFalse(view(audit, R.id.but_audit_qieding).isEnabled());
        click(view(audit, R.id.ll_audit_problem));
        // A refusal with empty feedback is stopped by a toast before any request.
        click(view(audit, R.id.but_audit_qieding));
        assertEquals("请输入需要反馈的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) view(audit, R.id.ed_audit_tianxie)).setText("门头照片模糊");
        click(view(audit, R.id.but_audit_qieding));
        click(dialogButton(dialogWith("审核成功"), "确定"));
        // The results travel audit, then settings, then detail, then list, and the list reloads
        // with the new status.
        returnResults(audit, settings, info, list);
        waitFor("the refusal", () -> rows(list).contains("张记餐饮(解放路店) 未通过"));

        info = openStore(list, "张记餐饮(解放路店)");
        settings = settings(info);
        click(view(settings, R.id.ll_set_tongdao));
        // Once refused, the channel entry on settings opens the failure reason instead of the
        // audit screen.
        FailureReasonActivity reason = follow(FailureReasonActivity.class);
        assertEquals("门头照片模糊", text(reason, R.id.tv_fail_reason));
        click(view(reason, R.id.but_fail_examine));
        audit = follow(AuditMerchantActivity.class);
        // Approving from the audit reached through the reason screen needs no feedback text.
        click(view(audit, R.id.ll_audit_yunxu));
        click(view(audit, R.id.but_audit_qieding));
        click(dialogButton(dialogWith("审核成功"), "确定"));
        returnResults(audit, reason, settings, info, list);
        waitFor("the approval", () -> rows(list).contains("张记餐饮(解放路店) 已通过"));
    }

    @Test
    public void channelIsAppliedForWithTheSmsCodeAndItsStatusShows() {
        MerchantSettingActivity settings = settings(openStore(openList(), "张记餐饮(人民路店)"));
        click(view(settings, R.id.ll_set_tongdao));
        AppChnnelActivity channels = follow(AppChnnelActivity.class);
        ListView ways = view(channels, R.id.channel_listview);
        // The list shows three channels; row 0 is already open, row 1 can be applied for and row 2
        // has failed.
        waitFor("the channels", () -> ways.getChildCount() == 3);
        assertEquals(Arrays.asList("网商银行", "费率 ", "0.38", "限额 ", "1~50000", "已开通"), texts(ways.getChildAt(0)));
        // Row 1 is selected by its check area, then the apply button opens the SMS step.
        click(ways.getChildAt(1).findViewById(R.id.llchnnel_xuanzhong));
        click(view(channels, R.id.but_chnnel_liji));
        SmsVerificationActivity sms = follow(SmsVerificationActivity.class);
        ((EditText) view(sms, R.id.et_forgot_account)).setText("13911110001");
        click(view(sms, R.id.but_forgot_code));
        // The server keeps the sent code per phone number and type "2"; the test waits until it
        // exists, then types it.
        waitFor("the code", () -> server.smsCode("13911110001", "2") != null);
        ((EditText) view(sms, R.id.et_forgot_code)).setText(server.smsCode("13911110001", "2"));
        click(view(sms, R.id.but_forgot_queding));
        click(dialogButton(dialogWith("通道申请成功，等待审核"), "确定"));
        // Handing the SMS result back reloads the channel list, and row 1 now shows 申请中.
        returnResults(sms, channels);
        waitFor("the application", () -> ways.getChildCount() == 3
                && text(ways.getChildAt(1), R.id.tv_chnnel_shengqing).equals("申请中"));

        // Tapping the failed row opens its status screen, where the failure reason can be copied.
        ways.performItemClick(ways.getChildAt(2), 2, 0);
        ShenqingTypeActivity failed = follow(ShenqingTypeActivity.class);
        assertEquals("申请失败", text(failed, R.id.tv_type_all));
        click(view(failed, R.id.ll_type_shibai));
        assertEquals("结算账户与法人姓名不一致", confirmCopy(failed, "是否复制失败原因？"));
    }

    @Test
    public void ratesAreEditedAndShownBack() {
        MerchantSettingActivity settings = settings(openStore(openList(), "张记餐饮(人民路店)"));
        click(view(settings, R.id.ll_set_rate));
        RateSettingActivity rates = follow(RateSettingActivity.class);
        assertEquals("0.38", text(rates, R.id.tv_rate_feilv));
        // Each rate row opens its own edit screen, whose result updates the label on the rates
        // screen.
        editRate(rates, R.id.ll_rate_feilv, ForgotFeilv2Activity.class, "0.42");
        editRate(rates, R.id.ll_rate_tbfeilv, ForgotFeilv6Activity.class, "0.33");
        assertEquals(Arrays.asList("0.42", "0.33"), Arrays.asList(text(rates, R.id.tv_rate_feilv), text(rates, R.id.tv_rate_tbfeilv)));

        click(view(rates, R.id.ll_rate_huabei));
        FlowerRateActivity huabei = follow(FlowerRateActivity.class);
        EditText three = view(huabei, R.id.ed_feilv_3qi);
        waitFor("the term rates", () -> three.getText().toString().equals("2.30"));
        // The term rate fields are read-only until 修改 is tapped.
        assertFalse(three.isEnabled());
        click(view(huabei, R.id.tv_title_xiugai));
        three.setText("2.10");
        ((EditText) view(huabei, R.id.ed_feilv_24qi)).setText("11.50");
        click(view(huabei, R.id.tv_title_baocun));
        click(dialogButton(dialogWith("设置成功"), "确定"));
        assertTrue(huabei.isFinishing());
        click(view(rates, R.id.ll_rate_huabei));
        FlowerRateActivity again = follow(FlowerRateActivity.class);
        // The 6-period rate keeps its loaded value, so saving sends the terms that were not edited
        // as well.
        waitFor("the saved rates", () -> text(again, R.id.ed_feilv_3qi).equals("2.10")
                && text(again, R.id.ed_feilv_6qi).equals("4.50") && text(again, R.id.ed_feilv_24qi).equals("11.50"));
    }

    @Test
    public void disableSettingsSwitchATermAndAPayMethodOffAndOn() {
        MerchantSettingActivity settings = settings(openStore(openList(), "张记餐饮(人民路店)"));
        click(view(settings, R.id.ll_set_jinyong));
        DisableSettingsActivity disable = follow(DisableSettingsActivity.class);
        ListView terms = view(disable, R.id.huabei_listview);
        ListView pays = view(disable, R.id.zhifu_listview);
        // The four term rows and three pay rows are checked together, since the two lists load
        // from separate requests.
        waitFor("both lists", () -> terms.getChildCount() == 4 && pays.getChildCount() == 3);
        assertEquals("3期", text(terms.getChildAt(0), R.id.tv_qishu));
        assertEquals("银联", text(pays.getChildAt(2), R.id.tv_qishu));
        // Each switch is flipped twice, so both directions are checked and each row ends in its
        // starting state.
        flip(terms, 0, R.drawable.close);
        flip(terms, 0, R.drawable.open);
        flip(pays, 2, R.drawable.open);
        flip(pays, 2, R.drawable.close);
    }

    @Test
    public void listWithNoNetworkOrARefusalEndsThePullAndLoadsTheSamePageNext() throws Exception {
        // Adding 21 copies to the three stores gives 24, which is more than the first page of 20.
        for (int i = 0; i < 21; i++) {
            JsonObject store = server.list("stores").get(0).getAsJsonObject().deepCopy();
            store.addProperty("store_id", String.valueOf(3000 + i));
            server.list("stores").add(store);
        }
        MerchantListActivity list = openList();
        ListView stores = view(list, R.id.listview);
        View refresh = view(list, R.id.refreshLayout);
        waitFor("the first page", () -> stores.getAdapter().getCount() == 20);
        offline(true);
        // The offline pull fails and must end, so the later pull asks for the same second page and
        // brings the count to 24.
        pull(stores, refresh, true);
        saysNoNetwork();
        offline(false);
        pull(stores, refresh, true);
        waitFor("the second page", () -> stores.getAdapter().getCount() == 24);

        // the stand-in forgets the list's token: each pull is refused, and the next one is taken
        server.reset();
        // Two pulls down and two pulls up each show the expired-login dialog. Each one can only
        // start if the pull before it ended.
        for (boolean up : new boolean[] {false, false, true, true}) {
            pull(stores, refresh, up);
            click(dialogButton(dialogWith("登录已失效，请重新登录"), "确定"));
        }
    }

    @Test
    public void detailTakesNoTapBeforeItsStoreLoadsAndATurnWhileItLoadsLoadsItOnce() {
        MerchantListActivity list = openList();
        ListView stores = view(list, R.id.listview);
        offline(true);
        stores.performItemClick(stores.getChildAt(0), 0, 0);
        MerchantInfoActivity info = follow(MerchantInfoActivity.class);
        // The detail's load fails offline; waiting for the loading dialog to close makes sure the
        // failure has been handled.
        waitFor("the failure", () -> !showing("加载中..."));
        click(view(info, R.id.tv_title_setting));
        click(view(info, R.id.iv_info_zheng));
        // With no store loaded, neither tap starts a screen.
        assertNull(shadowOf(info).getNextStartedActivity());

        offline(false);
        stores.performItemClick(stores.getChildAt(0), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The same intent is replayed in a controller, and recreate() runs while the request is
        // still in flight. The name check then shows the recreated screen ends up loaded.
        ActivityController<MerchantInfoActivity> turned = Robolectric.buildActivity(MerchantInfoActivity.class, open)
                .create().start().resume();
        turned.recreate();
        waitFor("the store", () -> text(turned.get(), R.id.tv_info_dianming).equals("张记餐饮(人民路店)"));
    }

    @Test
    public void settingsReviewAndChannelsWithNoNetworkSaySoAndShowNoChange() {
        MerchantListActivity list = openList();
        MerchantInfoActivity info = openStore(list, "张记餐饮(人民路店)");
        MerchantSettingActivity settings = settings(info);
        offline(true);
        click(view(settings, R.id.ll_set_shoufei));
        click(dialogButton(dialogWith("请选择手续费承担方"), "服务商"));
        saysNoNetwork();
        // A failed change leaves the fee bearer label as it was.
        assertEquals("商户", text(settings, R.id.tv_set_shoufei));
        click(view(settings, R.id.iv_set_shoukuan));
        saysNoNetwork();
        click(view(settings, R.id.iv_set_todo));
        saysNoNetwork();
        // Both switches keep their open icon after the failed saves.
        assertEquals(R.drawable.open, icon(view(settings, R.id.iv_set_shoukuan)));
        assertEquals(R.drawable.open, icon(view(settings, R.id.iv_set_todo)));
        settings.finish();

        // Opening settings again offline makes its own load fail, and the channel screen opened
        // from it fails too.
        click(view(info, R.id.tv_title_setting));
        MerchantSettingActivity unloaded = follow(MerchantSettingActivity.class);
        saysNoNetwork();
        click(view(unloaded, R.id.ll_set_tongdao));
        follow(AppChnnelActivity.class);
        saysNoNetwork();

        offline(false);
        // The pending store is opened online so its settings load; only the audit then runs
        // offline.
        MerchantSettingActivity pending = settings(openStore(list, "张记餐饮(解放路店)"));
        offline(true);
        click(view(pending, R.id.ll_set_tongdao));
        AuditMerchantActivity audit = follow(AuditMerchantActivity.class);
        click(view(audit, R.id.ll_audit_yunxu));
        click(view(audit, R.id.but_audit_qieding));
        saysNoNetwork();
    }

    @Test
    public void rateScreensWithNoNetworkSaySo() {
        MerchantSettingActivity settings = settings(openStore(openList(), "张记餐饮(人民路店)"));
        click(view(settings, R.id.ll_set_rate));
        RateSettingActivity rates = follow(RateSettingActivity.class);
        offline(true);
        click(view(rates, R.id.ll_rate_feilv));
        // Both single-rate edit screens are opened and saved offline through saveRateOffline.
        saveRateOffline(follow(ForgotFeilv2Activity.class));
        click(view(rates, R.id.ll_rate_tbfeilv));
        saveRateOffline(follow(ForgotFeilv6Activity.class));

        click(view(rates, R.id.ll_rate_huabei));
        FlowerRateActivity huabei = follow(FlowerRateActivity.class);
        // The term rates screen fails to load offline, but 修改 still unlocks the fields for a save
        // that also fails.
        saysNoNetwork();
        click(view(huabei, R.id.tv_title_xiugai));
        // All four term fields are filled, so the save is refused by the network and not by an
        // empty field.
        for (int term : new int[] {R.id.ed_feilv_3qi, R.id.ed_feilv_6qi, R.id.ed_feilv_12qi, R.id.ed_feilv_24qi}) {
            ((EditText) view(huabei, term)).setText("2.10");
        }
        click(view(huabei, R.id.tv_title_baocun));
        saysNoNetwork();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Waits for the request to fail as with no network: the toast says so and no loading dialog stays. */
    private static void saysNoNetwork() {
        // The toast alone is not enough, because the loading dialog may still be showing; the wait
        // also needs every named progress dialog closed.
        waitFor("the failure", () -> "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast())
                && !showing("加载中...") && !showing("保存中...") && !showing("修改中...") && !showing("审核中..."));
        // Resetting the toasts keeps the next saysNoNetwork from matching this same toast.
        ShadowToast.reset();
    }

    /** Types a rate on the screen a rate row opens and saves it, with no network. */
    private static void saveRateOffline(Activity edit) {
        ((EditText) view(edit, R.id.ed_feilv_content)).setText("0.42");
        click(view(edit, R.id.tv_title_baocun));
        saysNoNetwork();
    }

    /** The merchant list as the home page opens it, for account 1, once its first page shows. */
    static MerchantListActivity openList() {
        // The list is launched directly after the login, not tapped from the home page.
        logIn("13800000001");
        MerchantListActivity list = launch(MerchantListActivity.class);
        // An empty row list means the first page has not bound yet.
        waitFor("the first page", () -> !rows(list).isEmpty());
        return list;
    }

    /** The rows the list shows: store name and status. */
    static List<String> rows(MerchantListActivity list) {
        ListView view = list.findViewById(R.id.listview);
        List<String> out = new ArrayList<>();
        // Only the child views laid out are read, so this gives the visible rows, not the adapter
        // count.
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_merchant_dianming)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_merchant_type)).getText());
        }
        return out;
    }

    /** The detail of the list's row with this store name, once it shows. */
    static MerchantInfoActivity openStore(MerchantListActivity list, String name) {
        ListView view = list.findViewById(R.id.listview);
        int row = 0;
        // Matching on the name plus a space stops a name from matching a longer name that starts
        // with it. A missing name ends in an index error from get().
        while (!rows(list).get(row).startsWith(name + " ")) {
            row++;
        }
        view.performItemClick(view.getChildAt(row), row, 0);
        MerchantInfoActivity info = follow(MerchantInfoActivity.class);
        // Waiting on the detail's name makes sure the right store has loaded before it is
        // returned.
        waitFor(name, () -> text(info, R.id.tv_info_dianming).equals(name));
        return info;
    }

    /** The settings of the detail showing, once they load. */
    static MerchantSettingActivity settings(MerchantInfoActivity info) {
        click(view(info, R.id.tv_title_setting));
        MerchantSettingActivity settings = follow(MerchantSettingActivity.class);
        // A non-empty fee bearer label is the sign that the settings reply has arrived.
        waitFor("the fee bearer", () -> !text(settings, R.id.tv_set_shoufei).isEmpty());
        return settings;
    }

    /** Each screen, finished, hands its result to the next (its caller). */
    static void returnResults(Activity... screens) {
        // Screens are paired in order: for (a, b, c), a returns to b and then b returns to c.
        for (int i = 0; i + 1 < screens.length; i++) {
            returnResult(screens[i], screens[i + 1]);
        }
    }

    /** The drawable resource an ImageView shows. */
    static int icon(View image) {
        // The shadow drawable reports the resource id it was created from, so the check compares
        // ids, not bitmaps.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Confirms the copy dialog with this prompt; answers what the clipboard then holds. */
    static String confirmCopy(Activity screen, String prompt) {
        click(dialogButton(dialogWith(prompt), "确定"));
        // The clipboard comes from the screen's own context, after the dialog's 确定 tap.
        return ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** Saves a new rate on the screen the row opens, whose result goes back to the rates. */
    static void editRate(RateSettingActivity rates, int row, Class<? extends Activity> screen, String value) {
        click(view(rates, row));
        Activity edit = follow(screen);
        ((EditText) view(edit, R.id.ed_feilv_content)).setText(value);
        click(view(edit, R.id.tv_title_baocun));
        click(dialogButton(dialogWith("修改商户费率成功"), "确定"));
        returnResults(edit, rates);
    }

    /** Taps the switch of the row and waits for the reloaded list to show it as expected. */
    static void flip(ListView list, int row, int expected) {
        // The row count is kept so the wait can tell when the list has finished reloading.
        int rows = list.getChildCount();
        click(list.getChildAt(row).findViewById(R.id.iv_dis_3qi));
        // Every switch tap opens the same 修改成功 dialog, which must be confirmed before the list
        // reloads.
        click(dialogButton(dialogWith("修改成功"), "确定"));
        waitFor("the switch", () -> list.getChildCount() == rows
                && icon(list.getChildAt(row).findViewById(R.id.iv_dis_3qi)) == expected);
    }

    /** A view showing row 1's logo, drawn again for row 0 (a store without a logo), shows the default image. */
    static void reusedRowDropsTheLogo(ListView rows, int image) {
        // Row 1 is built fresh and left until its logo loads and differs from the default image.
        View old = rows.getAdapter().getView(1, null, rows);
        ImageView logo = old.findViewById(image);
        waitFor("the logo", () -> logo.getDrawable() != null && icon(logo) != R.drawable.moren);
        // Rebinding that view for row 0, which has no logo, must reset it to moren.
        assertEquals(R.drawable.moren, icon(rows.getAdapter().getView(0, old, rows).findViewById(image)));
    }

    static PopupWindow window() {
        // The shadow application keeps the popup window shown most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View popup() {
        // The latest popup is asserted to be showing before its content is used.
        assertTrue(window().isShowing());
        return window().getContentView();
    }

    static String text(View root, int id) {
        // Works on any view root, for example a popup's content or a list row, not just an
        // activity.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
