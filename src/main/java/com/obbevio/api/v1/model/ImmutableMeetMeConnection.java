package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import java.io.ObjectStreamException;
import java.util.Objects;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link MeetMeConnection}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new MeetMeConnection.Builder()}.
 */
@Generated(from = "MeetMeConnection", generator = "Immutables")
public final class ImmutableMeetMeConnection extends MeetMeConnection {
  @Nullable public final Boolean isMatch;
  @Nullable public final Boolean isLikedByMe;
  @Nullable public final Boolean hasLikedMe;

  private ImmutableMeetMeConnection() {
    this.isMatch = null;
    this.isLikedByMe = null;
    this.hasLikedMe = null;
  }

  public ImmutableMeetMeConnection(
      Boolean isMatch,
      Boolean isLikedByMe,
      Boolean hasLikedMe) {
    this.isMatch = isMatch;
    this.isLikedByMe = isLikedByMe;
    this.hasLikedMe = hasLikedMe;
  }

  /**
   * @return The value of the {@code isMatch} attribute
   */
  @Override
  @Nullable
  public Boolean isMatch() {
    return isMatch;
  }

  /**
   * @return The value of the {@code isLikedByMe} attribute
   */
  @Override
  @Nullable
  public Boolean isLikedByMe() {
    return isLikedByMe;
  }

  /**
   * @return The value of the {@code hasLikedMe} attribute
   */
  @Override
  @Nullable
  public Boolean hasLikedMe() {
    return hasLikedMe;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMeetMeConnection} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMeetMeConnection
        && equalTo((ImmutableMeetMeConnection) another);
  }

  public final boolean equalTo(ImmutableMeetMeConnection another) {
    return nullSafeEquals(isMatch, another.isMatch)
        && nullSafeEquals(isLikedByMe, another.isLikedByMe)
        && nullSafeEquals(hasLikedMe, another.hasLikedMe);
  }

  public static boolean nullSafeEquals(Boolean a, Object b) {
    return a == b || a != null && a.equals(b);
  }

  /**
   * Computes a hash code from attributes: {@code isMatch}, {@code isLikedByMe}, {@code hasLikedMe}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(isMatch);
    h += (h << 5) + Objects.hashCode(isLikedByMe);
    h += (h << 5) + Objects.hashCode(hasLikedMe);
    return h;
  }

  /**
   * Prints the immutable value {@code MeetMeConnection} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "MeetMeConnection{"
        + "isMatch=" + isMatch
        + ", isLikedByMe=" + isLikedByMe
        + ", hasLikedMe=" + hasLikedMe
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link MeetMeConnection} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MeetMeConnection instance
   */
  public static ImmutableMeetMeConnection copyOf(MeetMeConnection instance) {
    if (instance instanceof ImmutableMeetMeConnection) {
      return (ImmutableMeetMeConnection) instance;
    }
    return new MeetMeConnection.Builder()
        .from(instance)
        .build();
  }

  /**
   * @return The shared instance with all attributes unset
   */
  public static ImmutableMeetMeConnection of() {
    return EMPTY_INSTANCE;
  }

  private Object readResolve() throws ObjectStreamException {
    return canonicalize(this);
  }

  /**
   * Builds instances of type {@link ImmutableMeetMeConnection ImmutableMeetMeConnection}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MeetMeConnection", generator = "Immutables")
  public static class Builder {
    public Boolean isMatch;
    public Boolean isLikedByMe;
    public Boolean hasLikedMe;

    /**
     * Only usable through {@code new MeetMeConnection.Builder()}.
     */
    public Builder() {
      if (!(this instanceof MeetMeConnection.Builder)) {
        throw new UnsupportedOperationException("Use: new MeetMeConnection.Builder()");
      }
    }

    /**
     * Builds a new {@link ImmutableMeetMeConnection ImmutableMeetMeConnection}.
     * @return An immutable instance of MeetMeConnection
     */
    public ImmutableMeetMeConnection build() {
      return ImmutableMeetMeConnection.canonicalize(new ImmutableMeetMeConnection(isMatch, isLikedByMe, hasLikedMe));
    }

    public final MeetMeConnection.Builder from(MeetMeConnection instance) {
      if (instance == null) {
        throw new NullPointerException("instance");
      }
      Boolean match = instance.isMatch();
      if (match != null) {
        isMatch(match);
      }
      Boolean likedByMe = instance.isLikedByMe();
      if (likedByMe != null) {
        isLikedByMe(likedByMe);
      }
      Boolean likedMe = instance.hasLikedMe();
      if (likedMe != null) {
        hasLikedMe(likedMe);
      }
      return (MeetMeConnection.Builder) this;
    }

    public final MeetMeConnection.Builder hasLikedMe(@Nullable Boolean hasLikedMe) {
      this.hasLikedMe = hasLikedMe;
      return (MeetMeConnection.Builder) this;
    }

    public final MeetMeConnection.Builder isLikedByMe(@Nullable Boolean isLikedByMe) {
      this.isLikedByMe = isLikedByMe;
      return (MeetMeConnection.Builder) this;
    }

    public final MeetMeConnection.Builder isMatch(@Nullable Boolean isMatch) {
      this.isMatch = isMatch;
      return (MeetMeConnection.Builder) this;
    }
  }

  public static final ImmutableMeetMeConnection EMPTY_INSTANCE =
      ImmutableMeetMeConnection.canonicalize(new ImmutableMeetMeConnection());

  public static ImmutableMeetMeConnection canonicalize(ImmutableMeetMeConnection instance) {
    return EMPTY_INSTANCE == null || !EMPTY_INSTANCE.equalTo(instance)
        ? instance
        : EMPTY_INSTANCE;
  }

  /**
   * Copy current instance with specified {@code isMatch} attribute present, even if value was previously set. Accepts {@code null} value.
   * @param value A new value for isMatch
   * @return A modified copy of the {@code this} instance with isMatch present, even if value was previously set
   */
  public final ImmutableMeetMeConnection withIsMatch(@Nullable Boolean value) {
    if (nullSafeEquals(this.isMatch, value)) return this;
    return canonicalize(new ImmutableMeetMeConnection(value, this.isLikedByMe, this.hasLikedMe));
  }

  /**
   * Copy current instance with specified {@code isLikedByMe} attribute present, even if value was previously set. Accepts {@code null} value.
   * @param value A new value for isLikedByMe
   * @return A modified copy of the {@code this} instance with isLikedByMe present, even if value was previously set
   */
  public final ImmutableMeetMeConnection withIsLikedByMe(@Nullable Boolean value) {
    if (nullSafeEquals(this.isLikedByMe, value)) return this;
    return canonicalize(new ImmutableMeetMeConnection(this.isMatch, value, this.hasLikedMe));
  }

  /**
   * Copy current instance with specified {@code hasLikedMe} attribute present, even if value was previously set. Accepts {@code null} value.
   * @param value A new value for hasLikedMe
   * @return A modified copy of the {@code this} instance with hasLikedMe present, even if value was previously set
   */
  public final ImmutableMeetMeConnection withHasLikedMe(@Nullable Boolean value) {
    if (nullSafeEquals(this.hasLikedMe, value)) return this;
    return canonicalize(new ImmutableMeetMeConnection(this.isMatch, this.isLikedByMe, value));
  }
}
