/*
 * Wraps RefundApi calls for card refunds. Requests key on two ids: userCardId for fetching refund
 * info, requesting a refund and confirming it with a reason, and userCardViolateReturnId for
 * sending a verification code, applying with that code and reading details. Most bodies are a
 * JSONObject serialized to a string; detail and record lookups pass their values directly. Each
 * result is a Flowable after applySchedulers.
 */
package api

import cn.lanlarex.yfkb.model.bean.BasePage
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.refund.RefundApplyResultBean
import cn.lanlarex.yfkb.model.bean.refund.RefundCodeBean
import cn.lanlarex.yfkb.model.bean.refund.RefundConfirmResultBean
import cn.lanlarex.yfkb.model.bean.refund.RefundDetailBean
import cn.lanlarex.yfkb.model.bean.refund.RefundRecordBean
import cn.lanlarex.yfkb.model.bean.refund.RefundRequestBean
import app.network.api.RefundApi
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Scheduler
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Retrofit

class RefundService @Inject
constructor(retrofit: Retrofit, net: Scheduler) : BaseApiService<RefundApi>(retrofit, net) {
    fun getCardRefundInfo(userCardId: String): Flowable<BaseResponse<JsonObject>> {
        val param = JSONObject()
        param.put("userCardId", userCardId)
        // Returns a raw Gson JsonObject instead of a typed bean, so callers read its fields by
        // name.
        return service.recallRefund(param.toString()).applySchedulers()
    }

    fun getRefundCode(userCardViolateReturnId: String): Flowable<BaseResponse<RefundCodeBean>> {
        val param = JSONObject()
        param.put("userCardViolateReturnId", userCardViolateReturnId)
        return service.sendRefundCode(param.toString()).applySchedulers()
    }

    fun confirmRefund(userCardId: String, returnReasonId: String, returnReason: String, description: String, reasonType: String): Flowable<BaseResponse<RefundConfirmResultBean>> {
        val param = JSONObject()
        param.put("userCardId", userCardId)
        param.put("returnReasonId", returnReasonId)
        param.put("returnReason", returnReason)
        param.put("description", description)
        // The reasonType argument is sent under the key returnReasonType, not reasonType.
        param.put("returnReasonType", reasonType)
        return service.confirmRefund(param.toString()).applySchedulers()
    }

    fun getRefundDetail(userCardViolateReturnId: String): Flowable<BaseResponse<RefundDetailBean>> {
        return service.getRefundDetail(userCardViolateReturnId).applySchedulers()
    }

    fun getRefundRecords(page: Int, pageSize: Int): Flowable<BaseResponse<BasePage<RefundRecordBean>>> {
        // Paging values go straight to the API rather than through a JSON body.
        return service.getRefundRecords(page, pageSize).applySchedulers()
    }

    fun applyRefund(userCardReturnViolateId: String, verificationCode: String): Flowable<BaseResponse<RefundApplyResultBean>> {
        val param = JSONObject()
        // The parameter name swaps Violate and Return, but the key written is
        // userCardViolateReturnId, the same key getRefundCode sends.
        param.put("userCardViolateReturnId", userCardReturnViolateId)
        param.put("verificationCode", verificationCode)
        return service.applyRefund(param.toString()).applySchedulers()
    }

    fun getRefundRequest(userCardId: String): Flowable<BaseResponse<RefundRequestBean>> {
        val param = JSONObject()
        param.put("userCardId", userCardId)
        return service.requestRefund(param.toString()).applySchedulers()
    }
}
