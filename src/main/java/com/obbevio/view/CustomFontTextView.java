/*
 * A text view that applies the app font, tints its compound drawables per drawable state, and can
 * show whole-number text with locale grouping. The constructors add nothing beyond super, so every
 * field here is set only in initView. onMeasure asks TextUtils.ellipsize which range of the text
 * would be cut, and removeImageSpans then drops the image spans inside that range.
 */
package com.obbevio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.obbevio.R;
import com.obbevio.text.factory.SpannableFactory;
import com.obbevio.util.AttrsUtils;
import com.obbevio.util.CustomViewUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.TypefaceUtil;
import com.obbevio.util.image.RtlDrawable;

import java.text.NumberFormat;
import java.util.Locale;

public class CustomFontTextView extends ForegroundSupportingTextView {

    /**
     * Four tints, one per compound drawable slot, filled from the font color attributes and
     * replaced by setDrawableTintColors.
     */
    public ColorStateList[] mTintColors;
    /**
     * The first CustomFontCompoundView dimension, in pixels, with a default of 0.
     */
    public float mCompoundSpacing;

    /**
     * Set only when the third TaggedView attribute is true; setText then regroups whole numbers in
     * the default locale.
     */
    @Nullable
    public NumberFormat mNumberFormatter;
    /**
     * Set from hasTaggedViewAttrs; only when it is set does setBackgroundWithPadding mirror the
     * background in RTL layouts.
     */
    public boolean mIsRtlRequested;

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        super.initView(context, attrs, defStyleAttr);

        if (!isInEditMode()) TypefaceUtil.applyFontFromAttributes(this, attrs, defStyleAttr);
        mTintColors = new ColorStateList[4];
        CustomViewUtils.readFontColors(context, attrs, defStyleAttr, mTintColors);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontCompoundView, defStyleAttr, 0);
        mCompoundSpacing = a.getDimension(0, 0);
        a.recycle();

        CustomViewUtils.applyCustomFont(this, attrs, defStyleAttr);

        mIsRtlRequested = CustomViewUtils.hasTaggedViewAttrs(context, attrs, defStyleAttr);

        if (AttrsUtils.getBooleanAttr(context, attrs, defStyleAttr, R.styleable.TaggedView, 2)) {
            mNumberFormatter = NumberFormat.getInstance(Locale.getDefault());
        }

        // The spannable factory is installed only when the first SnsClickableSpanTheme attribute
        // is false or absent.
        a = context.obtainStyledAttributes(attrs, R.styleable.SnsClickableSpanTheme, defStyleAttr, 0);
        final boolean oldSnsProcessTheme = a.getBoolean(0, false);
        a.recycle();

        if (!oldSnsProcessTheme) {
            setSpannableFactory(SpannableFactory.INSTANCE);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Example: with an English default locale, "1234567" shows as "1,234,567". "12.5", "", a
        // null text (which becomes "null") and values beyond the long range all throw
        // NumberFormatException and are set unchanged.
        if (mNumberFormatter != null) {
            try {
                long value = Long.valueOf(String.valueOf(text));
                text = mNumberFormatter.format(value);
                super.setText(text, type);
                return;
            } catch (NumberFormatException e) {
                // ignore
            }
        }

        super.setText(text, type);
    }

    public void setBackgroundWithPadding(Drawable background) {
        // RtlDrawable wraps the background only when the request flag is set and the view is laid
        // out right to left.
        if (mIsRtlRequested && ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
            RtlDrawable rtlDrawable = new RtlDrawable(background);
            TaggedUtility.setBackgroundPreservePadding(this, rtlDrawable);
        } else {
            TaggedUtility.setBackgroundPreservePadding(this, background);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Skipped when there is no ellipsize mode, the text is empty, or either measured size is
        // zero.
        if (getEllipsize() != null && !TextUtils.isEmpty(getText())
                && getMeasuredHeight() > 0 && getMeasuredWidth() > 0) {
            // The returned string is discarded; the call runs for its callback, which receives the
            // cut range. The width is the measured width less the compound padding on both sides,
            // and preserveLength is true.
            TextUtils.ellipsize(
                getText(),
                getPaint(),
                getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                getEllipsize(),
                true,
                this::removeImageSpans);
        }
    }

    private void removeImageSpans(int start, int end) {
        CharSequence text = getText();
        // Only immutable SpannedString text is rewritten, and a range starting at 0 is ignored.
        if (text instanceof SpannedString && start != 0) {
            SpannableString spannableString = new SpannableString(text);
            Object[] spans = spannableString.getSpans(start, end, Object.class);
            boolean removed = false;
            for (Object span : spans) {
                if (span instanceof ImageSpan) {
                    spannableString.removeSpan(span);
                    removed = true;
                }
            }
            // Calling setText only when a span was removed keeps a measure pass that has nothing
            // to remove from resetting the text.
            if (removed) {
                setText(spannableString);
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        CustomViewUtils.applyTints(getDrawableState(), TextViewUtils.getCompoundDrawablesCompat(this), mTintColors);
    }

    /**
     * Sets the tint colors of the compound drawables from color resources.
     */
    public void setDrawableTintColors(@ColorRes int startColorId, @ColorRes int topColorId, @ColorRes int endColorId,
        @ColorRes int bottomColorId) {
        // refreshDrawableState leads to drawableStateChanged, which applies the new colors right
        // away.
        TaggedTextUtil.loadColorStateLists(this, mTintColors, startColorId, topColorId, endColorId, bottomColorId);
        refreshDrawableState();
    }

    public void setFont(FontType fontType) {
        TypefaceUtil.applyFontToView(this, fontType);
    }

    @Override public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft();
    }

    // #setText for resId
    public void setText(@StringRes int resId, Object... formatArgs) {
        // This call goes through this class's setText(CharSequence, BufferType), so number
        // grouping also applies to the formatted string.
        super.setText(getContext().getString(resId, formatArgs));
    }
}
