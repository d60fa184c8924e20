/*
 * Shows the signed-in user's activation code and lets them save it to the gallery. onCreate binds
 * the views and calls requestData, which posts the stored token and, when the reply's status is
 * "1", shows the user name, the code number and a QR bitmap built from the code URL; on any other
 * status it toasts the server's msg. The save button runs jietu, which captures the window's
 * drawing cache on the UI thread, then hands it to screenshot on a new thread. screenshot crops
 * the ll_code_back region, writes it as a PNG and registers it with the gallery, and the handler
 * hides the success or failure notice afterwards.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.MyCodeBean;
import com.fenbenor.yihoufuwu.databinding.ActivityMyCodeBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.zxing.encode.CodeCreator;
import com.google.gson.Gson;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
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
 * 我的激活码
 */
public class MyCodeActivity extends BaseActivity<ActivityMyCodeBinding> implements View.OnClickListener {

  private TextView tv_code_name;
  private TextView tv_code_jihuo;
  private ImageView iv_code_tupian;
  private Button but_code_baocun;
  private LinearLayout ll_code_chenggong;
  private LinearLayout ll_code_back;
  private TextView tv_code_shibai;
  private final int CHENGGONG = 1;
  private final int SHIBAI    = 2;
  /**
   * Whole-window drawing cache written by jietu on the UI thread and read by screenshot on the
   * worker thread; null selects the failure notice.
   */
  private Bitmap bmp;
  private LinearLayout ll_code;
  /**
   * CHENGGONG hides the success banner and SHIBAI hides the failure text. Both are posted with a
   * 1500 ms delay, so each notice stays up for 1.5 s.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case CHENGGONG:
          ll_code_chenggong.setVisibility(View.GONE);
          break;
        case SHIBAI:
          tv_code_shibai.setVisibility(View.GONE);
          break;
        default:
          break;
      }
      super.handleMessage(msg);
    }
  };
  /**
   * Receives the on-screen x and y of ll_code_back, which become mCutLeft and mCutTop, the crop
   * origin inside the window bitmap.
   */
  private int[] mSavePositions = new int[2];
  private int mCutLeft;
  private int mCutTop;
  private int mPicGetHeight;
  private int mPicGetWidth;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_code);
    // Registers with the app-wide activity manager; onDestroy calls finishActivity for the same
    // instance.
    MyApplication.getAppManager().addActivity(this);
    tv_code_name = (TextView) findViewById(R.id.tv_code_name);
    tv_code_jihuo = (TextView) findViewById(R.id.tv_code_jihuo);
    iv_code_tupian = (ImageView) findViewById(R.id.iv_code_tupian);
    but_code_baocun = (Button) findViewById(R.id.but_code_baocun);
    ll_code_chenggong = (LinearLayout) findViewById(R.id.ll_code_chenggong);
    ll_code_back = (LinearLayout) findViewById(R.id.ll_code_back);
    ll_code = (LinearLayout) findViewById(R.id.ll_code);
    tv_code_shibai = (TextView) findViewById(R.id.tv_code_shibai);

    setTitle("我的激活码");
    but_code_baocun.setOnClickListener(this);
    requestData();

  }

  private void requestData() {

    // Every path through the callbacks below calls removeDialog, so the loading dialog does not
    // outlive the request.
    LoadDialog.getLoadDialog().loadDialog(this);
    // If no token is stored, the default empty string is still sent as the token field.
    String token = MyApplication.sp.getString("token_q", "");
    OkHttpClient client = new OkHttpClient();
    RequestBody body = new FormBody.Builder()
        .add("token",token)
        .build();

    Request request = new Request.Builder()
        .url("https://api.example/api/user/myQrCode")
        .post(body)
        .build();

    // enqueue calls back on an OkHttp worker thread, so each view update below is wrapped in
    // runOnUiThread.
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            LoadDialog.getLoadDialog().removeDialog();
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        try {
          // The body can be read only once; a body that is not JSON throws here and lands in the
          // outer catch.
          JSONObject jsonObject = new JSONObject(response.body().string());
          String status = jsonObject.optString("status");
          // optString returns "" for a missing key, so equals needs no null check, and only the
          // exact string "1" counts as success.
          if (status.equals("1")) {
            Gson gson = new Gson();
            // The parsed object is turned back into text for Gson; if getData or getUser returns
            // null, the NullPointerException is caught by the outer catch.
            MyCodeBean myCodeBean = gson.fromJson(jsonObject.toString(), MyCodeBean.class);
            final MyCodeBean.DataBean.UserBean userBean = myCodeBean.getData().getUser();
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                tv_code_name.setText(userBean.getUser_name() + "的激活码");
                tv_code_jihuo.setText("激活码：" + userBean.getCode_number());
                String code_url = userBean.getCode_url();
                try {
                  // If encoding fails the image view stays empty, but the name, the code text and
                  // the dialog removal still take effect.
                  Bitmap qrCode = CodeCreator.createQRCode(code_url);
                  iv_code_tupian.setImageBitmap(qrCode);
                } catch (WriterException e) {
                  e.printStackTrace();
                }
                LoadDialog.getLoadDialog().removeDialog();
              }
            });
          } else {
            String msg = jsonObject.optString("msg");
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                ToastUtil.showToast(MyCodeActivity.this, msg);
                LoadDialog.getLoadDialog().removeDialog();
              }
            });
          }

        } catch (Exception e) {
          e.printStackTrace();
          // This removeDialog runs on the OkHttp worker thread, not via runOnUiThread.
          LoadDialog.getLoadDialog().removeDialog();
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    // The save button is the only view registered with this listener.
    switch (v.getId()) {
      case R.id.but_code_baocun:
        jietu();
        break;
    }
  }

  //截取二维码区域的屏幕
  private void jietu() {
    ll_code_back.getLocationOnScreen(mSavePositions);
    mCutLeft = mSavePositions[0];
    mCutTop = mSavePositions[1];
    mPicGetHeight = ll_code.getHeight();
    mPicGetWidth = ll_code.getWidth();

    View dView = getWindow().getDecorView();
    // Destroying before rebuilding drops any earlier capture, so bmp reflects what is on screen
    // now.
    dView.destroyDrawingCache();
    dView.setDrawingCacheEnabled(true);
    dView.buildDrawingCache();
    // getDrawingCache returns null when the cache cannot be built, which screenshot reports with
    // the failure text.
    bmp = dView.getDrawingCache();

    // Cropping, compression and file writes run off the UI thread; only the notices return to it.
    new Thread(new Runnable() {
      @Override
      public void run() {
            screenshot();
      }
    }).start();
  }

  private Bitmap saveBitmap;

  private void screenshot() {
    if (bmp != null) {
      try {
        //创建一个与截取的区域一样大小的bitmap
        saveBitmap = Bitmap.createBitmap(ll_code_back.getWidth(), ll_code_back.getHeight(), Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvas = new Canvas(saveBitmap);
        //定义画笔
        Paint paint = new Paint();

        //截取的内容添加到画布，源区域四边各内缩10像素
        canvas.drawBitmap(bmp, new Rect(mCutLeft+10, mCutTop+10, mCutLeft + ll_code_back.getWidth()-10, mCutTop+ll_code_back.getHeight()-10), new Rect(0, 0, ll_code_back.getWidth(), ll_code_back.getHeight()), paint);


        //保存截图到本地

        //创建文件夹
        File imageDir = new File(Constants.IMAGE_DIR);
        // mkdir creates only the last directory level; if it fails, the FileOutputStream below
        // throws and the outer catch only logs it.
        if (!imageDir.exists()) { //判断文件夹是否存在
          imageDir.mkdir(); //不存在则创建
        }

        //文件名
        String imageName = "my_code.png";
        // A fixed file name means each save replaces the previous one.
        File file = new File(imageDir, imageName);

        try {
          //如果文件存在, 就删除它.
          if (file.exists()) {
            file.delete();
          }
          //在指定目录下, 创建一个空文件,
          file.createNewFile();
        } catch (IOException e) {
          // A failure while deleting or creating is only logged, and the code still tries to open
          // the stream.
          e.printStackTrace();
        }

        //创建文件输出流
        FileOutputStream os = new FileOutputStream(file);
        //写入内容到文件
        saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);

        //刷新流
        os.flush();
        //关闭流
        os.close();


        /**
         * 保存后刷新图片库
         */
        //插入图库
        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), imageName, null);

        //发送广播
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        sendBroadcast(intent);

        // The success banner appears only if every step above completed; an exception shows
        // neither notice.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ll_code_chenggong.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(CHENGGONG, 1500);
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      // Reached only when no window capture was obtained.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          tv_code_shibai.setVisibility(View.VISIBLE);
          handler.sendEmptyMessageDelayed(SHIBAI, 1500);
        }
      });
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MyApplication.getAppManager().finishActivity(this);
  }
}
