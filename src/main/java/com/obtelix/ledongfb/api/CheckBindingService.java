/*
 * Retrofit interface for third-party login: it sends the third-party account, its type, the login
 * type and an IP address to appConsumer/checkBinding and parses a LoginResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.LoginResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 第三方登陆
 */
public interface CheckBindingService {
    @POST("appConsumer/checkBinding")
    Call<LoginResponse> checkBinding(@Query("thirdAccount") String thirdaccount
            , @Query("thirdAccountType") String thirdaccounttype
            , @Query("loginType") String logintype
            , @Query("ipAddr") String ipaddr);
}
