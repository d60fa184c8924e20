/*
 * Runs a two-stage six-digit keypad for changing a payment password. Digits go into password
 * during the first stage and into password2 during the confirmation, while sun counts the filled
 * dots. Typing a sixth digit posts a delayed message to handler, which either switches to the
 * confirmation stage or compares the two entries. On a match, the old password from the launching
 * Intent and both new entries are joined into one text, RSA-encrypted with a key read from assets,
 * and posted with the stored token. The decrypted reply's status then decides between finishing
 * the activity and showing the server's message.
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
import com.fenbenor.yihoufuwu.databinding.ActivityReplaceZhifu2Binding;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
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

public class ReplaceZhifu2Activity extends BaseActivity<ActivityReplaceZhifu2Binding> implements View.OnClickListener {

    private LinearLayout ll_payment_shu1,ll_payment_shu2,ll_payment_shu3,ll_payment_shu4,ll_payment_shu5,ll_payment_shu6,ll_payment_shu7,ll_payment_shu8,ll_payment_shu9,ll_payment_shu0,ll_payment_delete;
    private ImageView iv_payment_shu1,iv_payment_shu2,iv_payment_shu3,iv_payment_shu4,iv_payment_shu5,iv_payment_shu6;
    /**
     * Number of digits entered in the current stage, from 0 to 6. It also picks which dot to show
     * or hide, and it is reset to 0 when a stage ends.
     */
    private int sun = 0;
    private TextView tv_payment;
    /**
     * First-stage digits in typing order. It never holds more than six, because panduan ignores
     * keys once sun reaches 6.
     */
    private List<Integer> password;
    /**
     * Confirmation digits in typing order, bounded to six by panduan2 in the same way.
     */
    private List<Integer> password2;
    /**
     * First-stage digits concatenated, for example the list [1,2,3,4,5,6] becomes "123456".
     */
    private String pass1 = "";
    private String pass2 = "";
    /**
     * Set to 1 while the new password is first typed and to 2 once the mess message switches to
     * confirmation; onClick routes every key by this value.
     */
    private int type = 1;
    /**
     * RSA with PKCS#1 v1.5 padding. A single doFinal call limits the plaintext to the key length
     * in bytes minus 11.
     */
    private static final String RSATYPE = "RSA/ECB/PKCS1Padding";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_zhifu2);
        // Registers with the application's activity manager; onDestroy makes the matching
        // finishActivity call.
        MyApplication.getAppManager().addActivity(this);
        init();
    }
    private void init() {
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
        setTitle("修改支付密码");
        password = new ArrayList<>();
        password2 = new ArrayList<>();
        // Only the eleven keypad cells get listeners; the six dot ImageViews are display-only and
        // are toggled according to sun.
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
     * Encrypts str with the public key read from assets and then starts requestPassword with the
     * Base64 ciphertext. If reading the key or encrypting throws, no request is sent and null is
     * returned.
     */
    public String sPubEncrypt(String str) {
        String encrypt = null;
        try {
            try {
                String data = RsaHelpers.getAssetsData(this);
                PublicKey publicKey = RsaHelpers.getPublicKey(data);
                Cipher cipher = Cipher.getInstance(RSATYPE);
                // getBytes uses the default charset, which is UTF-8 on Android.
                byte[] plainText = str.getBytes();
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] enBytes = cipher.doFinal(plainText);
                encrypt = RsaHelpers.base64Enc(enBytes);
                requestPassword(encrypt);
            } catch (Exception e) {
                e.printStackTrace();


            }
        } finally {
            return encrypt;

        }
    }
    /**
     * Posts the ciphertext as the sign field together with token_q from shared preferences, which
     * is an empty string if nothing was saved. OkHttp runs the callbacks on its own threads, so
     * the failure and success branches post their UI work with runOnUiThread.
     */
    private void requestPassword(String encrypt) {
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("sign", encrypt)
                .build();
        final Request request = new Request.Builder()
                .url("https://pay.example/api/user/pay_password")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ReplaceZhifu2Activity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. It is expected to be Base64 ciphertext and is
                // decrypted before it is parsed as JSON.
                String shuju = response.body().string();
                shuju = rsaJiemi(shuju);
                try {
                    JSONObject jsonObject = new JSONObject(shuju);
                    String status = jsonObject.optString("status");
                    // Only the status "1" counts as success. Any other value, including a missing
                    // field for which optString gives "", takes the else branch.
                    if (status.equals("1")) {
                        ReplaceZhifu2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ReplaceZhifu2Activity.this,"支付密码修改成功");
                                ReplaceZhifu2Activity.this.finish();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(ReplaceZhifu2Activity.this, msg);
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
     * Base64-decodes the same asset key into raw key bytes and hands them, with the Base64-decoded
     * reply, to RsaHelpers.decryptByPublicKey. It returns "" when decryption throws, which makes
     * the later JSONObject parse fail.
     */
    private String rsaJiemi(String shuju) {
        String decryptData = "";
        String data = RsaHelpers.getAssetsData(this);
        byte[] keyBytes = Base64.decode(data, Base64.DEFAULT);
        try {
            byte[] decryptBytes = RsaHelpers.decryptByPublicKey(RsaHelpers.base64Dec(shuju), keyBytes);
            decryptData = new String(decryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }
    @Override
    public void onClick(View v) {
        // Each digit key feeds panduan in stage 1 or panduan2 in stage 2, and the delete key calls
        // shanchu or shanchu2 likewise. Any other type value would make every key do nothing.
        switch (v.getId()) {
            case R.id.ll_payment_shu1:
                //1
                if (type == 1) {
                    panduan(1);
                } else if (type == 2) {
                    panduan2(1);
                }
                break;
            case R.id.ll_payment_shu2:
                //2
                if (type == 1) {
                    panduan(2);
                } else if (type == 2) {
                    panduan2(2);
                }
                break;
            case R.id.ll_payment_shu3:
                //3
                if (type == 1) {
                    panduan(3);
                } else if (type == 2) {
                    panduan2(3);
                }
                break;
            case R.id.ll_payment_shu4:
                //4
                if (type == 1) {
                    panduan(4);
                } else if (type == 2) {
                    panduan2(4);
                }
                break;
            case R.id.ll_payment_shu5:
                //5
                if (type == 1) {
                    panduan(5);
                } else if (type == 2) {
                    panduan2(5);
                }
                break;
            case R.id.ll_payment_shu6:
                //6
                if (type == 1) {
                    panduan(6);
                } else if (type == 2) {
                    panduan2(6);
                }
                break;
            case R.id.ll_payment_shu7:
                //7
                if (type == 1) {
                    panduan(7);
                } else if (type == 2) {
                    panduan2(7);
                }
                break;
            case R.id.ll_payment_shu8:
                //8
                if (type == 1) {
                    panduan(8);
                } else if (type == 2) {
                    panduan2(8);
                }
                break;
            case R.id.ll_payment_shu9:
                //9
                if (type == 1) {
                    panduan(9);
                } else if (type == 2) {
                    panduan2(9);
                }
                break;
            case R.id.ll_payment_shu0:
                //0
                if (type == 1) {
                    panduan(0);
                } else if (type == 2) {
                    panduan2(0);
                }
                break;
            case R.id.ll_payment_delete:
                if (type == 1) {
                    shanchu();
                } else if (type == 2) {
                    shanchu2();
                }
                break;

        }
    }

    /**
     * Removes the last confirmation digit by hiding the dot at position sun, dropping the list's
     * tail and decrementing sun. At sun 0 it does nothing, so password2 is never asked to remove
     * from an empty list.
     */
    private void shanchu2() {
        if (sun >= 1) {
            if (sun == 1) {
                iv_payment_shu1.setVisibility(View.INVISIBLE);
                sun = sun - 1;
                password2.remove(password2.size() - 1);
            } else if (sun == 2) {
                iv_payment_shu2.setVisibility(View.INVISIBLE);
                sun = sun - 1;
                password2.remove(password2.size() - 1);
            } else if (sun == 3) {
                iv_payment_shu3.setVisibility(View.INVISIBLE);
                password2.remove(password2.size() - 1);
                sun = sun - 1;
            } else if (sun == 4) {
                iv_payment_shu4.setVisibility(View.INVISIBLE);
                password2.remove(password2.size() - 1);
                sun = sun - 1;
            } else if (sun == 5) {
                iv_payment_shu5.setVisibility(View.INVISIBLE);
                password2.remove(password2.size() - 1);
                sun = sun - 1;
            } else if (sun == 6) {
                iv_payment_shu6.setVisibility(View.INVISIBLE);
                // the confirmation is no longer complete: its pending compare is withdrawn
                handler.removeMessages(mess2);
                sun = sun - 1;
                password2.remove(password2.size() - 1);
            }
        }
    }

    /**
     * Appends one confirmation digit and shows its dot; keys are ignored once six are held. The
     * sixth digit schedules mess2 for 1000 ms later, which leaves a second to press delete,
     * withdrawing the message, before the compare runs.
     */
    private void panduan2(int shu) {
        if (sun < 6) {
            sun = sun + 1;
            password2.add(shu);
            if (sun == 1) {
                iv_payment_shu1.setVisibility(View.VISIBLE);
            } else if (sun == 2) {
                iv_payment_shu2.setVisibility(View.VISIBLE);
            } else if (sun == 3) {
                iv_payment_shu3.setVisibility(View.VISIBLE);
            } else if (sun == 4) {
                iv_payment_shu4.setVisibility(View.VISIBLE);
            } else if (sun == 5) {
                iv_payment_shu5.setVisibility(View.VISIBLE);
            } else if (sun == 6) {
                iv_payment_shu6.setVisibility(View.VISIBLE);
                Message myhandlerMessage = handler.obtainMessage(mess2);
                handler.sendMessageDelayed(myhandlerMessage, 1000);
            }
        }
    }

    /**
     * Removes the last first-stage digit, mirroring shanchu2 on password, and does nothing when
     * sun is 0.
     */
    private void shanchu() {
        if (sun >= 1) {
            if (sun == 1) {
                iv_payment_shu1.setVisibility(View.INVISIBLE);
                sun = sun - 1;
                password.remove(password.size() - 1);
            } else if (sun == 2) {
                iv_payment_shu2.setVisibility(View.INVISIBLE);
                sun = sun - 1;
                password.remove(password.size() - 1);
            } else if (sun == 3) {
                iv_payment_shu3.setVisibility(View.INVISIBLE);
                password.remove(password.size() - 1);
                sun = sun - 1;
            } else if (sun == 4) {
                iv_payment_shu4.setVisibility(View.INVISIBLE);
                password.remove(password.size() - 1);
                sun = sun - 1;
            } else if (sun == 5) {
                iv_payment_shu5.setVisibility(View.INVISIBLE);
                password.remove(password.size() - 1);
                sun = sun - 1;
            } else if (sun == 6) {
                iv_payment_shu6.setVisibility(View.INVISIBLE);
                // the first entry is no longer complete: its pending switch is withdrawn
                handler.removeMessages(mess);
                sun = sun - 1;
                password.remove(password.size() - 1);
            }
        }
    }


    /**
     * Appends one first-stage digit and shows its dot. The sixth digit schedules mess for 1000 ms
     * later, during which further digits are ignored and delete can still cancel the switch.
     */
    private void panduan(int shu) {
        if (sun < 6) {
            sun = sun + 1;
            password.add(shu);
            if (sun == 1) {
                iv_payment_shu1.setVisibility(View.VISIBLE);
            } else if (sun == 2) {
                iv_payment_shu2.setVisibility(View.VISIBLE);
            } else if (sun == 3) {
                iv_payment_shu3.setVisibility(View.VISIBLE);
            } else if (sun == 4) {
                iv_payment_shu4.setVisibility(View.VISIBLE);
            } else if (sun == 5) {
                iv_payment_shu5.setVisibility(View.VISIBLE);
            } else if (sun == 6) {
                iv_payment_shu6.setVisibility(View.VISIBLE);
                Message myhandlerMessage = handler.obtainMessage(mess);
                handler.sendMessageDelayed(myhandlerMessage, 1000);
            }
        }
    }

    /**
     * The what codes for handler: mess ends the first stage and mess2 runs the compare. The delete
     * methods pass the same values to removeMessages.
     */
    private final int mess = 1;
    private final int mess2 = 2;
    /**
     * Built with the no-argument constructor while the activity's fields are initialised on the
     * main thread, so it uses the main looper and handleMessage may touch views directly.
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what ){
                case mess:
                    // Hides all six dots so the confirmation stage reuses the same dots from the
                    // first position.
                    iv_payment_shu1.setVisibility(View.INVISIBLE);
                    iv_payment_shu2.setVisibility(View.INVISIBLE);
                    iv_payment_shu3.setVisibility(View.INVISIBLE);
                    iv_payment_shu4.setVisibility(View.INVISIBLE);
                    iv_payment_shu5.setVisibility(View.INVISIBLE);
                    iv_payment_shu6.setVisibility(View.INVISIBLE);
                    // Resetting sun together with type means the next key goes to panduan2 with a
                    // count starting from 1.
                    sun = 0;
                    type = 2;
                    // Appends each stored digit in order; for example [9,0,1,2,3,4] adds "901234".
                    // The password list itself is left as it is.
                    for(int i=0;i<password.size();i++){
                        pass1 =  pass1+password.get(i);
                    }
                    tv_payment.setText("请再次输入，确认支付密码");
                    break;
                case mess2:
                    // Shows the loading dialog before comparing. The mismatch branch and the
                    // network callbacks are what remove it.
                    LoadDialog.getLoadDialog().xiugai(ReplaceZhifu2Activity.this);
                    // built afresh, so a confirmation typed again after a failed request is not
                    // appended to the one before
                    pass2 = "";
                    for(int i=0;i<password2.size();i++){
                        pass2 =  pass2+password2.get(i);
                    }
                    // Compares the concatenated strings, so the two entries must match digit for
                    // digit and in the same order.
                    if(pass1.equals(pass2)){
                        Intent intent = getIntent();
                        // The old password is supplied by the launching screen as a serializable
                        // extra under xiugai_ali_pass_q and is cast to String.
                        String qian_old = (String) intent.getSerializableExtra("xiugai_ali_pass_q");
                        // For example, old 111111 and new 123456 give
                        // "oldpassword=111111&newpassword=123456&newpassword_confirmed=123456".
                        // This whole text is encrypted as one value, not sent as separate form
                        // fields.
                        String my_pass =   "oldpassword="+qian_old+"&newpassword="+pass1+"&newpassword_confirmed="+pass2;
                        // The returned ciphertext is ignored here, because sPubEncrypt already
                        // starts the request itself.
                        sPubEncrypt(my_pass);
                    }else{
                        // A mismatch resets only the confirmation stage: type stays 2 and pass1 is
                        // kept, so the user retypes just the confirmation.
                        ToastUtil.showToast(ReplaceZhifu2Activity.this,"密码输入错误，请重新输入密码");
                        pass2 = "";
                        password2.clear();
                        sun = 0;
                        iv_payment_shu1.setVisibility(View.INVISIBLE);
                        iv_payment_shu2.setVisibility(View.INVISIBLE);
                        iv_payment_shu3.setVisibility(View.INVISIBLE);
                        iv_payment_shu4.setVisibility(View.INVISIBLE);
                        iv_payment_shu5.setVisibility(View.INVISIBLE);
                        iv_payment_shu6.setVisibility(View.INVISIBLE);
                        LoadDialog.getLoadDialog().removeDialog();

                    }
                    break;
            }
            // Passes the message on to the base Handler after the switch has handled it.
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same manager that onCreate added this activity to.
        MyApplication.getAppManager().finishActivity(this);
    }
}
