/*
 * Holds an applause event's user, count and total as immutable public fields, and rejects a null
 * user or total at construction so that equals and hashCode can dereference both without checks.
 * Equality accepts any ApplauseItem and compares through its accessors, and the hash mixes the
 * three values in the same order as equals compares them.
 */
package com.obbevio.api.v1.model.room;

import com.obbevio.api.v1.model.User;

/**
 * The values, equality and text of {@link ApplauseItem}; {@link AutoValue_ApplauseItem} adds its Gson adapter.
 */
public abstract class $AutoValue_ApplauseItem extends ApplauseItem {

  public final User user;
  public final int count;
  public final String total;

  public $AutoValue_ApplauseItem(
      User user,
      int count,
      String total) {
    // The user is checked before total, so when both are null the exception names the user.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.count = count;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public int count() {
    return count;
  }

  @Override
  public String total() {
    return total;
  }

  @Override
  public String toString() {
    return "ApplauseItem{"
        + "user=" + user + ", "
        + "count=" + count + ", "
        + "total=" + total
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApplauseItem) {
      ApplauseItem that = (ApplauseItem) o;
      return this.user.equals(that.user())
          && this.count == that.count()
          && this.total.equals(that.total());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed as h = (h * 1000003) ^ field, with int overflow wrapping; a count of 0
    // leaves the product unchanged by the xor.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= count;
    h$ *= 1000003;
    h$ ^= total.hashCode();
    return h$;
  }
}
