/*
 * Shows a membership card's per-use benefit beside the store where it applies, lets the user
 * choose how many uses to pay for, and submits a trade order for the computed price. Each location
 * update triggers getData, which fills detailsBean and storeInfoBean. Once both are set, showData
 * renders them and wires the count buttons, which feed changeNumber and then calcPrice. Paying
 * reads the price back from the tvRealPrice label, so calcPrice must have run first. An order
 * reply with code 1000 opens a signing dialog whose code is sent by sign, after which the user
 * submits the order again.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.AddTradeOrderBean
import cn.lanlarex.yfkb.model.bean.merchant.MerchantStoreInfoBean
import cn.lanlarex.yfkb.model.bean.vipcard.UserVipCardDetailsBean
import cn.lanlarex.yfkb.utils.DialogHelper
import cn.lanlarex.yfkb.view.dialog.TradeAgreeDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.jeremyliao.liveeventbus.LiveEventBus

import de.hdodenhof.circleimageview.CircleImageView

import dog.abcd.lib.utils.AntiToast

import app.di.AppModule

import com.bumptech.glide.Glide

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.math.BigDecimal

import org.json.JSONObject

/**
 * 按次支付
 */
open class PaymentByFrequencyActivity : BaseActivity() {

    /**
     * Intent extra keys; KEY_STORE_ID is also read by CardStoreSubscriber and reused as the extra
     * name when opening the store detail page.
     */
    companion object {
        const val KEY_STORE_ID = "storeId"

        const val KEY_USER_CARD_ID = "userCardId"

        const val KEY_MERCHANT_ID = "merchantId"
    }

    /**
     * Null until the card request returns; the pay button does nothing while it is null.
     */
    var detailsBean: UserVipCardDetailsBean? = null

    /**
     * Set only by the combined card-and-store load; showData draws nothing until it is non-null.
     */
    var storeInfoBean: MerchantStoreInfoBean? = null

    /**
     * Count of uses to pay for; starts at 1, and changeNumber keeps it between 1 and the card's
     * remainNumber. A reload does not reset it.
     */
    var number = 1

    override fun layoutId(): Int {
        return R.layout.activity_payment_by_frequency
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }

        // Every location change re-runs getData because the request carries the current
        // coordinates; observing with this activity as owner stops delivery once it is destroyed.
        MyApplication.instance().locationLiveData.observe(this, Observer<AMapLocation> {
            getData()
        })

        // Ignored until card details have loaded, because addTradeOrder dereferences detailsBean
        // with !!.
        findViewById<AppCompatButton>(R.id.btnPay).setOnClickListener {
            if (detailsBean != null) {
                addTradeOrder()
            }
        }

        // Any paySuccess event, whatever its Boolean value, closes this screen.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, Observer<Boolean> {
            finish()
        })
    }

    /**
     * 计算价格
     */
    fun calcPrice() {
        // The full price is the count times unitPrice. The card's amount covers up to itself, and
        // any excess is shown as the deduction. For example, with unitPrice 30, amount 50 and
        // number 2: original 60, deduction 10, real 50. With number 1: original 30, deduction 0,
        // real 30.
        detailsBean?.let {
            //售价
            val originalPrice = BigDecimal.valueOf(number.toLong()).multiply(BigDecimal(it.unitPrice))
            val deductionPrice = if (originalPrice < BigDecimal(it.amount)) {
                BigDecimal.ZERO
            } else {
                originalPrice.subtract(BigDecimal(it.amount))
            }
            //真实价格
            val realPrice = if (originalPrice <= BigDecimal(it.amount)) originalPrice else BigDecimal(it.amount)
            findViewById<TextView>(R.id.tvOriginalPrice).text = originalPrice.toString()
            findViewById<TextView>(R.id.tvCutPrice).text = deductionPrice.toString()
            // The ¥ prefix is stripped again when addTradeOrder and the pay-code navigation read
            // this label as the order amount.
            findViewById<TextView>(R.id.tvRealPrice).text = "¥$realPrice"
        }
    }

    fun changeNumber(number: Int) {
        detailsBean?.let {
            // Adds the delta (+1 or -1 from the buttons) and drops any result below 1 or above
            // remainNumber, leaving the count and labels unchanged. For example, with remainNumber
            // 3 and number 3, +1 gives 4 and is ignored.
            val num = this.number + number
            if (num > 0 && num <= it.remainNumber.toInt()) {
                this.number = num
                findViewById<TextView>(R.id.tvNumber).text = this.number.toString()
                calcPrice()
            }
        }
    }

    fun getData() {
        // Without a location fix nothing is requested; the location observer calls this again when
        // a fix arrives.
        val location = MyApplication.instance().locationLiveData.getValue() ?: return
        JSONObject().apply {
            //这里用的是传过来的userCardId
            put("cardId", intent.getStringExtra(KEY_USER_CARD_ID))
            put("lat", location.latitude)
            put("lng", location.longitude)
            showProgress()
            // Inside apply, this is the JSONObject and this@PaymentByFrequencyActivity is the
            // screen; the subscriber also reads the store id from the screen's intent.
            addDisposable(Flowable.create(CardStoreSubscriber(this, this@PaymentByFrequencyActivity), BackpressureStrategy.ERROR)
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Pair<UserVipCardDetailsBean, MerchantStoreInfoBean>> {
                        override fun accept(t: Pair<UserVipCardDetailsBean, MerchantStoreInfoBean>) {
                            // On success both beans are replaced together before showData redraws.
                            hideProgress()
                            detailsBean = t.first
                            storeInfoBean = t.second
                            showData()
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(t: Throwable) {
                            t.printStackTrace()
                            hideProgress()
                            // One lambda closes the screen and the other repeats getData from the
                            // start.
                            DialogHelper.showNetErrorDialog(this@PaymentByFrequencyActivity, TAG, {
                                finish()
                            }, {
                                getData()
                            })
                        }
                    }))
            // Requests the card details alone with the same JSON. On success it replaces
            // detailsBean and calls showData, which still needs storeInfoBean. On failure it shows
            // the error dialog with the server message.
            addDisposable(
                AppModule.paymentService.getVipCardDetails(this.toString())
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        hideProgress()
                        if (it.success) {
                            detailsBean = it.data
                            showData()
                        } else {
                            DialogHelper.showNetErrorDialog(this@PaymentByFrequencyActivity, TAG, {
                                finish()
                            }, {
                                getData()
                            },it.msg)
                        }
                    }, Consumer {
                        it.printStackTrace()
                        hideProgress()
                        DialogHelper.showNetErrorDialog(this@PaymentByFrequencyActivity, TAG, {
                            finish()
                        }, {
                            getData()
                        })
                    })
            )
        }
    }

    /**
     * 开始交易
     */
    fun addTradeOrder() {
        // Builds the order from the displayed real price, the chosen count and the card's
        // merchant, store and user-card ids; detailsBean must already be loaded.
        JSONObject().apply {
            put("payType", "TIME")
            // Takes the amount from the label rather than recomputing it, so "¥50" is sent as
            // "50".
            put("orderAmount", findViewById<TextView>(R.id.tvRealPrice).text.toString().replace("¥",""))
            put("sum", number)
            put("merchantId", detailsBean!!.merchantId)
            put("storeId",detailsBean!!.storeId)
            put("userCardId", detailsBean!!.userCardId)
            showProgress()
            addDisposable(
                    AppModule.orderService.addTradeOrder(this.toString())
                            .subscribeOn(AppModule.ioScheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                hideProgress()
                                if (it.success) {
                                    // On success, opens the pay-code screen with the same amount,
                                    // the returned consumeId as the order number, the user-card id
                                    // as payId and localType 2.
                                    ARouter.getInstance().build("/main/activity/auth/verify/pay/code")
                                            .withString("amount",findViewById<TextView>(R.id.tvRealPrice).text.toString().replace("¥",""))
                                            .withString("orderNo", it.data!!.consumeId)
                                            .withString("payId",detailsBean!!.userCardId)
                                            .withString("payType","TIME")
                                            .withInt("localType",2)
                                            .withString("mobile",it.data!!.mobile)
                                            .navigation()
                                } else if (it.code == "1000") {
                                    // Code 1000 opens the signing dialog with the returned order
                                    // data; if the reply carries no data, nothing happens.
                                    it.data?.let {
                                        startSign(it)
                                    }
                                } else {
                                    // Any other failure only shows the server message; the screen
                                    // stays as it is.
                                    AntiToast.show(this@PaymentByFrequencyActivity, it.msg)
                                }
                            }, Consumer {
                                it.printStackTrace()
                                hideProgress()
                                AntiToast.show(this@PaymentByFrequencyActivity, getString(R.string.net_error))
                            })
            )
        }
    }

    /**
     * Shows the signing dialog for the mobile returned with the order. Entering a code calls sign.
     * Asking to resend closes the dialog and submits the order again, and a repeated code 1000
     * reply opens a fresh dialog.
     */
    fun startSign(addTradeOrderBean: AddTradeOrderBean) {
        val dialog = TradeAgreeDialog.newInstance()
        dialog.show(supportFragmentManager, TAG, addTradeOrderBean.mobile, object : TradeAgreeDialog.Callback {
            override fun sign(code: String) {
                this@PaymentByFrequencyActivity.sign(code, addTradeOrderBean, dialog)
            }

            override fun onResend() {
                dialog.dismiss()
                addTradeOrder()
            }
        })
    }

    /**
     * Sends the card's merchant id, the bank id from the order reply and the entered code. On
     * success it closes the dialog and asks the user to resubmit, since signing does not place the
     * order. On failure the dialog stays open for another try.
     */
    fun sign(code: String, addTradeOrderBean: AddTradeOrderBean, dialog: TradeAgreeDialog) {
        JSONObject().apply {
            put("merchantId", detailsBean!!.merchantId)
            put("userBankId", addTradeOrderBean.userBankId)
            put("code", code)
            showProgress()
            addDisposable(
                AppModule.orderService.sign(this.toString())
                    .subscribeOn(AppModule.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        hideProgress()
                        if (it.success) {
                            AntiToast.show(this@PaymentByFrequencyActivity, "签约成功，请重新提交订单")
                            dialog.dismiss()
                        } else {
                            AntiToast.show(this@PaymentByFrequencyActivity, it.msg)
                        }
                    }, Consumer {
                        it.printStackTrace()
                        hideProgress()
                        AntiToast.show(this@PaymentByFrequencyActivity, getString(R.string.net_error))
                    })
            )
        }
    }

    /**
     * Draws nothing unless both beans are present, so it is safe to call after either load. It
     * fills the card and store sections and sets their click handlers.
     */
    fun showData() {
        detailsBean ?: return
        storeInfoBean ?: return

        Glide.with(this).load(detailsBean!!.cardLogo).into(findViewById<CircleImageView>(R.id.ivCardHeader))
        findViewById<AppCompatTextView>(R.id.tvCardName).text = detailsBean!!.cardName
        findViewById<TextView>(R.id.tvEquityName).text = detailsBean!!.equityName
        //剩余
        findViewById<TextView>(R.id.tvSurplus).text = "剩余：${detailsBean!!.amount}元/${detailsBean!!.remainNumber}${detailsBean!!.unit}"
        findViewById<TextView>(R.id.tvDeduction).setOnClickListener {
            ARouter.getInstance().build("/main/activity/auth/vip/card/frequency/deduction")
            .withString("userCardId",detailsBean!!.userCardId)
            .navigation()
        }

        Glide.with(this).load(storeInfoBean!!.storeLogo).into(findViewById<ImageView>(R.id.ivStore))
        findViewById<TextView>(R.id.tvStoreName).text = storeInfoBean!!.storeName
        findViewById<TextView>(R.id.tvStoreAddress).text = storeInfoBean!!.address

        // Tapping the store opens its detail page, passing the store id under the same key this
        // screen reads.
        findViewById<RelativeLayout>(R.id.rlStore).setOnClickListener {
            ARouter.getInstance().build("/main/activity/merchant/details")
                .withString(KEY_STORE_ID,storeInfoBean!!.storeId)
                .withString("storeName",storeInfoBean!!.storeName)
                .navigation()
        }

        findViewById<TextView>(R.id.tvEquityName2).text = detailsBean!!.equityName
        findViewById<TextView>(R.id.tvPrice).text = "¥${detailsBean!!.unitPrice}"

        // Fills the price labels before the user can pay, using the current count, which survives
        // reloads.
        calcPrice()

        // The count buttons step by one; changeNumber enforces the allowed range and refreshes the
        // price.
        findViewById<TextView>(R.id.tvSub).setOnClickListener {
            changeNumber(-1)
        }

        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            changeNumber(1)
        }
    }


}
