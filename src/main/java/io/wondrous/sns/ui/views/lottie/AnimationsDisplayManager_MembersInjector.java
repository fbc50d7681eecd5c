/*
 * Dagger members injector for AnimationsDisplayManager; injectMembers first casts the untyped
 * argument, so any other type fails at that cast.
 */
package io.wondrous.sns.ui.views.lottie;

import dagger.MembersInjector;

public final class AnimationsDisplayManager_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object o) {
        AnimationsDisplayManager manager = (AnimationsDisplayManager) o;
        throw null;
    }
}
