/*
 * Supplies ParseAnnouncementsApi objects for dependency injection. get pulls a client from the
 * provider and passes it to newInstance, so each call builds a new object unless the surrounding
 * graph caches it.
 */
package io.wondrous.sns.api.parse;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParseAnnouncementsApi_Factory implements Factory<ParseAnnouncementsApi> {
  public final Provider<ParseClient> clientProvider;

  public ParseAnnouncementsApi_Factory(Provider<ParseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ParseAnnouncementsApi get() {
    // The client is fetched at each get call, not when the factory is built, so the provider
    // decides whether one client is reused.
    return newInstance(clientProvider.get());
  }

  public static ParseAnnouncementsApi_Factory create(Provider<ParseClient> clientProvider) {
    return new ParseAnnouncementsApi_Factory(clientProvider);
  }

  public static ParseAnnouncementsApi newInstance(ParseClient client) {
    return new ParseAnnouncementsApi(client);
  }
}
