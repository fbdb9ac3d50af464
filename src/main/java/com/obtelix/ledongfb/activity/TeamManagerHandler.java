/*
 * Handler for messages sent to TeamManagerActivity. Message code 1 opens the number dialog for one
 * list row, and code 3 reloads the list for the current tab. Other codes are ignored.
 */
package com.obtelix.ledongfb.activity;

import android.os.Handler;
import android.os.Message;

class TeamManagerHandler extends Handler {
  final TeamManagerActivity activity;

  TeamManagerHandler(TeamManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        activity.dialog.show();
        activity.etInput.setText("");
        // The row position comes from the message's Bundle under "position" (0 if absent) and is
        // kept in selectedIndex for the later submit.
        activity.selectedIndex = msg.getData().getInt("position", 0);
        break;
      case 3:
        // Status 1 reloads pending members and any other status reloads passed ones. The adapter
        // is cleared first so the reload does not add onto the old rows.
        if (activity.status == 1) {
          activity.adapter.clearMembers();
          activity.loadPendingMembers();
        } else {
          activity.adapter.clearMembers();
          activity.loadPassedMembers();
        }
        break;
    }
  }
}
