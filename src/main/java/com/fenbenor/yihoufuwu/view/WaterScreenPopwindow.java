/*
 * A full-width popup that narrows a transaction list to all merchants, to one merchant, or to one
 * store of a merchant, and reports the choice by broadcast. The constructor inflates the layout
 * and starts requestData. requestData posts the stored token and, on a status "1" reply, builds
 * the merchant list on the UI thread. A merchant pick either broadcasts at once or fills the store
 * list, and a store pick then broadcasts. Each broadcast uses action "shaixuan_water_q", puts a
 * display name in "water_xuanze_q" and a prefixed id in "water_id_q", and closes the window.
 */
package com.fenbenor.yihoufuwu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.ScreenMendianAdapter;
import com.fenbenor.yihoufuwu.adapter.ScreenShopAdapter;
import com.fenbenor.yihoufuwu.bean.ShanghuShaixuanBean;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

//流水里面的筛选
public class WaterScreenPopwindow extends PopupWindow {

    /**
     * The network callbacks cast this back to Activity to reach runOnUiThread, and the
     * constructor's Activity parameter guarantees that cast holds.
     */
    private Context context;
    private View conentView;
    private ListView lv_shanghu;
    private ListView lv_mendian;
    private TextView tv_shop_quanbu;
    /**
     * The network callback creates this adapter, and both the 全部 handler and the merchant click
     * handler move its highlight.
     */
    private ScreenShopAdapter shopAdapter;

    private Dialog dateDialog;
    private int year;
    private int month;
    private int day;
    private int[] mSelectTimeTerm;
    private String s;

    public WaterScreenPopwindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.screen_shop_dialog, null);
        lv_shanghu = (ListView) conentView.findViewById(R.id.lv_shanghu);
        lv_mendian = (ListView) conentView.findViewById(R.id.lv_mendian);
        tv_shop_quanbu = (TextView) conentView.findViewById(R.id.tv_shop_quanbu);

        // The request starts before the window is shown. The merchant list and shopAdapter are
        // filled in only when the response arrives, so shopAdapter stays null until then (and
        // after a failed request).
        requestData();

        // The window spans the full screen width and is 200 pixels shorter than the screen height,
        // both read in raw pixels from the default display.
        int h = context.getWindowManager().getDefaultDisplay().getHeight() - 200;
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // With focus set as well, touches outside the window close it.
        this.setOutsideTouchable(true);

        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);

        // The back text only closes the window and sends no broadcast, so listeners receive no
        // change.
        TextView ll_back1 = (TextView) conentView.findViewById(R.id.ll_back1);
        ll_back1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_shop_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 全部 row switches to its selected colours here, and a merchant pick sets the
                // opposite pair.
                tv_shop_quanbu.setBackgroundResource(R.color.bottomColor);
                tv_shop_quanbu.setTextColor(context.getResources().getColor(R.color.colorduizhang2));

                // -1 clears the merchant highlight, so no row stays marked once 全部 is chosen.
                // Before the merchant list has arrived (or when its request failed) there is none.
                if (shopAdapter != null) {
                    shopAdapter.setSelectItem(-1);
                    shopAdapter.notifyDataSetChanged();
                }

                // 全部 goes where the merchant and store picks go; its id starts with "3".
                Intent intent = new Intent();
                intent.setAction("shaixuan_water_q");
                intent.putExtra("water_xuanze_q", "全部");
                intent.putExtra("water_id_q", "344");
                context.sendBroadcast(intent);
                dismiss();
            }
        });
    }

    //获取数据
    private void requestData() {
        // The token is the one stored under "token_q", and an empty string is posted when none is
        // stored.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/selectUserStore")
                .post(requestBody)
                .build();
        // enqueue runs the call on OkHttp's worker threads, so both callbacks run off the UI
        // thread and post every view or toast update back with runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            // On a network failure the list stays empty and a message says so.
            @Override
            public void onFailure(Call call, IOException e) {
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, "您的网络异常，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any exception in this block is only printed, for example a body that is not JSON
                // or a field Gson cannot map. The user then sees no message and the merchant list
                // stays empty.
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        // The reply is parsed twice: once as a JSONObject to read status, then by
                        // Gson into the bean whose data list backs the merchant rows.
                        ShanghuShaixuanBean bean = gson.fromJson(object.toString(), ShanghuShaixuanBean.class);
                        final List<ShanghuShaixuanBean.DataBean> dataBeen = bean.getData();
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter is created on the UI thread, so the click handlers
                                // that read shopAdapter see it only after this point.
                                shopAdapter = new ScreenShopAdapter(context, dataBeen);
                                lv_shanghu.setAdapter(shopAdapter);

                                lv_shanghu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                                        // Marks the tapped row and redraws, so that only this row
                                        // shows as picked.
                                        shopAdapter.setSelectItem(i);
                                        shopAdapter.notifyDataSetChanged();

                                        tv_shop_quanbu.setBackgroundResource(R.color.colorduizhang2);
                                        tv_shop_quanbu.setTextColor(context.getResources().getColor(R.color.colorQueren));

                                        // A merchant with a null or empty store list is itself the
                                        // filter. Otherwise the tap only opens that merchant's
                                        // stores, and a store must still be chosen.
                                        final List<ShanghuShaixuanBean.DataBean.StoreListBean> store_list = dataBeen.get(i).getStore_list();
                                        if (store_list == null || store_list.size() == 0) {
                                            final String store_name = dataBeen.get(i).getUser_name();
                                            final int id = dataBeen.get(i).getUser_id();

                                            Intent intent = new Intent();
                                            intent.setAction("shaixuan_water_q");
                                            intent.putExtra("water_xuanze_q", store_name);
                                            // Merchant ids get the prefix "2", so user_id 57 is
                                            // sent as "257". Store ids get the prefix "1" and 全部
                                            // sends a value starting with "3", so the first
                                            // character differs by kind of pick.
                                            intent.putExtra("water_id_q", "2" + id);
                                            context.sendBroadcast(intent);
                                            dismiss();
                                        } else if (store_list.size() != 0 && store_list != null) {
                                            // Each merchant tap replaces the store list's adapter
                                            // and click handler, so the store list always reflects
                                            // the last merchant tapped.
                                            ScreenMendianAdapter mendianAdapter = new ScreenMendianAdapter(context, store_list);
                                            lv_mendian.setAdapter(mendianAdapter);

                                            lv_mendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    // Here i is the store row index and shadows the
                                                    // merchant index of the outer handler.
                                                    final String store_name = store_list.get(i).getStore_name();
                                                    final String store_id = store_list.get(i).getStore_id();

                                                    Intent intent = new Intent();
                                                    intent.setAction("shaixuan_water_q");
                                                    intent.putExtra("water_xuanze_q", store_name);
                                                    // store_id is a string, so store_id "8" is sent as
                                                    // "18".
                                                    intent.putExtra("water_id_q", "1" + store_id);
                                                    context.sendBroadcast(intent);
                                                    dismiss();
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    } else if (status.equals("0")) {
                        // Status "0" shows the server's own msg text, and any other status shows a
                        // generic error toast.
                        final String msg = object.optString("msg");
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(context, msg);
                            }
                        });
                    } else {
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(context, "系统异常");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Calling this while the window is open closes it, so a single button can toggle it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // Before API 24 the window is placed by screen coordinates, at the parent's bottom
                // edge and the left screen edge (no gravity, x 0).
                this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, y + parent.getHeight());
            } else {
                // From API 24 on, the window drops down anchored below the parent view.
                this.showAsDropDown(parent);
            }
        } else {
            this.dismiss();
        }
    }
}
