/*
 * A discovery channel's id and display name.
 */
package cn.lanlarex.yfkb.model.bean

data class DiscoveryChannelBean(
    val channelId: String,
    val channelName: String
)
