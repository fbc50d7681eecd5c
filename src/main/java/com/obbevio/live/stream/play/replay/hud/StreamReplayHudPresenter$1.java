/*
 * Subscriber that receives a Stream and pushes its viewer count, star count, broadcaster name and
 * broadcaster photo into the replay HUD view, revealing the info panel only after every field is
 * filled.
 */
package com.obbevio.live.stream.play.replay.hud;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.StubSubscriber;

public class StreamReplayHudPresenter$1 extends StubSubscriber {
  /**
   * Must be set before any value arrives.
   */
  public StreamReplayHudPresenter presenter;

  @Override
  public void onNext(Object value) {
    Stream result = ((Stream) (value));
    ((StreamReplayHudMvp.View) presenter.getView()).updateViewersCount(result.viewersCount());
    ((StreamReplayHudMvp.View) presenter.getView()).updateStarsCount(result.starsCount());
    ((StreamReplayHudMvp.View) presenter.getView()).updateUserName(result.broadcaster().displayName());
    ((StreamReplayHudMvp.View) presenter.getView()).updateUserPhoto(result.broadcaster().photoTemplateUrl());
    ((StreamReplayHudMvp.View) presenter.getView()).showInfo();
  }
}
