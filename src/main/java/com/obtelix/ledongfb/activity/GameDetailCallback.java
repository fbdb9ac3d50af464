/*
 * Fills the game detail screen from the match-detail response and picks which signup or audit
 * controls to show. On a "0" return code it stores the match on the activity, loads its images
 * with Glide, sets the text fields, copies player counts and share fields, and builds a
 * VenueAdapter over the match's site list. It then copies three booleans from the match into
 * isCaptain, isPlayer and isPending, sets up the collect icon, and walks a nested decision on
 * status, those flags, isDateStatus and flag to make one group of controls visible. The collect
 * and signup listeners it attaches keep this callback to reach the activity, and other listeners
 * later read activity.match, so this response must arrive first. A null body or a network failure
 * only shows a toast.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.adapter.VenueAdapter;
import com.obtelix.ledongfb.bean.GameDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameDetailCallback implements Callback<GameDetailResponse> {
    final GameDetailActivity activity;

    GameDetailCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GameDetailResponse> call, Response<GameDetailResponse> response) {
        //进入赛事填充各项信息
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any other code, or a "0" whose content is null, leaves the screen as laid out with no
        // message.
        if (response.body().getRetCode().equals("0")) {
            activity.match = response.body().getRetContent();
            if (activity.match != null) {
                //赛事公示图赋值
                Glide.with(activity).load(activity.match.getPublicityPicture()).placeholder(R.drawable.bl_detail).into(activity.mIvImage);
                //赛事logo赋值
                Glide.with(activity).load(activity.match.getMatchLogo()).bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(activity)).into(activity.mlIvIcon);
                //赛事名称赋值
                activity.mTvTitle.setText(activity.match.getMatchName());
                //人制赋值
                activity.mTvNum.setText(activity.match.getMatchSystem() + "人制");
                //主办商赋值
                activity.mTvSponsor.setText(activity.match.getSponsor());
//                主办方赋值
                activity.mTvOrganizer.setText(activity.match.getOrganizer());
//                联系人赋值
                activity.mContacts.setText(activity.match.getContacts());
//                赛事编号赋值
                activity.mTvNumber.setText(activity.match.getMatchCode());

                // countB holds getWnPlayerCount and countA holds getUpPlayerCount;
                // SignupClickListener passes them on as wnPlayerCount and upPlayerCount.
                activity.countB = activity.match.getWnPlayerCount();
                activity.countA = activity.match.getUpPlayerCount();

                // The share fields reuse match values: the title is the match name, and the match
                // type, match system and publicity picture fill the three extra fields.
                activity.shareTitle = activity.match.getMatchName();
                activity.extraText = activity.match.getMatchType();
                activity.extraNote = activity.match.getMatchSystem();
                activity.extraValue = activity.match.getPublicityPicture();

                //赛事分类(类别
                if (activity.match.getMatchCategory().equals("0")) {
                    activity.mTvType.setText("联赛");
                }
                // Only categories "0" and "1" set the type label; any other value leaves mTvType
                // as it was.
                if (activity.match.getMatchCategory().equals("1")) {
                    activity.mTvType.setText("杯赛");
                }

                 /*规则赋值*/
                activity.mTvRule.setText(activity.match.getMatchSystem() + "人制");
                // The end-time field shows getEtfDatetime, a different value from the stop time,
                // which is set from getEndDatetime below.
                activity.mTvEndTime.setText(activity.match.getEtfDatetime());

                //赋值开赛时间
                activity.mTvStartTime.setText(activity.match.getStartDatetime());

                //赋值停赛时间
                activity.mTvStopTime.setText(activity.match.getEndDatetime());

                //赋值主活动ID
                activity.matchMainId = activity.match.getMatchMainId();


                //获取场地数据
                activity.matchSiteList = response.body().getRetContent().getMatchSiteDTOs();

                // A new adapter is built on every successful response, so a reload replaces the
                // venue list rather than adding to it; the adapter also receives the activity's
                // handler.
                activity.venueAdapter = new VenueAdapter(activity, activity.matchSiteList, activity.handler);
                activity.venueListView.setAdapter(activity.venueAdapter);
                activity.venueAdapter.notifyDataSetChanged();

                //当前用户是否为该赛事的队长、队员，是否已收藏
                activity.isCaptain = activity.match.isCs();
                // isCaptain, isPlayer and isPending are copied from isCs, isDz and isSc
                // respectively; the branches below and SignupClickListener test these fields.
                activity.isPlayer = activity.match.isDz();
                activity.isPending = activity.match.isSc();
                //赛事收藏/取消收藏相关功能

                if (activity.isPending) {
                    // When isPending is true, the icon shows the filled drawable and is disabled,
                    // so no collect listener is attached.
                    activity.mIvCollect.setImageDrawable(activity.getResources().getDrawable(R.drawable.bl_collect_yes));
                    activity.mIvCollect.setEnabled(false);
                } else {
                    activity.mIvCollect.setImageDrawable(activity.getResources().getDrawable(R.drawable.bl_collect_no));
                    // Otherwise a click goes through CollectClickListener, which checks the login
                    // state before loading collect status.
                    activity.mIvCollect.setOnClickListener(new CollectClickListener(this));
                }

                //如果赛事状态为2，可报名
                if (activity.match.getStatus().equals("2")) {
                    // Status "2": for a captain, flag picks the audit label ("0" pending review,
                    // "1" approved, "2" signup failed). It is shown in the captain row when
                    // isPlayer is true and in the player button otherwise. A non-captain gets the
                    // signup button instead.
                    if (activity.isCaptain) {
                        if (activity.isPlayer) {
                            if (activity.match.getFlag().equals("0")) {
                                activity.mLlCaptainYesPendingAudit.setVisibility(View.VISIBLE);
                                activity.mBtnCaptainYesIsPendingAudit.setText("待审核");
                            } else if (activity.match.getFlag().equals("1")) {
                                activity.mLlCaptainYesPendingAudit.setVisibility(View.VISIBLE);
                                activity.mBtnCaptainYesIsPendingAudit.setText("审核通过");
                            } else if (activity.match.getFlag().equals("2")) {
                                // Flag "2" hides the audit control and shows the failure button
                                // instead; any flag outside "0", "1" and "2" changes nothing.
                                activity.mLlCaptainYesPendingAudit.setVisibility(View.GONE);
                                activity.mBtnFail.setVisibility(View.VISIBLE);
                                activity.mBtnFail.setText("报名失败");
                            }
                        } else {
                            if (activity.match.getFlag().equals("0")) {
                                activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.VISIBLE);
                                activity.mBtnPlayerYesIsPendingAudit.setText("待审核");
                            } else if (activity.match.getFlag().equals("1")) {
                                activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.VISIBLE);
                                activity.mBtnPlayerYesIsPendingAudit.setText("审核通过");
                            } else if (activity.match.getFlag().equals("2")) {
                                activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.GONE);
                                activity.mBtnFail.setVisibility(View.VISIBLE);
                                activity.mBtnFail.setText("报名失败");
                            }
                        }
                    } else {
                        // This is the only place in this callback that attaches
                        // SignupClickListener, here for a non-captain while status is "2".
                        activity.mBtnSignup.setVisibility(View.VISIBLE);

                        activity.mBtnSignup.setText("立即报名");

                        //立即报名按钮相关功能
                        activity.mBtnSignup.setOnClickListener(new SignupClickListener(this));
                    }
                } else if (activity.match.getStatus().equals("5")) {
                    // Status "5" repeats the captain/player split but first checks isDateStatus.
                    // When it is false, flag picks the label as above, with the captain case using
                    // the mLlNoIsPendingAudit row. When it is true, the label is set only if
                    // playerNum equals mount; otherwise nothing is shown.
                    if (activity.isCaptain) {
                        if (activity.isPlayer) {
                            if (!activity.match.isDateStatus()) {
                                if (activity.match.getFlag().equals("0")) {
                                    activity.mLlNoIsPendingAudit.setVisibility(View.VISIBLE);
                                    activity.mBtnNoPendingAudit.setText("待审核");
                                } else if (activity.match.getFlag().equals("1")) {
                                    activity.mLlNoIsPendingAudit.setVisibility(View.VISIBLE);
                                    activity.mBtnNoPendingAudit.setText("审核通过");
                                } else if (activity.match.getFlag().equals("2")) {
                                    activity.mBtnFail.setVisibility(View.VISIBLE);
                                    activity.mBtnFail.setText("报名失败");
                                }
                            } else if (activity.match.isDateStatus()) {
                                // playerNum and mount are activity fields that this callback never
                                // assigns, so whatever they hold when the response arrives decides
                                // this branch.
                                if (activity.playerNum == activity.mount) {

                                    if (activity.match.getFlag().equals("0")) {
                                        activity.mLlCaptainYesPendingAudit.setVisibility(View.VISIBLE);
                                        activity.mBtnCaptainYesIsPendingAudit.setText("待审核");
                                    } else if (activity.match.getFlag().equals("1")) {
                                        activity.mLlCaptainYesPendingAudit.setVisibility(View.VISIBLE);
                                        activity.mBtnCaptainYesIsPendingAudit.setText("审核通过");
                                    } else if (activity.match.getFlag().equals("2")) {
                                        activity.mLlCaptainYesPendingAudit.setVisibility(View.GONE);
                                        activity.mBtnFail.setVisibility(View.VISIBLE);
                                        activity.mBtnFail.setText("报名失败");
                                    }
                                }

                            }
                        } else {
                            if (!activity.match.isDateStatus()) {
                                if (activity.match.getFlag().equals("0")) {
                                    activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.VISIBLE);
                                    activity.mBtnPlayerYesIsPendingAudit.setText("待审核");
                                } else if (activity.match.getFlag().equals("1")) {
                                    activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.VISIBLE);
                                    activity.mBtnPlayerYesIsPendingAudit.setText("审核通过");
                                } else if (activity.match.getFlag().equals("2")) {
                                    activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.GONE);
                                    activity.mBtnFail.setVisibility(View.VISIBLE);
                                    activity.mBtnFail.setText("报名失败");
                                }
                            } else if (activity.match.isDateStatus()) {
                                if (activity.playerNum == activity.mount) {

                                    if (activity.match.getFlag().equals("0")) {
                                        activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.VISIBLE);
                                        activity.mBtnPlayerYesIsPendingAudit.setText("待审核");
                                    } else if (activity.match.getFlag().equals("1")) {
                                        activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.VISIBLE);
                                        activity.mBtnPlayerYesIsPendingAudit.setText("审核通过");
                                    } else if (activity.match.getFlag().equals("2")) {
                                        // This failure branch also hides the captain row alongside
                                        // the player button.
                                        activity.mLlCaptainYesPendingAudit.setVisibility(View.GONE);
                                        activity.mBtnPlayerYesIsPendingAudit.setVisibility(View.GONE);
                                        activity.mBtnFail.setVisibility(View.VISIBLE);
                                        activity.mBtnFail.setText("报名失败");
                                    }
                                }

                            }
                        }
                    }
                } else {
                    // Every other status only affects a captain: flag "0" shows the no-audit row,
                    // "1" shows mBtnNoPassCancel and "2" shows the failure button, none of them
                    // with text set here; non-captains get no controls.
                    if (activity.isCaptain) {
                        if (activity.match.getFlag().equals("0")) {
                            activity.mLlNoIsPendingAudit.setVisibility(View.VISIBLE);
                        } else if (activity.match.getFlag().equals("1")) {
                            activity.mBtnNoPassCancel.setVisibility(View.VISIBLE);
                        } else if (activity.match.getFlag().equals("2")) {
                            activity.mBtnFail.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<GameDetailResponse> call, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
    }
}
