package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "RealtimePayloadInner", generator = "Immutables")
@SuppressWarnings({"all"})
public final class ImmutableRealtimePayloadInner extends RealtimePayloadInner {
  public transient volatile InitShim initShim = new InitShim();
  public final long nextEventId;
  public final Event[] eventsData;
  @Nullable public final String message;
  @Nullable public final String authError;

  public ImmutableRealtimePayloadInner(ImmutableRealtimePayloadInner.Builder builder) {
    if ((builder.initBits & 0x1L) != 0) {
      this.initShim.nextEventId = builder.nextEventId;
      this.initShim.nextEventIdState = 1;
    }
    if (builder.eventsData != null) {
      this.initShim.eventsData = builder.eventsData;
      this.initShim.eventsDataState = 1;
    }
    if ((builder.initBits & 0x2L) != 0) {
      this.initShim.message = builder.message;
      this.initShim.messageState = 1;
    }
    if ((builder.initBits & 0x4L) != 0) {
      this.initShim.authError = builder.authError;
      this.initShim.authErrorState = 1;
    }
    this.nextEventId = this.initShim.resolveNextEventId();
    this.eventsData = this.initShim.resolveEventsData();
    this.message = this.initShim.resolveMessage();
    this.authError = this.initShim.resolveAuthError();
    this.initShim = null;
  }

  /**
   * Resolves attribute values during construction, falling back to the superclass
   * values for attributes not set on the builder and detecting initializer cycles.
   */
  public final class InitShim {
    public byte nextEventIdState = 0;
    public long nextEventId;

    public long resolveNextEventId() {
      if (nextEventIdState == -1) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (nextEventIdState == 0) {
        nextEventIdState = -1;
        this.nextEventId = ImmutableRealtimePayloadInner.super.nextEventId();
        nextEventIdState = 1;
      }
      return this.nextEventId;
    }

    public byte eventsDataState = 0;
    public Event[] eventsData;

    public Event[] resolveEventsData() {
      if (eventsDataState == -1) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (eventsDataState == 0) {
        eventsDataState = -1;
        this.eventsData = ImmutableRealtimePayloadInner.super.eventsData().clone();
        eventsDataState = 1;
      }
      return this.eventsData;
    }

    public byte messageState = 0;
    @Nullable public String message;

    @Nullable
    public String resolveMessage() {
      if (messageState == -1) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (messageState == 0) {
        messageState = -1;
        this.message = ImmutableRealtimePayloadInner.super.message();
        messageState = 1;
      }
      return this.message;
    }

    public byte authErrorState = 0;
    @Nullable public String authError;

    @Nullable
    public String resolveAuthError() {
      if (authErrorState == -1) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (authErrorState == 0) {
        authErrorState = -1;
        this.authError = ImmutableRealtimePayloadInner.super.authError();
        authErrorState = 1;
      }
      return this.authError;
    }

    public final String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (nextEventIdState == -1) attributes.add("nextEventId");
      if (eventsDataState == -1) attributes.add("eventsData");
      if (messageState == -1) attributes.add("message");
      if (authErrorState == -1) attributes.add("authError");
      return "Cannot build RealtimePayloadInner, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Next event id
   */
  @Override
  public long nextEventId() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.resolveNextEventId()
        : this.nextEventId;
  }

  /**
   * Events data, returned as a copy
   */
  @Override
  public Event[] eventsData() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.resolveEventsData().clone()
        : this.eventsData.clone();
  }

  @Override
  @Nullable
  public String message() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.resolveMessage()
        : this.message;
  }

  /**
   * Authentication error
   */
  @Override
  @Nullable
  public String authError() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.resolveAuthError()
        : this.authError;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRealtimePayloadInner} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRealtimePayloadInner
        && equalTo((ImmutableRealtimePayloadInner) another);
  }

  private boolean equalTo(ImmutableRealtimePayloadInner another) {
    return nextEventId == another.nextEventId
        && Arrays.equals(eventsData, another.eventsData)
        && Objects.equals(message, another.message)
        && Objects.equals(authError, another.authError);
  }

  /**
   * Computes a hash code from attributes: {@code nextEventId}, {@code eventsData}, {@code message}, {@code authError}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Long.hashCode(nextEventId);
    h += (h << 5) + Arrays.hashCode(eventsData);
    h += (h << 5) + Objects.hashCode(message);
    h += (h << 5) + Objects.hashCode(authError);
    return h;
  }

  /**
   * Prints the immutable value {@code RealtimePayloadInner} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RealtimePayloadInner{"
        + "nextEventId=" + nextEventId
        + ", eventsData=" + Arrays.toString(eventsData)
        + ", message=" + message
        + ", authError=" + authError
        + "}";
  }

  /**
   * Holds attribute values for building {@link ImmutableRealtimePayloadInner ImmutableRealtimePayloadInner};
   * only usable through {@code RealtimePayloadInner.Builder}.
   */
  @Generated(from = "RealtimePayloadInner", generator = "Immutables")
  public static class Builder {
    // Bits of the attributes explicitly set on this builder
    public long initBits;

    public long nextEventId;
    public Event[] eventsData;
    @Nullable public String message;
    @Nullable public String authError;

    public Builder() {
      if (!(this instanceof RealtimePayloadInner.Builder)) {
        throw new UnsupportedOperationException("Use: new RealtimePayloadInner.Builder()");
      }
    }
  }
}
