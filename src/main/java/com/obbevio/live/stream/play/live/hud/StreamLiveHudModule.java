/*
 * Dagger bindings for the live HUD. One builds the priority messages model from the experiment
 * flag and the two user preferences. The other builds a presenter factory that keeps the prefs,
 * repos, experiments, scheduler and that priority messages model. Each create call pairs a new
 * StreamLiveHudModel for the given play model with a new StreamLiveHudPresenter. Every presenter
 * from one factory gets the same priority messages model and injected objects.
 */
package com.obbevio.live.stream.play.live.hud;

import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.preferences.user.UserGiftOnboardingTimestampPref;
import com.obbevio.preferences.user.UserInterstitialAdEnablePref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageOnboardedPref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageStatePref;
import com.obbevio.rx.RxScheduler;

import dagger.Provides;

@dagger.Module
public abstract class StreamLiveHudModule {
  @Provides
  public static StreamPriorityMessagesModel provideStreamPriorityMessagesModel(
    final StreamExperiments experiments,
    final UserStreamerPriorityMessageStatePref enabledPref,
    final UserStreamerPriorityMessageOnboardedPref onboardedPref
  ) {
    // The priority messages experiment is an on/off one here; its messages are free.
    return new StreamPriorityMessagesModel(experiments.isPriorityMessagesExpOn(), 0, enabledPref, onboardedPref);
  }

  @Provides
  public static StreamLiveHudMvp.Presenter.Factory providePresenterFactory(
    final UserGiftOnboardingTimestampPref giftOnboardingTimestampPref,
    final UserInterstitialAdEnablePref interstitialAdEnablePref,
    final StreamsRepo streamsRepo,
    final FriendsRepo friendsRepo,
    final UsersRepo usersRepo,
    final StreamExperiments experiments,
    final RxScheduler scheduler,
    final StreamPriorityMessagesModel priorityMessagesModel
  ) {
    // create takes the per-stream play model at run time, while the other dependencies are the
    // ones Dagger passed into this method.
    return new StreamLiveHudMvp.Presenter.Factory() {
      @Override
      public StreamLiveHudMvp.Presenter create(StreamPlayModel playModel) {
        // Built anew on each call, so each presenter has its own model; only the captured injected
        // objects are shared between them.
        StreamLiveHudModel model = new StreamLiveHudModel(playModel, interstitialAdEnablePref,
            giftOnboardingTimestampPref, streamsRepo, friendsRepo, usersRepo, experiments, scheduler,
            priorityMessagesModel);
        return new StreamLiveHudPresenter(model);
      }
    };
  }
}
