/*
 * Holds a join event's user and its viewers and others counts, rejecting only a null user; both
 * counts accept any int, zero and negative included. Equality and hashCode cover all three values
 * and match any JoinItem through its accessors.
 */
package com.obbevio.api.v1.model.room;

import com.obbevio.api.v1.model.User;

/**
 * The values, equality and text of {@link JoinItem}; {@link AutoValue_JoinItem} adds its Gson adapter.
 */
public abstract class $AutoValue_JoinItem extends JoinItem {

  public final User user;
  public final int viewersCount;
  public final int othersCount;

  public $AutoValue_JoinItem(
      User user,
      int viewersCount,
      int othersCount) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.viewersCount = viewersCount;
    this.othersCount = othersCount;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public int viewersCount() {
    return viewersCount;
  }

  @Override
  public int othersCount() {
    return othersCount;
  }

  @Override
  public String toString() {
    return "JoinItem{"
        + "user=" + user + ", "
        + "viewersCount=" + viewersCount + ", "
        + "othersCount=" + othersCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JoinItem) {
      JoinItem that = (JoinItem) o;
      return this.user.equals(that.user())
          && this.viewersCount == that.viewersCount()
          && this.othersCount == that.othersCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a user hash u, 3 viewers and 0 others the result is ((((1 * 1000003) ^ u) * 1000003) ^
    // 3) * 1000003, with int overflow wrapping; the final xor with 0 changes nothing.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= viewersCount;
    h$ *= 1000003;
    h$ ^= othersCount;
    return h$;
  }
}
