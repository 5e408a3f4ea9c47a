/*
 * A chat page that starts with a welcome line carrying the user's nickname. Each typed message
 * that is not blank is appended as a TextView to layoutMessages, and the input is cleared. The
 * voice button is shown only when the enableVoice extra is true. The class has no Route
 * annotation, so it is opened by an explicit intent.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.localcache.UserCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_v5_chat.*

/**
 * 在线客服: the customer-service chat opened by V5Util with the visitor set on V5ClientConfig.
 * The voice button shows only with the extra enableVoice.
 */
class V5ChatActivity : BaseActivity() {

    // Read from the intent in onCreate; false when the extra is absent.
    var enableVoice = false

    override fun layoutId(): Int = R.layout.activity_v5_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        enableVoice = intent.getBooleanExtra("enableVoice", false)

        ibBack.setOnClickListener { finish() }
        ibVoice.visibility = if (enableVoice) View.VISIBLE else View.GONE
        // With no cached user info the nickname part is empty.
        addMessage(getString(R.string.v5_chat_welcome, UserCache.getUserInfo()?.nickname ?: ""))
        btnSend.setOnClickListener {
            // Trimmed, so a message of only spaces is neither added nor cleared.
            val text = etMessage.text.toString().trim()
            if (text.isNotEmpty()) {
                addMessage(text)
                etMessage.setText("")
            }
        }
    }

    private fun addMessage(text: String) {
        layoutMessages.addView(TextView(this).apply {
            this.text = text
            // Raw pixels, 12 above and below each message.
            setPadding(0, 12, 0, 12)
        })
    }
}
