/*
 * Retrofit interface that ends a live stream, reporting its ids, title, status, begin date and
 * zbUserId to live/closeLive.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.StopLiveResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 停止直播
 */

public interface CloseLiveService {
    @FormUrlEncoded
    @POST("live/closeLive")
    Call<StopLiveResponse> closeLive(@Query("cid") String cid,
                                     @Query("userId") String userId,
                                     @Query("liveId") String liveId,
                                     @Field("liveTitle") String liveTitle,
                                     @Query("status") String status,
                                     @Query("beginDate") String beginDate,
                                     @Query("zbUserId") String zbUserId);
}
