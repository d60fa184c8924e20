/*
 * Searches the server's stores for the keyword passed in and lists the results. Tapping a row
 * opens the merchant details screen with that store's id and status. A return from that screen
 * with data runs the search again.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.MerchantSeAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;
import com.fenbenor.yihoufuwu.databinding.ActivitySmerchantBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  商家列表界面
 */
public class SmerchantActivity extends BaseActivity<ActivitySmerchantBinding> {

    private String content;                                 /** 搜索商家传值的内容 */
    private ListView merchant_lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smerchant);
        MyApplication.getAppManager().addActivity(this);
        setTitle("商户列表");
        merchant_lv = findViewById(R.id.merchant_lv);
        Intent intent = getIntent();
        // Used as the search keyword in getData; OkHttp's FormBody rejects a null value, so the
        // caller must supply this extra.
        content = intent.getStringExtra("content");

        getData();  //获取列表中的数据
    }

    /**
     * Each call builds a new adapter from the response, which replaces the previous results
     * instead of adding to them.
     */
    private void getData() {
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("keyword", content)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://pay.example/api/user/selectStore")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // Only status "1" fills the list; any other status shows the server's msg and
                    // leaves the list as it was.
                    if (status.equals("1")){
                        Gson gson = new Gson();
                        final MerchantListBean bean = gson.fromJson(object.toString(),
                                MerchantListBean.class);
                        // Final so that the click listener indexes into the same list the adapter
                        // shows, and row i matches list.get(i).
                        final List<MerchantListBean.DataBean.UserBean> list = bean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MerchantSeAdapter adapter = new MerchantSeAdapter(list, SmerchantActivity.this);
                                merchant_lv.setAdapter(adapter);
                                merchant_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        Intent intent = new Intent(SmerchantActivity.this, MerchantInfoActivity.class);
                                        String store_id = list.get(i).getStore_id();
                                        int shangpu_status = list.get(i).getStatus();
                                        intent.putExtra("shangpin_id_q", store_id);
                                        intent.putExtra("shangpin_status_q", shangpu_status);
                                        // The request code SHANGHU_SHENHE lets onActivityResult
                                        // tell this return apart and run the search again.
                                        startActivityForResult(intent, Constants.SHANGHU_SHENHE);
                                    }
                                });
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(SmerchantActivity.this, msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.SHANGHU_SHENHE && data!=null){
            // Runs the same keyword search again so that a status changed on the details screen
            // shows in the list.
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
