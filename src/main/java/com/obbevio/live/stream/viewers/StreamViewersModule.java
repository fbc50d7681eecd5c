/*
 * Provides the factory for the viewers-list presenter. Each create builds a
 * StreamViewersTaggedModel that holds the signed-in account as currentUserId.
 */
package com.obbevio.live.stream.viewers;

import com.obbevio.annotations.AccountId;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.rx.RxScheduler;

import dagger.Provides;

@dagger.Module
public abstract class StreamViewersModule {
  @Provides
  public static StreamViewersMvp.Presenter.Factory providePresenterFactory(
    final @AccountId String accountId,
    final FriendsRepo friendsRepo,
    final StreamsRepo streamsRepo,
    final RxScheduler scheduler
  ) {
    return new StreamViewersMvp.Presenter.Factory() {
      @Override
      public StreamViewersMvp.Presenter create(String streamId, String sessionId) {
        // The streams repo becomes the model's viewersRepo; ownerId is left for the caller to set.
        return new StreamViewersPresenter(new StreamViewersTaggedModel(accountId, streamId, sessionId, friendsRepo, streamsRepo, scheduler));
      }
    };
  }
}
