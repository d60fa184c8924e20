/*
 * Loads the list of common questions for the logged-in token and shows it in a ListView. A loading
 * dialog opens before the POST, and each callback path removes it: network failure, status "1",
 * status "2", any other status, and parse exceptions. On "1" the parsed list replaces beanData and
 * the adapter is built on the UI thread. Tapping a row marks it as the adapter's selected item and
 * redraws the list. Status "2" shows an empty list.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.CommonProblemAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.CommonProblemBean;
import com.fenbenor.yihoufuwu.databinding.ActivityCommonProblemBinding;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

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

public class CommonProblemActivity extends BaseActivity<ActivityCommonProblemBinding> {

    private ListView problem_listview;
    /**
     * Starts as an empty list, so the status "2" path can clear it and bind it without any parsed
     * data.
     */
    private List<CommonProblemBean.DataBean> beanData = new ArrayList<>();
    private CommonProblemAdapter commonProblemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        MyApplication.getAppManager().addActivity(this);
        problem_listview = (ListView) findViewById(R.id.problem_listview);
        setTitle("常见问题");
        requestData();

    }

    private void requestData() {
        // Opened before the request; each branch of the callback below removes it.
        LoadDialog.getLoadDialog().loadDialog(this);
        String token_q = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token_q)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/info/wd")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call only removes the loader; no message is shown.
                LoadDialog.getLoadDialog().removeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str = response.body().string();
                    JSONObject object = new JSONObject(str);
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        final CommonProblemBean problemBean = gson.fromJson(object.toString(), CommonProblemBean.class);
                        // Assigned on the worker thread, then read by the Runnable on the UI
                        // thread when the adapter is built.
                        beanData = problemBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                commonProblemAdapter = new CommonProblemAdapter(CommonProblemActivity.this, beanData);
                                problem_listview.setAdapter(commonProblemAdapter);
                                // The click listener is attached only once data has arrived, so
                                // taps before that are not handled.
                                problem_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                        // setSelectItem stores the tapped position, and
                                        // notifyDataSetChanged makes the list redraw its rows to
                                        // reflect it.
                                        commonProblemAdapter.setSelectItem(position);
                                        commonProblemAdapter.notifyDataSetChanged();
                                    }
                                });
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (status.equals("2")) {
                        // Status "2" clears the list and binds a fresh adapter, so any earlier
                        // rows disappear.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beanData.clear();
                                commonProblemAdapter = new CommonProblemAdapter(CommonProblemActivity.this, beanData);
                                problem_listview.setAdapter(commonProblemAdapter);
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        // For any other status the server's msg is shown; optString gives "" when
                        // msg is absent.
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(CommonProblemActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions are printed, and the loader is removed so it does not stay on
                    // screen.
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
