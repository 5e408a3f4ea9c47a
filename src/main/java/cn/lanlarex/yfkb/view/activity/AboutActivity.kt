/*
 * Shows the app's About screen. onCreate styles the status bar with a white background and dark
 * icons, then calls initView, which wires four click targets to this activity and prints the
 * version. onClick dispatches by view id to one of three actions: an upgrade check through Bugly's
 * Beta, closing the screen, or opening the shared web page route with a remotely configured URL
 * and a title.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.AppKit

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.beta.Beta

import app.config2.RemoteConfigStrings

import kotlinx.android.synthetic.main.activity_about.*

@Route(path = "/main/activity/about")
class AboutActivity : BaseActivity(), View.OnClickListener {


    override fun layoutId() = R.layout.activity_about

    public fun checkUpdate() {
        // Forwards to Bugly's Beta.checkUpgrade, and the layoutUpdate row is the only caller shown
        // here.
        Beta.checkUpgrade(true, false)
    }

    fun initView() {
        layoutUpdate.setOnClickListener(this)
        layoutAgreement.setOnClickListener(this)
        ibBack.setOnClickListener(this)
        layoutAgreementPrivacy.setOnClickListener(this)
        // The label is the app's version name prefixed with v, so a version name of 2.3.1 shows as
        // v2.3.1.
        tvEdition.text = "v${AppKit.getVersionName(this)}"
    }

    override fun onClick(view: View?) {
        // view is nullable, so a null view or an unmatched id falls through the when and does
        // nothing.
        when (view?.id) {
            R.id.layoutUpdate -> {//更新
                checkUpdate()
            }
            R.id.ibBack -> {
                finishActivity()
            }
            R.id.layoutAgreement -> {//用户协议
                // Both agreement rows open the same /main/activity/web route and differ only in
                // the url and title extras passed to it.
                ARouter.getInstance()
                    .build("/main/activity/web")
                    .withString("url", RemoteConfigStrings.getUserAgreementUrl())
                    .withString("title",getString(R.string.user_and_privacy_agreement))
                    .navigation()
            }
            R.id.layoutAgreementPrivacy -> {//隐私政策
                ARouter.getInstance()
                    .build("/main/activity/web")
                    .withString("url", RemoteConfigStrings.privacyAgreementUrl)
                    .withString("title",getString(R.string.privacy_agreement))
                    .navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
        // initView reads the synthetic view properties, so it runs after super.onCreate and the
        // status bar setup.
        initView()
    }
}
