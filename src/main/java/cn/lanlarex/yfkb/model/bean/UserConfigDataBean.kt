/*
 * Carries the mobile number from the user's configuration data.
 */
package cn.lanlarex.yfkb.model.bean

data class UserConfigDataBean(
    val mobile: String
)
