package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CollectGameResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Uses the same collectList path as VideoCollectListService. activityType chooses the kind of
 * item, which must match the CollectGameResponse shape.
 */
public interface GameCollectListService {
    /**
     * 我收藏的赛事/组队
     *
     * @param userId  用户Id
     * @param actType 收藏类型
     * @param page    页码
     * @param pageSize   查询数量
     */
    @POST("appConsumer/collectList")
    Call<CollectGameResponse> getCollectedGames(
            @Query("userId") String userId,
            @Query("activityType") String actType,
            @Query("pageNumber") int page,
            @Query("rows") int pageSize
    );
}
