package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoCommentService {
    /**
     * 发表评论
     *
     * @param videoId        视频id
     * @param userId         用户id
     * @param commentContent 评论内容
     * @param commentType    评论类型
     * @param reviewUserId   被回复的userId
     */
    @FormUrlEncoded
    @POST("video/commentDetail")
    Call<RequestStateResponse> postVideoComment(
            @Query("videoId") String videoId,
            @Query("userId") String userId,
            @Field("commentContent") String commentContent,
            @Query("commentType") String commentType,
            @Query("reUserId") String reviewUserId
    );
}
