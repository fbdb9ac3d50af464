/*
 * Retrofit interface that fetches the list of video types with a POST that takes no parameters.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.SortResponse;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 获取视频类型列表
 */
public interface VideoTypeListService {
    @POST("videoType/selectVideoType4App")
    Call<SortResponse> selectVideoType4App();
}
