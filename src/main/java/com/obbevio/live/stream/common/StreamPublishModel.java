package com.obbevio.live.stream.common;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.stream.StreamConfig;
import com.obbevio.api.v1.model.xmpp.Xmpp;
import com.obbevio.api.v1.model.xmpp.XmppEvent;

/**
 * A stream the user has started broadcasting: the stream, its broadcaster, the server's stream
 * settings, the chat room to join and the welcome event shown first in the chat.
 */
public class StreamPublishModel {
    public final Stream stream;
    public final User user;
    public final StreamConfig config;
    public final Xmpp room;
    public final XmppEvent initialEvent;

    public StreamPublishModel(Stream stream, User user, StreamConfig config, Xmpp room, XmppEvent initialEvent) {
        this.stream = stream;
        this.user = user;
        this.config = config;
        this.room = room;
        this.initialEvent = initialEvent;
    }

    /**
     * How often applause is gathered and shown, from the stream settings.
     */
    public int updatePeriodMillis() {
        return config.applauseDelayMs();
    }
}
