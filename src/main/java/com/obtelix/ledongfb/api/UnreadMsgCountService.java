/*
 * Retrofit interface that fetches the unread message count for the user behind the session token.
 */
package com.obtelix.ledongfb.api;

import com.obtelix.ledongfb.bean.MessageResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 未读消息数量
 */
public interface UnreadMsgCountService {

    @POST("msg/unReadMsgCount")
    Call<MessageResponse> getUnreadMsgCount(@Query("sessionToken") String sessionToken);
}
