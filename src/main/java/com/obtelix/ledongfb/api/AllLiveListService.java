/*
 * Retrofit interface that pages through all live streams, sending page and pageSize as query
 * parameters and parsing the reply as LiveResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.LiveResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取live列表
 */
public interface AllLiveListService {
    @POST("live/getAllLiveList")
    Call<LiveResponse> getAllLiveList(@Query("page") int page,
                                      @Query("pageSize") int pagesize);
}
