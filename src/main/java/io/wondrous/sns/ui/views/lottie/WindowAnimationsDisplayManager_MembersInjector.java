/*
 * Dagger members injector for WindowAnimationsDisplayManager, whose injected soundManager and
 * logger fields are declared in AnimationsDisplayManager.
 */
package io.wondrous.sns.ui.views.lottie;

import dagger.MembersInjector;

public final class WindowAnimationsDisplayManager_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object o) {
        WindowAnimationsDisplayManager manager = (WindowAnimationsDisplayManager) o;
        throw null;
    }
}
