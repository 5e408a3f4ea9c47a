package cn.lanlarex.yfkb.model.bean

/**
 * The ads shown after a payment.
 */
class PayAdBean(
    val adList: List<PayAdListBean>
)
