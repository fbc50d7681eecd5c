/*
 * Shows numeric text through a NumberFormatter picked from the first NumberTextView attribute: 1
 * for duration, 2 for distance, 3 for balance, and any other value for decimal. The stored text
 * stays as it was set, and a TransformationMethod formats it at display time. That is why
 * setFormatter only has to set the text again to reformat it.
 */
package com.obbevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import com.obbevio.R;
import com.obbevio.live.text.formater.BalanceFormatter;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.DistanceFormatter;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.util.NumberUtils;

public class NumberTextView extends CustomFontTextView {

    public NumberFormatter formatter;

    public TransformationMethod numberTransformationMethod = new TransformationMethod() {
        @Override
        public CharSequence getTransformation(CharSequence charSequence, View view) {
            // Unparsable text gives -1, so it and any negative number are shown unchanged: "abc"
            // and "-5" stay as they are, while "0" and "42" are formatted.
            long value = NumberUtils.parseLong(charSequence.toString(), -1L);
            if (value >= 0) charSequence = formatter != null
                ? formatter.format(value)
                : String.valueOf(value);
            return charSequence;
        }

        // Ignore focus changes. Will not invalidate the text.
        @Override
        public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {
        }
    };

    public NumberTextView(Context context) {
        this(context, null);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberTextView, defStyleAttr, 0);
        int formatter = a.getInt(0, 0);
        switch (formatter) {
            case 1:
                this.formatter = new DurationFormatter();
                break;

            case 2:
                this.formatter = new DistanceFormatter(getContext());
                break;

            case 3:
                this.formatter = new BalanceFormatter();
                break;

            default:
                this.formatter = new DecimalFormatter();
                break;
        }
        a.recycle();

        setTransformationMethod(numberTransformationMethod);
    }

    public void setFormatter(NumberFormatter formatter) {
        this.formatter = formatter;
        // Setting the same text again reruns the transformation with the new formatter; a null
        // formatter shows the plain number.
        setText(getText());
    }

    public void setNumber(Number number) {
        // The formatted string still passes through the transformation when displayed, and through
        // the inherited setText grouping when that is enabled.
        CharSequence text = formatter != null ? formatter.format(number) : number.toString();
        setText(text);
    }
}
