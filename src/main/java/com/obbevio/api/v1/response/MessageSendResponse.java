package com.obbevio.api.v1.response;

/**
 * The server's answer to a sent chat message: the id and the time it keeps the message under.
 */
public class MessageSendResponse {

    public String messageId;

    public long timestamp;
}
