package com.obbevio.api.v1.model.xmpp;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

/**
 * One event of a stream's chat room: its type, its item and when it happened.
 */
@AutoValue
public abstract class XmppEvent {

  @SerializedName("type")
  public abstract XmppEventType type();

  @SerializedName("item")
  public abstract XmppEventItem item();

  @SerializedName("timestamp")
  public abstract long timestamp();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new AutoValue_XmppEvent.Builder();
  }

  /**
   * A builder for a chat message event.
   */
  public static Builder comment() {
    return builder().type(XmppEventType.MESSAGE);
  }

  /**
   * A builder for a gift event.
   */
  public static Builder gift() {
    return builder().type(XmppEventType.GIFT);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder type(XmppEventType type);

    public abstract Builder item(XmppEventItem item);

    public abstract Builder timestamp(long timestamp);

    public abstract XmppEvent build();
  }
}
