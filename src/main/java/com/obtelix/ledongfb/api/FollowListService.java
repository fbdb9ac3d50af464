/*
 * Retrofit builds the implementation, and each getFollowList call returns a Call that POSTs
 * sessionToken, page and pageSize as query parameters to fetch one page of followed users.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ConcernResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FollowListService {
    //请求我的关注用户列表
    @POST("appConsumer/getMyAttenList")
    Call<ConcernResponse> getFollowList(@Query("sessionToken") String session,@Query("page") int pageNum,@Query("pageSize") int pageSize);//我的关注列表
}
