/*
 * Reacts to the server's reply to a team-manager setting request. Each known retCode shows its own
 * toast, and on "200" the new value is also written into the selected list row.
 */
package com.obtelix.ledongfb.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.RequestStateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamManagerResponseCallback implements Callback<RequestStateResponse> {
    final TeamManagerActivity activity;

    TeamManagerResponseCallback(TeamManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
        // A missing body ends the call silently, with no toast.
        if (response.body() == null) {
            return;
        }
        if ("1".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "号码已存在", Toast.LENGTH_SHORT).show();
        } else if ("2".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
        } else if ("200".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();

            ((TextView) activity.lv.getChildAt(activity.selectedIndex).findViewById(R.id.mTvPlayTxt)).setText(activity.keyword);
        } else if ("500".equals(response.body().getRetCode())) {
            Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RequestStateResponse> call, Throwable t) {
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
