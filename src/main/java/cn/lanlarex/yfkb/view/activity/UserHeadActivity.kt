/*
 * Shows the signed-in user's cached avatar in a zoomable view and lets the user replace it. The
 * menu button opens a source dialog, and the camera or gallery picker returns a square crop whose
 * local path goes to updateAvatar. updateAvatar uploads the file with a raw OkHttp multipart call,
 * and a "200" reply passes the returned URL to updateAvatarUrl, which saves it through the
 * user-info service. On success, getData reloads the profile into UserCache and showData redraws
 * it. Each failing network step shows a retry dialog that repeats that step with the same
 * arguments.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import app.localcache.UserCache
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.utils.GlideEngine
import cn.lanlarex.yfkb.view.dialog.PhotoSelectDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.tools.PictureFileUtils
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject

@Route(path = "/main/activity/auth/my/user_head")
class UserHeadActivity : BaseActivity() {
    override fun layoutId() = R.layout.activity_user_head

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ibBack: AppCompatImageButton = findViewById(R.id.ibBack)
        ibBack.setOnClickListener {
            finish()
        }
        // Gives a white status bar with dark icons and keeps content below it, so the back and
        // menu buttons stay clear of the status bar.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()

        val ibMenu: AppCompatImageButton = findViewById(R.id.ibMenu)
        ibMenu.setOnClickListener {
            showDialog()
        }

        // Draws whatever avatar is already cached before any network work starts.
        showData()
    }

    /**
     * Reads only from UserCache, so it shows fresh data only after getData has saved it. With no
     * cached user the view is left as it is. The same drawable covers loading, a failed load and a
     * null URL.
     */
    fun showData() {
        val userInfo = UserCache.getUserInfo()
        if (userInfo != null) {
            val photoView: PhotoView = findViewById(R.id.photoView)
            Glide.with(this)
                .applyDefaultRequestOptions(
                    RequestOptions
                        .errorOf(R.mipmap.ic_verify_avatar)
                        .placeholder(R.mipmap.ic_verify_avatar)
                )
                .load(userInfo.avatarurl)
                .into(photoView)
        }
    }


    fun showDialog() {
        val dialog = PhotoSelectDialog.newInstance()
        dialog.show(supportFragmentManager, TAG, object : PhotoSelectDialog.Callback {
            // The check only singles out 0 as the camera; every other value opens the gallery.
            override fun onSourceSelected(source: Int) {
                if (source == 0) {
                    takePhoto()
                } else {
                    toPhoto()
                }
            }

        })
    }

    /**
     * Opens the camera for a single image and direct-returns it without a preview page. The image
     * is then cropped to a 1200 by 1200 square under a circular dim layer, so the uploaded file is
     * square.
     */
    fun takePhoto() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .theme(R.style.picture_default_style)
            .isWeChatStyle(true)
            .enableCrop(true)
            .cropImageWideHigh(1200, 1200)
            .showCropGrid(false)
            .isMultipleSkipCrop(true)
            .isDragFrame(true)
            .circleDimmedLayer(true)
            .withAspectRatio(1200, 1200)
            .showCropFrame(false)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    // Only the first item's cropped path is used, and a null result, item or
                    // cutPath leaves the avatar untouched.
                    result?.get(0)?.cutPath?.toString()?.let {
                        updateAvatar(it)
                    }
                }

                // Cancelling the picker does nothing, so no upload starts.
                override fun onCancel() {
                }

            })

    }

    /**
     * Uses the same single-image crop settings as takePhoto, but picks from the gallery.
     */
    fun toPhoto() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .isWeChatStyle(true)
            .theme(R.style.picture_default_style)
            .enableCrop(true)
            .cropImageWideHigh(1200, 1200)
            .showCropGrid(false)
            .isMultipleSkipCrop(true)
            .circleDimmedLayer(true)
            .isDragFrame(true)
            .withAspectRatio(1200, 1200)
            .showCropFrame(false)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    result?.get(0)?.cutPath?.toString()?.let {
                        updateAvatar(it)
                    }
                }

                override fun onCancel() {
                }
            })

    }

    /**
     * Starts the upload chain and shows progress, which the callbacks below hide on both success
     * and failure.
     */
    fun updateAvatar(filePath: String) {
        showProgress()
        val client = AppModule.okHttpClient

        val file = File(filePath)
        // The part is always sent with the image/png type, whatever format the cropped file has.
        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        val requestBody1 = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", System.currentTimeMillis().toString() + file.name, requestBody)
            .build()
        val request =
            Request.Builder().url(AppModule.retrofit.baseUrl().resolve("/app/app/user/head/upload")!!).post(
                requestBody1
            ).build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            // OkHttp calls this off the main thread, so the dialog is posted with runOnUiThread.
            // The first lambda does nothing, and the second one uploads the same file again.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                hideProgress()
                runOnUiThread {
                    DialogHelper.showNetErrorDialog(this@UserHeadActivity, TAG, {
                    }, {
                        updateAvatar(filePath)
                    })
                }
            }

            override fun onResponse(call: Call, response: Response) {
                hideProgress()
                // The body is read here on the background thread, and reading it also closes the response.
                val data = response.body?.string()
                runOnUiThread {
                    // A non-2xx HTTP status shows the generic retry dialog without reading the
                    // body.
                    if (response.isSuccessful) {
                        try {
                            val jsonObject = JSONObject(data!!)
                            // optString turns a numeric 200 into "200" as well, so a code sent as
                            // a number or as a string both count as success.
                            if (jsonObject.optString("code") == "200") {
                                val url = jsonObject.optString("data")
                                updateAvatarUrl(url, filePath)
                            } else {
                                // The server's msg is passed to the dialog, and a retry uploads
                                // the file again.
                                DialogHelper.showNetErrorDialog(this@UserHeadActivity, TAG, {
                                }, {
                                    updateAvatar(filePath)
                                }, jsonObject.optString("msg"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        DialogHelper.showNetErrorDialog(this@UserHeadActivity, TAG, {
                        }, {
                            updateAvatar(filePath)
                        })
                    }
                }
            }
        })
    }

    /**
     * This runs after a successful upload. A retry here repeats only the profile update with the
     * same URL, not the upload.
     */
    fun updateAvatarUrl(url: String, filePath: String) {
        showProgress()
        val jsonObject = JSONObject()
        // Sends type 0 with the uploaded URL as content as one JSON string.
        jsonObject.put("type", 0)
        jsonObject.put("content", url)
        addDisposable(AppModule.paymentService.updateUserInfo(jsonObject.toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // After the save, the profile is fetched again so that both the cache and the view
                // show the new avatar.
                if (response.success) {
                    getData()

                    //删除垃圾图片
                    PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage())
                } else {
                    // A failed save reported by the server shows the same retry dialog as a
                    // transport error.
                    DialogHelper.showNetErrorDialog(this@UserHeadActivity, TAG, {
                    }, {
                        updateAvatarUrl(url, filePath)
                    })
                }
            }, { throwable ->
                throwable.printStackTrace()
                hideProgress()
                DialogHelper.showNetErrorDialog(this@UserHeadActivity, TAG, {
                }, {
                    updateAvatarUrl(url, filePath)
                })
            })
        )
    }

    /**
     * Replaces the cached user info with the server copy and redraws the avatar from it.
     */
    fun getData() {
        addDisposable(
            AppModule.paymentService.getUserInfo()
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.success) {
                        // A success with no data saves nothing, so the old avatar stays on screen.
                        result.data?.let {
                            UserCache.saveUserInfo(it)
                            showData()
                        }
                    } else {
                        // A failed reload only shows a toast, with no retry, so the avatar may
                        // stay stale until the screen is opened again.
                        AntiToast.show(this@UserHeadActivity, result.msg)
                    }
                }, { throwable: Throwable? ->
                    AntiToast.show(this@UserHeadActivity, getString(R.string.net_error))
                })
        )
    }


}
