/*
 * Collects a six-digit payment password twice on an on-screen keypad, compares the two entries,
 * and on a match RSA-encrypts a form string holding the password and an intent-supplied code, then
 * posts it to the server. onClick sends each key press to panduan or shanchu while type is 1, and
 * to panduan2 or shanchu2 once type is 2. All four share the counter sun, which tracks how many of
 * the six indicator images are shown. Entering the sixth digit posts a delayed handler message:
 * mess moves to the confirmation stage, and mess2 compares and submits. The reply is decrypted
 * with the same asset key, and its status decides between closing the screen and showing the
 * server message.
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
import com.fenbenor.yihoufuwu.databinding.ActivityResetAliBinding;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;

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

/*
* 重置支付密码
* */
public class ResetAliActivity extends BaseActivity<ActivityResetAliBinding> implements View.OnClickListener {
    
    /**
     * Ten digit keys and one delete key; onCreate wires each to onClick, which tells them apart by
     * view id.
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
     * One indicator per entered digit: image n is shown when the n-th digit of the current stage
     * is entered, and hidden again on delete or when the stage resets.
     */
    private ImageView iv_payment_shu1;
    private ImageView iv_payment_shu2;
    private ImageView iv_payment_shu3;
    private ImageView iv_payment_shu4;
    private ImageView iv_payment_shu5;
    private ImageView iv_payment_shu6;
    private TextView tv_payment;
    
    /**
     * Digits of the first entry in the order typed; panduan stops adding at six, so the list holds
     * at most six.
     */
    private List<Integer> password;
    /**
     * Digits of the confirmation entry, capped at six by panduan2 in the same way.
     */
    private List<Integer> password2;
    /**
     * Digit count of the current stage, from 0 to 6; it is reset to 0 when the first stage ends,
     * so the same counter indexes the indicators for both lists.
     */
    private int sun = 0;
    /**
     * Filled once from password when mess is handled; it stays fixed while the confirmation is
     * retyped.
     */
    private String pass1 = "";
    private String pass2 = "";
    /**
     * 1 while typing the first entry, 2 while confirming; only the mess branch of the handler
     * changes it, and nothing sets it back to 1.
     */
    private int type = 1;
    /**
     * The two message codes differ, so withdrawing one stage's pending message with removeMessages
     * leaves the other stage alone.
     */
    private final int mess = 1;
    private final int mess2 = 2;
    /**
     * PKCS#1 v1.5 padding limits the plaintext to the key length in bytes minus 11; for example,
     * 245 bytes with a 2048-bit key.
     */
    private static final String RSATYPE= "RSA/ECB/PKCS1Padding";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_reset_ali);
        // Registers the screen with the app-wide manager; onDestroy hands it back through
        // finishActivity.
        MyApplication.getAppManager().addActivity(this);
        ll_payment_shu1 = findViewById(R.id.ll_payment_shu1);
        ll_payment_shu2 = findViewById(R.id.ll_payment_shu2);
        ll_payment_shu3 = findViewById(R.id.ll_payment_shu3);
        ll_payment_shu4 = findViewById(R.id.ll_payment_shu4);
        ll_payment_shu5 = findViewById(R.id.ll_payment_shu5);
        ll_payment_shu6 = findViewById(R.id.ll_payment_shu6);
        ll_payment_shu7 = findViewById(R.id.ll_payment_shu7);
        ll_payment_shu8 = findViewById(R.id.ll_payment_shu8);
        ll_payment_shu9 = findViewById(R.id.ll_payment_shu9);
        ll_payment_shu0 = findViewById(R.id.ll_payment_shu0);
        ll_payment_delete = findViewById(R.id.ll_payment_delete);
        iv_payment_shu1 = findViewById(R.id.iv_payment_shu1);
        iv_payment_shu2 = findViewById(R.id.iv_payment_shu2);
        iv_payment_shu3 = findViewById(R.id.iv_payment_shu3);
        iv_payment_shu4 = findViewById(R.id.iv_payment_shu4);
        iv_payment_shu5 = findViewById(R.id.iv_payment_shu5);
        iv_payment_shu6 = findViewById(R.id.iv_payment_shu6);
        tv_payment = findViewById(R.id.tv_payment);
        setTitle("重置支付密码");
        // The lists are created before any listener is attached, so the first key press cannot
        // reach a null list.
        password = new ArrayList<>();
        password2 = new ArrayList<>();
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
     * 公钥加密并提交
     * @param content 待加密内容
     */
    public String sPubEncrypt(String content) {
        // Stays null and is returned as null when any step below throws.
        String strEncrypt = null;
        try {
            try {
                // The key text is read from the app's assets and parsed into a PublicKey by
                // RsaHelpers.
                String result = RsaHelpers.getAssetsData(this);
                
                PublicKey publicKey = RsaHelpers.getPublicKey(result);
                
                Cipher cipher = Cipher.getInstance(RSATYPE);
                
                // String.getBytes uses the platform default charset, which is UTF-8 on Android.
                byte[] plainText = content.getBytes();
                
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                
                // doFinal throws when the plaintext is longer than the padding limit; the catch
                // below then runs, and no request is sent.
                byte[] enBytes = cipher.doFinal(plainText);
                
                strEncrypt = RsaHelpers.base64Enc(enBytes);
        
                // The request is sent from inside the try, so it goes out only after encryption
                // and encoding have both succeeded.
                requestPassword(strEncrypt);
                
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return strEncrypt;
    }
    
    /**
     * Posts the token and the encrypted payload as the form fields token and sign. enqueue returns
     * at once, and the result is handled in callbacks on an OkHttp worker thread.
     */
    private void requestPassword(String strEncrypt) {
        // Read from shared preferences under token_q; an empty string is sent when the key is
        // absent.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient=new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("sign",strEncrypt)
                .build();
        final Request requestPost =new Request.Builder()
                .url("https://api.example/api/user/editPayPassword")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Callbacks run off the main thread, so the toast is posted back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ResetAliActivity.this, "您的网络异常，请重新连接");
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once; the text is kept here for decryption.
                String responseText = response.body().string();
                // If decryption fails, rsaJiemi returns an empty string, JSONObject throws, and
                // the catch below swallows it, so the user gets no feedback.
                String shuju = rsaJiemi(responseText);
                try {
                    JSONObject object = new JSONObject(shuju);
                    String status = object.optString("status");
                    // optString returns an empty string for a missing status, so a reply without
                    // one takes the else branch.
                    if (status.equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ResetAliActivity.this,"支付密码添加成功");
                                // Closing the screen triggers onDestroy, which removes it from the
                                // app manager.
                                finish();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(ResetAliActivity.this,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Base64-decodes the asset key and the response text, then lets RsaHelpers.decryptByPublicKey
     * recover the plaintext bytes. Any failure is printed and yields an empty string.
     */
    private String rsaJiemi(String shuju) {
        String value= RsaHelpers.getAssetsData(this);
        byte[] keyBytes  = Base64.decode(value,Base64.DEFAULT);
        String decrypted="";
        try {
            byte[] bytes = RsaHelpers.decryptByPublicKey(RsaHelpers.base64Dec(shuju),keyBytes);
            decrypted=new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }
    
    /**
     * Each digit key passes its own digit to the handler for the current stage; for example, key 7
     * while type is 2 calls panduan2(7). Delete is routed the same way.
     */
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_payment_shu1:
                if (type == 1){
                    panduan(1);
                }else if (type == 2){
                    panduan2(1);
                }
                break;
            case R.id.ll_payment_shu2:
                if (type == 1){
                    panduan(2);
                }else if (type == 2){
                    panduan2(2);
                }
                break;
            case R.id.ll_payment_shu3:
                if (type == 1){
                    panduan(3);
                }else if (type == 2){
                    panduan2(3);
                }
                break;
            case R.id.ll_payment_shu4:
                if (type == 1){
                    panduan(4);
                }else if (type == 2){
                    panduan2(4);
                }
                break;
            case R.id.ll_payment_shu5:
                if (type == 1){
                    panduan(5);
                }else if (type == 2){
                    panduan2(5);
                }
                break;
            case R.id.ll_payment_shu6:
                if (type == 1){
                    panduan(6);
                }else if (type == 2){
                    panduan2(6);
                }
                break;
            case R.id.ll_payment_shu7:
                if (type == 1){
                    panduan(7);
                }else if (type == 2){
                    panduan2(7);
                }
                break;
            case R.id.ll_payment_shu8:
                if (type == 1){
                    panduan(8);
                }else if (type == 2){
                    panduan2(8);
                }
                break;
            case R.id.ll_payment_shu9:
                if (type == 1){
                    panduan(9);
                }else if (type == 2){
                    panduan2(9);
                }
                break;
            case R.id.ll_payment_shu0:
                if (type == 1){
                    panduan(0);
                }else if (type == 2){
                    panduan2(0);
                }
                break;
            case R.id.ll_payment_delete:
                if (type == 1){
                    shanchu();
                }else if (type == 2){
                    shanchu2();
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Removes the last confirmation digit and hides the indicator at position sun. For example,
     * with three digits entered, image 3 is hidden, the list drops to two elements and sun becomes
     * 2.
     */
    private void shanchu2() {
        // With sun at 0 there is nothing to remove, so the press is ignored and remove is never
        // called on an empty list.
        if (sun >= 1){
            if (sun == 1){
                iv_payment_shu1.setVisibility(View.INVISIBLE);
                sun--;
                password2.remove(password2.size()-1);
            }else if (sun == 2){
                iv_payment_shu2.setVisibility(View.INVISIBLE);
                sun--;
                password2.remove(password2.size()-1);
            }else if (sun == 3){
                iv_payment_shu3.setVisibility(View.INVISIBLE);
                password2.remove(password2.size()-1);
                sun--;
            }else if (sun == 4){
                iv_payment_shu4.setVisibility(View.INVISIBLE);
                password2.remove(password2.size()-1);
                sun--;
            }else if (sun == 5){
                iv_payment_shu5.setVisibility(View.INVISIBLE);
                password2.remove(password2.size()-1);
                sun--;
            }else if (sun == 6){
                iv_payment_shu6.setVisibility(View.INVISIBLE);
                // the confirmation is no longer complete: its pending compare is withdrawn
                handler.removeMessages(mess2);
                sun--;
                password2.remove(password2.size()-1);
            }
        }
    }
    
    /**
     * Appends one confirmation digit and shows the next indicator. Presses after the sixth digit
     * are ignored because of the guard.
     */
    private void panduan2(int shu) {
        if (sun < 6){
            sun++;
            password2.add(shu);
            if (sun == 1){
                iv_payment_shu1.setVisibility(View.VISIBLE);
            }else if (sun == 2){
                iv_payment_shu2.setVisibility(View.VISIBLE);
            }else if (sun == 3){
                iv_payment_shu3.setVisibility(View.VISIBLE);
            }else if (sun == 4){
                iv_payment_shu4.setVisibility(View.VISIBLE);
            }else if (sun == 5){
                iv_payment_shu5.setVisibility(View.VISIBLE);
            }else if (sun == 6){
                iv_payment_shu6.setVisibility(View.VISIBLE);
                // The one-second delay leaves the sixth dot visible and gives shanchu2 time to
                // withdraw the message before the comparison runs.
                Message message = handler.obtainMessage(mess2);
                handler.sendMessageDelayed(message, 1000);
            }
        }
    }
    
    /**
     * Removes the last digit of the first entry, in the same way as shanchu2, while sun is between
     * 1 and 6.
     */
    private void shanchu() {
        if (sun >= 1){
            if (sun == 1){
                iv_payment_shu1.setVisibility(View.INVISIBLE);
                sun--;
                password.remove(password.size()-1);
            }else if (sun == 2){
                iv_payment_shu2.setVisibility(View.INVISIBLE);
                sun--;
                password.remove(password.size()-1);
            }else if (sun == 3){
                iv_payment_shu3.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun--;
            }else if (sun == 4){
                iv_payment_shu4.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun--;
            }else if (sun == 5){
                iv_payment_shu5.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun--;
            }else if (sun == 6){
                iv_payment_shu6.setVisibility(View.INVISIBLE);
                // the first entry is no longer complete: its pending switch is withdrawn
                handler.removeMessages(mess);
                sun--;
                password.remove(password.size()-1);
            }
        }
    }
    
    /**
     * Appends one digit of the first entry and shows the matching indicator; once six are in,
     * further presses do nothing until the stage switches.
     */
    private void panduan(int shu) {
        if (sun < 6){
            sun++;
            password.add(shu);
            if (sun == 1){
                iv_payment_shu1.setVisibility(View.VISIBLE);
            }else if (sun == 2){
                iv_payment_shu2.setVisibility(View.VISIBLE);
            }else if (sun == 3){
                iv_payment_shu3.setVisibility(View.VISIBLE);
            }else if (sun == 4){
                iv_payment_shu4.setVisibility(View.VISIBLE);
            }else if (sun == 5){
                iv_payment_shu5.setVisibility(View.VISIBLE);
            }else if (sun == 6){
                iv_payment_shu6.setVisibility(View.VISIBLE);
                // Delayed for the same reason as in panduan2; if shanchu deletes the sixth digit
                // first, the switch is cancelled.
                Message message = handler.obtainMessage(mess);
                handler.sendMessageDelayed(message, 1000);
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
    
    // mess: first entry complete, switch to confirmation; mess2: confirmation complete, compare and submit
    final Handler handler = new Handler() {
        // Handler() with no looper binds to the thread that constructs the activity, the main
        // thread, so view changes here need no runOnUiThread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case mess:
                    // All dots are hidden so the confirmation starts visually empty; sun is reset
                    // below to match.
                    iv_payment_shu1.setVisibility(View.INVISIBLE);
                    iv_payment_shu2.setVisibility(View.INVISIBLE);
                    iv_payment_shu3.setVisibility(View.INVISIBLE);
                    iv_payment_shu4.setVisibility(View.INVISIBLE);
                    iv_payment_shu5.setVisibility(View.INVISIBLE);
                    iv_payment_shu6.setVisibility(View.INVISIBLE);
                    // From now on onClick sends key presses to panduan2 and shanchu2.
                    type = 2;
                    sun = 0;
                    // Concatenates the digits in order; for example, [1,2,3,4,5,6] gives "123456".
                    for (int i = 0;i<password.size();i++){
                        pass1 += String.valueOf(password.get(i));
                    }
                    tv_payment.setText("请再次输入，确认支付密码");
                    break;
                case mess2:
                    // built afresh, so a confirmation typed again after a failed request is not
                    // appended to the one before
                    pass2 = "";
                    for (int i = 0;i<password2.size();i++){
                        pass2 += String.valueOf(password2.get(i));
                    }
                    // Both strings are built the same way from at most six digits, so equal digit
                    // sequences give equal strings.
                    if (pass1.equals(pass2)){
                        // Taken from the launching intent under chongzhi_zhifu_q. If the extra is
                        // absent, string concatenation inserts the text "null".
                        String code = (String) getIntent().getSerializableExtra("chongzhi_zhifu_q");
                        // For example, with code abc and digits 123456 on both entries, the
                        // encrypted text is
                        // code=abc&newpassword=123456&newpassword_confirmed=123456.
                        sPubEncrypt("code=" + code + "&newpassword=" + pass1 + "&newpassword_confirmed=" + pass2);
                    }else {
                        // Only the confirmation is cleared; pass1 and type stay as they are, so
                        // the user retypes just the second entry.
                        ToastUtil.showToast(ResetAliActivity.this,"密码输入错误，请重新输入密码");
                        pass2 = "";
                        password2.clear();
                        sun = 0;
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
        }
    };
}
