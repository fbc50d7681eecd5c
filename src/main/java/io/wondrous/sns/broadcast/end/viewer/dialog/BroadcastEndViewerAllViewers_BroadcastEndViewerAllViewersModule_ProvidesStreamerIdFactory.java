/*
 * Dagger factory that gets the streamer id for the all-viewers dialog by passing the injected
 * fragment to the module's providesStreamerId.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesStreamerIdFactory implements Factory {
    public final Provider<Fragment> fragmentProvider;

    public BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesStreamerIdFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        String streamerId = BroadcastEndViewerAllViewers.BroadcastEndViewerAllViewersModule.providesStreamerId(this.fragmentProvider.get());
        // A null id raises a NullPointerException with this message, so get never returns null to
        // whatever depends on the streamer id.
        Preconditions.checkNotNull(streamerId, "Cannot return null from a non-@Nullable @Provides method");
        return streamerId;
    }
}
