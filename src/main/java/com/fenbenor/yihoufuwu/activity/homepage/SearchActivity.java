/*
 * Searches stores by name as the user types, and opens a full result screen on demand. Every edit
 * stores the trimmed text in keyword. Empty text clears the list; other text is posted to the
 * selectStore endpoint with the saved token. The reply is parsed on OkHttp's thread and passed to
 * the UI thread, where showList swaps in a new adapter that highlights the word. The search
 * button, the keyboard's search action and a tap on a row all go through search, which starts
 * SmerchantActivity with the text.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.MerchantAdapter;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;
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

/**
 * 搜索商户: each keyword typed lists the stores whose name holds it; 搜索 (or a row) opens the
 * results in SmerchantActivity.
 */
public class SearchActivity extends Activity {

    private EditText et_search_content;
    private ListView lv_search;
    /**
     * The latest trimmed text of the field. Replies are checked against it, so only the newest
     * request updates the list.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        MyApplication.getAppManager().addActivity(this);
        et_search_content = findViewById(R.id.et_search_content);
        lv_search = findViewById(R.id.lv_search);

        findViewById(R.id.tv_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so text made only of spaces counts as empty and opens
                // nothing.
                search(et_search_content.getText().toString().trim());
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action lets the system handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(et_search_content.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // Empty text clears the list at once without sending a request, e.g. after the
                // last letter is deleted.
                if (TextUtils.isEmpty(keyword)) {
                    showList(keyword, new ArrayList<MerchantListBean.DataBean.UserBean>());
                } else {
                    requestData(keyword);
                }
            }
        });
    }

    /** Opens the results of the keyword; an empty one does nothing. */
    private void search(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Intent intent = new Intent(SearchActivity.this, SmerchantActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    private void showList(String word, final List<MerchantListBean.DataBean.UserBean> list) {
        // A new adapter is built for each result set, and the row listener is set again to use
        // that same list, so a position always indexes the rows on show.
        MerchantAdapter adapter = new MerchantAdapter(list, this);
        adapter.setselect(word);
        lv_search.setAdapter(adapter);
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row searches by its full store name, not by the typed keyword.
                search(list.get(position).getStore_name());
            }
        });
    }

    /** The stores whose name holds word; a reply for a keyword no longer typed is dropped. */
    private void requestData(final String word) {
        // An empty token is sent when none is stored.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("keyword", word)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/selectStore")
                .post(requestBody)
                .build();
        // enqueue runs the call on OkHttp's threads. Both callbacks arrive off the main thread,
        // which is why the list update is posted with runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    final List<MerchantListBean.DataBean.UserBean> list = new ArrayList<>();
                    // "2" is no store with that name: the list empties
                    if (object.optString("status").equals("1")) {
                        // Gson maps the whole reply onto MerchantListBean, and only its data.user
                        // list is kept. Any parse error goes to the catch below, and the list on
                        // screen stays as it was.
                        list.addAll(new Gson().fromJson(object.toString(), MerchantListBean.class).getData().getUser());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: typing "ab" and then "abc" sends two requests. If the reply
                            // for "ab" arrives last, keyword is already "abc", so that older list
                            // is dropped.
                            if (word.equals(keyword)) {
                                showList(word, list);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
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
