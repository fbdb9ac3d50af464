/*
 * Fills the TeamLaderCreateActivity form from a fetched member profile. When retCode is "200" or
 * "0", each field that is present goes into its view: the avatar via Glide as a circle, name and
 * ID number (with placeholder hints when blank), sex, age, height, weight, phone and position.
 * Code "5" clears the stored session and opens LoginActivity. Any other code, a null body or a
 * transport failure shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.MemberJoinedInfoResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamLaderCreateMemberInfoCallback implements Callback<MemberJoinedInfoResponse> {
  final TeamLaderCreateActivity activity;

  TeamLaderCreateMemberInfoCallback(TeamLaderCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<MemberJoinedInfoResponse> call,
      Response<MemberJoinedInfoResponse> response) {
    // A null body returns before any view is touched, so the form keeps whatever it already
    // showed.
    if (response.body() == null) {
      Toast.makeText(activity, "访问服务错误", Toast.LENGTH_SHORT).show();
      return;
    }
    if (response.body().getRetCode().equals("200") || response.body()
        .getRetCode()
        .equals("0")) {
      MemberJoinedInfoResponse.RetContentBean member = response.body().getRetContent();
      // inviteCode receives the head icon value even when it is null; the image load below runs
      // only for a non-null value.
      activity.inviteCode = member.getHeadIcon();
      if (member.getHeadIcon() != null) {
        // If loading fails, the head_icon_girl drawable is shown instead. CropCircleTransformation
        // crops the image to a circle before it goes into ivIcon.
        Glide.with(activity)
            .load(member.getHeadIcon())
            .error(R.drawable.head_icon_girl)
            .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(activity))
            .into(activity.ivIcon);
      }
      // A null name, an empty name and the server's "not set" text all count as missing, so the
      // field is emptied and shows the hint.
      if (member.getRealName() != null
          && !member.getRealName().equals("") && !member.getRealName().equals("未设置")) {
        activity.etName.setText(member.getRealName());
      } else {
        activity.etName.setText("");
        activity.etName.setHint("请输入真实姓名");
      }
      // The ID number follows the same rule as the name: null, empty or "not set" clears the field
      // and shows the hint.
      if (member.getCertCode() == null
          || member.getCertCode().equals("")
          || member.getCertCode().equals("未设置")) {
        activity.etIDNumber.setText("");
        activity.etIDNumber.setHint("请输入身份证号");
      } else {
        activity.etIDNumber.setText(member.getCertCode());
      }
      if (member.getSex() != null) {
        // Sex code "1" shows as male and "2" as female; any other value leaves tvSex unchanged.
        if ("1".equals(member.getSex())) {
          activity.tvSex.setText("男");
        } else if ("2".equals(member.getSex())) {
          activity.tvSex.setText("女");
        }
      }
      // Zero means unknown for age, height and weight, so those views keep their current text.
      if (member.getAge() != 0) {
        activity.tvAge.setText(member.getAge() + "");
      }
      if (member.getHeight() != 0) {
        activity.tvHeight.setText(member.getHeight() + "cm");
      }
      if (member.getWeight() != 0) {
        // The stored weight is divided by 1000 before the "kg" suffix, so a value of 65000 is
        // shown as 65 kg.
        activity.tvWeight.setText((member.getWeight() / 1000) + "kg");
      }
      if (member.getTelphone() != null) {
        activity.etPhone.setText(member.getTelphone());
      }
      if (member.getAdeptPlace() != null) {
        // positionMap is searched for a key equal to the member's adeptPlace, and tvPosition shows
        // that entry's value. If no key matches, tvPosition is unchanged.
        for (Map.Entry entry : activity.positionMap.entrySet()) {
          if (((String) entry.getKey()).equals(member.getAdeptPlace())) {
            activity.tvPosition.setText((CharSequence) entry.getValue());
          }
        }
      }
    } else if (response.body().getRetCode().equals("5")) {
      // Session expiry: the same logout steps as the other create-screen callbacks, blanking the
      // "config" login values before LoginActivity starts.
      Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
      final SharedPreferenceUtil mSharedPreferenceUtil =
          new SharedPreferenceUtil(activity);
      mSharedPreferenceUtil.putString("config", "sessionToken", "");
      mSharedPreferenceUtil.putBoolean("config", "loginState", false);
      mSharedPreferenceUtil.putString("config", "userId", "");
      mSharedPreferenceUtil.putString("config", "usid", "");
      ActivityStack.finishAll();
      Intent logout = new Intent(activity, LoginActivity.class);
      activity.startActivity(logout);
      activity.onBackPressed();
    } else {
      Toast.makeText(activity, "访问服务错误", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailure(Call<MemberJoinedInfoResponse> call, Throwable t) {
    Toast.makeText(activity, "网络请求失败", Toast.LENGTH_SHORT).show();
  }
}
