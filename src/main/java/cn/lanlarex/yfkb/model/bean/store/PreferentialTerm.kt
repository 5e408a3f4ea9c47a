package cn.lanlarex.yfkb.model.bean.store

/**
 * All fields are strings, including amounts, prices and counts, so parse them before doing
 * arithmetic.
 */
data class PreferentialTerm(
        val amount: String,//优惠券面额
        val gift: String,//赠品
        val remainNumber: String,//剩余数量
        val unit: String,//礼品单位
        val unitPrice: String,//礼物单价
        val equityName: String,// 权益名称
        val price: String//门槛
)
