package events;

import app.realtime.EventProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes the events of a realtime connection to the processor registered for their type.
 */
public final class EventRouter
{
  /**
   * Processors keyed by the event name each one handles.
   */
  public final Map<String, EventProcessor> processors = new HashMap<>();

  /**
   * The user the connection belongs to.
   */
  public final String userId;

  public EventRouter(List<EventProcessor> processors, String userId)
  {
    for (EventProcessor processor : processors)
    {
      this.processors.put(processor.eventName, processor);
    }
    this.userId = userId;
  }
}
