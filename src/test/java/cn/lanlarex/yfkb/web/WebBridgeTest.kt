package cn.lanlarex.yfkb.web

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.testing.signIn
import cn.lanlarex.yfkb.testing.AppTestRunner
import cn.lanlarex.yfkb.testing.waitFor
import cn.lanlarex.yfkb.view.activity.MessageActivity
import cn.lanlarex.yfkb.view.activity.UserAddressActivity
import cn.lanlarex.yfkb.view.activity.WebViewActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLEncoder
import cn.lanlarex.yfkb.testing.lastToast
import cn.lanlarex.yfkb.testing.started
import cn.lanlarex.yfkb.testing.mainScreen

/**
 * The page's side of the bridge is played by the test: it sends the page's message queue the way
 * the bridge script does ("yy://return/_fetchQueue/...") and reads the native answers the app
 * sends back to the page's callbacks.
 */
@RunWith(AppTestRunner::class)
class WebBridgeTest {

    private val base get() = AppTestRunner.server.baseUrl()

    private fun open(url: String, title: String? = null, needTitle: Boolean = true) =
        cn.lanlarex.yfkb.testing.open("/main/activity/web", "url" to url, "title" to title, "needTitle" to needTitle) as WebViewActivity

    private fun BridgeWebView.call(handler: String, data: JSONObject) {
        val queue = JSONArray().put(JSONObject().put("handlerName", handler).put("data", data.toString()).put("callbackId", "cb_$handler"))
        shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8"))
    }

    /** The page callback's data of the last answer the app sent, or null. */
    private fun BridgeWebView.answer(): String? {
        val url = shadowOf(this).lastLoadedUrl ?: return null
        val prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('"
        if (!url.startsWith(prefix)) return null
        return JSONObject(url.removePrefix(prefix).removeSuffix("');").replace("\\'", "'").replace("\\\\", "\\"))
            .optString("responseData", null)
    }

    private fun web(activity: WebViewActivity) = activity.findViewById<BridgeWebView>(R.id.webview)

    /** The page loads with the given title; without one the title bar can be hidden. */
    @Test
    fun aWebPageOpensInsideTheApp() {
        val page = open("$base/h5/privacy", title = "隐私政策")
        assertEquals("$base/h5/privacy", shadowOf(web(page)).lastLoadedUrl)
        assertEquals("隐私政策", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        val bare = open("$base/h5/invite", needTitle = false)
        assertEquals(View.GONE, bare.findViewById<View>(R.id.rlTitle).visibility)
        bare.onBackPressed()
        assertTrue(bare.isFinishing)
    }

    /** The page restyles the title bar and is told so; "closePage" closes the screen. */
    @Test
    fun thePageRestylesAndClosesItself() {
        val page = open("$base/h5/experience")
        web(page).call("changeStatusBar", JSONObject().put("statusBarColor", "#000000").put("showStatusBar", true)
            .put("showTitleBar", true).put("title", "新人专享").put("titleBarBgColor", "#000000").put("titleBarTextColor", "#FFFFFF"))
        assertEquals("""{"success":true}""", web(page).answer())
        assertEquals("新人专享", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The title and its colours are optional.
        web(page).call("changeStatusBar", JSONObject().put("statusBarColor", "#FFFFFF").put("showStatusBar", true).put("showTitleBar", false))
        assertEquals("""{"success":true}""", web(page).answer())
        web(page).call("changeStatusBar", JSONObject().put("statusBarColor", "not a colour"))
        assertEquals("""{"success":false}""", web(page).answer())
        web(page).call("closePage", JSONObject().put("from", "page"))
        assertTrue(page.isFinishing)
    }

    /** The selfie's path comes back to the page with the photo as base64. */
    @Test
    fun aSelfieGoesBackToThePage() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "selfie.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val page = open("$base/h5/experience")
        web(page).call("takeSelfPhoto", JSONObject())
        LiveEventBus.get("takeSelfPhotoShot", String::class.java).post(photo.absolutePath)
        waitFor { web(page).answer() != null }
        val answer = JSONObject(web(page).answer()!!)
        assertEquals(photo.absolutePath, answer.getString("path"))
        assertTrue(answer.getString("base64").startsWith("data:image"))
    }

    /** A share opens the share sheet; "copy link" puts the link on the clipboard. */
    @Test
    fun thePageSharesALink() {
        val page = open("$base/h5/experience")
        web(page).call("share", JSONObject().put("title", "体验卡").put("description", "9.9元").put("url", "$base/h5/experience")
            .put("needUserId", false).put("imgUrl", "$base/img/share.png"))
        assertEquals("true", web(page).answer())
        waitFor { page.supportFragmentManager.findFragmentByTag("shareDialog")?.view != null }
        page.supportFragmentManager.findFragmentByTag("shareDialog")!!.requireView().findViewById<View>(R.id.llShareCopy).performClick()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("$base/h5/experience", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** A share that does not say whether the link carries the user id is shared as it is. */
    @Test
    fun aShareWithoutTheUserIdFlagIsShared() {
        val page = open("$base/h5/experience")
        web(page).call("share", JSONObject().put("title", "体验卡").put("description", "9.9元").put("url", "$base/h5/experience")
            .put("imgUrl", "$base/img/share.png"))
        assertEquals("true", web(page).answer())
        waitFor { page.supportFragmentManager.findFragmentByTag("shareDialog")?.view != null }
    }

    /** A link that carries the user id needs a login first. */
    @Test
    fun aShareWithTheUserIdAsksForALogin() {
        val page = open("$base/h5/invite")
        web(page).call("share", JSONObject().put("title", "邀请").put("description", "").put("url", "$base/h5/invite?u=")
            .put("needUserId", true).put("imgUrl", ""))
        assertEquals("false", web(page).answer())
        waitFor { page.supportFragmentManager.findFragmentByTag("loginAsk") != null }
    }

    /** An app scheme nothing handles gives the toast and "false". */
    @Test
    fun anUnknownAppCannotBeOpened() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val page = open("$base/h5/experience")
        web(page).call("openApp", JSONObject().put("appUrlSchemes", "nosuchapp://open"))
        assertEquals("false", web(page).answer())
        assertEquals("没有匹配的APP，请下载安装", lastToast())
    }

    /** The image is saved to the gallery under its file name. */
    @Test
    fun anImageIsSavedToTheGallery() {
        val page = open("$base/h5/experience")
        // Host part: Robolectric's WebView measures to nothing, so the page area gets the size a device gives it.
        web(page).right = 320
        web(page).bottom = 400
        web(page).call("saveImage", JSONObject().put("imgUrl", "$base/img/poster-2024.png?v=1"))
        waitFor(10000) { web(page).answer() != null }
        assertEquals("true", web(page).answer())
        val inserted = shadowOf(page.contentResolver).insertStatements
        assertTrue(inserted.any {
            it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI &&
                it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) == "poster-2024.png"
        })
    }

    /** The page calls the server through the app with the user's token and gets the answer. */
    @Test
    fun thePageCallsTheServerThroughTheApp() {
        signIn("13800000001")
        val page = open("$base/h5/experience")
        web(page).call("request", JSONObject().put("url", "$base/app/app/user/address/list").put("method", "GET")
            .put("params", JSONObject().put("page", 1).put("pageSize", 20)).put("needToken", true))
        waitFor { web(page).answer() != null }
        val answer = JSONObject(web(page).answer()!!)
        assertTrue(answer.getBoolean("success"))
        assertEquals("林一", answer.getJSONObject("data").getJSONArray("records").getJSONObject(0).getString("contactName"))
    }

    /** A "file" field uploads the file as a multipart form. */
    @Test
    fun thePageUploadsAFile() {
        signIn("13800000001")
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "upload.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val page = open("$base/h5/experience")
        web(page).call("request", JSONObject().put("url", "$base/app/app/user/head/upload").put("method", "POST")
            .put("file", file.absolutePath))
        waitFor { web(page).answer() != null }
        val answer = JSONObject(web(page).answer()!!)
        assertTrue(answer.getBoolean("success"))
        assertTrue(answer.getString("data").startsWith("$base/img/avatar-"))
    }

    /** A server the page can't reach answers "false". */
    @Test
    fun anUnreachableServerAnswersFalse() {
        val page = open("$base/h5/experience")
        web(page).call("request", JSONObject().put("url", "http://localhost:1/none").put("method", "GET"))
        waitFor { web(page).answer() != null }
        assertEquals("false", web(page).answer())
    }

    /** The page asks for a shipping address; the one tapped in the address list goes back to it. */
    @Test
    fun thePageGetsTheChosenAddress() {
        signIn("13800000001")
        val page = open("$base/h5/experience")
        web(page).call("selectShippingAddress", JSONObject().put("themeColor", "#FF6A3C").put("selectedId", "90001"))
        val request = started(UserAddressActivity::class.java)
        assertTrue(request.getBooleanExtra("isSelect", false))
        val list = Robolectric.buildActivity(UserAddressActivity::class.java, request).setup().get()
        waitFor { list.adapter.data.isNotEmpty() }
        list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        shadowOf(page).receiveResult(request, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        val answer = JSONObject(web(page).answer()!!)
        assertTrue(answer.getBoolean("success"))
        assertEquals("红星路二段99号", answer.getJSONObject("data").getString("address"))
    }

    /** The page opens an app screen by its route; an unknown route answers "false". */
    @Test
    fun thePageOpensAnAppScreen() {
        signIn("13800000001")
        val page = open("$base/h5/experience")
        web(page).call("openPath", JSONObject().put("path", "/main/activity/auth/message"))
        started(MessageActivity::class.java)
        web(page).call("openPath", JSONObject().put("path", "/main/activity/none"))
        waitFor { web(page).answer() == "false" }
    }

    /** On the identity page: closing it when asked to refresh tells the login screens to close too. */
    @Test
    fun theIdentityPageClosesTheLoginScreens() {
        signIn("13800000002")
        var closed = false
        LiveEventBus.get("closeAllLoginPage", String::class.java).observeForever { closed = true }
        val page = cn.lanlarex.yfkb.testing.open("/main/activity/auth/verify_page", "needRefresh" to true)
        val web = page.findViewById<BridgeWebView>(R.id.webView)
        web.call("changeStatusBar", JSONObject().put("statusBarColor", "#FFFFFF").put("showStatusBar", true))
        assertEquals("""{"success":true}""", web.answer())
        web.call("closePage", JSONObject())
        assertTrue(page.isFinishing)
        waitFor { closed }
    }

    /** The My tab opens the invitation page with its own title and no title bar. */
    @Test
    fun theMyTabOpensTheInvitationPage() {
        signIn("13800000001")
        val main = mainScreen(R.id.tabMy)
        main.findViewById<View>(R.id.rlMyInvitation).performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started(WebViewActivity::class.java)).setup().get()
        assertEquals("我的邀请码", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.rlTitle).visibility)
        assertEquals("https://h5.shop.example/#/pages/inviteInfo/inviteInfo", shadowOf(web(page)).lastLoadedUrl)
    }
}
