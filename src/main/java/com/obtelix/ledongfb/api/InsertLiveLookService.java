/*
 * Retrofit interface that posts the live id and user id to live/insertLiveLook as query
 * parameters, answered with an IntoLiveResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.IntoLiveResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InsertLiveLookService {
    @POST("live/insertLiveLook")
    Call<IntoLiveResponse> insertLiveLook(@Query("liveId") String liveId
            , @Query("userId") String userId);
}
