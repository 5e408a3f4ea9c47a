package cn.lanlarex.yfkb.utils

import android.app.Activity
import app.config2.AlicomConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * 一键登录: wraps the number-auth SDK. The SDK's login page calls [onBottomClickListener] for its
 * close button and its two bottom buttons.
 */
class OneKeyLoginUtils(
    val activity: Activity,
    tokenResultListener: TokenResultListener,
    val onBottomClickListener: OnBottomClickListener
) {
    val alicomAuthHelper: PhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, tokenResultListener)

    init {
        alicomAuthHelper.setAuthListener(tokenResultListener)
        alicomAuthHelper.setAuthSDKInfo(AlicomConfig.alicomAuthSdkInfo)
    }

    fun checkEnvAvailable(): Boolean = alicomAuthHelper.checkEnvAvailable()

    fun getLoginToken() {
        alicomAuthHelper.getLoginToken(activity, 5000)
    }

    interface OnBottomClickListener {
        fun onClose()
        fun onLeftClick()
        fun onRightClick()
    }
}
