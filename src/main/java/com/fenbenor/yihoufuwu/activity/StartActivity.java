/*
 * Decides which screen follows the splash by first checking for an app update and then trying a
 * stored-credential login. onCreate reads the installed version name and hands it to upData, which
 * posts to the update endpoint on an OkHttp worker thread. A matching or unknown version, or any
 * error, leads to login(); a different version opens UpdataDialog instead. login() and
 * requestLogin() never start screens directly. They post message 1 (MainActivity) or 2
 * (LoginActivity) to handler, which runs them on the main thread after a delay.
 */
package com.fenbenor.yihoufuwu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.fenbenor.yihoufuwu.MainActivity;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.UpdataBean;
import com.wevey.selector.dialog.UpdataDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class StartActivity extends Activity{
	/**
	 * Created during field initialisation on the main thread, so it is bound to the main looper.
	 * That lets the network callbacks send messages to it straight from worker threads.
	 */
	final Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
			startActivity(new Intent(StartActivity.this, MainActivity.class));
				StartActivity.this.finish();// 关闭当前页面
			}
			if (msg.what==2) {
				startActivity(new Intent(StartActivity.this, LoginActivity.class));
				finish();
			}
		}
	};
	private SharedPreferences.Editor edit;
	 /**
	  * Request code passed with the permission dialog.
	  */
	 private final int REQUEST_EXTERNAL_STORAGE = 1;
		private String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
				"android.permission.WRITE_EXTERNAL_STORAGE" };
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep the normal
			// status bar.
			if (Build.VERSION.SDK_INT>=19) {  
			 getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			setContentView(R.layout.activity_start);
			MyApplication.getAppManager().addActivity(this);
			// A single editor is kept and reused later by requestLogin's callback to save the
			// token.
			edit = MyApplication.sp.edit();
			String versionName = getVersionName();
			// upData returns at once because the request is enqueued. The permission check below
			// therefore runs while the update check is in flight.
			upData(versionName);
			verifyStoragePermissions(this);
		}
	public void verifyStoragePermissions(Activity activity){
		//获取读写SD卡的权限
	    int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	    // Only write access is checked, but when it is missing both read and write are requested
	    // together.
	    if (permission != PackageManager.PERMISSION_GRANTED){
	        //没有写的权限，去申请读写的权限，会弹出对话框
	            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
	    }
	}
	/*
	 * 获取本机version name
	 */
	private String getVersionName() {
		// Stays "" if the package lookup fails. upData treats an empty name as "skip the version
		// comparison" and goes straight to login.
		String code="";
		// 1.获取包管理器
		try {
			PackageManager pm = getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
			code= packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
	/**
	 * 登录逻辑
	 */
	private void login() {
		boolean login_type_q = MyApplication.sp.getBoolean("login_type_q", false);
		boolean login_type_exit_q = MyApplication.sp.getBoolean("login_type_exit_q", false);
		// Auto-login needs both stored flags true. Any other combination sends message 2
		// (LoginActivity) after 1000 ms.
		if (login_type_exit_q){
			if (login_type_q){
				requestLogin();
			}else{
				Message msg= handler.obtainMessage(2);
				handler.sendMessageDelayed(msg, 1000);
			}
		}else{
			Message msg= handler.obtainMessage(2);
			handler.sendMessageDelayed(msg, 1000);
		}
	}
	/*
	* 检查版本更新
	*
	* */
	private void upData(final String versionName) {
		// Each of the connect, read and write steps is capped at 3000 ms. A slow server ends in
		// onFailure and so falls through to login().
		OkHttpClient.Builder ob = new OkHttpClient.Builder().connectTimeout(3000, TimeUnit.MILLISECONDS)
				.readTimeout(3000, TimeUnit.MILLISECONDS)
				.writeTimeout(3000, TimeUnit.MILLISECONDS);
		OkHttpClient httpClient = ob.build();
		RequestBody requestBody = new FormBody.Builder()
				.add("type", "user")
				.add("app_id", "com.fenbenor.yihoufuwu")//app id
				.build();
		//创建Request
		Request requestPost = new Request.Builder()
				.url("https://hb.example/api/merchant/appUpdate")//地址
				.post(requestBody)//添加请求体
				.build();
		httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
			// Kept as a callback field rather than a local because the UI runnable reads it later
			// to pass the full reply JSON to the dialog.
			JSONObject object=null;
			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						login();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					object = new JSONObject(response.body().string());
					// optString returns "" for a missing key, so a reply without status reaches
					// the else branch instead of throwing.
					if (object.optString("status").equals("1")) {
						Gson gson = new Gson();
						final UpdataBean bean = gson.fromJson(object.toString(), UpdataBean.class);
						final UpdataBean.DataBean.UserBean user = bean.getData().getUser();
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (TextUtils.isEmpty(versionName)) {
										login();
									} else {
										String version = user.getVersion();
										// Any difference triggers the dialog, not only a newer
										// server version. For example, installed "1.2" against
										// server "1.1" still shows it.
										if (!version.equals(versionName)) {
											String updateUrl = user.getUpdateUrl();
											updataDialog(updateUrl, object.toString());
										} else {
											login();
										}
									}
								}
							});
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								login();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							login();
						}
					});
				}
			}
		});
	}

	/*
	*   更新弹框
	* */
	private void updataDialog(final String updateUrl, String replyJson) {
		new UpdataDialog.Builder(this)
				.setHeight(1f)
				.setWidth(1f)
				.setReplyJson(replyJson)
				.setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<UpdataDialog>() {
					@Override
					public void clickLeftButton(UpdataDialog dialog, View view) {
						dialog.dismiss();
						Intent it = new Intent(StartActivity.this,WebViewActivity.class);
						it.putExtra("webview_s_q", updateUrl);
						// The result comes back in onActivityResult, which resumes the login flow.
						startActivityForResult(it, Constants.WEBVIEW_UPDATA);
					}

					@Override
					public void clickRightButton(UpdataDialog dialog, View view) {
						dialog.dismiss();
						// Declining the update skips auto-login entirely and goes to
						// LoginActivity.
						Message msg = handler.obtainMessage(2);
						handler.sendMessageDelayed(msg,1000);
					}
				})
				.build().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code, not the request code, is compared with WEBVIEW_UPDATA. Login resumes
		// only when that code comes back with a non-null Intent.
		if (Constants.WEBVIEW_UPDATA == resultCode && data!=null) {
			login();
		}
	}

	private void requestLogin() {
		final String login_name = MyApplication.sp.getString("login_name_q", "");
		if (TextUtils.isEmpty(login_name)) {
			Message msg= handler.obtainMessage(2);
			handler.sendMessageDelayed(msg, 1000);
		} else {
			final String login_password = MyApplication.sp.getString("login_password_q", "");
			if (TextUtils.isEmpty(login_password)) {
				Message msg= handler.obtainMessage(2);
				handler.sendMessageDelayed(msg, 1000);
			} else {
				// The push registration ID is sent as the "imei" form field.
				String registrationID = JPushInterface.getRegistrationID(this);
				OkHttpClient.Builder ob = new OkHttpClient.Builder().connectTimeout(3000, TimeUnit.MILLISECONDS)
						.readTimeout(3000, TimeUnit.MILLISECONDS)
						.writeTimeout(3000, TimeUnit.MILLISECONDS);

				OkHttpClient httpClient = ob.build();
				RequestBody body = new FormBody.Builder()
						.add("phone", login_name)
						.add("password", login_password)
						.add("imei", registrationID)
						.build();
				Request requestPost = new Request.Builder()
						.url("https://hb.example/api/user/login")//地址
						.post(body)//添加请求体
						.build();
				httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
                            // Sent from the worker thread; the handler still runs it on the main
                            // thread, here after only 50 ms.
                            Message msg= handler.obtainMessage(2);
                            handler.sendMessageDelayed(msg, 50);
					}
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						try {
							JSONObject object = new JSONObject(response.body().string());
							final String token = object.optString("token");
							String level= object.optString("level");
							if (!TextUtils.isEmpty(token)) {
								edit.putString("token_q", token);
								edit.putString("sahnghu_type_q",level);
								edit.putBoolean("login_type_exit_q", true);
								// commit writes synchronously, so the token and flag are stored
								// before message 1 opens MainActivity.
								edit.commit();
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Message msg= handler.obtainMessage(1);
										handler.sendMessageDelayed(msg, 1000);
									}
								});
							} else {
                                runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Message msg= handler.obtainMessage(2);
										handler.sendMessageDelayed(msg, 1000);
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
								Message msg= handler.obtainMessage(2);
								handler.sendMessageDelayed(msg, 1000);
						}
					}
				});
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getAppManager().finishActivity(this);
		// Drops any pending delayed navigation so it cannot start another screen after this one is
		// destroyed.
		handler.removeMessages(1);
		handler.removeMessages(2);
	}
}
