/*
 * Receives a page of video comments. It appends them to the comment adapter, writes the total
 * count during a pull-to-refresh, and ends whichever refresh-layout state loadMode selects. The
 * error and failure paths also end that state, so the loading indicator always stops. The
 * empty-comment view is toggled from the page number, the returned list and the displayed total.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.CommentsListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentsCallback implements Callback<CommentsListResponse> {
    final VideoDetailActivity activity;

    CommentsCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * 网络请求成功回调
     */
    @Override
    public void onResponse(Call<CommentsListResponse> call, Response<CommentsListResponse> response) {
        // A missing body, or a retCode other than "200" or "0", counts as an error. In that case
        // only the loading indicator is closed and nothing is added.
        if (response.body() == null
                || (!"200".equals(response.body().getRetCode()) && !"0".equals(response.body().getRetCode()))) {
            // loadMode 0 is handled as pull-to-refresh; any other value is handled as load-more.
            if (activity.loadMode == 0) {
                activity.refreshLayout.endRefreshing();
            } else {
                activity.refreshLayout.endLoadingMore();
            }
        } else if (response.body().getRetContent() != null) {
            CommentsListResponse.RetContentBean content = response.body().getRetContent();
            activity.commentAdapter.addComments((ArrayList) content.getVideoCommentModels());
            activity.emptyCommentView.setVisibility(View.GONE);
            if (activity.loadMode == 0) {
                activity.refreshLayout.endRefreshing();
                if (content.getTotal() != null)
                    activity.commentTotalText.setText(content.getTotal());
            } else {
                activity.refreshLayout.endLoadingMore();
            }
            // This runs after the total has been written. On page "1", a displayed total of "0"
            // therefore shows the empty view even if the returned list has items.
            if (activity.pageNo.equals("1") && (content.getVideoCommentModels() == null
                    || content.getVideoCommentModels().size() == 0 || "0".equals(activity.commentTotalText.getText().toString()))) {
                activity.emptyCommentView.setVisibility(View.VISIBLE);
            } else if ((response.body().getRetContent().getVideoCommentModels() != null
                    && response.body().getRetContent().getVideoCommentModels().size() != 0)
                    || !"0".equals(activity.commentTotalText.getText().toString())) {
                activity.emptyCommentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 网络请求失败回调
     */
    @Override
    public void onFailure(Call<CommentsListResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
        if (activity.loadMode == 0) {
            activity.refreshLayout.endRefreshing();
        } else {
            activity.refreshLayout.endLoadingMore();
        }
    }
}
