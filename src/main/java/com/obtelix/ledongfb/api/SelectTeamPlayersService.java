/*
 * Retrofit interface that lists the selectable players of a team for a match, keyed by matchMainId
 * and teamId.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.MemberSelectListResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 成员选择请求
 */
public interface SelectTeamPlayersService {
    @POST("player/selectTeamPlayers")
    Call<MemberSelectListResponse> selectTeamPlayers(@Query("matchMainId") String matchmainid
            , @Query("teamId") String teamid);
}
