package com.obbevio.live.stream.common;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Closes the keyboard when a list is touched, without taking the touch from the list.
 */
public class KeyboardCloseOnItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

  public final DebounceCloseKeyboard keyboardCloser = new DebounceCloseKeyboard();

  @Override
  public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    keyboardCloser.closeKeyboard(recyclerView);
    return false;
  }
}
