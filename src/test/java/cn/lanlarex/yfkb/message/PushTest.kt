package cn.lanlarex.yfkb.message

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import app.config.inject.AppInitializer
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.testing.passTime
import cn.lanlarex.yfkb.utils.NotificationBroadcastReceiver
import cn.lanlarex.yfkb.view.activity.MainActivity
import cn.lanlarex.yfkb.view.activity.MessageActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.lanlarex.yfkb.testing.started

@RunWith(AppTestRunner::class)
class PushTest {

    companion object {
        const val TOKEN = "umeng-device-token-0001"
    }

    private val app get() = RuntimeEnvironment.getApplication()


    /** A push posts the unread flag and a notification; tapping it opens the screen its action names. */
    @Test
    fun aPushShowsANotificationThatOpensItsScreen() {
        signIn("13800000001")
        var unread = false
        LiveEventBus.get("existMessage", Boolean::class.java).observeForever(Observer { unread = it })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        AppInitializer.PushMessageHandler(Intent(app, NotificationBroadcastReceiver::class.java), app, manager)
            .handleMessage(app, pushMessage("/main/activity/auth/message"))
        waitFor { unread }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("充值成功", shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        NotificationBroadcastReceiver().onReceive(app, tap)
        started(MessageActivity::class.java)
    }

    /** Each notification keeps its own action, so an older one still opens its screen. */
    @Test
    fun anOlderNotificationOpensItsOwnScreen() {
        signIn("13800000001")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val handler = AppInitializer.PushMessageHandler(Intent(app, NotificationBroadcastReceiver::class.java), app, manager)
        handler.handleMessage(app, pushMessage("/main/activity/auth/message"))
        passTime(1)
        handler.handleMessage(app, pushMessage("/main/activity/auth/invitation"))
        val older = shadowOf(manager).allNotifications.minByOrNull { it.`when` }!!
        NotificationBroadcastReceiver().onReceive(app, shadowOf(older.contentIntent).savedIntent)
        started(MessageActivity::class.java)
    }

    /** A push without an action opens the main screen. */
    @Test
    fun aPushWithoutAnActionOpensTheMainScreen() {
        NotificationBroadcastReceiver().onReceive(app, Intent(app, NotificationBroadcastReceiver::class.java))
        started(MainActivity::class.java)
    }

    /** The push token is kept and, once a login token is saved, reported to the server for this user. */
    @Test
    fun theDeviceIsRegisteredForTheUser() {
        signIn("13800000003")
        shadowOf(Looper.getMainLooper()).idle()
        // The push service's part: it answers the app's registration with this device's token.
        PushAgent.getInstance(app).registerCallback.onSuccess(TOKEN)
        assertEquals(TOKEN, MyApplication.instance().deviceToken)
        waitFor { AppTestRunner.server.deviceToken("13800000003") == TOKEN }
    }
}

/** A push message the way the push SDK hands it over: title, text and an "action" extra. */
fun pushMessage(action: String?): UMessage {
    val body = JSONObject().put("title", "充值成功").put("text", "您已成功充值100.00元").put("ticker", "充值成功")
    val json = JSONObject().put("msg_id", "m1").put("display_type", "notification").put("body", body)
    if (action != null) json.put("extra", JSONObject().put("action", action))
    return UMessage(json).apply {
        title = "充值成功"
        text = "您已成功充值100.00元"
        extra = if (action == null) null else mapOf("action" to action)
    }
}
