/*
 * Edits the filter of the profit records and hands it back to the caller. onCreate shows the dates
 * passed in, saves the parts of the start date in preferences, and shows the account and store
 * labels held in Constants. Each row opens a picker for a result, and onActivityResult copies the
 * picked date or id back and refreshes the labels. The confirm button sends back the two dates and
 * two ids, then closes. The ids are static fields, so they outlast this screen and are reset only
 * when the matching Constants label is empty.
 */
package com.fenbenor.yihoufuwu.activity.homepage.fenrun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseWhiteActivity;
import com.fenbenor.yihoufuwu.calendar.Calendar2Activity;
import com.fenbenor.yihoufuwu.calendar.CalendarActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityScreenBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

/**
 * 筛选 of the profit records: the date range, the account (the picker that fits the login level)
 * and the store. 确定 returns result 1115 with the four shaixuan_indo_* extras; leaving without it
 * returns nothing.
 */
public class ScreenActivity extends BaseWhiteActivity<ActivityScreenBinding> implements View.OnClickListener {

    /**
     * The ids picked before ("" = 本人, all stores), kept for a filter that changes only the dates.
     * They go with the labels in Constants, which FlowerProfitActivity clears when it opens.
     */
    private static String zhanghu_id = "";
    private static String mendian_id = "";

    /**
     * The login level read from preferences. It decides whether the account row shows and which
     * account picker it opens.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        MyApplication.getAppManager().addActivity(this);
        setTitleWhite("筛选");

        // Precondition: the start text holds three integers separated by dashes, in year, month,
        // day order. A null text or any other shape throws before the screen is built.
        String start = getIntent().getStringExtra(Constants.FENQI_SHAIXUAN_START);
        bindingView.tvScrStart.setText(start);
        bindingView.tvScrEnd.setText(getIntent().getStringExtra(Constants.FENQI_SHAIXUAN_END));
        // Calendar2Activity refuses an end before the start kept here, which otherwise only
        // CalendarActivity writes.
        String[] ymd = start.split("-");
        // commit writes synchronously, so the values are stored before the end-date picker can be
        // opened.
        MyApplication.sp.edit().putInt("start_year_q", Integer.parseInt(ymd[0]))
                .putInt("start_month_q", Integer.parseInt(ymd[1]))
                .putInt("start_day_q", Integer.parseInt(ymd[2])).commit();

        // An empty label means the pick was cleared, so the matching id is reset to "" too. A
        // label that is not empty keeps the id picked on an earlier visit.
        if (TextUtils.isEmpty(Constants.FENRUN_ZHANGHU)) {
            zhanghu_id = "";
        }
        if (TextUtils.isEmpty(Constants.SHANGHU_MENDIAN)) {
            mendian_id = "";
        }
        showChoices();

        // "1" picks an agent's salesman, "2" one of its salesmen; "3" has no account below it.
        type = MyApplication.sp.getString(Constants.SHANGHU_TYPE, "0");
        // Type "3" hides both the account heading and its row, so the account id stays at whatever
        // it holds.
        if (type.equals("3")) {
            bindingView.tvScrYincang.setVisibility(View.GONE);
            bindingView.llScrYincang.setVisibility(View.GONE);
        }

        bindingView.tvScrStart.setOnClickListener(this);
        bindingView.tvScrEnd.setOnClickListener(this);
        bindingView.llScrZhanghu.setOnClickListener(this);
        bindingView.llScrMendian.setOnClickListener(this);
        setQueding().setOnClickListener(this);
    }

    private void showChoices() {
        // The labels fall back to 本人 and 所有门店 when nothing is picked, which matches the empty ids.
        bindingView.tvScrZhanghu.setText(TextUtils.isEmpty(Constants.FENRUN_ZHANGHU) ? "本人" : Constants.FENRUN_ZHANGHU);
        bindingView.tvScrMendian.setText(TextUtils.isEmpty(Constants.SHANGHU_MENDIAN) ? "所有门店" : Constants.SHANGHU_MENDIAN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scr_start:
                // Request codes are passed here, but onActivityResult tells the pickers apart only
                // by their result codes.
                startActivityForResult(new Intent(this, CalendarActivity.class), Constants.START_TIME);
                break;
            case R.id.tv_scr_end:
                startActivityForResult(new Intent(this, Calendar2Activity.class), Constants.END_TIME);
                break;
            case R.id.ll_scr_zhanghu:
                // Type "1" uses ProfitAccount2Activity under its own request code; every other
                // type that shows the row uses ProfitAccountActivity.
                if (type.equals("1")) {
                    startActivityForResult(new Intent(this, ProfitAccount2Activity.class), Constants.SHANGH_ZHANGHU_FUWU);
                } else {
                    startActivityForResult(new Intent(this, ProfitAccountActivity.class), Constants.SHANGH_ZHANGHU);
                }
                break;
            case R.id.ll_scr_mendian:
                startActivityForResult(new Intent(this, MerchantStoreActivity.class), Constants.SHANGH_MENDIAN);
                break;
            case R.id.tv_title_quediang:
                // The dates are read back from the views, so they hold whatever the pickers last
                // set. The ids come from the static fields and are "" when nothing was picked.
                Intent intent = new Intent();
                intent.putExtra(Constants.SHAXUAN_INFO_START, bindingView.tvScrStart.getText().toString());
                intent.putExtra(Constants.SHAXUAN_INFO_END, bindingView.tvScrEnd.getText().toString());
                intent.putExtra(Constants.SHAXUAN_INFO_USEID, zhanghu_id);
                intent.putExtra(Constants.SHAXUAN_INFO_STAREID, mendian_id);
                setResult(Constants.FENQI_SHAIXUAN, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker answers with its own result code; leaving one answers no data.
        if (data == null) {
            return;
        }
        // Date pickers write their text straight into the views. Id pickers only set a static id,
        // and the visible label comes from the Constants value that showChoices reads, which this
        // method does not set.
        if (resultCode == Constants.START_TIME) {
            bindingView.tvScrStart.setText(data.getStringExtra(Constants.START_RIQI));
        } else if (resultCode == Constants.END_TIME) {
            bindingView.tvScrEnd.setText(data.getStringExtra(Constants.END_RIQI));
        } else if (resultCode == Constants.SHANGH_MENDIAN) {
            mendian_id = data.getStringExtra(Constants.MENDIAN_ID);
        } else if (resultCode == Constants.SHANGH_ZHANGHU || resultCode == Constants.SHANGH_ZHANGHU_FUWU) {
            zhanghu_id = data.getStringExtra(Constants.ZHANGHU_ID);
        }
        // This runs for every answer that carries data, so a label changed by a picker shows at
        // once.
        showChoices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
