/*
 * Retrofit interface that ends the session identified by the given session token, answered by an
 * UnLoginResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.UnLoginResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登出service
 */
public interface LogoutService {
    @POST("appConsumer/logout")
    Call<UnLoginResponse> logout(@Query("sessionToken") String sessiontoken);
}
