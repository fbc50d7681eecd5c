package com.obbevio.live.stream.chat.formatter;

import android.content.Context;

import com.obbevio.R;

/**
 * Phrase of a row telling that a viewer sent a gift, with the username and gift_name keys.
 */
public class ChatGiftItemFormatter {
    public final UsernameColorizer usernameColorizer;
    public final String pattern;

    public ChatGiftItemFormatter(Context context) {
        usernameColorizer = new UsernameColorizer(context);
        pattern = context.getString(R.string.streamer_chat_item_gift_phrase);
    }
}
