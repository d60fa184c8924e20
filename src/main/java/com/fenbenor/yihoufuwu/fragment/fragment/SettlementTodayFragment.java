/*
 * Shows the current user's settlement records in a list. onCreateView inflates the layout and
 * wires an empty-state panel, then onActivityCreated calls requestData, which posts the saved
 * token to the server with OkHttp on a background thread. The JSON reply is checked by its status
 * field and parsed with Gson into SettlementTodayBean, and the user list is handed back to the UI
 * thread to build SettlementTodayAdapter. Tapping a row opens SettlementInfoActivity with that
 * row's bean. A loading dialog goes up before the call and comes down when the call ends.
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
import com.fenbenor.yihoufuwu.adapter.SettlementTodayAdapter;
import com.fenbenor.yihoufuwu.bean.SettlementTodayBean;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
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

public class SettlementTodayFragment extends Fragment{

    private ListView today_listview;
    private LinearLayout ll_today_prompt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root ignores the layout root's params against the container and
        // returns the view unattached, so the fragment manager can add it itself.
        View view = inflater.inflate(R.layout.fragment_settlement_today,null);
        today_listview = (ListView) view.findViewById(R.id.today_listview);

        ll_today_prompt = (LinearLayout) view.findViewById(R.id.ll_today_prompt);
        // While no adapter with rows is set, ListView shows ll_today_prompt in place of the list.
        // A status "2" reply, a network failure or a parse error sets no adapter, so each of them
        // leaves the prompt visible.
        today_listview.setEmptyView(ll_today_prompt);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so today_listview is already assigned by the time the
        // response callback uses it.
        requestData();
    }

    private void requestData() {
        // Every branch of onResponse, including the catch, and onFailure remove this dialog.
        LoadDialog.getLoadDialog().loadDialog(getActivity());
        // "token_q" is the same value as Constants.TOKEN and is the key MyReceiver removes on a
        // forced logout; when it is absent the request carries an empty token.
        String token = MyApplication.sp.getString("token_q","");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("type","1000")
                .build();
        final Request request = new Request.Builder()
                .url("https://hb.vendor.example/api/user/WithdrawalsOrder")
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getActivity(), "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read once as a string. optString returns "" for a missing
                    // status, so a reply like {"status":"0","msg":"x"}, or one with no status at
                    // all, reaches the last branch and shows its msg.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String code = jsonObject.optString("status");
                    if (code.equals("1")) {
                        Gson gson = new Gson();
                        // Gson re-reads the same JSON from the JSONObject's string form. If
                        // getData() returns null, the resulting NullPointerException is caught
                        // below, and that catch only removes the dialog.
                        final SettlementTodayBean settlementTodayBean = gson.fromJson(jsonObject.toString(),SettlementTodayBean.class);
                        final List<SettlementTodayBean.DataBean.UserBean> userBeen = settlementTodayBean.getData().getUser();
                        // OkHttp delivers callbacks off the main thread, so adapter and listener
                        // setup is posted to the UI thread; userBeen is final so the Runnable can
                        // capture it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SettlementTodayAdapter settlementTodayAdapter = new SettlementTodayAdapter(getActivity(),userBeen);
                                today_listview.setAdapter(settlementTodayAdapter);
                                today_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // position indexes userBeen directly because no header
                                        // views are added to the list; tapping the third row, for
                                        // example, passes userBeen.get(2).
                                        SettlementTodayBean.DataBean.UserBean userBean = userBeen.get(position);
                                        Intent intent = new Intent(getActivity(),SettlementInfoActivity.class);
                                        // putExtra accepts this bean only because UserBean is
                                        // Serializable or Parcelable, so that must hold for the
                                        // call to compile.
                                        intent.putExtra(Constants.JIESUAN_XIANGQING,userBean);
                                        startActivity(intent);
                                    }
                                });
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    } else if (code.equals("2")) {
                        LoadDialog.getLoadDialog().removeDialog();
                    } else {
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(getActivity(),msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }
}
