/*
 * Wraps one non-null stream; equality, hash and text all defer to the Stream itself, so two
 * updates are equal exactly when their streams are equal by Stream.equals.
 */
package com.obbevio.api.v1.model.room;

import com.obbevio.api.v1.model.Stream;

/**
 * The values, equality and text of {@link StreamUpdateItem}; {@link AutoValue_StreamUpdateItem} adds its Gson adapter.
 */
public abstract class $AutoValue_StreamUpdateItem extends StreamUpdateItem {

  public final Stream stream;

  public $AutoValue_StreamUpdateItem(
      Stream stream) {
    if (stream == null) {
      throw new NullPointerException("Null stream");
    }
    this.stream = stream;
  }

  @Override
  public Stream stream() {
    return stream;
  }

  @Override
  public String toString() {
    return "StreamUpdateItem{"
        + "stream=" + stream
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamUpdateItem) {
      StreamUpdateItem that = (StreamUpdateItem) o;
      return this.stream.equals(that.stream());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) ^ stream.hashCode(), following the same multiply-then-xor form as
    // the items with several fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= stream.hashCode();
    return h$;
  }
}
