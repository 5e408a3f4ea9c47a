package app.network.api

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.experience.ExperienceOrderResultBean
import com.google.gson.JsonObject
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 体验卡/订单接口
 */
interface ExperienceApi {
    
    /**
     * 获取最大权益金额
     */
    @GET("/app/app/store/{storeId}/max/equity")
    fun getMaxEquity(
        @Path("storeId") storeId: String,
        @Query("amount") amount: String
    ): Flowable<BaseResponse<String>>
    
    /**
     * 发送体验卡订单验证码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/purchase/exp/send/code")
    fun sendExperienceCode(@Body body: String): Flowable<BaseResponse<ExperienceOrderResultBean>>
    
    /**
     * 支付体验卡订单
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/purchase/exp/pay")
    fun payExperience(@Body body: String): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 获取订单详情
     */
    @GET("/app/app/user/purchase/order/get")
    fun getOrderDetail(@Query("orderNo") orderNo: String): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 获取支付订单状态
     */
    @GET("/app/app/payment/pay/order/get")
    fun getPayOrderStatus(@Query("consumeId") consumeId: String)
    : Flowable<BaseResponse<JsonObject>>
    
    /**
     * 新增订单
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/v2/payment/order/add")
    fun addOrder(@Body body: String): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 支付订单
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/v2/payment/pay")
    fun payExperienceOrder(@Body body: String): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 购买体验卡
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/user/purchase/exp/card/order")
    fun buyExperienceCard(@Body body: String): Flowable<BaseResponse<ExperienceOrderResultBean>>
}
