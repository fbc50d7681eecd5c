package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

/**
 * One event of a realtime payload; its {@link #eventType()} names the processor that takes its
 * {@link #eventData()}.
 */
@Value.Immutable
@Gson.TypeAdapters(nullAsDefault = true)
public abstract class Event {

  @Nullable
  @Value.Default
  public String eventType() {
    return null;
  }

  @Value.Default
  public long eventId() {
    return 0;
  }

  @Nullable
  @Value.Default
  public EventData eventData() {
    return null;
  }

  public static class Builder extends ImmutableEvent.Builder {
  }
}
