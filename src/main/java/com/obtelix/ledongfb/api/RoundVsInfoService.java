/*
 * Retrofit interface that pages through the match-ups of one round within a match.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.ScheduleResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取赛事信息
 */
public interface RoundVsInfoService {
    /**
     * matchMainId and roundId are both sent in the URL together with page and pageSize, and a null
     * id is omitted rather than sent empty.
     */
    @POST("round/getRoundVsInfo")
    Call<ScheduleResponse> getRoundVsInfo(@Query("matchMainId") String matchmainid,
                                          @Query("roundId") String roundid,
                                          @Query("page") int page,
                                          @Query("pageSize") int pagesize);
}
