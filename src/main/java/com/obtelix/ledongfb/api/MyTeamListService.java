/*
 * Retrofit interface that lists the teams for a user id, posted to player/getMyTeamList.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.MineTeamResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取我的所有球队list
 */
public interface MyTeamListService {
    @POST("player/getMyTeamList")
    Call<MineTeamResponse> getMyTeamList(@Query("userId") String userId);
}
