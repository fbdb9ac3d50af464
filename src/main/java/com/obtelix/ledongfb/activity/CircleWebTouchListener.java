package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that swallows every event, so the view it is set on never passes touches on to
 * its own handling.
 */
class CircleWebTouchListener
  implements View.OnTouchListener
{
  final CircleWebActivity activity;

  CircleWebTouchListener(CircleWebActivity paramCircleWebActivity)
  {
    this.activity = paramCircleWebActivity;
  }
  
  // consumes every touch event
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return true;
  }
}
