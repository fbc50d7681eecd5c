package com.obbevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.obbevio.R;
import com.obbevio.util.TypefaceUtil;

/**
 * CheckBox that applies a font from its attributes once at construction. The attribute read that
 * follows has no effect on the view, and getCompoundPaddingLeft returns the superclass value
 * unchanged.
 */
public class CustomFontCheckBox extends AppCompatCheckBox {
  
  public boolean initialized = false;
  
  public CustomFontCheckBox(Context context) {
    // Delegates to the two-argument constructor, which uses default style 0.
    this(context, null);
  }
  
  public CustomFontCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs, 0);
  }
  
  public CustomFontCheckBox(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs, defStyle);
  }
  
  public final void initialize(Context context, AttributeSet attrs, int defStyle) {
    // initialize is public, so later calls after construction do nothing.
    if (initialized) {
      return;
    }
    
    // set font type
    TypefaceUtil.applyFontFromAttributes(this, attrs, defStyle);
    
    // read the padding attribute; the value is not applied
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
                                                           R.styleable.CustomFontCompoundView,
                                                           defStyle,
                                                           0);
    
    typedArray.getDimension(0, 0);
    // The TypedArray goes back to the system pool and must not be read after this.
    typedArray.recycle();
    
    initialized = true;
  }
  
  @Override
  public int getCompoundPaddingLeft() {
    return super.getCompoundPaddingLeft();
  }
}
