package com.obbevio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.obbevio.util.CustomViewUtils;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.TypefaceUtil;

/**
 * Button that sets up a foreground delegate during construction. It also applies a font from its
 * attributes (skipped in the layout editor) and reads text colours into a four-slot ColorStateList
 * array. After that, it re-tints its compound drawables with those colours on every drawable-state
 * change.
 */
public class CustomFontButton extends ForegroundSupportingButton {
  
  public ColorStateList[] textColors;
  public boolean initialized = false;
  
  public CustomFontButton(Context context) {
    super(context, null);
  }
  
  public CustomFontButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  // called from the superclass constructors
  @Override
  public void init(Context context, AttributeSet attrs, int defStyle) {
    (foregroundDelegate = new ForegroundViewDelegate(this)).init(context, attrs, defStyle);
    // The foreground delegate above is recreated on every call; only font and colour setup are
    // skipped once done.
    if (initialized) {
      return;
    }
    
    textColors = new ColorStateList[4];

    if (!isInEditMode()) {
      TypefaceUtil.applyFontFromAttributes(this, attrs, defStyle);
    }
    
    CustomViewUtils.readFontColors(context, attrs, defStyle, textColors);
    
    initialized = true;
  }
  
  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();

    // Tints follow the current drawable state, e.g. pressed or disabled.
    CustomViewUtils.applyTints(getDrawableState(), TextViewUtils.getCompoundDrawablesCompat(this), textColors);
  }
}
