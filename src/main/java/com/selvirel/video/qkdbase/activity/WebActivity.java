/*
 * Screen made only of a WebView built in code and set as the content view. It loads the intent's
 * URL extra as soon as the activity is created.
 */
package com.selvirel.video.qkdbase.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.norvarel.bridge.Const;

/**
 * 网页，路由 qkan://app/web_activity：在 WebView 中打开 extra Const.EXTRA_URL 的地址
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(Const.EXTRA_URL));
    }
}
