/*
 * Scans QR codes with a ZBarView camera preview, or decodes an image picked from the gallery, and
 * routes the decoded text to other screens. The camera starts in onStart once permissions are
 * requested and stops in onStop, and the scan view is released in onDestroy. Decoded text reaches
 * onScanQRCodeSuccess, which vibrates and passes it to handleResult. handleResult first reads the
 * text as JSON with a type field, then as a share URL whose p parameter holds a kind and a store
 * id, and otherwise opens it in the web screen. Unmatched codes show an alert whose click restarts
 * recognition.
 */
package cn.lanlarex.yfkb.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.CropUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.orhanobut.logger.Logger

import dog.abcd.lib.alert.AstiAlert

import com.tbruyelle.rxpermissions2.RxPermissions

import org.json.JSONObject

@Route(path = "/main/activity/qrcode_zbar")
class QrcodeZbarActivity : BaseActivity(), QRCodeView.Delegate, View.OnClickListener {

    override fun layoutId(): Int = R.layout.activity_qrcode_zbar
    /**
     * Request code for the gallery pick; onActivityResult only decodes when a successful result
     * comes back with this code.
     */
    private val albumResultCode = 10001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            init()
        }
        initView();
    }


    fun initView() {
        findViewById<AppCompatImageButton>(R.id.ibBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvAlbum).setOnClickListener(this)
        // The status bar is made transparent and fitsSystemWindows(false) lets content draw under
        // it, so the navigation bar is pushed down by the status bar height.
        findViewById<RelativeLayout>(R.id.layoutNavigation).setPadding(0, statusBarHeight, 0, 0)

        findViewById<ZBarView>(R.id.zbarview).setDelegate(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs before the result check, so the scan rectangle is shown again even when the pick
        // was cancelled.
        findViewById<ZBarView>(R.id.zbarview).showScanRect()
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                albumResultCode -> {
                    val resolver = contentResolver
                    val parse =
                        CropUtil.getFromMediaUri(this, resolver, data?.data)
                    // Matches "gif" anywhere in the path, so /storage/gifs/a.png is rejected too;
                    // the toast is shown and no decode runs.
                    if (parse?.absolutePath?.contains("gif") == true) {
                        Toast.makeText(
                            this,
                            R.string.bad_picture_format,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        Logger.e(" ------------- ${parse?.absolutePath}")
                        // Decodes the file at the resolved path; when the URI cannot be resolved,
                        // a null path is passed through.
                        findViewById<ZBarView>(R.id.zbarview)
                            .decodeQRCode(parse?.absolutePath)
                    }
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ibBack -> finishActivity()

            R.id.tvAlbum -> {
                //打开相册
                val intent1 = Intent(Intent.ACTION_PICK)
                // Picks from the external images collection; the chosen image URI returns to
                // onActivityResult with albumResultCode.
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent1, albumResultCode)
            }
        }
    }


    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        // Requested on every onStart; the emitted value is true only when both permissions are
        // granted.
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe({
                // The camera-only check lets scanning start even if just the storage permission
                // was refused.
                if (it || RxPermissions(this).isGranted(Manifest.permission.CAMERA)) {
                    findViewById<ZBarView>(R.id.zbarview).startCamera() // 打开相机（但不显示）
                    findViewById<ZBarView>(R.id.zbarview).startSpotAndShowRect() // 显示扫描框，并开始识别
                } else {
                    Toast.makeText(this, R.string.failed_camera_permission, Toast.LENGTH_SHORT).show()
                    // Without camera permission the screen closes instead of showing an empty
                    // preview.
                    finishActivity()
                }
            })
    }


    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A 20 ms pulse as feedback for each decode, including a null result.
        vibrator.vibrate(20)
    }

    override fun onScanQRCodeOpenCameraError() {
        Toast.makeText(this, R.string.failed_camera_permission, Toast.LENGTH_SHORT).show()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        if (result != null) {
            handleResult(result)
        } else {

            // Its click listener restarts recognition with the scan rectangle shown.
            AstiAlert.builder(this)
                .setTAG("unrecognized_qrcode")
                .setMessage(getString(R.string.unrecognized_qrcode))
                .setTitle("提示信息")
                .setCancelable(true)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        findViewById<ZBarView>(R.id.zbarview).startSpotAndShowRect()
                    }
                })
                .create().apply { fixShowAstiAlert(this) }

        }
    }

    fun handleResult(result: String) {

        try {
            // Text that is not a JSON object throws here and is handled as a URL in the catch
            // block.
            val json = JSONObject(result);
            val params = json.optJSONObject("params")

            // Only the three known types route and finish; any other or missing type falls through
            // to showNotOurCode. For "H5" the whole scanned text, not a field of params, is passed
            // as the url.
            when (json.optString("type")) {

                "store" -> {
                    ARouter
                        .getInstance()
                        .build("/main/activity/merchant/details")
                        .withString("storeId", params.optString("store_id"))
                        .withBoolean("fromScan", true)
                        .navigation()
                    finish()
                    return
                }

                "pay" -> {
                    ARouter
                        .getInstance()
                        .build("/main/activity/auth/pay/select_way")
                        .withString("storeId", params.optString("store_id"))
                        .navigation()
                    finish()
                    return
                }


                "H5" -> {
                    openByWeb(result)
                    finish()
                    return
                }
            }

            showNotOurCode()
        } catch (e: Exception) {
            try {
                val fromString = Uri.parse(result.replace("#", ""))
                if (fromString.host == "h5.example" && fromString.path == "/pages/share/share") {
                    val target = fromString.getQueryParameter("p")
                    // The first character of p picks the target and the rest is the store id:
                    // p=1123 opens store details for 123 with fromScan, and p=2123 opens payment
                    // selection for 123. A null p or another first character reaches
                    // showNotOurCode. An empty p makes substring throw, so the inner catch opens
                    // the web screen.
                    when (target?.substring(0, 1)) {

                        "1" -> {
                            ARouter
                                .getInstance()
                                .build("/main/activity/merchant/details")
                                .withString("storeId", target.substring(1, target.length))
                                .withBoolean("fromScan", true)
                                .navigation()
                            finish()
                            return
                        }

                        "2" -> {
                            ARouter
                                .getInstance()
                                .build("/main/activity/auth/pay/select_way")
                                .withString("storeId", target.substring(1, target.length))
                                .navigation()
                            finish()
                            return
                        }
                    }
                    showNotOurCode()
                } else {
                    // Any other host or path opens the scanned text in the web screen.
                    openByWeb(result)
                    finish()
                }
            } catch (e: Exception) {
                openByWeb(result)
                finish()
            }
        }
    }

    /**
     * Routes to the web screen, which receives the text under the key "url".
     */
    fun openByWeb(url: String) {
        ARouter.getInstance()
            .build("/main/activity/web")
            .withString("url", url)
            .navigation()
    }

    fun showNotOurCode() {
        AstiAlert.builder(this)
            .setTAG("unrecognized_qrcode")
            .setMessage("这不是我们的二维码，别扫错了哦～")
            .setCancelable(true)
            .setTitle("提示信息")
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    findViewById<ZBarView>(R.id.zbarview).startSpotAndShowRect()
                }
            })
            .create().apply { fixShowAstiAlert(this) }
    }

    override fun onStop() {
        // Pairs with startCamera in onStart, so the camera is only held while the screen is
        // visible.
        findViewById<ZBarView>(R.id.zbarview).stopCamera() // 关闭摄像头预览，并且隐藏扫描框
        super.onStop()
    }

    override fun onDestroy() {
        findViewById<ZBarView>(R.id.zbarview).onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

}
