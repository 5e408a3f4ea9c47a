/*
 * Shows the user's own invitation code and lets them submit another code, which then locks the
 * form. onCreate wires the two tabs and then calls getData. getData stores the response in
 * invitationCodeBean, and showData fills in the user's own code and passes the stored submitted
 * code to showSuperInvitationCode. That method unlocks the form when the code is null and locks it
 * otherwise. A successful commit sends the typed text through the same locking path, and
 * invitationCodeBean is also read by the tap-to-copy handler.
 */
package cn.lanlarex.yfkb.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View

import app.di.AppModule
import api.applySchedulers

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.UserInvitationCodeBean
import cn.lanlarex.yfkb.utils.DialogHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar

import dog.abcd.lib.utils.AntiToast

import kotlinx.android.synthetic.main.activity_invitation_code.*

import org.json.JSONObject

@Route(path = "/main/activity/auth/invitation")
class InvitationCodeActivity : BaseActivity() {
    /**
     * Stays null until getData succeeds, so a tap on the card before then copies nothing.
     */
    var invitationCodeBean: UserInvitationCodeBean? = null

    fun commit() {
        showProgress()
        val jsonObject = JSONObject()
        // The request body is a JSON string whose single invitationCode key holds the raw field
        // text.
        jsonObject.put("invitationCode", etInvitation.text.toString())
        add(AppModule.paymentService
                .addInvitationCode(jsonObject.toString())
                .applySchedulers()
                .subscribe({
                    hideProgress()
                    if (it.success) {
                        // Locks the form using the text just typed instead of fetching the record
                        // again.
                        showSuperInvitationCode(etInvitation.text.toString())
                    } else {
                        // When the server rejects the code, its message is shown and the form
                        // stays editable for another attempt.
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    hideProgress()
                    AntiToast.show(this, getString(R.string.net_error))
                }))
    }

    fun getData() {
        showProgress()
        add(AppModule.paymentService
                .getInvitationCode()
                .applySchedulers()
                .subscribe({
                    hideProgress()
                    if (it.success) {
                        invitationCodeBean = it.data
                        showData()
                    } else {
                        // Of the two callbacks, the first closes the screen and the second calls
                        // getData again, so a retry repeats the whole fetch, progress indicator
                        // included.
                        DialogHelper.showNetErrorDialog(this, TAG, {
                            finish()
                        }, {
                            getData()
                        }, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    hideProgress()
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        getData()
                    })
                }))
    }

    fun initView() {
        tvTabShare.setOnClickListener {
            cardView.visibility = View.VISIBLE
            llEdit.visibility = View.GONE
            tvTabShare.isSelected = true
            tvTabEdit.isSelected = false
        }
        tvTabEdit.setOnClickListener {
            cardView.visibility = View.GONE
            llEdit.visibility = View.VISIBLE
            tvTabShare.isSelected = false
            tvTabEdit.isSelected = true
        }
        // Selects the share tab at start, so the card is visible and the edit area is hidden.
        tvTabShare.callOnClick()
        cardView.setOnClickListener {
            // Inside apply, invitationCode refers to the bean's own code, not the code the user
            // submitted.
            invitationCodeBean?.apply {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Label", invitationCode)
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(clipData)
                AntiToast.show(this@InvitationCodeActivity, "已复制")
            }
        }
        btnCommit.setOnClickListener {
            // Only the length is checked: five characters are rejected, while six or more of any
            // kind are sent.
            if (etInvitation.text.toString().length < 6) {
                AntiToast.show(this, "邀请码错误")
                return@setOnClickListener
            }
            commit()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_invitation_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener { finish() }
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.f7)
        }.init()
        // Listeners and tab state are set up before getData, so they exist before any response
        // fills the views.
        initView()
        getData()
    }

    fun showData() {
        invitationCodeBean?.apply {
            tvMyInvitationCode.text = invitationCode
            showSuperInvitationCode(superInvitationCode)
        }
    }

    fun showSuperInvitationCode(s: String?) {
        // If superInvitationCode is null, the submit button is shown enabled and tvStatus is
        // hidden. If it is "ABC123", that text is put in the field and both the field and the
        // button are disabled.
        if (s == null) {
            btnCommit.visibility = View.VISIBLE
            btnCommit.isEnabled = true
            btnCommit.text = "确定提交"
            etInvitation.isEnabled = true
            tvStatus.visibility = View.GONE
        } else {
            etInvitation.setText(s)
            btnCommit.visibility = View.GONE
            btnCommit.isEnabled = false
            btnCommit.text = "填写成功"
            etInvitation.isEnabled = false
            tvStatus.visibility = View.VISIBLE
        }
    }
}
