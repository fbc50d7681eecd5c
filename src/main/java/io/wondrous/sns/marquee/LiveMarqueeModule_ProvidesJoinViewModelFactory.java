package io.wondrous.sns.marquee;

import io.wondrous.sns.service.BroadcastJoinViewModel;

import dagger.internal.Factory;

/**
 * Dagger factory that provides the BroadcastJoinViewModel for the marquee module.
 */
public final class LiveMarqueeModule_ProvidesJoinViewModelFactory implements Factory<BroadcastJoinViewModel> {
  @Override
  public BroadcastJoinViewModel get() {
    throw null;
  }
}
