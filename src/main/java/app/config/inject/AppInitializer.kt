/*
 * Starts the app's third-party SDKs from one shared instance. init submits the stored agreement
 * choice to MobSDK, then starts the V5 client in the main process only, then Bugly upgrade checks,
 * and finally Umeng push with the vendor channels. Push setup creates the notification channel and
 * installs PushMessageHandler, which turns each message into a notification whose tap broadcasts
 * to NotificationBroadcastReceiver. It also registers for a device token, which is stored on
 * MyApplication and sent through commonApi, so commonApi must be injected before any registration
 * callback fires.
 */
package app.config.inject

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.os.Process
import androidx.core.app.NotificationCompat
import api.SearchAdApi
import app.config2.BuglyConfig
import app.config2.UmengConfig
import app.config2.V5Config
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.utils.NotificationBroadcastReceiver
import cn.lanlarex.yfkb.view.activity.AboutActivity
import cn.lanlarex.yfkb.view.activity.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.MobSDK
import com.orhanobut.logger.Logger
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UHandler
import com.umeng.message.entity.UMessage
import com.v5kf.client.lib.V5ClientAgent
import com.v5kf.client.lib.V5ClientConfig
import com.v5kf.client.lib.callback.V5InitCallback
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

class AppInitializer {

    /**
     * Set by the injector and read only inside the registration callbacks; if a token arrives
     * before it is assigned, Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var commonApi: SearchAdApi

    private fun initBugly(app: Context) {
        // Limits upgrade prompts to these two activities; automatic download on Wi-Fi and hotfix
        // are off, while upgrade checks run automatically.
        Beta.canShowUpgradeActs.addAll(listOf<Class<out Activity>>(MainActivity::class.java, AboutActivity::class.java))
        Beta.autoDownloadOnWifi = false
        Beta.enableHotfix = false
        Beta.autoCheckAppUpgrade = true
        Bugly.init(app.applicationContext, BuglyConfig.buglyAppId, false)
    }

    private fun initV5Client(app: Context) {
        // Secondary processes of the app skip this, so the customer-service client is started
        // once, in the main process.
        if (isMainProcess(app)) {
            Logger.w("onCreate isMainProcess V5ClientAgent.init")
            V5ClientConfig.FILE_PROVIDER = "cn.lanlarex.yfkb.fileprovider"
            V5ClientAgent.init(
                app,
                V5Config.getSiteNo(),
                V5Config.getAppId(),
                V5InitCallbackImpl()
            )
        }
    }

    private fun submitPolicyGrant() {
        // The user's stored agreement flag is passed on unchanged as the privacy grant result.
        var agree: Boolean = SettingsCache.instance.isAgreementOpen()
        MobSDK.submitPolicyGrantResult(agree, null)
    }

    private fun initPush(app: Context) {
        UMConfigure.init(app.applicationContext, UmengConfig.umAppKey, null, UMConfigure.DEVICE_TYPE_PHONE, UmengConfig.umMessageSecret)
        UMConfigure.setLogEnabled(false)
        val notificationManager: NotificationManager =
            app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; on older devices the builder gets the channel id but no
        // channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(MyApplication.channelId, "渔夫卡包", NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableVibration(true)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            // A null sound leaves the channel silent, while vibration stays enabled.
            mChannel.setSound(null, audioAttributes)
            notificationManager.createNotificationChannel(mChannel)
        }

        // A single Intent serves as the template; the handler copies it for each push message
        // and sets the copy's "action" extra.
        val mNotificationClickIntent = Intent(app, NotificationBroadcastReceiver::class.java)

        // Incoming push messages go to PushMessageHandler, which builds and posts the notification
        // itself.
        val mPushAgent: PushAgent = PushAgent.getInstance(app)
        mPushAgent.messageHandler = PushMessageHandler(
            mNotificationClickIntent,
            app,
            notificationManager
        )
        // On success the token is kept on MyApplication and reported to the server; both the
        // response and any error are only logged.
        mPushAgent.register(object : IUmengRegisterCallback {
            @SuppressLint("CheckResult")
            override fun onSuccess(deviceToken: String) {
                MyApplication.instance.deviceToken = deviceToken

                Logger.e("友盟deviceToken：$deviceToken")
                commonApi.getDeviceInitResult(deviceToken).subscribe(
                    { response ->
                        Logger.e("deviceToken channel init：${response.success}")
                    }
                ) { throwable -> throwable.printStackTrace() }
            }

            override fun onFailure(code: String, desc: String) {
                Logger.e("友盟注册失败：$code , $desc")
            }
        })
        // Adds a second registration path that registers again whenever a string is posted on the
        // event bus.
        observeTokenSaved(app)
        MiPushRegistar.register(app, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
        HuaWeiRegister.register(MyApplication.instance)
        OppoRegister.register(app, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
        VivoRegister.register(app)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

    }

    /**
     * Finds the entry with this pid and checks that its name equals the package name, the default
     * name of the main process; returns false when no entry matches.
     */
    private fun isMainProcess(app: Context): Boolean {
        val aManager =
            app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcessList =
            aManager.runningAppProcesses
        val mainProcessName: String = app.getPackageName()
        val myPid = Process.myPid()
        for (info in runningProcessList) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * Submits the privacy grant before any SDK starts. Call it once, because each call registers
     * again and adds another event-bus observer.
     */
    fun init(context: Context) {
        submitPolicyGrant()
        initV5Client(context)
        initBugly(context)
        initPush(context)
    }

    class V5InitCallbackImpl : V5InitCallback{
        override fun onFailure(response: String) {
            Logger.e("V5ClientAgent.init(): $response")
        }

        override fun onSuccess(response: String) {
            Logger.i("V5ClientAgent.init(): $response")
        }

    }

    /**
     * Holds the template click intent, a context and the notification manager given at
     * construction, and uses them to post one notification per message.
     */
    class PushMessageHandler : UHandler {

        private var intent: Intent
        private var context: Context
        private var notificationManager: NotificationManager

        constructor(intent: Intent, context: Context, manager: NotificationManager) {
            this.intent = intent
            this.context = context
            this.notificationManager = manager
        }

        override fun handleMessage(context: Context?, msg: UMessage?) {
            Logger.e("收到消息")

            // msg is asserted non-null, so a null message throws here before any notification is
            // built.
            Logger.e("收到消息：${msg!!.title},${msg.sound},${msg.builder_id}")
            // Signals observers of the existMessage key that a message has arrived.
            LiveEventBus.get("existMessage", Boolean::class.java).post(true)

            var action: String? = null
            // A missing extra map or failed lookup is logged and leaves action null, and the
            // notification is still shown.
            try {
                action = msg.extra.get("action")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The template is copied, so each notification carries its own action extra and the
            // shared intent stays unchanged.
            val clickIntent = Intent(intent).putExtra("action", action)

            // Time-based id that fits in an Int; for example, 2,147,483,650 ms gives 2,147,483,650
            // % 2,147,483,647 = 3. The id is also the PendingIntent request code, so each
            // notification keeps its own click intent under FLAG_UPDATE_CURRENT.
            val notifyId = (System.currentTimeMillis() % Integer.MAX_VALUE).toInt()

            // Uses the stored context rather than the one passed to handleMessage, and the same
            // channel id created in initPush.
            val builder = NotificationCompat.Builder(this.context, MyApplication.channelId)
            builder.setContentText(msg.text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(msg.title)
                .setChannelId(MyApplication.channelId)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                .setTicker(msg.ticker)
                .setContentIntent(PendingIntent.getBroadcast(this.context, notifyId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)

            // Removes any notification already shown under this id before posting the new one.
            notificationManager.cancel(notifyId)
            notificationManager.notify(notifyId, builder.build())
        }

    }

    /**
     * Each string posted on this key starts a fresh push registration, with the same token
     * handling as initPush; the observer is never removed here.
     */
    fun observeTokenSaved(context: Context){
        LiveEventBus.get("mm.tencent.wechat.test", String::class.java).observeForever {
            val mPushAgent = PushAgent.getInstance(context)
            mPushAgent.register(object : IUmengRegisterCallback {
                @SuppressLint("CheckResult")
                override fun onSuccess(deviceToken: String) {
                    MyApplication.instance.deviceToken = deviceToken

                    Logger.e("友盟deviceToken：$deviceToken")
                    commonApi.getDeviceInitResult(deviceToken).subscribe(
                        { response ->
                            Logger.e("deviceToken channel init：${response.success}")
                        }
                    ) { throwable -> throwable.printStackTrace() }
                }

                override fun onFailure(code: String, desc: String) {
                    Logger.e("友盟注册失败：$code , $desc")
                }
            })
        }
    }


    companion object InstanceHolder {
        /**
         * Builds the single shared AppInitializer on first access, under a lock, so concurrent
         * callers receive the same object.
         */
        private val instanceLazy  = lazy(SYNCHRONIZED) { AppInitializer() }

        val instance: AppInitializer by instanceLazy
    }
}
