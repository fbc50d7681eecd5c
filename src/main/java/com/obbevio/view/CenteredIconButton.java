package com.obbevio.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * This class places the left and right icons next to the centered text
 * instead of at the edges of the button.
 */
public class CenteredIconButton extends CustomFontButton {
  public CenteredIconButton(Context context) {
    this(context, null);
  }

  public CenteredIconButton(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.buttonStyle);
  }

  public CenteredIconButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public Rect textBounds = new Rect();
  public Rect iconBounds = new Rect();

  /**
   * Runs only when the size or position changed. Icons are offset from the text's measured width
   * so that icon and text sit together near the centre.
   */
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (!changed) return;

    final CharSequence text = getText();
    if (!TextUtils.isEmpty(text)) {
      getPaint().getTextBounds(text.toString(), 0, text.length(), textBounds);
    } else {
      // Empty text counts as width 0, so the icon alone decides the offset.
      textBounds.setEmpty();
    }

    // Update left and right drawable bounds
    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    int bw = getWidth();
    int paddedWidth = bw - paddingLeft - paddingRight;
    final Drawable[] drawables = getCompoundDrawables();

    // Left icon
    Drawable drawableLeft = drawables[0];
    if (drawableLeft != null) {
      // Update size
      iconBounds.set(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());

      // Compute delta
      final int textWidth = textBounds.width();
      final int iconWidth = iconBounds.width();
      int totalSize = textWidth + iconWidth;
      // With padded width 200, text 80, icon 20 and no offsets, delta is (200-100)/2 = 50. A
      // drawable padding of 8 then gives 42.
      int delta = (paddedWidth - totalSize + getRightPaddingOffset()) / 2;

      // Adjust for spacing between drawable and text
      delta -= getCompoundDrawablePadding();

      iconBounds.offset(delta, 0);

      drawableLeft.setBounds(iconBounds);
    }

    // Right icon
    Drawable drawableRight = drawables[2];
    if (drawableRight != null) {
      // Update size
      iconBounds.set(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());

      // Compute delta
      final int textWidth = textBounds.width();
      final int iconWidth = iconBounds.width();
      int totalSize = textWidth + iconWidth;
      // The same numbers give (100-200)/2 = -50, and a padding of 8 gives -42, moving the right
      // icon inward.
      int delta = (totalSize - paddedWidth + getLeftPaddingOffset()) / 2;

      // Adjust for spacing between drawable and text
      delta += getCompoundDrawablePadding();

      iconBounds.offset(delta, 0);

      drawableRight.setBounds(iconBounds);
    }

  }
}
