/*
 * WebView client that cancels link navigation inside the page.
 */
package cn.lanlarex.yfkb.view.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BlockUrlWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true stops the WebView from loading the requested URL itself.
        return true
    }
}
