/*
 * Implements XmppEvent as an immutable value made of type, item and timestamp, with value-based
 * equals, hashCode and toString. Its builder can start empty or be copied from an existing event
 * through toBuilder, and build() fails unless all three properties were given. The SerializedName
 * annotations on the accessors carry the JSON key names.
 */
package com.obbevio.api.v1.model.xmpp;

import com.google.gson.annotations.SerializedName;

public final class AutoValue_XmppEvent extends XmppEvent {

  public AutoValue_XmppEvent(
      final XmppEventType type,
      final XmppEventItem item,
      final long timestamp) {
    // The constructor does no null checks itself. Nulls are rejected by the builder's setters and
    // by build().
    this.type = type;
    this.item = item;
    this.timestamp = timestamp;
  }

  public final XmppEventType type;
  public final XmppEventItem item;
  public final long timestamp;

  @SerializedName("type")
  @Override
  public XmppEventType type() {
    return type;
  }

  @SerializedName("item")
  @Override
  public XmppEventItem item() {
    return item;
  }

  @SerializedName("timestamp")
  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "XmppEvent{"
        + "type=" + type + ", "
        + "item=" + item + ", "
        + "timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XmppEvent) {
      XmppEvent that = (XmppEvent) o;
      // The other object is compared through its accessors, so any XmppEvent implementation with
      // equal values counts as equal.
      return (this.type.equals(that.type()))
           && (this.item.equals(that.item()))
           && (this.timestamp == that.timestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing. The long timestamp is
    // folded by XOR-ing its high and low 32 bits, so a timestamp of 2^32+1 gives 1 ^ 1 = 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.item.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((this.timestamp >>> 32) ^ this.timestamp);
    return h$;
  }

  @Override
  public XmppEvent.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends XmppEvent.Builder {
    public XmppEventType type;
    public XmppEventItem item;
    /**
     * The timestamp is stored as a boxed Long so build() can tell an unset timestamp (null) from a
     * real 0.
     */
    public Long timestamp;
    public Builder() {
    }
    public Builder(XmppEvent source) {
      this.type = source.type();
      this.item = source.item();
      this.timestamp = source.timestamp();
    }
    @Override
    public XmppEvent.Builder type(XmppEventType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public XmppEvent.Builder item(XmppEventItem item) {
      if (item == null) {
        throw new NullPointerException("Null item");
      }
      this.item = item;
      return this;
    }
    @Override
    public XmppEvent.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public XmppEvent build() {
      // The names of all missing properties are collected so one exception reports them together,
      // for example "Missing required properties: item timestamp".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.item == null) {
        missing += " item";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_XmppEvent(
          this.type,
          this.item,
          this.timestamp);
    }
  }

}
