/*
 * Rx mapping function that casts its input to a StreamStartResponse. It builds a
 * StreamPublishModel from the response's stream, config, xmpp and welcomeEvent, together with the
 * user captured at construction; the first constructor argument is not used.
 */
package com.obbevio.live.stream.publish.create;

import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.StreamStartResponse;
import com.obbevio.live.stream.common.StreamPublishModel;

import rx.functions.Func1;

/**
 * Maps a stream start response to a {@link StreamPublishModel} for the given user.
 */
public class StreamPublishCreateModel$1$1 implements Func1  {
    public final User user;

    public StreamPublishCreateModel$1$1(StreamPublishCreateModel$1 inject, User user) {
        super();
        this.user = user;
    }

    @Override
    public Object call(Object o) {
        StreamStartResponse streamStartResponse = (StreamStartResponse) o;
        return new StreamPublishModel(streamStartResponse.stream, this.user, streamStartResponse.config, streamStartResponse.xmpp, streamStartResponse.welcomeEvent);
    }
}
