package cn.lanlarex.yfkb.model.bean.pay

/**
 * The SMS code request for a card purchase: mobile got the code; messageFlag and shortMessgRlvncCd
 * go back with the payment.
 */
data class PurchaseCardCodeBean(
    val mobile: String,
    val messageFlag: String,
    val shortMessgRlvncCd: String
)
