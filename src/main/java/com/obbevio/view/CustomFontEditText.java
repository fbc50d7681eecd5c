/*
 * An EditText that applies the app font and per-state tint colors from XML attributes, and turns
 * taps on its left and right compound drawables into click callbacks. Every constructor ends in
 * init, which reads the attributes once and sets the starting drawables. The setCompoundDrawables
 * overrides cache each non-null left/start and right/end drawable. updateCompoundDrawables runs on
 * every text change and uses that cache to hide the right drawable while the text is empty and
 * restore it later. onTouchEvent hit-tests the cached drawables and hands matching taps to
 * handleDrawableTouch.
 */
package com.obbevio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.obbevio.R;
import com.obbevio.text.factory.EditableFactory;
import com.obbevio.util.AttrsUtils;
import com.obbevio.util.CustomViewUtils;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.TypefaceUtil;

public class CustomFontEditText extends AppCompatEditText {
    
    /**
     * Last non-null left (or start) drawable passed to setCompoundDrawables or
     * setCompoundDrawablesRelative; the left-tap hit test uses it.
     */
    public Drawable drawableLeft;

    /**
     * Last non-null right (or end) drawable passed in. It outlives a hide, because hiding passes
     * null and cacheDrawables skips nulls.
     */
    public Drawable drawableRight;

    /**
     * Called on the up event of a tap on the right drawable. When the clear attribute is set, init
     * fills it with a lambda that empties the text.
     */
    public OnClickListener drawableRightClickListener;
    
    public OnClickListener drawableLeftClickListener;
    
    /**
     * Consulted about BACK key events before the input method sees them; null means BACK is
     * handled as usual.
     */
    @Nullable
    public OnPreImeKeyListener preImeKeyListener;

    /**
     * One tint per compound drawable, indexed like the array from
     * TextViewUtils.getCompoundDrawablesCompat.
     */
    public ColorStateList[] tintColors = new ColorStateList[4];

    /**
     * Read from the first EditTextWatcher attribute; when true, the right drawable is left out
     * while the text is empty.
     */
    public boolean hideRightDrawableWhenEmpty = false;
    /**
     * Lets init run once; later calls return at once.
     */
    public boolean initialized = false;

    /**
     * Returns true for both the down and the up event when a drawable and a listener exist.
     * Consuming the down is what lets the up reach this view, and the listener fires only on the
     * up. Move, cancel and other actions, or a missing drawable or listener, return false so
     * onTouchEvent falls back to normal handling.
     */
    public final boolean handleDrawableTouch(MotionEvent event, Drawable drawable, OnClickListener listener) {
        if (drawable != null && listener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onClick(this);
                return true;
            }
        }
        return false;
    }

    public CustomFontEditText(Context context) {
        this(context, null);
    }

    /**
     * Uses a default style of 0; the one-argument constructor arrives here with null attrs.
     */
    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (initialized) return;
        if (!isInEditMode()) TypefaceUtil.applyFontFromAttributes(this, attrs, defStyleAttr);
        CustomViewUtils.readFontColors(context, attrs, defStyleAttr, tintColors);

        hideRightDrawableWhenEmpty = AttrsUtils.getBooleanAttr(context, attrs, defStyleAttr, R.styleable.EditTextWatcher, 0);
        // The second EditTextWatcher attribute installs a right-drawable listener that clears the
        // text, so a tap on the right drawable empties the field.
        if (AttrsUtils.getBooleanAttr(context, attrs, defStyleAttr, R.styleable.EditTextWatcher, 1)) {
            drawableRightClickListener = view -> setText("");
        }


        // Runs after hideRightDrawableWhenEmpty is read, so a field that starts empty shows no
        // right drawable from the first layout.
        updateCompoundDrawables();
        CustomViewUtils.applyCustomFont(this, attrs, defStyleAttr);
        setEditableFactory(EditableFactory.INSTANCE);
        initialized = true;
    }

    public final void updateCompoundDrawables() {
        Drawable[] drawables = TextViewUtils.getCompoundDrawablesCompat(this);
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        // An empty right slot falls back to the cached drawableRight, so after a hide the next
        // change to non-empty text puts it back.
        Drawable right = drawables[2] != null ? drawables[2] : drawableRight;
        Drawable bottom = drawables[3];

        // Example: with the flag on, clearing the text to "" drops the right drawable; typing "a"
        // calls this again through onTextChanged and restores it.
        if (hideRightDrawableWhenEmpty && TextUtils.isEmpty(getText())) {
            // API levels above 17 use the start/end setter; older ones use left/right.
            if (Build.VERSION.SDK_INT > 17) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, null, bottom);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(left, top, null, bottom);
            }
        } else {
            if (Build.VERSION.SDK_INT > 17) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Reapplies the per-slot colors from tintColors to the current compound drawables for the
        // new drawable state.
        CustomViewUtils.applyTints(getDrawableState(), TextViewUtils.getCompoundDrawablesCompat(this), tintColors);
    }

    /**
     * Nulls are skipped, so clearing a slot keeps its earlier drawable cached.
     */
    public final void cacheDrawables(Drawable drawableLeft, Drawable drawableRight) {
        if (drawableLeft != null) this.drawableLeft = drawableLeft;
        if (drawableRight != null) this.drawableRight = drawableRight;
    }

    @Override
    public boolean onKeyPreIme(int pressedKeyCode, KeyEvent event) {
        // Only BACK is offered to the listener. A true return consumes it; anything else goes on
        // to the normal pre-IME handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && preImeKeyListener != null
                && preImeKeyListener.onKey(pressedKeyCode, event)) {
            return true;
        }

        return super.onKeyPreIme(pressedKeyCode, event);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateCompoundDrawables();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view that isn't clickable consumes nothing, drawable taps included.
        if (!isClickable()) {
            return false;
        }

        boolean isInLeftDrawable = false;
        if (drawableLeft != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = drawableLeft.copyBounds();
            // Places the drawable's bounds at the left padding and centers them vertically. For
            // example, bounds (0,0,24,24) with padding 16 and height 100 become (16,38,40,62).
            bounds.offset(getPaddingLeft(), (getHeight() - bounds.height()) / 2);
            isInLeftDrawable = bounds.contains(x, y);
        }

        // The left drawable is tested first, so a touch that lies on both drawables goes to the
        // left listener.
        if (isInLeftDrawable && handleDrawableTouch(event, drawableLeft, drawableLeftClickListener)) {
            return true;
        }

        if (CustomViewUtils.isTouchOnDrawable(this, event, drawableRight)
                && handleDrawableTouch(event, drawableRight, drawableRightClickListener)) {
            return true;
        }

        // Touches outside the drawables, or on a drawable without a listener, keep normal cursor
        // and selection handling.
        return super.onTouchEvent(event);
    }

    /**
     * Both overrides feed cacheDrawables, which keeps hit testing and updateCompoundDrawables in
     * step with whatever drawables callers set.
     */
    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        cacheDrawables(left, right);
    }

    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        cacheDrawables(start, end);
    }

    public void setDrawableLeftClickListener(OnClickListener drawableLeftClickListener) {
        this.drawableLeftClickListener = drawableLeftClickListener;
    }

    public void setDrawableRightClickListener(OnClickListener drawableRightClickListener) {
        this.drawableRightClickListener = drawableRightClickListener;
    }

    public void setOnPreImeKeyListener(@NonNull OnPreImeKeyListener preImeKeyListener) {
        this.preImeKeyListener = preImeKeyListener;
    }

    /**
     * Return true from onKey to consume the BACK key event.
     */
    public interface OnPreImeKeyListener {
        boolean onKey(int keyCode, KeyEvent event);
    }
}
