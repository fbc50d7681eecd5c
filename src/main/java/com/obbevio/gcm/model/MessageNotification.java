/*
 * Chat message payload that drives three things: the notification's text and title, a check of
 * whether a message screen is already showing, and writing the message into the messages service.
 * The text depends on the message type resolved from the type code and the content. The visibility
 * check walks three nested fragment managers under HomeActivity. saveToService builds a DELIVERED
 * Message addressed to the target user id inherited from the base payload.
 */
package com.obbevio.gcm.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Message;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.messaging.MessagesType;
import com.obbevio.messaging.v2.recycler.MessagesUtil;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.service.interfaces.IMessagesService;

import java.util.Collections;
import java.util.List;

public class MessageNotification extends TaggedNotification {

    @SerializedName("type")
    public int messageType;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("sender_id")
    public String senderId;

    @SerializedName("sender_display_name")
    @Nullable
    public String senderDisplayName;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("content")
    public String content;

    public MessageNotification() {
        super(AlertType.MESSAGES, TaggedRouter.RouteType.CHAT);
    }

    @Override
    public String getText(Context context) {
        // Non-empty content lets the type resolver pick a specific string. Plain incoming messages
        // and missing content both use the generic message string; for example, null content skips
        // the resolver entirely.
        int textRes;
        if (!TextUtils.isEmpty(content)) {
            MessagesType messageType = MessagesUtil.resolveMessageType(this.messageType, content, true);
            textRes = messageType != MessagesType.MESSAGE_IN
                    ? messageType.mNotificationStringResId : R.string.notification_message;
        } else {
            textRes = R.string.notification_message;
        }
        return context.getString(textRes);
    }

    @Override
    public String getTitle(Context context) {
        // A null sender name falls back to the messaging title, but an empty name is returned
        // unchanged.
        return senderDisplayName == null ? context.getString(R.string.title_activity_messaging) : senderDisplayName;
    }

    @Override
    public boolean isVisibleIn(Context context) {
        // Starts as false, so any fragment missing along the path reports not visible.
        boolean visible = false;

        // The cast assumes the application context is a TaggedApplication; any other type throws
        // ClassCastException.
        TaggedApplication app = (TaggedApplication) context.getApplicationContext();
        Activity currentActivity = app.getCurrentActivity();

        // Under HomeActivity the lookup goes from the home fragment to the main fragment to the
        // content container, each found in the previous one's child manager. Other activities fall
        // back to the base rule.
        if (currentActivity instanceof HomeActivity) {
            Fragment homeFragment = ((HomeActivity) currentActivity).getSupportFragmentManager()
                    .findFragmentById(R.id.screen_content);
            if (homeFragment != null) {
                Fragment currentMainFragment = homeFragment.getChildFragmentManager()
                        .findFragmentById(R.id.screen_content);
                if (currentMainFragment != null) {
                    Fragment messagesFragment = currentMainFragment.getChildFragmentManager()
                            .findFragmentById(R.id.app_main_content_container);
                    visible = messagesFragment instanceof MessagesMainFragment
                            || messagesFragment instanceof ConversationsFragment;
                }
            }
        } else {
            visible = super.isVisibleIn(context);
        }

        return visible;
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.CHAT;
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        return Collections.singletonList(Pair.create("arg_user_id", senderId));
    }

    public void saveToService(IMessagesService service) {
        String toUserId = getTargetUserId();
        // The recipient is the payload's target user id and the sender is its sender_id. The
        // message is stored with DELIVERED status.
        Message message = Message.builder()
                .type(messageType)
                .senderUserId(senderId)
                .recepientUserId(toUserId)
                .timestamp(timestamp)
                .deliveryStatus(Message.DeliveryStatus.DELIVERED)
                .productId(productId)
                .text(content)
                .build();
        service.addMessage(toUserId, message);
    }

    @Override
    public Intent createIntent() {
        // Adds the sender id on top of the base action and type extra.
        Intent intent = super.createIntent();
        intent.putExtra("user_id", senderId);
        return intent;
    }
}
