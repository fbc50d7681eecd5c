package com.obbevio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.obbevio.util.CustomViewUtils;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.TypefaceUtil;

/**
 * CheckedTextView that applies a font and reads four text ColorStateLists at construction. It
 * re-tints its compound drawables on each drawable-state change and turns taps on the right
 * compound drawable into calls to drawableRightClickListener. Unlike the autocomplete field, it
 * passes the right drawable straight to the superclass.
 */
public class CustomFontCheckedTextView extends AppCompatCheckedTextView {
    
    public ColorStateList[] textColors;
    public Drawable drawableRight;
    public View.OnClickListener drawableRightClickListener = null;
    public boolean initialized = false;
    
    public CustomFontCheckedTextView(Context context) {
        // Goes through the two-argument constructor, so font and colours are read with default
        // style 0.
        this(context, null);
    }
    
    public CustomFontCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array must exist before readFontColors fills it.
        textColors = new ColorStateList[4];
        
        TypefaceUtil.applyFontFromAttributes(this, attrs, 0);
        CustomViewUtils.readFontColors(context, attrs, 0, textColors);
        initialized = true;
    }
    
    public CustomFontCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textColors = new ColorStateList[4];
        
        TypefaceUtil.applyFontFromAttributes(this, attrs, defStyle);
        CustomViewUtils.readFontColors(context, attrs, defStyle, textColors);
        initialized = true;
    }
    
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        CustomViewUtils.applyTints(getDrawableState(), TextViewUtils.getCompoundDrawablesCompat(this), textColors);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (CustomViewUtils.isTouchOnDrawable(this, event, drawableRight)) {
            // DOWN on the icon is consumed so the UP of the same gesture comes back here; without
            // a listener, UP falls through to normal handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP && drawableRightClickListener != null) {
                /**
                 * This is required to handle click events for the image on the right
                 * */
                drawableRightClickListener.onClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {        
        // A null right argument removes the icon from the view but leaves drawableRight pointing
        // at the previous one, which onTouchEvent still tests against.
        if (right != null) {
            drawableRight = right;
        }
        
        super.setCompoundDrawables(left, top, right, bottom);
    }
    
    public void setDrawableRightClickListener(View.OnClickListener l) {
        this.drawableRightClickListener = l;
    }
}
