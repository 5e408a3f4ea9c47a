/*
 * Wraps AppApi calls for store collections, messages, device binding and bank-card unbinding. Most
 * methods pack their arguments into an org.json JSONObject and send its string form as the single
 * argument; the rest pass a value directly or nothing at all. Every result comes back as a
 * Flowable after applySchedulers.
 */
package api

import cn.lanlarex.yfkb.model.bean.BasePage
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.CollectionResultBean
import cn.lanlarex.yfkb.model.bean.MessageExistBean
import cn.lanlarex.yfkb.model.bean.MessageListBean
import cn.lanlarex.yfkb.model.bean.MessageModuleBean
import cn.lanlarex.yfkb.model.bean.StoreListBean
import app.network.api.AppApi
import io.reactivex.Flowable
import io.reactivex.Scheduler
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Retrofit

class MessageService @Inject constructor(retrofit: Retrofit, net: Scheduler) : BaseApiService<AppApi>(retrofit, net) {


    /**
     * 收藏商户
     */
    fun getCollectionResult(storeId: String): Flowable<BaseResponse<CollectionResultBean>> {
        val param = JSONObject()
        param.put("storeId", storeId)
        // The body carries only storeId, e.g. {"storeId":"42"}.
        return service.addCollection(param.toString()).applySchedulers()
    }

    /**
     * 取消收藏
     */
    fun collectStores(vararg storeIds: String): Flowable<BaseResponse<CollectionResultBean>> {
        val param = JSONObject()
        val idBuilder = StringBuilder()
        // Joins ids with commas: "3","7" builds "3,7," and the trailing comma is removed next,
        // giving "3,7".
        for (id in storeIds) {
            idBuilder.append(id).append(",")
        }
        // With no ids the builder is empty, lastIndex is -1 and deleteCharAt throws, so callers
        // must pass at least one id.
        idBuilder.deleteCharAt(idBuilder.lastIndex)
        param.put("storeIdStr", idBuilder.toString())
        return service.cancelCollection(param.toString()).applySchedulers()
    }

    /**
     * 消息是否有更新
     */
    fun getMessageExist(): Flowable<BaseResponse<MessageExistBean>> {
        return service.hasMessage().applySchedulers()
    }

    /**
     * 获取收藏的商户
     */
    fun getNearbyStores(lat: String, lng: String): Flowable<BaseResponse<BasePage<StoreListBean>>> {
        val param = JSONObject()
        param.put("lat", lat)
        param.put("lng", lng)
        // The coordinates are sent as strings, and the request goes to getCollectionList.
        return service.getCollectionList(param.toString()).applySchedulers()
    }

    /**
     * 消息列表
     */
    fun getMessageList(page: Int, pageSize: Int, moduleId: String): Flowable<BaseResponse<BasePage<MessageListBean>>> {
        val param = JSONObject()
        // Page and pageSize go in as JSON numbers, while moduleId stays a string.
        param.put("page", page)
        param.put("pageSize", pageSize)
        param.put("moduleId", moduleId)
        return service.getMessageList(param.toString()).applySchedulers()
    }

    /**
     * 消息列表上部的模块
     */
    fun getMessageModules(): Flowable<BaseResponse<MessageModuleBean>> {
        return service.getMessageModule().applySchedulers()
    }

    fun bindDeviceToken(deviceToken: String): Flowable<BaseResponse<Any>> {
        // The token is passed straight to service.logout with no JSON wrapping.
        return service.logout(deviceToken).applySchedulers()
    }

    fun getNoticeStatus(): Flowable<BaseResponse<Any>> {
        return service.readAllMessages().applySchedulers()
    }

    /**
     * 解绑银行卡
     */
    fun unbindBank(userBankId: String): Flowable<BaseResponse<Any>> {
        val param = JSONObject()
        param.put("userBankId", userBankId)
        return service.unbindBankCard(param.toString()).applySchedulers()
    }
}
