/*
 * Retrofit POST that cancels a user's registration for a match, sending userId and matchId as
 * query parameters and decoding the reply into CancelResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CancelResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MatchCancelService {
    /**
     * 取消报名赛事
     *
     * @param userId 用户Id
     * @param matchId 要取消报名的赛事Id
     */
    @POST("player/cancelMatch")
    Call<CancelResponse> cancelMatch(
            @Query("userId") String userId,
            @Query("matchId") String matchId
    );
}
