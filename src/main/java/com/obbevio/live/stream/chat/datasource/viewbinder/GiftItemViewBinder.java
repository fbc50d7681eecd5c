/*
 * Formats a gift row for viewers. The sender's name, colored with the joined-username color, and
 * the gift name go into the formatter's Phrase pattern.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import android.view.View;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.formatter.ChatGiftItemFormatter;

public class GiftItemViewBinder extends AbsItemViewBinder<StreamChatItem<GiftItem>> {

    public final ChatGiftItemFormatter formatter;

    public GiftItemViewBinder(View itemView, ChatGiftItemFormatter formatter) {
        super(itemView);
        this.formatter = formatter;
    }

    @Override
    public CharSequence formatText(StreamChatItem<GiftItem> item) {
        GiftItem gift = item.payload;
        String displayName = gift.user().displayName();
        String giftName = gift.gift().name();
        CharSequence username = formatter.usernameColorizer.colorize(displayName,
                R.color.stream_chat_joined_username);
        // The pattern must hold exactly the username and gift_name keys. Phrase rejects a put for
        // a key the pattern lacks, and a format with a key left unfilled.
        Phrase phrase = Phrase.from(formatter.pattern);
        phrase.put("username", username);
        phrase.put("gift_name", giftName);
        return phrase.format();
    }
}
