/*
 * Retrofit interface that posts a user id to team/getTeamList and parses the reply as
 * SignJoinResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.SignJoinResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * TeamList
 */

public interface TeamListService {
    @POST("team/getTeamList")
    Call<SignJoinResponse> getTeamList(@Query("userId") String userId);
}
