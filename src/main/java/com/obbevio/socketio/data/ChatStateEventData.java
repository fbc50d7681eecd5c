package com.obbevio.socketio.data;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

/**
 * A "message_user_state" event: the user {@link #userId()} is in {@link #state()}, e.g.
 * "composing".
 */
@Value.Immutable
@Gson.TypeAdapters(nullAsDefault = true)
public abstract class ChatStateEventData extends EventData {

  /**
   * Required: a build without a state fails.
   */
  @Value.Default
  public String state() {
    return null;
  }

  /**
   * Required: a build without a user id fails.
   */
  @Value.Default
  public String userId() {
    return null;
  }

  public interface Builder extends EventData.Builder {
    Builder state(String state);

    Builder userId(String userId);
  }
}
