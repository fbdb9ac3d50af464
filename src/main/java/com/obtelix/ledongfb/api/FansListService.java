/*
 * Retrofit interface that pages through a user's fans, using the same parameters as
 * AttenListService but parsing OtherFansResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.OtherFansResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取Fans列表
 */
public interface FansListService {
    /**
     * page and pageSize are primitives, so they are always present in the URL, while null strings
     * are omitted.
     */
    @POST("appConsumer/getFansList")
    Call<OtherFansResponse> getFansList(@Query("userId") String userId,
                                            @Query("page") int page,
                                            @Query("pageSize") int pagesize,
                                            @Query("sessionToken") String sessionToken);
}
