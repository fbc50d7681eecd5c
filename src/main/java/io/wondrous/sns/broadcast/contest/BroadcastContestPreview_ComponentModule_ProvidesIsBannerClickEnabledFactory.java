/*
 * Adapts the module's providesIsBannerClickEnabled to Dagger's Factory. Each get() fetches the
 * current Fragment and returns the module's Boolean unchanged, with no null check and no caching.
 */
package io.wondrous.sns.broadcast.contest;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastContestPreview_ComponentModule_ProvidesIsBannerClickEnabledFactory implements Factory<Boolean> {
    public final Provider<Fragment> fragmentProvider;

    public BroadcastContestPreview_ComponentModule_ProvidesIsBannerClickEnabledFactory(
            Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Boolean get() {
        return BroadcastContestPreview.ComponentModule.providesIsBannerClickEnabled(fragmentProvider.get());
    }
}
