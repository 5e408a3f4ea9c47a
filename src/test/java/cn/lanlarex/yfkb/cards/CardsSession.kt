package cn.lanlarex.yfkb.cards

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric

/** The seed user who owns the stored-value (60001), count (60002) and expired experience (60003) cards. */
const val MOBILE = "13800000001"

inline fun <reified T : Activity> open(vararg extras: Pair<String, String>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
    extras.forEach { (k, v) -> intent.putExtra(k, v) }
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}
