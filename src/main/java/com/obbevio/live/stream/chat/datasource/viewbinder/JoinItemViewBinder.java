/*
 * Formats a join row. The joiner's colored name goes into one of two patterns: a fixed single-join
 * pattern, or a plural pattern chosen by how many others joined at the same time.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import android.view.View;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.model.room.JoinItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.formatter.ChatJoinItemFormatter;

public class JoinItemViewBinder extends AbsItemViewBinder<StreamChatItem<JoinItem>> {

    public final ChatJoinItemFormatter formatter;

    public JoinItemViewBinder(View itemView, ChatJoinItemFormatter formatter) {
        super(itemView);
        this.formatter = formatter;
    }

    @Override
    public CharSequence formatText(StreamChatItem<JoinItem> item) {
        JoinItem join = item.payload;
        String displayName = join.user().displayName();
        CharSequence username = formatter.usernameColorizer.colorize(displayName,
                R.color.stream_chat_joined_username);
        int othersCount = join.othersCount();
        // With othersCount 0 the fixed pattern is used. With othersCount 3 the plural resource is
        // looked up for quantity 3, and its text may carry a count key.
        String pattern = othersCount == 0 ? formatter.singleJoinPattern
                : formatter.resources.getQuantityString(R.plurals.streamer_chat_item_joined_phrase, othersCount);
        Phrase phrase = Phrase.from(pattern);
        phrase.put("username", username);
        // put the count only where the pattern has that key
        phrase.putOptional("count", join.othersCount());
        return phrase.format();
    }
}
