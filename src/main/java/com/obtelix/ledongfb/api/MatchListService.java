package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.GameListResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paging keys are page and pageSize even though the parameters are named pageNumber and rows. The
 * filters are Strings, so a null leaves that key out.
 */
public interface MatchListService {
    /**
     * 通过筛选条件显示赛事
     *
     * @param status        赛事状态
     * @param matchCategory 赛事类别
     * @param matchSystem   赛制
     * @param pageNumber 页码
     * @param rows       每页大小
     */
    @POST("match/getMatchListForCustomer")
    Call<GameListResponse> getMatchList(
            @Query("status") String status,
            @Query("matchCategory") String matchCategory,
            @Query("matchSystem") String matchSystem,
            @Query("page") int pageNumber,
            @Query("pageSize") int rows
    );
}
