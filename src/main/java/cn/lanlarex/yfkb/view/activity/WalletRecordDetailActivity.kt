/*
 * Loads one wallet record from the payment service and renders it. onCreate injects the extras,
 * leaves if no order number arrived, then starts a refresh whose listener calls getData. A
 * successful response is stored in detail, and showData fills the views. Branching in showData
 * uses the walletDetailType from the returned bean, not the extra. DetailClickListener then routes
 * taps to an order or refund screen, again chosen by the bean's type.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.model.bean.WalletRecordDetailBean

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import de.hdodenhof.circleimageview.CircleImageView

import dog.abcd.lib.utils.AntiDateUtils
import dog.abcd.lib.utils.AntiToast

import app.di.AppModule
import api.applySchedulers

// Wallet record types: 1 store payment, 2 balance recharge, 3 balance withdrawal,
// 4 card top-up, 5 card refund, 6 card purchase
@Route(path = "/main/activity/auth/wallet/record/detail")
class WalletRecordDetailActivity : BaseActivity() {
    /**
     * These keys must match the extra names the injector reads, or the fields stay at their
     * defaults.
     */
    companion object {
        const val KEY_ORDER_NO = "orderNo"
        const val KEY_TYPE = "type"
    }

    /**
     * Sent with the order number in the detail request, and 0 when the caller gave no type.
     */
    @Autowired(name = KEY_TYPE)
    @JvmField
    var walletDetailType: Int = 0

    /**
     * Left uninitialized when the extra is absent, and onCreate checks that before getData can
     * read it.
     */
    @Autowired(name = KEY_ORDER_NO)
    lateinit var orderNo: String

    /**
     * Null until the first successful response, and showData does nothing while it is null.
     */
    var detail: WalletRecordDetailBean? = null

    /**
     * Each outcome ends the refresh so the spinner stops. Only success replaces detail. A
     * server-side failure or a network error leaves the previous detail and views as they were,
     * and shows a toast.
     */
    fun getData() {
        add(
            AppModule.paymentService.getWalletRecordDetail(walletDetailType, orderNo).applySchedulers()
                .subscribe(
                    {
                        if (it.success) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                            detail = it.data
                            showData()
                        } else {
                            // finishRefresh(false) marks the pull as failed, and the toast carries
                            // the server's own message.
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                            AntiToast.show(this@WalletRecordDetailActivity, it.msg)
                        }
                    }, {
                        it.printStackTrace()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                        AntiToast.show(this@WalletRecordDetailActivity, getString(R.string.net_error))
                    })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the orderNo check, because otherwise the field is never
        // set.
        ARouter.getInstance().inject(this)
        if (!::orderNo.isInitialized) {
            finish()
            return
        }

        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getData()
        }
        // autoRefresh fires the refresh listener, so the first load goes through the same getData
        // path as a manual pull.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    fun showData() {
        detail?.let {
            findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
            // Types 2 and 3 use bundled icons. Every other type loads the record's logo through
            // Glide.
            when(it.walletDetailType) {
                2 -> {
                    findViewById<CircleImageView>(R.id.ivHeader).setImageResource(R.mipmap.ic_wallet_record_recharge)
                }
                3 -> {
                    findViewById<CircleImageView>(R.id.ivHeader).setImageResource(R.mipmap.ic_wallet_record_cash)
                }
                else -> {
                    Glide.with(this).load(it.logo).into(findViewById<CircleImageView>(R.id.ivHeader))
                }
            }

            // Joins the sign and the amount as text, so "+" and "100.00" give "+100.00".
            findViewById<TextView>(R.id.tvAmount).text = it.plusOrSub + it.deductAmount
            // Only 2, 3 and 5 have their own hint. Types 1, 4, 6 and any unknown value share the
            // generic success text.
            findViewById<TextView>(R.id.tvAmountHint).text = when(it.walletDetailType) {
                2 -> {
                    "充值成功"
                }
                3 -> {
                    "提现成功"
                }
                5 -> {
                    "退卡成功"
                }
                else -> {
                    "支付成功"
                }
            }
            // Type 6 has no branch of its own, so it and any unlisted type get the card-purchase
            // label.
            findViewById<TextView>(R.id.tvTradeType).text = when(it.walletDetailType) {
                2 -> {
                    "余额充值"
                }
                3 -> {
                    "余额提现"
                }
                4 -> {
                    "卡项充值"
                }
                5 -> {
                    "退卡"
                }
                1 -> {
                    "消费买单"
                }
                else -> {
                    "卡项购买"
                }
            }
            // For withdrawal and card refund this row names where the money went, and for other
            // types it names how it was paid.
            findViewById<TextView>(R.id.tvPayWayTitle).text = when(it.walletDetailType) {
                3 -> {
                    "提现到账"
                }
                5 -> {
                    "退卡到账"
                }
                else -> {
                    "支付方式"
                }
            }
            findViewById<TextView>(R.id.tvPayWay).text = it.content
            // tradeTime is taken as seconds, and multiplying by 1000 gives the milliseconds the
            // formatter expects.
            findViewById<TextView>(R.id.tvCreateTime).text = AntiDateUtils.convertToString(it.tradeTime * 1000, AntiDateUtils.yyyyMMddHHmmss)
            findViewById<TextView>(R.id.tvOrderNumber).text = it.orderNo
            // Recharge and withdrawal have no info section, so their empty title text from the
            // else branch is never seen.
            findViewById<TextView>(R.id.tvTitleInfo).visibility = if (it.walletDetailType == 2
                || it.walletDetailType == 3) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvTitleInfo).text = when(it.walletDetailType) {
                1 -> {
                    "买单信息"
                }
                4 -> {
                    "充卡信息"
                }
                5 -> {
                    "退卡信息"
                }
                6 -> {
                    "购卡信息"
                }
                else -> {
                    ""
                }
            }
            // Copies the title's visibility, so it has to stay after the line that sets it.
            findViewById<LinearLayout>(R.id.llInfo).visibility = findViewById<TextView>(R.id.tvTitleInfo).visibility
            findViewById<TextView>(R.id.tvLabel2).visibility = if (it.walletDetailType == 1)
                View.GONE else View.VISIBLE
            // Mirrors tvLabel2, so the second row hides for type 1 only.
            findViewById<TextView>(R.id.tvLabelTitle2).visibility = findViewById<TextView>(R.id.tvLabel2).visibility
            // Types 2 and 3 set no labels because their section is hidden. For card types,
            // cardType codes outside "1" to "3" show blank.
            when(it.walletDetailType) {
                1 -> {
                    findViewById<TextView>(R.id.tvLabelTitle1).text = "交易门店"
                    findViewById<TextView>(R.id.tvLabel1).text = it.storeName
                }
                6, 4, 5 -> {
                    findViewById<TextView>(R.id.tvLabelTitle1).text = "卡类型"
                    findViewById<TextView>(R.id.tvLabel1).text = when(it.cardType) {
                        "1" -> "储值卡"
                        "2" -> "次数卡"
                        "3" -> "体验卡"
                        else -> ""
                    }
                    findViewById<TextView>(R.id.tvLabelTitle2).text = "会员卡名称"
                    findViewById<TextView>(R.id.tvLabel2).text = it.cardName
                }
            }
            // Replaced on every showData, so a tap uses the latest loaded bean.
            findViewById<LinearLayout>(R.id.llDetails).setOnClickListener(DetailClickListener(it))
        }
    }

    /**
     * Opens order details for types 1, 4 and 6, and refund details for 5. For 2, 3 and any other
     * type a tap does nothing.
     */
    class DetailClickListener(private val bean: WalletRecordDetailBean): View.OnClickListener {
        override fun onClick(view: View?) {
            when(bean.walletDetailType) {
                1, 4, 6 -> {
                    ARouter.getInstance().build("/main/activity/auth/order/order_details")
                        .withString("orderType", bean.orderType)
                        .withString("orderId", bean.orderId)
                        .navigation()
                }

                5 -> {
                    ARouter.getInstance().build("/main/activity/auth/verify/refund/details")
                        .withString("refundId", bean.userCardViolateReturnId)
                        .navigation()
                }
            }
        }
    }

    /**
     * Every findViewById in this class assumes this layout holds the refresh layout and all the
     * detail views.
     */
    override fun layoutId(): Int {
        return R.layout.activity_wallet_record_detail
    }
}
