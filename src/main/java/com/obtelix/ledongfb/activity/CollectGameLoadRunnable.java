/*
 * Runnable posted to the list by CollectGameCallback after a refresh; it calls
 * CollectionActivity.onListLoaded again.
 */
package com.obtelix.ledongfb.activity;

class CollectGameLoadRunnable implements Runnable {
  final CollectGameCallback callback;

  CollectGameLoadRunnable(CollectGameCallback callback) {
    this.callback = callback;
  }

  @Override public void run() {
    callback.activity.onListLoaded();
  }
}
