/*
 * Handles "message_push" events. Each event is checked against the router's user id and, if it
 * matches, stored as a delivered message through the messages service. Starting and stopping need
 * no work.
 */
package app.realtime;

import android.text.TextUtils;
import android.util.Log;

import com.obbevio.api.v1.model.Message;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.socketio.data.EventData;
import com.obbevio.socketio.data.MessageEventData;

import events.EventRouter;

/**
 * Processor for push messages.
 */
public final class MessagePushProcessor extends EventProcessor
{
  public final IMessagesService messages;


  public MessagePushProcessor(IMessagesService messages)
  {
    super("message_push");
    this.messages = messages;
  }

  @Override public void start()
  {

  }

  @Override public void stop()
  {

  }

  @Override
  public void handleEvent(EventData eventData, EventRouter bus)
  {
    final MessageEventData event = (MessageEventData)eventData;
    // A null event is ignored. An event of another type would already have failed the cast above
    // with ClassCastException.
    if (event == null) {
      return;
    }

    final String userId = Long.toString(event.targetUid());

    // Both ids are compared as decimal strings: a target uid of 42 becomes "42" and must equal the
    // router's userId exactly. A null router id therefore never matches.
    if (!TextUtils.equals(userId, (String) bus.userId))
    {
      Log.e("MSG_PROC", "Wrong user id, not sending message: " + userId);
    } else
    {

      final String otherUserId = Long.toString(event.targetUid());

      messages.addMessage(otherUserId,
          Message.builder()
              .type(event.type())
              .senderUserId(Long.toString(event.senderUid()))
              .recepientUserId(otherUserId)
              .timestamp(event.timestamp())
              .deliveryStatus(Message.DeliveryStatus.DELIVERED)
              .text(event.message())
              .productId(event.productId())
              .build());
    }
  }
}
