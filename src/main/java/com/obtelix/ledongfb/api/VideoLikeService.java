/*
 * Retrofit POST that adds a like to a video on behalf of the session owner. toOptId names the
 * like's target, and all three values go into the query string.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoLikeService {
    /**
     * 给视频点赞
     *
     * @param token 用户会话token
     * @param videoId 视频ID
     * @param toOptId 点赞目标ID
     */
    @POST("video/addClickLike")
    Call<RequestStateResponse> addVideoLike(
            @Query("sessionToken") String token,
            @Query("videoId") String videoId,
            @Query("toOptId") String toOptId
    );
}
