package app.realtime;

import com.obbevio.socketio.data.EventData;

/**
 * Base class for a realtime event processor.
 */
public abstract class EventProcessor
{
  /**
   * The event type this processor handles, such as "message_push" or "message_user_state".
   * Subclasses fix it in their constructor.
   */
  public final String eventName;


  /**
   * @param eventName name of the event handled by this processor.
   */
  public EventProcessor(String eventName)
  {
    this.eventName = eventName;
  }

  /**
   * Start processor.  This is called when the containing connection is created.
   */
  public abstract void start();

  /**
   * Stop processor.  This is called when the containing connection is closed.
   */
  public abstract void stop();

  /**
   * Handle an event of the correct type delivered via the socket.
   * @param eventData data for the event.
   * @param bus router that delivered the event
   */
  public abstract void handleEvent(EventData eventData, events.EventRouter bus);
}
