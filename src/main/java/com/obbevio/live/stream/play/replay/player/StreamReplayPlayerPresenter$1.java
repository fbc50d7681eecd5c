package com.obbevio.live.stream.play.replay.player;

import app.common.util.errors.ErrorMapper;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.StubSubscriber;

public class StreamReplayPlayerPresenter$1 extends StubSubscriber {
  public StreamReplayPlayerPresenter presenter;

  /**
   * Any failure to load the stream ends the replay: the message is shown, then the view closes.
   */
  @Override
  public void onError(Throwable e) {
    ((StreamReplayPlayerMvp.View) presenter.getView()).showError(ErrorMapper.toErrorMessage(e));
    ((StreamReplayPlayerMvp.View) presenter.getView()).finish();
  }

  /**
   * Starts playback from the stream URL and sets the cover photo that stays up until readyToPlay.
   */
  @Override
  public void onNext(Object value) {
    Stream stream = ((Stream) (value));
    ((StreamReplayPlayerMvp.View) presenter.getView()).play(stream.url());
    ((StreamReplayPlayerMvp.View) presenter.getView()).updateCoverPhoto(stream.photoTemplateUrl());
  }
}
