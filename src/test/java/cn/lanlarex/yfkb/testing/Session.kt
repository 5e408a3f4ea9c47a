package cn.lanlarex.yfkb.testing

import android.os.Looper
import app.di.AppModule
import app.localcache.UserCache
import cn.lanlarex.yfkb.base.MyApplication
import com.amap.api.location.AMapLocation
import org.robolectric.Shadows.shadowOf

/** Signs this phone's user in by SMS code through the app's own API, and keeps the token and user as a login does. */
fun signIn(mobile: String) {
    AppModule.paymentService.getVerificationCode(mobile).blockingFirst()
    UserCache.saveToken(AppModule.paymentService.login(mobile = mobile, smsCode = lastCode(mobile)).blockingFirst().data.token)
    UserCache.saveUserInfo(AppModule.paymentService.getUserInfo().blockingFirst().data)
}

/** The code the server sent last to this phone. */
fun lastCode(mobile: String) = AppTestRunner.server.lastSmsCode(mobile)

/** The position the location client reports (near the seed stores), given through the app's listener. */
fun located() {
    MyApplication.instance().locationLiveData.onLocation(AMapLocation("gps").apply {
        latitude = 30.657
        longitude = 104.066
    })
    shadowOf(Looper.getMainLooper()).idle()
}
