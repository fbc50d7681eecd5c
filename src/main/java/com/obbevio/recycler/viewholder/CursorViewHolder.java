/*
 * View holder that keeps one data holder for its whole life, passes each bound cursor to it, and
 * routes plain and long clicks on views to typed callbacks that receive that holder. Both
 * callbacks do nothing by default, and the constructor registers no listeners, so a subclass or
 * caller must attach this holder to views.
 */
package com.obbevio.recycler.viewholder;

import android.database.Cursor;
import android.view.View;

import com.obbevio.recycler.CursorDataHolder;

public abstract class CursorViewHolder<V extends View, D extends CursorDataHolder> extends TaggedViewHolder<V>
        implements View.OnClickListener, View.OnLongClickListener, OnDataItemClickListener<D>, OnDataItemLongClickListener<D> {
  public final D holder;

  public CursorViewHolder(V itemView, D holder) {
    super(itemView);
    this.holder = holder;
  }

  /**
   * Binds the data to the view holder.
   * @param cursor the cursor.
   */
  public void bindCursor(Cursor cursor) {
    // The holder is the same object for every bind, so clicks later report whatever state the last
    // bind left in it.
    holder.from(cursor);
  }

  @Override
  public boolean onLongClick(View view) {
    onItemLongClick(view, holder);
    // Returning true consumes the long press, so no plain click follows it.
    return true;
  }

  @Override
  public void onClick(View view) {
    onClick(view, holder);
  }

  @Override
  public void onItemLongClick(View view, D holder) {
  }

  @Override
  public void onClick(View view, D holder) {
  }
}
