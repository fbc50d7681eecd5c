/*
 * Touch listener that asks a debounced closer to hide the keyboard on each touch event.
 */
package com.obbevio.live.stream.common;

import android.view.MotionEvent;
import android.view.View;

public class KeyboardCloseTouchListener implements View.OnTouchListener {

  public final DebounceCloseKeyboard keyboardCloser = new DebounceCloseKeyboard();

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    keyboardCloser.closeKeyboard(view);
    // Returning false leaves the event unconsumed, so the view still handles the touch.
    return false;
  }
}
