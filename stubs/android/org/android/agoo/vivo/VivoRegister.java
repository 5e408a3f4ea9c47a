// Stand-in for the Umeng vivo push channel (not served here): registers with no vendor service.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
