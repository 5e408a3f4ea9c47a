package app.network.api

import cn.lanlarex.yfkb.model.bean.BasePage
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.refund.RefundApplyResultBean
import cn.lanlarex.yfkb.model.bean.refund.RefundCodeBean
import cn.lanlarex.yfkb.model.bean.refund.RefundConfirmResultBean
import cn.lanlarex.yfkb.model.bean.refund.RefundDetailBean
import cn.lanlarex.yfkb.model.bean.refund.RefundRecordBean
import cn.lanlarex.yfkb.model.bean.refund.RefundRequestBean
import com.google.gson.JsonObject
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 退款相关接口
 */
interface RefundApi {
    
    /**
     * 发送退款验证码
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/card/return/send/code")
    fun sendRefundCode(@Body body: String): Flowable<BaseResponse<RefundCodeBean>>
    
    /**
     * 提交退款申请
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/card/return/apply")
    fun applyRefund(@Body body: String): Flowable<BaseResponse<RefundApplyResultBean>>
    
    /**
     * 获取退款记录列表
     */
    @GET("/app/app/card/return/list")
    fun getRefundRecords(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePage<RefundRecordBean>>>
    
    /**
     * 获取退款详情
     */
    @GET("/app/app/card/return/detail")
    fun getRefundDetail(
        @Query("userCardViolateReturnId") userCardViolateReturnId: String
    ): Flowable<BaseResponse<RefundDetailBean>>
    
    /**
     * 撤回退款申请
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/card/return/recall")
    fun recallRefund(@Body body: String): Flowable<BaseResponse<JsonObject>>
    
    /**
     * 请求退款
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/card/return/request")
    fun requestRefund(@Body body: String): Flowable<BaseResponse<RefundRequestBean>>
    
    /**
     * 确认退款
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/card/return/confirm")
    fun confirmRefund(@Body body: String): Flowable<BaseResponse<RefundConfirmResultBean>>
}
