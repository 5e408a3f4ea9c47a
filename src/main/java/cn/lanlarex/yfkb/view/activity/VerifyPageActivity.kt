/*
 * Hosts a web page in a BridgeWebView and answers its bridge calls with native actions: closing,
 * picking a gallery photo, taking a self photo, restyling the status bar and choosing a shipping
 * address. Each handler replies through its CallBackFunction, either at once or later after a
 * permission prompt, a picker, a LiveEventBus event or onActivityResult. Waiting callbacks live in
 * takePhotoCallback, selectAddressCallback and selfPhotoObserver, so a repeat call replaces the
 * earlier one. Images become Base64 on a computation thread, and the reply goes out on the main
 * thread as JSON with a JPEG data URL and the path.
 */
package cn.lanlarex.yfkb.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.Observer

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.UserAddressInfoBean
import cn.lanlarex.yfkb.utils.Base64Utils
import cn.lanlarex.yfkb.utils.GlideEngine
import cn.lanlarex.yfkb.utils.JSBridgeHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.orhanobut.logger.Logger

import dog.abcd.lib.permission.AntiPermissionListener
import dog.abcd.lib.permission.AntiPermissionUtil
import dog.abcd.lib.utils.AntiToast

import com.bumptech.glide.Glide

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.activity_verify_page.*

@Route(path = "/main/activity/auth/verify_page")
class VerifyPageActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra read in finish; when true, closing this page also posts closeAllLoginPage.
         */
        const val KEY_NEED_REFRESH = "needRefresh"

    }

    override fun layoutId(): Int {
        return R.layout.activity_verify_page
    }

    // Must run before loadUrl in onCreate so the page finds every handler once it starts calling
    // the bridge.
    private fun registerWebHandlers() {
        JSBridgeHelper.register(webView, this)
        // Sends the page's own data back as the reply before the activity closes.
        webView.registerHandler("closePage") { data, function ->
            function.onCallBack(data)
            finish()
        }
        webView.registerHandler("takePhoto") { data, b ->
            AntiPermissionUtil.getInstance().requestPermission(
                this,
                object : AntiPermissionListener {
                    override fun onPermissionRequestFinish(
                        allGranted: Array<out String>,
                        never: Array<out String>,
                        refuse: Array<out String>
                    ) {
                        // Three permissions are requested below, so a size of 3 means all were
                        // granted; for example, granting camera and read but denying write gives 2
                        // and falls through to the toast.
                        if (allGranted.size == 3) {
                            // Kept so toPhoto's asynchronous result can reply to this call later;
                            // it is set only after a full grant.
                            takePhotoCallback = b
                            toPhoto()
                            return
                        }
                        // Both branches show the same toast; only a non-empty refuse list also
                        // opens the app's permission settings.
                        if (refuse.isEmpty()) {
                            AntiToast.show(
                                this@VerifyPageActivity,
                                getString(R.string.please_allow_permission)
                            )
                        } else {
                            AntiToast.show(
                                this@VerifyPageActivity,
                                getString(R.string.please_allow_permission)
                            )
                            AntiPermissionUtil.toPermissionSetting(this@VerifyPageActivity)
                        }
                    }

                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // The reply is not sent here; it comes when the self-photo screen posts a file path on
        // takeSelfPhotoShot.
        webView.registerHandler("takeSelfPhoto") { data, b ->
            selfPhotoObserver?.let {
                LiveEventBus.get("takeSelfPhotoShot", String::class.java).removeObserver(it)
            }
            LiveEventBus.get("takeSelfPhotoShot", String::class.java)
                .observe(
                    this,
                    object : Observer<String> {
                        init {
                            // Records this observer as it is built, so the next takeSelfPhoto call
                            // can remove it.
                            selfPhotoObserver = this
                        }

                        // t is the image file path; it is decoded and encoded off the main thread,
                        // and the result is added to the activity's disposables.
                        override fun onChanged(t: String) {
                            addDisposable(
                                Flowable.create(ImageBase64Subscriber<String>(t), BackpressureStrategy.ERROR)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer<String> {
                                        val retObj = JSONObject()
                                        // The page gets a ready-to-use data URL plus the original
                                        // path.
                                        retObj["base64"] = "data:image/jpeg;base64,$it"
                                        retObj["path"] = t
                                        b.onCallBack(retObj.toJSONString())
                                    })
                            )
                        }

                    }
                )
            // Opened only after the observer is in place, so a path posted by that screen reaches
            // this handler.
            ARouter.getInstance().build("/main/activity/take_self_photo").navigation()
        }

        // Expects a JSON object; with fastjson, getBooleanValue gives false for a missing key, so
        // an empty object hides the status bar and fits no system window.
        webView.registerHandler("changeStatusBar") { data, function ->
            val returnObj = JSONObject()
            try {
                val reqObj = JSON.parseObject(data)
                val statusBarColor = reqObj.getString("statusBarColor")
                val darkStatusBarText = reqObj.getBooleanValue("darkStatusBarText")
                val showStatusBar = reqObj.getBooleanValue("showStatusBar")
                val fitSystem = reqObj.getBooleanValue("fitSystem")
                val showTitleBar = reqObj.getBooleanValue("showTitleBar")
                // The title bar flag wins: showTitleBar true with fitSystem false still gives
                // true, while showTitleBar false passes fitSystem through unchanged.
                val fitSystemWindow = if (showTitleBar) {
                    showTitleBar
                } else {
                    fitSystem
                }

                // The color and font settings take effect only when init runs at the end of the
                // block.
                with(ImmersionBar.with(this@VerifyPageActivity).statusBarColor(statusBarColor)) {
                    statusBarDarkFont(darkStatusBarText)
                    fitsSystemWindows(fitSystemWindow)
                    init()
                }
                if (showStatusBar) {
                    showStatusBar()
                } else {
                    hideStatusBar()
                }

                returnObj.put("success", true)
                function.onCallBack(returnObj.toJSONString())
            } catch (e: java.lang.Exception) {
                returnObj.put("success", false)
                function.onCallBack(returnObj.toJSONString())
            }
        }

        // On a normal launch no reply is sent here; the answer comes from onActivityResult for
        // request code 1001.
        webView.registerHandler("selectShippingAddress") { data, function ->
            val returnObj = JSONObject()
            try {
                // Stored before parsing so onActivityResult can still reach this call's callback.
                selectAddressCallback = function
                val reqObj = JSON.parseObject(data)
                val themeColor = reqObj.getString("themeColor")
                val selectedId = reqObj.getString("selectedId")
                ARouter.getInstance()
                    .build("/main/activity/auth/my/address")
                    .withString("themeColor", themeColor)
                    .withString("selectedId", selectedId)
                    .withBoolean("isSelect", true)
                    .navigation(this@VerifyPageActivity, 1001)
            } catch (e: Exception) {
                // Only a failure to parse the request or start navigation replies at once.
                returnObj.put("success", false)
                function.onCallBack(returnObj.toJSONString())
            }
        }
    }

    // Shared between the takePhoto handler, which sets it, and toPhoto's result, which uses it.
    var takePhotoCallback: CallBackFunction? = null
    private var selfPhotoObserver: Observer<String>? = null
    // Set by selectShippingAddress and used by onActivityResult; a later call overwrites it.
    var selectAddressCallback: CallBackFunction? = null

    // Reached from closePage, onBackPressed and any other finish call, so each path gives the same
    // broadcast.
    override fun finish() {
        super.finish()
        if (intent.getBooleanExtra(KEY_NEED_REFRESH, false)) {
            LiveEventBus.get("closeAllLoginPage", String::class.java).post("")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Answers the address picker started by selectShippingAddress.
            1001 -> {
                val returnObj = JSONObject()
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the address as a JSON string extra, rebuilt with Gson and
                    // nested under data in the reply.
                    val addressData =
                        Gson().fromJson(
                            data?.getStringExtra("address"),
                            UserAddressInfoBean::class.java
                        )
                    returnObj.put("success", true)
                    returnObj.put("data", addressData)
                    selectAddressCallback?.onCallBack(returnObj.toJSONString())
                } else {
                    // Any result other than RESULT_OK, including the user backing out, gives
                    // success:false.
                    returnObj.put("success", false)
                    selectAddressCallback?.onCallBack(returnObj.toJSONString())
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the web page history first and closes the activity only when none is
        // left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default bar style for the first load; the page can later change it through
        // changeStatusBar.
        ImmersionBar.with(this@VerifyPageActivity)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()

        webView.webViewClient = MyWebViewClient(webView)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Logger.d(consoleMessage.message())
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {

                super.onProgressChanged(view, newProgress)
                // The bar hides only at full progress and shows again for any later load below
                // 100.
                if (newProgress >= 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }

        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true //将图片调整到适合webView的大小
            loadWithOverviewMode = true // 缩放至屏幕的大小
            setSupportZoom(true) // 支持缩放，默认为true。是下面那个的前提。
            builtInZoomControls = true // 设置内置的缩放控件。若为false，则该WebView不可缩放
            displayZoomControls = false // 隐藏原生的缩放控件
            allowFileAccess = true //允许访问文件
            javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            loadsImagesAutomatically = true //支持自动加载图片
            defaultTextEncodingName = "utf-8"//设置编码格式
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true;//开启DOM亲
            allowFileAccess = true
        }
        // Remote inspection of this page's WebView content stays off.
        WebView.setWebContentsDebuggingEnabled(false)
        registerWebHandlers()
        webView.loadUrl("https://h5.verify.example/#/pages/identityInfo/identityInfo")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to AntiPermissionUtil, which issued the takePhoto request, so its
        // listener receives onPermissionRequestFinish.
        AntiPermissionUtil.getInstance()
            .handlePermission(requestCode, permissions, grantResults)
    }

    // Opens a single-image gallery picker; the chosen file is re-read, Base64 encoded and sent to
    // takePhotoCallback.
    fun toPhoto() {
        PictureSelector.create(this@VerifyPageActivity)
            .openGallery(PictureMimeType.ofImage())
            .isWeChatStyle(true)
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .compress(true)
            .compressQuality(50)
            .minimumCompressSize(200)// 小于200kb的图片不压缩
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    // With single selection the first item is the picked image.
                    val max = result?.get(0)
                    val path = max?.let { if (it.compressPath.isNullOrEmpty()) it.path else it.compressPath }

                    addDisposable(
                        Flowable.create(object : FlowableOnSubscribe<String> {
                            override fun subscribe(it: FlowableEmitter<String>) {
                                // Glide's submit().get() blocks until the bitmap is loaded, which
                                // is why this runs on the computation scheduler and not the main
                                // thread.
                                val bitmap = Glide.with(this@VerifyPageActivity).asBitmap()
                                    .load(path)
                                    .submit(500, 500).get()
                                val base64 = Base64Utils.bitmapToBase64(bitmap)
                                if (base64 != null) {
                                    it.onNext(base64)
                                }
                                it.onComplete()
                            }

                        }, BackpressureStrategy.ERROR)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<String> {
                                val retObj = JSONObject()
                                retObj["base64"] = "data:image/jpeg;base64,$it"
                                retObj["path"] = path
                                takePhotoCallback?.onCallBack(retObj.toJSONString())
                            }, Consumer { it.printStackTrace() })
                    )


                }

                // Cancelling the picker sends nothing back to the page.
                override fun onCancel() {

                }

            })
    }

    // Adds nothing to BridgeWebViewClient; it is installed as the WebView's client in onCreate.
    inner class MyWebViewClient(view: BridgeWebView?) : BridgeWebViewClient(view) {

    }

}
