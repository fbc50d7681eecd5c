package com.obbevio.live.stream.common;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.stream.StreamConfig;
import com.obbevio.api.v1.model.xmpp.Xmpp;
import com.obbevio.api.v1.model.xmpp.XmppEvent;

/**
 * A stream the user has joined to watch: the stream, the viewer, the server's stream settings, the
 * chat room, whether the viewer may comment, the welcome event and whether replays may be played.
 */
public class StreamPlayModel {
    public final Stream stream;
    public final User currentUser;
    public final StreamConfig config;
    public final Xmpp roomId;
    public final boolean canComment;
    public final XmppEvent welcomeEvent;
    public final boolean replayEnabled;

    public StreamPlayModel(Stream stream, User currentUser, StreamConfig config, Xmpp roomId,
            boolean canComment, XmppEvent welcomeEvent, boolean replayEnabled) {
        this.stream = stream;
        this.currentUser = currentUser;
        this.config = config;
        this.roomId = roomId;
        this.canComment = canComment;
        this.welcomeEvent = welcomeEvent;
        this.replayEnabled = replayEnabled;
    }

    /**
     * How often applause is gathered and shown, from the stream settings.
     */
    public int getUpdatePeriodMillis() {
        return config.applauseDelayMs();
    }
}
