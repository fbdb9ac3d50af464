/*
 * Retrofit POST that creates a live channel for a user. Because of @FormUrlEncoded, the title
 * travels in the form body while userId stays in the query string.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CreateLiveResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveCreateService {
    /**
     * 创建直播频道
     *
     * @param userId 用户Id
     * @param title 直播标题
     */
    @FormUrlEncoded
    @POST("live/createChannel")
    Call<CreateLiveResponse> createLiveChannel(
            @Query("userId") String userId,
            @Field("title") String title
    );
}
