/*
 * Dagger factory that supplies the is-following value by passing the injected fragment to the
 * module's providesIsFollowing method.
 */
package io.wondrous.sns.broadcast.end.viewer;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastEndViewer_BroadcastEndViewerModule_ProvidesIsFollowingFactory implements Factory {
    public final Provider<Fragment> fragmentProvider;

    public BroadcastEndViewer_BroadcastEndViewerModule_ProvidesIsFollowingFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        // Unlike the broadcast id factory, this returns the module's result without a null check,
        // so a null passes straight through.
        return BroadcastEndViewer.BroadcastEndViewerModule.providesIsFollowing(this.fragmentProvider.get());
    }
}
