/*
 * Opens the page whose URL comes in the launching intent's ad-link extra, in a WebView with
 * JavaScript on that keeps navigation inside itself, and joins the app's activity stack while
 * open.
 */
package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityAdvertiseWebBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

/**
 * Shows the page an ad links to (extra guanggao_webview_q).
 */
public class AdvertiseWebActivity extends BaseActivity<ActivityAdvertiseWebBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_web);
        // The activity is added right after the layout is set and removed again in onDestroy, so
        // the stack holds it only while it lives.
        MyApplication.getAppManager().addActivity(this);
        setTitle("广告链接");
        WebView webView = findViewById(R.id.advertise_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this view instead of in an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Constants.GUANGGAO_WEBVIEW));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
