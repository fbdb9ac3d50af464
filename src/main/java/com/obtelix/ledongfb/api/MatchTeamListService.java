/*
 * Retrofit POST that lists the teams taking part in a match, identified only by the matchId query
 * parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CompetTeamResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MatchTeamListService {
    /**
     * 获取赛事参加队伍列表
     *
     * @param matchId 赛事Id
     */
    @POST("player/getMatchPartTeamList")
    Call<CompetTeamResponse> getMatchTeams(@Query("matchId") String matchId);
}
