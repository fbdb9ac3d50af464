/*
 * Declares a Retrofit endpoint that requests a page of cities, sending page, rows and cityName as
 * query parameters and leaving the response body undecoded.
 */
package com.obtelix.ledongfb.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityListService {
    /**用于获取城市列表*/
    @GET("city/queryCityListForCustomer")
    Call<ResponseBody> queryCityList(@Query("page") int page, @Query("rows") int size, @Query("cityName") String cityName);
}
