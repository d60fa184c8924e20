/*
 * Edits one existing advertisement. The record arrives as a DataBean in the intent and is copied
 * into the form. Position, start time, end time and store come back from sub-activities started
 * for result. The status image toggles between 1 and 2, and up to three images can be picked from
 * the gallery; each upload is sent as soon as it is picked, and the returned URL goes into one of
 * the shared Constants image fields. Saving checks the name and link, then posts the whole form
 * with OkHttp. A pick depends on icon_guanggao and zhangt, which onClick sets before the gallery
 * result and the upload callback read them.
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
import com.fenbenor.yihoufuwu.bean.AdvertiseManageBean;
import com.fenbenor.yihoufuwu.databinding.ActivityModifyAdvertiseBinding;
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
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The binding type parameter only feeds BaseActivity; the layout here is set with setContentView
 * and every view is found by id.
 */
public class ModifyAdvertiseActivity extends BaseActivity<ActivityModifyAdvertiseBinding> implements View.OnClickListener{

    /**
     * Request code of a gallery pick, matched in onActivityResult.
     */
    private static final int TAKE_XIANGCE = 1;
    /**
     * Request code passed with the storage permission request in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, although the check in verifyStoragePermissions
     * looks only at write access.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * IDs sent as position_id and store_user_id. They start as the ad's own values and are
     * replaced only when a picker returns; the matching names are shown in the text views.
     */
    private String positionID;
    private String mendianID;
    private TextView tv_add_end;
    private TextView tv_add_start;
    private TextView tv_add_weizhi;
    private EditText et_add_name;
    private EditText et_add_neirong;
    private TextView tv_add_mendian;
    private ImageView iv_add_youxian;
    private ImageView iv_add_icon1;
    private ImageView iv_add_icon2;
    private ImageView iv_add_icon3;
    /**
     * The advertisement being edited. Its id identifies the record to the server, and its fields
     * seed every input.
     */
    private AdvertiseManageBean.DataBean dataBean;
    /**
     * Holds 1 or 2 as read from the ad. Any other value leaves the toggle image unchanged and
     * makes a toggle click do nothing.
     */
    private int status;
    /**
     * Image slot that the pending gallery pick will fill. It stays null until a slot is clicked,
     * and the upload callback skips all slot work while it is null.
     */
    private ImageView icon_guanggao;
    /**
     * Slot number 1 to 3, set together with icon_guanggao. The initial 0 matches no case in the
     * upload callback, so no URL is stored for it.
     */
    private int zhangt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_advertise);
        //添加Activity到堆栈
        MyApplication.getAppManager().addActivity(this);
        //申请动态权限
        verifyStoragePermissions(this);

        // These lookups must follow setContentView; before it they would return null.
        et_add_name = (EditText) findViewById(R.id.et_add_name);
        et_add_neirong = (EditText) findViewById(R.id.et_add_neirong);
        tv_add_weizhi = (TextView) findViewById(R.id.tv_add_weizhi);
        tv_add_start = (TextView) findViewById(R.id.tv_add_start);
        tv_add_end = (TextView) findViewById(R.id.tv_add_end);
        tv_add_mendian = (TextView) findViewById(R.id.tv_add_mendian);
        iv_add_youxian = (ImageView) findViewById(R.id.iv_add_youxian);
        iv_add_icon1 = (ImageView) findViewById(R.id.iv_add_icon1);
        iv_add_icon2 = (ImageView) findViewById(R.id.iv_add_icon2);
        iv_add_icon3 = (ImageView) findViewById(R.id.iv_add_icon3);

        setTitle("修改广告资料");
        // The view returned by setBaocun is the save button; its click handler is attached further
        // down.
        TextView baocun = setBaocun();

        //获取选择的广告信息
        dataBean = (AdvertiseManageBean.DataBean) getIntent().getSerializableExtra(Constants.GUANGGAO_XIANGQING);
        // The extra must be present. If it is missing, dataBean is null and this first getter
        // throws.
        et_add_name.setText(dataBean.getAd_name());
        tv_add_weizhi.setText(dataBean.getPosition_name());
        tv_add_start.setText(dataBean.getTime_start());
        tv_add_end.setText(dataBean.getTime_end());
        tv_add_mendian.setText(dataBean.getStore_user_name());
        et_add_neirong.setText(dataBean.getUrl());
        positionID = dataBean.getPosition_id();
        mendianID = dataBean.getStore_user_id();
        //状态 1 有效, 2无效
        status = dataBean.getStatus();
        // A status outside 1 and 2 keeps whatever image the layout gives the toggle.
        if (status == 1){
            iv_add_youxian.setImageResource(R.drawable.open);
        }else if (status == 2){
            iv_add_youxian.setImageResource(R.drawable.close);
        }

        // Each filled slot also reveals the next slot, so a slot becomes pickable only once the
        // one before it holds an image. The shared Constants URLs start empty and take this ad's
        // non-empty URLs.
        Constants.GUANGGAO_ICON1_URL = "";
        Constants.GUANGGAO_ICON2_URL = "";
        Constants.GUANGGAO_ICON3_URL = "";
        String image_a_url = dataBean.getImage_a_url();
        if (!TextUtils.isEmpty(image_a_url)){
            iv_add_icon1.setVisibility(View.VISIBLE);
            Glide.with(this).load(image_a_url).into(iv_add_icon1);
            iv_add_icon2.setVisibility(View.VISIBLE);
            Constants.GUANGGAO_ICON1_URL = image_a_url;
        }
        // For example, with only image_a_url set, slot 1 shows that image, slot 2 becomes visible
        // but empty for a new pick, and ICON2 and ICON3 stay empty.
        String image_b_url = dataBean.getImage_b_url();
        if (!TextUtils.isEmpty(image_b_url)){
            iv_add_icon2.setVisibility(View.VISIBLE);
            Glide.with(this).load(image_b_url).into(iv_add_icon2);
            iv_add_icon3.setVisibility(View.VISIBLE);
            Constants.GUANGGAO_ICON2_URL = image_b_url;
        }
        String image_c_url = dataBean.getImage_c_url();
        if (!TextUtils.isEmpty(image_c_url)){
            iv_add_icon3.setVisibility(View.VISIBLE);
            Glide.with(this).load(image_c_url).into(iv_add_icon3);
            Constants.GUANGGAO_ICON3_URL = image_c_url;
        }


        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeData();
            }
        });
        tv_add_weizhi.setOnClickListener(this);
        tv_add_start.setOnClickListener(this);
        tv_add_end.setOnClickListener(this);
        tv_add_mendian.setOnClickListener(this);
        iv_add_youxian.setOnClickListener(this);
        iv_add_icon1.setOnClickListener(this);
        iv_add_icon2.setOnClickListener(this);
        iv_add_icon3.setOnClickListener(this);

    }
    /**
     * 获取读写权限
     * @param activity 上下文
     */
    public static void verifyStoragePermissions(Activity activity) {
        // If write access is already granted nothing is requested. Otherwise the system prompt
        // runs asynchronously, and onCreate carries on filling the form without waiting.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 判断数据是否为空
     */
    private void judgeData() {
        // Trimming makes a name of only spaces count as empty. Only the name and the link are
        // validated; position, times and store are sent as they read.
        String name = et_add_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtil.showToast(this, "请输入广告的名称");
        }else {
            //广告位置
            String weizhi = tv_add_weizhi.getText().toString().trim();
            //开始时间
            String start = tv_add_start.getText().toString().trim();
            //结束时间
            String end = tv_add_end.getText().toString().trim();
            //商家店铺
            String mendian = tv_add_mendian.getText().toString().trim();
            //产品链接
            String lianjie = et_add_neirong.getText().toString().trim();
            if (TextUtils.isEmpty(lianjie)){
                ToastUtil.showToast(this, "请输入广告内容链接");
            }else {
                // Every field is passed as trimmed display text, while the IDs and status come
                // from the activity's fields.
                requestData(name, weizhi, start, end, mendian, lianjie);
            }
        }
    }

    /**
     * 请求数据
     */
    private void requestData(String name, String weizhi, String start, String end, String mendian, String lianjie) {
        //加载转圈提示框
        LoadDialog.getLoadDialog().tianjia(this);
        //获取数据
        String token = MyApplication.sp.getString("token_q", "");
        // 创建OkHttpClient对象。
        OkHttpClient httpClient = new OkHttpClient();

        //3.1 通过表单的形式传递数据
        FormBody.Builder builder = new FormBody.Builder();
        // The token comes from the shared preference "token_q", which falls back to an empty
        // string when absent.
        builder.add("token", token);
        builder.add("request", "up");
        // Concatenating with an empty string turns the id into its text form for the form field.
        builder.add("id", ""+dataBean.getId());
        builder.add("ad_name", name);
        builder.add("position_id", positionID);
        builder.add("store_user_id", mendianID);
        builder.add("position_name", weizhi);
        builder.add("store_user_name", mendian);
        builder.add("url", lianjie);
        // image_a_url is always sent, even when empty. The b and c fields are added only when
        // their slot holds a URL, so an empty slot sends no field at all.
        builder.add("image_a_url", Constants.GUANGGAO_ICON1_URL);
        // Sends "1" or "2", matching the toggle's last state.
        builder.add("status", ""+status);
        builder.add("time_start", start);
        builder.add("time_end", end);
        builder.add("is_frist", "1");
        if (!TextUtils.isEmpty(Constants.GUANGGAO_ICON2_URL)){
            builder.add("image_b_url", Constants.GUANGGAO_ICON2_URL);
        }
        if (!TextUtils.isEmpty(Constants.GUANGGAO_ICON3_URL)){
            builder.add("image_c_url", Constants.GUANGGAO_ICON3_URL);
        }

        RequestBody requestBody = builder.build();
        // 3.2 加载请求体。
        Request requestPost = new Request.Builder().url("https://api.shop.example/api/ad/addupdate").post(requestBody).build();

        // enqueue returns at once, and the callbacks run on an OkHttp worker thread. That is why
        // view and dialog work is wrapped in runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ModifyAdvertiseActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    //获取status值。
                    JSONObject object = new JSONObject(response.body().string());
                    // optString gives an empty string when status is absent, so a reply without it
                    // takes the else branch.
                    if (object.optString("status").equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getIntent();
                                intent.putExtra("fdsnfs", "fgfgfd5");
                                // Stores the result code and this activity's own intent, which the
                                // caller receives when this activity finishes.
                                setResult(Constants.GUANGGAO_XIUGAI_wancheng, intent);
                                PublicDialog.getPublicDialog().show3Toast(ModifyAdvertiseActivity.this, "修改成功");
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(ModifyAdvertiseActivity.this, msg);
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
    public void onClick(View v) {
        // Each of the four pickers uses its own Constants request code, and onActivityResult
        // routes the reply by that code.
        switch (v.getId()){
            //-----------广告位置------------
            case R.id.tv_add_weizhi:
                Intent intent2 = new Intent(this, AdvertisePositionActivity.class);
                startActivityForResult(intent2, Constants.ADVERTISE_POSITION);
                break;
            //-----------开始时间-------------
            case R.id.tv_add_start:
                Intent intent = new Intent(this, StartTimeActivity.class);
                startActivityForResult(intent, Constants.ADVERTISE_START_TIME);
                break;
            //-----------结束时间----------
            case R.id.tv_add_end:
                Intent intent1 = new Intent(this, EndTimeActivity.class);
                startActivityForResult(intent1, Constants.ADVERTISE_END_TIME);
                break;
            //--------商家店铺-----------
            case R.id.tv_add_mendian:
                Intent intent3 = new Intent(this, SelectStoresActivity.class);
                startActivityForResult(intent3, Constants.ADVERTISE_MENDIAN);
                break;
            //------------有效----------
            case R.id.iv_add_youxian:
                // A click flips the state, for example 1 to 2 with the close image. The new value
                // is only sent when the form is saved.
                if (status == 1){
                    status = 2;
                    iv_add_youxian.setImageResource(R.drawable.close);
                }else if (status == 2){
                    status = 1;
                    iv_add_youxian.setImageResource(R.drawable.open);
                }
                break;
            //----------广告角标-------------
            //-----图标1-----
            case R.id.iv_add_icon1:
                // Slot and number are recorded before the dialog opens, because the gallery result
                // and the upload reply arrive later and both read these fields.
                icon_guanggao = iv_add_icon1;
                zhangt = 1;
                dialogPhoto();
                break;
            //-----图标2-----
            case R.id.iv_add_icon2:
                icon_guanggao = iv_add_icon2;
                zhangt = 2;
                dialogPhoto();
                break;
            //-----图标3-----
            case R.id.iv_add_icon3:
                icon_guanggao = iv_add_icon3;
                zhangt = 3;
                dialogPhoto();
                break;
        }
    }

    /**
     * 打开相册
     */
    private void dialogPhoto() {
        // The left button opens the system image picker with request code TAKE_XIANGCE and closes
        // the dialog; the right button only closes it.
        SelectXiangceDialog dialog1 = new SelectXiangceDialog.Builder(this)
                .setHeight(1)
                .setWidth(1)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<SelectXiangceDialog>() {
                    @Override
                    public void clickLeftButton(SelectXiangceDialog dialog, View view) {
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
        super.onActivityResult(requestCode, resultCode, data);
        // Each block needs its request code and a non-null intent, so a picker that returns
        // nothing leaves the form unchanged. resultCode is not inspected.
        if (Constants.ADVERTISE_POSITION == requestCode && data != null){
            positionID = data.getStringExtra(Constants.ADVERTISE_POSITION_ID);
            String positionName = data.getStringExtra(Constants.ADVERTISE_POSITION_NAME);
            tv_add_weizhi.setText(positionName);
        }
        if (Constants.ADVERTISE_START_TIME == requestCode && data != null){
            String startTime = data.getStringExtra(Constants.START_TIME_DATE);
            tv_add_start.setText(startTime);
        }
        if (Constants.ADVERTISE_END_TIME == requestCode && data != null){
            String endTime = data.getStringExtra(Constants.END_TIME_DATE);
            tv_add_end.setText(endTime);
        }
        if (Constants.ADVERTISE_MENDIAN == requestCode && data != null){
            mendianID = data.getStringExtra(Constants.ADVERTISE_MENDIAN_ID);
            String mendianName = data.getStringExtra(Constants.ADVERTISE_MENDIAN_NAME);
            tv_add_mendian.setText(mendianName);
        }

        // The chosen image is uploaded straight away. Its URL lands in the slot chosen by zhangt
        // only after the server replies.
        if (requestCode == TAKE_XIANGCE && data != null) {
            // 获得图片的uri
            Uri uri = data.getData();
            if (uri!= null){
                // 将图片uri转换成File类型
                File file = uri2File(uri);

                upLoadFile("https://api.shop.example/api/user/upload", file);
            }
        }
    }

    /**
     * 将URI转换为file类型的路径
     */
    private File uri2File(Uri uri) {
        // The file path is read from the DATA column of the first row the content resolver returns
        // for the picked URI; a provider with no path there gives a copy of the image instead.
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to this activity's lifecycle. The path is read after moving
        // to the first row.
        Cursor actualimagecursor = managedQuery(uri, proj,null,null,null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        if (img_path == null) {
            return Util.copyToCache(this, uri);
        }
        File file = new File(img_path);
        return file;
    }

    /**
     * 上传文件操作
     */
    public void upLoadFile(String url, final File file) {
        //加载转圈提示框
        LoadDialog.getLoadDialog().shangchuan(this);
        //获取数据
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part's media type is guessed from the file name by getMediaType.
        RequestBody fileBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        // The file travels in the part "attach_name" under its own file name, and the token is a
        // plain text part beside it.
        builder.addFormDataPart("attach_name", file.getName(), fileBody);
        builder.addFormDataPart("token", token);
        MultipartBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ModifyAdvertiseActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    //获取status值。
                    final JSONObject jsonObject = new JSONObject(response.body().string());
                    // On success the UI thread removes the dialog. It then shows the local file in
                    // the slot rather than downloading pic_url, stores pic_url for that slot, and
                    // reveals the next slot.
                    if (jsonObject.optString("status").equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //移除转圈提示框
                                LoadDialog.getLoadDialog().removeDialog();
                                //获取返回的URL
                                if (icon_guanggao != null) {
                                    String pic_url = jsonObject.optString("pic_url");
                                    PublicDialog.getPublicDialog().show2Toast(ModifyAdvertiseActivity.this, "上传成功");
                                    //加载图片
                                    Glide.with(ModifyAdvertiseActivity.this).load(file).into(icon_guanggao);
                                    // For example, zhangt 2 stores pic_url in ICON2 and shows slot
                                    // 3, so the next save sends image_b_url. A slot number of 0
                                    // shows the image but stores no URL.
                                    switch (zhangt){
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
                    }else {
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(ModifyAdvertiseActivity.this, msg);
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
     * 获取MediaType
     */
    private String getMediaType(String fileName){
        // The JDK's file-name map guesses the type from the extension. For example, "a.jpg"
        // normally gives "image/jpeg", while a name it cannot map gives null.
        FileNameMap map = URLConnection.getFileNameMap();
        String contentTypeFor = map.getContentTypeFor(fileName);
        if (contentTypeFor == null){
            // The fallback gives the upload a generic binary type whenever the name is not
            // recognised.
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        super.onDestroy();
        //结束Activity
        MyApplication.getAppManager().finishActivity(this);
    }
}
