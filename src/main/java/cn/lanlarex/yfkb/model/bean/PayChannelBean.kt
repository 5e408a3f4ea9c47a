package cn.lanlarex.yfkb.model.bean

import java.math.BigDecimal

/**
 * A way to pay a merchant. payId is the wallet, bank card or member card it pays from;
 * nowMaxAmount is the most it can pay now (balance or limit), and nowAmount the amount typed.
 */
data class PayChannelBean(
    val payType: PayType,
    val payId: String,
    val cardName: String,
    val cardLogo: String,
    val cardNo: String,
    val cardType: String,
    val singleMaxAmount: String?,
    val nowMaxAmount: String?,
    val refunding: Boolean
) {
    var select: Boolean = false
    var nowAmount: BigDecimal? = null

    /**
     * True while no amount is typed or the amount is within nowMaxAmount; a missing nowMaxAmount
     * sets no limit.
     */
    val enoughLimit: Boolean
        get() {
            val amount = nowAmount ?: return true
            val max = nowMaxAmount?.toBigDecimalOrNull() ?: return true
            return amount <= max
        }

    /**
     * value is the type's bit in the payType mask asked of the server; JSON carries the name.
     */
    enum class PayType(val value: Int) {
        WX(1), WALLET(2), CREDIT(4), VIP(8)
    }
}
