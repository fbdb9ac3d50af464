/*
 * Retrofit POST that asks whether a team's full name or nickname already exists. @FormUrlEncoded
 * puts both names in the form body, and the answer arrives as RequestStateResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TeamNameCheckService {
    /**
     * 查询group名称(昵称和全称)是否存在
     *
     * @param fullName 全称
     * @param nickName 昵称
     */
    @FormUrlEncoded
    @POST("team/getFullNameAndNikename")
    Call<RequestStateResponse> checkTeamName(
            @Field("teamFullname") String fullName,
            @Field("teamNikename") String nickName
    );
}
