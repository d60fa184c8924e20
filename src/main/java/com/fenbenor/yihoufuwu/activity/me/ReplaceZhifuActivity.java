/*
 * Collects a six-digit payment PIN from an on-screen keypad, checks it with the server, and on
 * success opens ReplaceZhifu2Activity with that PIN. Each digit tap goes from onClick to panduan,
 * which adds the digit to password and shows one dot; the sixth digit posts a delayed message. The
 * handler joins the digits and passes "pay_password=..." to sPubEncrypt, which RSA-encrypts it and
 * calls requestXiaoyan. The reply is decrypted by rsaJiemi: status "1" moves on, and any other
 * status shows msg and clears the input through qingkong. sun and password change together;
 * shanchu removes the last digit and withdraws a pending check.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityReplaceZhifuBinding;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
import com.fenbenor.yihoufuwu.utils.ToastUtil;

import java.io.IOException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

//修改支付密码
public class ReplaceZhifuActivity extends BaseActivity<ActivityReplaceZhifuBinding> implements View.OnClickListener {
    private LinearLayout ll_payment_shu1,ll_payment_shu2,ll_payment_shu3,ll_payment_shu4,ll_payment_shu5,ll_payment_shu6;
    private LinearLayout ll_payment_shu7,ll_payment_shu8,ll_payment_shu9,ll_payment_shu0,ll_payment_delete;
    /**
     * The six dots: when n digits are entered, dots 1 to n are visible.
     */
    private ImageView iv_payment_shu1,iv_payment_shu2,iv_payment_shu3,iv_payment_shu4,iv_payment_shu5,iv_payment_shu6;
    private TextView tv_payment,tv_payment_forgot;

    /**
     * The digits in tap order; its size always equals sun, because panduan, shanchu and qingkong
     * change both together.
     */
    private List<Integer> password;

    /**
     * Number of digits entered, from 0 to 6; it chooses which dot is shown or hidden.
     */
    private int sun=0;
    /**
     * The digit string built by the handler; requestXiaoyan resets it to empty.
     */
    private String pass1="";
    private String enteredPassword;
    /**
     * With PKCS#1 v1.5 padding a single RSA block carries at most the key length minus 11 bytes,
     * so the whole plaintext must fit in one block.
     */
    private static final String RSATYPE = "RSA/ECB/PKCS1Padding";

    /**
     * The what-code of the delayed check: panduan sends it, shanchu removes it, and the handler
     * runs it.
     */
    private final int mess=1;

    /**
     * Binds the keypad views, creates the empty digit list and makes this activity the click
     * listener for all ten digit keys, delete and the forgot link.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_zhifu);
        // Paired with finishActivity in onDestroy.
        MyApplication.getAppManager().addActivity(this);

        ll_payment_shu1=findViewById(R.id.ll_payment_shu1);
        ll_payment_shu2=findViewById(R.id.ll_payment_shu2);
        ll_payment_shu3=findViewById(R.id.ll_payment_shu3);
        ll_payment_shu4=findViewById(R.id.ll_payment_shu4);
        ll_payment_shu5=findViewById(R.id.ll_payment_shu5);
        ll_payment_shu6=findViewById(R.id.ll_payment_shu6);
        ll_payment_shu7=findViewById(R.id.ll_payment_shu7);
        ll_payment_shu8=findViewById(R.id.ll_payment_shu8);
        ll_payment_shu9=findViewById(R.id.ll_payment_shu9);
        ll_payment_shu0=findViewById(R.id.ll_payment_shu0);
        ll_payment_delete=findViewById(R.id.ll_payment_delete);

        iv_payment_shu1=findViewById(R.id.iv_payment_shu1);
        iv_payment_shu2=findViewById(R.id.iv_payment_shu2);
        iv_payment_shu3=findViewById(R.id.iv_payment_shu3);
        iv_payment_shu4=findViewById(R.id.iv_payment_shu4);
        iv_payment_shu5=findViewById(R.id.iv_payment_shu5);
        iv_payment_shu6=findViewById(R.id.iv_payment_shu6);

        tv_payment=findViewById(R.id.tv_payment);
        tv_payment_forgot=findViewById(R.id.tv_payment_forgot);

        setTitle("身份验证");

        // Must exist before the first tap, because panduan adds to it straight away.
        password=new ArrayList<>();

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

        tv_payment_forgot.setOnClickListener(this);
    }

    /**
     * Built with no Looper argument, it binds to the thread that creates the activity, the main
     * thread, so handleMessage may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case mess:
                    LoadDialog.getLoadDialog().yanzheng(ReplaceZhifuActivity.this);
                    enteredPassword="";
                    // Appending Integers to a String joins their decimal text, for example the
                    // digits 1,2,3,4,5,6 give "123456".
                    for (int i = 0; i < password.size(); i++) {
                        pass1 += password.get(i);
                    }
                    // This copy must be taken before sPubEncrypt, because requestXiaoyan resets
                    // pass1 to "" and the success path forwards enteredPassword.
                    enteredPassword=pass1;
                    // The request is sent from inside sPubEncrypt; the Base64 it returns is not
                    // used here.
                    sPubEncrypt("pay_password="+pass1);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Reads the key text from assets, builds a PublicKey, encrypts the bytes of str,
     * Base64-encodes them and passes the result to requestXiaoyan. If any step throws, it returns
     * null and no request is sent.
     */
    public String sPubEncrypt(String str) {
        String strs = null;
        try {
            try {
                String result = RsaHelpers.getAssetsData(this);
                PublicKey publicKey = RsaHelpers.getPublicKey(result);
                Cipher cipher = Cipher.getInstance(RSATYPE);
                byte[] plainText = str.getBytes();
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] enBytes = cipher.doFinal(plainText);
                strs = RsaHelpers.base64Enc(enBytes);
                requestXiaoyan(strs);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Throwable e) {
        }
        return strs;
    }

    //验证支付密码
    private void requestXiaoyan(String strs) {
        // Reset before the call goes out, so the next six-digit entry starts from an empty string.
        pass1="";
        // Login token from shared preferences, or empty if it is absent.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("sign", strs)//password
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/user/PayPassword")
                .post(requestBody)
                .build();
        // enqueue runs its callbacks on an OkHttp background thread, so all view and activity work
        // below is wrapped in runOnUiThread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ReplaceZhifuActivity.this, "您的网络异常，请重新连接");
                        qingkong();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; it holds Base64 ciphertext, not plain JSON.
                String string = response.body().string();
                // rsaJiemi returns "" when decryption fails; new JSONObject("") then throws, and
                // the catch below handles it.
                String shuju = rsaJiemi(string);
                try {
                    JSONObject jsonObject=new JSONObject(shuju);
                    String status = jsonObject.optString("status");
                    // Only the exact string "1" counts as success. optString returns "" for a
                    // missing status, which sends that case to the else branch.
                    if(status.equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The verified PIN is passed on under "xiugai_ali_pass_q", and
                                // finish() takes this screen off the back stack.
                                Intent intent=new Intent(ReplaceZhifuActivity.this,ReplaceZhifu2Activity.class);
                                intent.putExtra("xiugai_ali_pass_q",enteredPassword);
                                startActivity(intent);
                                finish();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        // Final so that the anonymous Runnable can capture it.
                        final String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ReplaceZhifuActivity.this, msg);
                                qingkong();

                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached on a JSON error; the dialog is removed here without clearing the
                    // entered digits.
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Decodes the same asset key text from Base64 into key bytes, Base64-decodes the reply and
     * decrypts it with that public key. It returns the text built with the default charset, or ""
     * on any failure, never null.
     */
    private String rsaJiemi(String string) {
        String jiema_code = RsaHelpers.getAssetsData(this);
        byte[] keyBytes = Base64.decode(jiema_code,Base64.DEFAULT);
        String s=null;
        try{
            byte[] bytes = RsaHelpers.decryptByPublicKey(RsaHelpers.base64Dec(string), keyBytes);
            s =  new String(bytes);
        }catch (Exception e){
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        // Maps each key's view id to the digit it enters; delete and forgot have their own
        // branches.
        switch (v.getId()){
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
            case R.id.tv_payment_forgot:
                // Opens the reset screen without finishing this one, so the digits entered so far
                // remain.
                startActivity(new Intent(this,ForgotPaawprdActivity.class));
                break;
        }
    }

    //清空：请求被拒或失败后重新输入
    private void qingkong(){
        // Brings counter, list and all six dots back to the empty state after a rejection or a
        // network failure.
        password.clear();
        sun=0;
        iv_payment_shu1.setVisibility(View.INVISIBLE);
        iv_payment_shu2.setVisibility(View.INVISIBLE);
        iv_payment_shu3.setVisibility(View.INVISIBLE);
        iv_payment_shu4.setVisibility(View.INVISIBLE);
        iv_payment_shu5.setVisibility(View.INVISIBLE);
        iv_payment_shu6.setVisibility(View.INVISIBLE);
    }

    //删除
    private void shanchu(){
        // Does nothing at zero. Otherwise it hides dot number sun, drops the last digit and
        // decrements; for example with [1,2,3] and sun 3 it hides dot 3, leaving [1,2] and sun 2.
        if(sun>=1){
            if(sun==1){
                iv_payment_shu1.setVisibility(View.INVISIBLE);
                sun--;
                password.remove(password.size()-1);
            }else if(sun==2){
                iv_payment_shu2.setVisibility(View.INVISIBLE);
                sun--;
                password.remove(password.size()-1);
            }else if(sun==3){
                iv_payment_shu3.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun--;
            }else if(sun==4){
                iv_payment_shu4.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun--;
            }else if(sun==5){
                iv_payment_shu5.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun--;
            }else if(sun==6){
                iv_payment_shu6.setVisibility(View.INVISIBLE);
                // the PIN is no longer complete: its pending check is withdrawn
                handler.removeMessages(mess);
                sun--;
                password.remove(password.size()-1);
            }
        }
    }

    //输入数字，满六位后延时发送验证
    private void panduan(int shu){
        // Taps after the sixth digit are ignored, so the list never holds more than six digits.
        if(sun<6){
            sun++;
            password.add(shu);
            if(sun==1){
                iv_payment_shu1.setVisibility(View.VISIBLE);
            }else if(sun==2){
                iv_payment_shu2.setVisibility(View.VISIBLE);
            }else if(sun==3){
                iv_payment_shu3.setVisibility(View.VISIBLE);
            }else if(sun==4){
                iv_payment_shu4.setVisibility(View.VISIBLE);
            }else if(sun==5){
                iv_payment_shu5.setVisibility(View.VISIBLE);
            }else if(sun==6){
                iv_payment_shu6.setVisibility(View.VISIBLE);
                // The check starts 700 ms later; deleting a digit during that delay withdraws it
                // (see shanchu).
                Message message = handler.obtainMessage(mess);
                handler.sendMessageDelayed(message, 700);
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Paired with addActivity in onCreate.
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
