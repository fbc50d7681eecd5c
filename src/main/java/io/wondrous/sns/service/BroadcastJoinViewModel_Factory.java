/*
 * Dagger factory that builds a BroadcastJoinViewModel from two providers, one for a config
 * repository and one for a streaming service provider factory. The constructor only stores the
 * providers. Each get() call resolves both of them and passes the results, in that order, to a
 * fresh view model.
 */
package io.wondrous.sns.service;

import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastJoinViewModel_Factory implements Factory {

	public final Provider<ConfigRepository> configRepository;

	public final Provider<StreamingServiceProviderFactory>
																												streamingServiceProviderFactory;

	public BroadcastJoinViewModel_Factory(Provider<ConfigRepository> configRepository,
			Provider<StreamingServiceProviderFactory> streamingServiceProviderFactory) {
		this.configRepository = configRepository;
		this.streamingServiceProviderFactory = streamingServiceProviderFactory;
	}

	@Override
	public Object get() {
		// Providers are resolved on every call rather than in the constructor, so each view model
		// receives whatever the providers hand out at that moment.
		return new BroadcastJoinViewModel(configRepository.get(), streamingServiceProviderFactory.get());
	}
}
