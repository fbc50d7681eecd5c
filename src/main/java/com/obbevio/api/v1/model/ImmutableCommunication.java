package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import java.io.ObjectStreamException;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Communication}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new Communication.Builder()}.
 */
@Generated(from = "Communication", generator = "Immutables")
public final class ImmutableCommunication extends Communication {
  @Nullable public final Boolean allowed;
  @Nullable public final Boolean message;
  @Nullable public final Boolean luv;

  private ImmutableCommunication() {
    this.allowed = null;
    this.message = null;
    this.luv = null;
  }

  public ImmutableCommunication(Boolean allowed, Boolean message, Boolean luv) {
    this.allowed = allowed;
    this.message = message;
    this.luv = luv;
  }

  /**
   * @return The value of the {@code allowed} attribute
   */
  @Override
  @Nullable
  public Boolean allowed() {
    return allowed;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @Override
  @Nullable
  public Boolean message() {
    return message;
  }

  /**
   * @return The value of the {@code luv} attribute
   */
  @Override
  @Nullable
  public Boolean luv() {
    return luv;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCommunication} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCommunication
        && equalTo((ImmutableCommunication) another);
  }

  public final boolean equalTo(ImmutableCommunication another) {
    return nullSafeEquals(allowed, another.allowed)
        && nullSafeEquals(message, another.message)
        && nullSafeEquals(luv, another.luv);
  }

  public static boolean nullSafeEquals(Boolean a, Object b) {
    return a == b || a != null && a.equals(b);
  }

  /**
   * Computes a hash code from attributes: {@code allowed}, {@code message}, {@code luv}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(allowed);
    h += (h << 5) + Objects.hashCode(message);
    h += (h << 5) + Objects.hashCode(luv);
    return h;
  }

  /**
   * Prints the immutable value {@code Communication} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Communication{"
        + "allowed=" + allowed
        + ", message=" + message
        + ", luv=" + luv
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Communication} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Communication instance
   */
  public static ImmutableCommunication copyOf(Communication instance) {
    if (instance instanceof ImmutableCommunication) {
      return (ImmutableCommunication) instance;
    }
    return new Communication.Builder()
        .from(instance)
        .build();
  }

  /**
   * @return The shared instance with all attributes unset
   */
  public static ImmutableCommunication of() {
    return EMPTY_INSTANCE;
  }

  private Object readResolve() throws ObjectStreamException {
    return canonicalize(this);
  }

  /**
   * Builds instances of type {@link ImmutableCommunication ImmutableCommunication}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Communication", generator = "Immutables")
  public static class Builder {
    public Boolean allowed;
    public Boolean message;
    public Boolean luv;

    /**
     * Only usable through {@code new Communication.Builder()}.
     */
    public Builder() {
      if (!(this instanceof Communication.Builder)) {
        throw new UnsupportedOperationException("Use: new Communication.Builder()");
      }
    }

    public final Communication.Builder allowed(@Nullable Boolean allowed) {
      this.allowed = allowed;
      return (Communication.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableCommunication ImmutableCommunication}.
     * @return An immutable instance of Communication
     */
    public ImmutableCommunication build() {
      return ImmutableCommunication.canonicalize(new ImmutableCommunication(allowed, message, luv));
    }

    public final Communication.Builder from(Communication instance) {
      if (instance == null) {
        throw new NullPointerException("instance");
      }
      Boolean allowedValue = instance.allowed();
      if (allowedValue != null) {
        allowed(allowedValue);
      }
      Boolean messageValue = instance.message();
      if (messageValue != null) {
        message(messageValue);
      }
      Boolean luvValue = instance.luv();
      if (luvValue != null) {
        luv(luvValue);
      }
      return (Communication.Builder) this;
    }

    public final Communication.Builder luv(@Nullable Boolean luv) {
      this.luv = luv;
      return (Communication.Builder) this;
    }

    public final Communication.Builder message(@Nullable Boolean message) {
      this.message = message;
      return (Communication.Builder) this;
    }
  }

  public static final ImmutableCommunication EMPTY_INSTANCE =
      ImmutableCommunication.canonicalize(new ImmutableCommunication());

  public static ImmutableCommunication canonicalize(ImmutableCommunication instance) {
    return EMPTY_INSTANCE == null || !EMPTY_INSTANCE.equalTo(instance)
        ? instance
        : EMPTY_INSTANCE;
  }

  /**
   * Copy current instance with specified {@code allowed} attribute present, even if value was previously set. Accepts {@code null} value.
   * @param value A new value for allowed
   * @return A modified copy of the {@code this} instance with allowed present, even if value was previously set
   */
  public final ImmutableCommunication withAllowed(@Nullable Boolean value) {
    if (nullSafeEquals(this.allowed, value)) return this;
    return canonicalize(new ImmutableCommunication(value, this.message, this.luv));
  }

  /**
   * Copy current instance with specified {@code message} attribute present, even if value was previously set. Accepts {@code null} value.
   * @param value A new value for message
   * @return A modified copy of the {@code this} instance with message present, even if value was previously set
   */
  public final ImmutableCommunication withMessage(@Nullable Boolean value) {
    if (nullSafeEquals(this.message, value)) return this;
    return canonicalize(new ImmutableCommunication(this.allowed, value, this.luv));
  }

  /**
   * Copy current instance with specified {@code luv} attribute present, even if value was previously set. Accepts {@code null} value.
   * @param value A new value for luv
   * @return A modified copy of the {@code this} instance with luv present, even if value was previously set
   */
  public final ImmutableCommunication withLuv(@Nullable Boolean value) {
    if (nullSafeEquals(this.luv, value)) return this;
    return canonicalize(new ImmutableCommunication(this.allowed, this.message, value));
  }
}
