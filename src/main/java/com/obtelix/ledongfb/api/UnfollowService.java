/*
 * Retrofit POST to the same appConsumer/cancelAtten path as UnfollowResultService, with the same
 * parameters, but its reply is decoded into VideoResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.VideoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UnfollowService {
    //取消关注接口
    @POST("appConsumer/cancelAtten")
    Call<VideoResponse> cancelAttention(@Query("userId") String followedId, @Query("sessionToken") String sessionToken);
}
