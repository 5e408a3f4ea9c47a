/*
 * Shows the user's identity and bank card verification status. Every resume reloads both records
 * through VerifyInfoLoader on the IO scheduler behind a progress indicator. The verification
 * record drives each row's label, color and click target, while the fresh user info replaces the
 * cached copy. The avatar is drawn once in onCreate from the cache as it stood before the first
 * reload.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.os.Bundle

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.UserVerifyInfoBean
import cn.lanlarex.yfkb.utils.DialogHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar

import app.localcache.UserCache
import app.di.AppModule

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_verify_status.*

@Route(path = "/main/activity/auth/verify_status")
class VerifyStatusActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_verify_status

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        btnBack.setOnClickListener {
            finish()
        }
        showUserHeader()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the rows after returning from the pages the row
        // listeners open.
        getInfo()
    }

    // Each row is decided on its own; any isIdentify value other than "0" counts as verified, and
    // the same goes for isOpen.
    fun showInfo(userVerifyInfoBean: UserVerifyInfoBean) {
        if (userVerifyInfoBean.isIdentify == "0") {//未实名
            tvStatusIdCard.text = "去认证"
            tvStatusIdCard.setTextColor(Color.parseColor("#272727"))
            rlBindIdCard.setOnClickListener(IdCardClickListener.instance)
        } else {//已实名
            tvStatusIdCard.text = "已认证"
            tvStatusIdCard.setTextColor(Color.parseColor("#A8A8A8"))
            // The listener is cleared because showInfo runs again on each reload, so a row that
            // became verified stops opening the verification page.
            rlBindIdCard.setOnClickListener(null)
            tvName.text = userVerifyInfoBean.realname
            tvIdCard.text = userVerifyInfoBean.idCardNumber
        }
        if (userVerifyInfoBean.isOpen == "0") {//未绑定
            tvStatusBankCard.text = "去绑定"
            tvStatusBankCard.setTextColor(Color.parseColor("#272727"))
            rlBindBankCard.setOnClickListener(BankCardBindClickListener.instance)
        } else {//已绑定
            tvStatusBankCard.text = "已绑定"
            tvStatusBankCard.setTextColor(Color.parseColor("#A8A8A8"))
            // A bound card row stays clickable but leads to the card list instead of the binding
            // page.
            rlBindBankCard.setOnClickListener(BankCardListClickListener.instance)
        }
        // The overall badge needs exactly "1" for both flags, and this method only ever sets it.
        // Values such as "2" leave it unchanged even though the rows above show them as done.
        if (userVerifyInfoBean.isIdentify == "1" && userVerifyInfoBean.isOpen == "1") {
            tvStatus.text = "已实名"
            tvStatus.setBackgroundResource(R.mipmap.ic_verify_status_true)
        }
    }


    fun getInfo() {
        showProgress()
        // The loader emits at most one item, so the backpressure strategy never comes into play.
        addDisposable(Flowable.create(VerifyInfoLoader.instance, BackpressureStrategy.ERROR)
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    hideProgress()
                    showInfo(it.second)
                    // Saving after rendering keeps UserCache current for later readers such as
                    // showUserHeader and the contact-service button.
                    UserCache.saveUserInfo(it.first)
                }, Consumer {
                    it.printStackTrace()
                    hideProgress()
                    // The dialog's first callback closes this screen; the second retries by
                    // calling getInfo again, which shows the progress indicator anew.
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        getInfo()
                    })
                }))
    }

    fun showUserHeader() {
        // Without cached user info the avatar view is left as it is; while loading or on failure
        // it shows the default avatar.
        UserCache.getUserInfo()?.let { userInfo ->
            Glide.with(this)
                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.mipmap.ic_verify_avatar).error(R.mipmap.ic_verify_avatar))
                    .load(userInfo.avatarurl)
                    .into(ivHeader)
        }
    }
}
