/*
 * Checks the number typed into TeamManagerActivity's dialog. It stores the raw text in keyword and
 * parses it. Only a value from 1 to 99 calls submitReview and closes the dialog; otherwise a toast
 * asks for that range and the dialog stays open.
 */
package com.obtelix.ledongfb.activity;

import android.view.View;
import android.widget.Toast;

class TeamManagerNumberConfirmClick implements View.OnClickListener {
  final TeamManagerActivity activity;

  TeamManagerNumberConfirmClick(TeamManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // keyword is assigned before validation, so it holds the typed text even when the number is
    // rejected.
    activity.keyword = activity.etInput.getText().toString();
    int number;
    try {
      number = Integer.valueOf(activity.keyword);
    } catch (NumberFormatException e) {
      // Empty or non-numeric input is treated as out of range.
      number = 0;
    }
    // For example, "7" passes, while "0" and "100" fail. "abc" becomes 0 and also fails.
    if (number > 0
        && number < 100) {
      activity.submitReview();
      activity.dialog.dismiss();
    } else {
      Toast.makeText(activity, "号码必须在1~99之间", Toast.LENGTH_SHORT)
          .show();
    }
  }
}
