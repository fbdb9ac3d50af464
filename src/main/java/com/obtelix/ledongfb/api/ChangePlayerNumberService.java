/*
 * Retrofit interface that changes a player's shirt number within a team.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 修改球衣号码
 */
public interface ChangePlayerNumberService {
    /**
     * The session token, team id, player id and new number all travel as query parameters; the
     * Java parameter names differ from the query names, so callers match them by annotation.
     */
    @POST("player/changePN")
    Call<RequestStateResponse> changePN(@Query("sessionToken") String session,
                                        @Query("teamId") String teamId,
                                        @Query("playerId") String playerId,
                                        @Query("playerNumber") String number);
}
