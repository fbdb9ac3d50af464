/*
 * Consumes one page of the fans list and updates the fans screen. New items go to both the adapter
 * and the activity's fansList, and the empty-state view and loading overlay are toggled. The
 * pull-to-refresh layout is then told which gesture ended. The activity's loadMode picks that
 * call, with 0 ending a refresh and any other value ending a load-more, so it must be set before
 * the request is sent. Code "3" is read as no more data, "500" as a server fault and "1" as an
 * expired session.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.bean.FansResponse;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FansResponseCallback implements Callback<FansResponse> {

    final FansActivity activity;

    FansResponseCallback(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<FansResponse> call, Response<FansResponse> response) {
        if (response.body() != null) {
            if (response.body().getRetCode().equals("200")) {
                if (response.body().getRetContent() != null) {
                    // Items are appended, not swapped in, so both lists grow page by page; the
                    // empty view is chosen from the adapter count after the append, e.g. an empty
                    // first page leaves count 0 and shows it.
                    activity.fansAdapter.addFans((ArrayList) response.body().getRetContent());
                    activity.fansAdapter.notifyDataSetChanged();
                    activity.fansList.addAll((ArrayList) response.body().getRetContent());
                    activity.mRlNoData.setVisibility(activity.fansAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    activity.loadingView.setVisibility(View.GONE);
                    if (activity.loadMode == 0) {
                        activity.refreshLayout.endRefreshing();
                    } else activity.refreshLayout.endLoadingMore();
                } else if (response.body().getRetContent() == null || response.body().getRetContent().size() == 0) {
                    // Reached only when the content is null, since any non-null list, even an
                    // empty one, takes the branch above.
                    activity.mRlNoData.setVisibility(View.VISIBLE);
                    activity.loadingView.setVisibility(View.GONE);
                    if (activity.loadMode == 0) {
                        activity.refreshLayout.endRefreshing();
                    } else activity.refreshLayout.endLoadingMore();
                }
            } else if (response.body().getRetCode().equals("3")) {
                activity.loadingView.setVisibility(View.GONE);
                // This branch stops the refresh spinner when page is 1.
                if (activity.page == 1) {
                    activity.mRlNoData.setVisibility(View.VISIBLE);
                    activity.refreshLayout.endRefreshing();
                } else {
                    // On a later page, code "3" ends the load-more gesture and shows a
                    // no-more-data toast while the empty view stays as it was.
                    activity.refreshLayout.endLoadingMore();
                    Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            } else if (response.body().getRetCode().equals("500")) {
                activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
                if (activity.loadMode == 0) {
                    activity.refreshLayout.endRefreshing();
                } else activity.refreshLayout.endLoadingMore();
            } else if (response.body().getRetCode().equals("1")) {
                // Code "1" blanks the stored credentials, finishes every tracked activity and
                // opens login; this branch does not stop the refresh layout.
                activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
                SharedPreferenceUtil preferenceUtil = new SharedPreferenceUtil(activity);
                preferenceUtil.putString("config", "sessionToken", "");
                preferenceUtil.putBoolean("config", "loginState", false);
                preferenceUtil.putString("config", "userId", "");
                preferenceUtil.putString("config", "usid", "");
                ActivityStack.finishAll();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        } else {
            // A null body, as an HTTP error status yields, is shown as a service error and the
            // pending gesture is ended.
            activity.loadingView.setVisibility(View.GONE);
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
            if (activity.loadMode == 0) {
                activity.refreshLayout.endRefreshing();
            } else activity.refreshLayout.endLoadingMore();
        }
    }

    /**
     * On a transport failure the matching spinner is stopped. The application context keeps the
     * toast independent of this activity.
     */
    @Override
    public void onFailure(Call<FansResponse> call, Throwable t) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_LONG).show();
        if (activity.loadMode == 0) {
            activity.refreshLayout.endRefreshing();
        } else activity.refreshLayout.endLoadingMore();
    }
}
