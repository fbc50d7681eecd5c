/*
 * Makes a TmgAnnouncementSource on the SnsClock the provider yields.
 */
package io.wondrous.sns.data.di;

import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;
import sources.TmgAnnouncementSource;

/**
 * Supplies a new announcements cache on the clock.
 */
public final class TmgAnnouncementSourceFactory implements Factory<TmgAnnouncementSource> {
  private final Provider<SnsClock> clockProvider;

  public TmgAnnouncementSourceFactory(Provider<SnsClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static TmgAnnouncementSourceFactory create(Provider<SnsClock> clockProvider) {
    return new TmgAnnouncementSourceFactory(clockProvider);
  }

  @Override
  public TmgAnnouncementSource get() {
    // A new source is made on every get() from the clock at that moment; reuse depends on how the
    // binding is scoped.
    return new TmgAnnouncementSource(clockProvider.get());
  }
}
