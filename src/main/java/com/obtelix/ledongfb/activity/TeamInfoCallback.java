/*
 * Fills TeamCreateActivity's form with an existing team's details when the team-info request
 * returns, branching on the reply's retCode string. On "200" it stores the logo URL, loads the
 * logo as a circle with Glide, fills the names and description, and turns the province and city
 * codes back into names that become the selected area. Codes 1, 2 and 500 only show a toast; code
 * 5 wipes the saved login data, finishes the stacked activities and opens the login screen. Any
 * other code changes nothing, and a null body or transport failure only shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.TeamBaseInfoResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.session.CityAddressReader;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamInfoCallback implements Callback<TeamBaseInfoResponse> {
    final TeamCreateActivity activity;

    TeamInfoCallback(TeamCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TeamBaseInfoResponse> call, Response<TeamBaseInfoResponse> response) {
        // Retrofit leaves the body null for non-2xx replies, so those are reported as a server
        // error and handling stops here.
        if (response.body() == null) {
            Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("200".equals(response.body().getRetCode())) {
            TeamBaseInfoResponse.RetContentBean teamBaseData = response.body().getRetContent();
            // The URL is stored on the activity as well as loaded into the logo view.
            this.activity.logoUrl = teamBaseData.getTeamLogoUrl();
            // Glide shows the placeholder while loading and crops the image to a circle before
            // placing it in ivLogo.
            Glide.with(this.activity).load(teamBaseData.getTeamLogoUrl()).placeholder(R.drawable.placeholder_team_logo).bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this.activity)).into(this.activity.ivLogo);
            this.activity.etAllName.setText(teamBaseData.getTeamFullname());
            this.activity.etSimpleName.setText(teamBaseData.getTeamNikename());
            // Full region name for the province and city code pair.
            String cityName = (new CityAddressReader(this.activity)).getRegionNameByCodes(teamBaseData.getProvinceCode(), teamBaseData.getCityCode());
            // The shown area is also the one a save sends (updateTeam reads the picked names).
            this.activity.selectedProvince = (new CityAddressReader(this.activity)).getRegionNameByCodes(teamBaseData.getProvinceCode(), "");
            // The city is whatever follows the province name's length, so the full name must begin
            // with the province name; e.g. 广东省深圳市 minus 广东省 leaves 深圳市.
            this.activity.selectedCity = cityName.substring(this.activity.selectedProvince.length());
            // The area text switches to the normal text colour because it now shows a real value.
            this.activity.tvAreaSelect.setTextColor(this.activity.getResources().getColor(R.color.textColor));
            this.activity.tvAreaSelect.setText(cityName);
            this.activity.etScript.setText(teamBaseData.getTeamDesc());
        } else if ("1".equals(response.body().getRetCode())) {
            Toast.makeText(this.activity, "不是球队队长", Toast.LENGTH_SHORT).show();
        } else if ("2".equals(response.body().getRetCode())) {
            Toast.makeText(this.activity, "没有登录", Toast.LENGTH_SHORT).show();
        } else if ("500".equals(response.body().getRetCode())) {
            Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
        } else if ((response.body()).getRetCode().equals("5")) {
            Toast.makeText(this.activity, "请重新登录", Toast.LENGTH_SHORT).show();
            // Clears the saved token, login flag, user id and usid under "config" so the stored
            // login no longer applies.
            SharedPreferenceUtil infos = new SharedPreferenceUtil(this.activity);
            infos.putString("config", "sessionToken", "");
            infos.putBoolean("config", "loginState", false);
            infos.putString("config", "userId", "");
            infos.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            // Back handling runs on this activity after the login screen has been started.
            this.activity.onBackPressed();
        }

    }

    @Override
    public void onFailure(Call<TeamBaseInfoResponse> call, Throwable t) {
        // Network errors and unparseable replies land here; the form keeps whatever it held.
        Toast.makeText(this.activity, "网络访问失败", Toast.LENGTH_SHORT).show();
    }
}
