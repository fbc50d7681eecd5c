package com.obbevio.recycler.viewholder;

import android.database.Cursor;
import android.view.View;

public interface OnCursorItemLongClickListener {

  // Instantiates a no-op listener once when the interface is initialized.
  boolean noOpCreated = createNoOp();

  /**
   * The no-op instance is discarded; only the true flag is kept, so no shared listener exists.
   */
  static boolean createNoOp() {
    new OnCursorItemLongClickListener() {
      @Override
      public void onItemLongClick(View view, Cursor cursor) {
      }
    };
    return true;
  }

  /**
   * Invoked when a view in an item is long clicked.
   *
   * @param v      the view that was clicked
   * @param cursor the data associated with this data holder
   */
  void onItemLongClick(View v, Cursor cursor);
}
