/*
 * Listens to the ViewPropertyAnimator running one change or add animation for SourceDisposer, and
 * reports its start and end back to that item animator. At the end it detaches itself, resets the
 * view for changes, dispatches the finished callback, drops the holder from the animator's running
 * list and asks the animator to check whether all animations are done.
 */
package io.wondrous.sns.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public final class ChangeAddAnimatorListener extends AnimatorListenerAdapter {

  // 0 animates the old holder of a change, 1 the new holder, 2 an addition.
  public final int kind;
  public final SourceDisposer owner;
  /**
   * Holds a RewardProviderListener with oldHolder and newHolder for kinds 0 and 1, or a
   * RecyclerView.ViewHolder for additions. The casts in every callback depend on this pairing.
   */
  public final Object item;
  public final View view;
  public final ViewPropertyAnimator viewPropertyAnimator;

  /**
   * Change constructor. kind must be 0 or 1, since any other value sends the change object into
   * the default branches, which cast it to a ViewHolder and throw ClassCastException.
   */
  public ChangeAddAnimatorListener(SourceDisposer owner, RewardProviderListener item, ViewPropertyAnimator viewPropertyAnimator, View view, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.item = item;
    this.viewPropertyAnimator = viewPropertyAnimator;
    this.view = view;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // Only a cancelled addition restores full alpha here. Changes are cleaned up in
    // onAnimationEnd, which Android also calls after a cancel.
    switch (kind) {
      case 2: view.setAlpha(1);return;
      default: super.onAnimationCancel(animator);
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    int kind = this.kind;
    View view = this.view;
    SourceDisposer owner = this.owner;
    Object item = this.item;
    ViewPropertyAnimator viewPropertyAnimator = this.viewPropertyAnimator;
    switch (kind) {
      case 0: {
        // Clearing the listener first stops a reused ViewPropertyAnimator from calling back into
        // this finished animation.
        viewPropertyAnimator.setListener(null);
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        RewardProviderListener changeInfo = (RewardProviderListener) item;
        // The flag true marks the old holder; the new-holder branch passes false.
        owner.dispatchChangeFinished(changeInfo.oldHolder, true);
        owner.mChangeAnimations.remove(changeInfo.oldHolder);
        // Runs after the removal, so the completion check sees a list without this holder.
        owner.dispatchFinishedWhenDone();
        return;
      }
      case 1: {
        viewPropertyAnimator.setListener(null);
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        RewardProviderListener changeInfo = (RewardProviderListener) item;
        owner.dispatchChangeFinished(changeInfo.newHolder, false);
        owner.mChangeAnimations.remove(changeInfo.newHolder);
        owner.dispatchFinishedWhenDone();
        return;
      }
      default: {
        // For additions only the listener is cleared; alpha and translation are not reset at the
        // end.
        viewPropertyAnimator.setListener(null);
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
        owner.dispatchAddFinished(holder);
        owner.mAddAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
        return;
      }
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    int kind = this.kind;
    // The assignment compiles because SourceDisposer is a SimpleItemAnimator, the base class that
    // supplies the dispatch starting methods.
    SimpleItemAnimator owner = this.owner;
    Object item = this.item;
    switch (kind) {
      case 0: owner.dispatchChangeStarting(((RewardProviderListener) item).oldHolder, true);return;
      case 1: owner.dispatchChangeStarting(((RewardProviderListener) item).newHolder, false);return;
      default: owner.dispatchAddStarting((RecyclerView.ViewHolder) item);
    }
  }

  /**
   * Addition constructor: kind is fixed at 2 and item is the holder, so only the default branches
   * run.
   */
  public ChangeAddAnimatorListener(SourceDisposer owner, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator viewPropertyAnimator) {
    kind = 2;
    this.owner = owner;
    item = holder;
    this.view = view;
    this.viewPropertyAnimator = viewPropertyAnimator;
  }
}
