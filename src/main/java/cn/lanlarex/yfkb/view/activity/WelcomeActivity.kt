/*
 * Picks one route at launch: the privacy page until the agreement flag is set, the guide on the
 * first open, otherwise the main activity. The first-open flag is cleared when the guide is
 * chosen, so the guide appears once. The page finishes right after navigating, so Back does not
 * return to it.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import app.localcache.SettingsCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/** 启动页: privacy consent first, then the guide on the first open, else the main screen */
@Route(path = "/main/activity/welcome")
class WelcomeActivity : BaseActivity() {

    override fun layoutId() = R.layout.activity_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = when {
            // Consent comes first; the first-open flag stays set until the agreement is accepted.
            !SettingsCache.isAgreementOpen() -> "/main/activity/privacy"
            SettingsCache.isFirstOpen() -> {
                // Cleared before navigating, so the guide shows only once even if the user leaves
                // it early.
                SettingsCache.setFirstOpen(false)
                "/main/activity/guide"
            }
            else -> "/main/activity"
        }
        // Passing this activity as the context starts the target from it.
        ARouter.getInstance().build(path).navigation(this)
        finish()
    }
}
