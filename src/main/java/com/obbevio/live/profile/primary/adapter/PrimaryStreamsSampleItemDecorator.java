/*
 * Item decoration for the sample stream list that paints a white background under each row and a
 * 1dp divider at each row's bottom. The divider is inset by 128dp for every row but the last, and
 * runs full width in light gray for the last row.
 */
package com.obbevio.live.profile.primary.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.datasource.recycler.DataSourceItemDecoration;
import com.obbevio.live.R;
import com.obbevio.util.TaggedUtility;

public class PrimaryStreamsSampleItemDecorator extends DataSourceItemDecoration {

  public final ColorDrawable whiteBackground;
  public final Drawable dividerDrawable;
  public final Drawable lastDivider;
  public final int dividerHeight;
  public final int dividerInset;

  public PrimaryStreamsSampleItemDecorator(Context context) {
    Resources resources = context.getResources();
    whiteBackground = new ColorDrawable(resources.getColor(R.color.white));
    dividerDrawable = new ColorDrawable(resources.getColor(com.obbevio.R.color.divider_for_white_bg));
    lastDivider = new ColorDrawable(resources.getColor(R.color.light_gray));
    dividerHeight = TaggedUtility.dpToPx(context, 1);
    dividerInset = TaggedUtility.dpToPx(context, 128);
  }

  /**
   * Draws a white background behind each item, an inset divider under every item but the last,
   * and a full-width divider under the last item.
   */
  @Override
  public void drawChild(Canvas canvas, View child, RecyclerView.Adapter adapter, int position) {
    // The background covers the whole child rect and is drawn before the divider, so the divider
    // stays on top.
    whiteBackground.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    whiteBackground.draw(canvas);

    int count = resolveItemCount(adapter);

    // With 3 items, positions 0 and 1 get the inset divider and position 2 gets the full-width
    // one; the two tests never both hold.
    if (position < count - 1) {
      drawDivider(canvas, child, dividerDrawable, child.getLeft() + dividerInset);
    }

    if (position == count - 1) {
      drawDivider(canvas, child, lastDivider, child.getLeft());
    }
  }

  private void drawDivider(Canvas canvas, View child, Drawable divider, int dividerLeft) {
    int dividerRight = child.getRight();
    // Top is the bottom minus dividerHeight, so the line lies inside the row's bounds.
    int dividerTop = child.getBottom() - dividerHeight;
    int dividerBottom = child.getBottom();

    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
    divider.draw(canvas);
  }
}
