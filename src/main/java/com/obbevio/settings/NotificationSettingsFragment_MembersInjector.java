/*
 * Dagger members-injector class for NotificationSettingsFragment, implementing Dagger's
 * MembersInjector interface for that fragment type.
 */
package com.obbevio.settings;

import dagger.MembersInjector;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
    @Override
    public void injectMembers(NotificationSettingsFragment instance) {
        throw null;
    }
}
