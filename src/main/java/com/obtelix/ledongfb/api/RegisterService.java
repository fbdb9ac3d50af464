/*
 * Retrofit interface that registers an account from a phone number, password and verification
 * code, parsed as a RegistResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RegistResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegisterService {

    @POST("appConsumer/register")
    Call<RegistResponse> register(@Query("telphone") String telphone, @Query("password") String password,
                                  @Query("verifyCode") String verifyCode);
}
