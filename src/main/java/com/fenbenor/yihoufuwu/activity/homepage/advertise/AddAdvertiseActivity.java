/*
 * Collects a new advertisement from a form, several picker screens and up to three uploaded
 * images, then posts it to the server. Clicks on the position, start, end and store rows open
 * picker activities. onActivityResult writes their results back into the text views and into
 * positionID and mendianID. Clicking an image view records the target view and slot in
 * icon_guanggao and zhangt, then opens the gallery dialog; the picked image is turned into a File
 * and uploaded, and the returned pic_url goes into that slot's shared Constants field. Saving runs
 * judgeData, which checks each field in order and calls requestData only when all are set.
 */
package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityAddAdvertiseBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.SelectXiangceDialog;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity is registered with the application's activity manager in onCreate and removed from
 * it in onDestroy.
 */
public class AddAdvertiseActivity extends BaseActivity<ActivityAddAdvertiseBinding> implements View.OnClickListener {

    private EditText et_add_name;
    private EditText et_add_neirong;
    private TextView tv_add_weizhi;
    private TextView tv_add_start;
    private TextView tv_add_end;
    private TextView tv_add_mendian;
    private ImageView iv_add_youxian;
    private ImageView iv_add_icon1;
    private ImageView iv_add_icon2;
    private ImageView iv_add_icon3;
    /**
     * Image view that the next successful upload is drawn into; an image click sets it just before
     * dialogPhoto runs.
     */
    private ImageView icon_guanggao;
    private String token;
    /**
     * Set only from the position picker's result and sent as position_id; it stays null until that
     * picker returns data.
     */
    private String positionID;
    /**
     * Set only from the store picker's result and sent as store_user_id, next to the store name
     * shown in tv_add_mendian.
     */
    private String mendianID;
    /**
     * Holds 1 or 2. The iv_add_youxian switch flips it, and requestData sends it as the status
     * form field.
     */
    private int status = 1;//表示有效

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_advertise);
        MyApplication.getAppManager().addActivity(this);
        // Asks for storage permission up front, because the picked gallery image is later read
        // from its file path and uploaded.
        verifyStoragePermissions(this);
        et_add_name = findViewById(R.id.et_add_name);
        et_add_neirong = findViewById(R.id.et_add_neirong);
        tv_add_weizhi = findViewById(R.id.tv_add_weizhi);
        tv_add_start = findViewById(R.id.tv_add_start);
        tv_add_end = findViewById(R.id.tv_add_end);
        tv_add_mendian = findViewById(R.id.tv_add_mendian);
        iv_add_youxian = findViewById(R.id.iv_add_youxian);
        iv_add_icon1 = findViewById(R.id.iv_add_icon1);
        iv_add_icon2 = findViewById(R.id.iv_add_icon2);
        iv_add_icon3 = findViewById(R.id.iv_add_icon3);
        setTitle("添加广告");
        TextView baocun = setBaocun();
        // The login token is read from shared preferences under token_q, with an empty string when
        // it is absent; both the ad post and every image upload send it.
        token = MyApplication.sp.getString("token_q", "");
        // A new ad starts with no images, whatever an earlier form left in the shared URLs.
        Constants.GUANGGAO_ICON1_URL = "";
        Constants.GUANGGAO_ICON2_URL = "";
        Constants.GUANGGAO_ICON3_URL = "";
        tv_add_weizhi.setOnClickListener(this);
        tv_add_start.setOnClickListener(this);
        tv_add_end.setOnClickListener(this);
        tv_add_mendian.setOnClickListener(this);
        iv_add_youxian.setOnClickListener(this);
        iv_add_icon1.setOnClickListener(this);
        iv_add_icon2.setOnClickListener(this);
        iv_add_icon3.setOnClickListener(this);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeData();
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap with a toast: name, position,
     * start, end, store, link, then the first image URL. For example, if every field is filled
     * except the store, only the store toast shows and nothing is sent.
     */
    private void judgeData() {
        String name = et_add_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入广告的名称");
        } else {
            String weizhi = tv_add_weizhi.getText().toString().trim();
            // A picker row still showing the placeholder text counts as unset; onActivityResult
            // replaces that text once its picker returns data.
            if (weizhi.equals("请选择")) {
                ToastUtil.showToast(this, "请选择广告位置");
            } else {
                String start = tv_add_start.getText().toString().trim();
                if (start.equals("请选择")) {
                    ToastUtil.showToast(this, "请选择开始时间");
                } else {
                    String end = tv_add_end.getText().toString().trim();
                    if (end.equals("请选择")) {
                        ToastUtil.showToast(this, "请选择结束时间");
                    } else {
                        String mendian = tv_add_mendian.getText().toString().trim();
                        if (mendian.equals("请选择")) {
                            ToastUtil.showToast(this, "请选择使用的门店");
                        } else {
                            String lianjie = et_add_neirong.getText().toString().trim();
                            if (TextUtils.isEmpty(lianjie)) {
                                ToastUtil.showToast(this, "请输入广告内容链接");
                            } else {
                                // Only the first image is required. Slots two and three are
                                // optional, and their views appear only after the slot before them
                                // has uploaded.
                                String icon1 = Constants.GUANGGAO_ICON1_URL;
                                if (TextUtils.isEmpty(icon1)) {
                                    ToastUtil.showToast(this, "请上传广告图片");
                                } else {
                                    requestData(name, weizhi, start, end, mendian, lianjie);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 提交资料
     */
    private void requestData(String name, String weizhi, String start, String end, String mendian, String lianjie) {
        // The loading dialog is removed in the success, error and exception branches of
        // onResponse, and in onFailure.
        LoadDialog.getLoadDialog().tianjia(this);
        // Each submit builds its own OkHttpClient.
        OkHttpClient httpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        builder.add("ad_name", name);
        // The picker ids go in position_id and store_user_id, while the shown names go separately
        // in position_name and store_user_name.
        builder.add("position_id", positionID);
        builder.add("store_user_id", mendianID);
        builder.add("position_name", weizhi);
        builder.add("store_user_name", mendian);
        builder.add("url", lianjie);
        builder.add("image_a_url", Constants.GUANGGAO_ICON1_URL);
        // Sent as the string "1" or "2", taken from the switch state.
        builder.add("status", status + "");
        builder.add("time_start", start);
        builder.add("time_end", end);
        // is_frist is always sent as "1".
        builder.add("is_frist", "1");
        // The second and third image URLs are added only when their upload filled them, so empty
        // slots are left out of the form rather than sent blank.
        if (!TextUtils.isEmpty(Constants.GUANGGAO_ICON2_URL)) {
            builder.add("image_b_url", Constants.GUANGGAO_ICON2_URL);
        }
        if (!TextUtils.isEmpty(Constants.GUANGGAO_ICON3_URL)) {
            builder.add("image_c_url", Constants.GUANGGAO_ICON3_URL);
        }
        RequestBody requestBody = builder.build();
        Request requestPost = new Request.Builder().url("https://api.example/api/ad/addupdate").post(requestBody).build();
        // enqueue runs the callbacks off the main thread, which is why toasts and result handling
        // are wrapped in runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AddAdvertiseActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The reply is parsed as JSON. A status of "1" means success, and any other
                    // value shows the server's msg text.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The launching intent is reused as the result data under the
                                // ADD_GUANGGAO result code so the caller can tell an ad was added;
                                // this method does not finish the activity.
                                Intent intent = getIntent();
                                intent.putExtra("fdsnfs", "fgfgfd5");
                                setResult(Constants.ADD_GUANGGAO, intent);
                                PublicDialog.getPublicDialog().show3Toast(AddAdvertiseActivity.this, "添加成功");
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AddAdvertiseActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }

            }
        });
    }

    //为了申请读取sd卡权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write storage permissions are requested together under
     * REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 其实6.0的手机只需要在这配置一下就能来访问读写内存卡的权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked; if it is missing, the request asks for both.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //申请下述的两个权限
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onClick(View v) {
        // Each picker row uses its own request code, and onActivityResult uses that code to tell
        // which picker the returned data belongs to.
        switch (v.getId()) {
            case R.id.tv_add_weizhi:
                Intent intent2 = new Intent(this, AdvertisePositionActivity.class);
                startActivityForResult(intent2, Constants.ADVERTISE_POSITION);
                break;
            case R.id.tv_add_start:
                Intent intent = new Intent(this, StartTimeActivity.class);
                startActivityForResult(intent, Constants.ADVERTISE_START_TIME);
                break;
            case R.id.tv_add_end:
                Intent intent1 = new Intent(this, EndTimeActivity.class);
                startActivityForResult(intent1, Constants.ADVERTISE_END_TIME);
                break;
            case R.id.tv_add_mendian:
                Intent intent3 = new Intent(this, SelectStoresActivity.class);
                startActivityForResult(intent3, Constants.ADVERTISE_MENDIAN);
                break;
            case R.id.iv_add_youxian:
                // Flips between 1 and 2 and swaps the icon to match: starting at 1 with the open
                // icon, one tap gives 2 with the close icon, and a second tap gives 1 and open
                // again.
                if (status == 1) {
                    status = 2;
                    iv_add_youxian.setImageResource(R.drawable.close);
                } else if (status == 2) {
                    status = 1;
                    iv_add_youxian.setImageResource(R.drawable.open);
                }
                break;
            case R.id.iv_add_icon1:
                // Both icon_guanggao and zhangt must be set before dialogPhoto. The upload
                // callback reads them later to choose which view shows the picture and which
                // Constants slot gets its URL.
                icon_guanggao = iv_add_icon1;
                zhangt = 1;
                dialogPhoto();
                break;
            case R.id.iv_add_icon2:
                icon_guanggao = iv_add_icon2;
                zhangt = 2;
                dialogPhoto();
                break;
            case R.id.iv_add_icon3:
                icon_guanggao = iv_add_icon3;
                zhangt = 3;
                dialogPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 调起相册的dialog
     */
    private void dialogPhoto() {
        // The dialog fills the full width and height and ignores outside touches. Its left button
        // opens the gallery and its right button only closes it.
        SelectXiangceDialog dialog1 = new SelectXiangceDialog.Builder(this)
                .setHeight(1.0f)
                .setWidth(1.0f)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<SelectXiangceDialog>() {
                    @Override
                    public void clickLeftButton(SelectXiangceDialog dialog, View view) {
                        // Picks from the external images collection; the chosen image returns to
                        // onActivityResult under TAKE_XIANGCE.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, TAKE_XIANGCE);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(SelectXiangceDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog1.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes are checked by separate ifs and resultCode is ignored. A picker that
        // returns no data intent leaves its row and field unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        //选择广告位置
        if (Constants.ADVERTISE_POSITION == requestCode && data != null) {
            positionID = data.getStringExtra(Constants.ADVERTISE_POSITION_ID);
            String positionName = data.getStringExtra(Constants.ADVERTISE_POSITION_NAME);
            tv_add_weizhi.setText(positionName);
            tv_add_weizhi.setTextColor(getResources().getColor(R.color.colorQueren));
        }
        //选择开始日期
        if (Constants.ADVERTISE_START_TIME == requestCode && data != null) {
            String startTime = data.getStringExtra(Constants.START_TIME_DATE);
            tv_add_start.setText(startTime);
            tv_add_start.setTextColor(getResources().getColor(R.color.colorQueren));
        }
        //选择结束日期
        if (Constants.ADVERTISE_END_TIME == requestCode && data != null) {
            String endTime = data.getStringExtra(Constants.END_TIME_DATE);
            tv_add_end.setText(endTime);
            tv_add_end.setTextColor(getResources().getColor(R.color.colorQueren));
        }
        //选择门店
        if (Constants.ADVERTISE_MENDIAN == requestCode && data != null) {
            mendianID = data.getStringExtra(Constants.ADVERTISE_MENDIAN_ID);
            String mendianName = data.getStringExtra(Constants.ADVERTISE_MENDIAN_NAME);
            tv_add_mendian.setText(mendianName);
            tv_add_mendian.setTextColor(getResources().getColor(R.color.colorQueren));
        }
        if (requestCode == this.TAKE_XIANGCE && data != null) {
            //获取选择照片的数据视图
            Uri uri = data.getData();
            if (uri != null) {
                // The URI is turned into a File first because the upload body is built from a
                // file.
                File file = uri2File(uri);
                upLoadFile("https://api.example/api/user/upload", file);
            }
        }
    }

    //Uri转File
    private File uri2File(Uri uri) {
        // Looks up the media store's DATA column for the picked URI to get a file path. When that
        // column is null, it falls back to Util.copyToCache with the URI.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row of the cursor is read, which is taken as the picked image.
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        if (img_path == null) {
            return Util.copyToCache(this, uri);
        }
        File file = new File(img_path);
        return file;
    }

    //上传图片
    //上传文件
    public void upLoadFile(String url, final File file) {
        // The upload dialog is removed in every success, error, exception and failure branch
        // below.
        LoadDialog.getLoadDialog().shangchuan(this);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        // The media type is guessed from the file name by getMediaType.
        RequestBody fileBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), fileBody);//attach_name 后台接收图片流的参数名
        builder.addFormDataPart("token", token);
        MultipartBody body = builder.build();
        final Request request = new Request.Builder().url(url).post(body).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AddAdvertiseActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.getLoadDialog().removeDialog();
                                // Without a target view from an image click, the result is dropped
                                // and no URL is stored.
                                if (icon_guanggao != null) {
                                    String pic_url = jsonObject.optString("pic_url");
                                    PublicDialog.getPublicDialog().show2Toast(AddAdvertiseActivity.this, "上传成功");
                                    // The preview shows the local file, not the returned pic_url.
                                    Glide.with(AddAdvertiseActivity.this).load(file).into(icon_guanggao);
                                    // Maps slot to URL field: 1 stores ICON1 and reveals the
                                    // second view, 2 stores ICON2 and reveals the third, and 3
                                    // stores ICON3. Uploading to the same slot again overwrites
                                    // its URL.
                                    switch (zhangt) {
                                        case 1:
                                            Constants.GUANGGAO_ICON1_URL = pic_url;
                                            iv_add_icon2.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            Constants.GUANGGAO_ICON2_URL = pic_url;
                                            iv_add_icon3.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            Constants.GUANGGAO_ICON3_URL = pic_url;
                                            break;
                                    }
                                }
                            }
                        });
                    } else {
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AddAdvertiseActivity.this, msg);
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
     * The content type is looked up from the file name's extension through the JDK file name map.
     * When no type is known, octet-stream is used, so the upload still has a media type.
     */
    private String getMediaType(String file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(file);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private static final int TAKE_XIANGCE = 1;//相册
    /**
     * Image slot (1 to 3) of the pending upload. It stays 0 until an image view is clicked, and 0
     * matches no case in the upload switch.
     */
    private int zhangt = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application's activity manager, matching the addActivity
        // call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
