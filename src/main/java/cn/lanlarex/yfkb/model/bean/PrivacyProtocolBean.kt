package cn.lanlarex.yfkb.model.bean

/**
 * The privacy protocol shown before first use. icon maps a phrase of a content to the image
 * shown after it.
 */
data class PrivacyProtocolBean(
    val title: String,
    val infos: List<PrivacyInfo>?,
    val contents: List<Content>?,
    val icon: Map<String, String>?
) {
    /**
     * Read from Java as fields.
     */
    data class PrivacyInfo(
        @JvmField val title: String,
        @JvmField val content: String
    )

    data class Content(
        @JvmField val content: String,
        @JvmField val fontBold: Boolean
    )
}
