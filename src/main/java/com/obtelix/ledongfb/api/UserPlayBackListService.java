/*
 * Retrofit interface that pages through a user's live playback recordings, sending userId, page
 * and pageSize in the URL and parsing MyLiveResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.MyLiveResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 个人回放list
 */

public interface UserPlayBackListService {
    @POST("live/getLivePlayBackForUser")
    Call<MyLiveResponse> getLivePlayBackForUser(@Query("userId") String userId,
                                          @Query("page") int page,
                                          @Query("pageSize") int pagesize);
}
