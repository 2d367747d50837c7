/*
 * Retrofit endpoints, all POST with a Gson JSON body, resolved against the base url that
 * RequestHelper reads from the manifest. Each returns a cold Observable, and the call runs only
 * once RequestHelper.request subscribes.
 */
package com.renlenix.streetscenes.utils.net

import com.renlenix.internet.BaseDto
import com.renlenix.internet.DataResponse
import com.renlenix.internet.PagedList
import com.renlenix.internet.common.dto.RegisterUserDto
import com.renlenix.internet.common.dto.SearchScenicSpotDto
import com.renlenix.internet.common.vo.LoginVO
import com.renlenix.internet.common.vo.ScenicSpot
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface Api {
    /**
     * Takes any BaseDto as its body and answers a string map, the shape that CacheUtils.setConfigs
     * reads.
     */
    @POST("configs")
    fun configs(@Body dto: BaseDto): Observable<DataResponse<Map<String, String>>>

    @POST("scenicspot/search")
    fun getSearchScenicspots(@Body dto: SearchScenicSpotDto): Observable<DataResponse<PagedList<ScenicSpot>?>>

    @POST("user/login")
    fun login(@Body dto: RegisterUserDto): Observable<DataResponse<LoginVO>>

    @POST("feedback")
    fun feedback(@Body body: Map<String, String>): Observable<DataResponse<Any>>
}
