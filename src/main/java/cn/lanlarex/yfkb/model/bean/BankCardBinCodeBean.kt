package cn.lanlarex.yfkb.model.bean

/**
 * The bank a card number belongs to; cardType "DC" debit, "CC" credit.
 */
class BankCardBinCodeBean(
    val bankName: String,
    val bankLogo: String,
    val cardType: String
)
