/*
 * Dagger factory that builds a BroadcastFragmentViewModel on each get() call; one of its inputs is
 * itself a BroadcastContestViewModel obtained from a provider, so the fragment view model depends
 * on another view model rather than on repositories alone.
 */
package io.wondrous.sns.broadcast;

import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoGuestRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastFragmentViewModel_Factory implements Factory {
  /**
   * Supplies the contest view model handed to each new fragment view model; whether that instance
   * is shared or fresh depends on this provider.
   */
  public final Provider<BroadcastContestViewModel> broadcastContestViewModelProvider;

  public final Provider<SnsProfileRepository> snsProfileRepositoryProvider;

  public final Provider<MetadataRepository> metadataRepositoryProvider;

  public final Provider<VideoGuestRepository> videoGuestRepositoryProvider;

  /**
   * Stores the four providers unchanged; none is read until get() is called.
   */
  public BroadcastFragmentViewModel_Factory(
      Provider<BroadcastContestViewModel> broadcastContestViewModelProvider,
      Provider<SnsProfileRepository> snsProfileRepositoryProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<VideoGuestRepository> videoGuestRepositoryProvider) {
    this.broadcastContestViewModelProvider = broadcastContestViewModelProvider;
    this.snsProfileRepositoryProvider = snsProfileRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.videoGuestRepositoryProvider = videoGuestRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are positional: contest view model, profile repository (the view model takes no
    // metadata or video guest repository). Each call builds a new instance.
    return new BroadcastFragmentViewModel(broadcastContestViewModelProvider.get(), snsProfileRepositoryProvider.get());
  }
}
