package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.immutables.value.Generated;

@Generated(from = "MessageEventData", generator = "Immutables")
public final class ImmutableMessageEventData
  extends MessageEventData
{
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_INITIALIZED = 1;
  public transient volatile InitShim initShim = new InitShim();

  public final long senderUid;
  public final long targetUid;
  public final int type;
  public final long timestamp;
  @Nullable
  public final String message;
  @Nullable
  public final String productId;

  // Resolves attribute values during construction, falling back to the base class, and detects initializer cycles.
  @Generated(from = "MessageEventData", generator = "Immutables")
  public final class InitShim
  {
    public byte senderUidState = STATE_UNINITIALIZED;
    public long senderUidValue;
    public byte targetUidState = STATE_UNINITIALIZED;
    public long targetUidValue;
    public byte typeState = STATE_UNINITIALIZED;
    public int typeValue;
    public byte timestampState = STATE_UNINITIALIZED;
    public long timestampValue;

    public long initSenderUid()
    {
      if (senderUidState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (senderUidState == STATE_UNINITIALIZED) {
        senderUidState = STATE_INITIALIZING;
        senderUidValue = ImmutableMessageEventData.super.senderUid();
        senderUidState = STATE_INITIALIZED;
      }
      return senderUidValue;
    }

    public long initTargetUid()
    {
      if (targetUidState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (targetUidState == STATE_UNINITIALIZED) {
        targetUidState = STATE_INITIALIZING;
        targetUidValue = ImmutableMessageEventData.super.targetUid();
        targetUidState = STATE_INITIALIZED;
      }
      return targetUidValue;
    }

    public int initType()
    {
      if (typeState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (typeState == STATE_UNINITIALIZED) {
        typeState = STATE_INITIALIZING;
        typeValue = ImmutableMessageEventData.super.type();
        typeState = STATE_INITIALIZED;
      }
      return typeValue;
    }

    public long initTimestamp()
    {
      if (timestampState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (timestampState == STATE_UNINITIALIZED) {
        timestampState = STATE_INITIALIZING;
        timestampValue = ImmutableMessageEventData.super.timestamp();
        timestampState = STATE_INITIALIZED;
      }
      return timestampValue;
    }

    public final String formatInitCycleMessage()
    {
      ArrayList<String> attributes = new ArrayList<>();
      if (senderUidState == STATE_INITIALIZING) {
        attributes.add("senderUid");
      }
      if (targetUidState == STATE_INITIALIZING) {
        attributes.add("targetUid");
      }
      if (typeState == STATE_INITIALIZING) {
        attributes.add("type");
      }
      if (timestampState == STATE_INITIALIZING) {
        attributes.add("timestamp");
      }
      return "Cannot build MessageEventData, attribute initializers form cycle " + attributes;
    }
  }

  private ImmutableMessageEventData(ImmutableMessageEventData.Builder builder)
  {
    this.message = builder.message;
    this.productId = builder.productId;
    if ((builder.initBits & 0x1) != 0L) {
      initShim.senderUidValue = builder.senderUid;
      initShim.senderUidState = STATE_INITIALIZED;
    }
    if ((builder.initBits & 0x2) != 0L) {
      initShim.targetUidValue = builder.targetUid;
      initShim.targetUidState = STATE_INITIALIZED;
    }
    if ((builder.initBits & 0x4) != 0L) {
      initShim.typeValue = builder.type;
      initShim.typeState = STATE_INITIALIZED;
    }
    if ((builder.initBits & 0x8) != 0L) {
      initShim.timestampValue = builder.timestamp;
      initShim.timestampState = STATE_INITIALIZED;
    }
    this.senderUid = initShim.initSenderUid();
    this.targetUid = initShim.initTargetUid();
    this.type = initShim.initType();
    this.timestamp = initShim.initTimestamp();
    this.initShim = null;
  }

  @Override
  public long senderUid()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initSenderUid() : senderUid;
  }

  @Override
  public long targetUid()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initTargetUid() : targetUid;
  }

  @Override
  public int type()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initType() : type;
  }

  @Override
  public long timestamp()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initTimestamp() : timestamp;
  }

  @Override
  @Nullable
  public String message()
  {
    return message;
  }

  @Override
  @Nullable
  public String productId()
  {
    return productId;
  }

  @Override
  public boolean equals(Object another)
  {
    if (this == another) return true;
    return ((another instanceof ImmutableMessageEventData)) && (equalTo((ImmutableMessageEventData)another));
  }

  private boolean equalTo(ImmutableMessageEventData another)
  {
    return (senderUid == another.senderUid) && (targetUid == another.targetUid) && (type == another.type) && (timestamp == another.timestamp) && (message == another.message || (message != null && message.equals(another.message))) && (productId == another.productId || (productId != null && productId.equals(another.productId)));
  }

  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + (int) (senderUid ^ (senderUid >>> 32));
    h += (h << 5) + (int) (targetUid ^ (targetUid >>> 32));
    h += (h << 5) + type;
    h += (h << 5) + (int) (timestamp ^ (timestamp >>> 32));
    h += (h << 5) + (message != null ? message.hashCode() : 0);
    h += (h << 5) + (productId != null ? productId.hashCode() : 0);
    return h;
  }

  @Override
  public String toString()
  {
    return "MessageEventData{senderUid=" + senderUid + ", targetUid=" + targetUid + ", type=" + type + ", timestamp=" + timestamp + ", message=" + message + ", productId=" + productId + "}";
  }

  @Generated(from = "MessageEventData", generator = "Immutables")
  public static final class Builder
    implements MessageEventData.Builder
  {
    private static final long INIT_BIT_SENDER_UID = 1L;
    private static final long INIT_BIT_TARGET_UID = 2L;
    private static final long INIT_BIT_TYPE = 4L;
    private static final long INIT_BIT_TIMESTAMP = 8L;
    public long initBits;

    public long senderUid;
    public long targetUid;
    public int type;
    public long timestamp;
    public String message;
    public String productId;

    @Override
    public EventData.Builder senderUid(long senderUid)
    {
      this.senderUid = senderUid;
      initBits |= INIT_BIT_SENDER_UID;
      return this;
    }

    @Override
    public EventData.Builder targetUid(long targetUid)
    {
      this.targetUid = targetUid;
      initBits |= INIT_BIT_TARGET_UID;
      return this;
    }

    @Override
    public EventData.Builder type(int type)
    {
      this.type = type;
      initBits |= INIT_BIT_TYPE;
      return this;
    }

    @Override
    public EventData.Builder timestamp(long timestamp)
    {
      this.timestamp = timestamp;
      initBits |= INIT_BIT_TIMESTAMP;
      return this;
    }

    @Override
    public MessageEventData.Builder productId(@Nullable String productId)
    {
      this.productId = productId;
      return this;
    }

    @Override
    public EventData build()
    {
      return new ImmutableMessageEventData(this);
    }
  }
}
