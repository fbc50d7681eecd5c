/*
 * Android view for a stream's chat: it binds a RecyclerView list, the message input with its send
 * button and a priority-message strip, and passes user actions to the presenter. Incoming items
 * are appended to a data source shared with the adapter, while history is inserted at the top.
 * Auto-scroll follows the user. At the end of the list it jumps to each new item; otherwise one
 * Handler schedules a smooth scroll three seconds later, and dragging cancels it. Keyboard show
 * and hide events swap the input background, scroll to the end and notify the listener.
 */
package com.obbevio.live.stream.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.meetme.util.android.recyclerview.listener.OnItemClickListener;
import com.obbevio.R;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.datasource.recycler.DataSourceRecyclerAdapter;
import com.obbevio.live.stream.chat.datasource.StreamChatDataSource;
import com.obbevio.live.stream.chat.datasource.StreamChatViewBinderFactory;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.live.stream.chat.formatter.ChatCommentItemFormatter;
import com.obbevio.live.stream.chat.formatter.ChatGiftItemFormatter;
import com.obbevio.live.stream.chat.formatter.ChatGiftItemReceiverFormatter;
import com.obbevio.live.stream.chat.formatter.ChatJoinItemFormatter;
import com.obbevio.live.stream.chat.formatter.ChatNoticeItemFormatter;
import com.obbevio.live.stream.chat.recycler.StreamChatItemDecorator;
import com.obbevio.live.stream.common.KeyboardCloseOnItemTouchListener;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.recycler.decoration.ItemPaddingDecoration;
import com.obbevio.text.TaggedTextWatcher;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.Truss;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.span.ClickableNoUnderlineSpan;
import com.obbevio.view.CustomFontEditText;
import com.obbevio.view.KeyboardListenerLinearLayout;
import com.obbevio.view.TaggedDialogBuilder;

import java.util.Collections;
import java.util.List;

public class StreamChatView implements StreamChatMvp.View {

    public final OnStreamCloseListener closeListener;
    public final View inputContainer;
    public final StreamChatMvp.Presenter presenter;
    public final StreamPriorityMessagesView priorityMessagesView;

    public CustomFontEditText inputView;
    public Context context;
    public RecyclerView recyclerView;
    public TextView sendButton;
    public StreamChatViewListener listener;
    public StreamChatDataSource dataSource;
    public DataSourceRecyclerAdapter adapter;
    public KeyboardListenerLinearLayout keyboardDetectView;
    public View sendingProgress;
    public MaterialDialog dialog;
    public LinearLayoutManager layoutManager;
    public RecyclerView.OnScrollListener scrollListener;
    public Handler handler;
    public Runnable scrollToEndRunnable = this::smoothScrollToEnd;
    /**
     * Holds the last state reported by the scroll listener; showEvent auto-scrolls only while this
     * is idle.
     */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public StreamChatView(View rootView,
        StreamChatMvp.Presenter presenter,
        OnStreamCloseListener closeListener,
        StreamChatViewListener listener) {
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Dragging removes every pending callback and message on the handler, so a
                    // delayed scroll can't pull the list away from the user.
                    handler.removeCallbacksAndMessages(null);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, a return to the end is scheduled three seconds later.
                    scheduleScrollToEnd();
                }
            }
        };

        this.context = rootView.getContext();
        this.presenter = presenter;
        handler = new Handler();
        this.listener = listener;
        this.closeListener = closeListener;

        recyclerView = (RecyclerView) rootView.findViewById(R.id.stream_chat_recycler_view);
        inputContainer = rootView.findViewById(R.id.stream_chat_input_container);
        inputView = (CustomFontEditText) rootView.findViewById(R.id.stream_chat_input_view);
        sendButton = (TextView) rootView.findViewById(R.id.stream_chat_send);
        // The button is enabled only when the input holds non-whitespace text, and the watcher
        // below keeps this up to date.
        sendButton.setEnabled(inputView.getText().toString().trim().length() > 0);
        sendingProgress = rootView.findViewById(R.id.stream_chat_input_sending_progress);

        // INVISIBLE keeps the button's space in the layout; chatShowSendButton makes it visible
        // again.
        chatHideSendButton();

        inputView.addTextChangedListener(new TaggedTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendButton.setEnabled(s.toString().trim().length() > 0);
            }
        });

        sendButton.setOnClickListener(v -> {
            String message = inputView.getText().toString().trim();
            // The trimmed text is sent. The removed-comment string goes along so the presenter can
            // show it locally in place of the text when a StreamBanError is not a ban.
            String localSanitized = context.getString(R.string.stream_comment_removed);
            this.presenter.sendMessage(message, localSanitized);
        });

        keyboardDetectView = (KeyboardListenerLinearLayout) rootView.findViewById(R.id.keyboard_detect_view);
        keyboardDetectView.keyboardChangeListeners.add(new KeyboardListenerLinearLayout.KeyboardChangeListener() {
            @Override
            public void onKeyboardHide() {
                // inputContainer may be absent from the layout, so it is null-checked. Hiding the
                // keyboard uses the expanded background and showing it uses the collapsed one.
                if (inputContainer != null) {
                    inputContainer.setBackgroundResource(
                            R.drawable.stream_chat_input_container_expanded_background_selector);
                }

                inputView.clearFocus();

                scrollToEnd();
                StreamChatView.this.listener.onKeyboardClose();
            }

            @Override
            public void onKeyboardShow() {
                if (inputContainer != null) {
                    inputContainer.setBackgroundResource(
                            R.drawable.stream_chat_input_container_collapsed_background_selector);
                }

                scrollToEnd();
                StreamChatView.this.listener.onKeyboardOpen();
            }
        });

        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        // Stacking from the end makes a short list sit at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        int spacing = context.getResources().getDimensionPixelSize(R.dimen.stream_chat_item_padding);
        ItemPaddingDecoration paddingDecoration = new ItemPaddingDecoration(0, spacing, 0, 0);
        recyclerView.addItemDecoration(paddingDecoration);

        recyclerView.addItemDecoration(new StreamChatItemDecorator());

        // The factory receives one formatter per item kind: comment, join, gift, notice and gift
        // receiver.
        StreamChatViewBinderFactory viewBinderFactory =
            new StreamChatViewBinderFactory(new ChatCommentItemFormatter(context),
                new ChatJoinItemFormatter(context),
                new ChatGiftItemFormatter(context),
                new ChatNoticeItemFormatter(context), new ChatGiftItemReceiverFormatter(context));

        // The data source is shared: showEvent and showMessageHistory write its items and notify
        // the adapter directly.
        dataSource = new StreamChatDataSource();
        adapter = new DataSourceRecyclerAdapter(dataSource, viewBinderFactory);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnItemTouchListener(new KeyboardCloseOnItemTouchListener());
        recyclerView.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        priorityMessagesView = rootView.findViewById(R.id.stream_chat_priority_messages_scroller);
        // Taps on a priority message go to the presenter's chatItemSelected.
        priorityMessagesView.setListener(presenter::chatItemSelected);
    }

    /**
     * Posts an empty message 1 and the scroll runnable with the same three-second delay, but only
     * when no message 1 is pending. Repeated calls within that window therefore keep the first
     * deadline instead of pushing it back. A later scrollToEnd or smoothScrollToEnd clears both.
     */
    public final void scheduleScrollToEnd() {
        // Message 1 marks that a delayed scroll is already pending
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 3000);
            handler.postDelayed(scrollToEndRunnable, 3000);
        }

    }

    public final void scrollToEnd() {
        // Jumps without animation and cancels any pending delayed scroll. On an empty list it does
        // nothing and leaves pending callbacks in place.
        if (dataSource.getCount() > 0) {
            recyclerView.scrollToPosition(dataSource.getCount() - 1);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The delayed runnable calls this animated variant; clearing the handler afterwards also drops
     * the pending marker.
     */
    public void smoothScrollToEnd() {
        if (dataSource.getCount() > 0) {
            recyclerView.smoothScrollToPosition(dataSource.getCount() - 1);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override public void showEvent(StreamChatItem streamChatItem) {
        // Both positions are taken before the insert, to tell whether the user was looking at the
        // last item. For 10 items with item 9 fully visible, 9 equals 9 and the list jumps to the
        // new item 10; if item 6 is the last visible one, a scroll is scheduled instead. On an
        // empty list both are -1, because the layout manager reports no position as -1, so the
        // list jumps.
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int lastPosition = dataSource.getCount() - 1;

        List<StreamChatItem> newItems = Collections.singletonList(streamChatItem);
        int insertPosition = dataSource.getCount();
        dataSource.items.addAll(newItems);
        dataSource.notifyItemsInserted(insertPosition, newItems.size());

        // While the user drags or the list settles, no scroll is started; the idle listener
        // schedules one later.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (lastVisiblePosition == lastPosition) {
                scrollToEnd();
            } else {
                scheduleScrollToEnd();
            }
        }
        // Priority messages also appear in the priority strip, and their payload is cast to
        // MessageItem.
        if (streamChatItem.viewType == R.layout.stream_chat_priority_message_item) {
            priorityMessagesView.showPriorityMessage((MessageItem) streamChatItem.payload, streamChatItem);
        }
    }

    @Override public void showMessageHistory(List<StreamChatItem> messageHistory) {
        // History goes above everything already shown and doesn't scroll the list.
        dataSource.items.addAll(0, messageHistory);
        dataSource.notifyItemsInserted(0, messageHistory.size());
    }

    @Override public void chatShowMessageSending() {
        ViewUtils.setVisible(sendingProgress, true);

        // Input and button stay disabled until the presenter reports success or retry.
        inputView.setEnabled(false);
        sendButton.setEnabled(false);
    }

    @Override public void chatShowMessageSentSuccessful() {
        ViewUtils.setVisible(sendingProgress, false);
        // Success clears the sent text, while the retry state keeps it so the user can resend.
        inputView.setText("");
        inputView.setEnabled(true);
        sendButton.setEnabled(true);
    }

    @Override public void chatShowMessageSendRetry() {
        ViewUtils.setVisible(sendingProgress, false);

        inputView.setEnabled(true);
        sendButton.setEnabled(true);
    }

    @Override public void chatShowBanDialog() {
        final String communityGuideUrl = "http://m.site.example/terms_of_service.html";
        Truss truss = new Truss();

        truss.pushSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.obbevio.live.R.color.dark_gray)));
        truss.builder.append(context.getString(R.string.stream_comment_ban_dialog_message));
        truss.popSpan();
        truss.builder.append(" ");
        truss.pushSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.stream_community_guidelines_color)));
        // The guidelines text carries colour, a click that opens the guidelines page in a web
        // view, and bold.
        truss.pushSpan(new ClickableNoUnderlineSpan(() -> WebViewActivity.showPage(context, communityGuideUrl)));
        truss.pushSpan(new StyleSpan(Typeface.BOLD));
        truss.builder.append(context.getString(R.string.stream_community_guidelines));

        MaterialDialog.Builder builder = new TaggedDialogBuilder(context);
        builder.title(context.getString(R.string.stream_ban_temp));
        builder.content(truss.build());
        builder.positiveText(R.string.ok);
        builder.canceledOnTouchOutside(false);
        // The dialog can't be dismissed by tapping outside or pressing Back; its only button
        // closes the stream through closeListener.
        builder.cancelable(false);
        builder.onPositive((dialog, which) -> closeListener.onStreamClose());

        dialog = builder.build();
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 1 fully darkens the screen behind the dialog; getWindow can return
            // null, hence the check.
            window.setDimAmount(1f);
        }
        dialog.show();
    }


    @Override public void chatShowSendButton() {
        sendButton.setVisibility(View.VISIBLE);
    }

    @Override public void chatHideSendButton() {
        sendButton.setVisibility(View.INVISIBLE);
    }

    @Override public void chatErrorMessage() {
        String text = context.getString(R.string.stream_comment_failed);
        // The text comes from the view's context, but the toast is shown with
        // ToastUtils.appContext.
        ToastUtils.showToast(ToastUtils.appContext, text);
    }

    @Override
    public void chatShowRateLimitError() {
        String text = context.getString(R.string.stream_comment_failed_rate_limit);
        ToastUtils.showToast(ToastUtils.appContext, text);
    }


}
