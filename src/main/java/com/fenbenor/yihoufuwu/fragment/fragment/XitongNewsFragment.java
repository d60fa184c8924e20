/*
 * Fetches the messages of type "20" for the stored token and lists them, with a prompt layout
 * standing in while the list is empty. onCreateView builds the list and its click handling first,
 * and onActivityCreated then starts the request, so the callback always finds the list in place.
 * OkHttp answers on a worker thread, so the adapter is set through runOnUiThread. The shared
 * LoadDialog is shown before the request and removed in every branch of the callback. A tapped
 * row's UserBean is handed to NewsInfoActivity under Constants.XITONG_XIAOQI.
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
import com.fenbenor.yihoufuwu.activity.homepage.NewsInfoActivity;
import com.fenbenor.yihoufuwu.adapter.XitongNewsAdapter;
import com.fenbenor.yihoufuwu.bean.XitongNewsBean;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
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
 * Shows the system messages (message_type 20); a row opens its detail.
 */
public class XitongNewsFragment extends Fragment {

    /**
     * Set in onCreateView and read later by the network callback when it installs the adapter.
     */
    private ListView xitong_listview;
    private LinearLayout ll_xitong_prompt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xitong_news, null);
        xitong_listview = (ListView) view.findViewById(R.id.xitong_listview);
        ll_xitong_prompt = (LinearLayout) view.findViewById(R.id.ll_xitong_prompt);
        // An AdapterView shows its empty view while it has no adapter or the adapter is empty, so
        // the prompt covers both the time before the reply and a reply with no rows.
        xitong_listview.setEmptyView(ll_xitong_prompt);
        xitong_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on XitongNewsAdapter's getItem answering the row's UserBean,
                // since getItemAtPosition returns whatever the adapter gives.
                XitongNewsBean.DataBean.UserBean userBean = (XitongNewsBean.DataBean.UserBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), NewsInfoActivity.class);
                intent.putExtra(Constants.XITONG_XIAOQI, userBean);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once each time the activity is created, so a recreated fragment fetches again.
        requestData();
    }

    private void requestData() {
        // Shown before the call; each path through the callbacks below removes it again.
        LoadDialog.getLoadDialog().loadDialog(getActivity());
        // With no saved token the empty string is still sent, and the server's status decides what
        // follows.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .add("message_type", "20")
                .build();
        final Request request = new Request.Builder()
                .url("https://hb.vendor.example/api/user/message")
                .post(body)
                .build();
        // enqueue returns at once; both callbacks run later on an OkHttp worker thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the dialog goes, so the list keeps showing the empty
                // prompt.
                LoadDialog.getLoadDialog().removeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once, so it is parsed here and the JSONObject is
                    // reused below.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String code = jsonObject.optString("status");
                    // Status "1" fills the list, "2" just closes the dialog, and any other status
                    // shows the server's msg.
                    if (code.equals("1")) {
                        // The JSONObject is turned back into text so Gson can map the whole reply
                        // onto XitongNewsBean.
                        XitongNewsBean xitongNewsBean = new Gson().fromJson(jsonObject.toString(), XitongNewsBean.class);
                        final List<XitongNewsBean.DataBean.UserBean> userBeen = xitongNewsBean.getData().getUser();
                        // The ListView may only be changed on the UI thread, and the dialog is
                        // removed after the adapter is set.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                xitong_listview.setAdapter(new XitongNewsAdapter(getActivity(), userBeen));
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (code.equals("2")) {
                        LoadDialog.getLoadDialog().removeDialog();
                    } else {
                        String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(getActivity(), msg);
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
