/*
 * Retrofit interface for phone-and-password login that posts the phone, password, login type and
 * IP address as query parameters to appConsumer/login and parses a LoginResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.LoginResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登陆接口
 */

public interface LoginService {
    @POST("appConsumer/login")
    Call<LoginResponse> login(@Query("telphone") String telphone,
                              @Query("password") String password,
                              @Query("loginType") String loginType,
                              @Query("ipAddr") String ipAddr);
}
