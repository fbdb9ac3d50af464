/*
 * Retrofit builds the implementation, and each getFansList call returns a Call that POSTs
 * sessionToken, page and pageSize as query parameters to fetch one page of the session owner's
 * fans.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.FansResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FansListService2 {
    //请求我的粉丝列表
    @POST("appConsumer/getMyFansList")
    Call<FansResponse> getFansList(@Query("sessionToken") String session, @Query("page") int pageNum, @Query("pageSize") int pageSize);//我的粉丝列表
}
