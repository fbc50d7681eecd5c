/*
 * Supplies one of three values taken from the same Fragment for Dagger injection. The selector
 * chooses the contest user type, the banner-clicked flag or the user id. Each get call asks the
 * wrapped provider for the Fragment again before reading the value.
 */
package io.wondrous.sns.broadcast.contest;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.contests.SnsContestUserType;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastContestFragmentValueProvider implements Factory {

    public final int selector;
    public final Provider fragmentProvider;

    /**
     * Dagger's Factory extends Provider, so the argument can be stored in a Provider field; note
     * that the selector is the second parameter.
     */
    public BroadcastContestFragmentValueProvider(Factory daggerProvider, int i) {
        this.selector = i;
        this.fragmentProvider = daggerProvider;
    }

    @Override
    public final Object get() {
        int i = this.selector;
        Provider provider = this.fragmentProvider;
        switch (i) {
            case 0:
                {
                    SnsContestUserType type = BroadcastContestPreviewModule.providesContestUserType((Fragment) provider.get());
                    // Dagger's checkNotNull throws NullPointerException when the module returns
                    // null, so a missing user type fails here at injection time.
                    Preconditions.checkNotNull(type);
                    return type;
                }
            case 1:
                return BroadcastContestPreviewModule.providesIsBannerClickedByViewer((Fragment) provider.get());
            // Selector 2, and any value other than 0 and 1, yields the user id.
            default:
                {
                    String s = BroadcastContestPreviewModule.providesUserId((Fragment) provider.get());
                    Preconditions.checkNotNull(s);
                    return s;
                }
        }
    }
}
