/*
 * Retrofit POST that loads a video's basic information for a given user, sending videoId and
 * userId as query parameters.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.VideoDetailBaseReponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoDetailService {
    /**根据视频Id获取视频基本信息
     * @param videoId 视频ID
     * @param userId 用户ID
     */
    @POST("appConsumer/selectVideoBase")
    Call<VideoDetailBaseReponse> getVideoBase(@Query("videoId") String videoId, @Query("userId") String userId);
}
