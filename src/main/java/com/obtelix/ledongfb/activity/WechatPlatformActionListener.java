/*
 * Receives the result of WeChat authorization through ShareSDK and, on success, asks the backend
 * whether the account is already bound. It stores the third-party user id in the login activity's
 * usid field, which the binding request reads, and hands the reply to WechatLoginCallback. Failure
 * and cancellation are only logged.
 */
package com.obtelix.ledongfb.activity;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.obtelix.ledongfb.api.CheckBindingService;
import com.obtelix.ledongfb.bean.LoginResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class WechatPlatformActionListener implements PlatformActionListener {
    final WechatLoginClickListener wechatClickListener;

    WechatPlatformActionListener(WechatLoginClickListener wechatClickListener) {
        this.wechatClickListener = wechatClickListener;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

        // The platform's local record holds the user id; usid must be set before checkBinding
        // below reads it.
        PlatformDb db = platform.getDb();
        String token = db.getToken();
        String gender = db.getUserGender();
        String icon = db.getUserIcon();
        //第三方用户id
        wechatClickListener.activity.usid = db.getUserId();
        //昵称
        String name = db.getUserName();
        // Success, failure and cancellation each log at error level under the tag "===="; only
        // success goes on to the binding check.
        Log.e("====", "chenggong");

        // A new Retrofit client with a Gson converter is built for every successful authorization.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CheckBindingService checkBindingService = retrofit.create(CheckBindingService.class);

        Call<LoginResponse> call = checkBindingService.checkBinding(wechatClickListener.activity.usid, wechatClickListener.activity.thirdAccountType, "Android", LoginActivity.getLocalIp());

        // The request runs asynchronously and its outcome goes to WechatLoginCallback.
        call.enqueue(new WechatLoginCallback(this));

    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Nothing beyond the log line runs, so the user sees no message when authorization fails.
        Log.e("====", "失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e("====", "取消");
    }
}
