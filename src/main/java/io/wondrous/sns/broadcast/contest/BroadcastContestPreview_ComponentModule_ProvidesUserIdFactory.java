/*
 * Adapts the module's providesUserId to Dagger's Factory. Each get() asks the fragment provider
 * for a Fragment, derives the user id through the module and returns it.
 */
package io.wondrous.sns.broadcast.contest;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastContestPreview_ComponentModule_ProvidesUserIdFactory implements Factory<String> {
    public final Provider<Fragment> fragmentProvider;

    public BroadcastContestPreview_ComponentModule_ProvidesUserIdFactory(
            Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        String userId = BroadcastContestPreview.ComponentModule.providesUserId(fragmentProvider.get());
        // Dagger's checkNotNull throws NullPointerException with this message when the module
        // yields null, so a missing user id fails at this point.
        Preconditions.checkNotNull(userId, "Cannot return null from a non-@Nullable @Provides method");
        return userId;
    }
}
