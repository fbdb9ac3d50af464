/*
 * Handles the reply to posting a comment. On retCode "0" it resets the reply state, starts a
 * refresh so the list reloads with the new entry, clears the input box and toggles the soft
 * keyboard. A missing body or "500" shows a server-error toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostCommentCallback implements Callback<RequestStateResponse> {
    final VideoDetailActivity activity;

    PostCommentCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 发布评论成功回调
     */
    @Override
    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
        if (response.body() == null) {
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("0".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "发布评论成功", Toast.LENGTH_SHORT).show();
            // Resets commentId and replyFlag, so the next post starts from these defaults instead
            // of this post's values.
            activity.commentId = "0";
            activity.replyFlag = "";
            // Starting the refresh layout reloads the list, which is how the new comment comes to
            // appear.
            activity.refreshLayout.beginRefreshing();
            activity.commentInput.setText("");
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if ("500".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RequestStateResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
