/*
 * Dagger factory whose get builds a new LiveTabPlayAnimationBadgeState with the no-argument
 * constructor on every call, so callers never share an instance through it; InstanceHolder keeps
 * one shared factory.
 */
package io.wondrous.sns.ui.livetab;

import dagger.internal.Factory;

public final class LiveTabPlayAnimationBadgeState_Factory implements Factory {
    @Override
    public Object get() {
        return new LiveTabPlayAnimationBadgeState();
    }

    public static final class InstanceHolder {
        public static final LiveTabPlayAnimationBadgeState_Factory INSTANCE = new LiveTabPlayAnimationBadgeState_Factory();
    }
}
