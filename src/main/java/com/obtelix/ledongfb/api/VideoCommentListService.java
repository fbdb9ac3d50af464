/*
 * Retrofit POST that fetches a page of a video's comments. Unlike the int-paged list endpoints,
 * pageNumber and rows are Strings here, so callers pass them as text, for example "1" and "10".
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CommentsListResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoCommentListService {
    /**
     * 视频评论信息
     *
     * @param videoId    视频id
     * @param pageNumber 页码
     * @param rows       每页大小
     */
    @POST("video/videoBaseInfo")
    Call<CommentsListResponse> getVideoComments(
            @Query("videoId") String videoId,
            @Query("pageNumber") String pageNumber,
            @Query("rows") String rows
    );

}
