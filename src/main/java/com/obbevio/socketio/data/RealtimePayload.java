/*
 * Wraps the inner payload with success and error flags. When a field is absent, data reads as null
 * and both flags read as false, so a payload can be neither a success nor an error.
 */
package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

/**
 * A "message" sent by the realtime server.
 */
@Value.Immutable
@Gson.TypeAdapters(nullAsDefault = true)
public abstract class RealtimePayload {

  @Nullable
  @Value.Default
  public RealtimePayloadInner data() {
    return null;
  }

  @Value.Default
  public boolean success() {
    return false;
  }

  @Value.Default
  public boolean error() {
    return false;
  }

  public static class Builder extends ImmutableRealtimePayload.Builder {
  }
}
