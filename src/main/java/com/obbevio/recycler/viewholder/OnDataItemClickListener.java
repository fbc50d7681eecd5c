package com.obbevio.recycler.viewholder;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when an item in this
 * RecyclerView has been clicked.
 */
public interface OnDataItemClickListener<D> {

  /**
   * Invoked when a view in an item is clicked.
   *
   * @param v    the view that was clicked
   * @param data the data associated with this data holder
   */
  void onClick(View v, D data);

  /**
   * Shared raw-typed listener that ignores clicks, for callers needing a non-null listener.
   */
  OnDataItemClickListener noOpListener = new OnDataItemClickListener() {
    @Override
    public void onClick(View view, Object data) {
    }
  };
}
