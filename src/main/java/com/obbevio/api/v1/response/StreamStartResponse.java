package com.obbevio.api.v1.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.stream.StreamConfig;
import com.obbevio.api.v1.model.xmpp.Xmpp;
import com.obbevio.api.v1.model.xmpp.XmppEvent;

/**
 * The stream a broadcaster started, with its chat room and the room's first event.
 */
public class StreamStartResponse extends StreamResponse {

    @Nullable
    @SerializedName("xmpp")
    public Xmpp xmpp;

    @SerializedName("config")
    public StreamConfig config;

    @Nullable
    @SerializedName("welcome")
    public XmppEvent welcomeEvent;
}
