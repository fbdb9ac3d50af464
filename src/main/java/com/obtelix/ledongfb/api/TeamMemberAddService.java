package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CommitResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * playerIds is a single String, so several ids must be joined by the caller. playerCount is an int
 * and is always sent. Keep the path spelled "addMathTeamPart".
 */
public interface TeamMemberAddService {
    /**
     * 选择已有成员添加到组队参赛
     *
     * @param teamId             组队id
     * @param matchId            赛事id
     * @param matchType          赛事类型
     * @param schoolOrCompanyName 学校或单位名称
     * @param playerCount        队员数量
     * @param selectedPlayerIds  所选队员ids
     */
    @POST("team/addMathTeamPart")
    Call<CommitResponse> addTeamMembers(
            @Query("teamId") String teamId,
            @Query("matchId") String matchId,
            @Query("matchType") String matchType,
            @Query("schoolOrCompanyName") String schoolOrCompanyName,
            @Query("playerCount") int playerCount,
            @Query("playerIds") String selectedPlayerIds
    );
}
