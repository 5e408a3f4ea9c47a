/*
 * Settings screen that shows the user's avatar, nickname and phone number, and lets the user
 * change the nickname, open the head and about pages, or log out. onCreate injects dependencies,
 * wires the listeners, calls showData, then calls getData to fetch the data in the background.
 * userInfo and configData are the shared state that showData reads. getData replaces both fields,
 * and a LiveEventBus event can also replace userInfo. Nickname edits go through updateNickName,
 * whose consumers either refresh through getData or offer a retry that calls updateNickName again.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.UserConfigDataBean
import cn.lanlarex.yfkb.model.bean.UserInfoBean
import app.localcache.UserCache
import app.di.DaggerAppComponent
import app.di.AppModule
import api.MessageService
import app.address.switchmap.InputDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import de.hdodenhof.circleimageview.CircleImageView
import dog.abcd.lib.alert.AstiAlertDialog
import dog.abcd.lib.utils.AntiToast
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject
import javax.inject.Inject

@Route(path = "/main/activity/setting")
class SettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays null until getData or the LiveEventBus event sets it. While it is null, showData skips
     * the avatar and name, and tapping the name row opens no dialog.
     */
    var userInfo: UserInfoBean? = null
    /**
     * Set only by a successful getData; showData reads only its mobile number from it.
     */
    var configData: UserConfigDataBean? = null

    /**
     * lateinit, so it is usable only after the Dagger injection in onCreate; logout is its only
     * reader here.
     */
    @Inject
    lateinit var userApi: MessageService

    override fun layoutId(): Int {
        return R.layout.activity_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent.create().injectSettingActivity(this)

        findViewById<AppCompatImageButton>(R.id.ibBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        initView()
        showData()
        getData()
    }

     /**
      * Runs both synchronous requests, one after the other, inside one Flowable on
      * AppModule.ioScheduler. The subscriber then runs on the main thread, so showData touches
      * views safely.
      */
     fun getData() {
        val disposable = Flowable.create<Boolean>({
            val response = AppModule.paymentService.getConfigDataSync()
            val userInfoResponse = AppModule.paymentService.getUserInfoSync()

            // The fields change only if both requests succeed. For example, if the config succeeds
            // but the user info fails, the config is discarded too and only a toast appears.
            if (response.success && userInfoResponse.success) {
                configData = response.data
                userInfo = userInfoResponse.data
                if (userInfo != null) {
                    UserCache.saveUserInfo(userInfo!!)
                }
                it.onNext(true)
            } else {
                // A bare Throwable with no message; the error consumer only prints it and shows
                // the generic net_error toast.
                it.onError(Throwable())
            }
            // After onError the emitter is already terminated, so RxJava ignores this onComplete
            // on the failure path.
            it.onComplete()
        }, BackpressureStrategy.ERROR)
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                showData()
            }, Consumer {
                it.printStackTrace()
                AntiToast.show(this, getString(R.string.net_error))
            })
        addDisposable(disposable)
    }

    fun initView() {
        findViewById<LinearLayout>(R.id.layoutHead).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutName).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutPhone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutWechat).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutAbout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutLogout).setOnClickListener(this)

        // Any UserInfoBean posted on this key replaces userInfo wholesale and redraws. The
        // observer is bound to this activity's lifecycle.
        LiveEventBus.get("amap.location.latlng", UserInfoBean::class.java)
            .observe(this, object : Observer<UserInfoBean> {
                override fun onChanged(t: UserInfoBean) {
                    userInfo = t
                    showData()
                }
            })

    }

    /**
     * Sends the app's device token through bindDeviceToken. Only a success reply clears the
     * session and the cached user info, then closes the screen. A failure reply shows the server's
     * msg instead. The progress indicator is hidden on every path.
     */
    fun logout() {
        showProgress()
        val disposable = userApi.bindDeviceToken(MyApplication.instance.deviceToken)
            .subscribe(Consumer {
                hideProgress()
                if (it.success) {
                    UserCache.clearSession()
                    UserCache.clearUserInfo()
                    finish()
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, Consumer {
                it.printStackTrace()
                hideProgress()
                AntiToast.show(this, getString(R.string.net_error))
            })
        add(disposable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ibBack -> {
                finishActivity()
            }

            R.id.layoutHead -> {
                ARouter.getInstance().build("/main/activity/auth/my/user_head")
                    .navigation()
            }

            // Copies userInfo into a local val so the null check holds for the whole block. The
            // dialog is prefilled with the current nickname.
            R.id.layoutName -> {
                val userInfo = this.userInfo
                if (userInfo != null) {
                    InputDialog(
                        this, "input",
                        resources.getString(R.string.enter_nickname),
                        resources.getString(R.string.enter_nickname),
                        userInfo.nickname,
                        object : InputDialog.InputConfirmListener {
                            // Empty input returns false and sends nothing. Any non-empty text
                            // starts updateNickName and returns true.
                            override fun validate(msg: String): Boolean {
                                return if (msg.isNotEmpty()) {
                                    updateNickName(msg)
                                    true
                                } else false
                            }
                        }).show()
                }
            }

            R.id.layoutPhone -> {

            }

            R.id.layoutWechat -> {

            }
            R.id.layoutAbout -> {
                ARouter.getInstance().build("/main/activity/about")
                    .navigation()
            }

            R.id.layoutLogout -> {
                // Logout runs only from the confirm dialog's right-button click, never directly on
                // tap.
                fixShowAstiAlert(
                    AstiAlertDialog.builder(this)
                        .setTAG(TAG)
                        .setTitle(resources.getString(R.string.logout))
                        .setMessage(resources.getString(R.string.log_out_current_account))
                        .setRightOnClick(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                logout()
                            }
                        })
                        .create()
                )
            }
        }

    }

    /**
     * Redraws from the current fields. Each view is set only when its source is non-null, so a
     * null field leaves the previous text in place. Glide shows ic_verify_avatar while loading and
     * on error.
     */
    fun showData() {
        if (userInfo != null) {
            Glide.with(this)
                .applyDefaultRequestOptions(RequestOptions.errorOf(R.mipmap.ic_verify_avatar).placeholder(R.mipmap.ic_verify_avatar))
                .load(userInfo!!.avatarurl)
                .into(findViewById<CircleImageView>(R.id.ivHead))
            findViewById<TextView>(R.id.tvName).text = userInfo!!.nickname
        }

        // The local copy allows a smart cast, since the var property could change between the
        // check and the use.
        val configData = this.configData
        if (configData != null) {
            findViewById<TextView>(R.id.tvPhone).text = configData.mobile
        }
    }

    /**
     * Sends the update as a JSON string, for example nickName "abc" gives
     * {"type":1,"content":"abc"}. Each call, including a retry from either consumer's dialog,
     * shows the progress indicator and issues a fresh request.
     */
    fun updateNickName(nickName: String) {
        showProgress()
        val obj = JSONObject()
        obj.put("type", 1)
        obj.put("content", nickName)

        val disposable = AppModule.paymentService.updateUserInfo(obj.toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NickNameSavedConsumer(this,nickName), NickNameErrorConsumer(this,nickName))
        addDisposable(disposable)
    }
}
