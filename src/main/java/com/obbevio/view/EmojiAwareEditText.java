package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An edit text in the app's fonts for text that may hold emoji, which the platform draws.
 */
public class EmojiAwareEditText extends CustomFontEditText {

    public EmojiAwareEditText(Context context) {
        super(context);
    }

    public EmojiAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
