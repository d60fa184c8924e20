/*
 * Shows the logged-in account's page. initView inflates the layout and sends every row's click to
 * onClick, and requestInfo posts the stored token to the MY_INFO endpoint when data first loads
 * and each time the fragment is shown again. A status-1 reply fills the name and phone views and
 * keeps two rate strings, which the setting row passes on to SettingActivity. The exit row removes
 * the token, calls finishAllActivity and opens LoginActivity.
 */
package com.fenbenor.yihoufuwu.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.activity.StatisticeChartActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MoreActivity;
import com.fenbenor.yihoufuwu.activity.homepage.NetLoanActivity;
import com.fenbenor.yihoufuwu.activity.me.AboutUsActivity;
import com.fenbenor.yihoufuwu.activity.me.CommonProblemActivity;
import com.fenbenor.yihoufuwu.activity.me.ContactKufuActivity;
import com.fenbenor.yihoufuwu.activity.me.SettingActivity;
import com.fenbenor.yihoufuwu.base.BaseFragment;
import com.fenbenor.yihoufuwu.base.BaseUrl;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.ToastUtil;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的: the account's name and phone, the rows to the account's screens, and 退出.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_me_name;
    private TextView tv_me_phone;
    /**
     * Rate strings from the last successful reply; they stay null until then, so opening settings
     * earlier passes null under both extras.
     */
    private String ta_rate;
    private String tb_rate;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_me, null);
        tv_me_name = view.findViewById(R.id.tv_me_name);
        tv_me_phone = view.findViewById(R.id.tv_me_phone);
        // Every row shares this fragment as its listener, and onClick tells them apart by view id.
        view.findViewById(R.id.tv_me_chart).setOnClickListener(this);
        view.findViewById(R.id.tv_me_setting).setOnClickListener(this);
        view.findViewById(R.id.tv_me_about).setOnClickListener(this);
        view.findViewById(R.id.tv_me_problem).setOnClickListener(this);
        view.findViewById(R.id.tv_me_kefu).setOnClickListener(this);
        view.findViewById(R.id.tv_me_loan).setOnClickListener(this);
        view.findViewById(R.id.tv_me_more).setOnClickListener(this);
        view.findViewById(R.id.tv_me_exit).setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches on first load; onHiddenChanged refetches, so the figures refresh when the
        // fragment is shown again.
        requestInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible; hiding the fragment sends no request.
        if (!hidden) {
            requestInfo();
        }
    }

    /** The account's name, phone and rates. */
    private void requestInfo() {
        // With no stored token, an empty string is posted as the token.
        String token = MyApplication.sp.getString(Constants.TOKEN, "");
        Request request = new Request.Builder()
                .url(BaseUrl.MY_INFO)
                .post(new FormBody.Builder().add("token", token).build())
                .build();
        // A new client per call; OkHttp runs these callbacks on a worker thread, not the UI
        // thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            // Network failures change nothing, so the views keep whatever they last showed.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read once here; a reply that isn't JSON throws into the catch
                    // below and the screen stays as it was.
                    final JSONObject object = new JSONObject(response.body().string());
                    // The fragment may be detached while the request is in flight, and without an
                    // activity there is no UI thread to post to.
                    if (getActivity() == null) {
                        return;
                    }
                    // Views may only be changed on the UI thread, so the parsed object is handed
                    // over here.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any status other than "1", including a missing one (optString gives
                            // ""), shows the reply's msg as a toast.
                            if (object.optString("status").equals("1")) {
                                JSONObject user = object.optJSONObject("data").optJSONObject("user");
                                // optString yields "" for an absent field, so a missing name or
                                // phone blanks that view.
                                tv_me_name.setText(user.optString("user_name"));
                                tv_me_phone.setText(user.optString("phone"));
                                ta_rate = user.optString("ta_rate");
                                tb_rate = user.optString("tb_rate");
                            } else {
                                ToastUtil.showToast(context, object.optString("msg"));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks on ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.tv_me_chart:
                startActivity(new Intent(context, StatisticeChartActivity.class));
                break;
            case R.id.tv_me_setting:
                Intent intent = new Intent(context, SettingActivity.class);
                // The rates from the last reply go to settings under these two extra keys.
                intent.putExtra("shanghu_feilv_q", ta_rate);
                intent.putExtra("shanghu_feilv_tb_q", tb_rate);
                startActivity(intent);
                break;
            case R.id.tv_me_about:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.tv_me_problem:
                startActivity(new Intent(context, CommonProblemActivity.class));
                break;
            case R.id.tv_me_kefu:
                startActivity(new Intent(context, ContactKufuActivity.class));
                break;
            case R.id.tv_me_loan:
                startActivity(new Intent(context, NetLoanActivity.class));
                break;
            case R.id.tv_me_more:
                startActivity(new Intent(context, MoreActivity.class));
                break;
            case R.id.tv_me_exit:
                exit();
                break;
        }
    }

    /** 退出: forgets the login and goes back to the login screen. */
    private void exit() {
        SharedPreferences.Editor edit = MyApplication.sp.edit();
        // Once the token is removed, a later requestInfo would post an empty token.
        edit.remove(Constants.TOKEN);
        edit.putBoolean(Constants.LOGIN_TYPE_EXIT, false);
        // commit writes synchronously, so the preferences are saved before the activities are
        // closed.
        edit.commit();
        // The open activities are closed through the application's manager before LoginActivity is
        // started from this fragment's context.
        MyApplication.getAppManager().finishAllActivity();
        startActivity(new Intent(context, LoginActivity.class));
    }
}
