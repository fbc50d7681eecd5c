/*
 * Holds a gift event's user, gift and stars count, rejecting a null user or gift both in the
 * constructor and in each builder setter. The builder keeps every value in a nullable field, with
 * starsCount boxed, so build can tell a value never set from a zero. build gathers all unset
 * properties into one IllegalStateException before it creates the object.
 */
package com.obbevio.api.v1.model.room;

import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.User;

/**
 * The values, equality and text of {@link GiftItem} and its builder; {@link AutoValue_GiftItem} adds its Gson adapter.
 */
public abstract class $AutoValue_GiftItem extends GiftItem {

  public final User user;
  public final StreamGift gift;
  public final long starsCount;

  public $AutoValue_GiftItem(
      User user,
      StreamGift gift,
      long starsCount) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (gift == null) {
      throw new NullPointerException("Null gift");
    }
    this.gift = gift;
    this.starsCount = starsCount;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public StreamGift gift() {
    return gift;
  }

  @Override
  public long starsCount() {
    return starsCount;
  }

  @Override
  public String toString() {
    return "GiftItem{"
        + "user=" + user + ", "
        + "gift=" + gift + ", "
        + "starsCount=" + starsCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GiftItem) {
      GiftItem that = (GiftItem) o;
      return this.user.equals(that.user())
          && this.gift.equals(that.gift())
          && this.starsCount == that.starsCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= gift.hashCode();
    h$ *= 1000003;
    // The long is folded to an int by xoring its high and low 32 bits, so a starsCount of 1L << 32
    // and a starsCount of 1 both contribute 1.
    h$ ^= (int) ((starsCount >>> 32) ^ starsCount);
    return h$;
  }

  public static final class Builder extends GiftItem.Builder {
    public User user;
    public StreamGift gift;
    /**
     * Boxed so that null means never set; the setter takes a primitive, so once set it cannot be
     * null.
     */
    public Long starsCount;

    public Builder() {
    }

    @Override
    public GiftItem.Builder user(User user) {
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      return this;
    }

    @Override
    public GiftItem.Builder gift(StreamGift gift) {
      if (gift == null) {
        throw new NullPointerException("Null gift");
      }
      this.gift = gift;
      return this;
    }

    @Override
    public GiftItem.Builder starsCount(long starsCount) {
      this.starsCount = starsCount;
      return this;
    }

    @Override
    public GiftItem build() {
      // Names are appended with a leading space; with user and gift unset the message reads
      // "Missing required properties: user gift".
      String missing = "";
      if (this.user == null) {
        missing += " user";
      }
      if (this.gift == null) {
        missing += " gift";
      }
      if (this.starsCount == null) {
        missing += " starsCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // starsCount is unboxed here, which the checks above ensure cannot meet a null.
      return new AutoValue_GiftItem(
          this.user,
          this.gift,
          this.starsCount);
    }
  }
}
