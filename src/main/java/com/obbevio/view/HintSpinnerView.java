package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * A spinner of text values with a hint as its prompt.
 */
public class HintSpinnerView extends FrameLayout {
    private final Spinner spinner;

    public HintSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new Spinner(context);
        addView(spinner, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lists the values, each in the item layout, under the hint.
     */
    public void setup(Context context, String hint, List<String> values, @LayoutRes int itemLayoutResId) {
        spinner.setPrompt(hint);
        spinner.setAdapter(new ArrayAdapter<>(context, itemLayoutResId, values));
    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * The values' adapter, or null before setup.
     */
    public SpinnerAdapter getAdapter() {
        return spinner.getAdapter();
    }
}
