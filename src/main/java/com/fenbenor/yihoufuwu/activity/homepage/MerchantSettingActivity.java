/*
 * Shows one store's merchant settings and lets the user change them through network calls.
 * onCreate reads the token from shared preferences and the store ids, review status and two rate
 * strings from the launching Intent. It then loads the current fee bearer and draws two toggle
 * icons from process-wide values held in Constants. onClick sends row taps to other screens, the
 * fee row to a selection dialog that ends in requestChengdan(), and the icon taps to toggle
 * requests. Each request is queued on OkHttp, and its success work is moved to the UI thread with
 * runOnUiThread. Results coming back from the review screens started by tdSetting() are passed on
 * to this screen's caller in onActivityResult().
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.DisableFenqiBean;
import com.fenbenor.yihoufuwu.databinding.ActivityMerchantSettingBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalSelectionDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MerchantSettingActivity extends BaseActivity<ActivityMerchantSettingBinding> implements View.OnClickListener {


    /**
     * Views looked up in onCreate. The rows and the two icons share this activity as their click
     * listener.
     */
    private LinearLayout ll_set_tongdao;
    private LinearLayout ll_set_jinyong;
    private LinearLayout ll_set_rate;
    private LinearLayout ll_set_shoufei;
    private TextView tv_set_shoufei;
    private ImageView iv_set_shoukuan;
    private ImageView iv_set_todo;
    /**
     * Session token read from shared preferences under "token_q". It is an empty string when no
     * token is stored, and it is sent with every request except requestFenqi, which reads its own
     * copy.
     */
    private String token;
    /**
     * Review status from the Intent. tdSetting() acts only on 1, 2 and 3.
     */
    private int status;
    private String status_desc;
    /**
     * Id passed only to the review and channel screens. The network calls and the disable/rate
     * screens use stores_id instead.
     */
    private String store_id;
    private String stores_id;
    /**
     * Rate strings passed through unchanged to RateSettingActivity.
     */
    private String ta_rate;
    private String tb_rate;
    /**
     * Fee bearer code sent as trade_pay. "02" shows as 商户 and "01" as 服务商, the same mapping used
     * in dialog(), requestChengdan() and requestFenqi().
     */
    private String chengdan = "02";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_setting);
        // Registers with the app-wide activity manager. onDestroy removes the same entry.
        MyApplication.getAppManager().addActivity(this);


        ll_set_tongdao= (LinearLayout) findViewById(R.id.ll_set_tongdao);
        ll_set_jinyong= (LinearLayout) findViewById(R.id.ll_set_jinyong);
        ll_set_rate= (LinearLayout) findViewById(R.id.ll_set_rate);
        ll_set_shoufei= (LinearLayout) findViewById(R.id.ll_set_shoufei);
        tv_set_shoufei= (TextView) findViewById(R.id.tv_set_shoufei);
        iv_set_shoukuan= (ImageView) findViewById(R.id.iv_set_shoukuan);
        iv_set_todo= (ImageView) findViewById(R.id.iv_set_todo);
        setTitle("商户设置");

        token = MyApplication.sp.getString("token_q","");
        Intent intent = getIntent();
        store_id = (String) intent.getSerializableExtra("shangpin_id_q");
        // The extra is cast to Integer and unboxed, so the caller must supply shangpin_status_q as
        // an Integer; a missing extra would throw here.
        status = (Integer) intent.getSerializableExtra("shangpin_status_q");
        status_desc = (String) intent.getSerializableExtra("shangpin_shibai_q");
        stores_id = (String) intent.getSerializableExtra("shangpin_id_s");
        ta_rate = (String) intent.getSerializableExtra("shangpin_ta_s");
        tb_rate = (String) intent.getSerializableExtra("shangpin_tb_s");


        // This must run after stores_id is assigned, because the request body reads it.
        requestFenqi();
        // Constants.SHANGHU_SHOUKUAN_L is 0 for the open icon and 1 for the close icon. Any other
        // value leaves the layout's default image.
        if(Constants.SHANGHU_SHOUKUAN_L==0){
            iv_set_shoukuan.setImageResource(R.drawable.open);
        }else if(Constants.SHANGHU_SHOUKUAN_L==1){
            iv_set_shoukuan.setImageResource(R.drawable.close);
        }


        // Constants.SHANGHU_TODO_L is "01" for the open icon and "02" for the close icon, the same
        // encoding that requestTODO() flips.
        if(Constants.SHANGHU_TODO_L.equals("01")){
            iv_set_todo.setImageResource(R.drawable.open);
        }else if(Constants.SHANGHU_TODO_L.equals("02")){
            iv_set_todo.setImageResource(R.drawable.close);
        }


        ll_set_tongdao.setOnClickListener(this);
        ll_set_jinyong.setOnClickListener(this);
        ll_set_rate.setOnClickListener(this);
        ll_set_shoufei.setOnClickListener(this);
        iv_set_shoukuan.setOnClickListener(this);
        iv_set_todo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids that are not listed do nothing.
        switch (v.getId()){
            case R.id.ll_set_tongdao:
                tdSetting();
                break;
            case R.id.ll_set_jinyong:
                // The disable screen gets stores_id, not store_id.
                Intent intent=new Intent(MerchantSettingActivity.this, DisableSettingsActivity.class);
                intent.putExtra("shanghu_me_feilv_id_q",stores_id);
                startActivity(intent);
                break;
            case R.id.ll_set_rate:
                Intent intent1=new Intent(MerchantSettingActivity.this, RateSettingActivity.class);
                intent1.putExtra("shanghu_me_feilv_id_q",stores_id);
                intent1.putExtra("shanghu_feilv_to_tv",ta_rate);
                intent1.putExtra("shanghu_feilv_tb_tv",tb_rate);
                startActivity(intent1);
                break;
            case R.id.ll_set_shoufei:
                dialog();
                break;
            case R.id.iv_set_shoukuan:
                requestShoukuan();
                break;
            case R.id.iv_set_todo:
                requestTODO();
                break;
            default:
                break;
        }
    }


    /**
     * Picks the next screen from status: 2 opens the failure reason with status_desc, 3 opens the
     * audit screen, and 1 opens channel selection. Any other status does nothing. Both 3 and 1 use
     * the same request code, so onActivityResult cannot tell them apart by request code.
     */
    private void tdSetting(){
        if (status == 2){
            // 商户审核被拒绝，跳转到商户审核失败原因
            Intent intent = new Intent(MerchantSettingActivity.this, FailureReasonActivity.class);
            //审核失败原因
            intent.putExtra("shanghu_shibai_q",status_desc);
            intent.putExtra("shangpin_id_q",store_id);
            startActivityForResult(intent,Constants.SHANGHU_SHENHE_YUAN);

        }else if (status == 3){
            // status 3 为审核中，跳转到审核页面
            Intent intent = new Intent(MerchantSettingActivity.this, AuditMerchantActivity.class);
            //商品id
            intent.putExtra("shangpin_id_q",store_id);
            startActivityForResult(intent,Constants.SHANGHU_SHENHE_CHONG);
        }else if (status == 1){
            // 商户审核通过，跳转到通道选择
            Intent intent = new Intent(MerchantSettingActivity.this, AppChnnelActivity.class);
            //商品id
            intent.putExtra("shangpin_id_q",store_id);
            startActivityForResult(intent,Constants.SHANGHU_SHENHE_CHONG);

        }
    }


    /**
     * Asks the server for the opposite of the current state. For example, SHANGHU_SHOUKUAN_L 0
     * (open icon) sends is_close "1", and 1 sends "0". The shared value changes only after the
     * server answers status "1".
     */
    private void requestShoukuan() {
        // Shows the loading dialog. Each failure, error and success path below calls removeDialog.
        LoadDialog.getLoadDialog().xiugai(MerchantSettingActivity.this);
        OkHttpClient client = new OkHttpClient();
        RequestBody body=null;
        if(Constants.SHANGHU_SHOUKUAN_L==0){
             body = new FormBody.Builder()
                    .add("token",token)
                    .add("store_id",stores_id)
                    .add("is_close","1")
                    .build();
        }else if(Constants.SHANGHU_SHOUKUAN_L==1){
             body = new FormBody.Builder()
                    .add("token",token)
                    .add("store_id",stores_id)
                    .add("is_close","0")
                    .build();
        }
        Request request = new Request.Builder()
                .url("https://hb.merchant-service.example/api/user/editstorestatus")
                .post(body)
                .build();

        // enqueue runs the callbacks on OkHttp's worker thread, which is why the view updates are
        // wrapped in runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MerchantSettingActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // This local status shadows the review-status field. Here it is the server's
                    // result flag, where "1" means success.
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flip re-reads the shared value when the UI runnable runs. It
                                // does not use a copy taken when the request was sent. Other
                                // screens that read Constants then see the new state.
                                if(Constants.SHANGHU_SHOUKUAN_L==0){
                                    Constants.SHANGHU_SHOUKUAN_L=1;
                                    iv_set_shoukuan.setImageResource(R.drawable.close);
                                }else if(Constants.SHANGHU_SHOUKUAN_L==1){
                                    Constants.SHANGHU_SHOUKUAN_L=0;
                                    iv_set_shoukuan.setImageResource(R.drawable.open);
                                }
                                PublicDialog.getPublicDialog().show2Toast(MerchantSettingActivity.this,"修改成功");
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    } else {
                        // On a non-"1" status the server's msg is shown and the icon stays
                        // unchanged.
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(MerchantSettingActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();

                    }
                } catch (Exception e) {
                    // A body that is not valid JSON lands here. The error is only logged, the
                    // dialog is removed and nothing is toggled.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();

                }

            }

        });





    }
    /**
     * Switches the store to the other type. "01" (open icon) posts type "tb", and on success
     * becomes "02" with the close icon. "02" posts "ta" and becomes "01" with the open icon.
     */
    private void requestTODO() {
        LoadDialog.getLoadDialog().xiugai(MerchantSettingActivity.this);
        OkHttpClient client = new OkHttpClient();
        RequestBody body=null;
        if(Constants.SHANGHU_TODO_L.equals("01")){
             body = new FormBody.Builder()
                    .add("token",token)
                    .add("store_id",stores_id)
                    .add("type","tb")
                    .build();
        }else if(Constants.SHANGHU_TODO_L.equals("02")){
             body = new FormBody.Builder()
                    .add("token",token)
                    .add("store_id",stores_id)
                    .add("type","ta")
                    .build();
        }
        Request request = new Request.Builder()
                .url("https://hb.merchant-service.example/api/user/settd")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MerchantSettingActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // As in requestShoukuan(), the shared flag is flipped only inside
                                // the success runnable, on the UI thread.
                                if(Constants.SHANGHU_TODO_L.equals("01")){
                                    Constants.SHANGHU_TODO_L="02";
                                    iv_set_todo.setImageResource(R.drawable.close);
                                }else if(Constants.SHANGHU_TODO_L.equals("02")){
                                    Constants.SHANGHU_TODO_L="01";
                                    iv_set_todo.setImageResource(R.drawable.open);
                                }
                                PublicDialog.getPublicDialog().show2Toast(MerchantSettingActivity.this,"修改成功");
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    } else {
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(MerchantSettingActivity.this,msg);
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
     * Builds a two-item chooser. The order of the items in data decides the codes in onItemClick:
     * position 0 "商户" maps to "02" and position 1 "服务商" maps to "01".
     */
    private void dialog() {
        final NormalSelectionDialog selectionDialog =  new NormalSelectionDialog.Builder(MerchantSettingActivity.this)
                .setTitleVisible(true)
                .setTitleHeight(40)
                .setTitleText("请选择手续费承担方")
                .setTitleTextSize(13)
                .setTitleTextColor(R.color.colorBiaoti)
                .setItemHeight(50)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.colorShibai)
                .setItemTextSize(17)
                .setCancelButtonText("取消")
                .setTextColor(R.color.colorShibai)
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        // chengdan is set before requestChengdan() runs, which reads it; the label
                        // follows only once the server has taken the change.
                        if(position==0){
                            chengdan="02";
                        }else if(position == 1){
                            chengdan="01";
                        }
                        // The dialog is closed before the request starts. Cancelling, or tapping
                        // outside the dialog, sends nothing and leaves chengdan as it was.
                        dialog.dismiss();
                        requestChengdan();
                    }
                })
                //点击外部可取消
                .setCanceledOnTouchOutside(true)
                .build();

        ArrayList<String> data = new ArrayList<String>();
        data.add("商户");
        data.add("服务商");

        selectionDialog.setDatas(data);
        selectionDialog.show();
    }


    /**
     * 更改承担方
     */
    private void requestChengdan(){
        // Unlike the other three requests, this path neither shows nor removes the loading dialog.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("store_id",stores_id)
                .add("trade_pay",chengdan)
                .build();
        Request request = new Request.Builder()
                .url("https://hb.merchant-service.example/api/user/store_hb_rate_set")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MerchantSettingActivity.this, "您的网络异常，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The label is chosen from chengdan as it stands when the success
                                // runnable runs, using the same code-to-label mapping as
                                // requestFenqi().
                                if(chengdan.equals("02")){
                                    tv_set_shoufei.setText("商户");
                                }else if(chengdan.equals("01")){
                                    tv_set_shoufei.setText("服务商");
                                }
                                PublicDialog.getPublicDialog().show2Toast(MerchantSettingActivity.this,"修改成功");
                            }
                        });

                    } else {
                        String msg = jsonObject.optString("msg");
                        // The server's message is shown when status is not "1". The label keeps
                        // its previous text.
                        PublicDialog.getPublicDialog().showToast(MerchantSettingActivity.this,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Loads the store's current fee bearer so the label matches the server when the screen opens.
     * The loading dialog started here is removed on every callback path.
     */
    private void requestFenqi() {
        LoadDialog.getLoadDialog().loadDialog(MerchantSettingActivity.this);
        // A local token is read again from preferences. It shadows the field, though both come
        // from the same key.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("store_id",stores_id)
                .build();
        Request request = new Request.Builder()
                .url("https://hb.merchant-service.example/api/user/store_hb_fq_rate")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MerchantSettingActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {

                        Gson gson = new Gson();

                        // The parsed JSONObject is turned back into a string so that Gson can map
                        // the whole response onto DisableFenqiBean.
                        final DisableFenqiBean disableFenqiBean = gson.fromJson(jsonObject.toString(), DisableFenqiBean.class);
                        DisableFenqiBean.DataBean data = disableFenqiBean.getData();
                        // If the response has no data, getData() returns null and this line
                        // throws. The catch below then removes the dialog and leaves the label
                        // unchanged.
                        List<DisableFenqiBean.DataBean.UserBean> user = data.getUser();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // trade_pay "02" shows 商户 and "01" shows 服务商. Any other value
                                // leaves the label's existing text.
                                String trade_pay = disableFenqiBean.getTrade_pay();
                                if(trade_pay.equals("02")){
                                    tv_set_shoufei.setText("商户");
                                }else if(trade_pay.equals("01")){
                                    tv_set_shoufei.setText("服务商");
                                }


                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    } else {
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(MerchantSettingActivity.this,msg);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a child screen returns result code 1212 or 1313 with data, this screen returns
        // SHANGHU_SHEZHI_S to its own caller and closes.
        if (Constants.SHANGHU_SHENHE_YUAN == resultCode && data != null){
            Intent intent = new Intent();
            // Both branches return the same result code with a fixed "555" value. Only the extra's
            // key differs.
            intent.putExtra("1g356","555");
            setResult(Constants.SHANGHU_SHEZHI_S,intent);
            // Closing here takes the user straight back to the caller. The caller then sees
            // SHANGHU_SHEZHI_S and can refresh.
            finish();

        }
        if (Constants.SHANGHU_SHENHE_CHONG == resultCode && data != null){
            Intent intent = new Intent();
            intent.putExtra("1hk56","555");
            setResult(Constants.SHANGHU_SHEZHI_S,intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters from the activity manager after the framework teardown, matching addActivity
        // in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
