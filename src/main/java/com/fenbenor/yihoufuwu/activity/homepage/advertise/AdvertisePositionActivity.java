/*
 * Loads the ad positions and lets the user tick one or more of them, with the first row acting as
 * "all", then returns the chosen ids and names to the caller. requestData posts the saved token,
 * stores the parsed list in data, and installs a tap handler that flips each row's selection flag
 * and keeps row 0 apart from the others. The confirm button reads those flags, joins the chosen
 * ids and names with commas, sets them as the result and finishes.
 */
package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.AdvertisePositionAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.AdverPositionBean;
import com.fenbenor.yihoufuwu.databinding.ActivityAdvertisePositionBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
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
 * 广告位置
 */
public class AdvertisePositionActivity extends BaseActivity<ActivityAdvertisePositionBinding> {
    private ListView listview;
    private AdvertisePositionAdapter adapter;
    /**
     * The confirm handler adds a trailing comma after each entry, and the last comma is cut off
     * before returning.
     */
    private String positionID = "";//广告位置ID
    private String positionName = ""; //广告位置名字
    private LinearLayout ll_posi_prompt;//空的时候的显示
    /**
     * Filled from the server reply. Each row's selection flag is the only record of what is
     * picked, and taps change it in place.
     */
    private List<AdverPositionBean.DataBean> data;//集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_position);
        MyApplication.getAppManager().addActivity(AdvertisePositionActivity.this);
        ll_posi_prompt = (LinearLayout) findViewById(R.id.ll_posi_prompt);
        listview = (ListView) findViewById(R.id.listview);
        setTitle("广告位置");
        TextView queding = setQueding();
        listview.setEmptyView(ll_posi_prompt);
        // The load starts before the confirm listener is set, so the listener checks for a press
        // before any rows arrive.
        requestData();
        //确定
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 广告位置尚未加载或为空
                if (data == null || data.isEmpty()) {
                    ToastUtil.showToast(AdvertisePositionActivity.this, "请先选择广告位置");
                    return;
                }
                // Row 0 is the "all" entry. When it is ticked, the other rows are ignored and the
                // result is just id "0" with name "全部".
                if (data.get(0).getChick_xuanzhong()) {
                    //说明全部被选中
                    positionID = "0,";
                    positionName = "全部,";
                } else {
                    // The loop starts at 1 because row 0 was handled above. With selected rows
                    // whose ids are 5 and 7, positionID becomes "5,7," and is cut to "5,7" below.
                    for (int i = 1; i < data.size(); i++) {
                        if (data.get(i).getChick_xuanzhong()) {
                            positionID = positionID + data.get(i).getPosition_id() + ",";
                            positionName = positionName + data.get(i).getPosition_name() + ",";

                        }
                    }
                }
                // Each selected row appends at least a comma, so an empty name string means no row
                // was ticked.
                if (TextUtils.isEmpty(positionName)) {
                    ToastUtil.showToast(AdvertisePositionActivity.this, "请先选择广告位置");
                } else {
                    // Runs only when both strings are non-empty, since they always grow together,
                    // so length - 1 is never negative.
                    String newID = positionID.substring(0, positionID.length() - 1);
                    String newName = positionName.substring(0, positionName.length() - 1);
                    // The extras go onto the intent that started this screen, which is handed back
                    // with ADVERTISE_POSITION as the result code.
                    Intent intent = getIntent();
                    intent.putExtra(Constants.ADVERTISE_POSITION_ID, newID);
                    intent.putExtra(Constants.ADVERTISE_POSITION_NAME, newName);
                    setResult(Constants.ADVERTISE_POSITION, intent);
                    finish();
                }

            }
        });
    }

    /**
     * 网络请求
     */
    private void requestData(){
        // Every reply and failure branch below removes this loading dialog.
        LoadDialog.getLoadDialog().loadDialog(AdvertisePositionActivity.this);
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient client = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/ad/position")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AdvertisePositionActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final JSONObject jb = new JSONObject(response.body().string());
                    String status = jb.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        //成功
                        final AdverPositionBean bean = gson.fromJson(jb.toString(), AdverPositionBean.class);
                        // Assigned on the network thread before posting to the UI thread, so the
                        // adapter and the tap handler see the new list.
                        data = bean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter = new AdvertisePositionAdapter(AdvertisePositionActivity.this, data);
                                listview.setAdapter(adapter);
                                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        AdverPositionBean.DataBean dataBean = data.get(position);
                                        boolean xuanzhong = dataBean.getChick_xuanzhong();
                                        // Tapping row 0 toggles it, and turning it on clears every
                                        // other row.
                                        if (position == 0) {
                                            if (xuanzhong) {
                                                dataBean.setChick_xuanzhong(false);
                                            } else {
                                                dataBean.setChick_xuanzhong(true);
                                                for (int i = 1; i < data.size(); i++) {
                                                    data.get(i).setChick_xuanzhong(false);
                                                }

                                            }

                                        } else {
                                            // Tapping any other row toggles that row and always
                                            // clears row 0, so "all" and single picks are never
                                            // ticked together.
                                            if (xuanzhong) {
                                                dataBean.setChick_xuanzhong(false);
                                            } else {
                                                dataBean.setChick_xuanzhong(true);
                                            }
                                            data.get(0).setChick_xuanzhong(false);

                                        }
                                        // Redraws the list so the changed flags show.
                                        adapter.notifyDataSetChanged();

                                    }
                                });
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (status.equals("2")) {
                        // Status "2" only removes the dialog and leaves the list empty or as it
                        // was.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        // Any other status shows the server's msg text.
                        String msg = jb.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AdvertisePositionActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(AdvertisePositionActivity.this);
    }
}
