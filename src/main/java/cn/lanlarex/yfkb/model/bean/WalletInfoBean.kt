package cn.lanlarex.yfkb.model.bean

/**
 * The user's wallet: amount is what can be spent, freezeAmount what is held, totalAmount both.
 */
data class WalletInfoBean(
    val walletId: String,
    val amount: String,
    val freezeAmount: String,
    val totalAmount: String,
    val bankCard: String,
    val bankName: String,
    val bankLogo: String
)
