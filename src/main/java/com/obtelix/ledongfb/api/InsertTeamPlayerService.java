/*
 * Retrofit interface that adds a player to a team, sending the team id, userId, headIcon, phone,
 * realName, sex, age, certCode, height, weight, adeptPlace and the session token.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InsertTeamPlayerService {
    @FormUrlEncoded
    @POST("team/insertTeamPlayer")
    Call<RequestStateResponse> insertTeamPlayer(@Query("teamId") String teamid,
                                                @Query("userId") String userid,
                                                @Query("headIcon") String headicon,
                                                @Query("telphone") String telphone,
                                                @Field("realName") String realname,
                                                @Query("sex") String sex,
                                                @Query("age") int age,
                                                @Query("certCode") String certcode,
                                                @Query("height") int height,
                                                @Query("weight") int weight,
                                                @Query("sessionToken") String sessiontoken,
                                                @Query("adeptPlace") String adeptplace);
}
