/*
 * Runs the screen for recovering the payment password with an SMS code. On creation it reads the
 * stored login phone, shows it masked, and posts an encrypted request that sends a code to that
 * phone. A custom ten-key pad fills six digit slots through panduan and shanchu, which keep the
 * digit list and the counter sun in step. When the sixth digit is entered, a delayed handler
 * message joins the digits and posts them with the stored token for checking; success opens
 * ResetAliActivity with the code. The same handler drives a 60-second countdown that ends by
 * showing the resend link.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityForgotPaawprdBinding;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;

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

/**
 * 忘记支付密码
 *
 */
public class ForgotPaawprdActivity extends BaseActivity<ActivityForgotPaawprdBinding> implements View.OnClickListener {
    
    /**
     * Keypad cells: ten digit keys plus delete, each routed to onClick by its view id.
     */
    private LinearLayout ll_payment_shu1, ll_payment_shu2, ll_payment_shu3, ll_payment_shu4,
            ll_payment_shu5, ll_payment_shu6, ll_payment_shu7,
            ll_payment_shu8, ll_payment_shu9, ll_payment_shu0, ll_payment_delete;
    /**
     * The six tv_forgot_shu slots show the entered digits in order; tv_forgot_jishi shows the
     * countdown, and tv_forgot_chongfa is the resend link inside ll_forgot_chongfa.
     */
    private TextView tv_forgot_phone, tv_forgot_shu1, tv_forgot_shu2, tv_forgot_shu3, tv_forgot_shu4,
            tv_forgot_shu5, tv_forgot_shu6, tv_forgot_chongfa, tv_forgot_jishi;
    private LinearLayout ll_forgot_chongfa;
    /**
     * Underline images under each slot, switched to xian1 when the slot is filled and back to
     * xian2 when it is cleared.
     */
    private ImageView iv_forgot_shu1, iv_forgot_shu2, iv_forgot_shu3, iv_forgot_shu4,
            iv_forgot_shu5, iv_forgot_shu6;

    /**
     * Number of digits entered, from 0 to 6. It stays equal to password.size() because panduan and
     * shanchu change both together, and it picks which slot the next digit or delete touches.
     */
    private int sun = 0;
    /**
     * Entered digits in order, one Integer per key press.
     */
    private List<Integer> password;
    /**
     * code holds the joined six digits once submitted; phone is the login name read in onCreate
     * and sent unmasked in the send request.
     */
    private String code, phone;
    /**
     * Handler what-codes: mess submits the entered code and messchong is one countdown tick.
     */
    private final int mess = 1;
    private final int messchong = 2;
    /**
     * Seconds left before resend is offered; set back to 60 on each successful send.
     */
    private int recLen = 60;

    /**
     * Built on the thread that constructs the activity, so both messages run on the UI thread and
     * can touch views directly.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case mess:
                    LoadDialog.getLoadDialog().yanzheng(ForgotPaawprdActivity.this);
                    code = "";
                    // Digits are concatenated as text, so [0, 1, 2, 3, 4, 5] becomes "012345" and
                    // a leading zero is kept.
                    for (int i = 0; i < password.size(); i++) {
                        code += password.get(i);
                    }
                    requestCode(code);
                    break;
                case messchong:
                    // Each tick lowers the count before showing it, so the first tick, one second
                    // after a send, shows 59. The chain reschedules itself while the count stays
                    // above zero, and at 0 swaps the countdown text for the resend link.
                    recLen--;
                    tv_forgot_jishi.setText(recLen + "秒后重发");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(messchong);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        tv_forgot_jishi.setVisibility(View.GONE);
                        ll_forgot_chongfa.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_paawprd);
        // Registered with the app manager here; onDestroy calls finishActivity for the same
        // instance.
        MyApplication.getAppManager().addActivity(this);
        ll_payment_shu1 = (LinearLayout) findViewById(R.id.ll_payment_shu1);
        ll_payment_shu2 = (LinearLayout) findViewById(R.id.ll_payment_shu2);
        ll_payment_shu3 = (LinearLayout) findViewById(R.id.ll_payment_shu3);
        ll_payment_shu4 = (LinearLayout) findViewById(R.id.ll_payment_shu4);
        ll_payment_shu5 = (LinearLayout) findViewById(R.id.ll_payment_shu5);
        ll_payment_shu6 = (LinearLayout) findViewById(R.id.ll_payment_shu6);
        ll_payment_shu7 = (LinearLayout) findViewById(R.id.ll_payment_shu7);
        ll_payment_shu8 = (LinearLayout) findViewById(R.id.ll_payment_shu8);
        ll_payment_shu9 = (LinearLayout) findViewById(R.id.ll_payment_shu9);
        ll_payment_shu0 = (LinearLayout) findViewById(R.id.ll_payment_shu0);
        ll_payment_delete = (LinearLayout) findViewById(R.id.ll_payment_delete);
        tv_forgot_phone = (TextView) findViewById(R.id.tv_forgot_phone);
        tv_forgot_shu1 = (TextView) findViewById(R.id.tv_forgot_shu1);
        tv_forgot_shu2 = (TextView) findViewById(R.id.tv_forgot_shu2);
        tv_forgot_shu3 = (TextView) findViewById(R.id.tv_forgot_shu3);
        tv_forgot_shu4 = (TextView) findViewById(R.id.tv_forgot_shu4);
        tv_forgot_shu5 = (TextView) findViewById(R.id.tv_forgot_shu5);
        tv_forgot_shu6 = (TextView) findViewById(R.id.tv_forgot_shu6);
        iv_forgot_shu1 = (ImageView) findViewById(R.id.iv_forgot_shu1);
        iv_forgot_shu2 = (ImageView) findViewById(R.id.iv_forgot_shu2);
        iv_forgot_shu3 = (ImageView) findViewById(R.id.iv_forgot_shu3);
        iv_forgot_shu4 = (ImageView) findViewById(R.id.iv_forgot_shu4);
        iv_forgot_shu5 = (ImageView) findViewById(R.id.iv_forgot_shu5);
        iv_forgot_shu6 = (ImageView) findViewById(R.id.iv_forgot_shu6);
        ll_forgot_chongfa = (LinearLayout) findViewById(R.id.ll_forgot_chongfa);
        tv_forgot_chongfa = (TextView) findViewById(R.id.tv_forgot_chongfa);
        tv_forgot_jishi = (TextView) findViewById(R.id.tv_forgot_jishi);
        setTitle("忘记支付密码");
        password = new ArrayList<>();
        phone = MyApplication.sp.getString("login_name_q", "");
        // Masks the middle by keeping the first three characters and everything from index 8 on,
        // so an 11-digit 13812345678 is shown as 138*****678.
        String s1 = phone.substring(0, 3);
        String s2 = phone.substring(8, phone.length());

        tv_forgot_phone.setText(s1 + "*****" + s2);
        // A code is requested as soon as the screen opens, before any key is wired.
        requestCode();
        ll_payment_shu1.setOnClickListener(this);
        ll_payment_shu2.setOnClickListener(this);
        ll_payment_shu3.setOnClickListener(this);
        ll_payment_shu4.setOnClickListener(this);
        ll_payment_shu5.setOnClickListener(this);
        ll_payment_shu6.setOnClickListener(this);
        ll_payment_shu7.setOnClickListener(this);
        ll_payment_shu8.setOnClickListener(this);
        ll_payment_shu9.setOnClickListener(this);
        ll_payment_shu0.setOnClickListener(this);
        ll_payment_delete.setOnClickListener(this);
        tv_forgot_chongfa.setOnClickListener(this);
    }

    /**
     * Asks the server to text a code to phone. The query string is passed through
     * RsaHelpers.sPubEncrypt and sent as the single form field sign, behind the loading dialog
     * opened here.
     */
    private void requestCode() {
        LoadDialog.getLoadDialog().loadDialog(this);
        String encrypt = RsaHelpers.sPubEncrypt("type=editpassword&info=1&phone=" + phone, this);
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("sign", encrypt)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://service.example/api/Sms/send")
                .post(requestBody)
                .build();

        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the UI thread, so toast and dialog work is posted back
                // to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ForgotPaawprdActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // optString yields "" for a missing status, so anything but "1" takes the
                    // error path with the server's msg.
                    if (object.optString("status").equals("1")) {
                        final String msg = object.optString("msg");

                        ForgotPaawprdActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ForgotPaawprdActivity.this, msg);
                                // Starts the countdown chain. The first tick lands after one
                                // second, and recLen is set to 60 in this same runnable, before
                                // that tick can run.
                                Message message = handler.obtainMessage(messchong);
                                handler.sendMessageDelayed(message, 1000);
                                tv_forgot_jishi.setVisibility(View.VISIBLE);
                                tv_forgot_jishi.setText("60秒后重发");
                                recLen = 60;
                                ll_forgot_chongfa.setVisibility(View.GONE);
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        final String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(ForgotPaawprdActivity.this, msg);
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
     * Posts the six-digit code with the stored token for checking. Its loading dialog is opened by
     * the handler before this call, and the failure, success and rejection branches below remove
     * it.
     */
    private void requestCode(final String code) {
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("code", code)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://service.example/api/user/editPayPassword")
                .post(requestBody)
                .build();

        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ForgotPaawprdActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    if (object.optString("status").equals("1")) {

                        ForgotPaawprdActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the checked code is passed on as the chongzhi_zhifu_q
                                // extra and this screen closes, so going back does not return to
                                // the keypad.
                                Intent intent = new Intent(ForgotPaawprdActivity.this, ResetAliActivity.class);
                                intent.putExtra("chongzhi_zhifu_q", code);
                                startActivity(intent);
                                finish();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        // On rejection all six slots stay filled and panduan ignores further
                        // digits, so the user must delete back before entering a new code.
                        final String msg = object.optString("msg");
                        ForgotPaawprdActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ForgotPaawprdActivity.this, msg);
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON lands here: the dialog is cleared and the six
                    // entered digits stay on screen.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forgot_chongfa:
                // A fresh send that succeeds hides ll_forgot_chongfa again and restarts the
                // countdown from 60.
                requestCode();
                break;
            case R.id.ll_payment_shu1:
                panduan(1);
                break;
            case R.id.ll_payment_shu2:
                panduan(2);
                break;
            case R.id.ll_payment_shu3:
                panduan(3);
                break;
            case R.id.ll_payment_shu4:
                panduan(4);
                break;
            case R.id.ll_payment_shu5:
                panduan(5);
                break;
            case R.id.ll_payment_shu6:
                panduan(6);
                break;
            case R.id.ll_payment_shu7:
                panduan(7);
                break;
            case R.id.ll_payment_shu8:
                panduan(8);
                break;
            case R.id.ll_payment_shu9:
                panduan(9);
                break;
            case R.id.ll_payment_shu0:
                panduan(0);
                break;
            case R.id.ll_payment_delete:
                shanchu();
                break;

            default:
                break;
        }
    }

    /**
     * 键盘删除按钮逻辑
     */
    private void shanchu() {
        // Clears the slot matching sun, which is the last filled one, and drops the last digit;
        // with nothing entered it does nothing.
        if (sun >= 1) {
            if (sun == 1) {
                tv_forgot_shu1.setText("");
                iv_forgot_shu1.setImageResource(R.drawable.xian2);
                sun--;
                password.remove(password.size() - 1);
            } else if (sun == 2) {
                tv_forgot_shu2.setText("");
                iv_forgot_shu2.setImageResource(R.drawable.xian2);
                sun--;
                password.remove(password.size() - 1);
            } else if (sun == 3) {
                tv_forgot_shu3.setText("");
                iv_forgot_shu3.setImageResource(R.drawable.xian2);
                password.remove(password.size() - 1);
                sun--;
            } else if (sun == 4) {
                tv_forgot_shu4.setText("");
                iv_forgot_shu4.setImageResource(R.drawable.xian2);
                password.remove(password.size() - 1);
                sun--;
            } else if (sun == 5) {
                tv_forgot_shu5.setText("");
                iv_forgot_shu5.setImageResource(R.drawable.xian2);
                password.remove(password.size() - 1);
                sun--;
            } else if (sun == 6) {
                tv_forgot_shu6.setText("");
                iv_forgot_shu6.setImageResource(R.drawable.xian2);
                // the code is no longer complete: its pending submission is withdrawn
                handler.removeMessages(mess);
                sun--;
                password.remove(password.size() - 1);
            }
        }
    }

    /**
     * 键盘数字判断
     */
    private void panduan(int shu) {
        // Digits past the sixth are ignored. The counter is raised first so it names the slot this
        // digit fills; for example, a press with sun at 2 writes slot 3.
        if (sun < 6) {
            sun++;
            password.add(shu);
            if (sun == 1) {
                tv_forgot_shu1.setText(shu + "");
                iv_forgot_shu1.setImageResource(R.drawable.xian1);
            } else if (sun == 2) {
                tv_forgot_shu2.setText(shu + "");
                iv_forgot_shu2.setImageResource(R.drawable.xian1);
            } else if (sun == 3) {
                tv_forgot_shu3.setText(shu + "");
                iv_forgot_shu3.setImageResource(R.drawable.xian1);
            } else if (sun == 4) {
                tv_forgot_shu4.setText(shu + "");
                iv_forgot_shu4.setImageResource(R.drawable.xian1);
            } else if (sun == 5) {
                tv_forgot_shu5.setText(shu + "");
                iv_forgot_shu5.setImageResource(R.drawable.xian1);
            } else if (sun == 6) {
                tv_forgot_shu6.setText(shu + "");
                iv_forgot_shu6.setImageResource(R.drawable.xian1);
                // The sixth digit stays on screen for 700 ms before the code is submitted. A
                // delete in that window withdraws the message (shanchu).
                Message message = handler.obtainMessage(mess);
                handler.sendMessageDelayed(message, 700);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart to the addActivity call in onCreate, made for the same instance.
        MyApplication.getAppManager().finishActivity(this);
    }
}
