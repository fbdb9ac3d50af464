/*
 * Runnable that the collection video callback posts to the list view; it calls scrollToTop on that
 * callback's activity.
 */
package com.obtelix.ledongfb.activity;

class CollectionRefreshRunnable implements Runnable {
	final CollectionVideoCallback callback;

	CollectionRefreshRunnable(CollectionVideoCallback callback) {
		this.callback = callback;
	}

	@Override public void run() {
		callback.activity.scrollToTop();
	}
}
