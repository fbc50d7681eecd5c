/*
 * Produces a RewardedVideo by calling UserAdsModule.providesRewardedVideo with a Context, a
 * RewardRepository, a String and a ProfileRepository, each fetched from its provider when get() is
 * invoked. The constructor stores the providers unresolved, so their own scoping decides whether
 * repeated get() calls share dependency instances.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.data.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.rewards.RewardedVideo;

import javax.inject.Provider;

public final class UserAdsModule_ProvidesRewardedVideoFactory implements Factory<RewardedVideo> {
  public final Provider<Context> context;

  public final Provider<RewardRepository> rewardRepository;

  /**
   * String dependency passed third to the module method; what it holds is decided by the binding
   * that supplies it.
   */
  public final Provider<String> stringValue;

  public final Provider<ProfileRepository> profileRepository;

  public UserAdsModule_ProvidesRewardedVideoFactory(Provider<Context> context, Provider<RewardRepository> rewardRepository, Provider<String> stringValue, Provider<ProfileRepository> profileRepository) {
    this.context = context;
    this.rewardRepository = rewardRepository;
    this.stringValue = stringValue;
    this.profileRepository = profileRepository;
  }

  @Override
  public RewardedVideo get() {
    // Throws NullPointerException with the message if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(UserAdsModule.providesRewardedVideo(context.get(), rewardRepository.get(), stringValue.get(), profileRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
