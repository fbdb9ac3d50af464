/*
 * Handles taps on the live list. A user whose stored loginState is true gets the tapped entry
 * opened in NEVideoPlayerActivity, with its fields passed as extras. If that entry's status is
 * "0", an insertLiveLook request with its live id and the stored user id is sent first, and
 * EnterLiveCallback reports the result. A user who is not logged in is sent to the login activity,
 * and onBackPressed is called on this screen.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtelix.ledongfb.api.InsertLiveLookService;
import com.obtelix.ledongfb.bean.IntoLiveResponse;
import com.obtelix.ledongfb.widget.Constans;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class LiveItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity activity;

    LiveItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SharedPreferenceUtil sp = new SharedPreferenceUtil(activity);
        boolean loginState = sp.getBoolean("config", "loginState");
        // userId is read on every tap but used only in the status "0" request.
        String userId = sp.getString("config", "userId");
        if (loginState) {
            // The global login flag is synced from the stored preference on each tap: true here,
            // false in the other branch.
            Constans.ISLOGIN = true;
            // 列表带头部，位置需减1
            if ("0".equals(activity.liveList.get(i - 1).getStatus())) {
                // A new Retrofit instance with a Gson converter is built for each such tap;
                // enqueue is asynchronous, so the player opens without waiting for the response.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8081/sports-p2c-webapps-wwwp/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                InsertLiveLookService insertLiveLookService = retrofit.create(InsertLiveLookService.class);
                Call<IntoLiveResponse> updateLiveStatus = insertLiveLookService.insertLiveLook(activity.liveList.get(i - 1).getLiveId(), userId);
                updateLiveStatus.enqueue(new EnterLiveCallback(this));
            }
            // Every extra comes from the same entry at i - 1; for example, tapping position 3
            // reads liveList index 2.
            Intent intent = new Intent(activity, NEVideoPlayerActivity.class);
            intent.putExtra("liveUserId", activity.liveList.get(i - 1).getLiveUserId());
            intent.putExtra("url", activity.liveList.get(i - 1).getUrl());
            intent.putExtra("title", activity.liveList.get(i - 1).getTitle());
            intent.putExtra("fmUrl", activity.liveList.get(i - 1).getFmUrl());
            intent.putExtra("status", activity.liveList.get(i - 1).getStatus());
            intent.putExtra("iconUrl", activity.liveList.get(i - 1).getTxUrl());
            intent.putExtra("beginDate", activity.liveList.get(i - 1).getBeginDate());
            intent.putExtra("cid", activity.liveList.get(i - 1).getCid());
            intent.putExtra("liveId", activity.liveList.get(i - 1).getLiveId());
            intent.putExtra("userName", activity.liveList.get(i - 1).getUserName());
            activity.startActivity(intent);
        } else {
            Constans.ISLOGIN = false;
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.onBackPressed();
        }
    }
}
