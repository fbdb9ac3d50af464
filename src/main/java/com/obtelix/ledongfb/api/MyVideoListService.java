/*
 * Retrofit interface that pages through the user's own videos.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.MyVideoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取个人视频列表
 */

public interface MyVideoListService {
    /**
     * The user is identified by the session token, not by an explicit id, and page and pageSize
     * are always sent.
     */
    @POST("appConsumer/myVideoList")
    Call<MyVideoResponse> getMyVideoList(@Query("sessionToken") String sessionToken,
                                         @Query("page") int page,
                                         @Query("pageSize") int pagesize);
}
