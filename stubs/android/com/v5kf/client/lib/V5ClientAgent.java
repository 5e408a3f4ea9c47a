// Stand-in for the V5KF customer-service SDK (not served here): a plain agent that connects to no service.
package com.v5kf.client.lib;

import android.content.Context;

import com.v5kf.client.lib.callback.V5InitCallback;

public class V5ClientAgent {

    public enum ClientOpenMode {
        clientOpenModeDefault, clientOpenModeAll, clientOpenModeNew
    }

    private static final V5ClientAgent INSTANCE = new V5ClientAgent();
    private Context context;

    /** Succeeds when a site number and an app id are given, else fails. */
    public static void init(Context context, String siteNo, String appId, V5InitCallback callback) {
        INSTANCE.context = context.getApplicationContext();
        if (siteNo == null || siteNo.isEmpty() || appId == null || appId.isEmpty()) {
            callback.onFailure("site number or app id missing");
        } else {
            callback.onSuccess("initialized for site " + siteNo);
        }
    }

    public static V5ClientAgent getInstance() {
        return INSTANCE;
    }

    private void setContext(Context context) {
        this.context = context;
    }
}
