/*
 * Provides the live summary's presenter factory. The repos and scheduler are injected once, and
 * each create call builds a new StreamLiveSummaryModel for the given user and stream id, wrapped
 * in a new StreamLiveSummaryPresenter.
 */
package com.obbevio.live.stream.play.live.summary;

import com.obbevio.api.v1.model.User;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.rx.RxScheduler;

import dagger.Provides;

@dagger.Module
public abstract class StreamLiveSummaryModule {
  @Provides
  public static StreamLiveSummaryMvp.Presenter.Factory providePresenterFactory(
    final FriendsRepo friendsRepo,
    final UsersRepo usersRepo,
    final StreamsRepo streamsRepo,
    final RxScheduler scheduler
  ) {
    return new StreamLiveSummaryMvp.Presenter.Factory() {
      @Override
      public StreamLiveSummaryMvp.Presenter create(User user, String streamId) {
        StreamLiveSummaryModel model = new StreamLiveSummaryModel(
            user, streamId, friendsRepo, usersRepo, streamsRepo, scheduler);
        return new StreamLiveSummaryPresenter(model);
      }
    };
  }
}
