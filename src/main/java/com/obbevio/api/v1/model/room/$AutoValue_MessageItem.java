/*
 * Holds a chat message's user, id, text, timestamp and priority; the three references must be
 * non-null, checked in the constructor and again in each builder setter, so a null fails at the
 * setter call rather than at build. The builder stores timestamp and priority boxed so an unset
 * one stays null, and build collects every unset property into one IllegalStateException. Equality
 * covers all five values, so two messages with the same id but a different text or priority are
 * not equal.
 */
package com.obbevio.api.v1.model.room;

import com.obbevio.api.v1.model.User;

/**
 * The values, equality and text of {@link MessageItem} and its builder; {@link AutoValue_MessageItem} adds its Gson adapter.
 */
public abstract class $AutoValue_MessageItem extends MessageItem {

  public final User user;
  public final String id;
  public final String text;
  public final long timestamp;
  public final int priority;

  /**
   * Checks run in parameter order, so with several nulls the exception names the first of user, id
   * and text.
   */
  public $AutoValue_MessageItem(
      User user,
      String id,
      String text,
      long timestamp,
      int priority) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.timestamp = timestamp;
    this.priority = priority;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Override
  public String toString() {
    return "MessageItem{"
        + "user=" + user + ", "
        + "id=" + id + ", "
        + "text=" + text + ", "
        + "timestamp=" + timestamp + ", "
        + "priority=" + priority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageItem) {
      MessageItem that = (MessageItem) o;
      return this.user.equals(that.user())
          && this.id.equals(that.id())
          && this.text.equals(that.text())
          && this.timestamp == that.timestamp()
          && this.priority == that.priority();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    // The long timestamp is folded to an int by xoring its high and low 32 bits before it is mixed
    // in.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    h$ ^= priority;
    return h$;
  }

  public static final class Builder extends MessageItem.Builder {
    public User user;
    public String id;
    public String text;
    /**
     * Boxed so that null marks a value never set; the setters take primitives, so a set value is
     * never null.
     */
    public Long timestamp;
    public Integer priority;

    public Builder() {
    }

    @Override
    public MessageItem.Builder user(User user) {
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      return this;
    }

    @Override
    public MessageItem.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public MessageItem.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }

    @Override
    public MessageItem.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public MessageItem.Builder priority(int priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public MessageItem build() {
      // With only user and text set, the message reads "Missing required properties: id timestamp
      // priority"; every unset property is listed, not just the first.
      String missing = "";
      if (this.user == null) {
        missing += " user";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // timestamp and priority are unboxed here, which the checks above ensure cannot meet a null.
      return new AutoValue_MessageItem(
          this.user,
          this.id,
          this.text,
          this.timestamp,
          this.priority);
    }
  }
}
