/*
 * Dagger factory for HardblockCounter. Each get call resolves the fragment, VIP sync, experiments
 * manager and overlay manager from their providers and passes them to the module method, which
 * builds the counter.
 */
package com.obbevio.meetme.game;

import androidx.fragment.app.Fragment;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.sync.VipSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetmeGameModule_ProvidesHardblockCounterFactory implements Factory<HardblockCounter> {

  public final Provider<Fragment> fragmentProvider;

  public final Provider<VipSync> vipSyncProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public final Provider<OverlayManager> overlayManagerProvider;

  public MeetmeGameModule_ProvidesHardblockCounterFactory(
      Provider<Fragment> fragmentProvider,
      Provider<VipSync> vipSyncProvider,
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<OverlayManager> overlayManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.vipSyncProvider = vipSyncProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.overlayManagerProvider = overlayManagerProvider;
  }

  @Override
  public HardblockCounter get() {
    // The providers are read on every call, so each get builds a new counter from whatever the
    // providers return at that moment.
    HardblockCounter counter = MeetmeGameModule.providesHardblockCounter(fragmentProvider.get(), vipSyncProvider.get(), experimentsManagerProvider.get(), overlayManagerProvider.get());
    // A module method that returns null makes get throw NullPointerException with this message.
    Preconditions.checkNotNull(counter, "Cannot return null from a non-@Nullable @Provides method");
    return counter;
  }

}
