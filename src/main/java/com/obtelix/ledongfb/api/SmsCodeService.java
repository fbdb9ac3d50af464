/*
 * Retrofit POST that requests an SMS verification code for the phone number given as the telphone
 * query parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ValidatecodeResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsCodeService {
    /**
     * 获取短信验证码
     */
    @POST("appConsumer/sendESMS")
    Call<ValidatecodeResponse> sendSms(@Query("telphone") String phoneNumber);
}
