/*
 * Shows a prompt to verify identity and checks the status again on every onResume, so returning
 * from the verification page re-runs the check. Each check fetches user info, caches it, and
 * closes the screen once isIdentify is "1". Failures open an error dialog that offers to close or
 * to retry.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import app.localcache.UserCache
import app.di.AppModule
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.utils.DialogHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_ready_verify.*

@Route(path = "/main/activity/auth/ready_verify")
class ReadyVerifyActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_ready_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        btnBack.setOnClickListener {
            finish()
        }

        btnGoVerify.setOnClickListener(GoVerifyClickListener.instance)
    }

    override fun onResume() {
        super.onResume()

        checkStatus()
    }

    // Progress is hidden on both paths before branching. A successful response with null data, or
    // with isIdentify other than "1", leaves the screen open. Retry calls this method again, which
    // shows progress again and adds another disposable.
    fun checkStatus() {
        showProgress()

        val disposable = AppModule.paymentService.getUserInfo()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                if (it.success) {
                    val userInfoBean = it.data
                    if (userInfoBean != null) {
                        UserCache.saveUserInfo(userInfoBean)
                        if (userInfoBean.isIdentify == "1") {
                            finish()
                        }
                    }
                } else {
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        checkStatus()
                    }, it.msg)
                }
            }, {
                it.printStackTrace()
                hideProgress()
                DialogHelper.showNetErrorDialog(this, TAG, {
                    finish()
                }, {
                    checkStatus()
                })
            })

        addDisposable(disposable)
    }

    // Has no state and keeps no reference to an activity, so the single instance in the companion
    // can serve every ReadyVerifyActivity.
    private class GoVerifyClickListener : View.OnClickListener {

        companion object {
            val instance = GoVerifyClickListener()
        }

        override fun onClick(p0: View?) {
            ARouter.getInstance().build("/main/activity/auth/verify_page")
                .navigation()
        }
    }
}
