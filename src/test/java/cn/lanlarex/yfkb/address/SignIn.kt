package cn.lanlarex.yfkb.address

import android.provider.Settings
import androidx.fragment.app.Fragment
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.testing.AppTestRunner
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment

/**
 * Precondition of the address, message and web tests: the user with this phone number is signed
 * in by SMS code on the stubs/ server, and the app holds the token and the user's profile.
 */
fun signIn(mobile: String) {
    device()
    val base = AppTestRunner.server.baseUrl()
    val http = OkHttpClient()
    // Work left running by earlier tests may still end in a login-expired answer, which clears the
    // session the app holds; the login is then done again.
    for (attempt in 1..3) {
        http.newCall(Request.Builder().url("$base/app/app/open/verification-code?mobile=$mobile").build()).execute().close()
        val form = FormBody.Builder().add("mobile", mobile).add("smsCode", AppTestRunner.server.lastSmsCode(mobile)).build()
        val body = http.newCall(Request.Builder().url("$base/auth/three/login?key=mobile").post(form).build()).execute()
            .use { it.body!!.string() }
        UserCache.saveToken(JsonParser.parseString(body).asJsonObject.getAsJsonObject("data").get("token").asString)
        val user = AppModule.paymentService.getUserInfo().blockingFirst()
        if (user.success) {
            UserCache.saveUserInfo(user.data)
            return
        }
    }
    throw AssertionError("sign-in of $mobile failed")
}

/**
 * Host part of each test: a device has an ANDROID_ID, which the app sends with every request, and
 * ARouter (initialised once a JVM) gets this test's application.
 */
fun device() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
}

/**
 * Host part until the generated route table is in the build: registers one activity or fragment
 * route the way ARouter's group loading would.
 */
fun route(path: String, target: Class<*>) {
    val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
    routes.isAccessible = true
    val type = if (Fragment::class.java.isAssignableFrom(target)) RouteType.FRAGMENT else RouteType.ACTIVITY
    @Suppress("UNCHECKED_CAST")
    (routes.get(null) as MutableMap<String, RouteMeta>)[path] = RouteMeta.build(type, target, path, "main", null, -1, Int.MIN_VALUE)
}
