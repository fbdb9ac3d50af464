/*
 * Retrofit POST that fetches one video's stored information by its videoId, decoded into
 * EditVideoResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.EditVideoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoQueryService {
    /**
     * 查询视频信息
     *
     * @param videoId 视频Id
     */
    @POST("video/queryVideo")
    Call<EditVideoResponse> queryVideo(@Query("videoId") String videoId);
}
