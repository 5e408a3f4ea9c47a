// Stand-in for the V5KF customer-service SDK (not served here): only the members this app calls.
package com.v5kf.client.lib.callback;

public interface V5InitCallback {
    void onSuccess(String response);

    void onFailure(String response);
}
