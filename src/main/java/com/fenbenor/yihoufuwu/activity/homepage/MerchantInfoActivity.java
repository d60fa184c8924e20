/*
 * Loads one store's details from the storeInfo endpoint and shows them as text fields and images,
 * with taps that enlarge images, copy field values and open a settings screen. onCreate reads the
 * token and the intent extras, wires the settings button, starts requestData, and then wires the
 * tap handlers. requestData posts the token and store id on an OkHttp background thread, parses
 * the reply into dataBean, and then fills the views on the main thread. The dataBean and stores_id
 * fields are the state shared between the network reply and the click handlers. A settings result
 * that meets the check in onActivityResult is passed on to this screen's caller, and this screen
 * then finishes.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.MerchantInfoBean;
import com.fenbenor.yihoufuwu.databinding.ActivityMerchantInfoBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.PhotoZoom;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Every view reference below is looked up once in onCreate and written only on the main thread,
 * inside the Runnable that requestData posts.
 */
public class MerchantInfoActivity extends BaseActivity<ActivityMerchantInfoBinding> {

    private ImageView iv_info_zheng;
    private ImageView iv_info_fan;
    private ImageView iv_info_renzheng;
    private ImageView iv_real_xuke;
    private ImageView iv_real_qita;
    private ImageView iv_info_mentou;
    private ImageView iv_real_diannei1;
    private ImageView iv_real_diannei2;


    private TextView tv_info_dianming;
    private TextView tv_info_bianhao;
    private TextView tv_info_dizhi;
    private TextView tv_info_lianxiren;
    private TextView tv_info_phone;
    private TextView tv_info_mailbox;
    private TextView tv_info_time;
    private TextView tv_info_yewuyuan;
    private TextView tv_info_faren;
    private TextView tv_info_shenfen;
    private TextView tv_info_leixing;
    private TextView tv_info_xingzhi;
    private TextView tv_info_zhiname;
    private TextView tv_info_zhizhang;
    private TextView tv_info_daima;
    private TextView tv_info_weixin;

    private LinearLayout ll_real_userxuke;
    private LinearLayout ll_info_bianhao;
    private LinearLayout ll_info_phone;
    private LinearLayout ll_info_dianming;
    private LinearLayout ll_info_shenfen;
    private LinearLayout ll_info_daima;
    private LinearLayout ll_real_diannei;


    /**
     * Stays null until the first successful response; the settings button and the image taps read
     * it, and do nothing while it is null.
     */
    private MerchantInfoBean.DataBean dataBean;

    /**
     * Sent as the form field "token" in every details request, so it must be read in onCreate
     * before requestData runs.
     */
    private String token;
    /**
     * Store id taken from the reply, not from the intent, and passed to the settings screen as
     * "shangpin_id_s"; it stays null until the first successful load.
     */
    private String stores_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info);
        // Registers this screen with the app manager, and onDestroy calls finishActivity on the
        // same manager for it.
        MyApplication.getAppManager().addActivity(this);

        tv_info_dianming = findViewById(R.id.tv_info_dianming);

        tv_info_bianhao = findViewById(R.id.tv_info_bianhao);
        tv_info_dizhi = findViewById(R.id.tv_info_dizhi);
        tv_info_lianxiren = findViewById(R.id.tv_info_lianxiren);
        tv_info_phone = findViewById(R.id.tv_info_phone);
        tv_info_mailbox = findViewById(R.id.tv_info_mailbox);
        tv_info_time = findViewById(R.id.tv_info_time);
        tv_info_yewuyuan = findViewById(R.id.tv_info_yewuyuan);
        tv_info_faren = findViewById(R.id.tv_info_faren);
        tv_info_shenfen = findViewById(R.id.tv_info_shenfen);
        tv_info_leixing = findViewById(R.id.tv_info_leixing);
        tv_info_xingzhi = findViewById(R.id.tv_info_xingzhi);
        tv_info_zhiname = findViewById(R.id.tv_info_zhiname);
        tv_info_zhizhang = findViewById(R.id.tv_info_zhizhang);
        tv_info_daima = findViewById(R.id.tv_info_daima);
        tv_info_weixin = findViewById(R.id.tv_info_weixin);
        iv_info_zheng = findViewById(R.id.iv_info_zheng);
        iv_info_fan = findViewById(R.id.iv_info_fan);
        iv_info_mentou = findViewById(R.id.iv_info_mentou);
        iv_info_renzheng = findViewById(R.id.iv_info_renzheng);
        iv_real_xuke = findViewById(R.id.iv_real_xuke);
        iv_real_qita = findViewById(R.id.iv_real_qita);

        ll_real_userxuke = findViewById(R.id.ll_real_userxuke);
        ll_info_bianhao = findViewById(R.id.ll_info_bianhao);
        ll_info_phone = findViewById(R.id.ll_info_phone);
        ll_info_dianming = findViewById(R.id.ll_info_dianming);
        ll_info_shenfen = findViewById(R.id.ll_info_shenfen);
        ll_info_daima = findViewById(R.id.ll_info_daima);
        ll_real_diannei = findViewById(R.id.ll_real_diannei);
        iv_real_diannei1 = findViewById(R.id.iv_real_diannei1);
        iv_real_diannei2 = findViewById(R.id.iv_real_diannei2);


        setTitle("商户信息");
        // Read before requestData is called, because the request body is built from this field.
        token = MyApplication.sp.getString("token_q", "");

        Intent intent = getIntent();
        // Callers must put this store id as a String extra; it goes into the request body and into
        // the settings intent.
        final String store_id = (String) intent.getSerializableExtra("shangpin_id_q");
        // The cast unboxes an Integer, so a caller that omits "shangpin_status_q" makes onCreate
        // throw a NullPointerException; the value is only forwarded to the settings screen.
        final int status = (Integer) intent.getSerializableExtra("shangpin_status_q");

        // The TextView returned by setSetting from the base class gets the click handler that
        // opens the settings screen.
        TextView setting = setSetting();
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // details not loaded yet
                if (dataBean == null) {
                    return;
                }
                Intent intent1 = new Intent(MerchantInfoActivity.this, MerchantSettingActivity.class);
                intent1.putExtra("shangpin_status_q", status);
                intent1.putExtra("shangpin_id_q", store_id);
                intent1.putExtra("shangpin_shibai_q", dataBean.getStatus_desc());
                intent1.putExtra("shangpin_id_s", stores_id);

                // The rates are turned into Strings by concatenating with an empty string, so the
                // settings screen must read these extras as Strings, not as numbers.
                intent1.putExtra("shangpin_ta_s", dataBean.getTa_rate() + "");
                intent1.putExtra("shangpin_tb_s", dataBean.getTb_rate() + "");


                // SHANGHU_SHEZHI_S is the request code here; onActivityResult compares the
                // resultCode it gets back against this same constant.
                startActivityForResult(intent1, Constants.SHANGHU_SHEZHI_S);
            }
        });


        // The request starts before the image handlers below are set, which does no harm: each
        // handler does nothing while dataBean is null.
        requestData(store_id);

        // Each image tap enlarges the URL held in dataBean, not whatever the ImageView now shows,
        // so the tap works even if Glide has not finished loading.
        iv_info_zheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getHead_sfz_img_a_url(), MerchantInfoActivity.this);
            }
        });
        iv_info_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getHead_sfz_img_b_url(), MerchantInfoActivity.this);
            }
        });
        iv_info_mentou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getStore_logo(), MerchantInfoActivity.this);
            }
        });
        iv_info_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getStore_license_url(), MerchantInfoActivity.this);
            }
        });
        iv_real_xuke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getStore_industrylicense_url(), MerchantInfoActivity.this);
            }
        });
        iv_real_qita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getStore_other_url(), MerchantInfoActivity.this);
            }
        });
        iv_real_diannei1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getStore_photo_a(), MerchantInfoActivity.this);
            }
        });
        iv_real_diannei2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                PhotoZoom.photoZoom(dataBean.getStore_photo_b(), MerchantInfoActivity.this);
            }
        });

        // Each row tap copies the text the matching TextView shows at that moment, so before the
        // load ends it copies the layout's default text.
        ll_info_bianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制
                copyDialog();
            }
        });
        ll_info_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPhoneDialog();
            }
        });
        ll_info_dianming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDianming();
            }
        });
        ll_info_shenfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyShenfen();

            }
        });
        ll_info_daima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDaima();
            }
        });


    }

    /**
     * Copies the displayed credit code; like the four helpers below, it trims the TextView text
     * and passes a prompt and that value to PhotoZoom.copyDialog.
     */
    private void copyDaima() {
        String code = tv_info_daima.getText().toString().trim();
        String text = "是否复制信用代码？";
        PhotoZoom.copyDialog(text, code, MerchantInfoActivity.this);

    }

    /**
     * Uses the ID number text set from getHead_sfz_no in the reply.
     */
    private void copyShenfen() {
        String shenfen = tv_info_shenfen.getText().toString().trim();
        String text = "是否复制身份证号？";
        PhotoZoom.copyDialog(text, shenfen, MerchantInfoActivity.this);
    }

    /**
     * Uses the store name text set from getStore_name.
     */
    private void copyDianming() {
        String dianming = tv_info_dianming.getText().toString().trim();
        String text = "是否复制商户名称？";
        PhotoZoom.copyDialog(text, dianming, MerchantInfoActivity.this);
    }

    /**
     * Uses the contact phone text set from getPeople_phone.
     */
    private void copyPhoneDialog() {
        String phone = tv_info_phone.getText().toString().trim();
        String text = "是否复制联系人电话？";
        PhotoZoom.copyDialog(text, phone, MerchantInfoActivity.this);
    }

    /**
     * Uses the store number text, which is the stores_id value taken from the reply.
     */
    private void copyDialog() {
        String bianhao = tv_info_bianhao.getText().toString().trim();
        String text = "是否复制商户编号？";
        PhotoZoom.copyDialog(text, bianhao, MerchantInfoActivity.this);

    }

    /**
     * 商户详情
     * @param store_id
     */
    private void requestData(String store_id) {
        // The loading dialog shown here is removed in onFailure, in the non-success branch, in the
        // catch block and at the end of the main-thread update.
        LoadDialog.getLoadDialog().loadDialog(this);
        // A new client is built for each call; nothing is kept between requests.
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("store_id", store_id)
                .build();
        final Request request = new Request.Builder().url("https://merchant.example/api/user/storeInfo").post(requestBody).build();
        // enqueue returns at once, and both callbacks run on an OkHttp background thread, not on
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only removes the dialog: no message is shown, and dataBean
                // keeps its earlier value, null on the first load.
                LoadDialog.getLoadDialog().removeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once, so the whole reply is parsed here and the
                    // JSONObject is reused for both the status check and Gson.
                    JSONObject object = new JSONObject(response.body().string());
                    // optString returns an empty string for a missing key, so a reply without
                    // "status" goes to the else branch and shows its msg.
                    if (object.optString("status").equals("1")) {
                        Gson gson = new Gson();
                        // The JSONObject is turned back into text so that Gson can map the whole
                        // reply onto MerchantInfoBean.
                        MerchantInfoBean bean = gson.fromJson(object.toString(), MerchantInfoBean.class);
                        // Only the first element of data is used; an empty list or a null data
                        // field throws here, and the catch below removes the dialog, leaving
                        // dataBean unchanged.
                        dataBean = bean.getData().get(0);

                        // Views may only be changed on the main thread, so all view updates are
                        // posted there; dataBean has already been assigned before the post.
                        MerchantInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The screen was destroyed (e.g. turned) before the reply came:
                                // Glide takes no load for it, and its new instance loads again.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                                    return;
                                }
                                // These two values go into static fields of Constants, so they
                                // outlive this screen and are overwritten by each successful load.
                                Constants.SHANGHU_SHOUKUAN_L = dataBean.getIs_close();
                                Constants.SHANGHU_TODO_L = dataBean.getFeeType();
                                tv_info_dianming.setText(dataBean.getStore_name());
                                tv_info_faren.setText(dataBean.getHead_name());
                                tv_info_shenfen.setText(dataBean.getHead_sfz_no());
                                tv_info_mailbox.setText(dataBean.getStore_email());
                                tv_info_weixin.setText(dataBean.getWeixin_no());

                                // stores_id is filled here, on the main thread, and is also the
                                // text that the store number copy dialog copies.
                                stores_id = dataBean.getStore_id();
                                tv_info_bianhao.setText(stores_id);
                                tv_info_dizhi.setText(dataBean.getStore_address());
                                tv_info_lianxiren.setText(dataBean.getPeople());
                                tv_info_phone.setText(dataBean.getPeople_phone());
                                tv_info_leixing.setText(dataBean.getCategory_name());
                                tv_info_zhiname.setText(dataBean.getStore_alipay_name());
                                tv_info_zhizhang.setText(dataBean.getStore_alipay_account());
                                tv_info_daima.setText(dataBean.getStore_license_no());
                                // Maps the type code to a label: 1 becomes 个体, 2 becomes 企业 and 3
                                // becomes 个人; any other value leaves the text from the layout.
                                int store_type = dataBean.getStore_type();

                                if (store_type == 1) {
                                    tv_info_xingzhi.setText("个体");
                                } if (store_type == 2) {
                                    tv_info_xingzhi.setText("企业");
                                }if (store_type == 3) {
                                    tv_info_xingzhi.setText("个人");
                                }

                                // Keeps the first ten characters of the creation timestamp, the
                                // leading date part, and drops the rest.
                                String substring = dataBean.getCreated_at().substring(0, 10);
                                tv_info_time.setText(substring);


                                tv_info_yewuyuan.setText(dataBean.getUser_name());

                                // These four images always get a load request, even when a URL is
                                // empty; their rows are never hidden.
                                Glide.with(MerchantInfoActivity.this).load(dataBean.getHead_sfz_img_a_url()).into(iv_info_zheng);
                                Glide.with(MerchantInfoActivity.this).load(dataBean.getHead_sfz_img_b_url()).into(iv_info_fan);
                                Glide.with(MerchantInfoActivity.this).load(dataBean.getStore_logo()).into(iv_info_mentou);
                                Glide.with(MerchantInfoActivity.this).load(dataBean.getStore_license_url()).into(iv_info_renzheng);
                                String store_other_url = dataBean.getStore_other_url();
                                String store_industrylicense_url = dataBean.getStore_industrylicense_url();
                                // Two URLs share two slots. Example: with other empty and the
                                // industry licence set, the licence goes into iv_real_xuke and
                                // iv_real_qita gets no load. When both are empty, the whole row is
                                // hidden.
                                if (TextUtils.isEmpty(store_other_url) && TextUtils.isEmpty(store_industrylicense_url)) {
                                    ll_real_userxuke.setVisibility(LinearLayout.GONE);
                                } else if (TextUtils.isEmpty(store_other_url)) {
                                    Glide.with(MerchantInfoActivity.this).load(store_industrylicense_url).into(iv_real_xuke);
                                } else if (TextUtils.isEmpty(store_industrylicense_url)) {
                                    // When only the other URL is present, it is shown in the first
                                    // slot, iv_real_xuke, rather than in iv_real_qita.
                                    Glide.with(MerchantInfoActivity.this).load(store_other_url).into(iv_real_xuke);
                                } else {
                                    Glide.with(MerchantInfoActivity.this).load(store_industrylicense_url).into(iv_real_xuke);
                                    Glide.with(MerchantInfoActivity.this).load(store_other_url).into(iv_real_qita);
                                }

                                String store_photo_a = dataBean.getStore_photo_a();
                                String store_photo_b = dataBean.getStore_photo_b();
                                // The same slot filling applies to the two store photos: a single
                                // photo, a or b, always goes into iv_real_diannei1, and only when
                                // both are present is iv_real_diannei2 filled.
                                if (TextUtils.isEmpty(store_photo_b) && TextUtils.isEmpty(store_photo_a)) {
                                    ll_real_diannei.setVisibility(LinearLayout.GONE);
                                } else if (TextUtils.isEmpty(store_photo_b)) {
                                    Glide.with(MerchantInfoActivity.this).load(store_photo_a).into(iv_real_diannei1);
                                } else if (TextUtils.isEmpty(store_photo_a)) {
                                    Glide.with(MerchantInfoActivity.this).load(store_photo_b).into(iv_real_diannei1);
                                } else {
                                    Glide.with(MerchantInfoActivity.this).load(store_photo_a).into(iv_real_diannei1);
                                    Glide.with(MerchantInfoActivity.this).load(store_photo_b).into(iv_real_diannei2);
                                }
                                // The dialog is closed only after every view and every Glide load
                                // request has been set up.
                                LoadDialog.getLoadDialog().removeDialog();

                            }
                        });

                    } else {
                        String msg = object.optString("msg");
                        // Shows the server's msg text as a toast and leaves all views as they
                        // were.
                        PublicDialog.getPublicDialog().showToast(MerchantInfoActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }


                } catch (Exception e) {
                    // Parse errors, Gson errors and errors from get(0) all end here; the trace is
                    // printed and only the dialog is closed.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode equal to SHANGHU_SHEZHI_S that comes with a non-null data intent is
        // passed on; any other result leaves this screen open and unchanged.
        if (Constants.SHANGHU_SHEZHI_S == resultCode) {
            if (data != null) {
                Intent intent = new Intent();
                // The extra is put exactly as it stands, and SHANGHU_SHENHE becomes this screen's
                // result code for its own caller before finish() closes it.
                intent.putExtra("D356", "55D5");
                setResult(Constants.SHANGHU_SHENHE, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so the app manager is told about this
        // screen whenever it is destroyed, whether through finish() or by the system.
        MyApplication.getAppManager().finishActivity(this);

    }
}
