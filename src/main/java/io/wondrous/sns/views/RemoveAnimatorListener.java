/*
 * Reports the start and end of one remove animation for SourceDisposer.
 */
package io.wondrous.sns.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {

  public final SourceDisposer owner;
  public final RecyclerView.ViewHolder holder;
  public final ViewPropertyAnimator viewPropertyAnimator;

  public RemoveAnimatorListener(SourceDisposer owner, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewPropertyAnimator) {
    this.owner = owner;
    this.holder = holder;
    this.viewPropertyAnimator = viewPropertyAnimator;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Order on end: detach the listener, run the animator's onRemoveAnimationEnd hook, dispatch
    // the finished callback, drop the holder from mRemoveAnimations, then check for completion.
    // Because of this order, the hook and the dispatch still see the holder counted as running.
    viewPropertyAnimator.setListener(null);
    owner.onRemoveAnimationEnd(holder);
    owner.dispatchRemoveFinished(holder);
    owner.mRemoveAnimations.remove(holder);
    owner.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(Animator animator) {
    owner.dispatchRemoveStarting(holder);
  }
}
