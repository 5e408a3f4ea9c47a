/*
 * Builds request bodies for experience-card ordering and payment and forwards them to the bound
 * Retrofit interface. Write calls put their arguments into an org.json JSONObject and send its
 * string form as one argument. Lookups pass identifiers straight through. sendExpSms and
 * confirmPay both take an orderNo. Every result goes through applySchedulers.
 */
package api

import app.network.api.ExperienceApi
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.experience.ExperienceOrderResultBean
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.json.JSONObject
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * 体验卡 API
 */
class ExperienceCardApi @Inject constructor(
    retrofit: Retrofit,
    scheduler: Scheduler
) : BaseApiService<ExperienceApi>(retrofit, scheduler) {

    /**
     * 创建体验卡订单
     */
    fun createExpOrder(
        merchantCardId: String,
        buyStoreId: String,
        count: Long,
        merchantActivityPlanId: String,
        payment: String,
        inviteCode: String,
        userBankCardId: String
    ): Flowable<BaseResponse<ExperienceOrderResultBean>> {
        // Each argument becomes one key. count is a Long, so it is written as a JSON number while
        // the ids stay quoted strings; empty strings are sent as they are.
        val json = JSONObject().apply {
            put("merchantCardId", merchantCardId)
            put("buyStoreId", buyStoreId)
            put("count", count)
            put("merchantActivityPlanId", merchantActivityPlanId)
            put("payment", payment)
            put("inviteCode", inviteCode)
            put("userBankCardId", userBankCardId)
        }
        // Only the serialized string reaches the service, so the key names above must match what
        // the server expects.
        return service.buyExperienceCard(json.toString()).applySchedulers()
    }

    /**
     * 验证码确认支付
     */
    fun confirmPay(
        orderNo: String,
        verificationCode: String
    ): Flowable<BaseResponse<JsonObject>> {
        // The code to confirm is paired with its order number in a single body.
        val json = JSONObject().apply {
            put("orderNo", orderNo)
            put("verificationCode", verificationCode)
        }
        return service.payExperience(json.toString()).applySchedulers()
    }

    /**
     * 用户卡支付
     */
    fun payByUserCard(
        userCardId: String,
        storeId: String,
        sum: Long,
        payType: String = "EXP"
    ): Flowable<BaseResponse<JsonObject>> {
        // payType is EXP unless the caller overrides it. sum is a Long, so 1500 serializes as
        // "sum":1500, not as text.
        val json = JSONObject().apply {
            put("payType", payType)
            put("userCardId", userCardId)
            put("storeId", storeId)
            put("sum", sum)
        }
        return service.payExperienceOrder(json.toString()).applySchedulers()
    }

    /**
     * 微信支付
     */
    fun wxPay(
        amount: String,
        storeId: String
    ): Flowable<BaseResponse<JsonObject>> {
        // payType is fixed to WX, unlike payByUserCard. amount stays a String, so "12.50" is sent
        // quoted rather than as a number.
        val json = JSONObject().apply {
            put("payType", "WX")
            put("amount", amount)
            put("storeId", storeId)
        }
        return service.addOrder(json.toString()).applySchedulers()
    }

    /**
     * 获取支付结果
     */
    fun getPayResult(consumeId: String): Flowable<BaseResponse<JsonObject>> {
        // consumeId is forwarded as a plain argument, not wrapped in JSON.
        return service.getPayOrderStatus(consumeId).applySchedulers()
    }

    /**
     * 获取订单验证信息
     */
    fun getOrderVerification(orderNo: String): Flowable<BaseResponse<JsonObject>> {
        return service.getOrderDetail(orderNo).applySchedulers()
    }

    /**
     * 发送体验卡验证码
     */
    fun sendExpSms(orderNo: String): Flowable<BaseResponse<ExperienceOrderResultBean>> {
        // The body carries only the order number. The response type is the same as
        // createExpOrder's.
        val json = JSONObject().apply { put("orderNo", orderNo) }
        return service.sendExperienceCode(json.toString()).applySchedulers()
    }

    /**
     * 获取订单支付金额
     */
    fun getOrderPayAmount(storeId: String, amount: String): Flowable<BaseResponse<String>> {
        // storeId and amount go to getMaxEquity as separate arguments rather than a JSON body. The
        // result arrives as a plain String.
        return service.getMaxEquity(storeId, amount).applySchedulers()
    }
}
