/*
 * Dagger Factory that turns the OverlayService set from its provider into a mutable HashSet of
 * OverlayServiceActivityCallbacks, building one wrapper per service.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.overlays.OverlayService;
import io.wondrous.sns.overlays.OverlayServiceActivityCallbacks;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsActivityCallbacksModule_ProvidesOverlayServicesCallbacksFactory implements Factory {
    public final Provider<Set<OverlayService>> overlayServicesProvider;

    public SnsActivityCallbacksModule_ProvidesOverlayServicesCallbacksFactory(Provider<Set<OverlayService>> overlayServicesProvider) {
        this.overlayServicesProvider = overlayServicesProvider;
    }

    @Override
    public Object get() {
        Set<OverlayService> services = overlayServicesProvider.get();
        // Sized to the number of services; an empty service set yields an empty, non-null callback
        // set.
        HashSet callbacks = new HashSet<>(services.size());
        for (OverlayService service : services) {
            callbacks.add(new OverlayServiceActivityCallbacks(service));
        }
        Preconditions.checkNotNull(callbacks, "Cannot return null from a non-@Nullable @Provides method");
        return callbacks;
    }
}
