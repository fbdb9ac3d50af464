/*
 * Retrofit interface that fetches a user's detail page.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.PersonalPageResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取个人主页信息
 */
public interface PersonalPageService {
    /**
     * Takes a page number but no page size, and sends the session token alongside the viewed
     * userId.
     */
    @POST("appConsumer/userDetailInfo")
    Call<PersonalPageResponse> getUserDetailInfo(@Query("userId") String userId,
                                                 @Query("page") int page,
                                                 @Query("sessionToken") String sessionToken);
}
