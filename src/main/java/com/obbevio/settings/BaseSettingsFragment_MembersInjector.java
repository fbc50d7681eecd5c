package com.obbevio.settings;

import dagger.MembersInjector;

public final class BaseSettingsFragment_MembersInjector implements MembersInjector<BaseSettingsFragment> {
    @Override
    public void injectMembers(BaseSettingsFragment instance) {
        // Always throws NullPointerException, so no fields of the instance are injected.
        throw null;
    }
}
