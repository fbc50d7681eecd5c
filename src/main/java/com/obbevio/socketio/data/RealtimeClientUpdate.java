/*
 * Carries the event id the server says to resume from; the id stays null when the update leaves it
 * out.
 */
package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

/**
 * A "client_update" sent by the realtime server.
 */
@Value.Immutable
@Gson.TypeAdapters(nullAsDefault = true)
public abstract class RealtimeClientUpdate {

  @Nullable
  @Value.Default
  public Long newNextEventId() {
    return null;
  }

  public static class Builder extends ImmutableRealtimeClientUpdate.Builder {
  }
}
