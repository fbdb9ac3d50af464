/*
 * Cancel button of TeamManagerActivity's dialog. It only dismisses the dialog: submitReview is not
 * called and keyword stays as it was.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;

class TeamManagerDialogCancelClick implements View.OnClickListener {
  final TeamManagerActivity activity;

  TeamManagerDialogCancelClick(TeamManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.dialog.dismiss();
  }
}
