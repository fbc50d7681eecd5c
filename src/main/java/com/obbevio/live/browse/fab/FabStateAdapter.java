/*
 * Shows or hides the action button once the first page has settled, based on the previous and new
 * network states of a data source.
 */
package com.obbevio.live.browse.fab;

import androidx.annotation.Nullable;

import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.datasource.util.NetworkStateAdapter;

public class FabStateAdapter extends NetworkStateAdapter {
  /**
   * Previous state; it starts null, so the first call can never count as a settling transition.
   */
  @Nullable public ActiveDataSource.State state;
  public OnFabShowListener listener;

  public FabStateAdapter(OnFabShowListener listener) {
    if (listener == null) {
      throw null;
    }
    this.listener = listener;
  }

  @Override
  public void applyState(ActiveDataSource.State state, ActiveDataSource src) {
    // Reads the stored previous state before it is overwritten at the end, so a decision needs two
    // calls in order.
    boolean shouldShow = this.state == ActiveDataSource.State.LOADING_FIRST_PAGE
        || this.state == ActiveDataSource.State.FIRST_PAGE_ERROR;

    // Example: LOADING_FIRST_PAGE then IDLE with five items shows the button; with zero items it
    // hides it.
    if (shouldShow && state == ActiveDataSource.State.IDLE) {
      listener.onFabShow(src.getCount() > 0);
    }
    this.state = state;
  }
}
