/*
 * Retrofit POST that deletes a video identified both by its vid and by its videoId. Both values
 * are sent as query parameters.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.DeleteVideoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoDeleteService {
    /**
     * 删除视频信息
     *
     * @param vid 视频vid
     * @param videoId 要删除的视频Id
     */
    @POST("webConsumeVideo/deleteVideo4App")
    Call<DeleteVideoResponse> deleteVideo(
            @Query("vid") String vid,
            @Query("videoId") String videoId
    );
}
