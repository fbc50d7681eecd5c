/*
 * Supplies the Meet Me game's super-like model whenever it is asked. Each get() pulls one value
 * from each of six providers and passes them to MeetmeGameModule.providesSuperLikeModel. That
 * method constructs a new MeetmeSuperLikeModel on every call, so no model is reused between calls.
 */
package com.obbevio.meetme.game;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.meetme.game.buttons.superlike.fragment.MeetmeSuperLikeContract;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;
import com.obbevio.preferences.user.UserSuperLikeCountPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.util.sync.VipSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new instance from this factory holds its six providers and resolves none of them until get()
 * runs.
 */
public final class MeetmeGameModule_ProvidesSuperLikeModelFactory implements Factory<MeetmeSuperLikeContract.Model> {

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public final Provider<UserMeetMeSuperLikeOnBoardingPref> onboardingPrefProvider;

  public final Provider<UserSuperLikeTimePref> timePrefProvider;

  public final Provider<UserSuperLikeCountPref> countPrefProvider;

  public final Provider<BuyFactory> buyFactoryProvider;

  public final Provider<VipSync> vipSyncProvider;

  /**
   * The constructor only stores the providers, so building the factory has no cost and no side
   * effects.
   */
  public MeetmeGameModule_ProvidesSuperLikeModelFactory(
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<UserMeetMeSuperLikeOnBoardingPref> onboardingPrefProvider,
      Provider<UserSuperLikeTimePref> timePrefProvider,
      Provider<UserSuperLikeCountPref> countPrefProvider,
      Provider<BuyFactory> buyFactoryProvider,
      Provider<VipSync> vipSyncProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.onboardingPrefProvider = onboardingPrefProvider;
    this.timePrefProvider = timePrefProvider;
    this.countPrefProvider = countPrefProvider;
    this.buyFactoryProvider = buyFactoryProvider;
    this.vipSyncProvider = vipSyncProvider;
  }

  @Override
  public MeetmeSuperLikeContract.Model get() {
    // checkNotNull throws with this message if the module method returns null; the module's method
    // constructs the model with new, so it never does.
    return Preconditions.checkNotNull(
        MeetmeGameModule.providesSuperLikeModel(experimentsManagerProvider.get(),
            onboardingPrefProvider.get(), timePrefProvider.get(), countPrefProvider.get(),
            buyFactoryProvider.get(), vipSyncProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
