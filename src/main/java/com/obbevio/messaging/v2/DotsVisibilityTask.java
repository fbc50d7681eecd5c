/*
 * Switches the fragment's typing indicator as a keyed realtime callback. cancel() makes the typing
 * view visible and restarts its dots animation, and start() hides the view and stops the
 * animation. Both use the fragment's dotsAnimator field and cancel any running animator before
 * replacing it, so the field never leaves an earlier animator running.
 */
package com.obbevio.messaging.v2;

import android.animation.Animator;
import android.widget.LinearLayout;

import app.realtime.KeyedCallback;
import com.obbevio.R;
import com.obbevio.util.DotsAnimator;

public final class DotsVisibilityTask extends KeyedCallback {
  public final MessagesFragment fragment;
  public DotsVisibilityTask(MessagesFragment messagesFragment, String str) {
    super(str);
    this.fragment = messagesFragment;
  }
  @Override
  public final void cancel() {
    MessagesFragment messagesFragment = this.fragment;
    // 0 is View.VISIBLE.
    messagesFragment.typingView.setVisibility(0);
    Animator animator = messagesFragment.dotsAnimator;
    if (animator != null) {
      animator.cancel();
      messagesFragment.dotsAnimator = null;
    }
    // If the layout has no dots group, the indicator is shown without animation and dotsAnimator
    // stays null.
    LinearLayout viewGroup = (LinearLayout) messagesFragment.typingView.findViewById(R.id.dots_group);
    if (viewGroup != null) {
      messagesFragment.dotsAnimator = DotsAnimator.start(viewGroup);
    }
  }
  @Override
  public final void start() {
    MessagesFragment messagesFragment = this.fragment;
    // 4 is View.INVISIBLE, so the typing view keeps its space in the layout while hidden.
    messagesFragment.typingView.setVisibility(4);
    Animator animator = messagesFragment.dotsAnimator;
    if (animator != null) {
      animator.cancel();
      messagesFragment.dotsAnimator = null;
    }
  }
}
