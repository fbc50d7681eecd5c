/*
 * Passes the scrolling container's measured height to the fragment's HeightAdjuster after each
 * layout change, then has the adjuster update. The callback's own view and bounds arguments are
 * ignored in favour of the container captured at construction.
 */
package com.obbevio.messaging.v2;

import android.view.View;

import layouts.HeightAdjuster;

public final class MeasuredHeightListener implements View.OnLayoutChangeListener {
  public final MessagesFragment fragment;
  public final View view;
  public MeasuredHeightListener(MessagesFragment messagesFragment, View scrollingContainer) {
    this.fragment = messagesFragment;
    this.view = scrollingContainer;
  }
  @Override
  public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
    HeightAdjuster adjuster = this.fragment.heightAdjuster;
    // The height is stored before update() runs, so the adjuster works from the new value.
    adjuster.containerHeight = this.view.getMeasuredHeight();
    adjuster.update();
  }
}
