/*
 * Retrofit POST that binds a phone number to the account behind sessionToken, sending the number
 * and its verification code as query parameters.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.BindPhoneResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhoneBindService {
    /**
     * app端绑定手机号
     */
    @POST("appConsumer/updatePhone")
    Call<BindPhoneResponse> updatePhone(
            @Query("telphone") String telphone,
            @Query("verifyCode") String verifyCode,
            @Query("sessionToken") String sessionToken
    );
}
