/*
 * Retrofit interface that pages through all teams, sending a name and a city code with each
 * request.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.TeamListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 全部球队list
 */

public interface AllTeamListService {
    @FormUrlEncoded
    @POST("team/getAllTeam")
    Call<TeamListResponse> getAllTeam(@Query("page") int page,
                                      @Query("pageSize") int pagesize,
                                      @Field("qName") String qname,
                                      @Query("cityCode") String citycode);
}
