package cn.lanlarex.yfkb.testing

import android.provider.Settings
import org.robolectric.RuntimeEnvironment

/** Host part run before each test, inside the sandbox: what a real device and process would give. */
object HostDevice {
    @JvmStatic
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // a device has an id; the app sends it with every request
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // ARouter keeps the first Application of the JVM; a process has only one, so point it at this test's
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }
}
