package cn.lanlarex.yfkb.testing

import android.os.Looper
import android.provider.Settings
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.di.AppModule
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector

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
    }

    /**
     * After each test: its requests finish and answer into its own screens, then its process ends as a
     * process does: its screens are destroyed and the static event bus loses its events and observers,
     * so nothing of this test hears the next test's events or makes its requests.
     */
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
        val screens = ActivityLifecycleMonitorRegistry.getInstance()
        val host = InstrumentationRegistry.getInstrumentation()
        fun inStage(vararg stages: Stage) = stages.flatMap { screens.getActivitiesInStage(it) }
        inStage(Stage.RESUMED).forEach { host.callActivityOnPause(it) }
        inStage(Stage.STARTED, Stage.RESTARTED, Stage.PAUSED).forEach { reflector(ActivityReflector::class.java, it).performStop(true, "stop()") }
        inStage(Stage.PRE_ON_CREATE, Stage.CREATED, Stage.STOPPED).forEach { host.callActivityOnDestroy(it) }
        looper.idle()
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
    }
}
