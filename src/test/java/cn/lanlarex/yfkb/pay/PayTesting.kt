package cn.lanlarex.yfkb.pay

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.widget.VerificationCodeInput
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Host part: signs this phone's user in by SMS code on the stubs server and keeps the token and user the way the app does. */
fun signIn(mobile: String) {
    // ARouter keeps the first test's application in a static field; each test has its own.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    // A device has an ANDROID_ID, which the app sends with every request; Robolectric has none.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
    val base = AppTestRunner.server.baseUrl()
    val client = OkHttpClient()
    client.newCall(Request.Builder().url("$base/app/app/open/verification-code?mobile=$mobile").build()).execute().close()
    val form = FormBody.Builder().add("mobile", mobile).add("smsCode", AppTestRunner.server.lastSmsCode(mobile)).build()
    val answer = client.newCall(Request.Builder().url("$base/auth/three/login?key=mobile").post(form).build()).execute()
    UserCache.saveToken(JsonParser.parseString(answer.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString)
    UserCache.saveUserInfo(AppModule.paymentService.getUserInfoSync().data)
    // Screens of earlier tests may still answer late (even with a login page, had they no token then): drop what they started.
    Thread.sleep(300)
    shadowOf(Looper.getMainLooper()).idle()
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
}

/** Runs the main looper's clock forward, for the screens that check a result a few seconds later. */
fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The dialog the screen shows under this tag, once it is on screen. */
fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
    var found: DialogFragment? = null
    waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.view != null }?.also { found = it } != null }
    return found!!
}

/** Types a code into the first code boxes under this view, one digit a box, as a person would. */
fun enterCode(root: View, code: String) {
    val input = find(root) { it is VerificationCodeInput } as VerificationCodeInput
    code.forEachIndexed { i, c -> (input.getChildAt(i) as EditText).setText(c.toString()) }
}

fun find(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
    else -> null
}

/** The text the server sent last to this phone. */
fun lastCode(mobile: String): String = AppTestRunner.server.lastSmsCode(mobile)

