package com.obbevio.api.v1.model.xmpp;

/**
 * What a stream room event tells of; it decides the class of the event's item.
 */
public enum XmppEventType {
    MESSAGE,
    GIFT,
    JOIN,
    APPLAUSE,
    STREAM_SPLIT,
    STREAM_NOT_EXIST,
    STREAM_CONTENT_UPDATE,
    BROADCASTER_NOTICE,
    BROADCASTER_WARNING
}
