/*
 * Tracks one move animation for SourceDisposer. Start and end are reported through the move
 * dispatch callbacks. The end callback also detaches the listener, drops the holder from
 * mMoveAnimations and triggers the animator's completion check.
 */
package io.wondrous.sns.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {

  public final SourceDisposer owner;
  public final RecyclerView.ViewHolder holder;
  /**
   * Offsets along each axis. A zero leaves that axis untouched when the animation is cancelled.
   */
  public final int deltaX;
  public final View view;
  public final int deltaY;
  public final ViewPropertyAnimator viewPropertyAnimator;

  public MoveAnimatorListener(SourceDisposer owner, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewPropertyAnimator) {
    this.owner = owner;
    this.holder = holder;
    this.deltaX = deltaX;
    this.view = view;
    this.deltaY = deltaY;
    this.viewPropertyAnimator = viewPropertyAnimator;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    int deltaX = this.deltaX;
    View view = this.view;
    // On cancel, only axes that actually moved are reset to zero translation. Android still calls
    // onAnimationEnd afterwards, and that does the bookkeeping.
    if (deltaX != 0) {
      view.setTranslationX(0);
    }
    if (deltaY != 0) {
      view.setTranslationY(0);
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Removing the listener before dispatching keeps a reused animator from calling back into this
    // finished move.
    viewPropertyAnimator.setListener(null);
    owner.dispatchMoveFinished(holder);
    owner.mMoveAnimations.remove(holder);
    owner.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    owner.dispatchMoveStarting(holder);
  }
}
