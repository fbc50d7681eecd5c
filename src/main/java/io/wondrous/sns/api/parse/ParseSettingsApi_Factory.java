/*
 * Supplies ParseSettingsApi objects for dependency injection. get asks the provider for a client
 * and hands it to newInstance, which builds a fresh object on each call.
 */
package io.wondrous.sns.api.parse;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParseSettingsApi_Factory implements Factory<ParseSettingsApi> {
  public final Provider<ParseClient> clientProvider;

  public ParseSettingsApi_Factory(Provider<ParseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ParseSettingsApi get() {
    // Fetching the client at call time keeps factory creation cheap and leaves reuse of the client
    // to the provider.
    return newInstance(clientProvider.get());
  }

  public static ParseSettingsApi_Factory create(Provider<ParseClient> clientProvider) {
    return new ParseSettingsApi_Factory(clientProvider);
  }

  public static ParseSettingsApi newInstance(ParseClient client) {
    return new ParseSettingsApi(client);
  }
}
