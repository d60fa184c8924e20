/*
 * Lists the payment channels of one store and lets the user pick one to apply for. The store id
 * from the launching intent is posted with the token to a listing endpoint, and the Gson-parsed
 * list feeds AppChnnelAdapter. Two selection paths coexist: the adapter's text-view callback
 * stores a channel id in ways_type, which the apply button forwards to SmsVerificationActivity,
 * while tapping a row whose status is 1, 2 or 3 opens ShenqingTypeActivity for that state. When
 * the verification screen returns with result data, the list is fetched again.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.AppChnnelAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.AppChnnelBean;
import com.fenbenor.yihoufuwu.databinding.ActivityAppChnnelBinding;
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

public class AppChnnelActivity extends BaseActivity<ActivityAppChnnelBinding> {

    private ListView channel_listview;
    private AppChnnelAdapter adapter;
    private Button but_chnnel_liji;
    /**
     * Chosen channel id; 0 means nothing picked yet, and only the adapter callback changes it.
     */
    private int ways_type = 0;
    private String store_id;
    private LinearLayout ll_chnnel_prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_chnnel);
        MyApplication.getAppManager().addActivity(this);
        channel_listview = (ListView) findViewById(R.id.channel_listview);
        but_chnnel_liji = (Button) findViewById(R.id.but_chnnel_liji);
        ll_chnnel_prompt = (LinearLayout) findViewById(R.id.ll_chnnel_prompt);
        setTitle("申请通道");

        // Kept in a field because both the listing request and the verification screen need it.
        store_id = (String) getIntent().getSerializableExtra("shangpin_id_q");

        // The first load runs as soon as the views are bound; the adapter and its callbacks only
        // exist after this reply arrives.
        requestData();

        but_chnnel_liji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Until the adapter callback fires, ways_type stays 0 and the button only shows a
                // prompt.
                if (ways_type == 0) {

                    PublicDialog.getPublicDialog().show2Toast(AppChnnelActivity.this,"请选中您要开通的通道");
                } else {

                    Intent intent = new Intent(AppChnnelActivity.this, SmsVerificationActivity.class);
                    // The int id travels as text; e.g. id 5 becomes "5".
                    intent.putExtra("kaitong_tongdao_q", ways_type + "");
                    intent.putExtra("shangpin_id_q",store_id);
                    // The same request code is matched in onActivityResult to decide on a reload.
                    startActivityForResult(intent, Constants.TONGDAO_RUZHU);
                }
            }
        });
    }

    /**
     * Shows the loading dialog, posts the token and store id, and on a "1" status builds the
     * adapter and wires its listeners on the UI thread.
     */
    private void requestData() {

        LoadDialog.getLoadDialog().loadDialog(this);
        String token = MyApplication.sp.getString("token_q", "");

        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("store_id", store_id)
                .build();
        Request request = new Request.Builder()
                .url("https://hb.paydesk.example/api/user/store_pay_ways_all")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AppChnnelActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());

                    if (jsonObject.optString("status").equals("1")) {

                        Gson gson = new Gson();
                        // The parsed JSONObject is turned back into a string so Gson can map the
                        // whole reply onto AppChnnelBean; getData then gives the row list.
                        AppChnnelBean appChnnelBean = gson.fromJson(jsonObject.toString(), AppChnnelBean.class);

                        List<AppChnnelBean.DataBean> beanData = appChnnelBean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A new adapter is built on every load, so a reload replaces the
                                // whole list.
                                adapter = new AppChnnelAdapter(AppChnnelActivity.this, beanData);
                                channel_listview.setAdapter(adapter);

                                channel_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // The row position indexes the same list that was handed
                                        // to the adapter.
                                        AppChnnelBean.DataBean dataBean = beanData.get(position);
                                        int status = dataBean.getStatus();

                                        // Only status 3 also forwards status_desc; a row with any
                                        // status other than 1, 2 or 3 does nothing on tap.
                                        if (status == 3) {

                                            String status_desc = dataBean.getStatus_desc();

                                            Intent intent = new Intent(AppChnnelActivity.this, ShenqingTypeActivity.class);
                                            intent.putExtra("tongdao_type_q", status);
                                            intent.putExtra("shibai_yuanyin_q",status_desc);
                                            startActivity(intent);
                                        }else if (status == 1) {

                                            Intent intent = new Intent(AppChnnelActivity.this, ShenqingTypeActivity.class);
                                            intent.putExtra("tongdao_type_q", status);
                                            startActivity(intent);
                                        }else if (status == 2) {

                                            Intent intent = new Intent(AppChnnelActivity.this, ShenqingTypeActivity.class);
                                            intent.putExtra("tongdao_type_q", status);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                // The adapter reports the id of the tapped item, which becomes the
                                // channel the apply button sends.
                                adapter.setOnClickMyTextView(new AppChnnelAdapter.onClickMyTextView() {
                                    @Override
                                    public void myTextViewClick(int id) {

                                        ways_type = id;
                                    }
                                });

                                // Removed only after the list and listeners are in place.
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {

                        // Error status: the server message is shown as is, empty if "msg" is
                        // missing.
                        String msg = jsonObject.optString("msg");

                        PublicDialog.getPublicDialog().showToast(AppChnnelActivity.this,msg);

                        LoadDialog.getLoadDialog().removeDialog();
                    }

                } catch (Exception e) {
                    // A parse error or a reply without a body lands here, and only the dialog is
                    // removed.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Constants.TONGDAO_RUZHU == requestCode) {

            // A plain back press from the verification screen without setResult delivers null
            // data, so no reload happens then.
            if(data != null){

                requestData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
