/*
 * Contract for a payment screen: callers read the pay type, pay id, local type and refund state,
 * push pay ways, wallet info and bank cards as one Triple, and reach the pay button and fragment
 * manager.
 */
package app.ui.view

import android.widget.Button
import androidx.fragment.app.FragmentManager
import app.config.inject.BaseView
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.UserBankCardBean
import cn.lanlarex.yfkb.model.bean.WalletInfoBean

interface PayView : BaseView {
    fun startWxPay()
    fun getPayType(): String
    fun getPayId(): String?
    fun isRefunding(): Boolean
    fun getLocalType(): Int
    fun showPurchase()
    fun showPayToMerchant()
    fun setData(data: Triple<List<PayWayBean>, WalletInfoBean?, List<UserBankCardBean>>)
    fun getBtnPay(): Button
    fun getFM(): FragmentManager
}
