/*
 * Moves a FrameLayout header along with an AppBarLayout as the bar collapses. Progress is the
 * bar's scroll offset divided by its total scroll range. The header keeps its bottom aligned with
 * the bar's bottom and moves down by up to two thirds of its bottom padding. Its start margin
 * grows from 0 toward a dimension resource.
 */
package com.obbevio.messaging.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.obbevio.R;

public class HeaderViewBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

  public final Context context;
  /**
   * Set from the child's padding on the first change and kept after that.
   */
  public int paddingBottom;
  /**
   * Doubles as the "not yet loaded" flag, so a resource value of 0 is read again on every change.
   */
  public int baseMarginStart;

  public HeaderViewBehavior(final Context context, final AttributeSet attrs) {
    this.context = context;
  }

  @Override
  public final boolean layoutDependsOn(final CoordinatorLayout parent, final FrameLayout child, final View dependency) {
    return dependency instanceof AppBarLayout;
  }

  @Override
  public final boolean onDependentViewChanged(final CoordinatorLayout parent, final FrameLayout child, final View dependency) {
    if(dependency instanceof AppBarLayout) {
      if (baseMarginStart == 0) {
        baseMarginStart = context.getResources().getDimensionPixelOffset(R.dimen.messaging_v2_header_view_end_margin_left);
        this.paddingBottom = child.getPaddingBottom();
      }

      boolean changed = false;
      final int totalScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
      // With a zero scroll range this float division gives NaN (at y 0) or Infinity.
      final float percentage = Math.abs(dependency.getY()) / totalScrollRange;
      // With y -100, range 200 and padding 30, percentage is 0.5 and flooredPadding is (30 * 0.5)
      // / 1.5 = 10.
      final int flooredPadding = (int)((paddingBottom * percentage) / 1.5);

      float childMappedY = dependency.getY() + dependency.getHeight() - child.getHeight() + flooredPadding;


      final ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

      int currentStart = layoutParams.getMarginStart();
      float currentDescY = child.getY();

      // With the same 0.5 progress and a 48px base, the start margin becomes 24px.
      int mappedTranslationX = (int) (baseMarginStart * percentage);
      // Updates only when the margin or Y actually differs, so the return value tells
      // CoordinatorLayout whether the child moved.
      if (mappedTranslationX != currentStart || childMappedY != currentDescY) {
        layoutParams.setMarginStart(mappedTranslationX);
        child.setLayoutParams(layoutParams);
        child.setY(1 * childMappedY);
        changed = true;
      }

      return changed;
    }
    return false;
  }
}
