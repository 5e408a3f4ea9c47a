package app.network.api

import cn.lanlarex.yfkb.model.bean.AddTradeOrderBean
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.PayChannelBean
import cn.lanlarex.yfkb.model.bean.PayWayBean
import cn.lanlarex.yfkb.model.bean.pay.PurchaseCardCodeBean
import com.google.gson.JsonObject
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 支付/充值/签约类接口
 */
interface PaymentApi {
    
    /**
     * 获取支付方式列表
     */
    @GET("/app/app/payment/pay/channels/get")
    fun getPayWays(
        @Query("merchantId") merchantId: String,
        @Query("storeId") storeId: String,
        @Query("payType") payType: String
    ): Flowable<BaseResponse<List<PayWayBean>>>
    
    /**
     * 获取支付方式列表（同步）
     */
    @GET("/app/app/payment/pay/channels/get")
    fun getPayWaysSync(
        @Query("merchantId") merchantId: String,
        @Query("storeId") storeId: String,
        @Query("payType") payType: String
    ): BaseResponse<List<PayWayBean>>
    
    /**
     * 获取支付渠道列表（根据商户信息和支付类型）
     * @param payType 支付类型
     */
    @GET("/app/app/payment/pay/channels/get/v2")
    fun getPayChannels(
        @Query("payType") payType: Int,
        @Query("merchantId") merchantId: String,
        @Query("storeId") storeId: String
    ): Flowable<BaseResponse<List<PayChannelBean>>>
    
    /**
     * 新增交易订单
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/payment/order/add")
    fun addTradeOrder(@Body body: String): Flowable<BaseResponse<AddTradeOrderBean>>
    
    /**
     * 获取验证码
     */
    @GET("/app/app/payment/pay/sms-code/get")
    fun getSmsCode(@Query("orderId") orderId: String): Flowable<BaseResponse<Any>>
    
    /**
     * 支付
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/payment/pay")
    fun pay(@Body body: String): Flowable<BaseResponse<Any>>
    
    /**
     * 获取支付订单状态
     */
    @GET("/app/app/payment/pay/order/get")
    fun getPayOrder(@Query("consumeId") consumeId: String): Flowable<BaseResponse<Any>>
    
    /**
     * 签约
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/payment/pay/agree/confirm")
    fun sign(@Body body: String): Flowable<BaseResponse<Any>>
    
    /**
     * 获取新人体验卡核验状态
     */
    @GET("/app/app/activity/new-member/experience-card/verification/state")
    fun getVerificationState(@Query("consumeId") consumeId: String)
    : Flowable<BaseResponse<JsonObject>>
    
    /**
     * 购买卡
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/purchase/card")
    fun purchaseCard(@Body body: String): Flowable<BaseResponse<String>>
    
    /**
     * 购买卡支付
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/purchase/card/pay")
    fun payPurchaseCard(@Body body: String): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 获取充值验证码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/wallet/recharge/code")
    fun getRechargeCode(@Body body: String): Flowable<BaseResponse<PurchaseCardCodeBean>>
}
