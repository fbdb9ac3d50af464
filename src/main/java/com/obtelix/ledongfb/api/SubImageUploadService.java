/*
 * Retrofit interface shaped like ImageUploadService, but posting the multipart file to
 * imgSubFileUpload; the raw ResponseBody is returned unparsed.
 */
package com.obtelix.ledongfb.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传子图片
 */
public interface SubImageUploadService {
    @Multipart
    @POST("imgSubFileUpload")
    Call<ResponseBody> uploadSubImage(@Part MultipartBody.Part file);
}
