// Stand-in for JsBridge (not served here): only the members this app calls.
package com.github.lzyzsd.jsbridge;

/** Carries a handler's answer back to the caller. */
public interface CallBackFunction {
    void onCallBack(String data);
}
