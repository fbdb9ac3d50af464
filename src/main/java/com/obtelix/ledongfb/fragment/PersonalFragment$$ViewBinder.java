/*
 * Binds PersonalFragment's view fields to the views of an inflated layout and later clears them.
 * bind looks up each id through ButterKnife's Finder, which requires the view to be present, and
 * casts it into the matching field. For the clickable rows and the login button it also attaches a
 * listener object that holds this binder and the target. unbind is meant to run after bind, once
 * the views are no longer used; it nulls the same fields so the fragment stops referring to them.
 */
package com.obtelix.ledongfb.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

/**
 * T is bounded by PersonalFragment so bind and unbind can write its package-access fields
 * directly, and the same binder serves any subclass.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // One local View is reused for every id. Each lookup result is both cast into its field
        // and, for clickable ids, given the listener, so the field and the listener's view are the
        // same object.
        View view;
        // findRequiredView throws when source lacks the id, and the quoted description names the
        // field in that error. A layout change that drops an id therefore fails at bind time
        // rather than later on first use.
        view = finder.findRequiredView(source, R.id.me_iv_1, "field 'mIv1'");
        // castView checks the found view against the field's declared type; if the layout and the
        // field disagree, it fails here with the same description.
        target.mIv1 = finder.castView(view, R.id.me_iv_1, "field 'mIv1'");
        view = finder.findRequiredView(source, R.id.me_tv_1, "field 'mTv1'");
        target.mTv1 = finder.castView(view, R.id.me_tv_1, "field 'mTv1'");
        // Descriptions that add "and method 'onClick'" mark ids that also receive a listener. Each
        // such id is followed by setOnClickListener, eleven in all, matching the ids listed in the
        // fragment's @OnClick.
        view = finder.findRequiredView(source, R.id.me_rl_setup, "field 'mRlSetup' and method 'onClick'");
        target.mRlSetup = finder.castView(view, R.id.me_rl_setup, "field 'mRlSetup'");
        // A new listener, holding this binder and the target, is created on every bind, so views
        // from a fresh layout never share listener objects with old ones.
        view.setOnClickListener(new PersonalSetupClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_tv_nickname, "field 'mTvNickname'");
        target.mTvNickname = finder.castView(view, R.id.me_tv_nickname, "field 'mTvNickname'");
        view = finder.findRequiredView(source, R.id.me_iv_icon_bg, "field 'mIvIconBg'");
        target.mIvIconBg = finder.castView(view, R.id.me_iv_icon_bg, "field 'mIvIconBg'");
        view = finder.findRequiredView(source, R.id.me_iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.me_iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.me_rl_icon, "field 'mRlIcon' and method 'onClick'");
        target.mRlIcon = finder.castView(view, R.id.me_rl_icon, "field 'mRlIcon'");
        view.setOnClickListener(new PersonalIconClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_iv_sex, "field 'mIvSex'");
        target.mIvSex = finder.castView(view, R.id.me_iv_sex, "field 'mIvSex'");
        view = finder.findRequiredView(source, R.id.me_tv_age, "field 'mTvAge'");
        target.mTvAge = finder.castView(view, R.id.me_tv_age, "field 'mTvAge'");
        // me_rl_sex is bound as a field only: its description names no method and no listener is
        // set, although the fragment toggles its visibility.
        view = finder.findRequiredView(source, R.id.me_rl_sex, "field 'mRlSex'");
        target.mRlSex = finder.castView(view, R.id.me_rl_sex, "field 'mRlSex'");
        view = finder.findRequiredView(source, R.id.me_btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.me_btn_login, "field 'mBtnLogin'");
        view.setOnClickListener(new PersonalLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_tv_concern, "field 'mTvConcern'");
        target.mTvConcern = finder.castView(view, R.id.me_tv_concern, "field 'mTvConcern'");
        view = finder.findRequiredView(source, R.id.me_rl_concern, "field 'mRlConcern' and method 'onClick'");
        target.mRlConcern = finder.castView(view, R.id.me_rl_concern, "field 'mRlConcern'");
        view.setOnClickListener(new PersonalConcernClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_tv_fan, "field 'mTvFan'");
        target.mTvFan = finder.castView(view, R.id.me_tv_fan, "field 'mTvFan'");
        view = finder.findRequiredView(source, R.id.me_rl_fans, "field 'mRlFans' and method 'onClick'");
        target.mRlFans = finder.castView(view, R.id.me_rl_fans, "field 'mRlFans'");
        view.setOnClickListener(new PersonalFansClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_tv_height, "field 'mTvHeight'");
        target.mTvHeight = finder.castView(view, R.id.me_tv_height, "field 'mTvHeight'");
        view = finder.findRequiredView(source, R.id.me_tv_weight, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.me_tv_weight, "field 'mTvWeight'");
        // me_ll, like me_image at the end, is bound as a field only.
        view = finder.findRequiredView(source, R.id.me_ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.me_ll, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.me_iv_ball, "field 'mIvBall'");
        target.mIvBall = finder.castView(view, R.id.me_iv_ball, "field 'mIvBall'");
        view = finder.findRequiredView(source, R.id.me_rl_ball, "field 'mRlBall' and method 'onClick'");
        target.mRlBall = finder.castView(view, R.id.me_rl_ball, "field 'mRlBall'");
        view.setOnClickListener(new PersonalBallClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_iv_game, "field 'mIvGame'");
        target.mIvGame = finder.castView(view, R.id.me_iv_game, "field 'mIvGame'");
        view = finder.findRequiredView(source, R.id.me_rl_game, "field 'mRlGame' and method 'onClick'");
        target.mRlGame = finder.castView(view, R.id.me_rl_game, "field 'mRlGame'");
        view.setOnClickListener(new PersonalGameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_iv_circle, "field 'mIvCircle'");
        target.mIvCircle = finder.castView(view, R.id.me_iv_circle, "field 'mIvCircle'");
        view = finder.findRequiredView(source, R.id.me_rl_circle, "field 'mRlCircle' and method 'onClick'");
        target.mRlCircle = finder.castView(view, R.id.me_rl_circle, "field 'mRlCircle'");
        view.setOnClickListener(new PersonalCircleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_iv_live, "field 'mIvLive'");
        target.mIvLive = finder.castView(view, R.id.me_iv_live, "field 'mIvLive'");
        view = finder.findRequiredView(source, R.id.me_rl_live, "field 'mRlLive' and method 'onClick'");
        target.mRlLive = finder.castView(view, R.id.me_rl_live, "field 'mRlLive'");
        view.setOnClickListener(new PersonalLiveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_iv_collection, "field 'mIvCollection'");
        target.mIvCollection = finder.castView(view, R.id.me_iv_collection, "field 'mIvCollection'");
        view = finder.findRequiredView(source, R.id.me_rl_collection, "field 'mRlCollection' and method 'onClick'");
        target.mRlCollection = finder.castView(view, R.id.me_rl_collection, "field 'mRlCollection'");
        view.setOnClickListener(new PersonalCollectionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.me_iv_red_packet, "field 'mIvRedPacket'");
        target.mIvRedPacket = finder.castView(view, R.id.me_iv_red_packet, "field 'mIvRedPacket'");
        view = finder.findRequiredView(source, R.id.me_rl_red_packet, "field 'mRlRedPacket' and method 'onClick'");
        target.mRlRedPacket = finder.castView(view, R.id.me_rl_red_packet, "field 'mRlRedPacket'");
        view.setOnClickListener(new PersonalRedPacketClickListener(this, target));
        // me_rl_video never appears in this method, so it gets no field and no listener from here;
        // the fragment attaches one itself in onCreateView.
        view = finder.findRequiredView(source, R.id.me_image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.me_image, "field 'mImage'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind assigned, in the same order, and removes no
        // listeners. The views still hold their listeners, which in turn hold the target, until
        // those views are dropped.
        target.mIv1 = null;
        target.mTv1 = null;
        target.mRlSetup = null;
        target.mTvNickname = null;
        target.mIvIconBg = null;
        target.mIvIcon = null;
        target.mRlIcon = null;
        target.mIvSex = null;
        target.mTvAge = null;
        target.mRlSex = null;
        target.mBtnLogin = null;
        target.mTvConcern = null;
        target.mRlConcern = null;
        target.mTvFan = null;
        target.mRlFans = null;
        target.mTvHeight = null;
        target.mTvWeight = null;
        target.mLl = null;
        target.mIvBall = null;
        target.mRlBall = null;
        target.mIvGame = null;
        target.mRlGame = null;
        target.mIvCircle = null;
        target.mRlCircle = null;
        target.mIvLive = null;
        target.mRlLive = null;
        target.mIvCollection = null;
        target.mRlCollection = null;
        target.mIvRedPacket = null;
        target.mRlRedPacket = null;
        target.mImage = null;
    }
}
