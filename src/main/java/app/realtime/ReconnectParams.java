/*
 * Per-connection parameters: the user id, session id, random auth token, a time value and the last
 * event id seen, plus the event names as JSON array strings.
 */
package app.realtime;

import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONArray;

/**
 * Connection parameters for reconnecting.
 */
public final class ReconnectParams
{
  /**
   * Both strings hold the JSON array ["message_push","message_user_state"], the same names the two
   * processors register.
   */
  public static final String EVENT_NAMES = new JSONArray(Arrays.asList(
      "message_push",
      "message_user_state"
  )).toString();

  public static final String EVENT_NAMES_COPY = new JSONArray(Arrays.asList(
      "message_push",
      "message_user_state"
  )).toString();


  public final String userId;
  public final String authToken;
  public final String sessionId;
  public final long timeoutMillis;
  public long lastEventId;
  public final String subscribedEvents;
  public final String listenedEvents;


  public ReconnectParams(String userId, String sessionId, String authToken,
                  long timeoutMillis)
  {
    // A null or empty token, or a time value of zero or less, is rejected with
    // IllegalArgumentException.
    if (timeoutMillis <= 0 || TextUtils.isEmpty(authToken))
    {
      throw new IllegalArgumentException("Invalid arguments for reconnecting");
    }
    this.userId = userId;
    this.lastEventId = 0;
    this.subscribedEvents = EVENT_NAMES;
    this.listenedEvents = EVENT_NAMES_COPY;
    this.authToken = authToken;
    this.sessionId = sessionId;
    this.timeoutMillis = timeoutMillis;
  }
}
