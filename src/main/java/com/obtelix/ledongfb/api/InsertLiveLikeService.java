/*
 * Retrofit interface that records a like on a live stream by posting only the user id, answered
 * with a LikeResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.LikeResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 点赞
 */
public interface InsertLiveLikeService {
    @POST("live/insertLiveDzOperation")
    Call<LikeResponse> insertLiveLike(@Query("userId") String userId);
}
