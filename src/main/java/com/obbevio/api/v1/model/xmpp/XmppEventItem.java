package com.obbevio.api.v1.model.xmpp;

/**
 * The payload of an {@link XmppEvent}; its class depends on the event's type.
 */
public interface XmppEventItem {
}
