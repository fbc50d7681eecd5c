package com.obbevio.live.stream.chat.formatter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.obbevio.R;

/**
 * Spans of a chat comment row: the bold username, the "onair" tag of a user who is streaming and
 * the star that marks a priority message.
 */
public class ChatCommentItemFormatter {
    public final StyleSpan usernameSpan = new StyleSpan(Typeface.BOLD);
    public final BackgroundColorSpan onAirSpan = new BackgroundColorSpan(Color.RED);
    public final ImageSpan prioritySpan;

    public ChatCommentItemFormatter(Context context) {
        prioritySpan = new ImageSpan(context, R.drawable.ic_star_blue_24_px, ImageSpan.ALIGN_BASELINE);
    }
}
