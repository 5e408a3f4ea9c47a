/*
 * Lets the user withdraw wallet balance to one of their bank cards. initData loads the card list
 * and the wallet info together on the IO scheduler, then showData selects the first card after
 * sorting. A text watcher caps the typed amount and enables the submit button. Pressing it calls
 * getCashCode, which requests an SMS code and opens the verification dialog through
 * showVerifyDialog. From that dialog, getCashCodeWithDialog resends the code and cash submits the
 * withdrawal. The fields selectBankId, amount, dialogTime and dismissTime carry the last request's
 * state, so a still-running countdown can be resumed instead of requesting a new code.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.model.bean.WalletInfoBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.view.dialog.DialogAlertFactory
import cn.lanlarex.yfkb.view.dialog.SelectBankCardDialog
import cn.lanlarex.yfkb.view.dialog.VerifyCodeDialogFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import dog.abcd.lib.utils.AntiDataUtils
import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.utils.AntiViewUtils

import app.di.AppModule

import com.bumptech.glide.Glide

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

import cn.lanlarex.yfkb.R

import app.config2.RemoteConfigStrings

import kotlinx.android.synthetic.main.activity_balance_cash.*

import org.json.JSONObject

@Route(path = "/main/activity/auth/verify/balance/cash")
class BalanceCashActivity : BaseActivity() {

    override fun layoutId() = R.layout.activity_balance_cash


    /**
     * Null until initData succeeds; the amount watcher does nothing while it is null.
     */
    var walletInfoBean: WalletInfoBean? = null
    var dialogFactory: VerifyCodeDialogFactory? = null
    /**
     * Seconds left on the dialog's countdown when it was last dismissed, read from
     * dialogFactory.time; set to 0 when a code request fails, so the next click requests again.
     */
    var dialogTime = 0
    val bankCardList = arrayListOf<UserBankCardBean>()
    /**
     * Wall-clock milliseconds of the last dialog dismissal, used with dialogTime to work out how
     * much of the countdown remains.
     */
    var dismissTime = System.currentTimeMillis()
    /**
     * Card id and amount that the last code was requested for; getCashCodeWithDialog resends with
     * these, not with the current inputs.
     */
    var selectBankId = ""
    var amount = ""
    /**
     * Value returned as the code response's data and handed to the verification dialog; kept so
     * the dialog can be reopened with it.
     */
    var phoneNumber = ""
    var selectBankCard: UserBankCardBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.f7)
            .init()

        btnBack.setOnClickListener { finish() }
        initData()
        rlBankCard.setOnClickListener {
            // The picker opens only once cards are loaded; sorting first keeps the dialog's
            // positions aligned with bankCardList indices used in onSelect.
            if (bankCardList.size > 0) {
                sort()
                SelectBankCardDialog.newInstance("提现到", 1)
                    .show(
                        supportFragmentManager,
                        TAG,
                        bankCardList,
                        object : SelectBankCardDialog.OnSelectListener {
                            override fun onSelect(position: Int) {
                                // Clears the old card's flag before marking the new one;
                                // showSelectBankCard then replaces selectBankCard.
                                selectBankCard?.select = false
                                bankCardList[position].select = true
                                showSelectBankCard(bankCardList[position])
                            }
                        }
                    )
            }
        }

        AntiViewUtils.setPricePoint(etAmount)
        ibClean.setOnClickListener { etAmount.setText(null) }
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // setText below re-enters this watcher, so the clamped text goes through the same
            // checks again. Example: balance 120.50, typed 130 → text becomes 120.50 with the
            // cursor at the end, then the button is enabled if a card is selected.
            override fun afterTextChanged(s: Editable?) {
                ibClean.visibility = if (etAmount.text.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Before the wallet loads, the button keeps its previous state.
                walletInfoBean ?: return
                if (!AntiDataUtils.isEmpty(etAmount.text.toString()) && etAmount.text.toString()
                        .toDoubleOrNull() != null
                ) {
                    if (
                        BigDecimal(etAmount.text.toString())
                            .compareTo(BigDecimal(walletInfoBean!!.amount)) > 0
                    ) {
                        etAmount.setText(walletInfoBean!!.amount)
                        etAmount.setSelection(etAmount.text.toString().length)
                    }
                    // A second cap applies regardless of balance, so any amount above 99999.99 is
                    // cut to 99999.99.
                    if (
                        BigDecimal(etAmount.text.toString())
                            .compareTo(BigDecimal("99999.99")) > 0
                    ) {
                        etAmount.setText("99999.99")
                        etAmount.setSelection(etAmount.text.toString().length)
                    }
                    // Enabled only for a valid money format, greater than zero, with a card
                    // selected and not above the balance.
                    btnCash.isEnabled =
                        AntiDataUtils.isMoney(etAmount.text.toString())
                                && BigDecimal(etAmount.text.toString()).compareTo(BigDecimal.ZERO) > 0
                                && selectBankCard != null
                                && BigDecimal(etAmount.text.toString())
                            .compareTo(BigDecimal(walletInfoBean!!.amount)) <= 0
                    if (btnCash.isEnabled) {
                        btnCash.text = "确定提现"
                    } else {
                        btnCash.text = "请输入金额"
                    }
                } else {
                    btnCash.isEnabled = false
                    btnCash.text = "请输入金额"
                }
            }
        })

        btnCash.setOnClickListener {
            // Repeats the watcher's checks, because the button state can be stale if the card or
            // balance changed after the last edit.
            if (
                AntiDataUtils.isMoney(etAmount.text.toString())
                && BigDecimal(etAmount.text.toString()).compareTo(BigDecimal.ZERO) > 0
                && selectBankCard != null
                && BigDecimal(etAmount.text.toString())
                    .compareTo(BigDecimal(walletInfoBean!!.amount)) <= 0
            ) {
                getCashCode()
            }
        }

        tvCashAll.setOnClickListener {
            if (walletInfoBean != null) {
                etAmount.setText(walletInfoBean!!.amount)
                etAmount.setSelection(etAmount.text.toString().length)
            }
        }
        tvSeeReason.setOnClickListener {
            DialogAlertFactory(this, RemoteConfigStrings.getCashAmountReason())
                .create()
                .bind { binding.dialogTitle.text = "查看原因" }
                .show(supportFragmentManager, "SeeReason")
        }
        // cash posts this event itself after success, so the activity closes once the result page
        // is launched.
        LiveEventBus.get("cashRechargeSuccess", Boolean::class.java).observe(this, {
            finish()
        })
        // Reloads cards and balance after a card is added elsewhere.
        LiveEventBus.get("addBankCardSuccess", Boolean::class.java).observe(this, {
            initData()
        })

    }

    fun showData() {
        // Always preselects the first card of the freshly sorted list; an empty list leaves
        // selectBankCard as it was.
        if (bankCardList.size > 0) {
            bankCardList[0].select = true
            selectBankCard = bankCardList[0]
            showSelectBankCard(bankCardList[0])
        }
        walletInfoBean?.let {
            tvBalance.text = "可提现金额：¥" + it.amount
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSelectBankCard(bankCardBean: UserBankCardBean) {
        selectBankCard = bankCardBean
        Glide
            .with(ivBankHeader)
            .load(selectBankCard!!.bankLogo)
            .into(ivBankHeader)
        // Shows bank name, a type label (信用卡 when cardType is "CC", otherwise 储蓄卡), then the card
        // number's last four digits, e.g. a number ending 1234 gives "（1234）"; the substring needs
        // at least four characters.
        tvBankInfo.text = "${selectBankCard!!.bankName}${
            if (selectBankCard!!.cardType == "CC") "信用卡" else "储蓄卡"
        }（${selectBankCard!!.bankCard.substring(
            selectBankCard!!.bankCard.length - 4,
            selectBankCard!!.bankCard.length
        )}）"
    }

    /**
     * Runs both blocking calls one after the other on the IO scheduler and emits a single pair
     * only if both succeed; any failure shows the network-error dialog, whose retry calls initData
     * again.
     */
    fun initData() {
        showProgress()
        addDisposable(
            Flowable.create<Pair<List<UserBankCardBean>, WalletInfoBean>>(
                {
                    val bankListResult =
                        AppModule.paymentService
                            .getUserBankListSync("DC")
                    val walletInfoBeanResult =
                        AppModule.paymentService
                            .getWalletInfoSync()
                    if (bankListResult.success && walletInfoBeanResult.success) {
                        it.onNext(Pair(bankListResult.data, walletInfoBeanResult.data!!))
                    } else {
                        it.onError(Throwable())
                    }
                    // After onError the emitter is already terminated, so this onComplete has no
                    // effect in that case.
                    it.onComplete()
                }, BackpressureStrategy.ERROR
            )
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    bankCardList.clear()
                    bankCardList.addAll(it.first)
                    sort()
                    walletInfoBean = it.second
                    showData()
                }, {
                    hideProgress()
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        initData()
                    })
                })
        )
    }

    /**
     * Reorders the list in place using the beans' natural ordering, keeping the same list instance
     * the picker dialog receives.
     */
    fun sort() {
        val sortList = bankCardList.sorted()
        bankCardList.clear()
        bankCardList.addAll(sortList)
    }

    /**
     * With showAgain, the dialog is built with the remaining dialogTime and dismissTime so its
     * countdown resumes. Its resend callback calls getCashCodeWithDialog, its finish callback
     * passes the entered code to cash, and dismissal records the time left.
     */
    fun showVerifyDialog(
        phoneNumber: String,
        showAgain: Boolean = false
    ) {
        this.phoneNumber = phoneNumber
        dialogFactory = if (!showAgain) {
            VerifyCodeDialogFactory(this, phoneNumber)
        } else {
            VerifyCodeDialogFactory(this, phoneNumber, dialogTime, dismissTime)
        }
        dialogFactory!!.onNext { _, _ ->
            getCashCodeWithDialog()
        }.onFinish { _, verifyCode ->
            cash(verifyCode)
        }.create().show(supportFragmentManager, "verifyCode").onDismiss {
            dialogTime = dialogFactory?.time ?: 0
            dismissTime = System.currentTimeMillis()
        }
    }

    /**
     * Example of the reuse check: dialogTime 60, dismissed 25 s ago → 60 − 25 = 35 > 0, so the
     * dialog reopens. Each timestamp is truncated to whole seconds before subtracting.
     */
    fun getCashCode() {
        // Same card and amount while the last countdown is still running: reopen the dialog without a new code
        if (
            selectBankId == selectBankCard!!.userBankId
            && amount == etAmount.text.toString()
            && dialogTime - (System.currentTimeMillis() / 1000 - dismissTime / 1000) > 0
        ) {
            showVerifyDialog(phoneNumber, true)
        } else {
            showProgressMessage(getString(R.string.please_wait))
            // Records the card and amount now, so later reuse checks and resends refer to this
            // request.
            selectBankId = selectBankCard!!.userBankId
            amount = etAmount.text.toString()
            val param = JSONObject().apply {
                put("userBankCardId", selectBankId)
                put("withdrawAmount", amount)
            }
            addDisposable(
                AppModule.paymentService
                    .getWithdrawCode(
                        param.toString()
                    )
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideProgress()
                        if (it.success) {
                            val code = it.data
                            // The response data is used as the dialog's phone value; null data
                            // opens nothing.
                            if (code != null) {
                                showVerifyDialog(code)
                            }
                        } else {
                            dialogTime = 0
                            AntiToast.show(this, it.msg)
                        }
                    }, {
                        it.printStackTrace()
                        dialogTime = 0
                        hideProgress()
                        AntiToast.show(this, getString(R.string.net_error))
                    })
            )
        }
    }

    /**
     * Resend from inside the dialog; on success with data it restarts the dialog's countdown, and
     * on any outcome it stops the dialog's progress.
     */
    fun getCashCodeWithDialog() {
        val param = JSONObject().apply {
            put("userBankCardId", selectBankId)
            put("withdrawAmount", amount)
        }
        addDisposable(
            AppModule.paymentService
                .getWithdrawCode(
                    param.toString()
                )
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dialogFactory?.hideProgress()
                    if (it.success) {
                        if (it.data != null) {
                            dialogFactory?.countDown()
                        }
                    } else {
                        AntiToast.show(this, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    dialogFactory?.hideProgress()
                    AntiToast.show(this, getString(R.string.net_error))
                })
        )
    }

    /**
     * Submits with the currently selected card and current text, not with the values stored when
     * the code was requested.
     */
    fun cash(code: String) {
        val param = JSONObject().apply {
            put("userBankCardId", selectBankCard!!.userBankId)
            put("withdrawAmount", etAmount.text.toString())
            put("smsCode", code)
        }
        addDisposable(
            AppModule.paymentService
                .withdraw(
                    param.toString()
                )
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dialogFactory?.hideProgress()
                    // Response code "80005" follows the same path as success: open the result page
                    // and broadcast cashRechargeSuccess.
                    if (it.success || it.code == "80005") {
                        //提交成功
                        ARouter.getInstance()
                            .build("/main/activity/auth/pay/success")
                            .withInt("type", 10)
                            .withString("amount", etAmount.text.toString())
                            .navigation()
                        LiveEventBus.get("cashRechargeSuccess", Boolean::class.java)
                            .post(true)
                    } else {
                        // Messages mentioning the verification code are shown inside the dialog;
                        // other failures toast and re-enable input so the user can retry.
                        if (it.msg.contains("验证码")) {
                            //显示错误
                            dialogFactory?.showError(it.msg)
                        } else {
                            AntiToast.show(this, it.msg)
                            dialogFactory?.enableInput()
                        }
                    }
                }, {
                    it.printStackTrace()
                    dialogFactory?.hideProgress()
                    dialogFactory?.enableInput()
                    AntiToast.show(this, getString(R.string.net_error))
                })
        )
    }

}
