/*
 * Handles one page of the fans list for OtherFansActivity. Rows from a "200" reply are appended to
 * the adapter and the spinner matching loadingMore is stopped. Code "3" means no more data, "1"
 * clears the session and opens the login screen, and "500" reports a server error. On a network
 * failure during load-more, page is stepped back before the spinner stops.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.OtherFansResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtherFansResponseCallback implements Callback<OtherFansResponse> {
    final OtherFansActivity activity;

    OtherFansResponseCallback(final OtherFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtherFansResponse> call, Response<OtherFansResponse> response) {
        // A missing body ends the spinner with no toast, so the list stays usable.
        if (response.body() == null) {
            endRefresh();
            return;
        }
        if (response.body().getRetCode().equals("200")) {
            // New rows are appended to the rows already held, and notifyDataSetChanged redraws the
            // list.
            activity.adapter.appendItems((ArrayList) response.body().getRetContent());
            activity.adapter.notifyDataSetChanged();
            // loadingMore 0 marks a pull-to-refresh and any other value a load-more; this choice
            // decides which spinner endRefresh stops.
            if (activity.loadingMore == 0) {
                activity.refreshLayout.endRefreshing();
            } else {
                activity.refreshLayout.endLoadingMore();
            }
        } else if (response.body().getRetCode().equals("3")) {
            Toast.makeText(activity.getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
            endRefresh();
        } else if (response.body().getRetCode().equals("1")) {
            // Code "1" is treated as a lost login: session keys are blanked,
            // ActivityStack.finishAll runs, LoginActivity starts and this activity is backed out
            // of.
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(activity);
            sharedPreferenceUtil.putString("config", "sessionToken", "");
            sharedPreferenceUtil.putBoolean("config", "loginState", false);
            sharedPreferenceUtil.putString("config", "userId", "");
            sharedPreferenceUtil.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent i = new Intent(activity, LoginActivity.class);
            activity.startActivity(i);
            activity.onBackPressed();
        } else if (response.body().getRetCode().equals("500")) {
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
            endRefresh();
        }
    }

    @Override
    public void onFailure(Call<OtherFansResponse> call, Throwable t) {
        // The application context is used for the toast, so the message does not depend on this
        // activity's window.
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
        // Only a failed load-more moves page back by one, for example from 3 to 2. A failed
        // pull-to-refresh leaves page unchanged.
        if (activity.loadingMore != 0) {
            activity.page--;
        }
        endRefresh();
    }

    /**
     * Stops the spinner that matches loadingMore. It is used by the null-body, "3", "500" and
     * failure paths.
     */
    private void endRefresh() {
        if (activity.loadingMore == 0) {
            activity.refreshLayout.endRefreshing();
        } else {
            activity.refreshLayout.endLoadingMore();
        }
    }
}
