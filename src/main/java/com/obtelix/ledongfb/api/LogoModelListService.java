/*
 * Retrofit interface that fetches the available team logo styles with a POST that takes no
 * parameters.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.LogoModelResponse;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 获取队标样式list
 */

public interface LogoModelListService {
    @POST("team/selectLogoList")
    Call<LogoModelResponse> selectLogoList();
}
