package com.obbevio.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import agefilter.AgeRangeListener;

/**
 * The search filter's age range: the selected minimum and maximum ages shown as text, and the
 * listener told of a new range.
 */
public class FilterAgeSeekBar extends LinearLayout {

    public final TextView minAgeText;

    public final TextView maxAgeText;

    @Nullable
    public AgeRangeListener ageRangeListener;

    public FilterAgeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        minAgeText = new TextView(context);
        maxAgeText = new TextView(context);
        addView(minAgeText);
        addView(maxAgeText);
    }
}
