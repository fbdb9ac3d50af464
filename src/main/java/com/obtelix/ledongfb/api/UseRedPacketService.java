/*
 * Retrofit interface that redeems one red packet, identified only by its hbId query parameter.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.UseRedPacketResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 使用红包
 */
public interface UseRedPacketService {
    @POST("voteActivity/useHongBao")
    Call<UseRedPacketResponse> useHongBao(@Query("hbId") String hbId);
}
