package cn.lanlarex.yfkb.model.service

import cn.lanlarex.yfkb.model.BaseResponse
import cn.lanlarex.yfkb.model.bean.CategoriesBean
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import cn.lanlarex.yfkb.model.bean.HomeComplexBean

import io.reactivex.Flowable

import java.util.ArrayList

import k.b0.a
import k.b0.f_2
import k.b0.k_2
import k.b0.o
import k.b0.t

interface HomeService {
    @k_2("Content-Type:application/json; charset=utf-8")
    @o("/app/app/common/city/search")
    fun citySearch(@a json: String): Flowable<BaseResponse<ArrayList<CitySearchBean>>>

    /**
     * The coordinates go out as strings, so the caller decides their format.
     */
    @f_2("/app/app/common/home/data")
    fun getHomeComplex(
        @t("lat") lat: String,
        @t("lng") lng: String,
        @t("bannerType") bannerType: Int = 2
    ): Flowable<BaseResponse<HomeComplexBean>>

    @f_2("/app/app/common/category/list")
    fun categoriesList(): Flowable<BaseResponse<ArrayList<CategoriesBean>>>
}
