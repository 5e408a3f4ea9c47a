/*
 * Shows one order's details. onCreate styles the status bar, wires the back button and a
 * pull-to-refresh listener, then starts a refresh, whose listener calls getData to request the
 * order named by the launching intent's extras. A successful response is stored in bean and
 * rendered by showData, which picks the visible sections and texts from orderStatus, orderType and
 * either paymentType or the merchant card's cardType. Some payment-method rows get click listeners
 * that route through ARouter, either to a card or experience page keyed by the bean's userCardId
 * or back to the main page.
 */
package cn.lanlarex.yfkb.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.order.OrderDetailsBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import app.di.AppModule

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_order_details.*

import java.math.BigDecimal

/**
 * Callers reach this screen through this ARouter path and pass the order id and order type as
 * string extras under the two keys below.
 */
@Route(path = "/main/activity/auth/order/order_details")
class OrderDetailsActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Intent extra keys read in getData; a missing extra reads as null and is passed to
         * orderDetails unchanged.
         */
        const val KEY_ORDER_ID = "orderId"
        const val KEY_ORDER_TYPE = "orderType"
    }

    /**
     * Last successfully loaded order: assigned only in getData's success branch and read only by
     * showData, so a failed refresh leaves the previous order on screen.
     */
    var bean: OrderDetailsBean? = null

    /**
     * Fetches the order once per refresh and ends the refresh indicator on every outcome:
     * finishRefresh() after success, finishRefresh(false) when the response reports failure or the
     * stream errors. The subscription is handed to addDisposable from the base class.
     */
    fun getData() {
        val service = AppModule.paymentService
        val orderId = intent.getStringExtra(KEY_ORDER_ID)
        val orderType = intent.getStringExtra(KEY_ORDER_TYPE)
        // The request runs on AppModule's IO scheduler. Results come back on the main thread
        // because both handlers touch views.
        val subscribe = service.orderDetails(orderId, orderType)
                .subscribeOn(AppModule.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success) {
                        refreshLayout.finishRefresh()
                        // The field is set before showData runs because showData reads only bean,
                        // not the response.
                        bean = it.data
                        showData()
                    } else {
                        refreshLayout.finishRefresh(false)
                    }
                }, {
                    // Errors are only logged; bean and the views keep their previous state.
                    it.printStackTrace()
                    refreshLayout.finishRefresh(false)
                })
        addDisposable(subscribe)
    }

    /**
     * Only the back button is wired here; the payment-method listeners are attached later by
     * showData, per order.
     */
    fun initView() {
        ibBack.setOnClickListener(this)
    }

    override fun layoutId(): Int = R.layout.activity_order_details

    /**
     * Only the back button is handled; clicks from any other view that uses this listener do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ibBack -> finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar takes the white color resource with dark icons, and the content is fitted
        // below system windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
        initView()
        // The listener has to be set before autoRefresh, because autoRefresh triggers it and that
        // is what makes the first getData call; later pulls reload the order the same way.
        refreshLayout.setOnRefreshListener {
            getData()
        }
        refreshLayout.autoRefresh()
    }

    /**
     * Renders bean into the layout. Each branch both fills texts and hides or shows sections, so
     * the visible layout depends on which branch runs; an orderType, paymentType or cardType with
     * no matching branch leaves every view except status and shop name untouched. Inside apply,
     * this is the bean, which is why the listeners below receive this while Glide needs
     * this@OrderDetailsActivity.
     */
    fun showData() {
        bean?.apply {
            // Unrecognised or null statuses fall to the else label rather than failing.
            tvPaymentStatus.text = when (orderStatus) {
                "ORIGIN" -> "待支付"
                "SUCCESS" -> "交易成功"
                "PROGRESSING" -> "支付中"
                "ERROR" -> "交易异常"
                "CLOSED" -> "交易关闭"
                "FAILED" -> "交易失败"
                else -> "未知"
            }
            tvShopName.text = store?.storeName
            // orderType chooses between purchase layouts, keyed by paymentType, and prepaid
            // layouts, keyed by the merchant card's cardType.
            when (orderType) {
                "PURCHASE" -> {
                    when (paymentType) {
                        "CREDIT" -> {
                            // Hides the card sections and all deduction and discount rows; the pay
                            // amount is deductAmount, and the payment method is fixed text in a
                            // fixed color with its arrow hidden and no click listener.
                            rlShopCard.visibility = GONE
                            cvStoredCard.visibility = GONE
                            cvRechargeScheme.visibility = GONE
                            tvMemo.text = content
                            tvAmountPayableAmount.text = "¥$orderAmount"

                            layoutCashBalanceDeduction.visibility = GONE
                            tvPayAmount.text = "¥$deductAmount"
                            layoutCashBalanceDeduction.visibility = GONE
                            layoutCashBalanceDeductionGift.visibility = GONE
                            layoutPreferentialAmount.visibility = GONE
                            layoutDiscountFiguresAmount.visibility = GONE
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutCashBalanceDeductionGift.visibility = GONE
                            tvPaymentMethod.text = "银行卡"
                            ivPaymentMethodArrow.visibility = GONE
                            tvPaymentMethod.setTextColor(Color.parseColor("#C3C1C1"))
                        }
                        "VIP" -> {
                            Glide.with(this@OrderDetailsActivity)
                                    .load(merchantCard?.cardLogo)
                                    .into(ivStoredCardHeader)
                            rlShopCard.visibility = GONE
                            cvStoredCard.visibility = GONE
                            cvRechargeScheme.visibility = GONE
                            tvMemo.text = content
                            tvAmountPayableAmount.text = "¥$orderAmount"
                            layoutCashBalanceDeduction.visibility = VISIBLE
                            tvPaymentMethod.text = merchantCard?.cardName
                            // Payment method shows the card name and, when tapped, opens the
                            // value-card route for this bean's userCardId.
                            tvPaymentMethod.setOnClickListener(CardValueClickListener(this))
                            // Pay amount is the sum of the two deductions, added as BigDecimal so
                            // decimals stay exact: deductAmount 20.00 and deductGift 5.00 show
                            // ¥25.00, while the two parts appear separately in the rows made
                            // visible here.
                            tvPayAmount.text = "¥${BigDecimal(deductAmount) + BigDecimal(deductGift)}"
                            tvCashBalanceDeduction.text = "¥${deductAmount}"
                            tvCashBalanceDeductionGift.text = "¥${deductGift}"
                            layoutPreferentialAmount.visibility = GONE
                            layoutDiscountFiguresAmount.visibility = GONE
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutCashBalanceDeductionGift.visibility = VISIBLE
                        }
                        "TIME" -> {
                            // The shop card section stays visible here, styled with fixed colors
                            // and a background image, and shows the card logo, the card name and
                            // the deducted equity.
                            tvShopName.text = store?.storeName
                            rlShopCard.setBackgroundColor(Color.parseColor("#E74D39"))
                            tvCardDes.setTextColor(Color.parseColor("#FFDCD8"))
                            ivPayWayCard.setImageResource(R.mipmap.bg_pay_way_card)
                            Glide.with(this@OrderDetailsActivity)
                                    .load(merchantCard?.cardLogo)
                                    .into(ivCardHeader)
                            // Joins count, unit and equity name: deductNumber 3 with unit u and
                            // equityName n gives "3u n"; a null merchantEquity prints the word
                            // null in both places.
                            tvCardDes.text = "${deductNumber}${merchantEquity?.unit} ${merchantEquity?.equityName}"
                            tvCardAmount.text = "¥${deductAmount}"
                            tvCardName.text = merchantCard?.cardName
                            cvStoredCard.visibility = GONE
                            cvRechargeScheme.visibility = GONE
                            tvMemo.text = content
                            tvAmountPayableAmount.text = "¥$orderAmount"
                            // Both discount rows show orderAmount minus deductAmount: 30.00 and
                            // 25.50 give ¥4.50 and -¥4.50.
                            tvDiscountFiguresAmount.text = "¥${BigDecimal(orderAmount) - BigDecimal(deductAmount)}"
                            tvPreferentialAmount.text = "-¥${BigDecimal(orderAmount) - BigDecimal(deductAmount)}"
                            tvPayAmount.text = "¥$deductAmount"
                            layoutCashBalanceDeduction.visibility = GONE
                            tvPaymentMethod.text = merchantCard?.cardName
                            // Tapping the payment method opens the frequency-card route for this
                            // bean's userCardId.
                            tvPaymentMethod.setOnClickListener(CardFrequencyClickListener(this))
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutCashBalanceDeductionGift.visibility = GONE
                        }
                        "EXP" -> {
                            // Same structure as TIME, but with other fixed colors, another
                            // background image and the experience route on tap; here the discount
                            // rows are filled and then hidden, so only the pay amount row shows
                            // the deduction.
                            tvShopName.text = store?.storeName
                            tvCardDes.setTextColor(Color.parseColor("#FFE3B7"))
                            rlShopCard.setBackgroundColor(Color.parseColor("#FFB53E"))
                            ivPayWayCard.setImageResource(R.mipmap.bg_vip_order_yellow)
                            Glide.with(this@OrderDetailsActivity)
                                    .load(merchantCard?.cardLogo)
                                    .into(ivCardHeader)
                            tvCardDes.text = "$deductNumber${merchantEquity?.unit} ${merchantEquity?.equityName}"
                            tvCardAmount.text = "¥${deductAmount}"
                            tvCardName.text = merchantCard?.cardName
                            cvStoredCard.visibility = GONE
                            cvRechargeScheme.visibility = GONE
                            tvMemo.text = content
                            tvAmountPayableAmount.text = "¥$orderAmount"
                            //优惠款
                            tvDiscountFiguresAmount.text = "¥${BigDecimal(orderAmount) - BigDecimal(deductAmount)}"
                            tvPreferentialAmount.text = "-¥${BigDecimal(orderAmount) - BigDecimal(deductAmount)}"
                            tvPayAmount.text = "¥$deductAmount"
                            layoutCashBalanceDeduction.visibility = GONE
                            tvPaymentMethod.text = merchantCard?.cardName
                            tvPaymentMethod.setOnClickListener(ExperienceClickListener(this))
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutCashBalanceDeductionGift.visibility = GONE
                            layoutPreferentialAmount.visibility = GONE
                            layoutDiscountFiguresAmount.visibility = GONE
                        }
                        "WX" -> {
                            // Identical to the CREDIT branch except for the fixed payment-method
                            // text.
                            rlShopCard.visibility = GONE
                            cvStoredCard.visibility = GONE
                            cvRechargeScheme.visibility = GONE
                            tvMemo.text = content
                            tvAmountPayableAmount.text = "¥$orderAmount"

                            layoutCashBalanceDeduction.visibility = GONE
                            tvPayAmount.text = "¥$deductAmount"
                            layoutCashBalanceDeduction.visibility = GONE
                            layoutCashBalanceDeductionGift.visibility = GONE
                            layoutPreferentialAmount.visibility = GONE
                            layoutDiscountFiguresAmount.visibility = GONE
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutCashBalanceDeductionGift.visibility = GONE
                            tvPaymentMethod.text = "微信支付"
                            ivPaymentMethodArrow.visibility = GONE
                            tvPaymentMethod.setTextColor(Color.parseColor("#C3C1C1"))
                        }
                        "WALLET" -> {
                            // Like CREDIT, but the arrow and text color of the payment method are
                            // left as they are, and tapping the text leads back to the main page.
                            rlShopCard.visibility = GONE
                            cvStoredCard.visibility = GONE
                            cvRechargeScheme.visibility = GONE
                            tvMemo.text = content
                            tvAmountPayableAmount.text = "¥$orderAmount"

                            layoutCashBalanceDeduction.visibility = GONE
                            tvPayAmount.text = "¥$deductAmount"
                            layoutCashBalanceDeduction.visibility = GONE
                            layoutCashBalanceDeductionGift.visibility = GONE
                            layoutPreferentialAmount.visibility = GONE
                            layoutDiscountFiguresAmount.visibility = GONE
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutCashBalanceDeductionGift.visibility = GONE
                            tvPaymentMethod.text = "账户余额"
                            // Posts 4 on the OBK_SWITCH_TAB channel first, then opens
                            // /main/activity, so observers of that key get the value before
                            // navigation starts.
                            tvPaymentMethod.setOnClickListener {
                                val liveBus = LiveEventBus.get(
                                        "OBK_SWITCH_TAB",
                                        Int::class.java
                                )
                                liveBus.post(4)
                                ARouter.getInstance()
                                        .build("/main/activity")
                                        .navigation()
                            }
                        }

                    }
                }
                "PREPAID" -> {
                    // cardType values "1" to "3" select three layouts; any other value, or a null
                    // merchantCard, sets nothing beyond status and shop name.
                    when (merchantCard?.cardType) {
                        "1" -> {//储值
                            // Shows the stored-card and recharge-scheme sections in place of the
                            // shop section, and hides the remarks, the payment method and every
                            // discount or deduction row.
                            cvShop.visibility = GONE
                            Glide.with(this@OrderDetailsActivity)
                                    .load(merchantCard?.cardLogo)
                                    .into(ivStoredCardHeader)
                            tvStoredCardName.text = merchantCard?.cardName
                            tvEquityName.text = merchantEquity?.equityName
                            // Joins merchantEquity amount and gift into the scheme text: amount
                            // 100 and gift 20 give 充100送20.
                            tvRechargeScheme.text = "充${merchantEquity?.amount}送${merchantEquity?.gift}"
                            tvRechargeAmount.text = "¥${merchantEquity?.amount}"
                            cvRemarks.visibility = GONE
                            tvAmountPayableAmount.text = "¥$orderAmount"
                            // Paid amount adds deductAmount and deductGift as BigDecimal: 100 and
                            // 20 show ¥120.
                            tvPayAmount.text = "¥${BigDecimal(deductAmount) + BigDecimal(deductGift)}"
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutPreferentialAmount.visibility = GONE
                            layoutDiscountFiguresAmount.visibility = GONE
                            layoutCashBalanceDeduction.visibility = GONE
                            layoutPaymentMethod.visibility = GONE
                            layoutCashBalanceDeductionGift.visibility = GONE
                        }
                        "2" -> {//次卡
                            // Hides the shop name and stored card, styles the shop card section
                            // and shows the equity count twice, in the description and as a
                            // multiplier: number 5 gives x5.
                            tvShopName.visibility = GONE
                            cvStoredCard.visibility = GONE
                            rlShopCard.setBackgroundColor(Color.parseColor("#E74D39"))
                            tvCardDes.setTextColor(Color.parseColor("#FFDCD8"))
                            ivPayWayCard.setImageResource(R.mipmap.bg_pay_way_card)
                            Glide.with(this@OrderDetailsActivity)
                                    .load(merchantCard?.cardLogo)
                                    .into(ivCardHeader)
                            tvCardName.text = this.merchantCard?.cardName
                            tvCardDes.text = "${merchantEquity?.number}${merchantEquity?.unit} ${merchantEquity?.equityName}"
                            tvCardAmount.text = "¥${deductAmount}"
                            tvCardNum.text = "x${merchantEquity?.number}"
                            cvRechargeScheme.visibility = GONE
                            cvRemarks.visibility = GONE
                            tvAmountPayableAmount.text = "¥$orderAmount"
                            tvPayAmount.text = "¥$deductAmount"
                            // Only the preferential row carries orderAmount minus deductAmount
                            // here; the discount-figures row is hidden below.
                            tvPreferentialAmount.text = "-¥${BigDecimal(orderAmount) - BigDecimal(deductAmount)}"
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutDiscountFiguresAmount.visibility = GONE
                            layoutCashBalanceDeduction.visibility = GONE
                            layoutPaymentMethod.visibility = GONE
                            layoutCashBalanceDeductionGift.visibility = GONE
                        }
                        "3" -> {
                            // Matches the "2" layout except for its fixed colors and background
                            // image, and it also hides the preferential row, so no discount amount
                            // is shown.
                            tvShopName.visibility = GONE
                            cvStoredCard.visibility = GONE
                            tvCardDes.setTextColor(Color.parseColor("#FFE3B7"))
                            rlShopCard.setBackgroundColor(Color.parseColor("#FFB53E"))
                            ivPayWayCard.setImageResource(R.mipmap.bg_vip_order_yellow)
                            Glide.with(this@OrderDetailsActivity)
                                    .load(merchantCard?.cardLogo)
                                    .into(ivCardHeader)
                            tvCardName.text = this.merchantCard?.cardName
                            tvCardDes.text = "${merchantEquity?.number}${merchantEquity?.unit} ${merchantEquity?.equityName}"
                            tvCardAmount.text = "¥${deductAmount}"
                            tvCardNum.text = "x${merchantEquity?.number}"
                            cvRechargeScheme.visibility = GONE
                            cvRemarks.visibility = GONE
                            tvAmountPayableAmount.text = "¥$orderAmount"
                            tvPayAmount.text = "¥$deductAmount"
                            tvPreferentialAmount.text = "-¥${BigDecimal(orderAmount) - BigDecimal(deductAmount)}"
                            tvOrderNumber.text = orderNo
                            tvOrderTime.text = createTime
                            tvPaymentTime.text = settleTime
                            tvPaymentSerialNumber.text = paymentNo
                            layoutDiscountFiguresAmount.visibility = GONE
                            layoutCashBalanceDeduction.visibility = GONE
                            layoutPaymentMethod.visibility = GONE
                            layoutCashBalanceDeductionGift.visibility = GONE
                            layoutPreferentialAmount.visibility = GONE
                        }
                    }
                }
            }
        }
        // Runs even when bean is null, so the scroll view is revealed after every successful
        // response, including one that carries no data.
        scrollView.visibility = VISIBLE
    }
}
