/*
 * Retrofit POST that dismisses a team. The session token identifies the caller and teamId names
 * the team, and both are sent as query parameters.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TeamDismissService {
    /**
     * 解散组队
     *
     * @param token 用户session
     * @param teamId 组队id
     */
    @POST("team/dismissTeam")
    Call<RequestStateResponse> dismissTeam(
            @Query("sessionToken") String token,
            @Query("teamId") String teamId
    );
}
