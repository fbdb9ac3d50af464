package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.EditFinishResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every value, including title and description, goes in the query string, so long text lengthens
 * the URL. Parameter names differ from keys: videoPictrue maps to videoCoverUrl and videoDesc to
 * videoIntroduce.
 */
public interface VideoEditService {
    /**
     * 编辑视频信息
     *
     * @param videoId       视频id
     * @param appUserId     用户id
     * @param videoPictrue  视频图片
     * @param videoUrl      视频路径
     * @param videoTitle    视频标题
     * @param videoDesc     视频描述
     * @param videoTypeId   视频类别id
     * @param isPrivateId   视频是否私密
     */
    @POST("video/editVideo")
    Call<EditFinishResponse> editVideo(
            @Query("videoId") String videoId,
            @Query("userId") String appUserId,
            @Query("videoCoverUrl") String videoPictrue,
            @Query("videoUrl") String videoUrl,
            @Query("videoTitle") String videoTitle,
            @Query("videoIntroduce") String videoDesc,
            @Query("videoTypeId") String videoTypeId,
            @Query("isPrivate") String isPrivateId
    );
}
