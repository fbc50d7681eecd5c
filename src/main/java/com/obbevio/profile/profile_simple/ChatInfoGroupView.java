package com.obbevio.profile.profile_simple;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The header line of a profile section, such as its photo or stream count.
 */
public class ChatInfoGroupView extends AppCompatTextView {

    public ChatInfoGroupView(Context context) {
        super(context);
    }

    public ChatInfoGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
