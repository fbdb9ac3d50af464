/*
 * Retrofit POST that queries one page of videos, filtered by privacy and status and ordered by
 * sortType. With @FormUrlEncoded, only videoName travels in the form body. Every other argument,
 * including sessionToken and the paging numbers, is a query parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoListService {
    /**
     * 视频列表数据
     */
    @FormUrlEncoded
    @POST("video/videoList")
    Call<VideoListResponse> queryVideoList(
            @Query("isPrivate") String isPrivateAll,
            @Query("sortType") String sortType,
            @Query("status") String statusAll,
            @Query("page") int pageIndex,
            @Query("sessionToken") String sessionToken,
            @Query("pageSize") int pageSize,
            @Field("videoName") String keyword
    );
}
