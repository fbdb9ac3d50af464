/*
 * Retrofit interface that posts a phone number to appConsumer/send3pSMS and reads the reply as a
 * ValidatecodeResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ValidatecodeResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取SMSService
 */
public interface Send3pSmsService {
        @POST("appConsumer/send3pSMS")
        Call<ValidatecodeResponse> send3pSMS(@Query("telphone") String telphone);
}
