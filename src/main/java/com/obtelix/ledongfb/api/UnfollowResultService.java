/*
 * Retrofit POST that cancels following the user given by userId on behalf of the session owner,
 * decoding the reply as CancelAttenResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.CancelAttenResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UnfollowResultService {
    @POST("appConsumer/cancelAtten")
    Call<CancelAttenResponse> cancelAttention(@Query("userId") String followedId, @Query("sessionToken") String sessionToken);
}
