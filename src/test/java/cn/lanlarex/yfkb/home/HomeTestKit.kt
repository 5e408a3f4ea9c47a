package cn.lanlarex.yfkb.home

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.provider.Settings
import app.di.AppModule
import app.localcache.UserCache
import com.alibaba.android.arouter.core.HomeRoutes
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.testing.visibleTexts
import cn.lanlarex.yfkb.testing.waitFor

/**
 * Host part of each test: the device's id (a real device has one; the app sends it with every
 * request), the routes of this area's screens, and this test's application as ARouter's context
 * (ARouter sets it up once per JVM and would start screens from an earlier test's application).
 */
fun homeTestSetUp() {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "home-test-device")
    HomeRoutes.register()
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").also {
        it.isAccessible = true
        it.set(null, app)
    }
}

/** The first shown view under [root] whose text is [text], or null. */
fun viewWithText(root: View, text: String): TextView? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** Waits until [text] shows on the screen, laying out lists as it goes, then returns its view. */
fun Activity.waitForText(text: String, millis: Long = 8000): TextView {
    var found: TextView? = null
    waitFor(millis) {
        relayout(window.decorView)
        found = viewWithText(window.decorView, text)
        found != null
    }
    return found!!
}

fun Activity.texts() = visibleTexts(this)

/** Lays out the window again so recycler views bind what they were told about. */
fun relayout(root: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 2340)
}

/** The list's [position]th row after a layout. */
fun RecyclerView.row(position: Int): View {
    relayout(rootView)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The list row holding [view]. */
fun rowOf(view: View): View {
    var v = view
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/**
 * The next screen the app started, created the way the host would. ARouter runs its interceptors
 * on its own threads, the first time after they have been set up, so this waits longer than a
 * click takes.
 */
fun nextStarted(millis: Long = 20000): Activity {
    var intent: Intent? = null
    waitFor(millis) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent!!.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Signs in the seed user 13800000001 through the app's one-tap login call. */
fun signIn() {
    val response = AppModule.paymentService.fastLogin("carrier-token-13800000001").blockingFirst()
    UserCache.saveToken(response.data.get("token").asString)
}
