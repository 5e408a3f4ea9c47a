/*
 * Screen that shows a single notice image and offers a back button and a contact-service button;
 * nothing here keeps state between these pieces.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.V5Util

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

import app.config2.RemoteConfigStrings
import app.localcache.UserCache

import kotlinx.android.synthetic.main.activity_user_card_need_know.*

@Route(path = "/main/activity/card/need_know")
class UserCardNeedKnowActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_user_card_need_know

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.color_f4)
            .init()
        btnBack.setOnClickListener {
            finish()
        }
        btnContactServer.setOnClickListener {
            // Contact-service does nothing when no user info is cached; otherwise the cached user
            // is handed to V5Util.showV5 with this activity.
            UserCache.getUserInfo()?.let { userInfo ->
                V5Util.showV5(userInfo, this)
            }
        }
        // The image URL comes from remote config; error covers a failed load and fallback covers a
        // null URL, and both show the same bundled mipmap.
        Glide.with(this)
            .load(RemoteConfigStrings.getUseCardNeedKnowImageUrl())
            .error(R.mipmap.use_card_need_know)
            .fallback(R.mipmap.use_card_need_know)
            .into(ivContent)
    }
}
