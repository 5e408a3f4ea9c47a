package cn.lanlarex.yfkb.testing

import app.di.AppModule
import app.localcache.UserCache

/** Signs this phone's user in by SMS code through the app's own API, and keeps the token and user as a login does. */
fun signIn(mobile: String) {
    AppModule.paymentService.getVerificationCode(mobile).blockingFirst()
    val code = AppTestRunner.server.lastSmsCode(mobile)
    UserCache.saveToken(AppModule.paymentService.login(mobile = mobile, smsCode = code).blockingFirst().data.token)
    UserCache.saveUserInfo(AppModule.paymentService.getUserInfo().blockingFirst().data)
}
