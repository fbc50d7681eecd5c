/*
 * Provides the two stream-profile presenter factories, one for a viewer watching a stream and one
 * for the broadcaster. Each factory holds the injected account id, repos, scheduler and
 * experiments manager. Each create call builds a new StreamProfileTaggedModel from the account,
 * the profiled user and the second id, and wraps it in the watcher's or the broadcaster's
 * presenter. Both factories build the same model type and differ only in the presenter class.
 */
package com.obbevio.live.stream.profile;

import com.obbevio.annotations.AccountId;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.live.stream.profile.live.StreamPlayProfileMvp;
import com.obbevio.live.stream.profile.live.StreamPlayProfilePresenter;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileMvp;
import com.obbevio.live.stream.profile.publish.StreamPublishProfilePresenter;
import com.obbevio.rx.RxScheduler;

import dagger.Provides;

/**
 * The current account is the viewer of every profile; the second id the views pass is the stream
 * the profile is opened from, which mutes are made in.
 */
@dagger.Module
public abstract class StreamProfileModule {
  @Provides
  public static StreamPlayProfileMvp.Presenter.Factory providePlayPresenterFactory(
    final @AccountId String accountId,
    final FriendsRepo friendsRepo,
    final UsersRepo usersRepo,
    final StreamsRepo streamsRepo,
    final RxScheduler scheduler,
    final ExperimentsManager experimentsManager
  ) {
    // The anonymous factory keeps the injected values, so every presenter it makes shares the same
    // repos and scheduler but gets its own model.
    return new StreamPlayProfileMvp.Presenter.Factory() {
      @Override
      public StreamPlayProfileMvp.Presenter create(String userId, String sourceId) {
        // The model gets the signed-in account first, then the profiled user, then the stream id
        // the card was opened from.
        StreamProfileTaggedModel model = new StreamProfileTaggedModel(
            accountId, userId, sourceId, friendsRepo, usersRepo, streamsRepo, scheduler);
        // The TOP_TALENT flag is read on each create call, not when the factory is provided, so a
        // change to the experiment reaches the next profile opened.
        return new StreamPlayProfilePresenter(Experiments.TOP_TALENT.isOn(experimentsManager), model);
      }
    };
  }

  @Provides
  public static StreamPublishProfileMvp.Presenter.Factory providePublishPresenterFactory(
    final @AccountId String accountId,
    final FriendsRepo friendsRepo,
    final UsersRepo usersRepo,
    final StreamsRepo streamsRepo,
    final RxScheduler scheduler,
    final ExperimentsManager experimentsManager
  ) {
    return new StreamPublishProfileMvp.Presenter.Factory() {
      @Override
      public StreamPublishProfileMvp.Presenter create(String userId, String streamId) {
        // streamId fills the same model slot that sourceId fills in the watcher's factory, so both
        // presenters read the profile of the same stream context.
        StreamProfileTaggedModel model = new StreamProfileTaggedModel(
            accountId, userId, streamId, friendsRepo, usersRepo, streamsRepo, scheduler);
        // The flag is read per call here too, so the watcher's and the broadcaster's cards can't
        // diverge on top-talent display for one profile load.
        return new StreamPublishProfilePresenter(Experiments.TOP_TALENT.isOn(experimentsManager), model);
      }
    };
  }
}
