package com.obbevio.registration.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One field of the signup form: its input view, named by the layout's android:hint, with an
 * error line under it.
 */
public abstract class SignupFieldView<F extends View, I> extends LinearLayout {
    private final CharSequence name;
    private final F field;
    private final TextView errorView;

    public SignupFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        name = a.getText(0);
        a.recycle();
        field = createField(context);
        addView(field, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        errorView = new TextView(context);
        errorView.setVisibility(GONE);
        addView(errorView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public abstract F createField(Context context);

    /**
     * What the user entered or chose.
     */
    public abstract I getInput();

    public abstract boolean isEmpty();

    public F getField() {
        return field;
    }

    public CharSequence getName() {
        return name;
    }

    public boolean isFieldVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Shows the error under the field; null hides it.
     */
    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(error == null ? GONE : VISIBLE);
    }
}
