/*
 * Supplies a ParseConverter built around the ParseClient from its provider, creating a new
 * converter on every get call instead of reusing one.
 */
package io.wondrous.sns.data.parse.converters;

import io.wondrous.sns.api.parse.ParseClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParseConverter_Factory implements Factory<ParseConverter> {
  public final Provider<ParseClient> clientProvider;

  public ParseConverter_Factory(Provider<ParseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ParseConverter get() {
    return new ParseConverter(clientProvider.get());
  }
}
