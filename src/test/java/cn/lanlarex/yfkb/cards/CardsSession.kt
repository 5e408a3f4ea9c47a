package cn.lanlarex.yfkb.cards

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.testing.AppTestRunner
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.amap.api.location.AMapLocation
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The seed user who owns the stored-value (60001), count (60002) and expired experience (60003) cards. */
const val MOBILE = "13800000001"

/** Signs the seed user in the way the login screen does (SMS code, then login) and keeps the token. */
fun signIn() {
    // The device's id, which every request carries.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "cards-test")
    val http = OkHttpClient()
    val base = AppTestRunner.server.baseUrl()
    http.newCall(Request.Builder().url("$base/app/app/open/verification-code?mobile=$MOBILE").build()).execute().close()
    val form = FormBody.Builder().add("key", "mobile").add("mobile", MOBILE)
        .add("smsCode", AppTestRunner.server.lastSmsCode(MOBILE)).build()
    val body = http.newCall(Request.Builder().url("$base/auth/three/login").post(form).build()).execute().body!!.string()
    UserCache.saveToken(JSONObject(body).getJSONObject("data").getString("token"))
}

/** The position the location client reports (near the seed stores), given through the app's listener. */
fun located() {
    MyApplication.instance().locationLiveData.onLocation(AMapLocation("gps").apply {
        latitude = 30.657
        longitude = 104.066
    })
    shadowOf(Looper.getMainLooper()).idle()
}

inline fun <reified T : Activity> open(vararg extras: Pair<String, String>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
    extras.forEach { (k, v) -> intent.putExtra(k, v) }
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Test-only host for a tab page, as MainActivity hosts it in R.id.container. */
class HostActivity : BaseActivity() {
    override fun layoutId() = R.layout.activity_main

    fun show(fragment: Fragment) = supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitNow()
}

/**
 * Host part until the generated route table is in the build: registers one route the way ARouter's
 * group loading would.
 */
fun route(path: String, type: RouteType, target: Class<*>) {
    val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
    routes.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    (routes.get(null) as MutableMap<String, RouteMeta>)[path] = RouteMeta.build(type, target, path, "main", null, -1, Int.MIN_VALUE)
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
