/*
 * Formats a gift row in the receiver's style. The sender's name is colored with the
 * broadcaster-gifter color and put into the formatter's Phrase pattern, together with the gift
 * name and the formatter's star image.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import android.view.View;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.formatter.ChatGiftItemReceiverFormatter;

public class GiftItemReceiverViewBinder extends AbsItemViewBinder<StreamChatItem<GiftItem>> {

    public final ChatGiftItemReceiverFormatter formatter;

    public GiftItemReceiverViewBinder(View itemView, ChatGiftItemReceiverFormatter formatter) {
        super(itemView);
        this.formatter = formatter;
    }

    @Override
    public CharSequence formatText(StreamChatItem<GiftItem> item) {
        GiftItem gift = item.payload;
        String displayName = gift.user().displayName();
        String giftName = gift.gift().name();
        CharSequence username = formatter.usernameColorizer.colorize(displayName,
                R.color.streamer_broadcaster_gifter_username);
        // Phrase rejects a put for a key the pattern lacks, and a format with a key left unfilled.
        // So the pattern must hold exactly gift_name, star_image and username.
        Phrase phrase = Phrase.from(formatter.pattern);
        phrase.put("gift_name", giftName);
        phrase.put("star_image", formatter.starImage);
        phrase.put("username", username);
        return phrase.format();
    }
}
