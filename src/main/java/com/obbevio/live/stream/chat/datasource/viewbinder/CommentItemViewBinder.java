/*
 * Builds a comment row: the sender name, an optional on-air marker, an optional priority marker
 * and a colon all sit under the username span, and the message text follows unstyled.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import android.view.View;

import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.formatter.ChatCommentItemFormatter;
import com.obbevio.util.Truss;

public class CommentItemViewBinder extends AbsItemViewBinder<StreamChatItem<MessageItem>> {

    public final ChatCommentItemFormatter formatter;

    public CommentItemViewBinder(View itemView, ChatCommentItemFormatter formatter) {
        super(itemView);
        this.formatter = formatter;
    }

    @Override
    public CharSequence formatText(StreamChatItem<MessageItem> item) {
        MessageItem message = item.payload;
        String displayName = message.user().displayName();
        String messageText = message.text();

        Truss truss = new Truss();
        truss.pushSpan(formatter.usernameSpan);
        // A missing display name becomes empty, so the row still reads ": text".
        truss.builder.append(displayName == null ? "" : displayName);
        if (item.onAir) {
            truss.pushSpan(formatter.onAirSpan);
            truss.builder.append("onair");
            truss.popSpan();
        }
        // The priority marker is a plain space followed by one space covered by prioritySpan, so
        // that span alone supplies what appears.
        if (item.priority) {
            truss.builder.append(" ");
            truss.pushSpan(formatter.prioritySpan);
            truss.builder.append(" ");
            truss.popSpan();
        }
        truss.builder.append(": ");
        // Closing the username span here, after the colon, keeps the nested spans inside it and
        // leaves the message text outside every span.
        truss.popSpan();
        truss.builder.append(messageText);
        return truss.build();
    }
}
