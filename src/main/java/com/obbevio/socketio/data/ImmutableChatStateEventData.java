package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.immutables.value.Generated;

@Generated(from = "ChatStateEventData", generator = "Immutables")
public final class ImmutableChatStateEventData
  extends ChatStateEventData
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
  public final String state;
  public final String userId;

  // Resolves attribute values during construction, falling back to the base class, and detects initializer cycles.
  @Generated(from = "ChatStateEventData", generator = "Immutables")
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
    public byte stateState = STATE_UNINITIALIZED;
    public String stateValue;
    public byte userIdState = STATE_UNINITIALIZED;
    public String userIdValue;

    public long initSenderUid()
    {
      if (senderUidState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (senderUidState == STATE_UNINITIALIZED) {
        senderUidState = STATE_INITIALIZING;
        senderUidValue = ImmutableChatStateEventData.super.senderUid();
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
        targetUidValue = ImmutableChatStateEventData.super.targetUid();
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
        typeValue = ImmutableChatStateEventData.super.type();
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
        timestampValue = ImmutableChatStateEventData.super.timestamp();
        timestampState = STATE_INITIALIZED;
      }
      return timestampValue;
    }

    public String initState()
    {
      if (stateState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (stateState == STATE_UNINITIALIZED) {
        stateState = STATE_INITIALIZING;
        stateValue = (String) requireNonNull(ImmutableChatStateEventData.super.state(), "state");
        stateState = STATE_INITIALIZED;
      }
      return stateValue;
    }

    public String initUserId()
    {
      if (userIdState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (userIdState == STATE_UNINITIALIZED) {
        userIdState = STATE_INITIALIZING;
        userIdValue = (String) requireNonNull(ImmutableChatStateEventData.super.userId(), "userId");
        userIdState = STATE_INITIALIZED;
      }
      return userIdValue;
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
      if (stateState == STATE_INITIALIZING) {
        attributes.add("state");
      }
      if (userIdState == STATE_INITIALIZING) {
        attributes.add("userId");
      }
      return "Cannot build ChatStateEventData, attribute initializers form cycle " + attributes;
    }
  }

  private ImmutableChatStateEventData(ImmutableChatStateEventData.Builder builder)
  {
    this.message = builder.message;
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
    if (builder.state != null) {
      initShim.stateValue = builder.state;
      initShim.stateState = STATE_INITIALIZED;
    }
    if (builder.userId != null) {
      initShim.userIdValue = builder.userId;
      initShim.userIdState = STATE_INITIALIZED;
    }
    this.senderUid = initShim.initSenderUid();
    this.targetUid = initShim.initTargetUid();
    this.type = initShim.initType();
    this.timestamp = initShim.initTimestamp();
    this.state = initShim.initState();
    this.userId = initShim.initUserId();
    this.initShim = null;
  }

  public static Object requireNonNull(Object object, String message)
  {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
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
  public String state()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initState() : state;
  }

  @Override
  public String userId()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initUserId() : userId;
  }

  @Override
  public boolean equals(Object another)
  {
    if (this == another) return true;
    return ((another instanceof ImmutableChatStateEventData)) && (equalTo((ImmutableChatStateEventData)another));
  }

  private boolean equalTo(ImmutableChatStateEventData another)
  {
    return (senderUid == another.senderUid) && (targetUid == another.targetUid) && (type == another.type) && (timestamp == another.timestamp) && (message == another.message || (message != null && message.equals(another.message))) && (state.equals(another.state)) && (userId.equals(another.userId));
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
    h += (h << 5) + state.hashCode();
    h += (h << 5) + userId.hashCode();
    return h;
  }

  @Override
  public String toString()
  {
    return "ChatStateEventData{senderUid=" + senderUid + ", targetUid=" + targetUid + ", type=" + type + ", timestamp=" + timestamp + ", message=" + message + ", state=" + state + ", userId=" + userId + "}";
  }

  @Generated(from = "ChatStateEventData", generator = "Immutables")
  public static final class Builder
    implements ChatStateEventData.Builder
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
    public String state;
    public String userId;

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
    public ChatStateEventData.Builder state(String state)
    {
      this.state = (String) requireNonNull(state, "state");
      return this;
    }

    @Override
    public ChatStateEventData.Builder userId(String userId)
    {
      this.userId = (String) requireNonNull(userId, "userId");
      return this;
    }

    @Override
    public EventData build()
    {
      return new ImmutableChatStateEventData(this);
    }
  }
}
