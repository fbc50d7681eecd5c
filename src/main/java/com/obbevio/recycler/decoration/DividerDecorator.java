/*
 * Draws a horizontal divider under each visible item except the adapter's last one, spanning the
 * RecyclerView's width inside its left and right padding. The drawable is loaded once in the
 * constructor and reused, re-positioned with setBounds, for every child on every draw pass.
 */
package com.obbevio.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecorator extends ItemDecoration {
  public final Drawable divider;

  public DividerDecorator(Context context, @DrawableRes int drawable) {
    divider = ContextCompat.getDrawable(context, drawable);
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(canvas, parent, state);

    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    int dividerHeight = divider.getIntrinsicHeight();
    int itemCount = parent.getAdapter().getItemCount();
    int childCount = parent.getChildCount();

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      int childAdapterPosition = parent.getChildAdapterPosition(child);
      // Children without an adapter position are skipped, as is the last adapter item, so no
      // divider follows the list's end; with itemCount 5, positions 0 to 3 get one and 4 does not.
      if (childAdapterPosition != RecyclerView.NO_POSITION && childAdapterPosition < itemCount - 1) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + param.bottomMargin;
        // The divider's bottom edge sits at the child's bottom plus its bottom margin and rises
        // dividerHeight pixels from there; bottom 200, margin 0 and height 2 give bounds from 198
        // to 200.
        divider.setBounds(left, top - dividerHeight, right, top);
        divider.draw(canvas);
      }
    }
  }
}
