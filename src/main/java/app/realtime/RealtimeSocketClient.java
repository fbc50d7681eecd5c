/*
 * Wraps one socket.io socket for a realtime connection. It holds the connection options and the
 * handler objects bound to each socket event, and it turns "message" payloads into calls on the
 * event processors. handlePayload parses the JSON, keeps the highest event id seen in the
 * connection's parameters and skips events at or below the previous id. It also counts failed
 * payloads and closes the connection on auth errors or repeated failures. The session holder links
 * it back to its connection.
 */
package app.realtime;

import android.util.Log;

import com.obbevio.socketio.data.Event;
import com.obbevio.socketio.data.RealtimePayload;
import com.obbevio.socketio.data.RealtimePayloadInner;

import events.EventRouter;

import java.util.HashMap;

import io.socket.client.IO;
import io.socket.client.Socket;

public final class RealtimeSocketClient
{
  public final com.meetme.mopub.SessionHolder sessionHolder;
  public final String url;
  public final com.obbevio.socketio.converter.SocketIoConverter jsonParser;

  /**
   * The connect, reconnect and timeout handlers do nothing; only the connect_error handler logs
   * its first argument.
   */
  public final ErrorLoggingCallback connectHandler = new ErrorLoggingCallback(0);
  public final ErrorLoggingCallback reconnectHandler = new ErrorLoggingCallback(1);
  public final SocketEventListener disconnectHandler = new SocketEventListener(this, 0);
  public final ErrorLoggingCallback connectTimeoutHandler = new ErrorLoggingCallback(2);
  public final ErrorLoggingCallback connectErrorHandler = new ErrorLoggingCallback(3);
  public final SocketEventListener messageHandler = new SocketEventListener(this, 1);
  public final SocketEventListener clientUpdateHandler = new SocketEventListener(this, 2);

  public Socket socket;
  public IO.Options options;

  public RealtimeSocketClient(com.meetme.mopub.SessionHolder sessionHolder, String url,
                              com.obbevio.socketio.converter.SocketIoConverter jsonParser)
  {
    this.sessionHolder = sessionHolder;

    this.jsonParser = jsonParser;
    socket = null;
    // Reconnection is retried without limit, with delays growing from 1 to 5 seconds. forceNew
    // gives each socket its own manager rather than a shared one, and websocket is tried before
    // polling.
    options = new IO.Options();
    options.transports = new String[]{"websocket", "polling"};
    options.reconnection = true;
    options.forceNew = true;
    options.reconnectionDelay = 1000;
    options.reconnectionDelayMax = 5000;
    options.reconnectionAttempts = Integer.MAX_VALUE;
    this.url = url;
  }

  public void handlePayload(String payloadString)
  {
    RealtimePayload payload =
        (RealtimePayload) jsonParser.fromJson(payloadString, RealtimePayload.class);
    // A payload that parses to null is dropped without touching the failure count.
    if (payload == null) return;
    com.meetme.mopub.SessionHolder holder = sessionHolder;
    RealtimePayloadInner data = payload.data();
    boolean success = payload.success();


    Object systemObject = holder.connection;
    if (success)
    {
      RealtimeConnection connection = (RealtimeConnection) systemObject;
      // Any successful payload resets the failure counter, even one with no data.
      connection.authFailures = 0;
      if (data == null)
      {
        Log.e("RealtimeManager", "unexpected null data");
        return;
      }

      // lastEventId is read before it is raised, so the duplicate check below uses the value from
      // before this payload. With a stored id of 10 and a nextEventId of 15, events 9 and 10 are
      // skipped, 11 is handled, and 15 is stored.
      long lastEventId = connection.connectParams.lastEventId;
      long nextEventId = data.nextEventId();
      // Only a positive, higher next id replaces the stored one, so the stored id never goes down
      // here.
      if (nextEventId > 0)
      {
        if (nextEventId > lastEventId)
        {
          connection.connectParams.lastEventId = nextEventId;
          RealtimeSocketClient socketManager = connection.socketManager;
          if (socketManager.socket != null)
          {
            // Puts the freshly built query into the options the socket's manager opens its
            // engine with, so a later reconnect uses it.
            socketManager.options.query = socketManager.sessionHolder.buildQuery();
          }
        }
        data.nextEventId();
      }

      EventRouter router = connection.eventRouter;
      Event[] events = data.eventsData();

      for (Event event : events) {
        if (event.eventId() <= lastEventId) {
          String.format("Got duplicate event of type %s : %d <= %d", event.eventType(),
              event.eventId(), lastEventId);
        }
        else {
          String eventType = event.eventType();
          event.eventType();

          EventProcessor processor = (EventProcessor) ((HashMap) router.processors).get(eventType);
          if (processor == null) {
            // An unknown event type is logged and skipped, and the rest of the batch is still
            // handled.
            Log.e("RealtimeManager", "No processor for " + eventType);
            continue;
          }
          processor.handleEvent(event.eventData(), router);
        }
      }
    }
    else
    {
      // An invalid token or a query auth error closes the connection at once.
      if ((data != null) && (("invalid_auth_token".equals(data.authError())) ||
              ("query".equals(data.authError()))))
      {
        ((RealtimeConnection) systemObject).close();
      }
      else
      {
        RealtimeConnection connection = (RealtimeConnection) systemObject;
        // Other failures accumulate: the sixth failed payload in a row, with no success in
        // between, closes the connection.
        int hist = ++connection.authFailures;

        if (hist > 5)
        {
          connection.close();
        }
      }
      if (data != null) data.message();
    }
  }

  /**
   * Remove all handlers and clean up event listening.
   */
  public void teardownSocket()
  {
    // With no socket this returns at once, so teardown can run more than once without effect.
    Socket socket = this.socket;
    if (socket == null)
    {
      return;
    }
    socket.off("connect_error", connectErrorHandler);
    socket.off("connect_timeout", connectTimeoutHandler);
    socket.off("disconnect", disconnectHandler);

    socket.off("connect", connectHandler);
    socket.off("reconnect", reconnectHandler);
    socket.off("message", messageHandler);

    socket.off("client_update", clientUpdateHandler);

    // Listeners are removed before closing, so the disconnect raised by closing does not reach the
    // disconnect handler.
    this.socket.close();
    this.socket = null;
  }
}
