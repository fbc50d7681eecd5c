package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

/**
 * The data of a realtime payload: its events, the id to ask from next, or why it failed.
 */
@Value.Immutable
@Gson.TypeAdapters(nullAsDefault = true)
public abstract class RealtimePayloadInner {

  @Value.Default
  public long nextEventId() {
    return 0;
  }

  @Value.Default
  public Event[] eventsData() {
    return new Event[0];
  }

  @Nullable
  @Value.Default
  public String message() {
    return null;
  }

  @Nullable
  @Value.Default
  public String authError() {
    return null;
  }

  public static class Builder extends ImmutableRealtimePayloadInner.Builder {
  }
}
