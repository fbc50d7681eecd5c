/*
 * Gson-mapped reply to joining a stream. It adds chat connection details, comment permission,
 * configuration, an optional welcome event and the user to the base stream response.
 */
package com.obbevio.api.v1.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.stream.StreamConfig;
import com.obbevio.api.v1.model.xmpp.Xmpp;
import com.obbevio.api.v1.model.xmpp.XmppEvent;

public class StreamJoinResponse extends StreamResponse {

    @Nullable
    @SerializedName("xmpp")
    public Xmpp xmpp;

    @SerializedName("canComment")
    public boolean canComment;

    @SerializedName("config")
    public StreamConfig mConfig;

    @Nullable
    @SerializedName("welcome")
    public XmppEvent welcomeEvent;

    @SerializedName("user")
    public User user;

    /**
     * Falls back to StreamConfig.DEFAULT when the JSON had no config, so callers get the default
     * instead of null.
     */
    public StreamConfig config() {
        return mConfig == null ? StreamConfig.DEFAULT : mConfig;
    }
}
