/*
 * Collects a six-digit payment PIN from an on-screen keypad and checks it with the server. Each
 * digit key calls panduan, which appends the digit to password, raises the counter sun and shows
 * the matching dot, while shanchu undoes the last digit. When the sixth digit lands, a message is
 * posted to handler with a 700 ms delay, and handleMessage joins the digits into pass1 and passes
 * "pay_password=<digits>" to sPubEncrypt. That method RSA-encrypts the text with the public key
 * read from assets and hands the Base64 result to requestXiaoyan. requestXiaoyan posts it with the
 * stored token, decrypts the reply with the same key, and then either returns
 * Constants.YANZHENG_MIMA and finishes or shows the server message and clears the entry.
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
import com.fenbenor.yihoufuwu.databinding.ActivityZhifuPanduanBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
import com.fenbenor.yihoufuwu.utils.ToastUtil;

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

/**
 * All keypad and forgot-link clicks come back to this instance's onClick, because onCreate
 * registers the activity itself as the listener on each of them.
 */
public class ZhifuPanduanActivity extends BaseActivity<ActivityZhifuPanduanBinding>  implements View.OnClickListener{

    /**
     * Ten digit keys plus a delete key; onClick maps each key's id to the digit it enters.
     */
    private LinearLayout ll_payment_shu1,ll_payment_shu2,ll_payment_shu3,ll_payment_shu4,ll_payment_shu5,ll_payment_shu6,ll_payment_shu7,ll_payment_shu8,ll_payment_shu9,ll_payment_shu0,ll_payment_delete;
    /**
     * One dot per entered digit: the n-th dot becomes visible when sun reaches n, and it is hidden
     * again when that digit is deleted or the entry is cleared.
     */
    private ImageView iv_payment_shu1,iv_payment_shu2,iv_payment_shu3,iv_payment_shu4,iv_payment_shu5,iv_payment_shu6;
    private TextView tv_payment,tv_payment_forgot;
    /**
     * Digits entered so far, in order. It holds at most six because panduan ignores presses once
     * sun is 6.
     */
    private List<Integer> password;
    //密码输入的次数
    private int sun=0;
    private String enteredPassword;
    /**
     * RSA with PKCS#1 v1.5 padding, so the plaintext must fit in the key size minus 11 bytes;
     * "pay_password=" plus six digits is 13 + 6 = 19 bytes.
     */
    private static final String RSATYPE= "RSA/ECB/PKCS1Padding";
    /**
     * Digit string that handleMessage builds by appending each entry of password; requestXiaoyan
     * resets it to empty once the digits are encrypted.
     */
    private String pass1="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_panduan);
        // Registers with the app-wide activity manager; onDestroy hands the activity back through
        // finishActivity.
        MyApplication.getAppManager().addActivity(this);
        // 初始化控件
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
        setTitle("验证密码");


        // The list is created before the key listeners are attached, so it exists before any key
        // can be pressed.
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
     * Encrypts content with the RSA public key loaded from assets, Base64-encodes the result and
     * sends it at once through requestXiaoyan. It returns that same Base64 string, or null if any
     * step throws, and in that case no request is sent.
     */
    public String sPubEncrypt(String content) {
        String strEncrypt=null;
        try {

            try {
                String result = RsaHelpers.getAssetsData(ZhifuPanduanActivity.this);
                PublicKey publicKey = RsaHelpers.getPublicKey(result);
                Cipher cipher = Cipher.getInstance(RSATYPE);
                // Uses the platform default charset; for the ASCII key name and digits this gives
                // one byte per character.
                byte[] inBytes = content.getBytes();
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[]  enBytes =  cipher.doFinal(inBytes);
                strEncrypt= RsaHelpers.base64Enc(enBytes);
                requestXiaoyan(strEncrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Throwable e) {

        }
        return strEncrypt;
    }
    /**
     * Posts the encrypted PIN as the form fields token and sign. OkHttp delivers the reply on a
     * background thread, so every UI step inside the callback goes back through runOnUiThread.
     */
    private void requestXiaoyan(String strEncrypt) {
        // Clears the accumulated digits now that they are encrypted, so a retry after qingkong
        // builds pass1 from the new entry alone.
        pass1="";
        // Reads the token stored under token_q in the app's shared preferences; an empty string is
        // sent if none is stored.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .add("sign",strEncrypt)
                .build();
        Request requestPost = new Request.Builder().url("https://pay.example/api/user/PayPassword")
                .post(requestBody)
                .build();
        //创建call对象
        Call call = httpClient.newCall(requestPost);
        //调用此方法会开启一个子线程
        call.enqueue(new Callback() {
            // 如果请求失败会调用这个方法
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the user sees a message, the PIN is cleared for re-entry
                // and the loading dialog opened in handleMessage is closed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ZhifuPanduanActivity.this, "您的网络异常，请重新连接");
                        qingkong();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }
            //请求成功调用此方法
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取对应的响应主体内容
                final String body = response.body().string();
                // The reply is RSA ciphertext. rsaJiemi returns "" if decryption fails, and the
                // JSONObject constructor then throws, which sends control to the catch below.
                String shuju =  rsaJiemi(body);
                try {
                    final JSONObject object=new JSONObject(shuju);
                    // Status "1" means the PIN was accepted. optString gives "" when the key is
                    // absent, so a missing status counts as a rejection.
                    if (object.optString("status").equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent();
                                // Reports success to the launching activity with the YANZHENG_MIMA
                                // result code before finishing.
                                setResult(Constants.YANZHENG_MIMA,intent);
                                finish();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                }else {
                        // Reads the server's message on the network thread and captures it as
                        // final for the UI runnable.
                        final String msg = object.optString("msg");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ZhifuPanduanActivity.this,msg);
                                qingkong();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                   }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });

    }
    /**
     * 公钥RSA解密
     * @param content Base64编码的密文
     * @return 解密后的文本，失败时为空字符串
     */
    private String rsaJiemi(String content) {
        String s = "";
        // Base64-decodes the same asset text that sPubEncrypt parses as a public key, giving the
        // raw key bytes that decryptByPublicKey needs.
        byte[] keyBytes = Base64.decode(RsaHelpers.getAssetsData(ZhifuPanduanActivity.this), Base64.DEFAULT);
        byte[] inBytes;
        byte[] deBytes;
        try {
            inBytes = RsaHelpers.base64Dec(content);
            //公钥解密
            deBytes = RsaHelpers.decryptByPublicKey(inBytes,keyBytes);
            s = new String(deBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    @Override
    public void onClick(View v) {
        // Maps each key's view id to its digit. The delete key removes the last digit, and the
        // forgot link opens ForgotPaawprdActivity on top of this screen.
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
                Intent intent=new Intent(ZhifuPanduanActivity.this,ForgotPaawprdActivity.class);
                startActivity(intent);
                break;
        }
    }

    //清空：请求被拒或失败后重新输入
    private void qingkong(){
        // The list, the counter and the six dots are reset together so that sun keeps matching
        // password.size().
        password.clear();
        sun=0;
        iv_payment_shu1.setVisibility(View.INVISIBLE);
        iv_payment_shu2.setVisibility(View.INVISIBLE);
        iv_payment_shu3.setVisibility(View.INVISIBLE);
        iv_payment_shu4.setVisibility(View.INVISIBLE);
        iv_payment_shu5.setVisibility(View.INVISIBLE);
        iv_payment_shu6.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes the last entered digit by hiding the dot at position sun, dropping the list's last
     * element and lowering sun by one; it does nothing when no digit is entered. Example: with
     * [4,7,2] entered, it hides dot 3 and leaves [4,7] with sun at 2.
     */
    private void shanchu() {
        if (sun>=1){
            if (sun==1){
                iv_payment_shu1.setVisibility(View.INVISIBLE);
                sun=sun-1;
                password.remove(password.size()-1);
            }else if (sun==2){
                iv_payment_shu2.setVisibility(View.INVISIBLE);
                sun=sun-1;
                password.remove(password.size()-1);
            }else if (sun==3){
                iv_payment_shu3.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun=sun-1;
            }else if (sun==4){
                iv_payment_shu4.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun=sun-1;
            }else if (sun==5){
                iv_payment_shu5.setVisibility(View.INVISIBLE);
                password.remove(password.size()-1);
                sun=sun-1;
            }else if (sun==6){
                iv_payment_shu6.setVisibility(View.INVISIBLE);
                // the PIN is no longer complete: its pending check is withdrawn
                handler.removeMessages(mess);
                sun=sun-1;
                password.remove(password.size()-1);
            }
        }
    }

    /**
     * Appends one digit while fewer than six are entered and ignores presses after the sixth. sun
     * is raised first, so it already equals the new length when the dot is chosen: a third press
     * sets sun to 3 and reveals dot 3.
     */
    private void panduan(int shu) {
        if (sun<6){
            sun=sun+1;
            password.add(shu);
            if (sun==1){
            iv_payment_shu1.setVisibility(View.VISIBLE);
            }else if (sun==2){
                iv_payment_shu2.setVisibility(View.VISIBLE);
            }else if (sun==3){
                iv_payment_shu3.setVisibility(View.VISIBLE);
            }else if (sun==4){
                iv_payment_shu4.setVisibility(View.VISIBLE);
            }else if (sun==5){
                iv_payment_shu5.setVisibility(View.VISIBLE);
            }else if (sun==6){
                iv_payment_shu6.setVisibility(View.VISIBLE);
                // The check is deferred by 700 ms rather than run at once, which gives shanchu a
                // window to withdraw the message with removeMessages.
                Message message=handler.obtainMessage(mess);
                handler.sendMessageDelayed(message,700);
            }
        }
    }
    /**
     * The what code of the single message the handler acts on, shared by panduan, shanchu and
     * handleMessage. It is a final constant, so it can serve as a case label.
     */
    private final int mess=1;
    /**
     * Created during construction on the main thread, so the delayed message is handled on the UI
     * thread, where the dialog and views can be touched directly.
     */
    final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case mess:
                    // Shows the loading dialog; each branch in requestXiaoyan that runs on the UI
                    // thread removes it again.
                    LoadDialog.getLoadDialog().yanzheng(ZhifuPanduanActivity.this);
                    enteredPassword="";

                    // Joins the digits in entry order; for example, [1,2,3,4,5,6] appends "123456"
                    // to pass1.
                    for (int i = 0; i < password.size(); i++) {
                        pass1+=password.get(i);

                    }
                    enteredPassword=pass1;
                    // Only the encrypted form of this "pay_password=123456"-style string is placed
                    // in the request, together with the token.
                    sPubEncrypt("pay_password="+pass1);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);

    }

}
