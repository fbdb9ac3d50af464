/*
 * Receives the result of QQ authorization through ShareSDK and, on success, asks the backend
 * whether that account is already bound. It writes the third-party user id into the login
 * activity's usid field, which the binding request then reads, and passes the reply to
 * QqLoginCallback.
 */
package com.obtelix.ledongfb.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.obtelix.ledongfb.api.CheckBindingService;
import com.obtelix.ledongfb.bean.LoginResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class QqPlatformActionListener implements PlatformActionListener {
    final QqLoginClickListener qqLoginListener;

    QqPlatformActionListener(QqLoginClickListener qqLoginListener) {
        this.qqLoginListener = qqLoginListener;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

        // The platform's local record supplies the user id; usid must be set before checkBinding
        // reads it.
        PlatformDb db = platform.getDb();
        String token = db.getToken();
        String gender = db.getUserGender();
        String icon = db.getUserIcon();


        //第三方用户id
        qqLoginListener.activity.usid = db.getUserId();
        //昵称
        String name = db.getUserName();


        // A new Retrofit client with a Gson converter is built on every successful authorization.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8081/p2c-webapps-wwwp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CheckBindingService checkBindingService = retrofit.create(CheckBindingService.class);

        Call<LoginResponse> call = checkBindingService.checkBinding(qqLoginListener.activity.usid, qqLoginListener.activity.thirdAccountType, "Android", LoginActivity.getLocalIp());

        // enqueue runs the request asynchronously, so the result arrives later in QqLoginCallback,
        // not here.
        call.enqueue(new QqLoginCallback(this));

    }

    /**
     * Empty: a failed or cancelled authorization leaves the login screen as it is, with no
     * message.
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
