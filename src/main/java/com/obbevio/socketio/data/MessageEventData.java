package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

/**
 * A "message_push" event: a message from {@link #senderUid()} to {@link #targetUid()}.
 */
@Value.Immutable
@Gson.TypeAdapters(nullAsDefault = true)
public abstract class MessageEventData extends EventData {

  @Nullable
  public abstract String productId();

  public interface Builder extends EventData.Builder {
    Builder productId(@Nullable String productId);
  }
}
