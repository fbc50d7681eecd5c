/*
 * Implements Dagger's MembersInjector for LiveFiltersActivity by casting the given object to that
 * activity type.
 */
package io.wondrous.sns;

import dagger.MembersInjector;

public final class LiveFiltersActivity_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        LiveFiltersActivity activity = (LiveFiltersActivity) instance;
        throw null;
    }
}
