/*
 * Hides the floating action button when an AppBarLayout in the same CoordinatorLayout collapses,
 * and shows it again as the bar expands. layoutDependsOn accepts every sibling, so
 * onDependentViewChanged runs for each one and acts only on an AppBarLayout. A TaggedFabView with
 * scrollBehaviorEnabled false opts out.
 */
package com.obbevio.messaging.v2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obbevio.view.TaggedFabView;

public class FabBehavior extends FloatingActionButton.Behavior {

  /**
   * Scratch rect, created on first use and reused on later callbacks so scrolling allocates no new
   * one.
   */
  public Rect bounds;

  /**
   * The (Context, AttributeSet) signature lets CoordinatorLayout create the behavior from a layout
   * attribute; both arguments are unused.
   */
  public FabBehavior(Context context, AttributeSet attrs) {

  }

  @Override public final boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child,
      View dependency) {
    return true;
  }

  @Override public final boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child,
      View dependency) {

    // the view can opt out of this behavior
    if(child instanceof TaggedFabView) {
      if (!((TaggedFabView) child).scrollBehaviorEnabled) return false;
    }

    if(dependency instanceof AppBarLayout) {

      CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
      AppBarLayout abl = (AppBarLayout) dependency;

      if(bounds == null) bounds = new Rect();
      Rect r = bounds;

      r.set(0, 0, abl.getWidth(), abl.getHeight());
      // Converts the bar's bounds into parent coordinates, so r.bottom is where the bar's bottom
      // edge sits on screen.
      parent.offsetDescendantRectToMyCoords(abl, r);

      // With a minimum height of 56px, the button hides once the bar's bottom edge is at or above
      // 168px.
      if (r.bottom <= abl.getMinimumHeight() * 3) {
        child.hide();
      } else {
        child.show();
      }

      return true;
    }
    return false;
  }

}
