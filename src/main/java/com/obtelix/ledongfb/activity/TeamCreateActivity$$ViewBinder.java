/*
 * Connects TeamCreateActivity's view fields to the views of an inflated layout, wires click
 * listeners, and later releases those fields. bind looks up each view by resource id, casts it to
 * the field's type and stores it on the target. Seven of those views also get a listener object
 * built from this binder and the target. unbind sets every field that bind assigned back to null
 * and leaves the listeners on the views.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obtelix.ledongfb.R;

/**
 * The type bound lets this binder serve TeamCreateActivity or a subclass. It also gives the binder
 * direct access to the package-visible fields it assigns.
 */
public class TeamCreateActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.TeamCreateActivity> implements ViewBinder<T> {
  /**
   * source is what the finder searches for views. Every lookup is required: if an id is absent,
   * findRequiredView throws with the description string in its message. bind then stops at that
   * view, and every field after it stays unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // For views that also take a click, the found view is kept in the local variable. The listener
    // is then attached to that same object after castView has checked its type.
    view = finder.findRequiredView(source, R.id.rl_team_back_button, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.rl_team_back_button, "field 'ivBack'");
    // The listener receives both the binder and the target, so it stays tied to this activity
    // instance for as long as the view holds it.
    view.setOnClickListener(new BackClickListener(this, target));
    // This lookup uses a literal integer id where the others use R.id constants. The same literal
    // goes to both findRequiredView and castView, so both failure messages refer to one id.
    target.ivLogo = finder.castView(finder.findRequiredView(source, 2131558824, "field 'ivLogo'"), 2131558824, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.rl_team_logo, "field 'rlLogo' and method 'onClick'");
    target.rlLogo = finder.castView(view, R.id.rl_team_logo, "field 'rlLogo'");
    view.setOnClickListener(new LogoClickListener(this, target));
    // Views without listeners are found and cast in one expression. castView fails with the
    // description if the view is not of the field's declared type.
    target.ivAll = finder.castView(finder.findRequiredView(source, R.id.rl_team_full_name_icon, "field 'ivAll'"), R.id.rl_team_full_name_icon, "field 'ivAll'");
    target.tvAll = finder.castView(finder.findRequiredView(source, R.id.rl_team_full_name, "field 'tvAll'"), R.id.rl_team_full_name, "field 'tvAll'");
    target.etAllName = finder.castView(finder.findRequiredView(source, R.id.rl_team_full_name_edit, "field 'etAllName'"), R.id.rl_team_full_name_edit, "field 'etAllName'");
    target.rlNameAll = finder.castView(finder.findRequiredView(source, R.id.rl_team_name_all, "field 'rlNameAll'"), R.id.rl_team_name_all, "field 'rlNameAll'");
    target.ivSimple = finder.castView(finder.findRequiredView(source, R.id.rl_team_simple_name_icon, "field 'ivSimple'"), R.id.rl_team_simple_name_icon, "field 'ivSimple'");
    target.tvSimple = finder.castView(finder.findRequiredView(source, R.id.rl_team_simple_name, "field 'tvSimple'"), R.id.rl_team_simple_name, "field 'tvSimple'");
    target.etSimpleName = finder.castView(finder.findRequiredView(source, R.id.rl_team_simple_name_edit, "field 'etSimpleName'"), R.id.rl_team_simple_name_edit, "field 'etSimpleName'");
    target.rlNameSimple = finder.castView(finder.findRequiredView(source, R.id.rl_team_name_simple, "field 'rlNameSimple'"), R.id.rl_team_name_simple, "field 'rlNameSimple'");
    target.ivArea = finder.castView(finder.findRequiredView(source, R.id.im_team_area_icon, "field 'ivArea'"), R.id.im_team_area_icon, "field 'ivArea'");
    target.tvArea = finder.castView(finder.findRequiredView(source, R.id.rl_team_area, "field 'tvArea'"), R.id.rl_team_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.im_team_next, "field 'ivAreaTo' and method 'onClick'");
    target.ivAreaTo = finder.castView(view, R.id.im_team_next, "field 'ivAreaTo'");
    view.setOnClickListener(new AreaClickListener(this, target));
    target.rlArea = finder.castView(finder.findRequiredView(source, R.id.rl_team_area_input, "field 'rlArea'"), R.id.rl_team_area_input, "field 'rlArea'");
    target.etScript = finder.castView(finder.findRequiredView(source, R.id.rl_team_script, "field 'etScript'"), R.id.rl_team_script, "field 'etScript'");
    view = finder.findRequiredView(source, R.id.rl_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.rl_next, "field 'tvNext'");
    view.setOnClickListener(new NextClickListener(this, target));
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.ll_team_create, "field 'rlTitle'"), R.id.ll_team_create, "field 'rlTitle'");
    target.llScript = finder.castView(finder.findRequiredView(source, R.id.ll_team_input, "field 'llScript'"), R.id.ll_team_input, "field 'llScript'");
    view = finder.findRequiredView(source, R.id.team_cancel_btn, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.team_cancel_btn, "field 'btnCancel'");
    view.setOnClickListener(new CancelButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.team_ensure_btn, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = finder.castView(view, R.id.team_ensure_btn, "field 'btnEnsure'");
    view.setOnClickListener(new EnsureButtonClickListener(this, target));
    target.rlButtons = finder.castView(finder.findRequiredView(source, R.id.rl_set, "field 'rlButtons'"), R.id.rl_set, "field 'rlButtons'");
    // The wheel fields are assigned here during ButterKnife.bind in onCreate. initWheelViews,
    // which configures them, runs right after that call and so depends on bind having completed.
    target.wvProvince = finder.castView(finder.findRequiredView(source, R.id.wv_province, "field 'wvProvince'"), R.id.wv_province, "field 'wvProvince'");
    target.wvCity = finder.castView(finder.findRequiredView(source, R.id.wv_city, "field 'wvCity'"), R.id.wv_city, "field 'wvCity'");
    target.llSelector = finder.castView(finder.findRequiredView(source, R.id.rl_wheels, "field 'llSelector'"), R.id.rl_wheels, "field 'llSelector'");
    target.rlSelector = finder.castView(finder.findRequiredView(source, R.id.rl_selector, "field 'rlSelector'"), R.id.rl_selector, "field 'rlSelector'");
    target.tvAreaSelect = finder.castView(finder.findRequiredView(source, R.id.tv_team_area_select, "field 'tvAreaSelect'"), R.id.tv_team_area_select, "field 'tvAreaSelect'");
    // The area row and the arrow bound to ivAreaTo each get their own listener object. Both
    // descriptions name method 'onClick'.
    view = finder.findRequiredView(source, R.id.team_area_select, "field 'mRlAreaSelect' and method 'onClick'");
    target.mRlAreaSelect = finder.castView(view, R.id.team_area_select, "field 'mRlAreaSelect'");
    view.setOnClickListener(new AreaSelectClickListener(this, target));
    target.mIvPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_team_logo, "field 'mIvPhoto'"), R.id.iv_team_logo, "field 'mIvPhoto'");
    target.mLoading = finder.castView(finder.findRequiredView(source, R.id.mloading, "field 'mLoading'"), R.id.mloading, "field 'mLoading'");
  }

  /**
   * Clears all thirty fields that bind assigned, so activity code touching them after unbind sees
   * null. The click listeners attached in bind are not removed from the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivLogo = null;
    target.rlLogo = null;
    target.ivAll = null;
    target.tvAll = null;
    target.etAllName = null;
    target.rlNameAll = null;
    target.ivSimple = null;
    target.tvSimple = null;
    target.etSimpleName = null;
    target.rlNameSimple = null;
    target.ivArea = null;
    target.tvArea = null;
    target.ivAreaTo = null;
    target.rlArea = null;
    target.etScript = null;
    target.tvNext = null;
    target.rlTitle = null;
    target.llScript = null;
    target.btnCancel = null;
    target.btnEnsure = null;
    target.rlButtons = null;
    target.wvProvince = null;
    target.wvCity = null;
    target.llSelector = null;
    target.rlSelector = null;
    target.tvAreaSelect = null;
    target.mRlAreaSelect = null;
    target.mIvPhoto = null;
    target.mLoading = null;
  }
}
