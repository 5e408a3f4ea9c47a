/*
 * Holds one wallet transaction and derives a plus or minus sign from its type code.
 */
package cn.lanlarex.yfkb.model.bean

// 钱包账单明细
data class WalletRecordBean(
    val deductAmount: String, //交易金额
    val orderNo: String,//订单号
    val title: String,//交易名称
    val tradeTime: Long,//交易时间
    val logo: String,//图标
    val walletDetailType: Int//交易类型
) {

    val plusOrSub: String
        get() {
            return when(walletDetailType) {
                // Only codes 2 and 5 give plus; any other code gives minus.
                2, 5 -> "+"
                else -> "-"
            }
        }

}
