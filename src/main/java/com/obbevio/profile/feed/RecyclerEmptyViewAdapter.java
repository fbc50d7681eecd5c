/*
 * A single-view adapter section that stretches its view to fill the RecyclerView's height below
 * the view's top. onAttachedToRecyclerView must run before any view attaches, because the posted
 * resize uses the stored recyclerView.
 */
package com.obbevio.profile.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter;
import com.obbevio.util.ViewUtils;

public class RecyclerEmptyViewAdapter extends RecyclerViewAdapter {

  public RecyclerView recyclerView;

  public RecyclerEmptyViewAdapter(
      @NonNull View itemView, @IdRes int id) {
    super(itemView, id);
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // Posted so the size is read after layout, when the child's top is known. For example, a
    // 1200px list with the child's top at 400 gives a height of 800.
    recyclerView.post(() -> fillRemainingHeight(holder.itemView));
  }

  public final void fillRemainingHeight(View child) {
    int bottom = child.getTop();
    int remaining = recyclerView.getHeight() - bottom;
    ViewUtils.setSize(child, ViewGroup.LayoutParams.MATCH_PARENT, remaining);
  }
}
