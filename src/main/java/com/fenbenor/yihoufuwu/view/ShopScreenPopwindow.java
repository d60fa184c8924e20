/*
 * A drop-down popup that loads the user's merchants and their stores from the server and
 * broadcasts the user's pick as a name plus an id. The constructor starts the request before
 * configuring the window. The reply is parsed on OkHttp's thread, and the lists are filled on the
 * UI thread. Tapping a merchant highlights it and either broadcasts that merchant at once when it
 * has no stores or fills the second list with its stores, where a tap broadcasts that store. The
 * all option resets the merchant list and broadcasts a fixed choice, and each broadcast is
 * followed by a dismiss.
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

/**
 * 弹出popupWindow筛选商户和门店
 */

public class ShopScreenPopwindow extends PopupWindow {

    private View conentView;
    private Context context;
    private Dialog dateDialog;
    private int[] mSelectTimeTerm;
    private int year;
    private int month;
    private int day;
    private ListView lv_shanghu;
    private ScreenShopAdapter shopAdapter;
    /**
     * Merchants from the last successful reply, written on OkHttp's thread before the UI-thread
     * post that builds the adapter from them.
     */
    private List<ShanghuShaixuanBean.DataBean> dataBeen;
    /**
     * Stores of the merchant tapped last; the store list's click handler reads this field when a
     * store is tapped, not a value captured earlier.
     */
    private List<ShanghuShaixuanBean.DataBean.StoreListBean> store_list;
    private ListView lv_mendian;
    private ScreenMendianAdapter mendianAdapter;
    private TextView tv_shop_quanbu;
    private String s;

    public ShopScreenPopwindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.screen_shop_dialog, null);
        lv_shanghu = (ListView) conentView.findViewById(R.id.lv_shanghu);
        lv_mendian = (ListView) conentView.findViewById(R.id.lv_mendian);
        tv_shop_quanbu = (TextView) conentView.findViewById(R.id.tv_shop_quanbu);
        // The request runs in the background, so the reply can arrive before or after the window
        // settings below, and even after the popup is shown.
        requestData();

        // Sized like the time popup: full screen width, and 200 pixels less than the screen
        // height.
        int h = context.getWindowManager().getDefaultDisplay().getHeight()-200;
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置SelectPicPopupWindow的View
        this.setContentView(conentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(w);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(h);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ， 设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        TextView ll_back1 = (TextView) conentView.findViewById(R.id.ll_back1);
        // The back label only closes the popup and broadcasts nothing.
        ll_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_shop_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 列表数据可能尚未加载
                if (shopAdapter != null) {
                    // -1 matches no list position; the merchant list is redrawn after it is set.
                    shopAdapter.setSelectItem(-1);
                    shopAdapter.notifyDataSetChanged();
                }
                Intent intent = new Intent();             //设置监听动作
                intent.setAction("shaixuan_receiver_q");
                // The 全部 choice is sent with the fixed id 344, while merchant and store picks
                // carry a 2 or 1 prefix in front of their own id.
                intent.putExtra("shaixuan_xuanze_q","全部");
                intent.putExtra("shaixuan_id_q","344");
                context.sendBroadcast(intent);
                dismiss();
            }
        });

    }

    /**
     * Posts the saved token_q preference as the token form field and handles the reply on OkHttp's
     * callback thread.
     */
    private void requestData() {
        final String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder().add("token", token).build();
        Request requestPost = new Request.Builder().url("https://shop-api.example/api/user/selectUserStore").post(formBody).build();
        Call call = okHttpClient.newCall(requestPost);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read once as a string. It is parsed by JSONObject to get the
                    // status and then, when the status passes, turned back into text for Gson to
                    // map onto the full bean.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    final String status = jsonObject.optString("status");
                    // Status 1 fills the lists, status 0 shows the server's msg text, and any
                    // other value shows a generic system-error toast.
                    if(status.equals("1")){
                        Gson gson = new Gson();
                        ShanghuShaixuanBean myBean = gson.fromJson(jsonObject.toString(), ShanghuShaixuanBean.class);
                        dataBeen = myBean.getData();
                        Activity activity = (Activity) context;
                        // The adapter and listeners touch views, so they are set on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shopAdapter = new ScreenShopAdapter(context,dataBeen);
                                lv_shanghu.setAdapter(shopAdapter);
                                lv_shanghu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The tapped row becomes the adapter's selected item, and
                                        // the all option is restyled with the colorduizhang2
                                        // background and colorQueren text.
                                        shopAdapter.setSelectItem(position);
                                        shopAdapter.notifyDataSetChanged();
                                        tv_shop_quanbu.setBackgroundResource(R.color.colorduizhang2);
                                        tv_shop_quanbu.setTextColor(context.getResources().getColor(R.color.colorQueren));
                                        // The merchant's store list is looked up by the tapped
                                        // position in dataBeen, which matches the adapter built
                                        // from the same list.
                                        store_list = dataBeen.get(position).getStore_list();
                                        // 商户下没有门店时直接按商户筛选
                                        if(store_list==null||store_list.size()==0){
                                            final String store_name = dataBeen.get(position).getUser_name();
                                            final int store_id = dataBeen.get(position).getUser_id();
                                            Intent intent = new Intent();             //设置监听动作
                                            intent.setAction("shaixuan_receiver_q");
                                            intent.putExtra("shaixuan_xuanze_q",store_name);
                                            // The merchant's numeric id is prefixed with the
                                            // character 2; for example, user id 57 is sent as 257.
                                            intent.putExtra("shaixuan_id_q","2"+store_id);
                                            context.sendBroadcast(intent);
                                            dismiss();
                                        }else {
                                            // A fresh adapter and listener replace those of any
                                            // merchant tapped before, so the second list shows
                                            // only this merchant's stores.
                                            mendianAdapter = new ScreenMendianAdapter(context,store_list);
                                            lv_mendian.setAdapter(mendianAdapter);
                                            lv_mendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    final String store_name = store_list.get(position).getStore_name();
                                                    final String store_id = store_list.get(position).getStore_id();
                                                    Intent intent = new Intent();             //设置监听动作
                                                    intent.setAction("shaixuan_receiver_q");
                                                    intent.putExtra("shaixuan_xuanze_q",store_name);
                                                    // Store ids get a 1 prefix; for example, store id 9
                                                    // goes out as 19. Receivers get the name under
                                                    // shaixuan_xuanze_q and the id under shaixuan_id_q.
                                                    intent.putExtra("shaixuan_id_q","1"+store_id);
                                                    context.sendBroadcast(intent);
                                                    dismiss();
                                                }
                                            });
                                        }
                                    }
                                });

                            }
                        });


                    }else if(status.equals("0")){
                        // msg is read on the network thread and handed to the UI thread through
                        // this final local.
                        final String msg = jsonObject.optString("msg");
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(context,msg);

                            }
                        });
                    }else{
                        Activity activity = (Activity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(context,"系统异常");
                            }
                        });
                    }

                } catch (Exception e) {
                    // Any exception from reading or parsing the reply is only printed; the lists
                    // keep whatever they showed before.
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
        // A repeat call while the popup is open closes it. Before API 24, the y position is the
        // anchor's screen top plus its height, at x 0; later versions use showAsDropDown.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, y +
                        parent.getHeight());

            } else {

                this.showAsDropDown(parent);
            }
        } else {
            this.dismiss();
        }
    }


}
