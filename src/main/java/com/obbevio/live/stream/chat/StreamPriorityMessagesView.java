/*
 * A vertical container with two message rows that shows priority chat messages as scrolling
 * banners and reports taps on them. showPriorityMessage appends items to pendingItems and starts a
 * MessageDispatchTimer when none is running. The timer reads and updates this view's public
 * fields: the free rows, the last show time, the background counts, the per-user background
 * choices, the image loader and the random source. A tap on a row passes the item stored in that
 * row's tag to the listener, if one is set.
 */
package com.obbevio.live.stream.chat;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.util.ViewUtils;

import com.meetme.util.android.ActivityUtils;
import com.obbevio.activity.TaggedActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class StreamPriorityMessagesView extends LinearLayout implements View.OnClickListener {

    @Nullable
    public PriorityMessageListener listener;

    public interface PriorityMessageListener {

        void onMessageClick(StreamChatItem item);
    }

    /**
     * Base scroll time of five seconds, to which the timer adds time for each character of the
     * text.
     */
    public static final long displayDuration = TimeUnit.SECONDS.toMillis(5);
    /**
     * Wall-clock time at which the last row started, used by the timer to stagger rows that start
     * close together.
     */
    public long lastShowTime;

    public Random random;
    public View firstMessageView;
    public View secondMessageView;
    /**
     * Null whenever no timer is running. The timer sets it back to null when it empties the queue.
     */
    public CountDownTimer dispatchTimer;
    /**
     * Queue in arrival order. Items are appended here and taken from the front by the timer.
     */
    public List<StreamChatItem> pendingItems = new LinkedList<>();
    public TaggedImageLoader imageLoader;

    public int[] backgroundResources = new int[]{
            R.drawable.stream_chat_priority_message_background1,
            R.drawable.stream_chat_priority_message_background2,
            R.drawable.stream_chat_priority_message_background3,
            R.drawable.stream_chat_priority_message_background4
    };

    /**
     * Parallel to backgroundResources: how many users have been given each background so far.
     */
    public int[] backgroundUsageCounts = new int[backgroundResources.length];
    /**
     * User id to background drawable, kept so that later messages from a user reuse the same
     * background.
     */
    public Map<String, Integer> userBackgrounds = new HashMap<>();

    public StreamPriorityMessagesView(Context context) {
        super(context);
        initViews(context);
    }

    public StreamPriorityMessagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StreamPriorityMessagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called by every constructor. Both rows use the same inner id, so each one is looked up
     * through its own row container.
     */
    public final void initViews(Context context) {
        setOrientation(VERTICAL);

        ViewUtils.inflateInto(
                context,
                R.layout.stream_chat_priority_messages_container_include,
                this, true
        );

        View priorityMessageRow1 = findViewById(R.id.stream_chat_priority_message1);
        firstMessageView = priorityMessageRow1.findViewById(R.id.stream_chat_priority_message);
        firstMessageView.setOnClickListener(this);

        View priorityMessageRow2 = findViewById(R.id.stream_chat_priority_message2);
        secondMessageView = priorityMessageRow2.findViewById(R.id.stream_chat_priority_message);
        secondMessageView.setOnClickListener(this);

        // The context must resolve to a TaggedActivity, or this cast fails while the view is being
        // constructed.
        imageLoader = ((TaggedActivity) ActivityUtils.findActivity(getContext())).getImageLoader();
        random = new Random();
    }

    @Nullable
    public final View findFreeView() {
        // Any visibility other than VISIBLE counts as free, and the first row is chosen when both
        // are free.
        if (firstMessageView.getVisibility() != VISIBLE) {
            return firstMessageView;
        }

        if (secondMessageView.getVisibility() != VISIBLE) {
            return secondMessageView;
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        // The timer sets the tag when it fills the row. Before that it is null and the tap is
        // ignored.
        StreamChatItem chatItem = (StreamChatItem) view.getTag();

        if (chatItem != null && listener != null) {
            listener.onMessageClick(chatItem);
        }
    }

    /**
     * Queues the item of a priority message; the dispatch timer slides it in once a row is free,
     * and is started again here when it stopped with the queue empty.
     */
    public void showPriorityMessage(MessageItem message, StreamChatItem item) {
        pendingItems.add(item);
        if (dispatchTimer == null) {
            // 100 ms ticks with an effectively unbounded duration, so the timer ends only by
            // cancelling itself.
            dispatchTimer = new MessageDispatchTimer(this, Long.MAX_VALUE, 100);
            dispatchTimer.start();
        }
    }

    public void setListener(@Nullable PriorityMessageListener listener) {
        this.listener = listener;
    }
}
