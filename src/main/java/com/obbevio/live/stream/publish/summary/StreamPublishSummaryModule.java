/*
 * Provides the factory for the end-of-broadcast summary presenter. Each create builds a new
 * StreamPublishSummaryModel from the ended stream, the streams repo and the scheduler.
 */
package com.obbevio.live.stream.publish.summary;

import com.obbevio.annotations.AccountId;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.data.StreamsRepo;
import com.obbevio.rx.RxScheduler;

import dagger.Provides;

@dagger.Module
public abstract class StreamPublishSummaryModule {
  @Provides
  public static StreamPublishSummaryMvp.Presenter.Factory providePresenterFactory(
    final @AccountId String accountId,
    final StreamsRepo streamsRepo,
    final RxScheduler scheduler
  ) {
    return new StreamPublishSummaryMvp.Presenter.Factory() {
      @Override
      public StreamPublishSummaryMvp.Presenter create(Stream stream) {
        // Every call makes a fresh model and presenter, so two summaries never share state.
        return new StreamPublishSummaryPresenter(new StreamPublishSummaryModel(stream, streamsRepo, scheduler));
      }
    };
  }
}
