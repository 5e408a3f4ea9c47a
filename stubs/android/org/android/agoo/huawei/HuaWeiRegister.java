// Stand-in for the Umeng Huawei push channel (not served here): registers with no vendor service.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
