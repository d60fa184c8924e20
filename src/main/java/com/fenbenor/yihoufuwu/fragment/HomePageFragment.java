/*
 * Runs the home screen: it inflates the layout, uses saved preferences to choose which entries and
 * badges are visible, and routes each tapped entry to its activity. initData uses the views and
 * token that initView stores, so it must run after initView. Three POST endpoints, each sent with
 * the saved token, fill the collection assistant summary and today's total, and decide which
 * wallet screen to open. Their OkHttp callbacks run off the main thread, so views change only
 * inside runOnUiThread. A broadcast receiver counts incoming push messages into an unread badge
 * that is saved to shared preferences, and scrolling fades in the title bar's colour.
 */
package com.fenbenor.yihoufuwu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.DuiZhangActivity;
import com.fenbenor.yihoufuwu.activity.homepage.CollectionAssistantActivity;
import com.fenbenor.yihoufuwu.activity.homepage.FlowWaterActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MerchantListActivity;
import com.fenbenor.yihoufuwu.activity.homepage.MyCodeActivity;
import com.fenbenor.yihoufuwu.activity.homepage.NewsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.SalesmanActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.AdvertiseManageActivity;
import com.fenbenor.yihoufuwu.activity.homepage.fenrun.FlowerProfitActivity;
import com.fenbenor.yihoufuwu.activity.me.MyWalletActivity;
import com.fenbenor.yihoufuwu.activity.me.PaymentPasswordActivity;
import com.fenbenor.yihoufuwu.base.BaseFragment;
import com.fenbenor.yihoufuwu.bean.AliRenzhengbean;
import com.fenbenor.yihoufuwu.bean.ShoukuanZhushouBean;
import com.fenbenor.yihoufuwu.bean.TodayFlowBean;
import com.fenbenor.yihoufuwu.utils.GradationScrollView;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.ShoukuanZhushouDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HomePageFragment extends BaseFragment implements GradationScrollView.ScrollViewListener, View.OnClickListener {
    private LinearLayout ll_main_code;
    private LinearLayout ll_main_yewuyuan;
    private GradationScrollView scrollView;
    private LinearLayout ll_home_title;
    private LinearLayout ll_main_top;
    private LinearLayout ll_main_liebiao;
    private LinearLayout ll_main_water;
    private LinearLayout ll_yicang;
    private TextView tv_main_zongmoney;
    private FrameLayout rl_main_xiaoxi;
    /**
     * Shared editor for the unread badge keys; both the message click in onClick and MyReceiver
     * write through it.
     */
    private SharedPreferences.Editor edit;
    private TextView tv_main_message;
    /**
     * Read once in initView and sent by requestShoukuan and requestLiushui; requestQianbao reads
     * the preference again instead of using this field.
     */
    private String token;
    private LinearLayout ll_main_zhushou;
    /**
     * In-memory switch that only lasts as long as this instance. The dialog's dismiss-for-now
     * button clears it so onHiddenChanged stops refreshing the assistant, but the saved preference
     * stays unchanged.
     */
    private boolean zhushou = true;
    private LinearLayout ll_main_shezhi;
    private LinearLayout ll_main_chakan;
    private LinearLayout ll_main_qianbao;
    private TextView tv_main_time;
    private TextView tv_main_qian;
    private TextView tv_main_content;
    private TextView tv_main_gengduo;
    private LinearLayout ll_main_guanggao;
    private LinearLayout ll_main_fenrun;
    /**
     * Height of the bill block in pixels, set by the layout listener in initListeners. It is the
     * scroll distance over which the title bar goes from clear to solid.
     */
    private int height;
    private TextView tv_main_guangli;
    /**
     * Saved visibility of the collection assistant, read in initView; initData skips the assistant
     * request when this is false.
     */
    private boolean showZhushou;
    /**
     * Updates the unread badge from push broadcasts while the view exists.
     */
    private final MyReceiver receiver = new MyReceiver();

    @Override
    public View initView() {
        // Only views found in this inflated tree are kept in fields; every later method assumes
        // initView has filled them.
        View view = View.inflate(context, R.layout.fragment_home_page, null);
        ll_main_code = (LinearLayout) view.findViewById(R.id.ll_main_code);
        ll_main_yewuyuan = (LinearLayout) view.findViewById(R.id.ll_main_yewuyuan);
        scrollView = (GradationScrollView) view.findViewById(R.id.scrollView);//获取滚动视图
        ll_home_title = (LinearLayout) view.findViewById(R.id.ll_home_title);//获取标题布局
        ll_main_top = (LinearLayout) view.findViewById(R.id.ll_main_top);//账单布局

        ll_main_liebiao = (LinearLayout) view.findViewById(R.id.ll_main_liebiao);
        ll_main_water = (LinearLayout) view.findViewById(R.id.ll_main_water);
        ll_yicang = (LinearLayout) view.findViewById(R.id.ll_yicang);
        //总金额
        tv_main_zongmoney = (TextView) view.findViewById(R.id.tv_main_zongmoney);
        rl_main_xiaoxi = (FrameLayout) view.findViewById(R.id.rl_main_xiaoxi);

        ll_main_zhushou = (LinearLayout) view.findViewById(R.id.ll_main_zhushou);
        ll_main_shezhi = (LinearLayout) view.findViewById(R.id.ll_main_shezhi);
        ll_main_chakan = (LinearLayout) view.findViewById(R.id.ll_main_chakan);
        ll_main_qianbao = (LinearLayout) view.findViewById(R.id.ll_main_qianbao);

        ll_main_guanggao = (LinearLayout) view.findViewById(R.id.ll_main_guanggao);
        ll_main_fenrun = (LinearLayout) view.findViewById(R.id.ll_main_fenrun);

        tv_main_time = (TextView) view.findViewById(R.id.tv_main_time);
        tv_main_qian = (TextView) view.findViewById(R.id.tv_main_qian);
        tv_main_content = (TextView) view.findViewById(R.id.tv_main_content);
        tv_main_gengduo = (TextView) view.findViewById(R.id.tv_main_gengduo);
        tv_main_guangli = (TextView) view.findViewById(R.id.tv_main_guangli);
        tv_main_message = (TextView) view.findViewById(R.id.tv_main_message);

        // Account type "1" also renames the management label, "1" and "2" show the salesman entry
        // and hide ll_yicang, and "3" reverses both. Any other value, including the default "0",
        // leaves the layout's own visibility in place.
        String type = MyApplication.sp.getString("sahnghu_type_q", "0");
        if (type.equals("1")) {
            tv_main_guangli.setText("代理商管理");
            ll_main_yewuyuan.setVisibility(View.VISIBLE);//业务员
            ll_yicang.setVisibility(View.GONE);//隐藏


        } else if (type.equals("2")) {
            ll_main_yewuyuan.setVisibility(View.VISIBLE);//业务员
            ll_yicang.setVisibility(View.GONE);//隐藏


        } else if (type.equals("3")) {

            ll_main_yewuyuan.setVisibility(View.GONE);//业务员
            ll_yicang.setVisibility(View.VISIBLE);//显示

        }
        //收款助手显示
        showZhushou = MyApplication.sp.getBoolean("zhushou_xianshi_q", true);
        // A stored false hides both the "more" link and the assistant block before any request is
        // made.
        if (showZhushou == false) {
            tv_main_gengduo.setVisibility(View.GONE);//更多
            ll_main_zhushou.setVisibility(View.GONE);//收款助手

        }

        //消息提示框处理
        edit = MyApplication.sp.edit();
        // Restores the badge from the last session: the stored count is shown only while
        // message_type_q is true, and otherwise the text is cleared so MyReceiver starts counting
        // again from 1.
        boolean showMessage = MyApplication.sp.getBoolean("message_type_q", false);
        if (showMessage) {//需要显示
            String text = MyApplication.sp.getString("message_text_q", "");
            tv_main_message.setVisibility(View.VISIBLE);
            tv_main_message.setText(text);
        } else {//不需要显示
            tv_main_message.setVisibility(View.GONE);
            tv_main_message.setText("");
        }
        //请求网络需要的token
        token = MyApplication.sp.getString("token_q", "");

        // Registered each time initView runs and unregistered in onDestroyView, so one view has
        // one receiver.
        IntentFilter filter = new IntentFilter("JPUSH_RECEIVER_q");
        context.registerReceiver(receiver, filter);
        rl_main_xiaoxi.setOnClickListener(this);
        ll_main_yewuyuan.setOnClickListener(this);
        ll_main_liebiao.setOnClickListener(this);
        ll_main_code.setOnClickListener(this);
        ll_main_water.setOnClickListener(this);

        ll_main_shezhi.setOnClickListener(this);
        ll_main_chakan.setOnClickListener(this);
        ll_main_qianbao.setOnClickListener(this);
        tv_main_gengduo.setOnClickListener(this);
        ll_main_guanggao.setOnClickListener(this);
        ll_main_fenrun.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The assistant request is skipped when the user has hidden the assistant; today's total
        // is always requested, and the scroll listener is set up after both requests are sent.
        if (showZhushou) {
            //请求收银助手信息
            requestShoukuan();
        }

        //请求当日流水信息
        requestLiushui();

        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so a later initView can register the same receiver
        // object again.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//Activity中重新显示了这个Fragment
            //判断收款助手是否显隐藏
            boolean zhushouSaved = MyApplication.sp.getBoolean("zhushou_xianshi_q", true);
            // Both flags must be true: the in-memory one covers a dismissal for this session, and
            // the saved one covers a permanent hide chosen in dialogShezhi.
            if (zhushou && zhushouSaved) {
                requestShoukuan();
            }
        }
    }

    /**
     * 请求收款助手信息
     */
    private void requestShoukuan() {
        // Fetches the latest collection assistant record. Status "1" fills the time, amount and
        // type; status "2" hides the assistant views; any other status shows the server's msg.
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        Request requestPost = new Request.Builder().url("https://pay.example/api/user/payca")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read as one string and parsed twice: once by JSONObject to read
                    // the status, then again by Gson from object.toString() into the typed bean.
                    final JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")) {//请求成功
                        //用gson解析
                        Gson gson = new Gson();
                        ShoukuanZhushouBean bean = gson.fromJson(object.toString(), ShoukuanZhushouBean.class);
                        ShoukuanZhushouBean.DataBean.UserBean merchant = bean.getData().getUser();
                        // The substring keeps the six characters at indices 10 through 15 of
                        // created_at, so the value must be at least 16 characters long.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //显示时间、金额和类型
                                String time = merchant.getCreated_at().substring(10, 16);
                                tv_main_time.setText(time);
                                tv_main_qian.setText(merchant.getTotal_amount());
                                tv_main_content.setText(merchant.getType_desc());
                            }
                        });
                    } else if (status.equals("2")) {
                        // Status "2" hides the same two views as a saved hide, but only on screen;
                        // the preference is not written.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //隐藏收款助手
                                tv_main_gengduo.setVisibility(View.GONE);//更多
                                ll_main_zhushou.setVisibility(View.GONE);//收款助手
                            }
                        });
                    } else {//请求失败
                        // The server's msg is shown for any status other than "1" or "2",
                        // including an empty status when the key is missing.
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(getActivity(), msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing and Gson failures land here; the loading dialog is dismissed even
                    // though this request never showed it.
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * 请求当日流水
     */

    private void requestLiushui() {
        // The loading dialog is removed by the status 1 UI runnable, by the error branch below or
        // by onFailure.
        LoadDialog.getLoadDialog().loadDialog(getActivity());
        // A new OkHttpClient is built on every call; the request only carries the token, and the
        // result is the day's total.
        OkHttpClient httpClient = new OkHttpClient();
        final RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        final Request requestPost = new Request.Builder().url("https://pay.example/api/user/DayOrder")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure shows a fixed reconnect message and closes the loading dialog
                // that was opened before the call.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getActivity(), "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {//请求成功
                        //用gson解析
                        Gson gson = new Gson();
                        // Gson maps the same JSON again into TodayFlowBean; only data.price is
                        // used.
                        final TodayFlowBean bean = gson.fromJson(jsonObject.toString(), TodayFlowBean.class);
                        final TodayFlowBean.DataBean data = bean.getData();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The price string is shown as sent by the server, with no
                                // formatting.
                                tv_main_zongmoney.setText(data.getPrice());
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    } else {//请求失败
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(getActivity(), msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each case opens an activity, except the settings case, which opens the assistant dialog,
        // and the wallet case, which first asks the server which wallet screen applies.
        switch (v.getId()) {
            case R.id.rl_main_xiaoxi://消息
                startActivity(new Intent(context, NewsActivity.class));
                // Removing message_type_q makes the next initView hide the badge; clearing the
                // text here means the next broadcast restarts the count at 1.
                edit.remove("message_type_q");
                edit.commit();
                tv_main_message.setVisibility(View.GONE);
                tv_main_message.setText("");
                break;
            case R.id.ll_main_code://我的二维码
                startActivity(new Intent(context, MyCodeActivity.class));
                break;
            case R.id.ll_main_liebiao://商家列表
                startActivity(new Intent(context, MerchantListActivity.class));
                break;
            case R.id.ll_main_water://流水
                startActivity(new Intent(context, FlowWaterActivity.class));
                break;
            case R.id.ll_main_guanggao://广告管理
                startActivity(new Intent(context, AdvertiseManageActivity.class));
                break;
            case R.id.ll_main_fenrun://分润调整
                startActivity(new Intent(context, FlowerProfitActivity.class));
                break;
            case R.id.ll_main_yewuyuan://业务员
                startActivity(new Intent(context, SalesmanActivity.class));
                break;
            case R.id.ll_main_shezhi://显示设置
                dialogShezhi();
                break;
            case R.id.tv_main_gengduo://更多
                startActivity(new Intent(context, CollectionAssistantActivity.class));
                break;
            case R.id.ll_main_chakan://对账查看
                startActivity(new Intent(context, DuiZhangActivity.class));
                break;
            case R.id.ll_main_qianbao://我的钱包
                // The target screen depends on the server's payment password status, so no
                // activity is started until the reply arrives.
                requestQianbao();
                break;
        }
    }

    /**
     * 查询钱包状态
     */
    private void requestQianbao() {
        LoadDialog.getLoadDialog().loadDialog(getActivity());
        // The token is read from preferences again here, not taken from the field.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        final RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        final Request requestPost = new Request.Builder().url("https://pay.example/api/user/user_auth")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getActivity(), "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {//请求成功
                        //用gson解析
                        Gson gson = new Gson();
                        AliRenzhengbean bean = gson.fromJson(jsonObject.toString(), AliRenzhengbean.class);
                        final AliRenzhengbean.DataBean.PayPasswordBean pay_password = bean.getData().getPay_password();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pay password status 1 opens the wallet and status 2 opens the
                                // payment password setup; any other value only closes the loading
                                // dialog.
                                int status = pay_password.getStatus();
                                if (status == 1) {
                                    startActivity(new Intent(context, MyWalletActivity.class));
                                } else if (status == 2) {
                                    startActivity(new Intent(context, PaymentPasswordActivity.class));
                                }
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    } else {//请求失败
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(getActivity(), msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * 弹出收款助手显隐布局
     */
    private void dialogShezhi() {
        // Bottom-style dialog, as wide as the screen and 0.3 of its height, offering two ways to
        // hide the collection assistant.
        new ShoukuanZhushouDialog.Builder(context)
                .setHeight(0.3f) //屏幕高度*0.3
                .setWidth(1.0f)  //屏幕宽度*1.0
                .setCanceledOnTouchOutside(true) //点击外部可取消
                .setOnclickListener(new DialogInterface.OnZhushouClickListener<ShoukuanZhushouDialog>() {
                    @Override
                    public void clickHulueButton(ShoukuanZhushouDialog dialog, View confirm) {
                        // Hides the assistant for this instance only: zhushou blocks refreshes in
                        // onHiddenChanged, but the next initView shows it again because nothing is
                        // saved.
                        zhushou = false;
                        tv_main_gengduo.setVisibility(View.GONE);//更多
                        ll_main_zhushou.setVisibility(View.GONE);//收款助手
                        dialog.dismiss();
                    }

                    @Override
                    public void clickYincangButton(ShoukuanZhushouDialog dialog, View confirm) {
                        // Saves the hide so future initView and initData calls skip the assistant;
                        // zhushou stays true, but onHiddenChanged also checks the saved value,
                        // which is now false.
                        SharedPreferences.Editor edit = MyApplication.sp.edit();
                        edit.putBoolean("zhushou_xianshi_q", false);
                        edit.commit();
                        tv_main_gengduo.setVisibility(View.GONE);//更多
                        ll_main_zhushou.setVisibility(View.GONE);//收款助手

                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // The bill block's height is only known after layout, so the scroll listener waits for the
        // first global layout pass.
        ViewTreeObserver vto = ll_main_top.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first pass so height is measured once, and it
                // is removed through ll_home_title's observer.
                ll_home_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = ll_main_top.getHeight();
                // Attaching the scroll listener only after height is set keeps onScrollChanged
                // from scaling against an unmeasured zero height.
                scrollView.setScrollViewListener(HomePageFragment.this);//初始化滚动视图监听

            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At the top or during an overscroll, the title bar is fully transparent.
        if (y <= 0) {
            ll_home_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= height) {

            // The alpha grows linearly with scroll. For example, height 300 and y 150 give a scale
            // of 0.5 and an alpha of 127.5, which the cast truncates to 127 on the blue colour. If
            // height is 0, every positive y skips this branch and goes to the solid colour
            // instead.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            ll_home_title.setBackgroundColor(Color.argb((int) alpha, 15, 154, 238));
        } else {
            // Once scrolled past the bill block, the title uses the fixed colour resource.
            ll_home_title.setBackgroundResource(R.color.top_title);//滑动到一定距离
        }
    }

    /**
     * Inner receiver, so it can reach the badge view and the shared editor. Each non-empty message
     * raises the count by one and saves it with the visible flag.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the text's emptiness is checked; its content is never shown.
            String message = intent.getExtras().getString("JPUSH_message_q");
            if (!TextUtils.isEmpty(message)) {
                String badge = tv_main_message.getText().toString();
                if (!TextUtils.isEmpty(badge)) {
                    // The badge text is parsed back as the current count; for example, "3" becomes
                    // 4, which is shown and saved as "4".
                    int count = Integer.parseInt(badge);
                    count++;
                    tv_main_message.setText(count + "");
                    tv_main_message.setVisibility(View.VISIBLE);
                    edit.putString("message_text_q", count + "");
                    edit.putBoolean("message_type_q", true);
                    edit.commit();
                } else {
                    // An empty badge means no unread messages are counted yet, so the count starts
                    // at "1" and is saved with the visible flag.
                    tv_main_message.setText("1");
                    tv_main_message.setVisibility(View.VISIBLE);
                    edit.putString("message_text_q", "1");
                    edit.putBoolean("message_type_q", true);
                    edit.commit();
                }
            }
        }
    }
}
