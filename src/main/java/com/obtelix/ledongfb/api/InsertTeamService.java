/*
 * Retrofit interface that creates a team, sending its logo URL, full and short names, province and
 * city codes and description, followed by the same member fields InsertTeamPlayerService sends,
 * minus teamId.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 创建球队
 */
public interface InsertTeamService {
    /**
     * Three values travel as form fields in the body: teamFullname, teamNikename and realName; the
     * other fourteen go in the URL. The Java names fullname, shortname and introduce map to
     * teamFullname, teamNikename and teamDesc, so callers match them by annotation. The int fields
     * age, height and weight are always sent, and null strings are dropped.
     */
    @FormUrlEncoded
    @POST("team/insertTeam")
    Call<RequestStateResponse> insertTeam(@Query("teamLogoUrl") String teamlogo,
                                          @Field("teamFullname") String fullname,
                                          @Field("teamNikename") String shortname,
                                          @Query("provinceCode") String provincecode,
                                          @Query("cityCode") String citycode,
                                          @Query("teamDesc") String introduce,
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
