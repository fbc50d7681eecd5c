/*
 * Turns "message_push" realtime events into chat messages. An event addressed to the signed-in
 * user is built into a delivered Message and handed to the messages service under that user's id,
 * and events for any other user id are logged and dropped. start and stop have empty bodies.
 */
package com.obbevio.socketio;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obbevio.api.v1.model.ImmutableMessage;
import com.obbevio.api.v1.model.Message;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.socketio.data.EventData;
import com.obbevio.socketio.data.MessageEventData;

public class MessageProcessor extends EventTypeProcessor {

    public final IMessagesService messagesService;

    public MessageProcessor(Context appContext, IMessagesService messagesService) {
        super("message_push");

        this.messagesService = messagesService;
    }

    @Override
    public void processEvent(EventData eventData, RealtimeEventProcessor eventProcessor) {
        // The cast relies on the dispatcher routing only this processor's event type here; null
        // event data is ignored.
        MessageEventData data = (MessageEventData) eventData;
        if (data != null) {
            // The numeric target id is compared, as its decimal string, against the primary user
            // id the dispatcher holds; for example, 42 becomes "42".
            String targetUid = Long.toString(data.targetUid());

            // First check if the Realtime Data is for the current user
            if (!TextUtils.equals(targetUid, eventProcessor.primaryUserId)) {
                Log.e("MSG_PROC", "Wrong user id, not sending message: " + targetUid);
                return;
            }

            String myUserId = Long.toString(data.targetUid());
            // Incoming messages are recorded as already DELIVERED, with the sender and recipient
            // ids converted from longs to strings.
            ImmutableMessage message = Message.builder()
                .type(data.type())
                .senderUserId(Long.toString(data.senderUid()))
                .recepientUserId(myUserId)
                .timestamp(data.timestamp())
                .deliveryStatus(Message.DeliveryStatus.DELIVERED)
                .text(data.message())
                .productId(data.productId())
                .build();

            messagesService.addMessage(
                myUserId,
                message
            );

            notifyMessageReceived();
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void start() {

    }

    public final void notifyMessageReceived() {

    }
}
