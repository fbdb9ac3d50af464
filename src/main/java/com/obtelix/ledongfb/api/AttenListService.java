/*
 * Retrofit interface that pages through the users a given user follows, returning an
 * OtherConcernResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.OtherConcernResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 关注list
 */
public interface AttenListService {
    /**
     * The int page and pageSize are always sent, even when 0, while a null userId or sessionToken
     * is omitted from the query string.
     */
    @POST("appConsumer/getAttenList")
    Call<OtherConcernResponse> getAttenList(@Query("userId") String userId,
                                         @Query("page") int page,
                                         @Query("pageSize") int pagesize,
                                          @Query("sessionToken") String sessionToken);
}
