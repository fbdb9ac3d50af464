package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CollectVideoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Shares collectList with GameCollectListService, so collectType must select videos for
 * CollectVideoResponse to parse. pageNumber and rows are ints and are always sent.
 */
public interface VideoCollectListService {
    /**
     * 获取用户收藏的视频
     *
     * @param userId       用户Id
     * @param collectType  收藏类型
     * @param pageNumber   页码
     * @param rows         查询数量
     */
    @POST("appConsumer/collectList")
    Call<CollectVideoResponse> getCollectedVideos(
            @Query("userId") String userId,
            @Query("activityType") String collectType,
            @Query("pageNumber") int pageNumber,
            @Query("rows") int rows
    );
}
