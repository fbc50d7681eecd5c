/*
 * Wraps one optional XmppEvent and gives XmppMessage value equality. equals and hashCode treat a
 * missing event as a value of its own instead of failing on it.
 */
package com.obbevio.api.v1.model.xmpp;

import androidx.annotation.Nullable;

/**
 * The values, equality and text of {@link XmppMessage}; {@link AutoValue_XmppMessage} adds its Gson adapter.
 */
public abstract class $AutoValue_XmppMessage extends XmppMessage {

  @Nullable
  public final XmppEvent event;

  public $AutoValue_XmppMessage(
      @Nullable XmppEvent event) {
    this.event = event;
  }

  @Nullable
  @Override
  public XmppEvent event() {
    return event;
  }

  @Override
  public String toString() {
    return "XmppMessage{"
        + "event=" + event
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XmppMessage) {
      XmppMessage that = (XmppMessage) o;
      // Two messages without events are equal, and a null event never equals a present one.
      return (this.event == null ? that.event() == null : this.event.equals(that.event()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null event hashes as 0, so every message without an event yields 1 * 1000003 = 1000003.
    h$ ^= (event == null) ? 0 : event.hashCode();
    return h$;
  }
}
