package com.selvetor.safety;

import android.app.NotificationManager;

import androidx.core.util.Predicate;

import io.wondrous.sns.push.notification.SnsNotificationDecorator;
import io.wondrous.sns.push.notification.SnsNotificationPresenter;
import io.wondrous.sns.push.notification.SnsNotificationReceivedReporter;

import javax.inject.Provider;

/**
 * Builds a new object on every get(), chosen by kind, from four providers given in the order of its
 * constructor's parameters.
 */
public final class FourDependencyFactory implements Provider {
	public final int kind;
	public final Provider provider;
	public final Provider provider2;
	public final Provider provider3;
	public final Provider provider4;

	public FourDependencyFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
		this.kind = i;
		this.provider = provider;
		this.provider2 = provider2;
		this.provider3 = provider3;
		this.provider4 = provider4;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 19:
				// The notification component's presenter.
				return new SnsNotificationPresenter((NotificationManager) provider.get(), (SnsNotificationDecorator) provider2.get(), (Predicate) provider3.get(), (SnsNotificationReceivedReporter) provider4.get());
			default:
				throw new AssertionError(this.kind);
		}
	}
}
