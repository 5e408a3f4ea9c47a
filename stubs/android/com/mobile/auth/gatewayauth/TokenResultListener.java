// Stand-in for the Aliyun one-click login SDK (not served here): only the members this app calls.
package com.mobile.auth.gatewayauth;

/** Receives the token result as a JSON string with "code", "msg" and, on success, "token". */
public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
