package com.obbevio.live.stream.chat.datasource;

import com.obbevio.datasource.TypedDataSource;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;

/**
 * The chat rows of a stream, in the order they are shown.
 */
public class StreamChatDataSource extends TypedDataSource<StreamChatItem> {

    /**
     * Tells the observer that count items were added at position; the caller adds them first.
     */
    public void notifyItemsInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }
}
