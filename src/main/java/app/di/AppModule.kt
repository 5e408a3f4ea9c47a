/*
 * Builds one shared HTTP stack and hands it to Dagger: an OkHttp client, a fixed-size thread-pool
 * scheduler, two Retrofit instances and five API service proxies. Each is created lazily on first
 * access and reused afterwards. Every request passes through AuthHeaderInterceptor, then the body
 * logger, then LoginExpiryInterceptor on the network side. That last interceptor inspects
 * successful JSON bodies and clears the cached session when the code matches. The provider methods
 * only return the lazy values.
 */
package app.di

import android.os.Build
import android.provider.Settings

import app.network.api.AppApi
import app.network.api.HomeApi
import app.network.api.MiscApi
import app.network.api.PaymentApi
import app.network.api.StoreApi
import app.localcache.UserCache
import app.net.gson.GsonConverterFactory

import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.utils.OkHttpLogger
import cn.lanlarex.yfkb.utils.SynchronousCallAdapterFactory

import com.alibaba.android.arouter.launcher.ARouter

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object AppModule {
    /**
     * Serves both as the connection pool's idle-connection limit and as the I/O executor's thread
     * count, so changing it changes both.
     */
    const val POOL_SIZE = 8
    val okHttpClient: OkHttpClient by lazy {
        val loggingInterceptor = HttpLoggingInterceptor(OkHttpLogger())
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // keep the bearer token out of the logs
        loggingInterceptor.redactHeader("Authorization")
        // Application interceptors run in the order added, so the logger sees the request after
        // the auth headers are attached. The expiry check is a network interceptor, so its rebuilt
        // body is what the logger and Retrofit read on the way back.
        OkHttpClient.Builder()
                .connectionPool(ConnectionPool(POOL_SIZE, 10, TimeUnit.MINUTES))
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(AuthHeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(LoginExpiryInterceptor())
                .build()
    }
    val ioScheduler: Scheduler by lazy {
        // Rx-returning calls are subscribed on this scheduler, so at most POOL_SIZE (8) run at
        // once and further ones wait in the executor's unbounded queue.
        Schedulers.from(Executors.newFixedThreadPool(POOL_SIZE))
    }
    val retrofit: Retrofit by lazy {
        // The app.api.base.url system property overrides the base URL, and the default keeps the
        // !! from firing. Factories are tried in the order added: scalar types such as String use
        // the scalars converter, everything else goes to Gson, and Rx return types match the Rx
        // adapter first.
        Retrofit.Builder()
                .baseUrl(System.getProperty("app.api.base.url", "https://api.service.example")!!)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(ioScheduler))
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault(BaseResponse::class.java))
                .build()
    }
    val retrofitKt: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(System.getProperty("app.api.base.url", "https://api.service.example")!!)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(ioScheduler))
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault(BaseResponse::class.java))
                .build()
    }
    /**
     * All five services are created from retrofit, not retrofitKt.
     */
    val paymentService: AppApi by lazy {
        retrofit.create(AppApi::class.java)
    }
    val merchantService: StoreApi by lazy {
        retrofit.create(StoreApi::class.java)
    }
    val accountService: MiscApi by lazy {
        retrofit.create(MiscApi::class.java)
    }
    val cardService: HomeApi by lazy {
        retrofit.create(HomeApi::class.java)
    }
    val orderService: PaymentApi by lazy {
        retrofit.create(PaymentApi::class.java)
    }

    @Provides
    fun providePaymentService(): AppApi {
        return paymentService
    }

    @Provides
    fun provideAccountService(): MiscApi {
        return accountService
    }

    @Provides
    fun provideCardService(): HomeApi {
        return cardService
    }

    @Provides
    fun provideMerchantService(): StoreApi {
        return merchantService
    }

    @Provides
    fun provideOrderService(): PaymentApi {
        return orderService
    }

    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    @Provides
    fun provideScheduler(): Scheduler {
        return ioScheduler
    }

    @Provides
    fun provideRetrofit(): Retrofit {
        return retrofit
    }

    @Provides
    @Named("kt")
    fun provideRetrofitKt(): Retrofit {
        return retrofitKt
    }

    class AuthHeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // addHeader appends, so if an API method declares one of these names itself, both
            // values are sent.
            val requestBuilder = request.newBuilder()
                .addHeader("app-installed-version", "Android vrc 1.6.6")
                .addHeader("app-origin", Build.MANUFACTURER)
                .addHeader("app-origin-id",
                            Settings.Secure.getString(MyApplication.appContext().contentResolver,
                                                       Settings.Secure.ANDROID_ID))
                .addHeader("app-equipment", Build.MODEL)
            // Without a cached token, no Authorization header is sent at all.
            if (UserCache.instance.hasToken()) {
                requestBuilder.addHeader("Authorization",
                                         "Bearer " + UserCache.instance.getToken())
            }
            request = requestBuilder.build()
            return chain.proceed(request)
        }
    }

    /**
     * 拦截链用户登录是否过期
     */
    class LoginExpiryInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
            // Only 2xx responses are inspected; others pass through unchanged.
            if (response.isSuccessful) {
                val mediaType = response.body?.contentType()
                // string() buffers the whole body in memory and consumes the one-shot stream,
                // which is why the response is rebuilt below.
                val content = response.body?.string()
                try {
                    // A body that is not a JSON object makes this throw; the catch only prints the
                    // trace, so the response still reaches the caller.
                    if (JSONObject(content).optString("code") == "20006") {
                        UserCache.instance.clearSession()
                        UserCache.instance.clearUserInfo()
                        // The cached session and user info are cleared first, then the login route
                        // opens; the response is still returned to the caller.
                        ARouter.getInstance().build("/main/activity/login/ready")
                            .navigation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Rebuilt with the original content type so the converters can read the buffered
                // text; a null body stays null.
                response = response.newBuilder()
                    .body(content?.toResponseBody(mediaType))
                    .build()
            }
            return response
        }
    }
}
