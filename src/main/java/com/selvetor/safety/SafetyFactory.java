package com.selvetor.safety;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.feed2.FaceUnityAILoadViewModel;
import io.wondrous.sns.feed2.FaceUnityLoadingUseCase;
import io.wondrous.sns.payments.RechargeAccountViewModel_Factory;
import io.wondrous.sns.push.di.SnsNotificationModule;
import io.wondrous.sns.push.router.SnsPushDestinationAdapter;
import io.wondrous.sns.push.tracking.SnsPushEventTracker;
import android.content.Context;
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager;

import javax.inject.Provider;

/**
 * Builds a new view model on every get(), chosen by kind. The first provider gives the first
 * constructor argument, the second the second and the third the third; none is resolved before
 * get() runs.
 */
public final class SafetyFactory implements Provider {
	public final int kind;
	public final Provider provider;
	public final Provider provider2;
	public final Provider provider3;

	public SafetyFactory(Provider provider, Provider provider2, int i) {
		this(provider, provider2, null, i);
	}

	public SafetyFactory(Provider provider, Provider provider2, Provider provider3, int i) {
		this.kind = i;
		this.provider = provider;
		this.provider2 = provider2;
		this.provider3 = provider3;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0: {
				// The face effects loader: its loading use case runs over the same download manager
				// and config repository.
				SnsFaceUnityAIDownloadManager downloadManager = (SnsFaceUnityAIDownloadManager) provider.get();
				ConfigRepository config = (ConfigRepository) provider2.get();
				return new FaceUnityAILoadViewModel(downloadManager, config, new FaceUnityLoadingUseCase(downloadManager, config));
			}
			case 24:
				return new RechargeAccountViewModel_Factory(provider, provider2, provider3).get();
			case 28:
				// The notification component's push destinations, from its context and the optional
				// adapter and tracker.
				return SnsNotificationModule.providesPushDestinations((Context) provider.get(), (SnsPushDestinationAdapter) provider2.get(), (SnsPushEventTracker) provider3.get());
			default:
				throw new AssertionError(this.kind);
		}
	}
}
