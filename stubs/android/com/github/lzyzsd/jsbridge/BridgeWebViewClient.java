// Stand-in for JsBridge (not served here): only the members this app calls.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/** The WebViewClient a BridgeWebView is used with. */
public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
