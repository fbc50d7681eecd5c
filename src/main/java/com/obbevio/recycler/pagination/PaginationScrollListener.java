/*
 * Watches scrolling in a list driven by a LinearLayoutManager and asks its listener to load the
 * next page once few items remain past the visible range. The threshold comes from the
 * PaginationStrategy, and the check runs again on every scroll event.
 */
package com.obbevio.recycler.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {
  public final PaginationStrategy strategy;
  public final PaginationListener listener;

  public PaginationScrollListener(PaginationStrategy strategy, PaginationListener listener) {
    this.strategy = strategy;
    this.listener = listener;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    // RecyclerView also reports onScrolled with zero deltas after layout changes; those calls are
    // ignored here.
    if (dx != 0 || dy != 0) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      int firstVisible = layoutManager.findFirstVisibleItemPosition();
      // This is last minus first, one less than the count of visible items; first 10 and last 14
      // give 4, and with 16 items and a threshold of 3, 16 - 10 - 4 = 2 triggers a page load.
      int visibleCount = layoutManager.findLastVisibleItemPosition() - firstVisible;
      int itemCount = recyclerView.getAdapter().getItemCount();

      // Load the next page once fewer than the threshold of items remain below the visible ones.
      if (visibleCount != 0 && itemCount - firstVisible - visibleCount < strategy.visibleThreshold) {
        // Nothing here suppresses repeats, so the listener is called on every qualifying scroll
        // and must ignore calls while a page is still loading.
        listener.paginate();
      }
    }
  }
}
