/*
 * Retrofit interface posting to appConsumer/selectCustomer, the same endpoint
 * SelectPersonInfoService uses, but parsing the reply as MemberJoinedInfoResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.MemberJoinedInfoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 会员已经加入
 */
public interface SelectJoinedCustomerService {
    @POST("appConsumer/selectCustomer")
    Call<MemberJoinedInfoResponse> selectCustomer(@Query("sessionToken") String sessionToken
            ,@Query("userId") String userId);
}
