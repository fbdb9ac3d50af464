/*
 * Retrofit interface for collecting a video: a POST to appConsumer/addVideoCollect with the
 * session token, video id and type as query parameters, answered by a RequestStateResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 视频收藏
 */
public interface AddVideoCollectService {
    @POST("appConsumer/addVideoCollect")
    Call<RequestStateResponse> addVideoCollect(@Query("sessionToken") String sessionToken,
                                               @Query("videoId") String videoId,
                                               @Query("type") String type);
}
