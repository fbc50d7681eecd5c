package com.obbevio.messaging.empty_states;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.util.ViewUtils;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Manager for all the empty states available in the messages listing
 */
public class MessagesEmptyStateManager {

    /**
     * Joins the listeners of both empty views, so a single object serves the content view and the
     * starters.
     */
    public interface EmptyStateListener extends
            MessagesEmptyViewStarters.MessageSelectedListener,
            MessagesEmptyViewContent.ButtonClickListener {
        @Override
        void onFriendAction();

        @Override
        void onJoinVipClicked();

        @Override
        void onStarterMessageSelected(String message, String logName);
    }

    public final Context context;
    public final EmptyStateListener listener;
    public final MessagesEmptyViewStarters.CustomMessageListener customMessageListener;

    public MessagesEmptyViewContent contentView;
    public MessagesEmptyViewStarters startersView;

    /**
     * Holds at most one child at a time, because showView removes the current child before adding
     * another.
     */
    public ViewGroup container;

    /**
     * These are read by updateContainerOffset. No offset is applied until containerHeight is
     * positive and contentHeight is not negative.
     */
    public int containerHeight;
    public int contentHeight;
    public boolean useCustomStarters;
    public User user;
    // custom message, or null if there is none
    public String customMessage;

    // -1 until a conversation is selected
    public int selectedPosition = -1;

    public MessagesEmptyStateManager(Context context, EmptyStateListener listener,
                                     MessagesEmptyViewStarters.CustomMessageListener customMessageListener,
                                     boolean useCustomStarters) {
        this.context = context;
        this.listener = listener;
        this.customMessageListener = customMessageListener;
        this.useCustomStarters = useCustomStarters;
    }

    /**
     * Updates the empty state to show the corresponding views following a priority order
     *
     * Conditions:
     * 1. If there is a system user selected and this user cannot message you AND isn't blocked,
     * show content view
     * 2. If the user is a popular user pinch, show content view
     * 3. Show {@link MessagesEmptyViewStarters} for all other cases
     */
    public final void updateEmptyState() {
        // Past this check, contentView, startersView and container are used without null checks,
        // so they must be set before the first call.
        if (user == null || selectedPosition < 0) {
            // user hasn't been set OR conversation isn't selected, don't do anything just yet.
            return;
        }

        boolean showContentView = false;

        // A blocked user skips this screen and goes on to the popular-user check.
        if (!user.canSendMessage() && !user.isBlocked()) {
            // The other person can't message you back, show private message screen
            String who = contentView.getResources().getString(user.isMale() ? R.string.him : R.string.her);
            CharSequence body = contentView.getFormattedText(R.string.message_private_body, who);

            contentView.setContent(0,
                    contentView.getFormattedText(R.string.message_private_title, user.displayName()),
                    body);
            // The button is only disabled here. It keeps any click listener set earlier.
            if (user.primaryConnectionState() == 5) {
                // a request is already pending
                contentView.actionButton.setText(R.string.message_requested);
                contentView.actionButton.setEnabled(false);
            } else {
                contentView.actionButton.setText(R.string.message_send_request);
                contentView.actionButton.setEnabled(true);
                contentView.actionButton.setOnClickListener(contentView::onSendRequestClick);
            }
            contentView.actionButton.setVisibility(View.VISIBLE);
            // contentView is reused by both branches, so the icon filter is reset each time.
            contentView.iconView.clearColorFilter();

            showContentView = true;

            showView(contentView);
        } else if (user.isPopularUserPinch()) {
            // Popular users pinch
            contentView.setContent(R.drawable.ic_vip_hot_48px,
                    contentView.getFormattedText(R.string.popular_user_title, user.displayName()),
                    contentView.getResources().getString(R.string.popular_user_message));
            View.OnClickListener joinVipListener = contentView::onJoinVipClick;
            contentView.actionButton.setVisibility(View.VISIBLE);
            contentView.actionButton.setText(R.string.popular_new_user_button);
            contentView.actionButton.setEnabled(true);
            contentView.actionButton.setOnClickListener(joinVipListener);
            contentView.iconView.clearColorFilter();

            showContentView = true;

            showView(contentView);
        }

        // The starters are shown when neither content case applies.
        if (!showContentView) {
            // By default four presets are shown. In custom mode only three are shown, and the
            // fourth place goes to the custom-message entry.
            if (!useCustomStarters) {
                startersView.setMessages(
                        listener,
                        new MessageStates[]{
                                MessageStates.HI,
                                MessageStates.NICE_TO_MEET_YOU,
                                MessageStates.WHATS_GOOD,
                                MessageStates.HOWS_YOUR_DAY
                        }
                );
            } else {
                // The listeners capture this value. If customMessage changes later,
                // updateEmptyState must run again before clicks see the new text.
                String message = customMessage;
                FlowLayout layout = startersView.setMessages(
                        listener,
                        new MessageStates[]{
                                MessageStates.HI,
                                MessageStates.NICE_TO_MEET_YOU,
                                MessageStates.WHATS_GOOD
                        }
                );
                View view;
                if (message == null) {
                    // entry that lets the user set a custom message
                    view = ViewUtils.inflate(startersView.getContext(), R.layout.conversation_starter_message_icon);
                    ((ImageView) view.findViewById(R.id.conversation_message_icon))
                            .setImageResource(R.drawable.ic_add_40px);
                    ((TextView) view.findViewById(R.id.conversation_message_text))
                            .setText(R.string.messages_custom_message_set);
                    layout.addView(view);
                } else {
                    // Only the label is shortened. For example, a 25-character message shows its
                    // first 20 characters plus "..." (23 characters), while the listeners still
                    // receive the full message.
                    view = startersView.addMessage(layout, null,
                            message.length() > 20 ? message.substring(0, 20).concat("...") : message,
                            "conversation.starter.custom_message");
                }
                // On the "set" entry, message is null.
                view.setOnLongClickListener(v ->
                        MessagesEmptyViewStarters.onCustomMessageLongClick(customMessageListener, message, v));
                view.setOnClickListener(v ->
                        MessagesEmptyViewStarters.onCustomMessageClick(customMessageListener, message, v));
            }

            showView(startersView);
        }

        // The offset is recomputed after every update.
        updateContainerOffset();
    }

    /**
     * Updates the container offset based on the container and contents height
     */
    public final void updateContainerOffset() {
        if (contentHeight >= 0 && containerHeight > 0) {
            // Example: with a container of 800 and content of 300, the offset is 500.
            int offset = containerHeight - contentHeight;
            ViewUtils.applyOffset(container, offset);
        }
    }

    /**
     * Only shows a given view if it wasn't previously set
     */
    public final void showView(View view) {
        // The check compares identity with the first child, so showing the current view again
        // leaves the container untouched.
        if (container.getChildCount() == 0 || container.getChildAt(0) != view) {
            // Clear container
            container.removeAllViews();

            // Add view
            container.addView(view);
        }
    }
}
