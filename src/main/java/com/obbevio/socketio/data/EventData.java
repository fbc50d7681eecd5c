/*
 * Holds the fields ChatStateEventData and MessageEventData share; EventDataTypeAdapter fills them
 * through Builder and writes them back out one field at a time.
 */
package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import org.immutables.value.Value;

/**
 * The data of one realtime event. Numbers missing from the JSON stay 0.
 */
public abstract class EventData {

  @Value.Default
  public long senderUid() {
    return 0;
  }

  @Value.Default
  public long targetUid() {
    return 0;
  }

  @Value.Default
  public int type() {
    return 0;
  }

  @Value.Default
  public long timestamp() {
    return 0;
  }

  @Nullable
  public abstract String message();

  /**
   * Has no message setter; the adapter assigns message directly on each concrete builder.
   */
  public interface Builder {
    Builder senderUid(long senderUid);

    Builder targetUid(long targetUid);

    Builder type(int type);

    Builder timestamp(long timestamp);

    EventData build();
  }
}
