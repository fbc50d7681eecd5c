package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.immutables.value.Generated;

@Generated(from = "Event", generator = "Immutables")
public final class ImmutableEvent
  extends Event
{
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_INITIALIZED = 1;
  public transient volatile InitShim initShim = new InitShim();

  @Nullable
  public final String eventType;
  public final long eventId;
  @Nullable
  public final EventData eventData;

  // Resolves attribute values during construction, falling back to the base class, and detects initializer cycles.
  @Generated(from = "Event", generator = "Immutables")
  public final class InitShim
  {
    public byte eventTypeState = STATE_UNINITIALIZED;
    public String eventTypeValue;
    public byte eventIdState = STATE_UNINITIALIZED;
    public long eventIdValue;
    public byte eventDataState = STATE_UNINITIALIZED;
    public EventData eventDataValue;

    public String initEventType()
    {
      if (eventTypeState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (eventTypeState == STATE_UNINITIALIZED) {
        eventTypeState = STATE_INITIALIZING;
        eventTypeValue = ImmutableEvent.super.eventType();
        eventTypeState = STATE_INITIALIZED;
      }
      return eventTypeValue;
    }

    public long initEventId()
    {
      if (eventIdState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (eventIdState == STATE_UNINITIALIZED) {
        eventIdState = STATE_INITIALIZING;
        eventIdValue = ImmutableEvent.super.eventId();
        eventIdState = STATE_INITIALIZED;
      }
      return eventIdValue;
    }

    public EventData initEventData()
    {
      if (eventDataState == STATE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (eventDataState == STATE_UNINITIALIZED) {
        eventDataState = STATE_INITIALIZING;
        eventDataValue = ImmutableEvent.super.eventData();
        eventDataState = STATE_INITIALIZED;
      }
      return eventDataValue;
    }

    public final String formatInitCycleMessage()
    {
      ArrayList<String> attributes = new ArrayList<>();
      if (eventTypeState == STATE_INITIALIZING) {
        attributes.add("eventType");
      }
      if (eventIdState == STATE_INITIALIZING) {
        attributes.add("eventId");
      }
      if (eventDataState == STATE_INITIALIZING) {
        attributes.add("eventData");
      }
      return "Cannot build Event, attribute initializers form cycle " + attributes;
    }
  }

  ImmutableEvent(ImmutableEvent.Builder builder)
  {
    if ((builder.initBits & 0x1) != 0L) {
      initShim.eventTypeValue = builder.eventType;
      initShim.eventTypeState = STATE_INITIALIZED;
    }
    if ((builder.initBits & 0x2) != 0L) {
      initShim.eventIdValue = builder.eventId;
      initShim.eventIdState = STATE_INITIALIZED;
    }
    if ((builder.initBits & 0x4) != 0L) {
      initShim.eventDataValue = builder.eventData;
      initShim.eventDataState = STATE_INITIALIZED;
    }
    this.eventType = initShim.initEventType();
    this.eventId = initShim.initEventId();
    this.eventData = initShim.initEventData();
    this.initShim = null;
  }

  @Override
  @Nullable
  public String eventType()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initEventType() : eventType;
  }

  @Override
  public long eventId()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initEventId() : eventId;
  }

  @Override
  @Nullable
  public EventData eventData()
  {
    InitShim shim = initShim;
    return shim != null ? shim.initEventData() : eventData;
  }

  @Override
  public boolean equals(Object another)
  {
    if (this == another) return true;
    return ((another instanceof ImmutableEvent)) && (equalTo((ImmutableEvent)another));
  }

  private boolean equalTo(ImmutableEvent another)
  {
    return (eventType == another.eventType || (eventType != null && eventType.equals(another.eventType))) && (eventId == another.eventId) && (eventData == another.eventData || (eventData != null && eventData.equals(another.eventData)));
  }

  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + (eventType != null ? eventType.hashCode() : 0);
    h += (h << 5) + (int) (eventId ^ (eventId >>> 32));
    h += (h << 5) + (eventData != null ? eventData.hashCode() : 0);
    return h;
  }

  @Override
  public String toString()
  {
    return "Event{eventType=" + eventType + ", eventId=" + eventId + ", eventData=" + eventData + "}";
  }

  @Generated(from = "Event", generator = "Immutables")
  public static class Builder
  {
    public long initBits;

    public String eventType;
    public long eventId;
    public EventData eventData;

    // Only the Event.Builder subclass may be instantiated.
    public Builder()
    {
      if (!(this instanceof Event.Builder)) {
        throw new UnsupportedOperationException("Use: new Event.Builder()");
      }
    }
  }
}
