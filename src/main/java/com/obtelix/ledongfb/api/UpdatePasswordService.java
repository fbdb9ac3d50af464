/*
 * Retrofit interface that changes a password.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ModifyPassResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 更新密码service
 */
public interface UpdatePasswordService {
    /**
     * The old password is sent under the query name password and the new one under newPassword,
     * together with the phone number and session token.
     */
    @POST("appConsumer/updatePassword")
    Call<ModifyPassResponse> updatePassword(@Query("telphone") String telphone,
                                            @Query("password") String oldPassword,
                                            @Query("newPassword") String newPassword,
                                            @Query("sessionToken") String sessionToken);
}
