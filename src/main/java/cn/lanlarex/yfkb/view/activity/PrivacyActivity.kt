/*
 * Builds the privacy screen from the bundled privacy_protocol.json asset. It sets the title, then
 * adds one PrivacyInfoView for each entry in infos and one PrivacyContentView for each entry in
 * contents to layoutContent, in that order. Each content view is bound with a map from the
 * agreement names wrapped in 《》 to their addresses, and with the protocol's icon. Null infos or
 * contents simply add no views.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.config2.RemoteConfigStrings
import app.localcache.SettingsCache
import app.widget.privacy.PrivacyContentView
import app.widget.privacy.PrivacyInfoView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.PrivacyProtocolBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

/** 隐私协议: agreeing stores the consent and goes on; declining leaves the app */
@Route(path = "/main/activity/privacy")
class PrivacyActivity : BaseActivity() {

    override fun layoutId() = R.layout.activity_privacy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // use closes the asset reader once Gson has parsed it.
        val protocol = assets.open("privacy_protocol.json").reader().use {
            Gson().fromJson(it, PrivacyProtocolBean::class.java)
        }
        findViewById<TextView>(R.id.tvTitle).text = protocol.title
        val layoutContent = findViewById<LinearLayout>(R.id.layoutContent)
        protocol.infos?.forEach { info ->
            layoutContent.addView(PrivacyInfoView(this).apply { setInfo(info) })
        }
        // The agreements open as About opens them: RemoteConfigStrings' addresses, titled by the phrase in 《》
        val link = mapOf("《${getString(R.string.user_and_privacy_agreement)}》" to RemoteConfigStrings.getUserAgreementUrl(),
            "《${getString(R.string.privacy_agreement)}》" to RemoteConfigStrings.privacyAgreementUrl)
        protocol.contents?.forEach { content ->
            layoutContent.addView(PrivacyContentView(this).apply { bind(content, link, protocol.icon) })
        }
        findViewById<TextView>(R.id.btnAgree).setOnClickListener {
            // Consent is saved before the next screen is opened.
            SettingsCache.setAgreementOpen(true)
            ARouter.getInstance().build("/main/activity/welcome").navigation(this)
            finish()
        }
        // Declining only finishes this page, and nothing is stored.
        findViewById<TextView>(R.id.btnDisagree).setOnClickListener { finish() }
    }
}
