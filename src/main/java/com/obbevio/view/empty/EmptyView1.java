/*
 * A vertical, centered layout holding one centered text view, whose text is set from a string
 * resource or a char sequence. Subclasses add further children around that text view.
 */
package com.obbevio.view.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * The state shown in place of an empty list: one line of text.
 */
public class EmptyView1 extends LinearLayout {

    public final TextView subtitleView;

    public EmptyView1(Context context) {
        this(context, null);
    }

    public EmptyView1(Context context, AttributeSet attrs) {
        // The one- and two-argument constructors chain to the three-argument one, which builds the
        // child, so every way of creating the view gets the same layout.
        this(context, attrs, 0);
    }

    public EmptyView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        addView(subtitleView);
    }

    public void setSubtitle(@StringRes int subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }
}
