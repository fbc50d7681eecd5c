package com.obbevio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.obbevio.R;
import com.obbevio.util.AttrsUtils;
import com.obbevio.util.CustomViewUtils;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.TypefaceUtil;

/**
 * Autocomplete field that applies a font from its attributes, can hide its right compound drawable
 * while the text is empty, and turns taps on that drawable into a callback. setCompoundDrawables
 * stores the last non-null right drawable and passes either it or null to the superclass,
 * depending on the flag and the current text. updateDrawables feeds the current drawables back
 * through it at construction and on each text change, so the icon appears and disappears while
 * typing.
 */
public class CustomFontAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  public Drawable drawableRight;
  public View.OnClickListener drawableRightClickListener;
  public boolean hideDrawableRightWhenEmpty = false;

  public CustomFontAutoCompleteTextView(Context context) {
    this(context, null);
  }

  public CustomFontAutoCompleteTextView(Context context, AttributeSet attr) {
    super(context, attr);

    TypefaceUtil.applyFontFromAttributes(this, attr, 0);

    // The flag comes from the EditTextWatcher styleable, defaulting to false.
    hideDrawableRightWhenEmpty = AttrsUtils.getBooleanAttr(context, attr, 0,
        R.styleable.EditTextWatcher, 0);

    // Runs after the flag is read, so an initially empty field starts with its icon hidden when
    // asked to.
    updateDrawables();
  }

  public CustomFontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypefaceUtil.applyFontFromAttributes(this, attrs, defStyleAttr);

    hideDrawableRightWhenEmpty = AttrsUtils.getBooleanAttr(context, attrs, defStyleAttr,
            R.styleable.EditTextWatcher, 0);

    updateDrawables();
  }

  public final void updateDrawables() {
    final Drawable[] drawables = TextViewUtils.getCompoundDrawablesCompat(this);

    // Sending the current drawables back through the override reapplies the hide-when-empty rule;
    // a hidden right slot arrives as null and leaves the stored icon intact.
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);

    updateDrawables();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (CustomViewUtils.isTouchOnDrawable(this, event, drawableRight)) {
      // DOWN on the icon is consumed so the UP of the same gesture is delivered here, where the
      // listener runs; without a listener, UP falls through to normal handling.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        return true;
      } else if (event.getAction() == MotionEvent.ACTION_UP &&
          drawableRightClickListener != null) {
        // This is required to handle click events for the image on the right
        drawableRightClickListener.onClick(this);
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    // Once set, the right icon stays in drawableRight and is shown again whenever the text is
    // non-empty or hiding is off.
    if (right != null) {
      drawableRight = right;
    }

    if (hideDrawableRightWhenEmpty && TextUtils.isEmpty(getText())) {
      super.setCompoundDrawables(left, top, null, bottom);
    } else {
      super.setCompoundDrawables(left, top, drawableRight, bottom);
    }
  }

  public void setDrawableRightClickListener(View.OnClickListener l) {
    this.drawableRightClickListener = l;
  }
}
