/*
 * Dagger module that supplies the presenter factory for the play flow. The returned factory
 * captures the injected repositories, scheduler and buffering logger, and each create call builds
 * a new StreamPlayFlowModel from the given requests, replay flag and source, wrapped in a new
 * StreamPlayFlowPresenter.
 */
package com.obbevio.live.stream.play.flow;

import com.obbevio.annotations.AccountId;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.live.analytics.StreamBufferingLogger;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.RxScheduler;

import dagger.Provides;

import java.util.List;

@dagger.Module
public abstract class StreamPlayFlowModule {
  @Provides
  public static StreamPlayFlowMvp.Presenter.Factory providePresenterFactory(
    final @AccountId String accountId,
    final StreamsRepo streamsRepo,
    final UsersRepo usersRepo,
    final RxScheduler scheduler,
    final StreamBufferingLogger bufferingLogger
  ) {
    return new StreamPlayFlowMvp.Presenter.Factory() {
      @Override
      public StreamPlayFlowMvp.Presenter create(List<StreamPlayRequest> requests, boolean replayEnabled, StreamSource source) {
        StreamPlayFlowModel model = new StreamPlayFlowModel(
            requests,
            replayEnabled,
            streamsRepo,
            usersRepo,
            scheduler,
            source);
        return new StreamPlayFlowPresenter(model, bufferingLogger);
      }
    };
  }
}
