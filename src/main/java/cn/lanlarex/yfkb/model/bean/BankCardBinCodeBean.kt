package cn.lanlarex.yfkb.model.bean

/**
 * The bank a card number belongs to.
 */
class BankCardBinCodeBean
