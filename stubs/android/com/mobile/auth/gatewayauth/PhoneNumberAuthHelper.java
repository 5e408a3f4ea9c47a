// Stand-in for the Aliyun one-click login SDK (not served here): no carrier check; a token is handed out only when a test sets one.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** Whether checkEnvAvailable() reports the one-click environment as usable; tests set it. */
    public static volatile boolean envAvailable;
    /** The token getLoginToken() hands out; while null (or the environment is off) it fails. */
    public static volatile String loginToken;

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The SDK info is not checked here. */
    public void setAuthSDKInfo(String authSdkInfo) {
    }

    public boolean checkEnvAvailable() {
        return envAvailable;
    }

    /** Answers the listener at once: code "600000" with the token, else "600011". */
    public void getLoginToken(Context context, int timeout) {
        if (listener == null) {
            return;
        }
        String token = loginToken;
        if (envAvailable && token != null) {
            listener.onTokenSuccess(result("600000", "success", token));
        } else {
            listener.onTokenFailed(result("600011", "no login token", null));
        }
    }

    /** No login page is shown here, so there is nothing to close. */
    public void quitLoginPage() {
    }

    private static String result(String code, String msg, String token) {
        try {
            JSONObject json = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                json.put("token", token);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
