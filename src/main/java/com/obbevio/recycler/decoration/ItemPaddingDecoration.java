/*
 * Gives every item the same fixed offsets on each side regardless of position or layout manager,
 * so two neighbours are separated by the sum of their facing sides; a padding of 8 leaves 16
 * between items and 8 at the list edges.
 */
package com.obbevio.recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

public class ItemPaddingDecoration extends RecyclerView.ItemDecoration {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public ItemPaddingDecoration(int padding) {
    this.left = this.top = this.right = this.bottom = padding;
  }

  public ItemPaddingDecoration(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * getDimensionPixelSize converts the dimension to whole pixels, so one value becomes all four
   * sides.
   */
  public ItemPaddingDecoration(Context context, @DimenRes int paddingRes) {
    this.left = this.top = this.right = this.bottom = context.getResources().getDimensionPixelSize(paddingRes);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(left, top, right, bottom);
  }
}
