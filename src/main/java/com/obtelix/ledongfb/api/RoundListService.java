/*
 * Retrofit interface that lists the rounds of one match, identified by its matchMainId query
 * parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ScheduleRoundResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取赛事轮次列表
 */

public interface RoundListService {
    @POST("round/getRoundList")
    Call<ScheduleRoundResponse> getRoundList(@Query("matchMainId") String matchmainid);
}
