package com.obbevio.live.stream.chat.formatter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Span of the sender's name in a notice row.
 */
public class ChatNoticeItemFormatter {
    public final StyleSpan usernameSpan = new StyleSpan(Typeface.BOLD);

    public ChatNoticeItemFormatter(Context context) {
    }
}
