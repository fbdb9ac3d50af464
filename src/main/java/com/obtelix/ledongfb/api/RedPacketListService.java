/*
 * Retrofit interface that lists the red packets for a user id from voteActivity/getHongBaoList.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.RedPacketResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedPacketListService {
    @POST("voteActivity/getHongBaoList")
    Call<RedPacketResponse> getHongBaoList(@Query("userId") String userId);
}
