/*
 * Blocks touches on the view it is set on, since returning true skips that view's own onTouchEvent
 * handling.
 */
package com.obtelix.ledongfb.activity;

import android.view.MotionEvent;
import android.view.View;

class CircleWebTouchListener
  implements View.OnTouchListener
{
  final CircleWebActivity activity;

  CircleWebTouchListener(CircleWebActivity activity)
  {
    this.activity = activity;
  }
  
  // consumes every touch event
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent)
  {
    return true;
  }
}
