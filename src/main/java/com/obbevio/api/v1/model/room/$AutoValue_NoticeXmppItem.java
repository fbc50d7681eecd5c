/*
 * Holds a notice's display name and text, both of which may be null, so nothing is checked at
 * construction. Equality treats two nulls as equal and hashCode lets a null contribute 0, so all
 * notices whose fields are both null are equal and hash alike.
 */
package com.obbevio.api.v1.model.room;

import androidx.annotation.Nullable;

/**
 * The values, equality and text of {@link NoticeXmppItem}; {@link AutoValue_NoticeXmppItem} adds its Gson adapter.
 */
public abstract class $AutoValue_NoticeXmppItem extends NoticeXmppItem {

  @Nullable
  public final String displayName;
  @Nullable
  public final String text;

  public $AutoValue_NoticeXmppItem(
      @Nullable String displayName,
      @Nullable String text) {
    this.displayName = displayName;
    this.text = text;
  }

  @Nullable
  @Override
  public String displayName() {
    return displayName;
  }

  @Nullable
  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "NoticeXmppItem{"
        + "displayName=" + displayName + ", "
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoticeXmppItem) {
      NoticeXmppItem that = (NoticeXmppItem) o;
      // Each field compares null to null as equal and only calls equals on a non-null value, so a
      // null here never throws.
      return (this.displayName == null ? that.displayName() == null : this.displayName.equals(that.displayName()))
          && (this.text == null ? that.text() == null : this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (displayName == null) ? 0 : displayName.hashCode();
    h$ *= 1000003;
    h$ ^= (text == null) ? 0 : text.hashCode();
    return h$;
  }
}
