package com.meetme.util.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is edged by a dark outline all around the glyphs, so it stays readable
 * over video. The outline is a shadow with no offset.
 */
public class OutlineTextView extends AppCompatTextView {

    public OutlineTextView(Context context) {
        this(context, null);
    }

    public OutlineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OutlineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float outlineWidth = 2 * context.getResources().getDisplayMetrics().density;
        setShadowLayer(outlineWidth, 0, 0, Color.BLACK);
    }
}
