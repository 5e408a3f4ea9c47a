/*
 * Holds one order's details as strings, with nullable card and equity parts and a payment number
 * set after construction.
 */
package cn.lanlarex.yfkb.model.bean.order

/**
 * Since paymentNo is declared in the body, equals, hashCode, toString and copy ignore it.
 */
data class OrderDetailsBean(
    val content: String,
    val createTime: String,
    val deductAmount: String,
    val deductGift: String,
    val deductNumber: String,
    val merchantCard: MerchantCard?,
    val merchantEquity: MerchantEquity?,
    val orderAmount: String,
    val orderId: String,
    val orderNo: String,
    val orderStatus: String,
    val orderType: String,
    val paymentId: String,
    val paymentName: String,
    val paymentType: String,
    val settleTime: String,
    val store: Store,
    val userCard: UserCard?,
    val userCardEquity: UserCardEquity?,
    val userCardId: String
) {
    // "0" means no payment number
    var paymentNo: String = ""
        get() {
                // The backing field keeps the assigned "0"; only reads turn it into "".
                return if (field == "0") {
                        ""
                } else field
        }
}
