/*
 * Dagger members-injector class for SettingsFragment, implementing Dagger's MembersInjector
 * interface.
 */
package com.obbevio.settings;

import dagger.MembersInjector;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    @Override
    public void injectMembers(SettingsFragment instance) {
        throw null;
    }
}
