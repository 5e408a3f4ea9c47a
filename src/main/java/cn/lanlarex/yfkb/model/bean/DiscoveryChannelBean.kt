package cn.lanlarex.yfkb.model.bean

data class DiscoveryChannelBean(
    val channelName: String
)
