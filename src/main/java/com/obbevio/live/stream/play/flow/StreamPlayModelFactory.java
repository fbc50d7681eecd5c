/*
 * Combines the signed-in user and a join response into a StreamPlayModel for the zip calls in
 * StreamPlayFlowModel, copying that model's replay flag.
 */
package com.obbevio.live.stream.play.flow;

import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.StreamJoinResponse;
import com.obbevio.live.stream.common.StreamPlayModel;

import rx.functions.Func2;

public class StreamPlayModelFactory implements Func2<User, StreamJoinResponse, StreamPlayModel> {

  public final StreamPlayFlowModel model;

  public StreamPlayModelFactory(StreamPlayFlowModel model) {
    this.model = model;
  }

  @Override
  public StreamPlayModel call(User user, StreamJoinResponse response) {
    // Recording the joined stream id here lets StreamPlayFlowModel.leave leave the stream that was
    // actually joined, including a fallback one.
    model.streamId = response.stream.id();
    return new StreamPlayModel(
        response.stream,
        user,
        response.config(),
        response.xmpp,
        response.canComment,
        response.welcomeEvent,
        model.replayEnabled);
  }
}
