package cn.lanlarex.yfkb.model.bean.refund

import java.io.Serializable

/**
 * What a card refund can be asked with; passed on to the confirm page as a Serializable.
 */
class RefundRequestBean : Serializable
