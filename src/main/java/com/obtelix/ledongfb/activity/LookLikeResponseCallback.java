/*
 * Applies the live-room figures from the server to NEVideoPlayerActivity. On retCode "0" it copies
 * getDzNum into totalSeconds and getGkNum into currentSeconds and shows both. When liveStatus is
 * "0" it also appends the returned list to stringArrayList and passes that list to
 * mImageHsv.setMenu. Other codes and failures only toast.
 */
package com.obtelix.ledongfb.activity;

import android.widget.Toast;

import com.obtelix.ledongfb.bean.LookLikeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LookLikeResponseCallback implements Callback<LookLikeResponse> {
    final NEVideoPlayerActivity activity;

    LookLikeResponseCallback(final NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LookLikeResponse> call, Response<LookLikeResponse> response) {
        if (response.body()!=null){
            if ("0".equals(response.body().getRetCode())){
                LookLikeResponse.RetContentBean retContent = response.body().getRetContent();

                // The values land in the activity's totalSeconds and currentSeconds fields, so
                // later reads of those fields see this reply's numbers.
                activity.totalSeconds = retContent.getDzNum();
                activity.currentSeconds = retContent.getGkNum();
                activity.mTvNumber.setText(activity.currentSeconds + "");
                activity.mTvLikes.setText("获赞：" + activity.totalSeconds);

                // The image menu is rebuilt only for liveStatus "0"; for other values
                // stringArrayList and mImageHsv stay as they were.
                if ("0".equals(activity.liveStatus)){
                    activity.stringList = retContent.getList();
                    // Items are appended, not replaced. PeriodicMenuRefresher empties
                    // stringArrayList and mImageHsv before calling loadLiveInfo, so a refresh it
                    // starts rebuilds the menu from an empty list.
                    for (int i = 0; i < activity.stringList.size(); i++) {
                        activity.stringArrayList.add(activity.stringList.get(i));
                    }
                    activity.mImageHsv.setMenu(activity.stringArrayList);
                }
            }else {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(activity, "服务返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<LookLikeResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();

    }
}
