/*
 * Extends the one-line empty view with a title above the text and a button below it. The title and
 * button stay hidden until their setter gives them content. The parent constructor runs first, so
 * the subtitle already exists when these children are added.
 */
package com.obbevio.view.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * An empty or error state with a title, a line of text and a button, e.g. "Try again".
 */
public class EmptyView2 extends EmptyView1 {

    public final TextView titleView;
    public final Button actionView;

    public EmptyView2(Context context) {
        this(context, null);
    }

    public EmptyView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(GONE);
        // Index 0 puts the title before the subtitle the parent added, so the order is title,
        // subtitle, button.
        addView(titleView, 0);
        actionView = new Button(context);
        actionView.setVisibility(GONE);
        // Added without an index, so it goes last, below the subtitle.
        addView(actionView);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setAction(@StringRes int action) {
        actionView.setText(action);
        actionView.setVisibility(VISIBLE);
    }

    public void setOnActionClick(View.OnClickListener listener) {
        // Setting the listener does not make the button visible; setAction must be called for the
        // button to show.
        actionView.setOnClickListener(listener);
    }
}
