/*
 * Handles the reply to the team-name check during team creation. A retCode of "200" with message
 * "ok" turns the selected province and city names into codes, stores them on the activity and
 * opens TeamLaderCreateActivity with the logo, names, codes and description as extras. Messages
 * "1" and "2" report a duplicate full or short name. Each branch, including failure, hides the
 * activity's mLoading view so the spinner does not stay up.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtelix.ledongfb.bean.RequestStateResponse;
import com.obtelix.ledongfb.session.CityAddressReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建球队时的名称校验回调
 */
class TeamNameCheckCallback implements Callback<RequestStateResponse> {

    final TeamCreateActivity activity;

    TeamNameCheckCallback(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestStateResponse> call, Response<RequestStateResponse> response) {
        // The body is checked for null before its retCode is read; any code other than 200 falls
        // to the generic error toast.
        if (response.body() != null && response.body().getRetCode().equals("200")) {
            if (response.body().getRetMessage().equals("ok")) {
                CityAddressReader rd = new CityAddressReader(this.activity);
                // The returned array is read as the province code at index 0 and the city code at
                // index 1.
                String[] selectedCodes = rd.getRegionCodes(this.activity.selectedProvince, this.activity.selectedCity);
                this.activity.provinceCode = selectedCodes[0];
                this.activity.cityCode = selectedCodes[1];
                // The spinner is hidden before navigating away.
                this.activity.mLoading.setVisibility(View.GONE);
                //带上球队信息跳到队长信息界面
                Intent intent = new Intent(this.activity, TeamLaderCreateActivity.class);
                // Keys such as "logourl", "simName" and "des" are the names the receiving screen
                // has to read these values by.
                intent.putExtra("title", "队长信息");
                intent.putExtra("logourl", activity.logoUrl);
                intent.putExtra("allName", this.activity.etAllName.getText().toString());
                intent.putExtra("simName", this.activity.etSimpleName.getText().toString());
                intent.putExtra("provinceCode", this.activity.provinceCode);
                intent.putExtra("cityCode", this.activity.cityCode);
                intent.putExtra("des", this.activity.etScript.getText().toString());
                activity.startActivity(intent);
                // The logo dialog is closed only if it was ever created.
                if (activity.logoDialog != null) {
                    activity.logoDialog.dismiss();
                }
            } else if (response.body().getRetMessage().equals("1")) {
                this.activity.mLoading.setVisibility(View.GONE);
                Toast.makeText(activity, "球队全称已存在", Toast.LENGTH_SHORT).show();
            } else if (response.body().getRetMessage().equals("2")) {
                this.activity.mLoading.setVisibility(View.GONE);
                Toast.makeText(activity, "球队简称已存在", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.mLoading.setVisibility(View.GONE);
                Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
            }

        } else {
            this.activity.mLoading.setVisibility(View.GONE);
            Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<RequestStateResponse> call, Throwable t) {
        // On a network or parsing failure the spinner is hidden too, so the form can be used
        // again.
        this.activity.mLoading.setVisibility(View.GONE);
        Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
    }
}
