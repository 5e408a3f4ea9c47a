/*
 * Holds one wallet record's detail fields and derives the sign to show before its amount from the
 * detail type code.
 */
package cn.lanlarex.yfkb.model.bean

data class WalletRecordDetailBean(
    val cardName: String,
    val cardType: String,
    val content: String,
    val deductAmount: String,
    val logo: String,
    val orderId: String,
    val orderNo: String,
    val orderType: String,
    val storeName: String?,
    val tradeTime: Long,
    val userCardViolateReturnId: String,
    val walletDetailType: Int
) {
    val plusOrSub: String
        get() {
            // Type 2 or 5 gives "+"; any other value, for example 3, gives "-".
            return if (walletDetailType == 2 || walletDetailType == 5) "+" else "-"
        }
}
