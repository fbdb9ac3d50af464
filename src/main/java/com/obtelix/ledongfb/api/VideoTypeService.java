/*
 * Retrofit POST without parameters that requests the list of video categories.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.VideoTypeResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface VideoTypeService {
    /**查询所有视频分类，无参数，直接url查询
     */
    @POST("videoType/selectVideoType")
    Call<VideoTypeResponse> getVideoTypes();
}
