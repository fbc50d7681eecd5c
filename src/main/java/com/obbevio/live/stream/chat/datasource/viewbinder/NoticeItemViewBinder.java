/*
 * Formats a notice row as the notice's display name and a colon under the username span, followed
 * by the notice text with no span.
 */
package com.obbevio.live.stream.chat.datasource.viewbinder;

import android.view.View;

import com.obbevio.api.v1.model.room.NoticeXmppItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.formatter.ChatNoticeItemFormatter;
import com.obbevio.util.Truss;

public class NoticeItemViewBinder extends AbsItemViewBinder<StreamChatItem<NoticeXmppItem>> {

    public final ChatNoticeItemFormatter formatter;

    public NoticeItemViewBinder(View itemView, ChatNoticeItemFormatter formatter) {
        super(itemView);
        this.formatter = formatter;
    }

    @Override
    public CharSequence formatText(StreamChatItem<NoticeXmppItem> item) {
        NoticeXmppItem notice = item.payload;
        String displayName = notice.displayName();
        String noticeText = notice.text();

        Truss truss = new Truss();
        truss.pushSpan(formatter.usernameSpan);
        truss.builder.append(displayName);
        truss.builder.append(": ");
        // The span is popped after the colon, so it covers the name and the separator but not the
        // notice text.
        truss.popSpan();
        truss.builder.append(noticeText);
        return truss.build();
    }
}
