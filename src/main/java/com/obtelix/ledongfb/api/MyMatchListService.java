/*
 * Retrofit interface that lists the matches for a user id, posted to player/getMyMatchList and
 * parsed as MineEventsResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.MineEventsResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取我的所有赛事列表
 */
public interface MyMatchListService {
    @POST("player/getMyMatchList")
    Call<MineEventsResponse> getMyMatchList(@Query("userId") String userId);
}
