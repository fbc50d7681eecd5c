package app.realtime;

/**
 * Tracker for last event in channel.
 */
public final class EventCursor
{
  public final String channel;
  /**
   * Starts at zero until an event id is recorded for the channel.
   */
  public long lastEventId;


  public EventCursor(String channel)
  {
    this.channel = channel;
  }
}
