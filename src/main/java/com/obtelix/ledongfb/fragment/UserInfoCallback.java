/*
 * Fills PersonalFragment's profile views from the current-user reply. Status 200 with data loads
 * the head icon as a circle through Glide and sets the nickname, sex icon, age, height, weight,
 * concern count and fan count. Status 0 clears the stored session, finishes every activity in
 * ActivityStack and opens LoginActivity. Status 500, a missing body and a failure only show a
 * toast, and any other status changes nothing.
 */
package com.obtelix.ledongfb.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.activity.LoginActivity;
import com.obtelix.ledongfb.bean.CurrentUserinfoResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserInfoCallback implements Callback<CurrentUserinfoResponse> {

    final PersonalFragment fragment;

    UserInfoCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CurrentUserinfoResponse> call, Response<CurrentUserinfoResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatus() == 200) {
                CurrentUserinfoResponse.DataBean person = response.body().getData();
                // Nothing is shown unless the data is present; the head icon is loaded only when
                // it is set.
                if (person != null) {
                    // The getActivity() check means Glide is never given a null context from a
                    // detached fragment. The placeholder shows until the image arrives, and after
                    // centerCrop the image is cropped to a circle.
                    if (fragment.getActivity() != null && person.getHeadIcon() != null)
                        Glide.with(fragment.getActivity()).load(person.getHeadIcon()).placeholder(R.drawable.placeholder_avatar).centerCrop()
                                .bitmapTransform(new CropCircleTransformation(fragment.getActivity())).into(fragment.mIvIcon);
                    // getUserName() must not be null, since equals is called on it. An empty name
                    // falls back to a nickname built from getUserId().
                    if (person.getUserName().equals("")) {
                        StringBuilder nickname = new StringBuilder(person.getUserId());
                        fragment.mTvNickname.setText(nickname.toString());
                    } else {
                        fragment.mTvNickname.setText(person.getUserName());
                    }
                    // getSex() must not be null. An empty value hides the icon, "1" sets the male
                    // icon, "2" sets the female icon, and any other value leaves the icon as it
                    // was.
                    if (person.getSex().equals("")) {
                        fragment.mIvSex.setVisibility(View.GONE);
                    } else if (person.getSex().equals("1")) {
                        fragment.mIvSex.setImageResource(R.drawable.me_sex_male);
                    } else if (person.getSex().equals("2")) {
                        fragment.mIvSex.setImageResource(R.drawable.me_sex_female);
                    }

                    // The number is joined to the suffix, so an age of 25 shows as "25岁". An age
                    // of zero shows "0岁".
                    if (person.getAge() != 0)
                        fragment.mTvAge.setText(person.getAge() + "岁");
                    else
                        fragment.mTvAge.setText("0岁");
                    // A height of 180 shows as "180cm", and zero shows "0cm".
                    if (person.getHeight() != 0)
                        fragment.mTvHeight.setText(person.getHeight() + "cm");
                    else
                        fragment.mTvHeight.setText("0cm");
                    // The stored weight is divided by 1000 before the kg suffix is added; zero
                    // shows "0kg".
                    if (person.getWeight() != 0)
                        fragment.mTvWeight.setText(person.getWeight() / 1000 + "kg");
                    else
                        fragment.mTvWeight.setText("0kg");
                    // Joining with "" turns each count into text. A plain int passed to setText
                    // would be taken as a string resource id.
                    fragment.mTvConcern.setText(person.getAttentionCount() + "");
                    fragment.mTvFan.setText(person.getFansCount() + "");
                }
            } else if (response.body().getStatus() == 0) {
                Toast.makeText(fragment.getActivity(), "请重新登录", Toast.LENGTH_SHORT).show();
                // Clears the same "config" session keys used elsewhere before finishing the
                // activities, so the login screen starts with no session.
                SharedPreferenceUtil util = new SharedPreferenceUtil(fragment.getActivity());
                util.putString("config", "sessionToken", "");
                util.putBoolean("config", "loginState", false);
                util.putString("config", "userId", "");
                util.putString("config", "usid", "");
                ActivityStack.finishAll();
                Intent i = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(i);
            } else if (response.body().getStatus() == 500) {
                Toast.makeText(fragment.getActivity(), "服务异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The toast is guarded, so an exception from showing it, such as with a detached
            // fragment, is only printed.
            try {
                Toast.makeText(fragment.getActivity(), "服务返回错误", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<CurrentUserinfoResponse> call, Throwable t) {
        try {
            Toast.makeText(fragment.getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
