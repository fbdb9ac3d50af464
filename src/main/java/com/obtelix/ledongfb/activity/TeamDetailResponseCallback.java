/*
 * Fills TeamDetailActivity's views and fields from a team detail reply. On retCode "200" it sets
 * the header, up to six member avatars, the role-dependent action button, the next match card and
 * the latest event card, in that order; "1" clears the stored session and opens LoginActivity;
 * "500" shows a server error toast. It stores userRole, which TeamQuitResponseCallback later reads
 * to decide the new button label. A failed call, a null body and any other code leave the screen
 * unchanged.
 */
package com.obtelix.ledongfb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.bean.TeamDetailResponse;
import com.obtelix.ledongfb.bean.TeamDetailResponse.RetContentBean;
import com.obtelix.ledongfb.bean.TeamDetailResponse.RetContentBean.MatchModelBean;
import com.obtelix.ledongfb.bean.TeamDetailResponse.RetContentBean.MemberListBean;
import com.obtelix.ledongfb.bean.TeamDetailResponse.RetContentBean.RoundVsModelBean;
import com.obtelix.ledongfb.session.ActivityStack;
import com.obtelix.ledongfb.widget.SharedPreferenceUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamDetailResponseCallback
  implements Callback<TeamDetailResponse>
{
  final TeamDetailActivity activity;

  TeamDetailResponseCallback(TeamDetailActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Failures are dropped silently, so whatever the screen showed before stays as it was.
   */
  @Override
  public void onFailure(Call<TeamDetailResponse> call, Throwable t) {}
  
  @Override
  public void onResponse(Call<TeamDetailResponse> call, Response<TeamDetailResponse> response)
  {
    if (response.body() == null) {
      return;
    }
    if (response.body().getRetCode().equals("200"))
    {
      TeamDetailResponse.RetContentBean retContent = response.body().getRetContent();
      if (retContent != null)
      {
        String teamLogoUrl = retContent.getTeamLogoUrl();
        // One logo URL feeds both images: blurred at radius 25 and center-cropped for the ivBlur
        // backdrop, then circle-cropped for ivIcon, each showing placeholder_avatar until loaded.
        Glide.with(this.activity).load(teamLogoUrl).placeholder(R.drawable.placeholder_avatar).bitmapTransform(new BlurTransformation(this.activity, 25)).centerCrop().into(this.activity.ivBlur);
        Glide.with(this.activity).load(teamLogoUrl).placeholder(R.drawable.placeholder_avatar).bitmapTransform(new CropCircleTransformation(this.activity)).into(this.activity.ivIcon);
        this.activity.tvNameAll.setText(retContent.getTeamFullname());
        this.activity.tvNameSample.setText("简称：" + retContent.getTeamNikename());
        // A null description leaves tvScript's earlier text in place rather than showing the label
        // alone.
        if (retContent.getTeamDesc() != null) {
          this.activity.tvScript.setText("简介：" + retContent.getTeamDesc());
        }
        // Unlike tvScript, shareText is assigned even when the description is null.
        this.activity.shareTitle = retContent.getTeamFullname();
        this.activity.shareText = retContent.getTeamDesc();
        this.activity.shareDescription = retContent.getTeamLogoUrl();
        this.activity.tvMemberNum.setText("(" + retContent.getCountmember() + ")");
      }
      // Everything below reads retContent, so a 200 reply with no content changes nothing on
      // screen.
      if (retContent == null) {
        return;
      }
      List<TeamDetailResponse.RetContentBean.MemberListBean> memberList = retContent.getMemberList();
      if (memberList != null)
      {
        // at most six member avatars are shown
        int j = memberList.size();
        int i = j;
        // A list of 3 shows three avatars and a list of 9 shows six; memberImages must hold at
        // least that many views, and slots beyond the count keep their previous visibility.
        if (j > 5) {
          i = 6;
        }
        j = 0;
        while (j < i)
        {
          this.activity.memberImages.get(j).setVisibility(View.VISIBLE);
          // An empty headIcon skips the load, so that slot is made visible but keeps whatever
          // image it already had.
          if (!memberList.get(j).getHeadIcon().equals("")) {
            Glide.with(this.activity).load(memberList.get(j).getHeadIcon()).placeholder(R.drawable.placeholder_avatar).bitmapTransform(new CropCircleTransformation(this.activity)).into(this.activity.memberImages.get(j));
          }
          j += 1;
        }
      }
      // Only userType "0" shows ivEdit and rlManager and labels the button "解散球队" (disband team).
      if (retContent.getUserType().equals("0"))
      {
        this.activity.ivEdit.setVisibility(View.VISIBLE);
        this.activity.rlManager.setVisibility(View.VISIBLE);
        this.activity.tvNext.setText("解散球队");
        this.activity.userRole = 0;
      }
      else
      {
        this.activity.ivEdit.setVisibility(View.GONE);
        this.activity.rlManager.setVisibility(View.GONE);
        // Types 1 to 4 set the label and userRole together: 1 quit team, 2 apply to join, 3 apply
        // again, 4 cancel application. Any other type hides the controls but leaves tvNext and
        // userRole unchanged.
        if ("1".equals(retContent.getUserType()))
        {
          this.activity.tvNext.setText("退出球队");
          this.activity.userRole = 1;
        }
        else if ("2".equals(retContent.getUserType()))
        {
          this.activity.tvNext.setText("申请加入");
          this.activity.userRole = 2;
        }
        else if ("3".equals(retContent.getUserType()))
        {
          this.activity.tvNext.setText("再次申请");
          this.activity.userRole = 3;
        }
        else if ("4".equals(retContent.getUserType()))
        {
          this.activity.tvNext.setText("取消申请");
          this.activity.userRole = 4;
        }
      }
      // This text is set for every role, e.g. ucCount 2 gives "2位球员待审核" (2 players awaiting
      // review), though rlManager is visible only for type 0.
      this.activity.tvManagerNum.setText(retContent.getUcCount() + "位球员待审核");
      TeamDetailResponse.RetContentBean.RoundVsModelBean roundVsModel = retContent.getRoundVsModel();
      if (roundVsModel != null)
      {
        this.activity.rlTeamBattle.setVisibility(View.VISIBLE);
        this.activity.tvNoBattle.setVisibility(View.GONE);
        this.activity.rlBattleTitle.setEnabled(true);
        this.activity.tvTime.setText(roundVsModel.getMatchTime());
        this.activity.tvLeftName.setText(roundVsModel.getHomeTeamNikename());
        this.activity.tvRightName.setText(roundVsModel.getGuestTeamNikename());
        Glide.with(this.activity).load(roundVsModel.getHomeTeamLogoUrl()).placeholder(R.drawable.placeholder_team_logo).bitmapTransform(new CropCircleTransformation(this.activity)).into(this.activity.ivBattleLeft);
        Glide.with(this.activity).load(roundVsModel.getGuestTeamLogoUrl()).placeholder(R.drawable.placeholder_team_logo).bitmapTransform(new CropCircleTransformation(this.activity)).into(this.activity.ivBattleRight);
        this.activity.tvAddress.setText(roundVsModel.getAddressDetail());
        // A non-null home score marks the match finished: both scores appear, VS becomes a red
        // dash and the state reads "完场" (full time) in gray. Otherwise the scores are invisible
        // but keep their space, and the state reads "未开始" (not started) in green.
        if (roundVsModel.getHomeTeamScore() != null)
        {
          this.activity.tvLeftPoint.setVisibility(View.VISIBLE);
          this.activity.tvRightPoint.setVisibility(View.VISIBLE);
          this.activity.tvLeftPoint.setText("" + roundVsModel.getHomeTeamScore().intValue());
          this.activity.tvRightPoint.setText("" + roundVsModel.getGuestTeamScore().intValue());
          this.activity.tvVs.setText("—");
          this.activity.tvVs.setTextColor(this.activity.getResources().getColor(R.color.text_red));
          this.activity.tvBattleState.setText("完场");
          this.activity.tvBattleState.setTextColor(this.activity.getResources().getColor(R.color.text_gray9));
        }
        else
        {
          this.activity.tvLeftPoint.setVisibility(View.INVISIBLE);
          this.activity.tvRightPoint.setVisibility(View.INVISIBLE);
          this.activity.tvVs.setText("VS");
          this.activity.tvVs.setTextColor(this.activity.getResources().getColor(R.color.text_black));
          this.activity.tvBattleState.setText("未开始");
          this.activity.tvBattleState.setTextColor(this.activity.getResources().getColor(R.color.text_green));
        }
      }
      else
      {
        // With no next match, tvNoBattle replaces the battle card, and the title row is still
        // enabled.
        this.activity.rlTeamBattle.setVisibility(View.GONE);
        this.activity.tvNoBattle.setVisibility(View.VISIBLE);
        this.activity.rlBattleTitle.setEnabled(true);
      }
      TeamDetailResponse.RetContentBean.MatchModelBean matchModel = retContent.getMatchModel();
      // With an event, the card shows and its title row is enabled; without one, tvNoEvents
      // appears and the disabled title row ignores clicks.
      if (matchModel != null)
      {
        this.activity.rlContentEvent.setVisibility(View.VISIBLE);
        this.activity.tvNoEvents.setVisibility(View.GONE);
        this.activity.rlEventsTitle.setEnabled(true);
        // matchCount comes from retContent, not matchModel; a count of 4 shows as "(4)".
        int matchCount = retContent.getMatchCount().intValue();
        this.activity.tvEventNum.setText("(" + matchCount + ")");
        Glide.with(this.activity).load(matchModel.getPublicityPicture()).placeholder(R.drawable.placeholder_image).into(this.activity.ivCard);
        Glide.with(this.activity).load(matchModel.getMatchLogo()).bitmapTransform(new CropCircleTransformation(this.activity)).into(this.activity.ivIconEvent);
        this.activity.tvTitle.setText(matchModel.getMatchName());
        this.activity.tvTimeText.setText(matchModel.getStartDatetime() + "—" + matchModel.getEndDatetime());
        // Status 0 to 5 reads unpublished, published, registering, in progress, ended and
        // registration closed; any other value leaves tvTimeEvent's text as it was.
        switch (Integer.valueOf(matchModel.getStatus()).intValue())
        {
        case 0:
          this.activity.tvTimeEvent.setText("未发布");
          break;
        case 1:
          this.activity.tvTimeEvent.setText("已发布");
          break;
        case 2:
          this.activity.tvTimeEvent.setText("报名中");
          break;
        case 3:
          this.activity.tvTimeEvent.setText("进行中");
          break;
        case 4:
          this.activity.tvTimeEvent.setText("已结束");
          break;
        case 5:
          this.activity.tvTimeEvent.setText("截止报名");
          break;
        default:
          break;
        }
        // For example, matchSystem 5 gives "5人制" (five-a-side).
        this.activity.tvPerson.setText(matchModel.getMatchSystem() + "人制");
      }
      else
      {
        this.activity.rlContentEvent.setVisibility(View.GONE);
        this.activity.tvNoEvents.setVisibility(View.VISIBLE);
        this.activity.rlEventsTitle.setEnabled(false);
      }
    }
    else if (response.body().getRetCode().equals("1"))
    {
      // retCode "1" asks for a new login: the stored token, login state, userId and usid are
      // cleared before ActivityStack.finishAll runs and LoginActivity starts, then onBackPressed
      // closes this screen.
      Toast.makeText(this.activity, "请重新登录", Toast.LENGTH_SHORT).show();
      SharedPreferenceUtil preferences = new SharedPreferenceUtil(this.activity);
      preferences.putString("config", "sessionToken", "");
      preferences.putBoolean("config", "loginState", false);
      preferences.putString("config", "userId", "");
      preferences.putString("config", "usid", "");
      ActivityStack.finishAll();
      Intent intent = new Intent(this.activity, LoginActivity.class);
      this.activity.startActivity(intent);
      this.activity.onBackPressed();
    }
    else if (response.body().getRetCode().equals("500"))
    {
      // Only "500" gets feedback here; any other code changes nothing.
      Toast.makeText(this.activity, "服务器异常", Toast.LENGTH_SHORT).show();
    }
  }
}
