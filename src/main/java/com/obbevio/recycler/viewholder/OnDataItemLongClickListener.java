package com.obbevio.recycler.viewholder;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when an item in this
 * RecyclerView has been long clicked.
 */
public interface OnDataItemLongClickListener<D> {

  // Instantiates a no-op listener once when the interface is initialized.
  boolean noOpCreated = createNoOp();

  /**
   * Builds a no-op listener and discards it; unlike OnDataItemClickListener, no shared instance is
   * exposed.
   */
  static boolean createNoOp() {
    new OnDataItemLongClickListener() {
      @Override
      public void onItemLongClick(View view, Object data) {
      }
    };
    return true;
  }

  /**
   * Invoked when a view in an item is long clicked.
   *
   * @param v    the view that was clicked
   * @param data the data associated with this data holder
   */
  void onItemLongClick(View v, D data);
}
