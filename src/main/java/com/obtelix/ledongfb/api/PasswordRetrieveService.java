/*
 * Retrofit POST for resetting a password. The phone number, new password and SMS verification code
 * all travel as query parameters named telphone, password and verifyCode, and the reply is decoded
 * into ForgetResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ForgetResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PasswordRetrieveService {
    /**
     * app找回密码
     *
     * @param phoneNumber 手机号
     * @param password 密码
     * @param smsCode 短信验证码
     */
    @POST("appConsumer/retrievePass")
    Call<ForgetResponse> retrievePassword(
            @Query("telphone") String phoneNumber,
            @Query("password") String password,
            @Query("verifyCode") String smsCode
    );
}
