/*
 * Retrofit interface that fetches the user's base profile, identified only by the session token
 * sent as a query parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CurrentUserinfoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取用户个人信息
 */
public interface CurrentUserInfoService {
    @POST("appConsumer/userBaseInfo")
    Call<CurrentUserinfoResponse> getUserBaseInfo(@Query("sessionToken") String sessiontoken);
}
