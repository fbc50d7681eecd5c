/*
 * Dagger factory class declared to produce NextDateSettingsViewModel through Dagger's Factory
 * interface.
 */
package com.obbevio.settings;

import dagger.internal.Factory;

public final class NextDateSettingsViewModel_Factory implements Factory<NextDateSettingsViewModel> {
    @Override
    public NextDateSettingsViewModel get() {
        throw null;
    }
}
