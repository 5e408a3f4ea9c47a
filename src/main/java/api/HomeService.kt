/*
 * Exposes home-screen calls (profile info, the home page and a paged product list) built on the
 * Retrofit instance qualified as "kt" rather than the unqualified one the other services here
 * inject. Each method forwards to KtApi and returns the Flowable after applySchedulers.
 */
package api

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.PageTypeList
import cn.lanlarex.yfkb.model.bean.kt.KtMyInfoBean
import cn.lanlarex.yfkb.model.bean.kt.home.KtHomeBean
import cn.lanlarex.yfkb.model.bean.kt.home.KtHomeItemBean
import app.network.api.KtApi
import io.reactivex.Flowable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Retrofit

class HomeService @Inject
constructor(@Named("kt") retrofit: Retrofit, net: Scheduler) : BaseApiService<KtApi>(retrofit, net) {


    /**
     * 获取个人信息
     */
    fun getMyInfo(): Flowable<BaseResponse<KtMyInfoBean>> {
        return service.getKtMyInfo().applySchedulers()
    }

    /**
     * 获取首页
     */
    fun getHome(): Flowable<BaseResponse<KtHomeBean>> {
        return service.getKtHome().applySchedulers()
    }

    /**
     * 首页产品列表
     */
    fun getHomeItems(productId: String, page: Int, pageSize: Int): Flowable<BaseResponse<PageTypeList<KtHomeItemBean>>> {
        // Arguments pass through positionally, with no JSON body packing.
        return service.getKtHomeItems(productId,page,pageSize).applySchedulers()
    }
}
