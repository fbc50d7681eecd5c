package com.meetme.util.android.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Shrinks a text view's text once its text grows past a number of characters: up to the threshold
 * the view keeps the text size it had when set up; past it the size falls in proportion to the
 * length, to no less than half of it.
 */
public class AutoSizeThresholdTextWatcher implements TextWatcher {

    private final TextView textView;

    private final int threshold;

    private final float textSize;

    public AutoSizeThresholdTextWatcher(@NonNull TextView textView, int threshold) {
        this.textView = textView;
        this.threshold = threshold;
        this.textSize = textView.getTextSize();
    }

    /** Watches the view's text, starting from the size the view has now. */
    public static AutoSizeThresholdTextWatcher setupAutoSizeFromView(@NonNull TextView textView, int threshold) {
        AutoSizeThresholdTextWatcher watcher = new AutoSizeThresholdTextWatcher(textView, threshold);
        textView.addTextChangedListener(watcher);
        watcher.afterTextChanged(textView.getEditableText());
        return watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = textView.length();
        float size = length <= threshold ? textSize : Math.max(textSize / 2, textSize * threshold / length);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
