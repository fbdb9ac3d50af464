package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.DeleteResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * One endpoint both collects and uncollects. The item id is sent under the key "ids".
 */
public interface CollectService {
    /**
     * 收藏或取消收藏
     *
     * @param actId 收藏项id
     * @param userId 用户Id
     * @param sessionToken 用户session
     */
    @POST("appConsumer/collect")
    Call<DeleteResponse> collectItems(
            @Query("ids") String actId,
            @Query("userId") String userId,
            @Query("sessionToken") String sessionToken
    );
}
