/*
 * Maps the layout ids chosen by StreamChatItemConverter to the view binders that draw each chat
 * row. resolveItemType reads the view type straight from the StreamChatItem at a position. create
 * then inflates that same layout into the parent and wraps it in the matching binder, together
 * with its formatter. Priority messages share the comment binder and formatter but are inflated
 * from their own layout. Warnings take no formatter.
 */
package com.obbevio.live.stream.chat.datasource;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.item.ViewItemTypeFactory;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.datasource.viewbinder.CommentItemViewBinder;
import com.obbevio.live.stream.chat.datasource.viewbinder.GiftItemReceiverViewBinder;
import com.obbevio.live.stream.chat.datasource.viewbinder.GiftItemViewBinder;
import com.obbevio.live.stream.chat.datasource.viewbinder.JoinItemViewBinder;
import com.obbevio.live.stream.chat.datasource.viewbinder.NoticeItemViewBinder;
import com.obbevio.live.stream.chat.datasource.viewbinder.WarningItemViewBinder;
import com.obbevio.live.stream.chat.formatter.ChatCommentItemFormatter;
import com.obbevio.live.stream.chat.formatter.ChatGiftItemFormatter;
import com.obbevio.live.stream.chat.formatter.ChatGiftItemReceiverFormatter;
import com.obbevio.live.stream.chat.formatter.ChatJoinItemFormatter;
import com.obbevio.live.stream.chat.formatter.ChatNoticeItemFormatter;
import com.obbevio.util.ViewUtils;

public class StreamChatViewBinderFactory implements ViewItemTypeFactory {

    /**
     * Each formatter is passed to every binder created for its row type, so one instance serves
     * all rows of that type.
     */
    public final ChatCommentItemFormatter commentFormatter;
    public final ChatJoinItemFormatter joinFormatter;
    public final ChatGiftItemFormatter giftFormatter;
    public final ChatNoticeItemFormatter noticeFormatter;
    public final ChatGiftItemReceiverFormatter giftReceiverFormatter;

    public StreamChatViewBinderFactory(ChatCommentItemFormatter commentFormatter,
                                       ChatJoinItemFormatter joinFormatter,
                                       ChatGiftItemFormatter giftFormatter,
                                       ChatNoticeItemFormatter noticeFormatter,
                                       ChatGiftItemReceiverFormatter giftReceiverFormatter) {

        this.commentFormatter = commentFormatter;
        this.joinFormatter = joinFormatter;
        this.giftFormatter = giftFormatter;
        this.noticeFormatter = noticeFormatter;
        this.giftReceiverFormatter = giftReceiverFormatter;
    }

    @Override
    public DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, so it is passed straight to inflate in
        // every case.
        switch (viewType) {
            // Falls through: a priority message gets its own layout but the comment binder and
            // formatter.
            case R.layout.stream_chat_priority_message_item:
            case R.layout.stream_chat_comment_item:
                View comment = ViewUtils.inflate(parent.getContext(), viewType, parent);
                return new CommentItemViewBinder(comment, commentFormatter);
            case R.layout.stream_chat_gift_item:
                View gift = ViewUtils.inflate(parent.getContext(), viewType, parent);
                return new GiftItemViewBinder(gift, giftFormatter);
            case R.layout.stream_chat_gift_receiver_item:
                View giftReceive = ViewUtils.inflate(parent.getContext(), viewType, parent);
                return new GiftItemReceiverViewBinder(giftReceive, giftReceiverFormatter);
            case R.layout.stream_chat_joined_item:
                View join = ViewUtils.inflate(parent.getContext(), viewType, parent);
                return new JoinItemViewBinder(join, joinFormatter);
            case R.layout.stream_chat_notice_item:
                View notice = ViewUtils.inflate(parent.getContext(), viewType, parent);
                return new NoticeItemViewBinder(notice, noticeFormatter);
            case R.layout.stream_chat_warning_item:
                View warning = ViewUtils.inflate(parent.getContext(), viewType, parent);
                return new WarningItemViewBinder(warning);
        }

        // Reached for any view type with no case above, so every layout the converter can choose
        // needs a case here.
        throw new RuntimeException("Unsupported view type " + viewType);
    }

    @Override
    public int resolveItemType(DataSource dataSource, int position) {
        // Every item in the data source is cast to StreamChatItem. The layout id stored by the
        // converter becomes the item type, which is later passed to create.
        return ((StreamChatItem) dataSource.getItem(position)).viewType;
    }
}
