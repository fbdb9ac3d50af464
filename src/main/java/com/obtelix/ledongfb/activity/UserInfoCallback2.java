/*
 * Fills the user-info settings screen from the profile request's reply. When the return code is
 * "0", the returned profile is stored in the activity, the avatar is loaded as a circle and each
 * field is shown. Empty or zero fields show "未设置" (not set), and coded fields are mapped to
 * labels. Return code "5" wipes the stored session and sends the user to LoginActivity. Other
 * codes and an empty body change nothing, and a failure only shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.PersonInfoResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserInfoCallback2 implements Callback<PersonInfoResponse> {

    final UserinfoSettingActivity activity;

    UserInfoCallback2(UserinfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PersonInfoResponse> call, Response<PersonInfoResponse> response) {
        // Without a body there is no return code, so the screen keeps what it already shows.
        if (response.body() == null) {
            return;
        }
        if (response.body().getRetCode().equals("0")) {
            // The activity keeps the profile object, so the other listeners and the save step can
            // work from it.
            activity.personInfo = response.body().getRetContent();
            // The head-icon value is stored in the activity's userId field, and that same value is
            // the URL handed to Glide.
            activity.userId = activity.personInfo.getHeadIcon();
            // Glide shows placeholder_avatar if loading fails, then center-crops the image and
            // crops it to a circle before it goes into mIvIcon.
            Glide
                    .with(activity)
                    .load(activity.userId)
                    .error(R.drawable.placeholder_avatar)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(activity))
                    .into(activity.mIvIcon);

            // A null user name leaves the nickname view unchanged instead of showing "未设置".
            if (activity.personInfo.getUserName() != null) {
                activity.mTvNickname.setText(activity.personInfo.getUserName());
            }

            if (activity.personInfo.getRealName() != null) {
                activity.mTvName.setText(activity.personInfo.getRealName());
            } else {
                activity.mTvName.setText("未设置");
            }

            if (activity.personInfo.getCertCode() != null) {
                activity.mTvIDNumber.setText(activity.personInfo.getCertCode());
            } else {
                activity.mTvIDNumber.setText("未设置");
            }

            // An age of 0 counts as unset. Any other value is shown as a number, so 25 is shown as
            // "25".
            if (activity.personInfo.getAge() != 0) {
                activity.mTvAge.setText(activity.personInfo.getAge() + "");
            } else {
                activity.mTvAge.setText("未设置");
            }


            if (activity.personInfo.getHeight() != 0) {
                activity.mTvHeight.setText(activity.personInfo.getHeight() + "");
            } else {
                activity.mTvHeight.setText("未设置");
            }

            // The stored weight is shown divided by 1000, so a stored 72000 is displayed as the
            // value 72.
            if (activity.personInfo.getWeight() != 0) {
                activity.mTvWeight.setText(activity.personInfo.getWeight() / 1000 + "");
            } else {
                activity.mTvWeight.setText("未设置");
            }

            // Sex codes "1" and "2" map to the two labels and "0" means unset. Any other code
            // leaves the view's current text.
            if (activity.personInfo.getSex().equals("0")) {
                activity.mTvSex.setText("未设置");
            } else if (activity.personInfo.getSex().equals("1")) {
                activity.mTvSex.setText("男");
            } else if (activity.personInfo.getSex().equals("2")) {
                activity.mTvSex.setText("女");
            }

			// The position arrives either as the literal "未设置" or as a code from "0" to "6", and
			// each code maps to one position label. A value outside these leaves the view
			// unchanged.
			if (activity.personInfo.getAdeptPlace().equals("未设置")) {
                activity.mTvPosition.setText("未设置");

            } else if (activity.personInfo.getAdeptPlace().equals("0")) {
                activity.mTvPosition.setText("前卫");
            } else if (activity.personInfo.getAdeptPlace().equals("1")) {
                activity.mTvPosition.setText("中锋");
            } else if (activity.personInfo.getAdeptPlace().equals("2")) {
                activity.mTvPosition.setText("守门员");
            } else if (activity.personInfo.getAdeptPlace().equals("3")) {
                activity.mTvPosition.setText("中卫");
            } else if (activity.personInfo.getAdeptPlace().equals("4")) {
                activity.mTvPosition.setText("中场");
            } else if (activity.personInfo.getAdeptPlace().equals("5")) {
                activity.mTvPosition.setText("后卫");
            } else if (activity.personInfo.getAdeptPlace().equals("6")) {
                activity.mTvPosition.setText("前锋");
            }
        } else if (response.body().getRetCode().equals("5")) {
            Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
            SharedPreferenceUtil util = new SharedPreferenceUtil(activity);
            util.putString("config", "sessionToken","");
            util.putBoolean("config", "loginState", false);
            util.putString("config", "userId", "");
            util.putString("config", "usid", "");
            ActivityStack.finishAll();
            Intent intent=new Intent(activity,LoginActivity.class);
            activity.startActivity(intent);
            activity.onBackPressed();
        }
    }

    @Override
    public void onFailure(Call<PersonInfoResponse> call, Throwable throwable) {
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
