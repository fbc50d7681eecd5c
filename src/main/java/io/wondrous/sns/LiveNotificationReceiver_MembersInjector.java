package io.wondrous.sns;

import dagger.MembersInjector;

/**
 * Members injector for LiveNotificationReceiver; injectMembers always throws a
 * NullPointerException.
 */
public final class LiveNotificationReceiver_MembersInjector
        implements MembersInjector<LiveNotificationReceiver> {

    @Override
    public void injectMembers(LiveNotificationReceiver instance) {
        throw null;
    }

}
