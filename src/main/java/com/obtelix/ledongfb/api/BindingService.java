/*
 * Retrofit interface that binds a third-party account to a phone number using a verification code,
 * answered with the same LoginResponse as the ordinary login.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.LoginResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 绑定接口
 */
public interface BindingService {
    /**
     * All six values go in the URL query in the declared order, and any null value is dropped
     * rather than sent empty.
     */
    @POST("appConsumer/binding")
    Call<LoginResponse> binding(@Query("telphone") String telphone
            ,@Query("verifyCode") String verifycode
            ,@Query("thirdAccountType") String thirdaccounttype
            ,@Query("thirdAccount") String thirdaccount
            ,@Query("loginType") String logintype
            ,@Query("ipAddr") String ipaddr);
}
