/*
 * Runs the balance top-up screen, where the user types an amount, picks a debit card and confirms
 * the payment with an SMS code. initData loads the cards, sorts them and selects the first, and
 * the amount watcher caps the input and switches the recharge button on or off. A click on the
 * button goes to getRechargeCode, which either requests a new code and opens the verify dialog or
 * reopens the earlier dialog. The dialog's resend calls getRechargeCodeWithDialog and its finish
 * calls recharge. The fields hold the last request's card, amount and countdown, plus the
 * messageFlag and shortMessgRlvncCd values that the code request returns and recharge sends back.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton

import app.di.AppModule

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.view.dialog.SelectBankCardDialog
import cn.lanlarex.yfkb.view.dialog.VerifyCodeDialogFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import de.hdodenhof.circleimageview.CircleImageView

import dog.abcd.lib.utils.AntiDataUtils
import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.utils.AntiViewUtils
import dog.abcd.nicedialog.NiceDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

import org.json.JSONObject

/**
 * 余额充值
 */
@Route(path = "/main/activity/auth/verify/balance/recharge")
class BalanceRechargeActivity : BaseActivity() {
    /**
     * The list is filled in place by initData, reordered in place by sort and handed to the card
     * picker, so the picker shows the same card objects whose select flags this class changes.
     */
    val bankCardList: ArrayList<UserBankCardBean> = ArrayList()
    /**
     * Stays null until a non-empty card list is loaded, and from then on it changes only through
     * showSelectBankCard.
     */
    var selectBankCard: UserBankCardBean? = null
    /**
     * The card and amount sent with the last code request; getRechargeCode compares them with the
     * current choice to decide whether a new code is needed.
     */
    var selectBankId: String = ""
    var amount: String = ""
    var dialogFactory: VerifyCodeDialogFactory? = null
    /**
     * Taken from the code request's response and sent back with recharge, but only when they are
     * not null.
     */
    var shortMessgRlvncCd: String? = null
    var messageFlag: String? = null
    /**
     * Together these keep the verify dialog's countdown across a dismissal; dialogTime starting at
     * 0 makes the first click always request a new code.
     */
    var dismissTime = System.currentTimeMillis()
    var dialogTime: Int = 0

    companion object {
        /**
         * recharge reads this intent extra to choose the type passed to the success page.
         */
        const val KEY_HALFWAY = "halfway"
    }

    override fun layoutId(): Int = R.layout.activity_balance_recharge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.f7)
            init()
        }
        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }
        initData()
        findViewById<RelativeLayout>(R.id.rlBankCard).setOnClickListener {
            if (bankCardList.isNotEmpty()) {
                // An empty or non-numeric amount becomes zero, so opening the picker never throws
                // on the entry text.
                val bigDecimal: BigDecimal = try {
                    findViewById<AppCompatEditText>(R.id.etAmount).text.toString().toBigDecimal()
                } catch (e: Exception) {
                    BigDecimal.ZERO
                }

                // Every card gets the current amount before sort runs, so the order reflects what
                // was typed.
                bankCardList.forEach {
                    it.nowAmount = bigDecimal
                }
                sort()
                SelectBankCardDialog.newInstance("请选择付款方式", 1).show(
                    supportFragmentManager, TAG, bankCardList,
                    object : SelectBankCardDialog.OnSelectListener {
                        override fun onSelect(position: Int) {
                            // The old card is deselected first; showSelectBankCard then replaces
                            // selectBankCard with the chosen one.
                            selectBankCard?.select = false
                            bankCardList[position].select = true
                            showSelectBankCard(bankCardList[position])
                        }
                    }, true
                )
            }
        }
        AntiViewUtils.setPricePoint(findViewById<EditText>(R.id.etAmount))
        findViewById<AppCompatImageButton>(R.id.ibClean).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.etAmount).setText(null)
        }
        findViewById<AppCompatEditText>(R.id.etAmount).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                end: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                end: Int
            ) {
            }

            // The method runs after every edit, including the edits it makes itself through
            // setText, so each cap must leave a value that passes its own check on the next pass.
            override fun afterTextChanged(editable: Editable?) {
                findViewById<AppCompatImageButton>(R.id.ibClean).visibility =
                    if (findViewById<AppCompatEditText>(R.id.etAmount).text.toString().isNotEmpty()
                    ) View.VISIBLE else View.GONE
                if (!AntiDataUtils.isEmpty(findViewById<EditText>(R.id.etAmount).text.toString()) &&
                    findViewById<EditText>(R.id.etAmount).text.toString()
                        .toBigDecimalOrNull() != null
                ) {
                    val toBigDecimal: BigDecimal =
                        findViewById<EditText>(R.id.etAmount).text.toString().toBigDecimal()
                    // Example: typing 123456 sets the text to 99999.99; on the next pass that
                    // value is not above the cap, so nothing more changes.
                    if (toBigDecimal > BigDecimal("99999.99")) {
                        findViewById<EditText>(R.id.etAmount).setText("99999.99")
                        findViewById<EditText>(R.id.etAmount).setSelection(
                            findViewById<EditText>(
                                R.id.etAmount
                            ).text.toString().length
                        )
                    }
                    selectBankCard?.let {
                        // A singleMaxAmount of zero means the card has no per-payment cap.
                        // Otherwise the amount is cut to nowMaxAmount, so 6000 typed against a
                        // nowMaxAmount of "5000" becomes 5000.
                        if (BigDecimal.ZERO.compareTo(
                                BigDecimal(
                                    it.singleMaxAmount
                                )
                            ) != 0
                        ) {
                            if (findViewById<EditText>(R.id.etAmount).text.toString()
                                    .toBigDecimal() > BigDecimal(
                                    (it.nowMaxAmount)
                                )
                            ) {
                                findViewById<EditText>(R.id.etAmount).setText(it.nowMaxAmount)
                                findViewById<EditText>(R.id.etAmount).setSelection(
                                    findViewById<EditText>(
                                        R.id.etAmount
                                    ).text.toString().length
                                )
                            }
                        }
                    }
                    // The final amount is stored on the card, and the card is redrawn so its limit
                    // text and colour match what is now in the field.
                    selectBankCard?.nowAmount =
                        findViewById<EditText>(R.id.etAmount).text.toString().toBigDecimalOrNull()
                            ?: BigDecimal.ZERO
                    selectBankCard?.let {
                        showSelectBankCard(it)
                    }

                    // The button needs a valid money string above zero and a selected card; its
                    // label follows the enabled state.
                    findViewById<AppCompatButton>(R.id.btnRecharge).isEnabled =
                        AntiDataUtils.isMoney(findViewById<EditText>(R.id.etAmount).text.toString()) &&
                        findViewById<EditText>(R.id.etAmount).text.toString()
                            .toBigDecimal() > BigDecimal.ZERO && selectBankCard != null
                    if (findViewById<AppCompatButton>(R.id.btnRecharge).isEnabled) {
                        findViewById<AppCompatButton>(R.id.btnRecharge).text = "下一步"
                    } else {
                        findViewById<AppCompatButton>(R.id.btnRecharge).text = "请输入金额"
                    }
                } else {
                    // Empty or unparsable text always disables the button.
                    findViewById<AppCompatButton>(R.id.btnRecharge).isEnabled = false
                    findViewById<AppCompatButton>(R.id.btnRecharge).text = "请输入金额"
                }
            }
        })
        findViewById<AppCompatButton>(R.id.btnRecharge).setOnClickListener {
            // The same checks are repeated here, so a click can do nothing even if the button is
            // somehow enabled.
            if (AntiDataUtils.isMoney(findViewById<EditText>(R.id.etAmount).text.toString()) &&
                findViewById<EditText>(R.id.etAmount).text.toString()
                    .toBigDecimal() > BigDecimal.ZERO && selectBankCard != null
            ) {
                // A card without enoughLimit is refused with a toast, and no code is requested.
                if (selectBankCard!!.enoughLimit) {
                    getRechargeCode()
                } else {
                    AntiToast.show(
                        this@BalanceRechargeActivity,
                        "当日限额不足，请更换其他付款方式"
                    )
                }
            }
        }
        // recharge posts this event after opening the success page, so a successful payment also
        // closes this screen.
        LiveEventBus.get("cashRechargeSuccess", Boolean::class.java).observe(this) {
            finish()
        }
        // When a card is added, the list is reloaded and the first card in the new order is
        // selected again.
        LiveEventBus.get("addBankCardSuccess", Boolean::class.java).observe(this) {
            initData()
        }
    }

    /**
     * The list is sorted by the cards' own ordering and copied back into the same list object, so
     * anything holding a reference to bankCardList sees the new order.
     */
    fun sort() {
        val list = bankCardList.sorted()
        bankCardList.clear()
        bankCardList.addAll(list)
    }

    /**
     * A card is usable only if it has no recorded error, has zbSupport equal to 0, has enough
     * limit and is of type "DC"; recharge uses this to pick a replacement card.
     */
    fun canUse(bankCardBean: UserBankCardBean): Boolean {
        return !bankCardBean.haveError && bankCardBean.zbSupport == 0 && bankCardBean.enoughLimit && bankCardBean.cardType == "DC"
    }

    /**
     * The mobile number from the last successful code request, reused when the dialog is reopened
     * without a new request.
     */
    var phoneNumber: String = ""
    /**
     * On a fresh open only the phone number goes to the factory; with showAgain the saved
     * dialogTime and dismissTime are passed as well.
     */
    fun showVerifyDialog(phoneNumber: String, showAgain: Boolean = false) {
        this.phoneNumber = phoneNumber
        dialogFactory = if (!showAgain) {
            VerifyCodeDialogFactory(
                this@BalanceRechargeActivity,
                phoneNumber
            )
        } else
            VerifyCodeDialogFactory(
                this@BalanceRechargeActivity,
                phoneNumber,
                dialogTime,
                dismissTime
            )
        // Resend and final input are routed back into this class. On dismiss the factory's
        // remaining time and the dismissal moment are saved, and getRechargeCode checks them
        // later.
        dialogFactory!!.onNext { _, _ ->
            getRechargeCodeWithDialog()
        }.onFinish { _, code ->
            recharge(code)
        }.create().show(supportFragmentManager, "verifyCode").onDismiss {
            dialogTime = dialogFactory?.time ?: 0
            dismissTime = System.currentTimeMillis()
        }
    }

    /**
     * Resends with the cached selectBankId and amount rather than the current entry, so the new
     * code belongs to the same pending request. The countdown restarts only when the response
     * carries a mobile field.
     */
    fun getRechargeCodeWithDialog() {
        val jsonObject = JSONObject().apply {
            put("userBankCardId", selectBankId)
            put("rechargeAmount", amount)
        }
        val disposable =
            AppModule.paymentService.getRechargeCode(jsonObject.toString())
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dialogFactory?.hideProgress()
                    if (it.success) {
                        try {
                            messageFlag = it.data?.get("messageFlag")?.asString
                            shortMessgRlvncCd = it.data?.get("shortMessgRlvncCd")?.asString
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        it.data?.get("mobile")?.asString?.let {
                            dialogFactory?.countDown()
                        }
                    } else {
                        AntiToast.show(this@BalanceRechargeActivity, it.msg)
                    }
                }, {
                    it.printStackTrace()
                    dialogFactory?.hideProgress()
                    AntiToast.show(this@BalanceRechargeActivity, getString(R.string.net_error))
                })
        addDisposable(disposable)
    }

    /**
     * A new code is requested if the card changed, the amount changed, or the saved countdown has
     * run out. Example: with dialogTime 60 and a dismissal 20 whole seconds ago, 60 - 20 = 40 is
     * above zero, so the old dialog is reopened instead.
     */
    fun getRechargeCode() {
        if (selectBankId != selectBankCard!!.userBankId || amount != findViewById<EditText>(R.id.etAmount).text.toString() ||
            dialogTime - ((System.currentTimeMillis() / 1000) - (dismissTime / 1000)) <= 0
        ) {
            showProgress(getString(R.string.please_wait))
            // The cache is updated before the request, so a failed request would leave it matching
            // the current choice; resetting dialogTime to 0 in both failure branches makes the
            // next click request again.
            selectBankId = selectBankCard!!.userBankId
            amount = findViewById<EditText>(R.id.etAmount).text.toString()
            val jsonObject = JSONObject().apply {
                put("userBankCardId", selectBankId)
                put("rechargeAmount", amount)
            }
            val disposable =
                AppModule.paymentService.getRechargeCode(jsonObject.toString())
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideProgress()
                        if (it.success) {
                            try {
                                messageFlag = it.data?.get("messageFlag")?.asString
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                shortMessgRlvncCd = it.data?.get("shortMessgRlvncCd")?.asString
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The verify dialog opens only if the response has a mobile field.
                            it.data?.get("mobile")?.asString?.let {
                                showVerifyDialog(it)
                            }
                        } else {
                            dialogTime = 0
                            AntiToast.show(this@BalanceRechargeActivity, it.msg)
                        }
                    }, {
                        it.printStackTrace()
                        dialogTime = 0
                        hideProgress()
                        AntiToast.show(this@BalanceRechargeActivity, getString(R.string.net_error))
                    })
            addDisposable(disposable)
        } else {
            showVerifyDialog(phoneNumber, true)
        }
    }

    /**
     * The card and amount sent are the current selection and field text, not the cached ones used
     * for the code request.
     */
    fun recharge(code: String) {
        val jsonObject = JSONObject().apply {
            put("userBankCardId", selectBankCard!!.userBankId)
            put("rechargeAmount", findViewById<EditText>(R.id.etAmount).text.toString())
            messageFlag?.let { put("messageFlag", messageFlag) }
            shortMessgRlvncCd?.let { put("shortMessgRlvncCd", shortMessgRlvncCd) }
            put("smsCode", code)
        }
        val disposable = AppModule.paymentService
            .recharge(jsonObject.toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dialogFactory?.hideProgress()
                if (it.success) {
                    // The success page gets type 11 when the halfway extra is true and 2
                    // otherwise, plus the amount as typed.
                    ARouter.getInstance()
                        .build("/main/activity/auth/pay/success")
                        .withInt(
                            "type",
                            if (intent.getBooleanExtra(KEY_HALFWAY, false))
                                11
                            else
                                2
                        ).withString(
                            "amount",
                            findViewById<EditText>(R.id.etAmount).text.toString()
                        ).navigation()
                    LiveEventBus.get("cashRechargeSuccess", Boolean::class.java).post(true)
                } else {
                    // Codes 30002 and 30003 show their own error text inside the dialog; any other
                    // failure code shows the server message and unlocks the input for another try.
                    when (it.code) {
                        "30002" -> {
                            dialogFactory?.showError("验证码过期")
                        }
                        "30003" -> {
                            dialogFactory?.showError("验证码错误")
                        }
                        // Mark the current card as failed and switch to the first usable one
                        "20017" -> {
                            // The card keeps its error message, so canUse skips it from now on.
                            selectBankCard?.select = false
                            selectBankCard?.haveError = true
                            selectBankCard?.errorMsg = it.msg
                            for (card in bankCardList) {
                                if (canUse(card)) {
                                    card.select = true
                                    showSelectBankCard(card)
                                    break
                                }
                            }
                            // The picker is reopened so the user sees the switch, and the verify
                            // dialog is closed by the tag it was shown with.
                            findViewById<RelativeLayout>(R.id.rlBankCard).callOnClick()
                            NiceDialog.dismiss("verifyCode")
                            return@subscribe
                        }
                        else -> {
                            AntiToast.show(this@BalanceRechargeActivity, it.msg)
                            dialogFactory?.enableInput()
                        }
                    }
                }
            }) {
                // On a network failure the dialog input is unlocked, so the user can submit the
                // same code again.
                it.printStackTrace()
                dialogFactory?.hideProgress()
                dialogFactory?.enableInput()
                AntiToast.show(this@BalanceRechargeActivity, getString(R.string.net_error))
            }
        addDisposable(disposable)
    }

    fun initData() {
        // Only "DC" cards are asked for. On a failed response or an error, the dialog offers
        // either to leave the screen or to call initData again.
        showLoading()
        val disposable = AppModule.paymentService.getUserBankList("DC")
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                if (it.success) {
                    bankCardList.clear()
                    bankCardList.addAll(it.data)
                    sort()
                    showData()
                } else {
                    DialogHelper.showNetErrorDialog(this, TAG, { finish() }, { initData() }, it.msg)
                }
            }) {
                hideProgress()
                DialogHelper.showNetErrorDialog(this, TAG, { finish() }, { initData() })
            }
        addDisposable(disposable)
    }

    /**
     * The first card after sort becomes the default selection; with an empty list selectBankCard
     * keeps its previous value.
     */
    fun showData() {
        if (bankCardList.size > 0) {
            bankCardList[0].select = true
            selectBankCard = bankCardList[0]
            showSelectBankCard(selectBankCard!!)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSelectBankCard(bankCardBean: UserBankCardBean) {
        selectBankCard = bankCardBean
        findViewById<TextView>(R.id.tvBankInfo).setTextColor(
            if (selectBankCard!!.enoughLimit)
                resources.getColor(R.color.text_333) else
                resources.getColor(R.color.text_999)
        )
        Glide.with(findViewById<CircleImageView>(R.id.ivBankHeader))
            .load(selectBankCard!!.bankLogo).into(findViewById<CircleImageView>(R.id.ivBankHeader))
        val string = selectBankCard!!.bankCard
        findViewById<TextView>(R.id.tvBankInfo).text =
            "${selectBankCard!!.bankName}" +
                    "${if (selectBankCard!!.cardType == "CC") "信用卡" else "储蓄卡"}（${
                        string.substring(string.length - 4, string.length)
                    }）"

        // The same zero-means-no-cap rule as in the amount watcher: zero shows the unlimited
        // label, and any other value shows nowMaxAmount as this payment's maximum.
        if (BigDecimal.ZERO.compareTo(BigDecimal(selectBankCard!!.singleMaxAmount)) == 0) {
            findViewById<TextView>(R.id.tvBankLimit).text =
                "不限额"
        } else {
            findViewById<TextView>(R.id.tvBankLimit).text =
                "该卡本次最多可转入${selectBankCard!!.nowMaxAmount}元"
        }
    }
}
