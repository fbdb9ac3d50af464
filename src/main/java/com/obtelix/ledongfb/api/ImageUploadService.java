package com.obtelix.ledongfb.api;

import c.ar;
import c.bk;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传文件
 */
public interface ImageUploadService {
    /**
     * Multipart upload to the imgFileUpload path. The raw response type is returned without any
     * converter mapping.
     */
    @Multipart
    @POST("imgFileUpload")
    Call<bk> uploadImage(@Part ar file);
}
