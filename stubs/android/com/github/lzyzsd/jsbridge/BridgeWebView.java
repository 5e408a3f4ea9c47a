// Stand-in for JsBridge (not served here): the page's message queue comes in as a "yy://" URL, each message goes to the handler registered under its name, and the answer goes back to the page as a javascript: URL.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String SCHEME = "yy://";
    static final String RETURN_QUEUE = SCHEME + "return/_fetchQueue/";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A later handler under the same name replaces the earlier one. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the handler registered under the name; returns false when there is none. */
    public boolean dispatch(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, function);
        return true;
    }

    /** The page signalled a waiting queue: asks the page's bridge script for it. */
    void flushMessageQueue() {
        loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    /**
     * The page's queue: "yy://return/_fetchQueue/" + the URL-encoded JSON array of
     * {handlerName, data, callbackId}. A message whose handler is not registered is dropped. A page
     * callback takes one answer: the page's bridge script forgets it after the first, so later ones
     * are not sent.
     */
    void handlerReturnData(String url) {
        try {
            JSONArray queue = new JSONArray(URLDecoder.decode(url.substring(RETURN_QUEUE.length()), "UTF-8"));
            for (int i = 0; i < queue.length(); i++) {
                JSONObject message = queue.getJSONObject(i);
                final String callbackId = message.optString("callbackId", null);
                dispatch(message.optString("handlerName"), message.optString("data", null), new CallBackFunction() {
                    private boolean answered;

                    @Override
                    public void onCallBack(String data) {
                        if (callbackId != null && !answered) {
                            answered = true;
                            respond(callbackId, data);
                        }
                    }
                });
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /** Native → page: the answer to the page's callback. */
    private void respond(String callbackId, String data) {
        try {
            String json = new JSONObject().put("responseId", callbackId).put("responseData", data).toString();
            String escaped = json.replace("\\", "\\\\").replace("'", "\\'");
            loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('" + escaped + "');");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
