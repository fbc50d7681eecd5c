/*
 * Shows an empty view for a RecyclerView. When the adapter is a RecyclerMergeAdapter, the empty
 * view becomes its own merge section and the list stays visible, instead of the two swapping
 * visibility. emptyViewAdded records whether that section exists, so it is appended at most once.
 * setEmptyView deactivates the old view before switching. Other adapters fall back to the base
 * class handling.
 */
package com.obbevio.profile.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.recycler.EmptyViewDataObserver;
import com.obbevio.util.ViewUtils;

public class MergeAdapterEmptyViewDataObserver extends EmptyViewDataObserver {

  public boolean emptyViewAdded = false;

  public MergeAdapterEmptyViewDataObserver(RecyclerView recyclerView) {
    super(recyclerView);
  }

  @Override
  public void setEmptyView(View emptyView) {
    if (this.emptyView != null) {
      RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
      if (adapter instanceof RecyclerMergeAdapter) {
        RecyclerMergeAdapter mergeAdapter = (RecyclerMergeAdapter) adapter;
        // Deactivates the old view's section and clears the flag, so updateVisibility appends a
        // section for the new view.
        mergeAdapter.setActive(this.emptyView, false);
        emptyViewAdded = false;
      }
    }
    this.emptyView = emptyView;
    updateVisibility();
  }

  @Override
  public void updateVisibility() {
    if (emptyView == null) {
      return;
    }
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter instanceof RecyclerMergeAdapter) {
      ViewUtils.setVisible(recyclerView, true);
      RecyclerMergeAdapter mergeAdapter = (RecyclerMergeAdapter) adapter;
      boolean addView = getItemCount() == 0;
      if (addView) {
        if (!emptyViewAdded) {
          // The id is the current item count plus 10000; for example, 25 items gives 10025.
          mergeAdapter.addAdapter(new RecyclerEmptyViewAdapter(emptyView, mergeAdapter.getItemCount() + 10000));
          emptyViewAdded = true;
        }
        // setActive is posted to the view's queue instead of being called now, so it runs after
        // the current pass.
        this.emptyView.post(() -> mergeAdapter.setActive(this.emptyView, true));
      } else {
        this.emptyView.post(() -> mergeAdapter.setActive(this.emptyView, false));
      }
    } else {
      super.updateVisibility();
    }
  }
}
