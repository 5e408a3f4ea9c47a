/*
 * Builds agreement sentences for login and for WeChat binding. Each bracketed agreement title
 * becomes a tappable span that opens the web page route with that agreement's url and its bare
 * title. link appends one title and spans exactly those characters. show installs the text
 * together with the movement method that makes the spans respond, so link must run for every title
 * before show.
 */
package cn.lanlarex.yfkb.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.config2.RemoteConfigStrings
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 协议文字: the agreement names open the agreements in the web page, at the url the remote config
 * holds when tapped
 */
object AgreementUtils {

    fun setLoginAgreement(context: Context, textView: TextView) {
        val text = SpannableStringBuilder("登录即代表您已阅读并同意")
        link(text, "《用户协议》") { RemoteConfigStrings.getUserAgreementUrl() }
        text.append("和")
        link(text, "《隐私政策》") { RemoteConfigStrings.privacyAgreementUrl }
        show(textView, text)
    }

    fun setWxBindAgreement(context: Context, textView: TextView) {
        val text = SpannableStringBuilder("我已阅读并同意")
        link(text, "《微信绑定协议》") { RemoteConfigStrings.getWxBindAgreementUrl() }
        show(textView, text)
    }

    /**
     * url is a lambda, so the remote config value is read at tap time rather than when the text is
     * built.
     */
    private fun link(text: SpannableStringBuilder, title: String, url: () -> String) {
        // start is taken before appending, so the span covers only the title and none of the
        // surrounding sentence.
        val start = text.length
        text.append(title)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/main/activity/web")
                    .withString("url", url())
                    .withString("title", title.substring(1, title.length - 1))
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF6A3C")
                ds.isUnderlineText = false
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun show(textView: TextView, text: CharSequence) {
        textView.text = text
        // Without LinkMovementMethod the ClickableSpans get no taps. The transparent highlight
        // hides the pressed-background colour.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
