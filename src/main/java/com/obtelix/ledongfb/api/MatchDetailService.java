/*
 * Retrofit POST that fetches one match's details by matchMainId, with userId sent alongside.
 * Retrofit's converter turns the reply into GameDetailResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.GameDetailResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MatchDetailService {
    /**
     * 根据matchMainId查询赛事详情
     *
     * @param matchMainId 赛事Id
     * @param userId 用户Id
     */
    @POST("match/getMatchInfo")
    Call<GameDetailResponse> getMatchInfo(
            @Query("matchMainId") String matchMainId,
            @Query("userId") String userId
    );

}
