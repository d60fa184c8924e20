/*
 * Loads the page named by the launching intent's URL extra in a WebView with JavaScript on, and
 * reports a fixed result code to the caller however the screen closes.
 */
package com.fenbenor.yihoufuwu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityWebViewBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

/**
 * Shows the page of extra webview_s_q (the update's download page). Closing it answers result
 * 1818, on which the splash goes on.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        MyApplication.getAppManager().addActivity(this);
        setTitle("版本更新");
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this view instead of going to an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Constants.WEBVIEW));
    }

    @Override
    public void finish() {
        // This is set in finish rather than on a button, so a back press and every other path
        // through finish answer the same code. The empty intent carries no data.
        setResult(Constants.WEBVIEW_UPDATA, new Intent());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
