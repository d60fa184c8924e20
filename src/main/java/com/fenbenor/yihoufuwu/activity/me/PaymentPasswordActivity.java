/*
 * Collects a six-digit payment password twice from an on-screen keypad and, when both entries
 * match, sends it RSA-encrypted to the server. onClick routes each digit or delete to
 * panduan/shanchu during the first entry (type 1) and to panduan2/shanchu2 during confirmation
 * (type 2). All four share the counter sun, which picks the dot image to show or hide. A sixth
 * digit posts a delayed message to handler: mess joins the first entry into pass1 and starts
 * confirmation, mess2 compares and either calls sPubEncrypt, which sends via requestPassword, or
 * clears the confirmation.
 */
package com.fenbenor.yihoufuwu.activity.me;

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
import com.fenbenor.yihoufuwu.databinding.ActivityPaymentPasswordBinding;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;

import java.io.IOException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PaymentPasswordActivity extends BaseActivity<ActivityPaymentPasswordBinding> implements View.OnClickListener {

    /**
     * Digit keys 1 to 9 and 0, plus the delete key; onCreate wires each of them to onClick.
     */
    private LinearLayout ll_payment_shu1;
    private LinearLayout ll_payment_shu2;
    private LinearLayout ll_payment_shu3;
    private LinearLayout ll_payment_shu4;
    private LinearLayout ll_payment_shu5;
    private LinearLayout ll_payment_shu6;
    private LinearLayout ll_payment_shu7;
    private LinearLayout ll_payment_shu8;
    private LinearLayout ll_payment_shu9;
    private LinearLayout ll_payment_shu0;
    private LinearLayout ll_payment_delete;
    /**
     * The six entry dots; dot n is visible while at least n digits of the current pass are
     * entered.
     */
    private ImageView iv_payment_shu1;
    private ImageView iv_payment_shu2;
    private ImageView iv_payment_shu3;
    private ImageView iv_payment_shu4;
    private ImageView iv_payment_shu5;
    private ImageView iv_payment_shu6;

    /**
     * Digits of the first entry in typing order; it never holds more than six, since panduan stops
     * adding once sun reaches 6.
     */
    private List<Integer> password;
    /**
     * Digits entered in the current pass, from 0 to 6. Both passes share it: it is set back to 0
     * when confirmation begins and when a confirmation fails. In each pass it equals the size of
     * that pass's digit list.
     */
    private int sun = 0;
    /**
     * pass1 and pass2 are the two entries joined as text, e.g. digits [1,2,3,4,5,6] become
     * "123456".
     */
    private String pass1 = "";
    private String pass2 = "";
    private TextView tv_payment;
    /**
     * Digits of the confirmation entry, kept the same way as password.
     */
    private List<Integer> password2;
    /**
     * 1 while the first entry is typed, 2 once handler has processed mess; onClick ignores keys
     * for any other value.
     */
    private int type = 1;

    /**
     * Handler message codes: mess ends the first entry, mess2 ends the confirmation.
     */
    private final int mess = 1;
    private final int mess2 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_password);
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
         iv_payment_shu1 = (ImageView) findViewById(R.id.iv_payment_shu1);
         iv_payment_shu2 = (ImageView) findViewById(R.id.iv_payment_shu2);
         iv_payment_shu3 = (ImageView) findViewById(R.id.iv_payment_shu3);
         iv_payment_shu4 = (ImageView) findViewById(R.id.iv_payment_shu4);
         iv_payment_shu5 = (ImageView) findViewById(R.id.iv_payment_shu5);
         iv_payment_shu6 = (ImageView) findViewById(R.id.iv_payment_shu6);
         tv_payment = (TextView) findViewById(R.id.tv_payment);
        setTitle("支付密码");
        // Created before the listeners are set, so the first key press always finds both lists.
        password = new ArrayList<>();
        password2 = new ArrayList<>();
        // All eleven keys share this activity's onClick, which tells them apart by view id.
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
    }

    /**
     * 公钥加密
     */
    private static final String RSATYPE = "RSA/ECB/PKCS1Padding";//RSA加密类型
    /**
     * Reads the key text with RsaHelpers.getAssetsData, turns it into a PublicKey, encrypts the
     * string's bytes with RSA PKCS#1 padding, Base64-encodes the result and passes it straight to
     * requestPassword. Any exception is printed and leaves strEncrypt null, and then no request is
     * sent. handler ignores the return value.
     */
    public String sPubEncrypt(String string) {
        String strEncrypt = null;
        try {
            try {
                String keyText = RsaHelpers.getAssetsData(this);
                PublicKey publicKey = RsaHelpers.getPublicKey(keyText);
                Cipher cipher = Cipher.getInstance(RSATYPE);
                // The payload holds only ASCII letters, digits, '=', '_' and '&', so the default
                // charset gives the same bytes.
                byte[] plainText = string.getBytes();
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] enBytes = cipher.doFinal(plainText);
                strEncrypt = RsaHelpers.base64Enc(enBytes);
                // Reached only after doFinal succeeded, so a failed encryption never reaches the
                // network.
                requestPassword(strEncrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
        }
        return strEncrypt;
    }
    /**
     * Posts the saved token and the encrypted sign as a form to the add-pay-password endpoint.
     * OkHttp runs the call on its own thread, so UI work in the callbacks goes through
     * runOnUiThread.
     */
    private void requestPassword(String strEncrypt) {
        // Empty when no token is stored; the empty value is still sent.
        String token = MyApplication.sp.getString("token_q",""); //token
        OkHttpClient httpClient=new OkHttpClient();
        RequestBody requestBody=new FormBody.Builder()
                .add("token",token)
                .add("sign",strEncrypt)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://service.example/api/user/addPayPassword")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs off the main thread, so the toast is posted back to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(PaymentPasswordActivity.this, "您的网络异常，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // rsaJiemi returns "" when the reply cannot be decoded or decrypted. new
                // JSONObject("") then throws, the catch below prints it, and nothing is shown to
                // the user.
                String shuju = rsaJiemi(string);
                try {
                    JSONObject object = new JSONObject(shuju);
                    // On status "1" the activity closes. On any other status the server's msg is
                    // shown, and the six confirmation dots stay filled: further digits are ignored
                    // until one is deleted, and retyping it posts a new mess2.
                    if(object.optString("status").equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(PaymentPasswordActivity.this,"支付密码添加成功");
                                finish();
                            }
                        });
                    }else{
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(PaymentPasswordActivity.this,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 公钥解密
     */
    private String rsaJiemi(String string) {
        // The same asset key text is Base64-decoded into raw key bytes for
        // RsaHelpers.decryptByPublicKey, and the reply is Base64-decoded into ciphertext. A
        // failure inside the try is printed and leaves the result as the empty string.
        String shuju = "";
        String keyText = RsaHelpers.getAssetsData(this);
        byte[] keyBytes = Base64.decode(keyText, Base64.DEFAULT);
        try {
            byte[] cipherText = RsaHelpers.base64Dec(string);
            byte[] decryptBytes  = RsaHelpers.decryptByPublicKey(cipherText, keyBytes);
            shuju = new String(decryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shuju;
    }

    /**
     * Maps each key's view id to its digit and sends the digit to the first-entry or confirmation
     * method, chosen by type. Delete removes the last digit of the pass in progress.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_payment_shu1://1
                if(type==1){
                    panduan(1);
                }else if(type==2){
                    panduan2(1);
                }
                break;
            case R.id.ll_payment_shu2://2
                if(type==1){
                    panduan(2);
                }else if(type==2){
                    panduan2(2);
                }
                break;
            case R.id.ll_payment_shu3://3
                if(type==1){
                    panduan(3);
                }else if(type==2){
                    panduan2(3);
                }
                break;
            case R.id.ll_payment_shu4://4
                if(type==1){
                    panduan(4);
                }else if(type==2){
                    panduan2(4);
                }
                break;
            case R.id.ll_payment_shu5://5
                if(type==1){
                    panduan(5);
                }else if(type==2){
                    panduan2(5);
                }
                break;
            case R.id.ll_payment_shu6://6
                if(type==1){
                    panduan(6);
                }else if(type==2){
                    panduan2(6);
                }
                break;
            case R.id.ll_payment_shu7://7
                if(type==1){
                    panduan(7);
                }else if(type==2){
                    panduan2(7);
                }
                break;
            case R.id.ll_payment_shu8://8
                if(type==1){
                    panduan(8);
                }else if(type==2){
                    panduan2(8);
                }
                break;
            case R.id.ll_payment_shu9://9
                if(type==1){
                    panduan(9);
                }else if(type==2){
                    panduan2(9);
                }
                break;
            case R.id.ll_payment_shu0://0
                if(type==1){
                    panduan(0);
                }else if(type==2){
                    panduan2(0);
                }
                break;
            case R.id.ll_payment_delete://删除
                if(type==1){
                    shanchu();
                }else if(type==2){
                    shanchu2();
                }
                break;
        }
    }

    /**
     * Removes the last confirmation digit: hides dot number sun, decrements sun and drops the
     * list's last element, so sun and password2.size() stay equal. Does nothing when sun is 0.
     */
    private void shanchu2() {
        if(sun>=1){
            if(sun==1){
                iv_payment_shu1.setVisibility(View.INVISIBLE);
                sun--;
                password2.remove(password2.size()-1);
            }else if(sun==2){
                iv_payment_shu2.setVisibility(View.INVISIBLE);
                sun--;
                password2.remove(password2.size()-1);
            }else if(sun==3){
                iv_payment_shu3.setVisibility(View.INVISIBLE);
                password2.remove(password2.size()-1);
                sun--;
            }else if(sun==4){
                iv_payment_shu4.setVisibility(View.INVISIBLE);
                password2.remove(password2.size()-1);
                sun--;
            }else if(sun==5){
                iv_payment_shu5.setVisibility(View.INVISIBLE);
                password2.remove(password2.size()-1);
                sun--;
            }else if(sun==6){
                iv_payment_shu6.setVisibility(View.INVISIBLE);
                // the confirmation is no longer complete: its pending compare is withdrawn
                handler.removeMessages(mess2);
                sun--;
                password2.remove(password2.size()-1);
            }
        }
    }

    /**
     * Adds a confirmation digit while fewer than six are entered. sun is raised before the branch
     * so it names the dot to show, e.g. the third digit makes sun 3 and shows dot 3. A seventh
     * press is ignored.
     */
    private void panduan2(int shu) {
        if(sun<6){
            sun=sun+1;
            password2.add(shu);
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
                // The sixth digit schedules the compare one second later, so the last dot stays
                // visible meanwhile; a delete within that second withdraws it in shanchu2.
                Message obtain2 = handler.obtainMessage(mess2);
                handler.sendMessageDelayed(obtain2,1000);
            }
        }
    }

    /**
     * First-entry version of shanchu2, working on password and withdrawing mess instead of mess2.
     */
    private void shanchu() {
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
                // the first entry is no longer complete: its pending switch is withdrawn
                handler.removeMessages(mess);
                sun--;
                password.remove(password.size()-1);
            }
        }
    }

    /**
     * First-entry version of panduan2. Here the sixth digit schedules mess, which starts
     * confirmation after one second; keys pressed during that second are ignored because sun is
     * already 6.
     */
    private void panduan(int shu) {
        if(sun<6){
            sun=sun+1;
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
                Message obtain = handler.obtainMessage(mess);
                handler.sendMessageDelayed(obtain,1000);
            }
        }
    }
    /**
     * Built on the main thread together with the activity, so both messages run on the UI thread
     * and may change views. Only panduan and panduan2 send messages to it.
     */
    final Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case mess:
                    //改变text内容
                    iv_payment_shu1.setVisibility(View.INVISIBLE);
                    iv_payment_shu2.setVisibility(View.INVISIBLE);
                    iv_payment_shu3.setVisibility(View.INVISIBLE);
                    iv_payment_shu4.setVisibility(View.INVISIBLE);
                    iv_payment_shu5.setVisibility(View.INVISIBLE);
                    iv_payment_shu6.setVisibility(View.INVISIBLE);
                    type=2;
                    // The confirmation pass starts again from dot 1.
                    sun=0;
                    // Joins the digits as decimal text, e.g. [0,4,0,4,1,2] becomes "040412", so a
                    // leading 0 is kept.
                    for(int i=0;i<password.size();i++){
                        pass1=pass1+password.get(i);
                    }
                    tv_payment.setText("请再次输入，确认支付密码");
                    break;
                case mess2:
                    // built afresh, so a confirmation typed again after a failed request is not
                    // appended to the one before
                    pass2="";
                    for(int i=0;i<password2.size();i++){
                        pass2=pass2+password2.get(i);
                    }
                    // On a match the pair is encrypted and sent, e.g. pass1 "123456" gives
                    // "pay_password=123456&pay_password_confirmed=123456".
                    if(pass1.equals(pass2)){
                        sPubEncrypt("pay_password="+pass1+"&pay_password_confirmed="+pass2);
                    }else{
                        // On a mismatch only the confirmation is cleared. type stays 2 and pass1
                        // is kept, so the user retypes just the second entry.
                        ToastUtil.showToast(PaymentPasswordActivity.this,"密码输入错误，请重新输入密码");
                        pass2="";
                        password2.clear();
                        sun=0;
                        iv_payment_shu1.setVisibility(View.INVISIBLE);
                        iv_payment_shu2.setVisibility(View.INVISIBLE);
                        iv_payment_shu3.setVisibility(View.INVISIBLE);
                        iv_payment_shu4.setVisibility(View.INVISIBLE);
                        iv_payment_shu5.setVisibility(View.INVISIBLE);
                        iv_payment_shu6.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            super.handleMessage(msg);
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
