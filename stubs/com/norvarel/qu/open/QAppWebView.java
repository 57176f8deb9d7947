package com.norvarel.qu.open;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the mini-app SDK's web view: a plain WebView, without the SDK's JS bridge.
 */
public class QAppWebView extends WebView {

    public QAppWebView(Context context) {
        super(context);
    }
}
