/*
 * Retrofit interface that posts a phone number to appConsumer/sendRSMS to request a verification
 * code.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ValidatecodeResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取验证码
 */

public interface SendRsmsService {
    @POST("appConsumer/sendRSMS")
    Call<ValidatecodeResponse> sendRSMS(@Query("telphone") String telphone);
}
