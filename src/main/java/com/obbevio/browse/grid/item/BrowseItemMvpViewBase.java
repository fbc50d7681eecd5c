/*
 * Shared view half of a browse item: finds the boost icon, photo count label and gradient in the
 * item layout and toggles their visibility.
 */
package com.obbevio.browse.grid.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.util.ViewUtils;

public abstract class BrowseItemMvpViewBase implements BrowseItemMvp.View {

  public final ImageView boostIcon;

  public final TextView photoCountView;
  public final View gradientView;

  public BrowseItemMvpViewBase(View view) {
    boostIcon = view.findViewById(R.id.browseItemBoost);
    photoCountView = view.findViewById(R.id.browseItemPhotoCount);
    gradientView = view.findViewById(R.id.browseItemGradient);
  }

  @Override
  public void setPhotoCount(int count) {
    // The text is always set, even for zero, but the label and the gradient are shown only when
    // count is above zero, so a count of 0 hides both.
    photoCountView.setText(String.valueOf(count));
    ViewUtils.setVisibleOrInvisible(photoCountView, count > 0);
    ViewUtils.setVisibleOrInvisible(gradientView, count > 0);
  }

  @Override
  public void setBoosted(boolean isBoosted) {
    ViewUtils.setVisibleOrInvisible(boostIcon, isBoosted);
  }
}
