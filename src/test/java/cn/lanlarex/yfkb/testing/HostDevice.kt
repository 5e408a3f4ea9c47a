package cn.lanlarex.yfkb.testing

import android.os.Looper
import android.provider.Settings
import app.di.AppModule
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Host part run around each test, inside the sandbox: what a real device and process would give. */
object HostDevice {
    @JvmStatic
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // a device has an id; the app sends it with every request
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // ARouter keeps the first Application of the JVM; a process has only one, so point it at this test's
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // the event bus is static and outlives a test, whose screens are never destroyed: login events reach this test's screens only
        @Suppress("UNCHECKED_CAST")
        val bus = LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBusCore.get()) as MutableMap<String, Any>
        listOf("relogin", "closeAllLoginPage", "wxapi", "takeSelfPhotoShot").forEach { bus.remove(it) }
    }

    /** After each test: its requests finish and answer into its own screens before the next test begins. */
    @JvmStatic
    fun settle() {
        val calls = AppModule.okHttpClient.dispatcher
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20000
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            looper.idle()
            quiet = if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 && looper.isIdle) quiet + 1 else 0
            Thread.sleep(20)
        }
    }
}
