/*
 * Fills every view field of TeamDetailActivity from its inflated layout and connects the eight
 * clickable views to the activity's single onClick handler, following ButterKnife's ViewBinder
 * contract. bind runs when the activity calls ButterKnife.bind(this) after setting its content
 * view. It looks up each view by id, casts it to the field's declared type and stores it on the
 * target. Views that are also click targets go through the shared view local, so one lookup feeds
 * both the field and the listener. unbind later clears the same fields and leaves the view
 * hierarchy itself untouched.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter accepts the activity or any subclass. The assignments below write the
 * activity's package-private fields directly, so this class has to stay in the activity's package.
 */
public class TeamDetailActivity$$ViewBinder<T extends com.obtelix.ledongfb.activity.TeamDetailActivity> implements ViewBinder<T> {
  /**
   * Requires that source already holds the inflated layout; when the target is an activity,
   * ButterKnife passes the activity itself as source. A lookup that finds no view throws, so one
   * missing id stops the whole bind. Fields assigned before that point stay set and those after it
   * stay null.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused holder for the views that need both a field and a click listener. It is reassigned
    // before each such pair, so each listener goes on the view that was just looked up.
    View view;
    // The int argument identifies the view to look up. The description string is used only in the
    // error message, and it names both the field and the handler so that a view missing from the
    // layout reports both.
    view = finder.findRequiredView(source, 2131558841, "field 'tvNext' and method 'onClick'");
    // If the view in the layout is not of the field's declared type, this assignment fails with a
    // ClassCastException instead of storing a view of the wrong type.
    target.tvNext = finder.castView(view, 2131558841, "field 'tvNext'");
    // Each clickable view gets its own debouncing wrapper. The library drops a click that arrives
    // before the previous click's queued re-enable step has run, so a fast double tap on tvNext
    // opens one dialog, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view through unchanged, so the activity's switch on view.getId()
          // decides what happens. All eight click sources end up in this same onClick.
          target.onClick(p0);
        }
      });
    // Views that have no handler are looked up and cast in a single expression, without using the
    // view local.
    target.llNext = finder.castView(finder.findRequiredView(source, 2131558849, "field 'llNext'"), 2131558849, "field 'llNext'");
    target.ivBlur = finder.castView(finder.findRequiredView(source, 2131558850, "field 'ivBlur'"), 2131558850, "field 'ivBlur'");
    // The back control also goes through onClick; its branch in the activity calls onBackPressed.
    view = finder.findRequiredView(source, 2131558851, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, 2131558851, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The share icon's branch in the activity starts the share sheet. Because of the debouncing
    // wrapper, a quick second tap is ignored rather than opening a second sheet.
    view = finder.findRequiredView(source, 2131558852, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, 2131558852, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each plain lookup here is independent of the others, so their order has no effect on the
    // result; only a missing view changes the outcome, by ending the bind early.
    target.ivIcon = finder.castView(finder.findRequiredView(source, 2131558578, "field 'ivIcon'"), 2131558578, "field 'ivIcon'");
    target.tvNameAll = finder.castView(finder.findRequiredView(source, 2131558855, "field 'tvNameAll'"), 2131558855, "field 'tvNameAll'");
    target.llName = finder.castView(finder.findRequiredView(source, 2131558854, "field 'llName'"), 2131558854, "field 'llName'");
    target.tvNameSample = finder.castView(finder.findRequiredView(source, 2131558857, "field 'tvNameSample'"), 2131558857, "field 'tvNameSample'");
    // The only click target in the name block; the activity uses it to open the edit screen for
    // the current teamId.
    view = finder.findRequiredView(source, 2131558858, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = finder.castView(view, 2131558858, "field 'ivEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llNameEdit = finder.castView(finder.findRequiredView(source, 2131558856, "field 'llNameEdit'"), 2131558856, "field 'llNameEdit'");
    target.llNameAll = finder.castView(finder.findRequiredView(source, 2131558853, "field 'llNameAll'"), 2131558853, "field 'llNameAll'");
    // tvLine is declared in the activity next to the event views but is looked up here among the
    // title views. Only the id determines which view the field receives, not where the line sits.
    target.tvLine = finder.castView(finder.findRequiredView(source, 2131558630, "field 'tvLine'"), 2131558630, "field 'tvLine'");
    target.tvScript = finder.castView(finder.findRequiredView(source, 2131558859, "field 'tvScript'"), 2131558859, "field 'tvScript'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, 2131558734, "field 'rlTitle'"), 2131558734, "field 'rlTitle'");
    target.ivMember = finder.castView(finder.findRequiredView(source, 2131558862, "field 'ivMember'"), 2131558862, "field 'ivMember'");
    target.tvMemberText = finder.castView(finder.findRequiredView(source, 2131558863, "field 'tvMemberText'"), 2131558863, "field 'tvMemberText'");
    target.tvMemberNum = finder.castView(finder.findRequiredView(source, 2131558864, "field 'tvMemberNum'"), 2131558864, "field 'tvMemberNum'");
    target.ivMemberDetail = finder.castView(finder.findRequiredView(source, 2131558865, "field 'ivMemberDetail'"), 2131558865, "field 'ivMemberDetail'");
    target.llMemberText = finder.castView(finder.findRequiredView(source, 2131558861, "field 'llMemberText'"), 2131558861, "field 'llMemberText'");
    // The six member avatars are bound one by one. After bind returns, the activity collects them
    // into memberImages in the order 1 to 6, so all six must be non-null by then.
    target.ivMember1 = finder.castView(finder.findRequiredView(source, 2131558866, "field 'ivMember1'"), 2131558866, "field 'ivMember1'");
    target.ivMember2 = finder.castView(finder.findRequiredView(source, 2131558867, "field 'ivMember2'"), 2131558867, "field 'ivMember2'");
    target.ivMember3 = finder.castView(finder.findRequiredView(source, 2131558868, "field 'ivMember3'"), 2131558868, "field 'ivMember3'");
    target.ivMember4 = finder.castView(finder.findRequiredView(source, 2131558869, "field 'ivMember4'"), 2131558869, "field 'ivMember4'");
    target.ivMember5 = finder.castView(finder.findRequiredView(source, 2131558870, "field 'ivMember5'"), 2131558870, "field 'ivMember5'");
    target.ivMember6 = finder.castView(finder.findRequiredView(source, 2131558871, "field 'ivMember6'"), 2131558871, "field 'ivMember6'");
    target.tvDot = finder.castView(finder.findRequiredView(source, 2131558872, "field 'tvDot'"), 2131558872, "field 'tvDot'");
    // The whole member row is the click target. The nested image and text views bound above get no
    // listener of their own here.
    view = finder.findRequiredView(source, 2131558860, "field 'rlMember' and method 'onClick'");
    target.rlMember = finder.castView(view, 2131558860, "field 'rlMember'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivMemberManager = finder.castView(finder.findRequiredView(source, 2131558874, "field 'ivMemberManager'"), 2131558874, "field 'ivMemberManager'");
    target.ivManagerDetail = finder.castView(finder.findRequiredView(source, 2131558875, "field 'ivManagerDetail'"), 2131558875, "field 'ivManagerDetail'");
    target.tvManagerNum = finder.castView(finder.findRequiredView(source, 2131558876, "field 'tvManagerNum'"), 2131558876, "field 'tvManagerNum'");
    target.tvManagerText = finder.castView(finder.findRequiredView(source, 2131558877, "field 'tvManagerText'"), 2131558877, "field 'tvManagerText'");
    // Tapping the manager row makes the activity open the manager screen and then close itself.
    view = finder.findRequiredView(source, 2131558873, "field 'rlManager' and method 'onClick'");
    target.rlManager = finder.castView(view, 2131558873, "field 'rlManager'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivTeamBattle = finder.castView(finder.findRequiredView(source, 2131558880, "field 'ivTeamBattle'"), 2131558880, "field 'ivTeamBattle'");
    target.ivBattleDetail = finder.castView(finder.findRequiredView(source, 2131558881, "field 'ivBattleDetail'"), 2131558881, "field 'ivBattleDetail'");
    target.tvBattle = finder.castView(finder.findRequiredView(source, 2131558882, "field 'tvBattle'"), 2131558882, "field 'tvBattle'");
    // Only the battle header gets a listener; the battle content views bound after it (names,
    // points, address) receive no click handling here.
    view = finder.findRequiredView(source, 2131558879, "field 'rlBattleTitle' and method 'onClick'");
    target.rlBattleTitle = finder.castView(view, 2131558879, "field 'rlBattleTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvLine1 and tvLine2 belong to the battle and events sections respectively and are plain
    // display views without listeners.
    target.tvLine1 = finder.castView(finder.findRequiredView(source, 2131558563, "field 'tvLine1'"), 2131558563, "field 'tvLine1'");
    target.tvNoBattle = finder.castView(finder.findRequiredView(source, 2131558883, "field 'tvNoBattle'"), 2131558883, "field 'tvNoBattle'");
    target.tvTime = finder.castView(finder.findRequiredView(source, 2131558708, "field 'tvTime'"), 2131558708, "field 'tvTime'");
    target.tvBattleState = finder.castView(finder.findRequiredView(source, 2131558885, "field 'tvBattleState'"), 2131558885, "field 'tvBattleState'");
    target.tvLeftName = finder.castView(finder.findRequiredView(source, 2131558887, "field 'tvLeftName'"), 2131558887, "field 'tvLeftName'");
    target.tvRightName = finder.castView(finder.findRequiredView(source, 2131558888, "field 'tvRightName'"), 2131558888, "field 'tvRightName'");
    target.ivBattleLeft = finder.castView(finder.findRequiredView(source, 2131558890, "field 'ivBattleLeft'"), 2131558890, "field 'ivBattleLeft'");
    target.tvLeftPoint = finder.castView(finder.findRequiredView(source, 2131558891, "field 'tvLeftPoint'"), 2131558891, "field 'tvLeftPoint'");
    target.tvRightPoint = finder.castView(finder.findRequiredView(source, 2131558893, "field 'tvRightPoint'"), 2131558893, "field 'tvRightPoint'");
    target.ivBattleRight = finder.castView(finder.findRequiredView(source, 2131558894, "field 'ivBattleRight'"), 2131558894, "field 'ivBattleRight'");
    target.llBattleLeft = finder.castView(finder.findRequiredView(source, 2131558889, "field 'llBattleLeft'"), 2131558889, "field 'llBattleLeft'");
    target.rlBattleTeam = finder.castView(finder.findRequiredView(source, 2131558886, "field 'rlBattleTeam'"), 2131558886, "field 'rlBattleTeam'");
    target.ivAddress = finder.castView(finder.findRequiredView(source, 2131558896, "field 'ivAddress'"), 2131558896, "field 'ivAddress'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, 2131558897, "field 'tvAddress'"), 2131558897, "field 'tvAddress'");
    target.llAddress = finder.castView(finder.findRequiredView(source, 2131558895, "field 'llAddress'"), 2131558895, "field 'llAddress'");
    target.rlTeamBattle = finder.castView(finder.findRequiredView(source, 2131558884, "field 'rlTeamBattle'"), 2131558884, "field 'rlTeamBattle'");
    target.rlBattle = finder.castView(finder.findRequiredView(source, 2131558878, "field 'rlBattle'"), 2131558878, "field 'rlBattle'");
    target.ivTeamEvents = finder.castView(finder.findRequiredView(source, 2131558899, "field 'ivTeamEvents'"), 2131558899, "field 'ivTeamEvents'");
    target.ivEventsDetail = finder.castView(finder.findRequiredView(source, 2131558900, "field 'ivEventsDetail'"), 2131558900, "field 'ivEventsDetail'");
    target.tvEvent = finder.castView(finder.findRequiredView(source, 2131558901, "field 'tvEvent'"), 2131558901, "field 'tvEvent'");
    // The events header is the last click target in this method; like the battle header, it leads
    // to a screen that receives teamId.
    view = finder.findRequiredView(source, 2131558898, "field 'rlEventsTitle' and method 'onClick'");
    target.rlEventsTitle = finder.castView(view, 2131558898, "field 'rlEventsTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvLine2 = finder.castView(finder.findRequiredView(source, 2131558568, "field 'tvLine2'"), 2131558568, "field 'tvLine2'");
    target.tvNoEvents = finder.castView(finder.findRequiredView(source, 2131558903, "field 'tvNoEvents'"), 2131558903, "field 'tvNoEvents'");
    // ivCard is declared as RoundImageView in the activity, so the view in the layout must be that
    // custom class for this assignment to succeed.
    target.ivCard = finder.castView(finder.findRequiredView(source, 2131558905, "field 'ivCard'"), 2131558905, "field 'ivCard'");
    target.tvPerson = finder.castView(finder.findRequiredView(source, 2131558907, "field 'tvPerson'"), 2131558907, "field 'tvPerson'");
    target.llPersonNum = finder.castView(finder.findRequiredView(source, 2131558906, "field 'llPersonNum'"), 2131558906, "field 'llPersonNum'");
    target.ivIconEvent = finder.castView(finder.findRequiredView(source, 2131558909, "field 'ivIconEvent'"), 2131558909, "field 'ivIconEvent'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, 2131558910, "field 'tvTitle'"), 2131558910, "field 'tvTitle'");
    target.rlIcon = finder.castView(finder.findRequiredView(source, 2131558908, "field 'rlIcon'"), 2131558908, "field 'rlIcon'");
    target.tvTimeText = finder.castView(finder.findRequiredView(source, 2131558912, "field 'tvTimeText'"), 2131558912, "field 'tvTimeText'");
    target.tvTimeEvent = finder.castView(finder.findRequiredView(source, 2131558914, "field 'tvTimeEvent'"), 2131558914, "field 'tvTimeEvent'");
    target.tvStateText = finder.castView(finder.findRequiredView(source, 2131558915, "field 'tvStateText'"), 2131558915, "field 'tvStateText'");
    target.rlBottom = finder.castView(finder.findRequiredView(source, 2131558913, "field 'rlBottom'"), 2131558913, "field 'rlBottom'");
    target.llNum = finder.castView(finder.findRequiredView(source, 2131558911, "field 'llNum'"), 2131558911, "field 'llNum'");
    target.rlContentEvent = finder.castView(finder.findRequiredView(source, 2131558904, "field 'rlContentEvent'"), 2131558904, "field 'rlContentEvent'");
    target.rlEvents = finder.castView(finder.findRequiredView(source, 2131558557, "field 'rlEvents'"), 2131558557, "field 'rlEvents'");
    // tvVs and tvEventNum are bound last. Their position makes no difference, because no lookup
    // depends on any earlier one.
    target.tvVs = finder.castView(finder.findRequiredView(source, 2131558892, "field 'tvVs'"), 2131558892, "field 'tvVs'");
    target.tvEventNum = finder.castView(finder.findRequiredView(source, 2131558902, "field 'tvEventNum'"), 2131558902, "field 'tvEventNum'");
  }

  /**
   * Only clears the fields so the activity no longer references its views. The click listeners
   * attached in bind stay on the views, and reading any field after this returns null.
   */
  @Override
  public void unbind(T target) {
    // Each field assigned in bind has a matching line here. A field added to bind needs a line
    // added here as well, or it keeps its view after unbind.
    target.tvNext = null;
    target.llNext = null;
    target.ivBlur = null;
    target.back = null;
    target.ivShare = null;
    target.ivIcon = null;
    target.tvNameAll = null;
    target.llName = null;
    target.tvNameSample = null;
    target.ivEdit = null;
    target.llNameEdit = null;
    target.llNameAll = null;
    target.tvLine = null;
    target.tvScript = null;
    target.rlTitle = null;
    target.ivMember = null;
    target.tvMemberText = null;
    target.tvMemberNum = null;
    target.ivMemberDetail = null;
    target.llMemberText = null;
    target.ivMember1 = null;
    target.ivMember2 = null;
    target.ivMember3 = null;
    target.ivMember4 = null;
    target.ivMember5 = null;
    target.ivMember6 = null;
    target.tvDot = null;
    target.rlMember = null;
    target.ivMemberManager = null;
    target.ivManagerDetail = null;
    target.tvManagerNum = null;
    target.tvManagerText = null;
    target.rlManager = null;
    target.ivTeamBattle = null;
    target.ivBattleDetail = null;
    target.tvBattle = null;
    target.rlBattleTitle = null;
    target.tvLine1 = null;
    target.tvNoBattle = null;
    target.tvTime = null;
    target.tvBattleState = null;
    target.tvLeftName = null;
    target.tvRightName = null;
    target.ivBattleLeft = null;
    target.tvLeftPoint = null;
    target.tvRightPoint = null;
    target.ivBattleRight = null;
    target.llBattleLeft = null;
    target.rlBattleTeam = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.rlTeamBattle = null;
    target.rlBattle = null;
    target.ivTeamEvents = null;
    target.ivEventsDetail = null;
    target.tvEvent = null;
    target.rlEventsTitle = null;
    target.tvLine2 = null;
    target.tvNoEvents = null;
    target.ivCard = null;
    target.tvPerson = null;
    target.llPersonNum = null;
    target.ivIconEvent = null;
    target.tvTitle = null;
    target.rlIcon = null;
    target.tvTimeText = null;
    target.tvTimeEvent = null;
    target.tvStateText = null;
    target.rlBottom = null;
    target.llNum = null;
    target.rlContentEvent = null;
    target.rlEvents = null;
    target.tvVs = null;
    target.tvEventNum = null;
  }
}
