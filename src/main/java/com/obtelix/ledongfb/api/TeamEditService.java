package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only the two names are form fields; logo, codes, description and token go in the query.
 * Arguments follow the signature order, with teamId first, not the javadoc order.
 */
public interface TeamEditService {
    /**
     * 修改组队信息接口
     *
     * @param orgName    全称
     * @param orgNick    昵称
     * @param logoUrl    logo图片地址
     * @param province   省份ID
     * @param city       城市ID
     * @param introduce  介绍
     * @param orgId      组队Id
     * @param token      用户session
     */
    @FormUrlEncoded
    @POST("team/editTeamBase")
    Call<RequestStateResponse> editTeamBase(
            @Query("teamId") String orgId,
            @Query("teamLogoUrl") String logoUrl,
            @Field("teamFullname") String orgName,
            @Field("teamNikename") String orgNick,
            @Query("provinceCode") String province,
            @Query("cityCode") String city,
            @Query("teamDesc") String introduce,
            @Query("sessionToken") String token
    );
}
