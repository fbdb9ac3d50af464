/*
 * Retrofit interface that pages through the live ranking list for a user, answered with a
 * GetLikeResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.GetLikeResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取直播排行榜
 */
public interface LiveTopListService {
    @POST("live/getLiveTop")
    Call<GetLikeResponse> getLiveTop(@Query("userId") String userId
                                    ,@Query("page") int page
            , @Query("pageSize") int pagesize);
}
