/*
 * Retrofit interface that pages through the viewers of a live stream.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.LookLikeResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LiveLookListService {
    /**
     * Sends userId, liveId, page, pageSize and status in the URL; a null status is left out, while
     * page and pageSize are always present.
     */
    @POST("live/getLiveLookList")
    Call<LookLikeResponse> getLiveLookList(@Query("userId") String userId,
                               @Query("liveId") String liveId,
                               @Query("page") int page,
                               @Query("pageSize") int pagesize,
                               @Query("status") String status);
}
