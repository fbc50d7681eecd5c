/*
 * Base view holder that keeps the item view as its own type V, letting subclasses use it without
 * casting itemView.
 */
package com.obbevio.recycler.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TaggedViewHolder<V extends View> extends RecyclerView.ViewHolder {
  public V view;

  public TaggedViewHolder(V itemView) {
    super(itemView);

    view = itemView;
  }
}
