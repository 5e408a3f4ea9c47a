/*
 * Runs the checkout for buying or topping up a merchant membership card: it shows the card passed
 * in the intent, lets the user pick a recharge plan and a payment method, creates an order and
 * pays it after an SMS code check. onCreate calls showInfo to render the card and select its first
 * plan, then getPayWayData to load bank cards plus an appended wallet-balance entry, which
 * showPayWay preselects. The order button validates the choices and calls order, which creates the
 * order; getPurchaseCode then requests a code and opens the verify dialog, whose finish callback
 * calls purchasePay. terms, selectBankCard, bankCardList, orderNo, purchaseCardCodeBean and
 * somethingChanged are shared across these steps, and dialogTime with dismissTime decide whether a
 * repeated tap reopens the running countdown instead of ordering again. Requests run on
 * AppModule.ioScheduler, deliver results on the main thread and are registered through
 * addDisposable.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.config2.RemoteConfigStrings
import app.di.AppModule
import app.config.inject.BindingItemHolder

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.databinding.ItemVipOrderEquitySelectBinding
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.model.bean.pay.PurchaseCardCodeBean
import cn.lanlarex.yfkb.model.bean.store.card.CardInfoBean
import cn.lanlarex.yfkb.model.bean.store.card.PreferentialTerms
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.view.dialog.SelectBankCardDialog
import cn.lanlarex.yfkb.view.dialog.VerifyCodeDialogFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import de.hdodenhof.circleimageview.CircleImageView

import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.views.AstiFlowLayout
import dog.abcd.nicedialog.NiceDialog


import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_vip_order.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

@Route(path = "/main/activity/auth/verify/vip/order")
class VipOrderActivity : BaseActivity() {

    /**
     * Payment options: the server's bank cards plus the wallet entry, kept in sorted order. It is
     * cleared and refilled in place, so the selection dialog, which receives this same list, sees
     * the current contents.
     */
    val bankCardList = ArrayList<UserBankCardBean>()
    /**
     * Card data read from the intent in showInfo; when it is null, showInfo finishes the screen.
     */
    var info: CardInfoBean? = null
    /**
     * Selected recharge plan, set only through showInfo and showSelectEquity; it starts as the
     * first entry of info's plan list.
     */
    var terms: PreferentialTerms? = null
    /**
     * Current payment method; showSelectBankCard is the only place that assigns it.
     */
    var selectBankCard: UserBankCardBean? = null
    /**
     * Plan tag inside the flow layout whose text follows the selected plan; it stays null for
     * count cards or when the card has no plans.
     */
    var tvRechargeEquity: TextView? = null

    /**
     * Factory for the current verify dialog, replaced on each showVerifyDialog call and used to
     * drive its progress, countdown, errors and input.
     */
    var dialogFactory: VerifyCodeDialogFactory? = null
    /**
     * Countdown left when the verify dialog was last dismissed; the initial 0 makes the first
     * order tap create an order.
     */
    var dialogTime: Int = 0
    var dismissTime: Long = System.currentTimeMillis()
    /**
     * Mobile number returned with the last code, reused when the dialog is reopened without a new
     * order.
     */
    var phoneNumber: String = ""
    /**
     * Set by edits to the invitation code and by choosing a different plan or card; once set it
     * forces order to create a new order, and nothing in this class clears it.
     */
    var somethingChanged = false
    /**
     * Order number returned by purchaseCard and sent along with the payment.
     */
    var orderNo: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_vip_order
    }

    /**
     * Sets up the listeners, renders the card, then starts loading payment methods; the event bus
     * observers tie the screen to other screens' results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.f7)
        immersionBar.init()

        val btnBack = findViewById<AppCompatImageButton>(R.id.btnBack)
        btnBack.setOnClickListener { finish() }

        val ivAgreement = findViewById<ImageView>(R.id.ivAgreement)
        ivAgreement.isSelected = false

        // Same view as ivAgreement; its selected state is the agreement checkbox the order button
        // checks first.
        val agree = findViewById<AppCompatImageView>(R.id.ivAgreement)
        agree.setOnClickListener {
            agree.isSelected = !agree.isSelected
        }

        // Checks run in order and stop at the first failure with a toast: agreement, card data,
        // plan, payment method, then that method's limit.
        val btnOrderNow = findViewById<Button>(R.id.btnOrderNow)
        btnOrderNow.setOnClickListener {
            val ivAgree = findViewById<AppCompatImageView>(R.id.ivAgreement)
            if (!ivAgree.isSelected) {
                AntiToast.show(this, "请阅读并同意示例应用商家会员卡服务协议")
                return@setOnClickListener
            }

            if (info == null) {
                AntiToast.show(this, "会员卡数据有误，请关闭当前页面后重试")
                return@setOnClickListener
            }

            if (terms == null) {
                AntiToast.show(this, "请选择充值方案")
                return@setOnClickListener
            }

            if (selectBankCard == null) {
                AntiToast.show(this, "请选择付款方式")
                return@setOnClickListener
            }

            // enoughLimit is read from the bean; the toast names the wallet balance or the daily
            // card limit depending on isWalletBalance.
            if (!selectBankCard!!.enoughLimit) {
                AntiToast.show(
                    this,
                    if (selectBankCard!!.isWalletBalance) "可用余额不足，请更换其他付款方式" else "当日限额不足，请更换其他付款方式"
                )
                return@setOnClickListener
            }

            // 进行下单操作
            order()
        }

        // Any edit to the invitation code, including the clear done after code 30025 in order,
        // sets somethingChanged so the next tap creates a fresh order.
        val etInvitation = findViewById<EditText>(R.id.etInvitation)
        etInvitation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                somethingChanged = true
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        // Opens the in-app web page with the agreement address from remote config.
        val tvAgreement = findViewById<TextView>(R.id.tvAgreement)
        tvAgreement.setOnClickListener {
            ARouter.getInstance().build("/main/activity/web")
                .withString("url", RemoteConfigStrings.getCustomerAgreementUrl())
                .navigation()
        }

        showInfo()

        // purchasePay posts paySuccess after a successful payment; this observer closes the screen
        // in response.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, {
            finish()
        })

        getPayWayData()

        // After a card is added or a cash recharge finishes, the payment methods are reloaded so
        // limits and balances are current.
        LiveEventBus.get("addBankCardSuccess", Boolean::class.java).observe(this, {
            getPayWayData()
        })
        LiveEventBus.get("cashRechargeSuccess", Boolean::class.java).observe(this, {
            getPayWayData()
        })
    }

    /**
     * Adds one tag view per non-null, non-empty string, all sharing one LayoutParams with 5 dp
     * margins; empty or null entries are skipped.
     */
    fun addTag(layout: AstiFlowLayout, array: Array<String?>) {
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val p = AutoSizeUtils.dp2px(this, 5F)
        lp.setMargins(p, p, p, p)
        array.forEach { tag ->
            if (tag.isNullOrEmpty().not()) {
                val view =
                    LayoutInflater.from(this).inflate(R.layout.layout_store_details_server, null)
                val textView = view.findViewById<TextView>(R.id.textView)
                textView.setBackgroundResource(R.drawable.shape_circle_rect_4dp_white)
                textView.text = tag
                textView.layoutParams = lp
                layout.addView(view)
            }
        }
    }

    /**
     * Loads the payment options and reapplies the plan and card selection; a server error or any
     * thrown error, including a failed wallet lookup, shows the network dialog whose buttons
     * either close the screen or retry this method.
     */
    fun getPayWayData() {
        // 获取银行卡列表
        showProgress()
        // "DC" is the same card type value canUse requires.
        val disposable = AppModule.paymentService
            .getUserBankList("DC")
            // 在列表末尾追加账户余额
            .flatMap(WalletBalanceAppender)
            // 开子线程
            .subscribeOn(AppModule.ioScheduler)
            // 指定回调到主线程
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responce ->
                hideProgress()
                if (responce.success) {
                    bankCardList.clear()
                    bankCardList.addAll(responce.data)
                    // Sorting happens before the plan is reapplied so showPayWay picks from the
                    // sorted order.
                    sort()
                    // showSelectEquity writes the plan amount into nowAmount of every newly loaded
                    // card, so the plan is reapplied after each reload, not only on first load.
                    if (terms == null) {
                        info?.preferentialTermsList?.firstOrNull()?.let {
                            showSelectEquity(it)
                        }
                    } else {
                        showSelectEquity(terms!!)
                    }
                    // Picks the default card only after nowAmount is set on the fresh beans.
                    showPayWay()
                } else {
                    DialogHelper.showNetErrorDialog(this, TAG, {
                        finish()
                    }, {
                        getPayWayData()
                    }, responce.msg)
                }
            }, {
                // 隐藏dialog
                hideProgress()
                DialogHelper.showNetErrorDialog(this, TAG, {
                    finish()
                }, {
                    getPayWayData()
                })
            })
        addDisposable(disposable)
    }

    /**
     * Requests an SMS code for the current card and plan; needProgress is true on the first
     * request after order and false when the verify dialog asks to resend. Callers reach it only
     * after the order button's checks, so selectBankCard and terms are non-null here.
     */
    fun getPurchaseCode(needProgress: Boolean) {
        if (needProgress) {
            showProgress(getString(R.string.send_verify_code_now))
        }

        val params = JSONObject()
        params.put("userBankCardId", selectBankCard!!.userBankId)
        params.put("rechargeAmount", terms!!.amount)
        // Per the comments in purchasePay, 1 is the wallet balance and 2 a bank card.
        params.put("payType", if (selectBankCard!!.isWalletBalance) "1" else "2")

        val disposable = AppModule.orderService
            .getRechargeCode(
                params.toString()
            )
            // 开子线程
            .subscribeOn(AppModule.ioScheduler)
            // 指定回调到主线程
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responce ->
                hideProgress()
                dialogFactory?.hideProgress()
                // The code bean is kept for purchasePay; on a first request the dialog opens with
                // the returned mobile, on a resend the open dialog restarts its countdown.
                if (responce.success) {
                    purchaseCardCodeBean = responce.data
                    if (needProgress) {
                        showVerifyDialog(responce.data!!.mobile)
                    } else {
                        dialogFactory?.countDown()
                    }
                } else {
                    // Clearing the bean makes purchasePay refuse to pay until a code request
                    // succeeds.
                    purchaseCardCodeBean = null
                    AntiToast.show(this, responce.msg)
                }
            }, {
                it.printStackTrace()
                // 隐藏dialog
                hideProgress()
                dialogFactory?.hideProgress()
                purchaseCardCodeBean = null
                AntiToast.show(this, getString(R.string.net_error))
            })
        addDisposable(disposable)
    }

    /**
     * Builds the horizontal plan list from info's plans; the list holds the same PreferentialTerms
     * objects, so the select flag showInfo put on the first plan shows it as selected.
     */
    fun initEquitySelect() {
        val list = ArrayList<PreferentialTerms>()
        info?.preferentialTermsList?.forEach {
            list.add(it)
        }
        adapter = EquityAdapter(list)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * Shows each recharge plan as a selectable tile; tapping one makes it the only selected item
     * and applies it through showSelectEquity.
     */
    inner class EquityAdapter(list: List<PreferentialTerms>?) :
        BaseQuickAdapter<PreferentialTerms, BindingItemHolder<ItemVipOrderEquitySelectBinding>>(
            list
        ) {

        override fun onCreateDefViewHolder(
            parent: ViewGroup?,
            viewType: Int
        ): BindingItemHolder<ItemVipOrderEquitySelectBinding> {
            val item = ItemVipOrderEquitySelectBinding.inflate(LayoutInflater.from(parent!!.context))
            return BindingItemHolder<ItemVipOrderEquitySelectBinding>(item)
        }

        override fun convert(
            holder: BindingItemHolder<ItemVipOrderEquitySelectBinding>,
            item: PreferentialTerms?
        ) {
            holder.binding.tvAmount.text = "¥" + item!!.amount

            holder.binding.tvGift.text = "送" + item.gift

            holder.binding.llContent.isSelected = item.select
            // Clears every item's flag before selecting this one, so exactly one plan is marked;
            // notifyDataSetChanged redraws all tiles with the new flags.
            holder.binding.llContent.setOnClickListener {
                data.forEach {
                    it.select = false
                }
                item.select = true
                showSelectEquity(item)

                notifyDataSetChanged()
            }

            // Only the last tile gets 15 dp of right padding; the others reset to zero because
            // holders are reused.
            if (holder.adapterPosition == data.size - 1) {
                holder.binding.rlContent.setPadding(0, 0, AutoSizeUtils.dp2px(this@VipOrderActivity, 15F), 0)
            } else {
                holder.binding.rlContent.setPadding(0, 0, 0, 0)
            }
        }
    }

    lateinit var adapter: EquityAdapter

    /**
     * Creates the order, or reopens the earlier code dialog when it can be reused. A missing
     * merchant card id or plan makes the tap do nothing, with no message.
     */
    fun order() {
        val merchantCardId = intent.getStringExtra(KEY_MERCHANT_CARD_ID)
        if (merchantCardId != null && terms != null) {
            // The check treats dialogTime as seconds. Example: dismissed with dialogTime 40,
            // tapped again 15 s later gives 40 - 15 = 25 > 0, so the dialog reopens with its
            // countdown and the existing orderNo and code bean; 40 s or more later the result is
            // at most 0 and a new order is created.
            if (!somethingChanged && dialogTime - (System.currentTimeMillis() / 1000 - dismissTime / 1000) > 0) {
                // 上次的验证码倒计时尚未结束，直接重新显示验证码弹窗
                showVerifyDialog(phoneNumber, true)
            } else {
                showProgress()
                // The plan is sent by its merchantActivityPlanId; store id and invitation code
                // come from the intent and the input field.
                val json = JSONObject()
                json.put("merchantCardId", merchantCardId)
                json.put("merchantEquityId", terms!!.merchantActivityPlanId)
                json.put("buyStoreId", intent.getStringExtra(KEY_STORE_ID))
                val etInvitation = findViewById<EditText>(R.id.etInvitation)
                json.put("inviteCode", etInvitation.text.toString())
                val disposable = AppModule.orderService
                    .purchaseCard(
                        json.toString()
                    )
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ responce ->
                        hideProgress()
                        if (responce.success) {
                            // Keeps the new order number for purchasePay before requesting the SMS
                            // code.
                            orderNo = responce.data
                            // 获取验证码
                            getPurchaseCode(true)
                        } else {
                            if (responce.code == "30025") {
                                // 邀请码错误
                                val etInvitation = findViewById<EditText>(R.id.etInvitation)
                                // Clearing the field also fires the TextWatcher, so the retry
                                // creates a new order.
                                etInvitation.setText("")
                            }
                            AntiToast.show(this, responce.msg)
                        }
                    }, {
                        it.printStackTrace()
                        hideProgress()
                        AntiToast.show(this, getString(R.string.net_error))
                    })
                addDisposable(disposable)
            }
        }
    }

    /**
     * Pays the order with the entered code; it needs a code bean from getPurchaseCode. Every
     * outcome hides the dialog's progress, and failures that leave the dialog open re-enable its
     * input.
     */
    fun purchasePay(code: String) {
        if (purchaseCardCodeBean != null) {
            val params = JSONObject()
            // 银行卡ID
            params.put("userBankCardId", selectBankCard!!.userBankId)
            // 充值金额
            params.put("rechargeAmount", terms!!.amount)
            // 付款方式 1 余额 2 银行卡
            params.put("payType", if (selectBankCard!!.isWalletBalance) "1" else "2")
            // 短信验证码序列号
            params.put("messageFlag", purchaseCardCodeBean!!.messageFlag)
            // 短信验证码
            params.put("smsCode", code)
            // 短信验证码关联码
            params.put("shortMessgRlvncCd", purchaseCardCodeBean!!.shortMessgRlvncCd)
            // Ties this payment to the order created in order.
            params.put("orderNo", orderNo)

            val disposable = AppModule.orderService
                .payPurchaseCard(
                    params.toString()
                )
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responce ->
                    dialogFactory?.hideProgress()
                    // The success page gets type 4 when cardType is "1" and 3 otherwise, plus the
                    // plan amount; the paySuccess post then finishes this screen through the
                    // observer in onCreate.
                    if (responce.success) {
                        // 跳转到支付成功页面
                        ARouter.getInstance().build("/main/activity/auth/pay/success")
                            .withInt("type", if (info!!.cardType == "1") 4 else 3)
                            .withString("amount", terms!!.amount)
                            .navigation()
                        // 充值成功后关闭当前页面
                        LiveEventBus.get("paySuccess", Boolean::class.java).post(true)
                    } else {
                        // Codes 30002 and 30003 show an inline error in the verify dialog and keep
                        // it open.
                        if (responce.code == "30002") {
                            dialogFactory?.showError("验证码过期")
                        } else if (responce.code == "30003") {
                            dialogFactory?.showError("验证码错误")
                        } else if (responce.code == "20017") {
                            // 当前付款方式出错，改选第一张可用的银行卡并重新打开选择弹窗
                            selectBankCard?.select = false
                            // haveError makes canUse reject this card in the search below;
                            // errorMsg is kept on the bean.
                            selectBankCard?.haveError = true
                            selectBankCard?.errorMsg = responce.msg
                            // If no card passes canUse, none ends up marked selected while
                            // selectBankCard still refers to the failed card. Choosing a different
                            // card sets somethingChanged, so the next tap creates a new order.
                            val availableCard= bankCardList.firstOrNull { canUse(it) }
                            if (availableCard != null) {
                                availableCard.select = true
                                showSelectBankCard(availableCard)
                            }
                            // The click handler comes from showPayWay and does nothing when
                            // bankCardList is empty.
                            val rlBankCard = findViewById<RelativeLayout>(R.id.rlBankCard)
                            rlBankCard.callOnClick()
                            // Closes the dialog shown under this tag in showVerifyDialog; its
                            // dismiss handler records the remaining countdown.
                            NiceDialog.dismiss("verifyCode")
                        } else {
                            AntiToast.show(
                                this,
                                responce.msg
                            )
                            dialogFactory?.enableInput()
                        }
                    }
                }, {
                    it.printStackTrace()
                    // 隐藏dialog
                    dialogFactory?.hideProgress()
                    dialogFactory?.enableInput()
                    AntiToast.show(this, getString(R.string.net_error))
                })
            addDisposable(disposable)
        } else {
            // Without a code bean no request is sent; input is re-enabled so the user can request
            // a code first.
            dialogFactory?.hideProgress()
            dialogFactory?.enableInput()
            AntiToast.show(this, "请先获取验证码")
        }
    }

    /**
     * Reads the card from the intent and renders header, tags and the plan area; with no card data
     * the screen finishes.
     */
    @SuppressLint("SetTextI18n")
    fun showInfo() {
        // The first plan is marked selected and applied; because terms already equals it,
        // showSelectEquity does not set somethingChanged here.
        info = intent.getSerializableExtra(KEY_CARD_INFO) as CardInfoBean?
        terms = info?.preferentialTermsList?.firstOrNull()
        terms?.let { t ->
            t.select = true
            showSelectEquity(t)
        }
        info?.let { card ->
            Glide.with(this).load(card.cardLogo).into(ivHeader)
            tvName.text = card.cardName

            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val p = AutoSizeUtils.dp2px(this, 5F)
            lp.setMargins(p, p, p, p)

            // The flow layout is rebuilt from scratch: the card type tag first, then the plan or
            // savings tags.
            astiFlowLayout.removeAllViews()
            val view = LayoutInflater.from(this).inflate(R.layout.layout_store_details_server, null)
            val textView = view.findViewById<TextView>(R.id.textView)
            textView.setTextColor(Color.WHITE)
            textView.layoutParams = lp
            // cardType "1" is labelled as a stored-value card; any other value is labelled as a
            // count card.
            textView.text = if (card.cardType == "1") {
                "储值卡"
            } else {
                "次数卡"
            }
            textView.setBackgroundResource(R.drawable.shape_circle_rect_4dp_20percent000)
            astiFlowLayout.addView(view)

            if (card.cardType == "1") {
                card.preferentialTermsList.firstOrNull()?.let { t ->
                    addTag(astiFlowLayout, arrayOf<String?>("充" + t.amount + "送" + t.gift))
                    // The tag just added is the last child, so its TextView is kept for
                    // showSelectEquity to rewrite when another plan is chosen.
                    tvRechargeEquity = astiFlowLayout.getChildAt(astiFlowLayout.childCount - 1)
                        .findViewById<TextView>(R.id.textView)
                } ?: kotlin.run {
                    tvRechargeEquity = null
                }

                // Only stored-value cards show the plan title and the plan list; count cards hide
                // both below.
                llCard.setBackgroundResource(R.drawable.shape_gradient_blue)
                tvTitleTop.text = "储值卡充值"
                tvTitleEquity.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE

                initEquitySelect()
            } else {
                // Savings are unitPrice × remainNumber − amount. Example: unitPrice "30",
                // remainNumber 10, amount "200" gives 300 − 200 = 100. The second tag is
                // remainNumber followed by unit. BigDecimal throws NumberFormatException on a
                // non-numeric string.
                terms?.let { t ->
                    addTag(
                        astiFlowLayout, arrayOf<String?>(
                            "立省" + BigDecimal(t.unitPrice).multiply(
                                BigDecimal(
                                    t.remainNumber
                                )
                            ).subtract(BigDecimal(t.amount)).toString(),
                            t.remainNumber.toString() + t.unit
                        )
                    )
                }
                llCard.setBackgroundResource(R.drawable.shape_card_bg_red)
                tvTitleTop.text = "开通次数卡"
                tvTitleEquity.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
        } ?: kotlin.run {
            finish()
        }
    }

    /**
     * Preselects the first card whose enoughLimit is true, or the first card when none has it,
     * then installs the click handler that opens the selection dialog. An empty list leaves the
     * selection unchanged.
     */
    fun showPayWay() {
        if (bankCardList.size > 0) {
            for (i in 0 until bankCardList.size) {
                if (bankCardList[i].enoughLimit) {
                    bankCardList[i].select = true
                    showSelectBankCard(bankCardList[i])
                    break
                }
            }
            if (bankCardList.none { it.enoughLimit }) {
                bankCardList[0].select = true
                showSelectBankCard(bankCardList[0])
            }
        }
        // Replaces any earlier handler; the dialog receives bankCardList itself and reports the
        // chosen index.
        rlBankCard.setOnClickListener {
            if (bankCardList.isNotEmpty()) {
                // Sorting right before showing keeps the index from onSelect in the same order the
                // dialog displays.
                sort()
                val dialog = SelectBankCardDialog.newInstance("请选择付款方式", 1)
                dialog.show(supportFragmentManager, TAG, bankCardList, object : SelectBankCardDialog.OnSelectListener {
                    // The old card's flag is cleared before the new one is marked, so only one is
                    // marked selected.
                    override fun onSelect(index: Int) {
                        selectBankCard?.select = false
                        bankCardList[index].select = true
                        showSelectBankCard(bankCardList[index])
                    }
                }, true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSelectBankCard(bankCardBean: UserBankCardBean) {
        // Compared with equals. Choosing a different card forces a new order; the first card shown
        // is no change.
        if (selectBankCard != null && bankCardBean != selectBankCard) {
            somethingChanged = true
        }
        selectBankCard = bankCardBean
        // Cards whose enoughLimit is false are drawn in grey, with a disabled icon for the wallet.
        findViewById<TextView>(R.id.tvBankInfo).setTextColor(if (selectBankCard!!.enoughLimit) resources.getColor(R.color.text_333) else resources.getColor(R.color.text_999))
        // The wallet entry shows its remaining amount and a shortage note only when the limit is
        // not enough; bank cards always show the limit line.
        if (selectBankCard!!.isWalletBalance) {
            findViewById<CircleImageView>(R.id.ivBankHeader)
                .setImageResource(if (selectBankCard!!.enoughLimit) R.mipmap.ic_bank_select_wallet else R.mipmap.ic_bank_select_wallet_disable)
            findViewById<TextView>(R.id.tvBankInfo).text =
                "可用余额（剩余：" + selectBankCard!!.nowMaxAmount + "）"
            findViewById<TextView>(R.id.tvBankLimit).visibility =
                if (selectBankCard!!.enoughLimit) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvBankLimit).text = "余额不足"
        } else {
            findViewById<TextView>(R.id.tvBankLimit).visibility = View.VISIBLE
            Glide.with(findViewById<CircleImageView>(R.id.ivBankHeader))
                .load(selectBankCard!!.bankLogo)
                .into(findViewById<CircleImageView>(R.id.ivBankHeader))
            val tempBankCard = selectBankCard!!.bankCard
            // Label is bank name, "CC" as credit card or anything else as debit card, then the
            // last four digits, e.g. a number ending 1234 shows "（1234）". A number shorter than
            // four characters makes substring throw.
            findViewById<TextView>(R.id.tvBankInfo).text = selectBankCard!!.bankName + (if (selectBankCard!!.cardType == "CC") "信用卡" else "储蓄卡") + "（" + tempBankCard.substring(tempBankCard.length - 4, tempBankCard.length) + "）"

            // compareTo ignores scale, so "0" and "0.00" both count as zero and show the unlimited
            // label.
            if (BigDecimal.ZERO.compareTo(BigDecimal(selectBankCard!!.singleMaxAmount)) == 0) {
                findViewById<TextView>(R.id.tvBankLimit).text = "不限额"
            } else {
                findViewById<TextView>(R.id.tvBankLimit).text =
                    "该卡本次最多可转入" + selectBankCard!!.nowMaxAmount + "元"
            }
        }
    }

    /**
     * Applies a plan to every view that depends on it. It needs info to be non-null and is also
     * called on reloads to push the plan amount into the cards.
     */
    fun showSelectEquity(terms: PreferentialTerms) {
        // Compared with equals, like the card check; reapplying the current plan is not a change.
        if (terms != this.terms) {
            somethingChanged = true
        }
        this.terms = terms
        tvRechargeEquity?.text = "充" + terms.amount + "送" + terms.gift
        // Example: amount "100" and gift "20" show 120; both strings must be numeric.
        tvTitleEquity.text = "可享受金额：" + (BigDecimal(terms.amount) + BigDecimal(terms.gift))

        // cardType "1" gets the recharge label on the button, any other type gets the open-card
        // label.
        if (info!!.cardType == "1") {
            btnOrderNow.text = "¥" + terms.amount + " 确认充值"
        } else {
            btnOrderNow.text = "¥" + terms.amount + " 立即开卡"
        }

        // Every card's nowAmount follows the plan amount, and the selected card is then redrawn
        // with it.
        for (i in 0 until bankCardList.size) {
            bankCardList[i].nowAmount = terms.amount.toBigDecimal()
        }
        selectBankCard?.let {
            showSelectBankCard(it)
        }
    }

    /**
     * Opens the SMS code dialog. With showAgain the factory is built from the saved dialogTime and
     * dismissTime so the countdown continues instead of restarting.
     */
    fun showVerifyDialog(phone: String, showAgain: Boolean = false) {
        phoneNumber = phone
        dialogFactory = if (showAgain.not()) {
            VerifyCodeDialogFactory(this, phone)
        } else {
            VerifyCodeDialogFactory(
                this,
                phone,
                dialogTime,
                dismissTime
            )
        }
        // A resend request calls getPurchaseCode(false), which restarts the countdown on success;
        // a completed code calls purchasePay.
        val dialog = dialogFactory!!.onNext { _ ->
            getPurchaseCode(false)
        }.onFinish { code ->
            purchasePay(code)
        }.create()
        dialog.show(supportFragmentManager, "verifyCode")
            .onDismiss {
                // Every dismissal records the remaining time and the moment, which order compares
                // against on the next tap.
                dialogTime = dialogFactory?.time ?: 0
                dismissTime = System.currentTimeMillis()
            }
    }

    /**
     * Code data from getPurchaseCode; purchasePay reads messageFlag and shortMessgRlvncCd from it
     * and refuses to pay when it is null.
     */
    var purchaseCardCodeBean: PurchaseCardCodeBean? = null


    /**
     * sorted() needs UserBankCardBean to be Comparable and keeps equal elements in their order;
     * the result is copied back so the list instance stays the same.
     */
    fun sort() {
        bankCardList.sorted().let {
            bankCardList.clear()
            bankCardList.addAll(it)
        }
    }

    /**
     * Used in flatMap to append a wallet-balance entry to the bank card list. It runs on the
     * subscribing io thread, where the wallet lookup blocks until it returns.
     */
    private object WalletBalanceAppender :
        Function<BaseResponse<List<UserBankCardBean>>, Publisher<out BaseResponse<List<UserBankCardBean>>>> {
        override fun apply(responce: BaseResponse<List<UserBankCardBean>>): Publisher<out BaseResponse<List<UserBankCardBean>>> {
            // If this lookup fails, the whole list is dropped and the stream errors.
            val userInfo = AppModule.paymentService.getWalletInfoSync()
            if (userInfo.success) {
                // The entry is built from wallet data and flagged as the wallet so the screen
                // treats it as a balance, not a card.
                val addItemBean = UserBankCardBean(
                    "账户余额",
                    userInfo.data!!.bankCard,
                    "账户余额",
                    userInfo.data!!.bankLogo,
                    "账户余额",
                    userInfo.data!!.bankName,
                    "账户余额",
                    "1",
                    userInfo.data!!.walletId,
                    "userId",
                    userInfo.data!!.walletId,
                    "#ffffff",
                    "DC",
                    1,
                    "999999999",
                    "999999999",
                    "0",
                    userInfo.data!!.amount
                ).apply {
                    isWalletBalance = true
                }
                // The wallet entry is appended last; sort() later decides its final position. The
                // same response object is passed on with the new list.
                val newData = ArrayList<UserBankCardBean>()
                newData.addAll(responce.data)
                newData.add(addItemBean)
                responce.data = newData
                return ResponsePublisher(responce)
            }
            // An unsuccessful wallet lookup sends the stream to the error branch in getPayWayData.
            return ErrorPublisher
        }

        /**
         * Emits the given response once and then completes.
         */
        class ResponsePublisher(private val response: BaseResponse<List<UserBankCardBean>>) :
            Publisher<BaseResponse<List<UserBankCardBean>>> {

            override fun subscribe(s: Subscriber<in BaseResponse<List<UserBankCardBean>>>) {
                s.onNext(response)
                s.onComplete()
            }
        }

        /**
         * Signals an error with a bare Throwable, which reaches the error handler in
         * getPayWayData.
         */
        object ErrorPublisher : Publisher<BaseResponse<List<UserBankCardBean>>> {

            override fun subscribe(s: Subscriber<in BaseResponse<List<UserBankCardBean>>>) {
                s.onError(Throwable())
                s.onComplete()
            }
        }
    }

    /**
     * A card is usable when it is not flagged by a payment error, zbSupport is 0, its limit is
     * enough and its type is "DC"; purchasePay picks the replacement card with it.
     */
    fun canUse(
        bankCardBean: UserBankCardBean
    ): Boolean {
        return bankCardBean.haveError.not() &&
                bankCardBean.zbSupport == 0 &&
                bankCardBean.enoughLimit &&
                bankCardBean.cardType == "DC"
    }

    /**
     * KEY_CARD_INFO, KEY_STORE_ID and KEY_MERCHANT_CARD_ID name the intent extras read in showInfo
     * and order.
     */
    companion object {
        const val KEY_CARD_INFO = "cardInfo"
        const val KEY_STORE_ID = "storeId"
        const val OBK_ORDER_AGAIN = "orderAgain"
        const val KEY_MERCHANT_CARD_ID = "merchantCardId"
    }
}
