/*
 * Retrofit interface that posts the client's version string to common/checkVersion and reads the
 * answer as VersionResponse.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.VersionResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckVersionService {
    @POST("common/checkVersion")
    Call<VersionResponse> checkVersion(@Query("version") String version);
}
