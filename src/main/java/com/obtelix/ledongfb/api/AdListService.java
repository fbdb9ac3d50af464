/*
 * Declares the Retrofit call that fetches the advertisement list: a POST with no parameters whose
 * reply is parsed as HomeViewPagerResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.HomeViewPagerResponse;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 广告list
 */

public interface AdListService {
    @POST("adManage/getADList")
    Call<HomeViewPagerResponse> getAdList();
}
