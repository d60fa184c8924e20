/*
 * Loads the user's notice messages into a list. onCreateView inflates the layout and attaches an
 * empty-state panel, and onActivityCreated then triggers requestData, which posts the stored token
 * with message_type "10" through OkHttp. The asynchronous callback checks the reply's status,
 * parses it with Gson into TongzhiNewsBean, and on the UI thread sets a TongzhiNewsAdapter over
 * the user list. The loading dialog opened at the start of requestData is removed on each outcome,
 * including network failure and parse errors. Rows have no click handling here.
 */
package com.fenbenor.yihoufuwu.fragment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.TongzhiNewsAdapter;
import com.fenbenor.yihoufuwu.bean.TongzhiNewsBean;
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

public class TongzhiNewsFragment extends Fragment{

    private ListView tongzhi_listview;
    private LinearLayout ll_tongzhi_prompt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tongzhi_news,null);
        tongzhi_listview = (ListView) view.findViewById(R.id.tongzhi_listview);

        ll_tongzhi_prompt = (LinearLayout) view.findViewById(R.id.ll_tongzhi_prompt);
        // With no adapter set, or an empty one, the ListView shows ll_tongzhi_prompt. That is what
        // the user sees after a status "2" reply or any error, since none of those set an adapter.
        tongzhi_listview.setEmptyView(ll_tongzhi_prompt);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }

    private void requestData() {
        LoadDialog.getLoadDialog().loadDialog(getActivity());
        // Reads the same "token_q" key that MyReceiver removes when the account is signed in
        // elsewhere; a missing token is sent as an empty string.
        String token = MyApplication.sp.getString("token_q","");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("token",token)
                .add("message_type","10")
                .build();
        final Request request = new Request.Builder()
                .url("https://hb.vendor.example/api/user/message")
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure arrives on an OkHttp worker thread, so the toast and the dialog
                // removal are moved to the UI thread.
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
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // optString yields "" when status is absent, so such a reply goes to the final
                    // else branch and shows whatever msg holds, which is also "" if msg is
                    // missing.
                    String code = jsonObject.optString("status");
                    if (code.equals("1")) {
                        Gson gson = new Gson();
                        final TongzhiNewsBean tongzhiNewsBean = gson.fromJson(jsonObject.toString(),TongzhiNewsBean.class);
                        // If getData() returns null here, the exception lands in the catch, which
                        // only removes the dialog, and the empty view stays on screen.
                        final List<TongzhiNewsBean.DataBean.UserBean> userBeen = tongzhiNewsBean.getData().getUser();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TongzhiNewsAdapter tongzhiNewsAdapter = new TongzhiNewsAdapter(getActivity(),userBeen);
                                tongzhi_listview.setAdapter(tongzhiNewsAdapter);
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
