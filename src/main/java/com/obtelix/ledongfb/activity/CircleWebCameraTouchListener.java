/*
 * Touch listener for a CircleWebActivity view. Its onTouch returns true, so the view claims each
 * gesture and its own click or scroll handling never runs.
 */
package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

class CircleWebCameraTouchListener implements View.OnTouchListener {
  final CircleWebActivity activity;

  CircleWebCameraTouchListener(CircleWebActivity activity) {
    this.activity = activity;
  }

  // Consumes every touch event.
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
