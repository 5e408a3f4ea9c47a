/*
 * Declares Retrofit endpoints for home data, each returning an RxJava Flowable of a BaseResponse:
 * city search, combined home data for given coordinates, and the category list.
 */
package cn.lanlarex.yfkb.model.service

import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.CategoriesBean
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import cn.lanlarex.yfkb.model.bean.HomeComplexBean

import io.reactivex.Flowable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeService {
    /**
     * The header declares the string body as JSON, so callers pass already-serialized JSON text.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("/app/app/common/city/search")
    fun citySearch(@Body json: String): Flowable<BaseResponse<ArrayList<CitySearchBean>>>

    @GET("/app/app/common/home/data")
    fun getHomeComplex(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("bannerType") bannerType: Int = 2
    ): Flowable<BaseResponse<HomeComplexBean>>

    @GET("/app/app/common/category/list")
    fun categoriesList(): Flowable<BaseResponse<ArrayList<CategoriesBean>>>
}
