/*
 * Handles the unfollow reply for one button. Status 200 turns the button into a disabled follow
 * button. Status 3 wipes the saved session, calls ActivityStack.finishAll and opens LoginActivity.
 * Status 500 and a network failure only show a toast, and a missing body or any other status does
 * nothing.
 */
package com.obtelix.ledongfb.adapter;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.bean.CancelAttenResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConcernCancelCallback implements Callback<CancelAttenResponse> {
    final ConcernAdapter adapter;
    final TextView tv;

    ConcernCancelCallback(ConcernAdapter adapter, TextView tv) {
        this.adapter = adapter;
        this.tv = tv;
    }

    @Override
    public void onResponse(Call<CancelAttenResponse> call, Response<CancelAttenResponse> response) {
        // Retrofit gives a null body for a non-2xx HTTP reply, so such replies stop here before
        // the status checks.
        if (response.body() == null) {
            return;
        }
        if (200 == response.body().getStatus()) {
            tv.setText("关注");
            tv.setTextColor(adapter.context.getResources().getColor(R.color.concern_red));
            tv.setBackgroundResource(R.drawable.continue_select);
            // Disabling the button blocks a second unfollow request for this row; getView enables
            // it again on the next bind.
            tv.setEnabled(false);
        } else if (response.body().getStatus() == 3) {//请重新登录
            Toast.makeText(adapter.context, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil prefs = new SharedPreferenceUtil(adapter.context);
            prefs.putString("config", "sessionToken", "");
            prefs.putBoolean("config", "loginState", false);//登录状态置为初始值
            prefs.putString("config", "userId", "");
            prefs.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent i1 = new Intent(adapter.context, LoginActivity.class);
            // NEW_TASK is required when starting an activity from a context that is not an
            // activity, such as the adapter's context may be.
            i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(i1);
        } else if (response.body().getStatus() == 500) {//服务异常
            Toast.makeText(adapter.context, "服务异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<CancelAttenResponse> call, Throwable t) {
        Toast.makeText(adapter.context, "网络请求失败", Toast.LENGTH_LONG).show();
    }
}
