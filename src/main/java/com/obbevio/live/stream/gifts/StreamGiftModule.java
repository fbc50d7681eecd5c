/*
 * Dagger module that provides, in the gift scope, a presenter factory that turns a stream id into
 * a presenter backed by a model built from the injected repositories, scheduler and experiments.
 */
package com.obbevio.live.stream.gifts;

import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.rx.RxScheduler;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class StreamGiftModule {

  @StreamGiftScope
  @Provides
  public static StreamGiftMvp.Presenter.Factory createPresenterFactory(
      StreamsRepo streamsRepo,
      UsersRepo usersRepo,
      RxScheduler scheduler,
      StreamExperiments streamExperiments
  ) {
    // Each call of the factory makes a new presenter and model for the given stream id.
    return streamId -> new StreamGiftPresenter(
        new StreamGiftModel(streamId, streamsRepo, usersRepo, scheduler, streamExperiments)
    );
  }
}
