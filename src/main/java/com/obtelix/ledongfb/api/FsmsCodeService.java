/*
 * Retrofit POST that asks the server to send a verification code to the phone number passed as the
 * telphone query parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ValidatecodeResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FsmsCodeService {
    /**
     * 获取验证码
     */
    @POST("appConsumer/sendFSMS")
    Call<ValidatecodeResponse> sendFsmsCode(@Query("telphone") String phoneNumber);
}
