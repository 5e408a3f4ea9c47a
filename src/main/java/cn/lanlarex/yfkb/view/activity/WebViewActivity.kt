/*
 * Hosts a BridgeWebView that loads the URL passed in the intent and answers JavaScript bridge
 * calls with native screens and results. onCreate reads the intent extras for the title and
 * title-bar visibility, configures WebSettings, loads the page and then registers the handlers.
 * Handlers that open another screen keep their CallBackFunction in a field or observer and answer
 * later: takePhoto through toPhoto's picker result, takeSelfPhoto through a LiveEventBus path, and
 * selectShippingAddress through onActivityResult. Image results are turned into base64 on a
 * computation thread and returned on the main thread as JSON holding a data URL and the file path.
 */
package cn.lanlarex.yfkb.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.bumptech.glide.Glide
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

import dog.abcd.lib.permission.AntiPermissionListener
import dog.abcd.lib.permission.AntiPermissionUtil
import dog.abcd.lib.utils.AntiToast

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_web_view.*

@Route(path = "/main/activity/web")
class WebViewActivity : BaseActivity() {

    // Intent extra keys read in onCreate, plus the request code that onActivityResult matches to
    // route the address picker's result.
    companion object {
        const val KEY_URL = "url"
        const val KEY_NEED_TITLE = "needTitle"
        const val KEY_TITLE = "title"
        const val REQUEST_CODE_ADDRESS = 1001
    }

    override fun layoutId() = R.layout.activity_web_view

    // Pending bridge callbacks: takePhotoCallback is answered by toPhoto's picker and
    // selectAddressCallback by onActivityResult; a new call of the same handler replaces the
    // previous one.
    var takePhotoCallback: CallBackFunction? = null
    var selectAddressCallback: CallBackFunction? = null
    // Observer added by the latest takeSelfPhoto call, kept so the next call can remove it before
    // adding its own.
    private var selfPhotoObserver: Observer<String>? = null

    // Back walks the page history first and closes the activity only when the WebView has nothing
    // to go back to.
    override fun onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ibBack.setOnClickListener { finish() }
        if (!TextUtils.isEmpty(intent.getStringExtra(KEY_TITLE))) {
            tvTitle.text = intent.getStringExtra(KEY_TITLE)
        }
        // The title bar is shown unless the caller passes needTitle=false; the changeStatusBar
        // handler can toggle it later.
        rlTitle.visibility = if (intent.getBooleanExtra(KEY_NEED_TITLE, true)) View.VISIBLE else View.GONE
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress//设置进度值
                // The bar is hidden only once loading reaches 100 and is shown again for any lower
                // value, for example when a new page starts loading.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title from the intent wins over the page's own title; the page title is used
                // only when no extra was given.
                if (TextUtils.isEmpty(intent.getStringExtra(KEY_TITLE))) {
                    tvTitle.text = title
                } else {
                    tvTitle.text = intent.getStringExtra(KEY_TITLE)
                }
            }
        }
        webview.webViewClient = MyWebViewClient(webview)

        //声明WebSettings子类
        val webSettings: WebSettings = webview.settings
        //支持javascript
        webSettings.javaScriptEnabled = true
        // 支持viewport
        webSettings.useWideViewPort = true
        // 缩放至屏幕的大小
        webSettings.loadWithOverviewMode = true
        // 设置是否支持变焦
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.loadsImagesAutomatically = true // 支持自动加载
        webSettings.defaultTextEncodingName = "utf-8" // 设置编码格式

        //设置 缓存模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true)
        webSettings.setAllowFileAccess(true)
        // This is a static setting, so remote debugging of WebView content is switched off for
        // every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        webview.loadUrl(intent.getStringExtra(KEY_URL))
        registerJsHandlers()
    }

    /**
     * 注册js处理
     */
    private fun registerJsHandlers() {
        JSBridgeHelper.register(webview, this)
        // Echoes the received data back to the page before closing the activity.
        webview.registerHandler("closePage") { data, function ->
            function.onCallBack(data)
            finish()
        }
        webview.registerHandler("takePhoto") { data, callBackFunction ->
            AntiPermissionUtil.getInstance().requestPermission(
                    this,
                    object : AntiPermissionListener {
                        override fun onPermissionRequestFinish(grantedPermissions: Array<out String>, deniedPermissions: Array<out String>, refusedPermissions: Array<out String>) {
                            // Continues only when all three requested permissions (camera, read
                            // storage, write storage) were granted; the callback is stored so that
                            // toPhoto can answer it.
                            if (grantedPermissions.size == 3) {
                                takePhotoCallback = callBackFunction
                                toPhoto()
                            } else {
                                // Refused permissions show a toast and open the app's permission
                                // settings; otherwise only the toast is shown.
                                if (refusedPermissions.isNotEmpty()) {
                                    AntiToast.show(this@WebViewActivity, getString(R.string.please_allow_permission))
                                    AntiPermissionUtil.toPermissionSetting(this@WebViewActivity)
                                } else {
                                    AntiToast.show(this@WebViewActivity, getString(R.string.please_allow_permission))
                                }
                            }
                        }
                    },
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        webview.registerHandler("takeSelfPhoto") { data, callBackFunction ->
            selfPhotoObserver?.let { LiveEventBus.get("takeSelfPhotoShot", String::class.java).removeObserver(it) }
            val observer = Observer<String> {
                val path = it
                // Each path posted on takeSelfPhotoShot is encoded off the main thread, and the
                // result is sent back with a data URL prefix together with the original path.
                addDisposable(Flowable.create(ImageBase64Source(path), BackpressureStrategy.ERROR)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { s ->
                            callBackFunction.onCallBack(JSONObject().apply {
                                put("base64", "data:image/jpeg;base64,$s")
                                put("path", path)
                            }.toJSONString())
                        })
            }
            selfPhotoObserver = observer
            // Observed with this activity as the lifecycle owner, and then the selfie screen is
            // opened.
            LiveEventBus.get("takeSelfPhotoShot", String::class.java).observe(this, observer)
            ARouter.getInstance().build("/main/activity/take_self_photo").navigation()
        }
        // Applies status-bar and title-bar settings from the page's JSON and replies with success
        // true, or false if any step throws.
        webview.registerHandler("changeStatusBar") { data, callBackFunction ->
            val resp = JSONObject()
            try {
                val js = JSON.parseObject(data)
                var statusBarColor = js.getString("statusBarColor")
                var darkStatusBarText = js.getBooleanValue("darkStatusBarText")
                var showStatusBar = js.getBooleanValue("showStatusBar")
                var fitSystem = js.getBooleanValue("fitSystem")
                var showTitleBar = js.getBooleanValue("showTitleBar")
                var titleBarTitle = js.getString("title")
                var titleBarBgColor = js.getString("titleBarBgColor")
                var titleBarTextColor = js.getString("titleBarTextColor")
                // Showing the title bar forces fitsSystemWindows on, overriding the fitSystem
                // value sent by the page.
                if (showTitleBar) {
                    fitSystem = true
                }

                // getBooleanValue reads missing fields as false, so a request without
                // showStatusBar or showTitleBar hides both bars.
                ImmersionBar.with(this)
                        .statusBarColor(statusBarColor)
                        .statusBarDarkFont(darkStatusBarText)
                        .fitsSystemWindows(fitSystem)
                        .init()
                if (showStatusBar) {
                    this@WebViewActivity.showStatusBar()
                } else {
                    this@WebViewActivity.hideStatusBar()
                }
                rlTitle.visibility = if (showTitleBar) View.VISIBLE else View.GONE
                // Null or empty colour and title fields leave the current look unchanged. A
                // malformed colour makes Color.parseColor throw, which reports success false,
                // while the settings applied before that step stay in effect.
                if (!titleBarBgColor.isNullOrEmpty()) {
                    rlTitle.setBackgroundColor(Color.parseColor(titleBarBgColor))
                }
                if (!titleBarTitle.isNullOrEmpty()) {
                    tvTitle.text = titleBarTitle
                }
                if (!titleBarTextColor.isNullOrEmpty()) {
                    tvTitle.setTextColor(Color.parseColor(titleBarTextColor))
                    ibBack.imageTintList = ColorStateList.valueOf(Color.parseColor(titleBarTextColor))
                }
                resp.put("success", true)
                callBackFunction.onCallBack(resp.toJSONString())
            } catch (e: Exception) {
                resp.put("success", false)
                callBackFunction.onCallBack(resp.toJSONString())
            }
        }
        webview.registerHandler("selectShippingAddress") { data, callBackFunction ->
            val resp = JSONObject()
            try {
                // The callback is kept for onActivityResult and is not answered here once
                // navigation starts; only a parse or navigation exception answers at once with
                // success false.
                selectAddressCallback = callBackFunction
                val js = JSON.parseObject(data)
                var themeColor = js.getString("themeColor")
                var selectedId = js.getString("selectedId")
                // Started for result with REQUEST_CODE_ADDRESS, so the reply comes back through
                // onActivityResult.
                ARouter.getInstance().build("/main/activity/auth/my/address")
                        .withString("themeColor", themeColor)
                        .withString("selectedId", selectedId)
                        .withBoolean("isSelect", true)
                        .navigation(this, REQUEST_CODE_ADDRESS)
            } catch (e: Exception) {
                resp.put("success", false)
                callBackFunction.onCallBack(resp.toJSONString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ADDRESS) {
            val resp = JSONObject()
            // With RESULT_OK, the chosen address arrives as a JSON string in the address extra; it
            // is parsed with Gson and returned under data. Any other result code answers success
            // false.
            if (resultCode == Activity.RESULT_OK) {
                val bean = Gson().fromJson(data?.getStringExtra("address"), UserAddressInfoBean::class.java)
                resp.put("success", true)
                resp.put("data", bean)
                selectAddressCallback?.onCallBack(resp.toJSONString())
            } else {
                resp.put("success", false)
                selectAddressCallback?.onCallBack(resp.toJSONString())
            }
        }
    }

    inner class MyWebViewClient(view: BridgeWebView?) : BridgeWebViewClient(webview) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission result is forwarded so that AntiPermissionUtil can finish the request
        // started by the takePhoto handler.
        AntiPermissionUtil.getInstance().handlePermission(requestCode, permissions, grantResults)
    }

    /**
     * 选择图片
     */
    fun toPhoto() {
        // Opens a single-image gallery picker that returns right after one pick, with compression
        // at quality 50 and a minimumCompressSize of 200.
        PictureSelector.create(this@WebViewActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .compress(true)
                .compressQuality(50)
                .minimumCompressSize(200)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: List<LocalMedia?>?) {
                        // onResult Callback
                        val compressPath = result?.get(0)?.let { if (it.compressPath.isNullOrEmpty()) it.path else it.compressPath }
                        addDisposable(Flowable.create(FlowableOnSubscribe<String> {
                            // Glide's blocking get() runs here because the work is on
                            // Schedulers.computation(); the bitmap is requested at 500 by 500
                            // before encoding.
                            var bitmap = Glide.with(this@WebViewActivity).asBitmap().load(compressPath).submit(500, 500).get();
                            val base64 = Base64Utils.bitmapToBase64(bitmap)
                            if (null != base64) {
                                it.onNext(base64)
                            }
                            it.onComplete()
                        }, BackpressureStrategy.ERROR)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ s ->
                                    takePhotoCallback?.onCallBack(JSONObject().apply {
                                        put("base64", "data:image/jpeg;base64,$s")
                                        put("path", compressPath)
                                    }.toJSONString())
                                }, { it.printStackTrace() }))
                    }

                    // Cancelling the picker sends nothing back, so takePhotoCallback stays
                    // unanswered.
                    override fun onCancel() {
                    }
                })
    }

}
