package cn.lanlarex.yfkb.model.bean

/**
 * The discovery tab's data: its channels.
 */
data class DiscoveryDataBean(
    val channelList: List<DiscoveryChannelBean>
)
