/*
 * Wraps one non-null warning text; equality and hashCode rest on String equality of that text, so
 * two warnings with the same words are equal.
 */
package com.obbevio.api.v1.model.room;

/**
 * The values, equality and text of {@link WarningXmppItem}; {@link AutoValue_WarningXmppItem} adds its Gson adapter.
 */
public abstract class $AutoValue_WarningXmppItem extends WarningXmppItem {

  public final String text;

  public $AutoValue_WarningXmppItem(
      String text) {
    // A null text fails here, at construction, rather than later in equals or hashCode, which
    // dereference the field without a check.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "WarningXmppItem{"
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WarningXmppItem) {
      WarningXmppItem that = (WarningXmppItem) o;
      return this.text.equals(that.text());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    return h$;
  }
}
