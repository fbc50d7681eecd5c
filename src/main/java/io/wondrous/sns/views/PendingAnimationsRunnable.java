/*
 * Runs one queued batch of item animations for SourceDisposer. Each run starts every entry through
 * the animator's matching Impl method, then empties the batch and removes it from the animator's
 * list of pending batches, so it is not replayed.
 */
package io.wondrous.sns.views;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingAnimationsRunnable implements Runnable {

  // 0 runs pending moves, 1 pending changes, anything else pending additions.
  public final int kind;
  public final SourceDisposer animator;
  /**
   * A batch of SourceFactory move records, RewardProviderListener changes or ViewHolder additions,
   * matching kind. A mismatch throws ClassCastException on the first element; an empty batch just
   * gets removed.
   */
  public final ArrayList list;

  public PendingAnimationsRunnable(SourceDisposer animator, ArrayList list, int kind) {
    this.kind = kind;
    this.animator = animator;
    this.list = list;
  }

  @Override
  public void run() {
    int kind = this.kind;
    SourceDisposer animator = this.animator;
    ArrayList list = this.list;
    switch (kind) {
      case 0: {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          // Each move record carries the holder plus the from and to coordinates passed on
          // unchanged.
          SourceFactory sourceFactory = (SourceFactory) iterator.next();
          this.animator.animateMoveImpl(sourceFactory.holder, sourceFactory.fromX, sourceFactory.fromY, sourceFactory.toX, sourceFactory.toY);
        }
        list.clear();
        // The list is removed by identity from mMovesList, which holds this same list object, so
        // finishing a batch leaves the other pending batches in place.
        animator.mMovesList.remove(list);
        return;
      }
      case 1: {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          RewardProviderListener changeInfo = (RewardProviderListener) iterator.next();
          animator.animateChangeImpl(changeInfo);
        }
        list.clear();
        animator.mChangesList.remove(list);
        return;
      }
      // Any kind other than 0 or 1 is treated as additions.
      default: {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
          animator.animateAddImpl(holder);
        }
        list.clear();
        animator.mAdditionsList.remove(list);
        return;
      }
    }
  }
}
