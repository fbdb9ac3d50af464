/*
 * Retrofit interface that updates a user's profile and returns the result as UserinfoResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.UserinfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 更新个人信息
 */

public interface UpdateUserInfoService {
    @FormUrlEncoded
    @POST("appConsumer/updateCustomer")
    Call<UserinfoResponse> updateCustomer(@Query("userId") String userId,
                                          @Query("headIcon") String headIcon,
                                          @Field("realName") String realName,
                                          @Field("userName") String userName,
                                          @Field("certCode") String certCode,
                                          @Query("sex") String sex,
                                          @Query("age") int age,
                                          @Query("height") int height,
                                          @Query("weight") int weight,
                                          @Query("adeptPlace") String adeptPlace,
                                          @Query("sessionToken") String sessionToken);
}
