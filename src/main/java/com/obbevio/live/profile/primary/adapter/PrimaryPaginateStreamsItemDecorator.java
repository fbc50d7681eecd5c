/*
 * Item decoration for a paginated stream list that draws a 1dp divider along the bottom of each
 * row except the last, starting 128dp in from the row's left edge.
 */
package com.obbevio.live.profile.primary.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.datasource.recycler.DataSourceItemDecoration;
import com.obbevio.util.TaggedUtility;

public class PrimaryPaginateStreamsItemDecorator extends DataSourceItemDecoration {
  public final int dividerHeight;
  public final Drawable divider;
  public final int dividerInset;

  public PrimaryPaginateStreamsItemDecorator(Context context) {
    Resources resources = context.getResources();
    divider = new ColorDrawable(resources.getColor(R.color.divider_for_gray_bg));
    dividerHeight = TaggedUtility.dpToPx(context, 1);
    dividerInset = TaggedUtility.dpToPx(context, 128);
  }

  /**
   * Draws an inset divider at the bottom of every item except the last one.
   */
  @Override
  public void drawChild(Canvas canvas, View child, RecyclerView.Adapter adapter, int position) {
    int count = resolveItemCount(adapter);

    // With 4 items, positions 0 to 2 get a divider and position 3 does not; with 0 or 1 items none
    // is drawn.
    if (position < count - 1) {
      int dividerLeft = child.getLeft() + dividerInset;
      int dividerRight = child.getRight();
      // The divider sits inside the row's bottom pixels, covering its content rather than adding
      // space below it.
      int dividerTop = child.getBottom() - dividerHeight;
      int dividerBottom = child.getBottom();

      divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
      divider.draw(canvas);
    }
  }
}
