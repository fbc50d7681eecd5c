package com.obbevio.live.stream.chat.formatter;

import android.content.Context;
import android.content.res.Resources;

import com.obbevio.R;

/**
 * Phrases of a row telling who joined the stream: singleJoinPattern for one user, the
 * streamer_chat_item_joined_phrase plural (read from resources) when others joined too.
 */
public class ChatJoinItemFormatter {
    public final Resources resources;
    public final UsernameColorizer usernameColorizer;
    public final String singleJoinPattern;

    public ChatJoinItemFormatter(Context context) {
        resources = context.getResources();
        usernameColorizer = new UsernameColorizer(context);
        singleJoinPattern = resources.getString(R.string.streamer_chat_item_joined_single_phrase);
    }
}
