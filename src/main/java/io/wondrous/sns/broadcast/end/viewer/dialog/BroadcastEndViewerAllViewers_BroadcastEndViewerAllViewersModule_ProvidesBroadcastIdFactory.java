/*
 * Dagger factory that gets the broadcast id for the all-viewers dialog by passing the injected
 * fragment to the module's providesBroadcastId.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesBroadcastIdFactory implements Factory {
    public final Provider<Fragment> fragmentProvider;

    public BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesBroadcastIdFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        String broadcastId = BroadcastEndViewerAllViewers.BroadcastEndViewerAllViewersModule.providesBroadcastId(this.fragmentProvider.get());
        // A null id raises a NullPointerException with this message, so get never returns null to
        // whatever depends on the broadcast id.
        Preconditions.checkNotNull(broadcastId, "Cannot return null from a non-@Nullable @Provides method");
        return broadcastId;
    }
}
