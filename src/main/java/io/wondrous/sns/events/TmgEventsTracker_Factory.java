/*
 * Dagger factory that builds a new TmgEventsTracker around the events repository on every get()
 * call.
 */
package io.wondrous.sns.events;

import io.wondrous.sns.data.events.EventsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgEventsTracker_Factory implements Factory {
  public final Provider<EventsRepository> eventsRepositoryProvider;

  public TmgEventsTracker_Factory(Provider<EventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new TmgEventsTracker(eventsRepositoryProvider.get());
  }
}
