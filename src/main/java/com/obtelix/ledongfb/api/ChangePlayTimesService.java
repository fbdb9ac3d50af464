/*
 * Retrofit interface that posts a video id to video/changePlayTimes to raise its play count,
 * answered with a PlayerCountResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.PlayerCountResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 增加播放次数
 */
public interface ChangePlayTimesService {
    @POST("video/changePlayTimes")
    Call<PlayerCountResponse> changePlayTimes(@Query("videoId") String videoId);
}
