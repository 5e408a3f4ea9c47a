/*
 * Holds one refund record as received and derives an integer state from its status string on each
 * read.
 */
package cn.lanlarex.yfkb.model.bean.refund

/**
 * 退款记录实体
 * @param cardName 卡名称
 * @param equityName 权益名称
 */
data class RefundRecordBean(
    val cardLogo: String,
    val cardName: String,
    val cardType: String,
    val equityName: String,
    val status: String,
    val userCardOrderId: String,
    val userCardViolateReturnId: String,

    ) {
    /**
     * 本地状态，由服务端 status 映射为 0~3
     */
    val localState: Int
        get() {
            // Status codes pair up: "1" or "5" give 0, "2" or "6" give 1, and "7" gives 2.
            when (status) {
                "1", "5" -> {
                    return 0
                }
                "2", "6" -> {
                    return 1
                }
                "7" -> {
                    return 2
                }
                else -> {
                    // Any other status, such as "3", "4" or an empty string, falls through to 3.
                    return 3
                }
            }

        }
}
