/*
 * Dagger factory that supplies the broadcast id by passing the injected fragment to the module's
 * providesBroadcastId method.
 */
package io.wondrous.sns.broadcast.end.viewer;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastEndViewer_BroadcastEndViewerModule_ProvidesBroadcastIdFactory implements Factory {
    public final Provider<Fragment> fragmentProvider;

    public BroadcastEndViewer_BroadcastEndViewerModule_ProvidesBroadcastIdFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        String broadcastId = BroadcastEndViewer.BroadcastEndViewerModule.providesBroadcastId(this.fragmentProvider.get());
        // A null id is rejected here with a NullPointerException carrying this message, so get
        // only ever returns a non-null string.
        Preconditions.checkNotNull(broadcastId, "Cannot return null from a non-@Nullable @Provides method");
        return broadcastId;
    }
}
