/*
 * Hides the floating action button on fast downward scrolls and shows it on any upward scroll,
 * reporting each decision to the listener supplied at construction.
 */
package com.obbevio.live.browse.fab;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.util.TaggedUtility;

public class FabRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

  public OnFabShowListener listener;
  public final int scrollThreshold;

  public FabRecyclerOnScrollListener(Context context, OnFabShowListener listener) {
    // Ten density-independent pixels converted to pixels for this screen; downward scrolls must
    // move further than this to hide the button.
    this.scrollThreshold = TaggedUtility.dpToPx(context, 10);
    // A null listener makes construction fail with a NullPointerException.
    if (listener == null) {
      throw null;
    }
    this.listener = listener;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // ignore scrolls without vertical movement
    if (dy == 0) return;

    // Downward moves at or below the threshold are ignored, so slow drifting leaves the button as
    // it is; upward moves show it whatever their size.
    if (dy > 0) {
      // downward scroll
      if (dy > scrollThreshold) {
        listener.onFabShow(false);
      }
    } else {
      // upward scroll
      listener.onFabShow(true);
    }
  }
}
