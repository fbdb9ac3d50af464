/*
 * Retrofit interface that posts to the same appConsumer/addAtten endpoint as AddAttenService, but
 * adds uploadUserType and parses the reply as VideoResponse instead.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.VideoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 视频关注
 */
public interface AddVideoAttenService {
    @POST("appConsumer/addAtten")
    Call<VideoResponse> addAtten(@Query("userId") String userId,
                                 @Query("sessionToken") String sessionToken,
                                 @Query("uploadUserType") String uploadUserType);
}
