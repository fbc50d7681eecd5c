package com.obbevio.recycler.viewholder;

import android.database.Cursor;
import android.view.View;

public interface OnCursorItemClickListener {

  // Instantiates a no-op listener once when the interface is initialized.
  boolean noOpCreated = createNoOp();

  /**
   * The no-op instance is discarded; only the true flag is kept, so no shared listener exists.
   */
  static boolean createNoOp() {
    new OnCursorItemClickListener() {
      @Override
      public void onClick(View view, Cursor cursor) {
      }
    };
    return true;
  }

  /**
   * Invoked when a view in an item is clicked.
   *
   * @param v      the view that was clicked
   * @param cursor the data associated with this data holder
   */
  void onClick(View v, Cursor cursor);
}
