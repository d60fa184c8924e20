/*
 * Lists past settlement records. After the host activity is created, requestData posts the stored
 * token with the type code to the WithdrawalsOrder endpoint. Gson maps a status-1 reply onto
 * SettlementTodayBean, and its user list fills the ListView on the UI thread. Tapping a row starts
 * the detail screen with that row's record as an extra. While the list is empty or not yet loaded,
 * the prompt layout shows in its place.
 */
package com.fenbenor.yihoufuwu.fragment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.me.SettlementInfoActivity;
import com.fenbenor.yihoufuwu.adapter.SettlementHistoryAdapter;
import com.fenbenor.yihoufuwu.bean.SettlementTodayBean;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The settlements of the days before today (WithdrawalsOrder with type 2000); a row opens
 * SettlementInfoActivity for that record.
 */
public class SettlementHistoryFragment extends Fragment {

    private ListView history_listview;
    private LinearLayout ll_history_prompt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settlement_history, null);
        history_listview = (ListView) view.findViewById(R.id.history_listview);
        ll_history_prompt = (LinearLayout) view.findViewById(R.id.ll_history_prompt);
        // ListView shows this prompt while its adapter is absent or empty, so a failed or empty
        // load shows the prompt, not a blank list.
        history_listview.setEmptyView(ll_history_prompt);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads each time onActivityCreated runs; nothing else here refreshes the list.
        requestData();
    }

    private void requestData() {
        // The token is read under the literal key "token_q", and a missing one is posted as an
        // empty string.
        String token = MyApplication.sp.getString("token_q", "");
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("type", "2000")
                .build();
        Request request = new Request.Builder()
                .url("https://hb.vendor.example/api/user/WithdrawalsOrder")
                .post(body)
                .build();
        // The callbacks run on OkHttp's worker thread, so list changes are posted to the UI thread
        // below.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            // Failures are dropped; the empty-view prompt stays on screen.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Status "1" fills the list, "2" is passed over without a message, and any
                    // other value shows the reply's msg.
                    String code = jsonObject.optString("status");
                    if (code.equals("1")) {
                        // The parsed JSON is turned back into text so Gson can map the whole reply
                        // onto SettlementTodayBean.
                        SettlementTodayBean bean = new Gson().fromJson(jsonObject.toString(), SettlementTodayBean.class);
                        // Final so that the runnable and the click listener below both read this
                        // same list.
                        final List<SettlementTodayBean.DataBean.UserBean> userBeen = bean.getData().getUser();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter and listener are set together on the UI thread,
                                // where ListView must be changed.
                                history_listview.setAdapter(new SettlementHistoryAdapter(getActivity(), userBeen));
                                history_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getActivity(), SettlementInfoActivity.class);
                                        // position indexes userBeen directly; this holds because
                                        // the same list backs the adapter.
                                        intent.putExtra(Constants.JIESUAN_XIANGQING, userBeen.get(position));
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else if (!code.equals("2")) {
                        PublicDialog.showToast(getActivity(), jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    // Unparseable JSON, or a reply with no data or user, ends here and leaves the
                    // list as it was.
                    e.printStackTrace();
                }
            }
        });
    }
}
