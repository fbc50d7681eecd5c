package com.obbevio.live.stream.chat.datasource.model;

import androidx.annotation.LayoutRes;

/**
 * One chat row: the event it shows, the layout it is shown with (its view type), whether its user
 * is on air and whether it carries the priority marker. The binder caches the formatted text here.
 */
public class StreamChatItem<T> {
    public final T payload;

    @LayoutRes
    public final int viewType;

    public final boolean onAir;

    public final boolean priority;

    public CharSequence formattedText;

    public StreamChatItem(T payload, @LayoutRes int viewType, boolean onAir) {
        this(payload, viewType, onAir, false);
    }

    public StreamChatItem(T payload, @LayoutRes int viewType, boolean onAir, boolean priority) {
        this.payload = payload;
        this.viewType = viewType;
        this.onAir = onAir;
        this.priority = priority;
    }
}
