package cn.lanlarex.yfkb.testing

import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.base.MyApplication
import com.amap.api.location.AMapLocation

/** Signs this phone's user in by SMS code through the app's own API, and keeps the token and user as a login does. */
fun signIn(mobile: String) {
    AppModule.paymentService.getVerificationCode(mobile).blockingFirst()
    UserCache.saveToken(AppModule.paymentService.login(mobile = mobile, smsCode = lastCode(mobile)).blockingFirst().data.token)
    UserCache.saveUserInfo(AppModule.paymentService.getUserInfo().blockingFirst().data)
}

/** The code the server sent last to this phone. */
fun lastCode(mobile: String) = AppTestRunner.server.lastSmsCode(mobile)

/** The position the location client would report (near the seed stores); set as the client's fix is, without saving it. */
fun located() {
    MyApplication.instance().locationLiveData.value = (AMapLocation("gps").apply {
        latitude = 30.657
        longitude = 104.066
    })
}
