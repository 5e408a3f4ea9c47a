/*
 * Lets the user enter a payment amount and memo for a store whose name, logo and ids arrive as
 * intent extras, then routes to the pay screen. A text watcher copies the amount into the price
 * label and enables the confirm button only for a positive amount that passes the money check.
 * Tapping the store row opens merchant details with the same store id and name. The screen closes
 * itself when a "paySuccess" event is posted on LiveEventBus.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiDataUtils
import dog.abcd.lib.utils.AntiToast
import dog.abcd.lib.utils.AntiViewUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_pay_amount_input.*
import java.math.BigDecimal

@Route(path = "/main/activity/auth/pay/input_amount")
class PayAmountInputActivity : BaseActivity() {

    /**
     * Extra keys that callers must fill when routing here; a missing extra is read as null, which
     * leaves the name label empty and sends null ids onward.
     */
    companion object {
        const val KEY_STORE_NAME = "storeName"
        const val KEY_STORE_LOGO = "storeLogo"
        const val KEY_MERCHANT_ID = "merchantId"
        const val KEY_STORE_ID = "storeId"
    }

    override fun layoutId(): Int {
        return R.layout.activity_pay_amount_input
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f4)
                .init()

        btnBack.setOnClickListener {
            finish()
        }
        AntiViewUtils.setPricePoint(etAmount)
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    tvPrice.text = "¥" + etAmount.text
                    // The && short-circuits, so BigDecimal parses the text only after isMoney
                    // accepts it; "0" gives zero, which keeps the button disabled.
                    btnConfirm.isEnabled = (AntiDataUtils.isMoney(etAmount.text.toString()) && BigDecimal(etAmount.text.toString()) > BigDecimal.ZERO)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        btnConfirm.setOnClickListener {
            if (AntiDataUtils.isMoney(etAmount.text.toString())) {
                // Only the money format is checked here, and the pay route gets localType 2 plus
                // the merchant and store ids that were forwarded unchanged from this screen's
                // extras.
                ARouter.getInstance()
                        .build("/main/activity/auth/pay")
                        .withInt("localType", 2)
                        .withString("amount", etAmount.text.toString())
                        .withString("memo", etMemo.text.toString())
                        .withString("merchantId", intent.getStringExtra(KEY_MERCHANT_ID))
                        .withString("storeId", intent.getStringExtra(KEY_STORE_ID))
                        .navigation()
            } else {
                AntiToast.show(this@PayAmountInputActivity, "请输入正确的金额")
            }
        }
        rlStore.setOnClickListener {
            ARouter.getInstance()
                    .build("/main/activity/merchant/details")
                    .withString("storeId", intent.getStringExtra(KEY_STORE_ID))
                    .withString("storeName", intent.getStringExtra(KEY_STORE_NAME))
                    .navigation()
        }
        tvStoreName.text = intent.getStringExtra(KEY_STORE_NAME)
        Glide.with(this)
                .load(intent.getStringExtra(KEY_STORE_LOGO))
                .into(ivStoreHeader)
        // Observing with this activity as owner ties the subscription to its lifecycle, and any
        // posted value, true or false, finishes the screen.
        LiveEventBus.get("paySuccess", Boolean::class.java).observe(this, Observer {
            finish()
        })
    }
}
