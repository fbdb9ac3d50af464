/*
 * Retrofit interface for appConsumer/selectCustomer that parses the reply as PersonInfoResponse;
 * its query names match SelectJoinedCustomerService's, but in the opposite order.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.PersonInfoResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户信息
 */
public interface SelectPersonInfoService {
    @POST("appConsumer/selectCustomer")
    Call<PersonInfoResponse> selectCustomer(@Query("userId") String userId,
                                            @Query("sessionToken") String sessionToken);
}
