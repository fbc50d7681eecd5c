package com.obbevio.live.stream.chat.formatter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.obbevio.R;

/**
 * Phrase of a row telling the broadcaster that a viewer sent a gift, with the username, gift_name
 * and star_image keys; starImage shows the star icon.
 */
public class ChatGiftItemReceiverFormatter {
    public final UsernameColorizer usernameColorizer;
    public final String pattern;
    public final CharSequence starImage;

    public ChatGiftItemReceiverFormatter(Context context) {
        usernameColorizer = new UsernameColorizer(context);
        pattern = context.getString(R.string.streamer_chat_item_gift_receiver_phrase);
        SpannableString star = new SpannableString(" ");
        star.setSpan(new ImageSpan(context, R.drawable.ic_star_blue_24_px, ImageSpan.ALIGN_BASELINE),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        starImage = star;
    }
}
