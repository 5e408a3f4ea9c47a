package cn.lanlarex.yfkb.model.bean

/**
 * The user's member assets: one row per card.
 */
data class MembershipCardBean(
    val cardAssetsVoList: List<CardAssetsVoListBean>
) {
    /**
     * balance and gift may be missing; cardType "1" stored value, "2" count, "3" time card.
     */
    data class CardAssetsVoListBean(
        val logo: String,
        val name: String,
        val buyStoreName: String,
        val cardType: String,
        val balance: String?,
        val gift: String?,
        val remainNumber: String,
        val unit: String
    )
}
