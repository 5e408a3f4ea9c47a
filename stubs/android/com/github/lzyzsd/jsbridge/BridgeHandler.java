// Stand-in for JsBridge (not served here): only the members this app calls.
package com.github.lzyzsd.jsbridge;

/** Handles one named call from the page; answers through the function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
