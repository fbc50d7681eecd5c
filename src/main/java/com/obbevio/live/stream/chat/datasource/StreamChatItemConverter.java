/*
 * An RxJava mapping function that turns a chat XMPP event into a StreamChatItem whose view type is
 * the layout used to draw it. Events carrying a user are sorted by type: messages become comment
 * rows, or priority rows when the message priority is above zero and priority display is enabled.
 * Joins become join rows. Gifts use the receiver layout when the viewer is the host and the sender
 * is in userIds. Broadcaster notices and warnings become rows not marked as the viewer's. A null
 * event, or any other combination of item and type, yields null.
 */
package com.obbevio.live.stream.chat.datasource;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.room.UserEventItem;
import com.obbevio.api.v1.model.xmpp.XmppEvent;
import com.obbevio.api.v1.model.xmpp.XmppEventItem;
import com.obbevio.api.v1.model.xmpp.XmppEventType;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;

import java.util.Set;

import rx.functions.Func1;

public class StreamChatItemConverter implements Func1 {

    public final String currentUserId;
    public final Set<String> userIds;
    public final String hostUserId;
    public final boolean priorityEnabled;

    public StreamChatItemConverter(String currentUserId, String hostUserId, Set<String> userIds, boolean priorityEnabled) {
        this.currentUserId = currentUserId;
        this.priorityEnabled = priorityEnabled;
        this.hostUserId = hostUserId;
        this.userIds = userIds;
    }

    @Override
    public Object call(@Nullable Object o) {
        XmppEvent xmppEvent = (XmppEvent) o;
        if (null == xmppEvent) {
            return null;
        }

        StreamChatItem chatItem = null;
        XmppEventItem item = xmppEvent.item();

        if (item instanceof UserEventItem) {
            // isCurrentUser compares the event's user with the viewer. isReceiving holds only when
            // the viewer is the host and the event user's id is in userIds.
            boolean isCurrentUser = TextUtils.equals(currentUserId, ((UserEventItem) item).user().userId());
            boolean isHost = TextUtils.equals(currentUserId, hostUserId);
            boolean isReceiving = userIds.contains(((UserEventItem) item).user().userId()) && isHost;

            switch (xmppEvent.type()) {
                case MESSAGE:
                    int viewType = R.layout.stream_chat_comment_item;
                    // For a MESSAGE event the item is cast to MessageItem to read its priority. A
                    // priority of zero or less, or priority display being off, keeps the plain
                    // comment layout.
                    if (((MessageItem) xmppEvent.item()).priority() > 0 && priorityEnabled) {
                        viewType = R.layout.stream_chat_priority_message_item;
                    }
                    // Only message items receive the isReceiving flag. Join and gift items use the
                    // shorter constructor.
                    chatItem = new StreamChatItem<>(xmppEvent.item(), viewType, isCurrentUser, isReceiving);
                    break;

                case JOIN:
                    chatItem = new StreamChatItem<>(xmppEvent.item(), R.layout.stream_chat_joined_item, isCurrentUser);
                    break;

                case GIFT:
                    if (isReceiving) {
                        chatItem = new StreamChatItem<>(xmppEvent.item(), R.layout.stream_chat_gift_receiver_item, isCurrentUser);
                    } else {
                        chatItem = new StreamChatItem<>(xmppEvent.item(), R.layout.stream_chat_gift_item, isCurrentUser);
                    }
                    break;
            }
        } else if (xmppEvent.type() == XmppEventType.BROADCASTER_NOTICE) {
            // Notices and warnings are never marked as the current user's, whoever sent them.
            chatItem = new StreamChatItem<>(xmppEvent.item(), R.layout.stream_chat_notice_item, false);
        } else if (xmppEvent.type() == XmppEventType.BROADCASTER_WARNING) {
            chatItem = new StreamChatItem<>(xmppEvent.item(), R.layout.stream_chat_warning_item, false);
        }

        return chatItem;
    }
}
