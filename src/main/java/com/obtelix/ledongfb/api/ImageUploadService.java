/*
 * Retrofit interface that uploads one file as a multipart POST to imgFileUpload and returns the
 * raw, unparsed ResponseBody.
 */
package com.obtelix.ledongfb.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传文件
 */
public interface ImageUploadService {
    /**
     * The caller builds the MultipartBody.Part, including its part name and file name.
     */
    @Multipart
    @POST("imgFileUpload")
    Call<ResponseBody> uploadImage(@Part MultipartBody.Part file);
}
