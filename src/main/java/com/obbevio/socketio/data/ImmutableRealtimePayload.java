package com.obbevio.socketio.data;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "RealtimePayload", generator = "Immutables")
@SuppressWarnings({"all"})
public final class ImmutableRealtimePayload extends RealtimePayload {
  public transient volatile InitShim initShim = new InitShim();
  @Nullable public final RealtimePayloadInner data;
  public final boolean success;
  public final boolean error;

  public ImmutableRealtimePayload(ImmutableRealtimePayload.Builder builder) {
    if ((builder.initBits & 0x1L) != 0) {
      this.initShim.data = builder.data;
      this.initShim.dataState = 1;
    }
    if ((builder.initBits & 0x2L) != 0) {
      this.initShim.success = builder.success;
      this.initShim.successState = 1;
    }
    if ((builder.initBits & 0x4L) != 0) {
      this.initShim.error = builder.error;
      this.initShim.errorState = 1;
    }
    this.data = this.initShim.resolveData();
    this.success = this.initShim.resolveSuccess();
    this.error = this.initShim.resolveError();
    this.initShim = null;
  }

  /**
   * Resolves attribute values during construction, falling back to the superclass
   * values for attributes not set on the builder and detecting initializer cycles.
   */
  public final class InitShim {
    public byte dataState = 0;
    @Nullable public RealtimePayloadInner data;

    @Nullable
    public RealtimePayloadInner resolveData() {
      if (dataState == -1) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (dataState == 0) {
        dataState = -1;
        this.data = ImmutableRealtimePayload.super.data();
        dataState = 1;
      }
      return this.data;
    }

    public byte successState = 0;
    public boolean success;

    public boolean resolveSuccess() {
      if (successState == -1) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (successState == 0) {
        successState = -1;
        this.success = ImmutableRealtimePayload.super.success();
        successState = 1;
      }
      return this.success;
    }

    public byte errorState = 0;
    public boolean error;

    public boolean resolveError() {
      if (errorState == -1) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (errorState == 0) {
        errorState = -1;
        this.error = ImmutableRealtimePayload.super.error();
        errorState = 1;
      }
      return this.error;
    }

    public final String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (dataState == -1) attributes.add("data");
      if (successState == -1) attributes.add("success");
      if (errorState == -1) attributes.add("error");
      return "Cannot build RealtimePayload, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Inner data
   */
  @Override
  @Nullable
  public RealtimePayloadInner data() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.resolveData()
        : this.data;
  }

  /**
   * Success flag
   */
  @Override
  public boolean success() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.resolveSuccess()
        : this.success;
  }

  /**
   * Error flag
   */
  @Override
  public boolean error() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.resolveError()
        : this.error;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRealtimePayload} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRealtimePayload
        && equalTo((ImmutableRealtimePayload) another);
  }

  private boolean equalTo(ImmutableRealtimePayload another) {
    return Objects.equals(data, another.data)
        && success == another.success
        && error == another.error;
  }

  /**
   * Computes a hash code from attributes: {@code data}, {@code success}, {@code error}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(data);
    h += (h << 5) + Boolean.hashCode(success);
    h += (h << 5) + Boolean.hashCode(error);
    return h;
  }

  /**
   * Prints the immutable value {@code RealtimePayload} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RealtimePayload{"
        + "data=" + data
        + ", success=" + success
        + ", error=" + error
        + "}";
  }

  /**
   * Holds attribute values for building {@link ImmutableRealtimePayload ImmutableRealtimePayload};
   * only usable through {@code RealtimePayload.Builder}.
   */
  @Generated(from = "RealtimePayload", generator = "Immutables")
  public static class Builder {
    // Bits of the attributes explicitly set on this builder
    public long initBits;

    @Nullable public RealtimePayloadInner data;
    public boolean success;
    public boolean error;

    public Builder() {
      if (!(this instanceof RealtimePayload.Builder)) {
        throw new UnsupportedOperationException("Use: new RealtimePayload.Builder()");
      }
    }
  }
}
