/*
 * Retrofit interface for following a user: a single POST to appConsumer/addAtten that sends the
 * user id and session token as URL query parameters.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.AttenResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 添加关注
 */
public interface AddAttenService {
    @POST("appConsumer/addAtten")
    Call<AttenResponse> addAtten(@Query("userId") String userId,
                                 @Query("sessionToken") String sessionToken);
}
