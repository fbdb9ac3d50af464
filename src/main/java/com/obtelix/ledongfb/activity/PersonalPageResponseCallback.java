/*
 * Fills PersonalPageActivity from the profile reply. Codes "200" and "201" both store indexVO, set
 * targetUserId and write the header: avatar, gender icon, name, age, height, weight, the two
 * counts and the follow button. "200" also appends the video list to the adapter, while "201"
 * shows a no-videos toast. "2" forces a new login, and "500" and "1" show error toasts. The
 * spinner chosen by loadingMore is stopped on each of these paths, on a null body and on network
 * failure.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.PersonalPageResponse;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PersonalPageResponseCallback implements Callback<PersonalPageResponse> {
    final PersonalPageActivity activity;

    PersonalPageResponseCallback(final PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PersonalPageResponse> call, Response<PersonalPageResponse> response) {
        // A null body skips all view updates and only stops the spinner.
        if (response.body() != null) {
            if (response.body().getRetCode().equals("200")) {
                // targetUserId is saved here so the fans and follow-list clicks open lists for
                // this profile's user.
                activity.indexInfo = response.body().getRetContent().getIndexVO();
                activity.targetUserId = activity.indexInfo.getUserId();               //获取用户ID
                // A null head icon skips Glide, so the avatar keeps its current image. Otherwise
                // ic_default_avatar is the fallback if the load fails, and the picture is cropped
                // to a circle.
                if (activity.indexInfo.getHeadIcon() != null) {
                    Glide.with(activity).load(activity.indexInfo.getHeadIcon()).error(R.drawable.ic_default_avatar).bitmapTransform(new CropCircleTransformation(activity)).into(activity.avatar);    //获取照片
                }
                // An empty sex hides the gender icon, and "1" and "2" select the male and female
                // drawables. Any other value leaves the icon as it was.
                if (activity.indexInfo.getSex().equals("")) {      // 设置性别图标
                    activity.genderIcon.setVisibility(View.GONE);
                } else if (activity.indexInfo.getSex().equals("1")) {
                    activity.genderIcon.setImageResource(R.drawable.ic_male);
                } else if (activity.indexInfo.getSex().equals("2")) {
                    activity.genderIcon.setImageResource(R.drawable.ic_female);
                }
                if (activity.indexInfo.getUserName() != null) {
                    activity.nameText.setText(activity.indexInfo.getUserName());    //设置昵称
                }
                // A zero age, height or weight counts as unset and leaves that text view
                // unchanged.
                if (activity.indexInfo.getAge() != 0) {
                    activity.signatureText.setText(activity.indexInfo.getAge() + "");   //设置年龄
                }
                if (activity.indexInfo.getHeight() != 0) {
                    activity.followText.setText(activity.indexInfo.getHeight() + "cm");   //设置身高
                }
                if (activity.indexInfo.getWeight() != 0) {
                    // The weight is divided by 1000 before kg is appended. With an integer type,
                    // for example, 70000 is shown as 70kg.
                    activity.fansText.setText(activity.indexInfo.getWeight() / 1000 + "kg");   //设置体重
                }
                // The view fields are reused for other data: postText shows getFansCount, likeText
                // getAttentionCount, signatureText the age, followText the height and fansText the
                // weight.
                activity.postText.setText(activity.indexInfo.getFansCount() + "");
                activity.likeText.setText(activity.indexInfo.getAttentionCount() + "");
                // Only "1" and "0" are handled. Any other status leaves scoreText's text and click
                // listener as they were.
                if (activity.indexInfo.getAttenStatus().equals("1")) {   //判断用户关注状态
                    activity.scoreText.setText("已关注");
                    // A new listener built from this callback replaces any earlier one on each
                    // load.
                    activity.scoreText.setOnClickListener(new
                            CircleFollowClickListener(this));
                } else if (activity.indexInfo.getAttenStatus().equals("0")) {
                    activity.scoreText.setText("+关注");
                    activity.scoreText.setOnClickListener(new CircleUnfollowClickListener(this));
                }

                // items holds only this load's videos; the adapter appends them.
                activity.items = (ArrayList) response.body().getRetContent().getList();
                activity.adapter.appendItems(activity.items);
                // loadingMore 0 means this load came from pull-to-refresh; any other value means
                // load-more.
                if (activity.loadingMore == 0) {
                    activity.refreshLayout.endRefreshing();
                } else {
                    activity.refreshLayout.endLoadingMore();
                }
            } else if (response.body().getRetCode().equals("201")) {
                // Code "201" means the profile exists but has no videos. The header is filled as
                // in the "200" branch, but the adapter is not touched.
                Toast.makeText(activity, "没有视频", Toast.LENGTH_SHORT).show();
                activity.indexInfo = response.body().getRetContent().getIndexVO();
                activity.targetUserId = activity.indexInfo.getUserId();

                // Here ic_default_avatar is a placeholder shown while loading, not a fallback
                // after an error.
                if (activity.indexInfo.getHeadIcon() != null) {
                    Glide.with(activity).load(activity.indexInfo.getHeadIcon()).placeholder(R.drawable.ic_default_avatar).bitmapTransform(new CropCircleTransformation(activity)).into(activity.avatar);    //获取照片
                }
                // This branch has no empty-sex case, so an empty value leaves the gender icon
                // visible as it was.
                if (activity.indexInfo.getSex().equals("1")) {      // 设置性别图标
                    activity.genderIcon.setImageResource(R.drawable.ic_male);
                } else if (activity.indexInfo.getSex().equals("2")) {
                    activity.genderIcon.setImageResource(R.drawable.ic_female);
                }
                if (activity.indexInfo.getUserName() != null) {
                    activity.nameText.setText(activity.indexInfo.getUserName());    //设置昵称
                }
                if (activity.indexInfo.getAge() != 0) {
                    activity.signatureText.setText(activity.indexInfo.getAge() + "");   //设置年龄
                }
                if (activity.indexInfo.getHeight() != 0) {
                    activity.followText.setText(activity.indexInfo.getHeight() + "cm");   //设置身高
                }
                if (activity.indexInfo.getWeight() != 0) {
                    activity.fansText.setText(activity.indexInfo.getWeight() / 1000 + "kg");   //设置体重
                }
                activity.postText.setText(activity.indexInfo.getFansCount() + "");
                activity.likeText.setText(activity.indexInfo.getAttentionCount() + "");
                if (activity.indexInfo.getAttenStatus().equals("1")) {
                    activity.scoreText.setText("已关注");
                    activity.scoreText.setOnClickListener(new CircleFollowClickListener(this));
                } else if (activity.indexInfo.getAttenStatus().equals("0")) {
                    activity.scoreText.setText("+关注");
                    activity.scoreText.setOnClickListener(new CircleUnfollowClickListener(this));
                }
                if (activity.loadingMore == 0) {
                    activity.refreshLayout.endRefreshing();
                } else {
                    activity.refreshLayout.endLoadingMore();
                }
            } else if (response.body().getRetCode().equals("2")) {
                // In this reply "2" means an invalid session and "1" a data failure. In the list
                // callbacks, by contrast, "1" triggers a new login.
                Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
                SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(activity);
                sharedPreferenceUtil.putString("config", "sessionToken", "");
                sharedPreferenceUtil.putBoolean("config", "loginState", false);
                sharedPreferenceUtil.putString("config", "userId", "");
                sharedPreferenceUtil.putString("config", "usid", "");
                ActivityStack.finishAll();
                Intent i = new Intent(activity, LoginActivity.class);
                activity.startActivity(i);
                // The spinner is still stopped after LoginActivity has been started.
                endRefresh();
            } else if (response.body().getRetCode().equals("500")) {
                Toast.makeText(activity, "服务异常", Toast.LENGTH_SHORT).show();
                endRefresh();
            } else if (response.body().getRetCode().equals("1")) {
                Toast.makeText(activity, "获取数据失败", Toast.LENGTH_LONG).show();
                endRefresh();
            }
        } else {
            // A null body stops the spinner without any toast.
            endRefresh();
        }
    }

    /**
     * Chooses between endRefreshing and endLoadingMore according to loadingMore, 0 meaning
     * pull-to-refresh.
     */
    private void endRefresh() {
        if (activity.loadingMore == 0) {
            activity.refreshLayout.endRefreshing();
        } else {
            activity.refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onFailure(Call<PersonalPageResponse> call, Throwable t) {
        // After a long toast, stops the same spinner that endRefresh would.
        Toast.makeText(activity, "网络请求失败", Toast.LENGTH_LONG).show();
        if (activity.loadingMore == 0) {
            activity.refreshLayout.endRefreshing();
        } else {
            activity.refreshLayout.endLoadingMore();
        }
    }
}
