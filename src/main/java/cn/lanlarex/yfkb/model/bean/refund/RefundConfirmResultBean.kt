package cn.lanlarex.yfkb.model.bean.refund

import java.io.Serializable

/**
 * The refund the server works out for a card; passed on to the confirm page as a Serializable.
 */
class RefundConfirmResultBean : Serializable
