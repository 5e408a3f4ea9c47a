/*
 * Shows an explanation page with a back button, a contact-service button and an image whose URL
 * comes from remote config. The contact button opens V5Util's view only when UserCache returns a
 * user; otherwise the tap does nothing.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.V5Util

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

import app.config2.RemoteConfigStrings
import app.localcache.UserCache

/**
 * 说明页
 */
@Route(path = "/main/activity/explain")
class ExplainActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_explain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_white)
            // Fitting system windows keeps the content below the status bar, and dark icons stay
            // readable on the white bar.
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
        findViewById<AppCompatImageButton>(R.id.ibBack).setOnClickListener {
            finish()
        }
        findViewById<AppCompatButton>(R.id.btnContactServer).setOnClickListener {
            UserCache.getUserInfo()?.let {
                V5Util.showV5(it, this)
            }
        }
        // error() shows the bundled ic_about_us image when loading fails, and fallback() shows it
        // when the remote URL is null.
        Glide.with(this).load(RemoteConfigStrings.getAboutUsImageUrl()).error(R.mipmap.ic_about_us)
            .fallback(R.mipmap.ic_about_us)
            .into(findViewById<AppCompatImageView>(R.id.ivContent))
    }


}
