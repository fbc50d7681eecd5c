/*
 * Supplies ParseUpcomingShowsApi objects for dependency injection. get takes a client from the
 * provider and hands it to newInstance, and because that class carries no scope annotation, each
 * injection site gets its own object.
 */
package io.wondrous.sns.api.parse;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParseUpcomingShowsApi_Factory implements Factory<ParseUpcomingShowsApi> {
  public final Provider<ParseClient> clientProvider;

  public ParseUpcomingShowsApi_Factory(Provider<ParseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ParseUpcomingShowsApi get() {
    // The client is resolved lazily on each call, not stored by the factory.
    return newInstance(clientProvider.get());
  }

  public static ParseUpcomingShowsApi_Factory create(Provider<ParseClient> clientProvider) {
    return new ParseUpcomingShowsApi_Factory(clientProvider);
  }

  public static ParseUpcomingShowsApi newInstance(ParseClient client) {
    return new ParseUpcomingShowsApi(client);
  }
}
